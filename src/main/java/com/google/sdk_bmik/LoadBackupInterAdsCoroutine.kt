package com.google.sdk_bmik

import ads.core.CoreController
import ads.core.SdkApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the backup interstitial (the "other full" ad of the remote config) after an in-app
 * interstitial load, so a screen still has an ad when its own unit fills nothing.
 */
class LoadBackupInterAdsCoroutine(
    private val controller: CoreController,
    private val completion: Continuation<Unit>?
) {
    suspend fun invoke(scope: CoroutineScope) {
        val context = SdkApplication.getAppContext() ?: return
        controller.interAdsController?.loadFullAdsWithId(context, controller.getOtherFullAds())
    }
}
