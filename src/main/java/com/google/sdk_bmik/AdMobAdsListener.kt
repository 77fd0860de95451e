/*
 * Relays ad lifecycle events from a StringEventListener to the RewardedManager's adsLoadListener.
 * Each relayed call replaces the incoming param and typeAds with this instance's adUnitId and the
 * AdMob name, and passes trackingScreen through. Load outcomes then go to the optional per-load
 * loadCallback. Show outcomes go to the manager's showListener, which is read when the event
 * fires, so a listener set after this object is built still hears them.
 */
package com.google.sdk_bmik
import v3.AdLoadCallback as AdLoadListener
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.SDKErrorCode

class AdMobAdsListener(private val loader: RewardedManager, private val adUnitId: String, private val loadCallback: AdLoadListener?) :
    StringEventListener {
    override fun onAdsLoaded(param: String, typeAds: String, trackingScreen: String) {
    }

    /**
     * On dismissal, the show listener, if set, also gets a dismiss.
     */
    override fun onAdsDismissed(param: String, typeAds: String, trackingScreen: String) {
        loader.adsLoadListener.onAdsDismissed(adUnitId, AdsName.AD_MOB.value, trackingScreen)
        loader.showListener?.onAdsDismiss()
    }

    /**
     * The manager is told about the failure first. Then the optional callback gets onAdsLoadFail,
     * which takes no error code argument.
     */
    override fun onAdsLoadFailed(param: String, typeAds: String, trackingScreen: String) {
        loader.adsLoadListener.onAdsLoadFailed(adUnitId, AdsName.AD_MOB.value, trackingScreen)
        loadCallback?.let {
            SDKErrorCode.LOAD_ADS_ERROR.code
            it.onAdsLoadFail()
        }
    }

    /**
     * The load listener hears of the impression (the loaded ad) first, then the optional load
     * callback of its load.
     */
    override fun onAdsImpression(param: String, typeAds: String, trackingScreen: String) {
        loader.adsLoadListener.onAdsImpression(adUnitId, AdsName.AD_MOB.value, trackingScreen)
        loadCallback?.onAdsLoaded()
    }

    override fun onAdsShowFailed(param: String, typeAds: String, trackingScreen: String) {
        loader.adsLoadListener.onAdsShowFailed(adUnitId, AdsName.AD_MOB.value, trackingScreen)
        loader.showListener?.let {
            SDKErrorCode.SHOWING_FAIL.code
            it.onAdsShowFail()
        }
    }
}
