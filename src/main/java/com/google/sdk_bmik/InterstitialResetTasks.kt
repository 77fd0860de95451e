package com.google.sdk_bmik

/*
 * The 60 s safety resets the AdMob and Ad Manager interstitial managers post when a load or show
 * starts: if no callback clears the flag in time, the task clears it, so loads are not blocked
 * for good.
 */

class ResetTimeoutTask(private val ads: AdMobInterstitial) : Runnable {
    override fun run() = AdMobInterstitial.resetTimeout(ads)
}

class ResetAdsShowingTask(private val ads: AdMobInterstitial) : Runnable {
    override fun run() = AdMobInterstitial.resetShowing(ads)
}

class ResetFloorLoadingTask(private val ads: AdMobInterstitial) : Runnable {
    override fun run() = AdMobInterstitial.resetFloorShowing(ads)
}

class BackupTimeoutRunnable(private val ads: AdManagerInterstitial) : Runnable {
    override fun run() = ads.setBackupShowing(false)
}

class FullTimeoutRunnable(private val ads: AdManagerInterstitial) : Runnable {
    override fun run() = ads.setAdsShowing(false)
}

class FloorTimeoutRunnable(private val ads: AdManagerInterstitial) : Runnable {
    override fun run() = ads.setFloorShowing(false)
}
