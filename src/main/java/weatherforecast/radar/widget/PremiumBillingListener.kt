/*
 * Reacts to billing events for the premium screen. A completed purchase of any product sets the
 * is_premium flag and closes the screen, and a billing error only shows a toast. Initialization
 * and history restore are ignored.
 */
package weatherforecast.radar.widget

import android.widget.Toast
import com.meltato.android.sdk.billing.SDKBillingHandler
import com.meltato.android.sdk.billing.dto.PurchaseInfo

class PremiumBillingListener(private val activity: Premiumactivity) : SDKBillingHandler {

    override fun onBillingInitialized() {

    }

    override fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?) {
        AppPreferences.getInstance(activity).putBoolean2("is_premium", true)
        activity.finish()
    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        Toast.makeText(activity, "onBillingError", Toast.LENGTH_SHORT).show()
    }
}
