package weatherforecast.radar.widget

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import app.billing.BillingManager
import app.screens.IapProduct
import app.screens.InAppConfig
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
import java.time.Duration

/** Premium purchase (unpaid billing, then paid by the tests) and the no-network dialog. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        WeatherDataTest.server
        AppPreferences.instance = null
    }

    private fun openPremium(): Premiumactivity =
        Robolectric.buildActivity(Premiumactivity::class.java, Intent(context, Premiumactivity::class.java)).setup().get()

    @Test
    fun buyingFailsUnpaidAndAPurchaseSetsPremium() {
        val activity = openPremium()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        activity.iapConfig = InAppConfig(listOf(IapProduct(), IapProduct(subscriptionProductId = "weekly")), "2")
        activity.binding.clOneWeek!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(AppPreferences.getInstance(context).getBoolean("is_premium"))

        // Paid, by the tests alone: the app's own listener is handed the purchase.
        BillingManager.instance.billingHandler!!.onProductPurchased("weekly", null)
        assertTrue(AppPreferences.getInstance(context).getBoolean("is_premium"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun losingTheNetworkShowsTheDialogOnTheOpenScreen() {
        Robolectric.buildActivity(SplashActivity::class.java, Intent(context, SplashActivity::class.java)).setup()
        val activity = openPremium()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(context.getString(R.string.no_internet_title), shadowOf(dialog).title)
        assertEquals(activity, (context as MainApplication).currentActivity)
    }
}
