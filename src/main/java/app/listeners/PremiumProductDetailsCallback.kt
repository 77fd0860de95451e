/*
 * Receives billing product details and writes the first pricing phase's formatted price into a
 * reference shared with the caller. When type is 0 or 3, it also shows that price in both price
 * text views.
 */
package app.listeners

import com.meltato.android.sdk.billing.dto.SdkProductDetails
import kotlin.jvm.internal.Ref
import v3.BillingCallback
import weatherforecast.radar.widget.Premiumactivity

class PremiumProductDetailsCallback(
    private val result: Ref.ObjectRef<String>,
    private val type: Int,
    private val activity: Premiumactivity
) : BillingCallback {
    override fun onSuccess(data: Any?) {
        // The cast accepts null. A null result or a missing responseData skips every update below.
        data as SdkProductDetails?
        if (data?.responseData != null) {
            val pricingPhases = data.subscriptionPricingPhaseList

            // Writing through the Ref.ObjectRef lets the code that created the ref read the price
            // after this callback has run.
            result.element =
                pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice.toString()

            if (type == 3 || type == 0) {
                activity.binding.firstPriceText?.text =
                    pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice.toString()
                activity.binding.secondPriceText?.text =
                    pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice.toString()
            }
        }
    }

    override fun onError(message: String?) {

    }
}
