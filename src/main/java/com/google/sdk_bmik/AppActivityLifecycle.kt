/*
 * Forwards every activity lifecycle event to each entry of AdsController.startAdsQueue. Each loop
 * is wrapped in runCatching, so an exception from one entry ends that event's loop without
 * crashing the app. Created, paused and resumed events also pass the activity to
 * AdsController.trackActivity, and paused and resumed drive Adjust's session pause and resume.
 * Destroyed removes the activity's class name from AdsController.listActivity. On creation it also
 * checks a notification extra, throttles a tracking event, and hands setup to AdsActivityHelper
 * with the two flags given at construction.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.google.sdk_bmik.AnalyticsTracker
internal class AppActivityLifecycle(
    private val adsEnabled: Boolean,
    private val fcmEnabled: Boolean,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(p0: Activity, p1: Bundle?) {
        AdsController.trackActivity(p0)
        runCatching {
            AdsController.startAdsQueue.forEach {
                it.onActivityCreated(p0, p1)
            }
        }
        val handleIn = NotificationHelper.handlerClass
        // Only an intent whose extras carry this exact string pair takes this branch. A missing
        // intent or extras yields null, which fails the comparison.
        if (p0.intent?.extras
                ?.getString("ikn_fx") == "ikn_vx"
        ) {
            // The handle flag is set for every matching launch, even when the throttle below skips
            // the event.
            NotificationHelper.setHandleEnabled(true)
            // Sends the event at most once per 2000 ms. With lastHandleTime 10000 and now 11500,
            // the gap of 1500 skips it. At 12000 the gap reaches 2000, so the time is stored and
            // one event goes out.
            if (System.currentTimeMillis() -
                NotificationHelper.lastHandleTime >= 2000L
            ) {
                NotificationHelper.lastHandleTime =
                    System.currentTimeMillis()
                AnalyticsTracker.trackFcm(
                    p0,
                    "ikn_sdk_fcm_track",
                    Pair("action", "openApp")
                )
            }
        }
        AdsActivityHelper.setupActivity(
            p0,
            adsEnabled,
            fcmEnabled
        )
    }

    override fun onActivityDestroyed(p0: Activity) {
        runCatching {
            // Keys are activity class names, so two live instances of the same activity share one
            // entry and destroying either removes it.
            if (AdsController.listActivity.containsKey(p0.javaClass.name)) {
                AdsController.listActivity.remove(p0.javaClass.name)
            }
        }
        runCatching {
            AdsController.startAdsQueue.forEach {
                it.onActivityDestroyed(p0)
            }
        }
    }

    override fun onActivityPaused(p0: Activity) {
        Adjust.onPause()
        runCatching {
            AdsController.startAdsQueue.forEach {
                it.onActivityPaused(p0)
            }
        }
        AdsController.trackActivity(p0)
    }

    override fun onActivityResumed(p0: Activity) {
        Adjust.onResume()
        AdsController.trackActivity(p0)
        runCatching {
            AdsController.startAdsQueue.forEach {
                it.onActivityResumed(p0)
            }
        }
    }

    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
        runCatching {
            AdsController.startAdsQueue.forEach {
                it.onActivitySaveInstanceState(p0, p1)
            }
        }
    }

    override fun onActivityStarted(p0: Activity) {
        runCatching {
            AdsController.startAdsQueue.forEach {
                it.onActivityStarted(p0)
            }
        }
    }

    override fun onActivityStopped(p0: Activity) {
        runCatching {
            AdsController.startAdsQueue.forEach {
                it.onActivityStopped(p0)
            }
        }
    }
}
