package com.google.sdk_bmik

import android.app.Activity

/** CoreController.getOpenDf: loads the default open ad (the "other open" unit of the config). */
internal fun openDfCoroutine(controller: CoreController) {
    controller.getOpenAdsController()?.loadDefaultOpenAds()
}

/** CoreController.loadSecondTimeFirstOpenAds with no stored open-ads data: the first-open load without it. */
internal fun loadSecondTimeFallback(controller: CoreController, activity: Activity) {
    controller.getOpenAdsController()?.handleLoadFirstAds(activity, null, null)
}
