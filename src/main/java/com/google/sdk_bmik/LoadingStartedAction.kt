package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

/**
 * CoreController.loadingAction of a full ad shown with loading: marks the loading step as started,
 * so the show waits only the short delay (ShowFullAdsCoroutine).
 */
class LoadingStartedAction(private val loadingStarted: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        loadingStarted.element = true
    }
}
