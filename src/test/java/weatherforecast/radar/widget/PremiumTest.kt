/*
 * Covers the premium screen and the no-network dialog. Remote config values are written straight
 * into Firebase's activated store before a screen reads them, and cleared after each test, so a
 * test without plans sees none. Billing stays unpaid, so a buy click reports a failure. A purchase
 * only happens when the test itself hands it to BillingManager's listener, which sets is_premium
 * and closes the screen. The first test walks the lifecycle by hand: main, then days, then
 * premium, then back, pausing and stopping each screen another one covers.
 */
package weatherforecast.radar.widget

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.billing.BillingManager
import app.screens.fetchWeatherData
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import weather.indices.WeatherDataTest
import weather.indices.WeatherRepository
import weatherforecast.radar.widget.days.DaysActivity
import java.time.Duration
import java.util.concurrent.Executors

/** Premium (plans from remote config, unpaid billing, then paid by the tests) and the no-network dialog. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Touching the companion starts the shared server and sets weather.server.
        WeatherDataTest.server
        AppPreferences.instance = null
        WeatherDatabase.instance = null
    }

    /** Firebase's store of activated remote config values, as a successful fetch leaves them. */
    private fun activated() = ConfigCacheClient.getInstance(Executors.newSingleThreadExecutor(), ConfigStorageClient.getInstance(
        context, "frc_${FirebaseApp.getInstance().options.applicationId}_firebase_activate.json"))

    /**
     * Without clearing, the plans written by one test would still be activated in the next.
     */
    @After
    fun clearRemoteConfig() { activated().clear() }

    /**
     * Works like idleUntil, but for 10 s, and each pass advances the looper clock by 100 ms.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * The main screen's drawer opens the days list, whose view-more card opens Premium with the
     * plans of remote config's remote_config_IAP; back on the main screen after paying, its new
     * weather asks for no native ad.
     */
    @Test
    fun premiumFromTheDailyListShowsTheConfiguredPlansFailsUnpaidAndAPurchaseHidesTheAds() {
        // Writes one lifetime in-app product, one weekly subscription and typeIAPScreen "2". For
        // this value the test expects cltPremiumMainMethod2 to be shown.
        val put = activated().put(ConfigContainer.newBuilder().replaceConfigsWith(mapOf("remote_config_IAP" to
            """{"IAPscreentype":[{"inAppProductId":"lifetime"},{"subscriptionProductId":"weekly"}],"typeIAPScreen":"2"}""")).build())
        // put returns a task that completes on the executor's thread, so the test waits for it
        // before any screen reads the config.
        until { put.isComplete }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("main_screen_native1_afterhourly", main.get().binding!!.content.adBanner3.g)
        main.get().binding!!.header.item3.performClick()
        // header.item3 started DaysActivity, whose intent is popped here and built.
        val days = Robolectric.buildActivity(DaysActivity::class.java, shadowOf(context).nextStartedActivity).setup()
        // Paused and stopped as an activity covered by another would be.
        main.pause().stop()
        days.get().binding!!.cardView.performClick()
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Premiumactivity::class.java.name, intent.component!!.className)
        days.pause()
        val activity = Robolectric.buildActivity(Premiumactivity::class.java, intent).setup().get()
        val binding = activity.binding
        // This text appears once the plans have been read.
        until { binding.hRemOne.text == context.getString(R.string.if_you_press_on_buy_now) }
        assertEquals(View.VISIBLE, binding.cltPremiumMainMethod2.visibility)
        // The weekly plan is shown and its radio button is preselected.
        assertEquals(context.getString(R.string.one_week), binding.hBuyForOnce.text)
        assertTrue(binding.rb7.isChecked)

        // Three seconds of looper time let the screen's delayed work run before the buy click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        binding.clOneDay.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Unpaid billing ends in the purchase_failed toast and leaves the premium flag unset.
        assertEquals(context.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(AppPreferences.getInstance(context).getBoolean("is_premium"))

        // Paid, by the tests alone: the app's own listener is handed the purchase.
        BillingManager.instance.billingHandler!!.onProductPurchased("weekly", null)
        assertTrue(AppPreferences.getInstance(context).getBoolean("is_premium"))
        // A successful purchase closes the premium screen.
        assertTrue(activity.isFinishing)
        // Returns through days to main, reversing the earlier lifecycle steps.
        days.resume().pause().stop()
        main.restart().resume()
        AppPreferences.getInstance(context).putString("lat", "52.52")
        AppPreferences.getInstance(context).putString("lon", "13.405")
        val repository = WeatherRepository(WeatherDatabase.getInstance(context).weatherDao())
        // A new fetch gives the main screen fresh weather to show as a paying user.
        runBlocking { fetchWeatherData(52.52, 13.405, repository, false, null, false, context).join() }
        // All three sections shown: with ads, the third one asks for the native ads.
        until { main.get().viewModel!!.forecastRequestCount.value!! >= 3 }
        // Once paid, adBanner1 is expected to hold an empty value.
        assertEquals("", main.get().binding!!.content.adBanner1.g)
    }

    /** Without a remote config value (offline, first start) the buy buttons shown buy nothing. */
    @Test
    fun withoutPlansTheBuyButtonsBuyNothing() {
        val activity = Robolectric.buildActivity(Premiumactivity::class.java, Intent(context, Premiumactivity::class.java)).setup().get()
        // Four seconds of looper time let the screen finish its setup with no config value
        // present.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // With no plans, the first layout is shown.
        assertEquals(View.VISIBLE, activity.binding.cltPremiumMainMethod.visibility)
        activity.binding.clThree.performClick()
        activity.binding.clOneWeek.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No toast appears and the screen does not finish, so the clicks started no purchase.
        assertEquals(null, ShadowToast.getLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun losingTheNetworkShowsTheDialogOnTheOpenScreen() {
        // The splash screen is created before the premium screen, as on an app start.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(context, SplashActivity::class.java)).setup()
        val activity = Robolectric.buildActivity(Premiumactivity::class.java, Intent(context, Premiumactivity::class.java)).setup().get()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network info and sending the connectivity broadcast report the loss.
        shadowOf(manager).setActiveNetworkInfo(null)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.no_internet_title), shadowOf(dialog).title)
        // The application tracks the premium screen as current, the screen the dialog was shown
        // on.
        assertEquals(activity, (context as MainApplication).currentActivity)
    }
}
