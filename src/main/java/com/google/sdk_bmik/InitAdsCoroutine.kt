/*
 * Suspending extension that only delegates ad initialization to loadAds.
 */
package com.google.sdk_bmik

import android.app.Activity
import ads.core.CoreController

suspend fun CoreController.initAds(activity: Activity) {
    loadAds(activity)
}
