/*
 * Launches config loading on the controller's scope using the Default dispatcher, then clears
 * isFetchingConfig at once, without waiting for that launched job.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun fetchConfigCoroutine(coreController: CoreController) {
    AppLog.d("CoreController_ RemoteConfig onActivateComplete:onFetchConfig running")
    coreController.scope.launch(Dispatchers.Default) {
        ConfigLoadCoroutine(coreController, null).invoke(this)
    }
    coreController.isFetchingConfig = false
}
