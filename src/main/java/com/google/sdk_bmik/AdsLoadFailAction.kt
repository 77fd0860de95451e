/*
 * Hides the ad container and reports the failure; either step is skipped when its target is null.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import v3.AdLoadCallback as AdsCallback

internal class AdsLoadFailAction(
    private val container: ViewGroup?,
    private val callback: AdsCallback?,
) : () -> Unit {

    override fun invoke() {
        container?.visibility = View.GONE
        callback?.onAdsLoadFail()
    }
}
