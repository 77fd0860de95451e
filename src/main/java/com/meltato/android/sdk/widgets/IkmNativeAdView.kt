package com.meltato.android.sdk.widgets

/**
 * Placeholder for the SDK's native ad view, which the ads issue writes: the weather models only
 * carry a slot of this type (HourForecast.ikmNativeAdView).
 */
open class IkmNativeAdView
