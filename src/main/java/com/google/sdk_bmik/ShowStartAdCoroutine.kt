/*
 * Suspends while the shared controller instance shows the full-screen ad for the start screen,
 * tagged "start", and passes the optional result callback through.
 */
package com.google.sdk_bmik

import android.app.Activity
import ads.core.CoreController
import com.meltato.android.sdk.model.dto.ScreenAds
import listeners.AdsResultCallback
internal suspend fun showStartAdCoroutine(
    adManager: CoreController,
    activity: Activity,
    adCallback: AdsResultCallback?,
) {
    CoreController.instanceHolder.showFullAdsSuspend(adManager, activity, ScreenAds.START.value, "start", adCallback)
}
