/*
 * Suspend wrapper that starts loading ads on the given controller for the activity.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.google.sdk_bmik.AdsController2

internal suspend fun loadAdCoroutine(loader: AdsController2, activity: Activity) {
    loader.loadAds(activity)
}
