/*
 * Fills adView with a banner ad, whether or not a banner config is present. With no config, it
 * reads a language code through IkmSdkUtils.e and either fails, when SDKDataHolder.FFun.a.b
 * accepts that code, or builds a fallback AdMob AdsDetail. With a config, it uses the first
 * enabled BANNER_AD detail and the config's collapse flag. Both paths inflate
 * include_banner_content, hide close_banner, attach the group, and call IkmWidgetAdView.b with
 * adView.g and adView.h. Failures are logged and sent to onAdsLoadFail.
 */
package app.banner.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.StringDecoder as o8_2
import java.util.Locale

/**
 * Loads the banner ad content into [adView].
 *
 * A null config falls back to a default AdMob [AdsDetail], otherwise the
 * first enabled banner detail in the config is used.
 *
 * @param adView the ad view whose content area is being loaded.
 * @param listener the [LoadFailListener] passed to the banner loader and notified of failures.
 * @param context context passed to [IkmSdkUtils.e] and to the banner loader.
 */
class BannerLoadCallback(
    private val adView: IkmWidgetAdView,
    private val listener: LoadFailListener,
    private val context: Context,
) : (BannerAdsDto?) -> Unit {

    /**
     * adView is cleared unconditionally here, even for a null config, so a failed load always
     * leaves it empty.
     */
    override fun invoke(adStartIo: BannerAdsDto?) {
        adView.removeAllViews()
        val callback = listener

        if (adStartIo == null) {
            // Any exception while reading or lowercasing the language becomes an empty string,
            // which still goes to the check below. Locale.ROOT keeps the lowercasing independent
            // of the device locale.
            val language = runCatching {
                IkmSdkUtils.e(context).lowercase(Locale.ROOT)
            }.getOrDefault("")
            // When b returns true for this language, no fallback ad is built and the load fails at
            // once.
            if (SDKDataHolder.FFun.a.b(language)) {
                AppLogger.logDebugIfEnabled("IkmWidgetAdView handleIntent can not loadData,l:$language")
                callback.onAdsLoadFail()
            } else {
                // The fallback detail names the AdMob network and takes its id from o8_2.a. It
                // carries an empty third argument and true as the fourth.
                val adsBanner = AdsDetail(
                    AdsName.AD_MOB.value,
                    o8_2.a("V2bNaARhAU61pZy3sb/WJ/hE6KakLwywfvMDRUygJZ9BpVzRtwTy7Vcdfb1s3GWJ"),
                    "",
                    true
                )
                // isBlank treats both an empty id and a whitespace-only id as missing.
                if (adsBanner.idAds.isBlank()) {
                    AppLogger.logDebugIfEnabled("IkmWidgetAdView loadBannerStartApp default id null")
                    callback.onAdsLoadFail()
                } else {
                    try {
                        // Inflation uses adView.context, while the context field is what gets
                        // passed on to IkmWidgetAdView.b.
                        val layoutInflate = LayoutInflater.from(adView.context).inflate(
                            R.layout.include_banner_content,
                            null, false
                        )
                        val viewGroup = layoutInflate as? ViewGroup
                        if (viewGroup == null) {
                            AppLogger.logDebugIfEnabled("IkmWidgetAdView loadBannerStartApp default viewGroup null")
                            callback.onAdsLoadFail()
                        } else {
                            AppLogger.logDebugIfEnabled("IkmWidgetAdView loadBannerStartApp default start")
                            // findViewById may return null, so a layout without close_banner is
                            // tolerated rather than failing.
                            val close: View? = viewGroup.findViewById(R.id.close_banner)
                            close?.visibility = View.GONE
                            adView.addView(viewGroup)
                            // The fallback path always passes false for the collapse flag.
                            IkmWidgetAdView.b(
                                adView,
                                context,
                                viewGroup,
                                adView.g,
                                adView.h,
                                adsBanner,
                                false,
                                callback
                            )
                        }
                    } catch (e: Exception) {
                        AppLogger.logDebugIfEnabled(e.message.toString())
                        callback.onAdsLoadFail()
                    }
                }
            }
        } else {
            try {
                // Only BANNER_AD details are looked at here. The config's bannerAdsType is not
                // consulted, so native entries are ignored.
                val adsBanner = adStartIo.adsDetails.find {
                    it.adsType == AdsType.BANNER_AD.value && it.enableAds
                }
                if (adsBanner == null) {
                    AppLogger.logDebugIfEnabled("IkmWidgetAdView loadBannerStartApp screen disable")
                    callback.onAdsLoadFail()
                } else {
                    val layoutInflate = LayoutInflater.from(adView.context).inflate(
                        R.layout.include_banner_content,
                        null, false
                    )
                    val viewGroup = layoutInflate as? ViewGroup
                    if (viewGroup == null) {
                        AppLogger.logDebugIfEnabled("IkmWidgetAdView loadBannerStartApp viewGroup null")
                        callback.onAdsLoadFail()
                    } else {
                        AppLogger.logDebugIfEnabled("IkmWidgetAdView loadBannerStartApp screen start")
                        // Here the group is attached before close_banner is hidden. Either way,
                        // the button is hidden before b runs.
                        adView.addView(viewGroup)
                        val close: View? = viewGroup.findViewById(R.id.close_banner)
                        close?.visibility = View.GONE
                        IkmWidgetAdView.b(
                            adView,
                            context,
                            viewGroup,
                            adView.g,
                            adView.h,
                            adsBanner,
                            adStartIo.isCollapseBanner,
                            callback
                        )
                    }
                }
            } catch (e: Exception) {
                // The catch covers inflation and exceptions thrown from IkmWidgetAdView.b. Each
                // one is logged and reported as a load failure.
                AppLogger.logDebugIfEnabled(e.message.toString())
                callback.onAdsLoadFail()
            }
        }
    }
}
