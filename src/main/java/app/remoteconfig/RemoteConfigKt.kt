/*
 * Sets up Firebase Remote Config through initRemoteConfig and reads the ad positions JSON through
 * getPositionAds. initRemoteConfig sets a fetch interval and built-in defaults, then fetches and
 * activates the server values. Until a fetch is activated, getPositionAds returns the default JSON
 * once those defaults are applied.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * Returns the ad positions JSON held in Remote Config.
 */
fun getPositionAds(): String {
    // Reads the active value. This is the fetched string after fetchAndActivate succeeds, and
    // otherwise the default set in initRemoteConfig.
    return FirebaseRemoteConfig.getInstance().getString("position_ads")
}

/**
 * Sets the fetch interval and the default values, then fetches and activates the latest config.
 */
fun initRemoteConfig() {
    val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    // With an interval of 1 second, nearly every fetch goes to the server instead of reusing the
    // cached result.
    val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(1)
        .build()
    firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    // Each screen key maps to a one-element array of string fields. For example,
    // main_screen_scrollview has threshold 15 and line_count 15, while 7days_screen_scroll_view
    // has threshold 3 and line_count 4. The "testing" key defaults to false.
    firebaseRemoteConfig.setDefaultsAsync(
        mapOf(
            Pair(
                "position_ads",
                """{ "main_screen_scrollview":[     { "Status": "1", "fisrt_ad_line_threshold": "15", "line_count": "15", "native_design_type": "1","reload_time":"10" }], "city_screen_scroll_view": [     { "Status": "1", "fisrt_ad_line_threshold": "4", "line_count": "4", "native_design_type": "1","reload_time":"10" }     ], "hourly_screen_scroll_view": [     { "Status": "1", "fisrt_ad_line_threshold": "5", "line_count": "5", "native_design_type": "3","reload_time":"10" }     ], "7days_screen_scroll_view": [     { "Status": "1", "fisrt_ad_line_threshold": "3", "line_count": "4", "native_design_type": "3","reload_time":"10" }     ] }"""
            ),
            Pair("testing", false),
        ),
    )
    // The completion result is not checked, so a failed fetch leaves the defaults or the
    // previously activated values in effect.
    firebaseRemoteConfig.fetchAndActivate()
        .addOnCompleteListener {
        }
}
