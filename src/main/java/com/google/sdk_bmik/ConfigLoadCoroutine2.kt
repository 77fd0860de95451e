package com.google.sdk_bmik

/**
 * Delegates all initialization to AdsController.initFirebaseAndSdk.
 */
internal suspend fun configLoadCoroutine2(
    manager: AppContext
) {
    AdsController.initFirebaseAndSdk(manager)
}
