/*
 * Maps billing results for the pro screen. Success stores the is_premium flag and closes the
 * screen, failure closes it without saving, and the in-progress notice is ignored.
 */
package weatherforecast.radar.widget

import app.billing.listener.BillingListener as BillingResultListener

class ProBillingResultListener(private val activity: ProActivity) : BillingResultListener {
    override fun onProductIsBilling(productID: String) {}
    override fun onBillingSuccess(productID: String) {
        AppPreferences.getInstance(activity).putBoolean2("is_premium", true)
        activity.finish()
    }

    override fun onBillingFail(productId: String, errorCode: Int) {
        activity.finish()
    }
}
