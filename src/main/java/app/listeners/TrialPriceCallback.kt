/*
 * Receives product details from a billing query and writes the formatted price of the first
 * pricing phase into the shared priceHolder. It then shows that price on Premiumactivity, where
 * displayMode 3 fills the trial price text and modes 1 and 2 fill the main price text.
 */
package app.listeners

import com.meltato.android.sdk.billing.dto.SdkProductDetails
import kotlin.jvm.internal.Ref
import v3.BillingCallback
import weatherforecast.radar.widget.Premiumactivity

class TrialPriceCallback(
    private val priceHolder: Ref.ObjectRef<String>,
    private val displayMode: Int,
    private val activity: Premiumactivity
) : BillingCallback {

    override fun onSuccess(data: Any?) {
                            // A null result, or details with no responseData, returns before
                            // priceHolder is changed.
                            val details = data as SdkProductDetails?
                            if (details?.responseData == null) {
                                return
                            }
                            val price = details.subscriptionPricingPhaseList
                                ?.pricingPhaseList
                                ?.firstOrNull()
                                ?.formattedPrice

                            priceHolder.element = price.toString()

                            // Mode 0, and any value outside 1 to 3, stores the price but leaves
                            // every view unchanged.
                            when (displayMode) {
                                3 -> { activity.binding.trialPriceText?.text = priceHolder.element.toString() }
                                1 -> { activity.binding.mainPriceText?.text = priceHolder.element.toString() }
                                2 -> { activity.binding.mainPriceText?.text = priceHolder.element.toString() }
                            }
    }

    override fun onError(msg: String?) {}

}
