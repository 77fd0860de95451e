package com.google.sdk_bmik

import kotlinx.coroutines.launch

fun showAds(controller: BaseCoreController) {
    // Loads the config on the controller's scope, using the given dispatcher.
    controller.scope.launch(xb.t0_2.a) {
        CoreControllerJob.loadConfig(controller)
    }
}
