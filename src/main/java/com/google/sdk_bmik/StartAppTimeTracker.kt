/*
 * Sends a START_APP_TIME analytics event with the milliseconds elapsed since timeAppStart. The
 * event also carries available device memory, network type, ad priority and format, the stored
 * last remote config time and the runtime's firstAdFromRemote flag. Memory is read on
 * Dispatchers.Default, and failures in the preference read or the event send are swallowed.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ads.core.CoreController as AdsRuntime
import ads.core.SdkApplication

suspend fun trackStartAppTime(
    timeAppStart: Long,
    activity: Activity,
    priority: Int,
    adFormat: String,
    runtime: AdsRuntime
) {
    var memoryInfo: ActivityManager.MemoryInfo? = null
    // Measured before the memory query so the dispatcher switch does not add to it. For example, a
    // start of 1000 with the current time at 4200 gives 3200.
    val time = System.currentTimeMillis() - timeAppStart
    // If the activity service is unavailable, info is left unfilled and current_ram reads 0.
    withContext(Dispatchers.Default) {
        // Reads the device memory state off the calling thread.
        val info = ActivityManager.MemoryInfo()
        (activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
        memoryInfo = info
    }

    var lastTimeG = ""
    // A failing preference read leaves lt_remote empty instead of stopping the event.
    runCatching {
        lastTimeG = AdsPreferences.getStringPref("last_time_get_remote_config_pf", "")
    }

    // Any error while building or sending the event is dropped here.
    runCatching {
        AnalyticsTracker.trackAppEvent(
            SdkApplication.getAppContext(),
            TrackingEventName.START_APP_TIME.value,
            "ads_time" to time.toString(),
            "network_type" to UuidGenerator.networkType
                ?.networkType,
            "ads_priority" to priority.toString(),
            "action_ads" to StatusAdsResult.SHOWED.value,
            "format_ad" to adFormat,
            "current_ram" to (memoryInfo?.availMem ?: 0L).toString(),
            "lt_remote" to lastTimeG,
            "first_ad_from_remote" to runtime.firstAdFromRemote.toString(),
        )
    }
}
