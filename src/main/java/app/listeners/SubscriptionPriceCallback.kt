/*
 * Receives product details from a billing query and shows the formatted price of the first pricing
 * phase on the Premiumactivity screen. The price is written into the caller's shared priceHolder,
 * so the caller can still read it after the callback. displayMode chooses the target view: 3 fills
 * the renewal sentence, 0 the main price, and 1 or 2 the plan price, which also records planName
 * as the selected product.
 */
package app.listeners

import com.meltato.android.sdk.billing.dto.SdkProductDetails
import kotlin.jvm.internal.Ref
import v3.BillingCallback
import weatherforecast.radar.widget.Premiumactivity

class SubscriptionPriceCallback(
    private val priceHolder: Ref.ObjectRef<String>,
    private val displayMode: Int,
    private val activity: Premiumactivity,
    private val planName: String
) : BillingCallback {

    override fun onSuccess(data: Any?) {
                            // The cast accepts null, but a non-null object of another type makes
                            // it throw ClassCastException.
                            val details = data as SdkProductDetails?
                            if (details?.responseData == null) {
                                return
                            }
                            // Only the first phase is read, and an empty list gives a null price
                            // through firstOrNull.
                            val price = details.subscriptionPricingPhaseList
                                ?.pricingPhaseList
                                ?.firstOrNull()
                                ?.formattedPrice

                            priceHolder.element = price.toString()

                            // Any displayMode other than 0 to 3 stores the price but updates no
                            // view.
                            when (displayMode) {
                                3 -> {
                                    activity.binding.trialRenewText?.text =
                                        "then ${priceHolder.element}/ year,auto-renewable."
                                }
                                0 -> {
                                    activity.binding.mainPriceText?.text = priceHolder.element.toString()
                                }
                                1 -> {
                                    activity.selectedProductId = planName
                                    activity.binding.planPriceText?.text = priceHolder.element.toString()
                                }
                                2 -> {
                                    activity.selectedProductId = planName
                                    activity.binding.planPriceText?.text = priceHolder.element.toString()
                                }
                            }
    }

    /**
     * Errors are ignored, so the views keep their earlier text.
     */
    override fun onError(msg: String?) {}

}
