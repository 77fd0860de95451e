package com.google.sdk_bmik

/**
 * The process came to the foreground (SDKLifecycleObserver.onStart): the open ad shows over the
 * newest live activity.
 */
suspend fun waitCoroutine() {
    AdsController.showOpenAdsOnStart()
}
