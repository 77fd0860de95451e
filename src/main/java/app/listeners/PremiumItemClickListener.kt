/*
 * Routes taps on the premium screen by option. Option 0 opens the privacy policy. Options 1 and 2
 * buy the third or the first product of the configured IAP screen type. Option 3 buys the plan
 * already chosen, and any other value closes the screen.
 */
package app.listeners

import android.view.View
import weatherforecast.radar.widget.Premiumactivity
import app.screens.openPrivacyPolicy

class PremiumItemClickListener(
    private val activity: Premiumactivity,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (option) {
            0 -> openPrivacyPolicy(activity)
            1 -> {
                // typeIapScreen is a 1-based index into iapScreenTypes, so a value of 2 reads
                // element 1. When typeIapScreen is null, the tap does nothing.
                activity.iapConfig?.typeIapScreen?.let {
                    val typeIap = it.toInt()
                    // A type outside 1 to 4, or a type list with more than four entries, closes
                    // the screen instead of buying.
                    if (typeIap in 1..4 && activity.iapConfig?.iapScreenTypes?.size!! <= 4) {
                        // getOrNull yields null when the list is shorter than the type, so no
                        // purchase starts in that case.
                        activity.iapConfig?.iapScreenTypes?.getOrNull(typeIap - 1)?.thirdProductId?.let { productId ->
                            activity.launchPurchase(productId)
                        }
                    } else {
                        activity.finish()
                    }
                }
            }

            2 -> {
                activity.iapConfig?.typeIapScreen?.let {
                    val typeIap = it.toInt()
                    if (typeIap in 1..4 && activity.iapConfig?.iapScreenTypes?.size!! <= 4) {
                        // This follows the same rule as option 1 but buys the first product of the
                        // type.
                        activity.iapConfig?.iapScreenTypes?.getOrNull(typeIap - 1)?.firstProductId?.let { productId ->
                            activity.launchPurchase(productId)
                        }
                    } else {
                        activity.finish()
                    }
                }
            }

            3 -> {
                // An empty id means no plan card has been selected yet, so the tap is ignored.
                if (activity.selectedProductId != "") {
                    activity.launchPurchase(activity.selectedProductId)
                }
            }

            else -> {
                activity.finish()
            }
        }
    }
}
