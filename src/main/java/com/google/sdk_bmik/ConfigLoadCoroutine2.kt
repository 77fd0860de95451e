/*
 * Suspending entry point that only passes the app to AdsController.initFirebaseAndSdk.
 */
package com.google.sdk_bmik

import ads.core.SdkApplication as AppContext

internal suspend fun configLoadCoroutine2(
    manager: AppContext
) {
    AdsController.initFirebaseAndSdk(manager)
}
