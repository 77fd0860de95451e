/*
 * Measures the time since startTime and sends a start-app-time analytics event. The event carries
 * the network type, available memory, the stored remote-config preference and the runtime's
 * firstAds value. track suspends while memory is read on the default dispatcher, then builds the
 * event.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import ads.core.CoreController as AdsRuntime
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupTimeTracker(
    val startTime: Long,
    val activity: Activity,
    val sdk: AdsRuntime,
) {
    suspend fun track() {
        val memoryInfoRef = Ref.ObjectRef<ActivityManager.MemoryInfo?>()
        // Elapsed time is taken before the memory query, so the query's own time is not counted.
        val now = System.currentTimeMillis() - startTime
        withContext(Dispatchers.Default) {
            val activityManager = this@StartupTimeTracker.activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            // If the service is not an ActivityManager, memoryInfo stays unfilled but is still
            // stored.
            activityManager?.getMemoryInfo(memoryInfo)
            memoryInfoRef.element = memoryInfo
        }
        val prefValue = Ref.ObjectRef<Any?>()
        prefValue.element = ""

        // A failed preference read leaves the empty default in place. The next runCatching
        // swallows any failure of the tracking call.
        runCatching {
            prefValue.element = AdsPreferences.getStringPref(
                "last_time_get_remote_config_pf",
                ""
            )
        }

        runCatching {
            val eventName = TrackingEventName.START_APP_TIME.value
            val networkType = AdsController.networkType?.name
            val memInfo = memoryInfoRef.element
            AnalyticsTracker.trackAppEvent(
                SdkApplication.getAppContext(),
                eventName,
                Pair("ads_time", now.toString()),
                Pair("network_type", networkType),
                Pair("action_ads", StatusAdsResult.SHOW_FAIL.value),
                Pair(
                    "current_ram",
                    ((memInfo?.availMem ?: 0L).toString())
                ),
                Pair("lt_remote", prefValue.element?.toString()),
                Pair("first_ad_from_remote", sdk.firstAds.toString())
            )
        }
    }
}
