package com.meltato.android.sdk.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ads.core.SdkApplication
import com.google.android.ump.UserMessagingPlatform
import com.google.sdk_bmik.PrefsManager
import com.google.sdk_bmik.hf
import com.meltato.android.sdk.model.dto.SDKNetworkType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt

class IkmSdkUtils {
    companion object {
        /** Milliseconds since startTime, as the text the ad events log under "time". */
        @JvmStatic
        fun getElapsedTime(startTime: Long): String = (System.currentTimeMillis() - startTime).toString()

        /** A remote config value holding a JSON list of strings; empty when absent or malformed. */
        @JvmStatic
        fun getStringList(key: String): ArrayList<String> {
            return try {
                val json = FirebaseRemoteConfig.getInstance().getString(key)
                Gson().fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type) ?: arrayListOf()
            } catch (e: Exception) {
                arrayListOf()
            }
        }
    

        /** The network the device is on now: NotConnect without a network that reaches the internet. */
        @JvmStatic
        fun j(context: Context?): SDKNetworkType {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return SDKNetworkType.NotConnect
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return SDKNetworkType.NotConnect
            return if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                SDKNetworkType.TypeOther
            } else {
                SDKNetworkType.NotConnect
            }
        }

        @JvmStatic
        fun getNetworkType(context: Context?): SDKNetworkType = j(context)

        /** The connected flag the SDK's network callback keeps (hf.i). */
        @JvmStatic
        fun isInternetAvailable(): Boolean = hf.i

        @JvmStatic
        fun isNetworkConnected(): Boolean = hf.i

        /** The app's version code; 0 when it cannot be read. */
        @JvmStatic
        fun getVersionCode(context: Context?): Long = runCatching {
            context!!.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        }.getOrDefault(0L)

        /** Now, in milliseconds, as the text the SDK stores its timestamps as. */
        @JvmStatic
        fun getCurrentTime(): String = System.currentTimeMillis().toString()

        @JvmStatic
        fun currentTimestamp(): String = getCurrentTime()

        @JvmStatic
        fun getTimeCurrent(): String = getCurrentTime()

        /** The screen the SDK knows an activity by: its class name, as it tracks activities. */
        @JvmStatic
        fun fetchValue(activity: Activity): String = activity.javaClass.name

        @JvmStatic
        fun loadActivityData(activity: Activity): Any? = fetchValue(activity)

        /** Ads are removed for a user who holds a purchase that removes them (PrefsManager). */
        @JvmStatic
        fun isPremium(): Boolean = PrefsManager.getInstance().isRemoveShowAds()

        @JvmStatic
        fun canShowAds(): Boolean = !isPremium()

        @JvmStatic
        fun canShowBannerAds(): Boolean = canShowAds()

        /** Whether the user's consent (UMP) lets ads be requested; false without an application. */
        @JvmStatic
        fun canRequestAds(): Boolean {
            val context = SdkApplication.getAppContext() ?: return false
            return UserMessagingPlatform.getConsentInformation(context).canRequestAds()
        }

        /** Ads are loaded only for a user who sees them and whose consent allows the request. */
        @JvmStatic
        fun canLoadAds(): Boolean = canShowAds() && canRequestAds()

        @JvmStatic
        fun a(): Boolean = canLoadAds()

        /**
         * A network good enough for the normal ad lists: Wi-Fi or Ethernet, or a link of at least
         * 1 Mbps down; otherwise the loaders use their low-network lists.
         */
        @JvmStatic
        fun isGoodNetwork(context: Context?): Boolean {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                capabilities.linkDownstreamBandwidthKbps >= 1000
        }

        @JvmStatic
        fun isFastNetwork(context: Context?): Boolean = isGoodNetwork(context)

        /** The device's language code, such as "en". */
        @JvmStatic
        fun e(context: Context): String = context.resources.configuration.locales[0].language

        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density).roundToInt()

        @JvmStatic
        fun c(dp: Int, context: Context): Int = dpToPx(dp, context)
    }
}
