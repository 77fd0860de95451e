package com.google.sdk_bmik

import ads.core.CoreController
import ads.core.SdkFlags
import android.os.Looper
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import weather.indices.WeatherDataTest
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainApplication
import weatherforecast.radar.widget.SplashActivity
import weatherforecast.radar.widget.localization.LanguageSelectActivity

/** The SDK as MainApplication starts it, with Firebase offline and UMP answering "no form needed". */
@RunWith(RobolectricTestRunner::class)
class SdkStartTest {

    private fun openAds(core: CoreController): OpenAdsDetails? {
        var result: OpenAdsDetails? = null
        var done = false
        core.getOpenAds { result = it; done = true }
        for (i in 0 until 100) { shadowOf(Looper.getMainLooper()).idle(); if (done) break; Thread.sleep(50) }
        assertTrue(done)
        return result
    }

    /** Offline start: the controller serves the built-in backup units (the update test below sets the full-ad one). */
    @Test
    fun startServesDefaultConfig() {
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        assertTrue(SdkFlags.isInitialized)
        val core = CoreController.instanceHolder.get()
        assertEquals("ad_mob", core.getOtherBannerAds().adsName)
        assertTrue(core.getOtherBannerAds().idAds.isNotBlank())
    }

    /** The SDK's parse of a remote config JSON stores it; a later one replaces it. */
    @Test
    fun remoteConfigUpdateReplacesStoredConfig() {
        val core = CoreController.instanceHolder.get()
        val config = { mode: String, id: String -> JSONObject(mapOf("first_ads_type" to "",
            "other_ads_config" to """{"otherFull":{"adsName":"ad_manager","idAds":"$id"}}""",
            "open_ads_config" to """{"firstAdsMode":"$mode","itemAds":[{"adsName":"ad_mob","idAds":"open-1","screenName":"start","priority":1}]}"""))
        }
        runBlocking { loadOtherAdsConfig(core, config("parallel", "inter-1")) }
        assertEquals("parallel", openAds(core)?.firstAdsMode)
        runBlocking { loadOtherAdsConfig(core, config("sequence", "inter-2")) }
        assertEquals("sequence", openAds(core)?.firstAdsMode)
        assertEquals(com.meltato.android.sdk.model.dto.BackUpAdsDto("ad_manager", "inter-2"), core.getOtherFullAds())
    }

    /** Splash with consent to request: UMP's callback chain ends in the ad callback that moves on. */
    @Test
    fun consentFlowLetsSplashGoOn() {
        WeatherDataTest.server // Splash builds the weather clients: point them at the stand-in first
        AppPreferences.instance = null // a first run: no saved language, tutorial or location
        AdsController.listActivity.clear() // after the open ad, the in-app interstitial loads on its first activity
        hf.i = true // online, as the SDK's network callback would report it
        AdsPreferences.setBooleanPref("key_cmp_request_enable", true)
        AdsPreferences.setBooleanPref("sdk_cmp_status", false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // No ad fills here: the first-open ad gives up after its timeout (12 s, longer on a first run).
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (splash.isFinishing) break
            Thread.sleep(10)
        }
        assertTrue(AdsPreferences.getBooleanPref("sdk_cmp_status"))
        assertEquals(LanguageSelectActivity::class.java.name,
            shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
