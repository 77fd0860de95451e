package com.google.sdk_bmik

import ads.core.CoreController
import android.app.Application
import android.content.pm.ApplicationInfo
import com.google.firebase.FirebaseApp
import iap.IapConfigData

/**
 * The SDK's base Application (SdkApplication extends it): on create it starts Firebase, the
 * SDK (Mobile Ads, preferences, lifecycle observers, Adjust, analytics), the remote config and
 * the stored ad config (firstInitData). The app answers with its in-app products and whether it
 * offers rewarded ads.
 */
abstract class ab_2 : Application() {

    open fun enableRewardAd(): Boolean = false

    open fun configIAPData(): IapConfigData? = null

    override fun onCreate() {
        super.onCreate()
        // The provider that starts Firebase on a device may not have run (a test host); a second
        // call returns the running instance.
        runCatching { FirebaseApp.initializeApp(this) }
        AdsController.initSdk(this, applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0, false)
        CoreController.getInstance().setEnableRewarded(enableRewardAd())
        CoreController.getInstance().initConfig(this)
        CoreController.getInstance().firstInitData(this)
    }
}
