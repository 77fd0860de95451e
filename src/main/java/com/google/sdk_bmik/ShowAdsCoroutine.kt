/*
 * Launches config loading on the IO dispatcher in the controller's scope and returns at once.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.google.sdk_bmik.CoreController as BaseCoreController

fun showAds(controller: BaseCoreController) {
    controller.scope.launch(Dispatchers.IO) {
        controller.loadConfig()
    }
}
