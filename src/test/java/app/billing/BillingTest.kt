/*
 * Opens the premium screen under Robolectric, then asks BillingManager for a product's details and
 * starts a purchase while Play Billing cannot connect. Both results come back through callbacks
 * once the main looper has drained. The test then checks that the error path leaves the saved
 * premium flag false and the screen open.
 */
package app.billing

import android.os.Looper
import app.billing.callback.BillingCallback
import app.billing.listener.BillingListener
import com.meltato.android.sdk.billing.dto.SdkProductDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.Premiumactivity

/** Play Billing cannot connect under Robolectric: the premium screen's calls fail and the user stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class BillingTest {

    @Test
    fun queryAndPurchaseFailWhileBillingCannotConnect() {
        // A null instance makes the next getInstance build the preferences object anew.
        AppPreferences.instance = null // no paid state from an earlier test's preferences
        val premium = Robolectric.buildActivity(Premiumactivity::class.java).setup().get()
        // Runs what the screen posted during setup before the billing calls below.
        shadowOf(Looper.getMainLooper()).idle()
        val failures = mutableListOf<String>()
        BillingManager.instance.querySkuDetails("weekly_premium", object : BillingCallback<SdkProductDetails> {
            override fun onSuccess(data: SdkProductDetails?) { failures += "found" }
            override fun onError(message: String?) { failures += "query" }
        })
        BillingManager.instance.launchPurchaseFlow(premium, "weekly_premium", object : BillingListener {
            override fun onProductIsBilling(productID: String) {}
            override fun onBillingSuccess(productID: String) { failures += "paid" }
            override fun onBillingFail(productId: String, errorCode: Int) { failures += "purchase $errorCode" }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The two callbacks can arrive in either order, so the list is sorted before it is
        // compared; the purchase failure reports error code 401.
        assertEquals(listOf("purchase 401", "query"), failures.sorted())
        // A failed purchase must neither mark the user as premium nor close the screen.
        assertFalse(AppPreferences.getInstance(premium).getBoolean("is_premium"))
        assertFalse(premium.isFinishing)
    }
}
