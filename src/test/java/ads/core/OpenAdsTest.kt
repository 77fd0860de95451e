package ads.core

import com.google.sdk_bmik.AdConfigRepository
import com.google.sdk_bmik.AdsController
import com.google.sdk_bmik.AppOpenManager
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlinx.coroutines.runBlocking
import listeners.AdsResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

/** The first-open ad as SplashActivity shows it: with no fill the timer path calls back once; a failed load does not block the next. */
@RunWith(RobolectricTestRunner::class)
class OpenAdsTest {

    @Test
    fun firstOpenWithNoFillFailsOnce() {
        AdsController.listActivity.clear() // the in-app interstitial loads on its first activity, not an earlier test's
        val open = SDKDataHolder.getObject("""{"firstAdsMode":"sequentially","inAppAdsMode":"normal","expiredDate":"2030-01-01",
            "itemAds":[{"adsName":"ad_mob","idAds":"open-1","screenName":"start","priority":2},
            {"adsName":"ad_manager","idAds":"open-2","screenName":"start","priority":1}]}""", OpenAdsDetails::class.java)!!
        runBlocking { AdConfigRepository.getInstance(RuntimeEnvironment.getApplication()).insertOpenAds(open) }
        val calls = mutableListOf<String>()
        val timer = CoreController.getInstance().showFirstOpenAd(newActivity(), object : AdsResultCallback() {
            override fun onAdsShowFail(errorCode: Int) { calls += "fail" }
            override fun onAdsDismiss() { calls += "dismiss" }
            override fun onAdsShowed(priority: Int) { calls += "showed" }
        })
        awaitOutcome(calls)
        assertEquals(listOf("fail"), calls)
    }

    /** A sequential load whose list has no item to try fails, and the next load is tried again instead of being refused. */
    @Test
    fun sequentialLoadWithNothingToTryCanLoadAgain() {
        val manager = AppOpenManager(WeakReference(RuntimeEnvironment.getApplication()))
        val results = mutableListOf<String>()
        repeat(2) {
            manager.loadAdsSequentialFromInapp("open-1", "start", false, emptyList(), null, AdsScriptName.OPEN_ADMANAGER_DEFAULT_NORMAL) { results += it }
        }
        assertEquals(listOf("load_fail", "load_fail"), results)
    }
}
