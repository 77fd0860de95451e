/*
 * Tracking event names, each paired with its lowercase text, also read through getValue: ad logs,
 * open-ad timing, app start time, SDK version, purchases and three flows.
 */
package com.meltato.android.sdk.model.dto

enum class TrackingEventName(val value: String) {
    AD_LOG_TRACK("ad_log_track"),
    AD_TRACK("ad_track"),
    TIME_TRACK_OPEN_AD("time_track_open_ad"),
    START_APP_TIME("start_app_time"),
    SDK_VERSION("sdk_version"),
    PURCHASE_SDK_EVENT("purchase_sdk_event"),
    FLOW_START("flow_start"),
    FLOW_IN_APP("flow_in_app"),
    FLOW_CUSTOM_FIRST_ADS_INTER("flow_custom_first_ads_inter");

    /** The Java-style read the SDK's Kotlin callers use. */
    @JvmName("valueString")
    fun getValue(): String = value
}
