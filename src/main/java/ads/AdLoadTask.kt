/*
 * Captures everything one banner reload needs so it can be posted or scheduled as a Runnable; run
 * passes all nine fields, in constructor order, to BannerAdsReloadListener.reloadAds.
 */
package ads

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.google.sdk_bmik.BannerAdManager
import com.google.sdk_bmik.BannerAdsReloadListener
import com.google.sdk_bmik.AdsEventListener
import kotlin.jvm.internal.Ref

class AdLoadTask(
    val tag: String,
    val container: ViewGroup,
    val bannerAdManager: BannerAdManager,
    val context: Context,
    val adsDetail: AdsDetail,
    val listener: AdsEventListener,
    val adRef: Ref.ObjectRef<Runnable?>,
    val stateRef: Ref.LongRef,
    val timeMillis: Long
) : Runnable {
    override fun run() {
        // adRef and stateRef are handed over as the same holder objects, so anything reloadAds
        // writes into them is seen by the code that built this task.
        BannerAdsReloadListener.reloadAds(tag, container, bannerAdManager, context, adsDetail, listener, adRef, stateRef, timeMillis)
    }
}
