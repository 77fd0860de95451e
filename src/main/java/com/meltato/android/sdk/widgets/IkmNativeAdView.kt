package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.model.dto.AdsName

/**
 * A preloaded native ad handed from a loader to the show calls (`adObject`, the loaded item) with
 * the network it came from; the weather models carry a slot of this type
 * (HourForecast.ikmNativeAdView).
 */
open class IkmNativeAdView(var adObject: Any? = null, var adsName: AdsName? = null)
