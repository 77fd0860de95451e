package com.google.sdk_bmik

import android.net.ConnectivityManager
import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.meltato.android.sdk.model.dto.SDKNetworkType

/**
 * The SDK's network state, set by SdkApplication at start and kept current by its network
 * callback (`ve`): the network type `g`, the connected flag `i`, the connectivity manager `h` and
 * the registered callback `j`; `e` the callbacks told of each change, `d` the activities the app
 * registers as its screens; `a` receives the Mobile Ads initialisation status.
 */
object hf {
    @JvmField
    val d = ArrayList<Class<*>>()

    @JvmField
    val e = ArrayList<ConnectivityManager.NetworkCallback>()

    @JvmField
    var g: SDKNetworkType = SDKNetworkType.TypeOther

    @JvmField
    var h: ConnectivityManager? = null

    @JvmField
    var i = false

    @JvmField
    var j: ConnectivityManager.NetworkCallback? = null

    @JvmStatic
    fun a(status: InitializationStatus) {
        Log.d("sdk_ads_tag", "MobileAds initialized: $status")
    }
}
