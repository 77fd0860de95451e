package ads.core

import com.google.sdk_bmik.AdConfigRepository
import com.google.sdk_bmik.AdsController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlinx.coroutines.runBlocking
import listeners.AdsResultCallback
import listeners.AdsShowListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Full-screen ads as the screens ask for them: with no fill each ends in the app's failure callback once. */
@RunWith(RobolectricTestRunner::class)
class FullAdsTest {

    /** As DayClickListener shows it before a main-screen day opens its detail. */
    @Test
    fun interstitialWithNoFillFailsOnce() {
        AdsController.listActivity.clear() // interstitials load on its first activity, not an earlier test's
        val full = SDKDataHolder.getObject("""{"startId":"inter-start","startAdsName":"ad_mob","inAppId":"inter-app","inAppAdsName":"ad_mob",
            "fullAdsDetails":[{"screenName":"main_screen_click_day","enableAds":true,"firstTimeShow":1,"nextTimeShow":1,"targetAdsName":"ad_mob"}]}""",
            FullAdsDto::class.java)!!
        runBlocking { AdConfigRepository.getInstance(RuntimeEnvironment.getApplication()).insertFullAds(full) }
        val calls = mutableListOf<String>()
        CoreController.getInstance().showFullAds(newActivity(), "main_screen_click_day", "main_click_day", object : AdsResultCallback() {
            override fun onAdsShowFail(errorCode: Int) { calls += "fail" }
            override fun onAdsDismiss() { calls += "dismiss" }
            override fun onAdsShowed(priority: Int) { calls += "showed" }
        })
        awaitOutcome(calls)
        assertEquals(listOf("fail"), calls)
    }

    /** As ShowRewardAdTask shows it for RewardAdClickListener. */
    @Test
    fun rewardedWithNoFillFailsOnce() {
        val activity = newActivity()
        val calls = mutableListOf<String>()
        val rewarded = CoreController.getInstance().getRewardAdsController(activity)
        rewarded!!.showRewardedAds(activity, "radar_reward", "radar_reward", object : AdsShowListener {
            override fun onUserEarnedReward() { calls += "reward" }
            override fun onAdsDismiss() { calls += "dismiss" }
            override fun onAdsShowFail() { calls += "fail" }
        })
        awaitOutcome(calls)
        assertEquals(listOf("fail"), calls)
    }
}
