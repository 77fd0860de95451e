// Stand-in for the AdMob mediation adapter's Chartboost interstitial (not served here): the
// callback a Chartboost interstitial reports to. No Chartboost ad loads here, so it only logs.
package com.google.ads.mediation.chartboost

import android.util.Log
import callbacks.InterstitialAdCallback
import events.AdClickedEvent
import events.AdClickedEvent2
import events.AdErrorEvent
import events.AdLoadedEvent
import events.AdShownError
import events.AdShownEvent

class ChartboostInterstitialAd : InterstitialAdCallback {
    override fun onAdLoaded(event: AdLoadedEvent, error: AdErrorEvent?) { Log.d("ChartboostInterstitial", "loaded, error ${error?.code}") }
    override fun onAdShown(event: AdShownEvent, error: AdShownError?) { Log.d("ChartboostInterstitial", "shown, error ${error?.code}") }
    override fun onAdClicked(event: AdClickedEvent2, error: AdClickedEvent?) {}
}
