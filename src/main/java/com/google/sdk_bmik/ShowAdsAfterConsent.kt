/*
 * Continues to showing ads for a result once the consent step reports back. The boolean result is
 * ignored, so both outcomes lead to the same call.
 */
package com.google.sdk_bmik

import android.app.Activity
import ads.core.CoreController
import listeners.AdsResultCallback
internal class ShowAdsAfterConsent(
    private val adManager: CoreController,
    private val activity: Activity,
    private val resultCallback: AdsResultCallback,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        adManager.showAdsForResult(activity, resultCallback)
    }
}
