/*
 * Robolectric tests store a one-entry banner or native config for a screen, then ask
 * CoreController or an IkmWidgetAdView to show an ad. Each callback is recorded as a string. With
 * no fill, every test expects exactly one "fail". awaitOutcome and newActivity are internal
 * helpers that FullAdsTest also uses.
 */
package ads.core

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.widget.FrameLayout
import com.google.android.gms.ads.BaseAdView
import com.google.gson.reflect.TypeToken
import com.google.sdk_bmik.AdConfigRepository
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import v3.AdLoadCallback
import weatherforecast.radar.widget.R

/** Runs the main looper until [calls] holds an outcome, then 3 s more so a late second one shows. */
internal fun awaitOutcome(calls: List<String>) {
    // Polling stops after 10 s. Each round advances the main looper by 200 ms and sleeps 20 ms of
    // real time so work on other threads can post back.
    val end = System.currentTimeMillis() + 10_000
    while (calls.isEmpty() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(20)
    }
    // The extra 3 s runs even after a timeout, so a late second callback lands in the list and
    // breaks the single-element assertions.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
}

/**
 * setup() takes the activity through its lifecycle to resumed, so content can be attached.
 */
internal fun newActivity(): Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

/** Banner and native ads in a screen's container: with no fill each ends in the app's failure callback once. */
@RunWith(RobolectricTestRunner::class)
class BannerAdsTest {

    // The parsed array holds one BannerAdsDto whose AdMob entry has id "<screen>-1". runBlocking
    // makes sure it is stored before the show call reads it.
    private fun storeConfig(screen: String, type: String) {
        val config = SDKDataHolder.getObject("""[{"screenName":"$screen","bannerAdsType":"$type","adsDetails":[
            {"adsName":"ad_mob","idAds":"$screen-1","adsType":"$type","enableAds":true,"priority":1}]}]""",
            object : TypeToken<ArrayList<BannerAdsDto>>() {}.type) as List<BannerAdsDto>
        runBlocking { AdConfigRepository.getInstance(RuntimeEnvironment.getApplication()).insertBannerAds(config) }
    }

    // Callbacks become strings so the assertions compare the whole sequence, catching a missing or
    // a repeated call.
    private fun counting(calls: MutableList<String>) = object : AdLoadCallback() {
        override fun onAdsLoaded() { calls += "loaded" }
        override fun onAdsLoadFail() { calls += "fail" }
    }

    /** As UnitsActivity asks for its bottom banner. */
    @Test
    fun bannerWithNoFillFailsOnce() {
        storeConfig("units_bottom", "banner_ad")
        val activity = newActivity()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val calls = mutableListOf<String>()
        CoreController.getInstance().handleShowBannerAds(activity, container, "units_bottom", "units_bottom", counting(calls))
        awaitOutcome(calls)
        assertEquals(listOf("fail"), calls)
    }

    /** The AdMob floors of the banner config's waterfall are asked for one at a time, highest priority first. */
    @Test
    fun bannerFloorsAreTriedInPriorityOrder() {
        storeConfig("units_bottom", "banner_ad")
        // Priorities are given out of order (1, 3, 2), so the expected floor-3, floor-2, floor-1
        // proves the floors are sorted and not just taken in input order.
        val floors = SDKDataHolder.getObject("""{"adsName":"ad_mob","loadMode":"sequentially","banners":[
            {"idAds":"floor-1","priority":1},{"idAds":"floor-3","priority":3},{"idAds":"floor-2","priority":2}]}""", BannerFloorAdsDto::class.java)!!
        runBlocking { AdConfigRepository.getInstance(RuntimeEnvironment.getApplication()).insertBannerFloor(floors) }
        // The id list is static, so it is cleared here to drop requests from earlier tests, and
        // the filter below keeps only floor ids.
        BaseAdView.requestedAdUnitIds.clear()
        val activity = newActivity()
        val container = FrameLayout(activity).also { activity.setContentView(it) }
        val calls = mutableListOf<String>()
        CoreController.getInstance().handleShowBannerAds(activity, container, "units_bottom", "units_bottom", counting(calls))
        awaitOutcome(calls)
        assertEquals(listOf("fail"), calls)
        assertEquals(listOf("floor-3", "floor-2", "floor-1"), BaseAdView.requestedAdUnitIds.filter { it.startsWith("floor-") })
    }

    /** As DayDetailActivity.loadNativeAd asks for its native ad. */
    @Test
    fun nativeWithNoFillFailsOnce() {
        storeConfig("dailydetail_bottom", "native_ad")
        val activity = newActivity()
        val adView = IkmWidgetAdView(activity, null).also { activity.setContentView(it) }
        adView.c = R.layout.small_banners_inline
        adView.d = LayoutInflater.from(activity).inflate(R.layout.simple_native_ad_layout_1, null, false) as IkmWidgetAdLayout
        adView.e = R.layout.shimmer_native_small_2
        val calls = mutableListOf<String>()
        adView.h("dailydetail_bottom", "dailydetail_bottom", counting(calls))
        awaitOutcome(calls)
        assertEquals(listOf("fail"), calls)
    }
}
