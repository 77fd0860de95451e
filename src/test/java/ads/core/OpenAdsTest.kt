package ads.core

import com.google.sdk_bmik.AdConfigRepository
import com.google.sdk_bmik.AdsController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlinx.coroutines.runBlocking
import listeners.AdsResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The first-open ad as SplashActivity shows it: with no fill the timer path calls back once. */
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
}
