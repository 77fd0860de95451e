/*
 * Turns a banner config into on-screen ad content inside adView. It picks one of three render
 * paths from the config's bannerAdsType: native banner, native, or plain banner for any other
 * value. Each path finds the first enabled detail of its own type, inflates a layout, attaches it
 * to adView, and then hands off to an IkmWidgetAdView static helper together with the listener.
 * Each failure along the way is logged and reported through listener.onAdsLoadFail: a null config,
 * no enabled detail, a layout root that is not a ViewGroup, or a thrown exception.
 */
package app.banner.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.AppLogger

/** Shows the ad matching the config's banner ads type inside [adView]. */
class BannerAdsShowCallback
    (
        private val listener: BannerAdsListener,
        private val adView: IkmWidgetAdView,
        private val context: Context,
        private val screenName: String,
        private val adKey: String,
        private val layoutType: AdsLayoutType,
    ) : (BannerAdsDto?) -> Unit {

    // A null itemAd returns before removeAllViews runs, so whatever adView was already showing
    // stays in place.
    override fun invoke(itemAd: BannerAdsDto?) {
        val listener = listener
        if (itemAd == null) {
            AppLogger.logDebugIfEnabled("IkmWidgetAdView handleShowBannerAdsType no itemAd")
            listener.onAdsLoadFail()
            return
        }

        val adView = adView
        // Clearing happens before any check on the config, so if a later check fails, adView is
        // left empty rather than showing stale content.
        adView.removeAllViews()
        val context = context

        try {
            // Only exact matches with the NATIVE_BANNER_AD or NATIVE_AD values pick those
            // branches. Any other value, including an unknown one, falls through to the plain
            // banner path.
            val bannerType = itemAd.bannerAdsType
            when {
                bannerType == AdsType.NATIVE_BANNER_AD.value -> {
                    // A detail of the right type with enableAds false is skipped, so a config
                    // whose only native banner entries are disabled ends in the "screen disable"
                    // failure.
                    val adsDetail = itemAd.adsDetails.find {
                        it.adsType == AdsType.NATIVE_BANNER_AD.value && it.enableAds
                    }
                    if (adsDetail == null) {
                        AppLogger.logDebugIfEnabled("IkmWidgetAdView NATIVE_BANNER_AD screen disable")
                        listener.onAdsLoadFail()
                        return
                    }
                    // The layout is inflated without a parent, and the safe cast turns a
                    // non-ViewGroup root into null instead of throwing.
                    val viewGroup = LayoutInflater.from(context)
                        .inflate(adView.f, null, false) as? ViewGroup
                    if (viewGroup == null) {
                        AppLogger.logDebugIfEnabled("IkmWidgetAdView NATIVE_BANNER_AD viewGroup null")
                        listener.onAdsLoadFail()
                        return
                    }
                    // The inflated group is attached before the helper runs, so the helper works
                    // on a view that is already in adView.
                    adView.addView(viewGroup)
                    IkmWidgetAdView.e(
                        adView, context, viewGroup, screenName, adKey, layoutType, adsDetail, listener
                    )
                }

                bannerType == AdsType.NATIVE_AD.value -> {
                    val adsDetail = itemAd.adsDetails.find {
                        it.adsType == AdsType.NATIVE_AD.value && it.enableAds
                    }
                    if (adsDetail == null) {
                        AppLogger.logDebugIfEnabled("IkmWidgetAdView NATIVE_AD screen disable")
                        listener.onAdsLoadFail()
                        return
                    }
                    val viewGroup = LayoutInflater.from(context)
                        .inflate(adView.c, null, false) as? ViewGroup
                    if (viewGroup == null) {
                        AppLogger.logDebugIfEnabled("IkmWidgetAdView NATIVE_AD viewGroup null")
                        listener.onAdsLoadFail()
                        return
                    }
                    adView.addView(viewGroup)
                    // A non-null adView.d sends rendering to helper d, which receives that value.
                    // Otherwise helper c is called and receives layoutType instead.
                    val customLayout = adView.d
                    if (customLayout != null) {
                        IkmWidgetAdView.d(
                            adView, context, viewGroup, screenName, adKey, adsDetail, customLayout, listener
                        )
                    } else {
                        IkmWidgetAdView.c(
                            adView, context, viewGroup, screenName, adKey, layoutType, adsDetail, listener
                        )
                    }
                }

                else -> {
                    val adsDetail = itemAd.adsDetails.find {
                        it.adsType == AdsType.BANNER_AD.value && it.enableAds
                    }
                    if (adsDetail == null) {
                        AppLogger.logDebugIfEnabled("IkmWidgetAdView BANNER_AD screen disable")
                        listener.onAdsLoadFail()
                        return
                    }
                    // Unlike the native paths, this path always uses the fixed include_banner
                    // layout rather than a layout id taken from adView.
                    val viewGroup = LayoutInflater.from(context)
                        .inflate(R.layout.include_banner, null, false) as? ViewGroup
                    if (viewGroup == null) {
                        AppLogger.logDebugIfEnabled("IkmWidgetAdView BANNER viewGroup null")
                        listener.onAdsLoadFail()
                        return
                    }
                    adView.addView(viewGroup)
                    // Only this path passes the config's isCollapseBanner flag on to the helper.
                    IkmWidgetAdView.b(
                        adView, context, viewGroup, screenName, adKey, adsDetail, itemAd.isCollapseBanner, listener
                    )
                }
            }
        } catch (e: Exception) {
            // The catch also covers exceptions thrown by the helpers. When the message is null,
            // the log line reads "null".
            AppLogger.logDebugIfEnabled(e.message.toString())
            listener.onAdsLoadFail()
        }
    }
}
