package ads

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.google.sdk_bmik.BannerAdManager
import com.google.sdk_bmik.AdsEventListener
import kotlin.jvm.internal.Ref

class AdRunTask(
    val bannerAdManager: BannerAdManager,
    val flag: Boolean,
    val resultRef: Ref.IntRef,
    val context: Context,
    val adsDetail: AdsDetail,
    val listener: AdsEventListener,
    val container: ViewGroup
) : Runnable {
    /**
     * reloadCollapseAd takes the manager as its first argument, so the stored instance is passed
     * explicitly.
     */
    override fun run() {
        BannerAdManager.reloadCollapseAd(bannerAdManager, flag, resultRef, context, adsDetail, listener, container)
    }
}
