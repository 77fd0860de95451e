package com.google.sdk_bmik

import android.app.Activity

/**
 * Each activity the app creates passes here (AppActivityLifecycle.onActivityCreated) with the
 * flags the SDK was started with; a debuggable app logs the screens the SDK sees.
 */
object AdsActivityHelper {
    fun setupActivity(activity: Activity, isDebug: Boolean, disableCheckSdkActives: Boolean) {
        if (isDebug && !disableCheckSdkActives) {
            AppLogger.log("sdk activity created: ${activity.javaClass.name}")
        }
    }
}
