/*
 * Returns true only when the activity's class is not listed in AdsController.pendingActivities.
 */
package com.google.sdk_bmik

import android.app.Activity

suspend fun isExcludedActivityCoroutine(activity: Activity): Boolean {
    val entry = AdsController.pendingActivities.find {
        it == activity.javaClass
    }
    return entry == null
}
