package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import v3.AdLoadCallback

/** A backup native load's outcome, shared by the four backup loaders: the loaded ad is shown, a failure ends the request. */
abstract class BackupNativeLoader(
    private val callback: AdLoadCallback,
    protected val screen: String,
    private val onShowAd: ((BaseLoadedAdsDto?) -> Unit)?
) : AdLoadListener {
    /** Shows the loaded backup ad with the network that loaded it. */
    abstract fun show(): BaseLoadedAdsDto?

    override fun onAdLoaded(flag: Boolean) {
        onShowAd?.invoke(show())
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        AppLogger.logDebugIfEnabled("NativeAdsController_ loadBackup, s:$screen backup fail")
        callback.onAdsLoadFail()
    }
}
