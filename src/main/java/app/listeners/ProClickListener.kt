/*
 * Handles a tap on the pro screen: action 0 opens the privacy policy, and any other action starts
 * the purchase flow for one fixed product through the BillingManager instance, with results going
 * to a new ProBillingResultListener.
 */
package app.listeners

import android.os.SystemClock
import android.view.View
import weatherforecast.radar.widget.ProActivity
import weatherforecast.radar.widget.ProBillingResultListener
import app.billing.BillingManager
import app.screens.openPrivacyPolicy
import app.screens.lastUpdateMillis

class ProClickListener(
    private val proActivity: ProActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                openPrivacyPolicy(proActivity)
            }

            else -> {
                // Ignore repeated taps within 3 seconds
                if (SystemClock.elapsedRealtime() - lastUpdateMillis < 3000) {
                    return
                }
                // The timestamp is stored before the purchase is launched, so a tap at 10000 ms
                // blocks further taps until 13000 ms. elapsedRealtime counts from boot and is not
                // changed by clock adjustments.
                lastUpdateMillis = SystemClock.elapsedRealtime()

                val productId = "year_premium_trial_3_day"

                BillingManager.holder.getInstance().launchPurchaseFlow(
                    proActivity,
                    productId,
                    ProBillingResultListener(proActivity)
                )
            }
        }
    }
}
