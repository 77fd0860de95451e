/*
 * Handles the premium screen's privacy link, a direct-buy button and the two plan cards. Option 0
 * opens the privacy policy, and option 1 buys the second product of the configured screen type.
 * Option 2 and any other value select a plan. They store a product id in selectedProductId and
 * mark one card as chosen. PremiumItemClickListener's option 3 later reads selectedProductId and
 * buys that product.
 */
package app.listeners

import android.view.View
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.R
import app.screens.openPrivacyPolicy

class PremiumPlanSelectListener(
    private val activity: Premiumactivity,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (option) {
            0 -> openPrivacyPolicy(activity)
            1 -> {
                activity.iapConfig?.typeIapScreen?.let {
                    val typeIap = it.toInt()
                    if (typeIap in 1..4 && activity.iapConfig?.iapScreenTypes?.size!! <= 4) {
                        // typeIapScreen is 1-based, so a value of 3 reads iapScreenTypes at index
                        // 2.
                        activity.iapConfig?.iapScreenTypes?.get(typeIap - 1)?.secondProductId?.let { productId ->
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
                    if (typeIap in 1..4) {
                        // Type 4 passes the range check but matches no branch. In that case
                        // selectedProductId keeps its earlier value, while the cards are still
                        // restyled.
                        when (typeIap) {
                            // For the first card, type 1 maps to the second product, and types 2
                            // and 3 map to the third product.
                            1 -> {
                                activity.iapConfig?.iapScreenTypes?.get(typeIap - 1)?.secondProductId?.let { productId ->
                                    activity.selectedProductId = productId
                                }
                            }
                            2 -> {
                                activity.iapConfig?.iapScreenTypes?.get(typeIap - 1)?.thirdProductId?.let { productId ->
                                    activity.selectedProductId = productId
                                }
                            }
                            3 -> {
                                activity.iapConfig?.iapScreenTypes?.get(typeIap - 1)?.thirdProductId?.let { productId ->
                                    activity.selectedProductId = productId
                                }
                            }
                        }
                        // The chosen card gets the critical-color stroke and a checked box, while
                        // the other card is reset, so only one plan appears selected.
                        activity.binding.firstPlanCard.strokeColor = activity.resources.getColor(R.color.criticalColor)
                        activity.binding.secondPlanCard.strokeColor = activity.resources.getColor(R.color.strokeColor)
                        activity.binding.firstPlanCheck.isChecked = true
                        activity.binding.secondPlanCheck.isChecked = false

                    }
                }
            }

            else -> {
                // Any option other than 0, 1 or 2 is treated as a tap on the second plan card.
                activity.iapConfig?.typeIapScreen?.let {
                    val typeIap = it.toInt()
                    if (typeIap in 1..4) {
                        when (typeIap) {
                            // For the second card the mapping shifts: type 1 uses the third
                            // product, and types 2 and 3 use the first product.
                            1 -> {
                                activity.iapConfig?.iapScreenTypes?.get(typeIap - 1)?.thirdProductId?.let { productId ->
                                    activity.selectedProductId = productId
                                }
                            }
                            2 -> {
                                activity.iapConfig?.iapScreenTypes?.get(typeIap - 1)?.firstProductId?.let { productId ->
                                    activity.selectedProductId = productId
                                }
                            }
                            3 -> {
                                activity.iapConfig?.iapScreenTypes?.get(typeIap - 1)?.firstProductId?.let { productId ->
                                    activity.selectedProductId = productId
                                }
                            }
                        }
                        // This mirrors the first-card styling: the second card is highlighted and
                        // checked, and the first card is reset.
                        activity.binding.secondPlanCard.strokeColor = activity.resources.getColor(R.color.criticalColor)
                        activity.binding.firstPlanCard.strokeColor = activity.resources.getColor(R.color.strokeColor)
                        activity.binding.secondPlanCheck.isChecked = true
                        activity.binding.firstPlanCheck.isChecked = false
                    }
                }
            }
        }
    }
}
