package com.google.sdk_bmik

/**
 * A suspending wrapper that lets callers wait until AdsController is ready.
 */
suspend fun waitCoroutine() {
    AdsController.awaitReady()
}
