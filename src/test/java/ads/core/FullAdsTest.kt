/*
 * Robolectric tests for the interstitial and rewarded paths. Each stores or builds the config an
 * ad needs, starts a show or load through CoreController or RewardedManager, and records every
 * callback as a string. Using the helpers from BannerAdsTest, each test expects a single "fail"
 * and no dismiss, showed, reward or loaded call.
 */
package ads.core

import com.google.sdk_bmik.AdConfigRepository
import com.google.sdk_bmik.AdsController
import com.google.sdk_bmik.CoreRewardListener
import com.google.sdk_bmik.RewardedManager
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import listeners.AdsResultCallback
import listeners.AdsShowListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import v3.AdLoadCallback

/** Full-screen ads as the screens ask for them: with no fill each ends in the app's failure callback once. */
@RunWith(RobolectricTestRunner::class)
class FullAdsTest {

    /** As DayClickListener shows it before a main-screen day opens its detail. */
    @Test
    fun interstitialWithNoFillFailsOnce() {
        AdsController.listActivity.clear() // interstitials load on its first activity, not an earlier test's
        // The screen name in fullAdsDetails matches the one passed to showFullAds below, so the
        // lookup finds this entry. runBlocking stores it before the show starts.
        val full = SDKDataHolder.getObject("""{"startId":"inter-start","startAdsName":"ad_mob","inAppId":"inter-app","inAppAdsName":"ad_mob",
            "fullAdsDetails":[{"screenName":"main_screen_click_day","enableAds":true,"firstTimeShow":1,"nextTimeShow":1,"targetAdsName":"ad_mob"}]}""",
            FullAdsDto::class.java)!!
        runBlocking { AdConfigRepository.getInstance(RuntimeEnvironment.getApplication()).insertFullAds(full) }
        val calls = mutableListOf<String>()
        // All three outcomes are recorded, so a dismiss or showed next to the failure breaks the
        // assertion.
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
        // The controller's type is nullable, so !! makes a null fail the test with an exception
        // instead of skipping the show.
        val rewarded = CoreController.getInstance().getRewardAdsController(activity)
        rewarded!!.showRewardedAds(activity, "radar_reward", "radar_reward", object : AdsShowListener {
            override fun onUserEarnedReward() { calls += "reward" }
            override fun onAdsDismiss() { calls += "dismiss" }
            override fun onAdsShowFail() { calls += "fail" }
        })
        awaitOutcome(calls)
        assertEquals(listOf("fail"), calls)
    }

    /** An in-app rewarded load from the ad manager tells its result callback, as RewardedAdsLoader asks. */
    @Test
    fun adManagerRewardedLoadWithNoFillTellsItsCallback() {
        val activity = newActivity()
        val calls = mutableListOf<String>()
        // A single enabled detail names ad_manager with id reward-app, so the load goes to that
        // source, and its one failure must reach the callback.
        val inApp = arrayListOf(RewardedAdsDetails(true, "ad_manager", "reward-app", "in_app", "reward_ad"))
        RewardedManager(CoreRewardListener(Ref.IntRef(), CoreController.getInstance(), activity))
            .showRewardedAdsFromList(activity, "in_app", inApp, "in_app", object : AdLoadCallback() {
                override fun onAdsLoaded() { calls += "loaded" }
                override fun onAdsLoadFail() { calls += "fail" }
            })
        awaitOutcome(calls)
        assertEquals(listOf("fail"), calls)
    }
}
