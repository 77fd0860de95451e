package billing

import com.android.billingclient.api.SkuDetails
import com.meltato.android.sdk.billing.dto.SdkProductDetails
import org.json.JSONObject

/**
 * A product details query's result as the older list of SkuDetails: the product found, or an
 * empty list when none came back or the query failed.
 */
interface SkuQueryListener : app.billing.callback.BillingCallback<SdkProductDetails> {
    fun onQueryUpdate(skuDetailsList: List<SkuDetails>)

    override fun onSuccess(data: SdkProductDetails?) {
        val details = data?.responseData
        if (details == null) {
            onQueryUpdate(emptyList())
            return
        }
        val json = JSONObject()
            .put("productId", details.productId)
            .put("type", details.productType)
            .put("title", details.title)
            .put("description", details.description)
            .put("price_amount_micros", data.priceLong)
            .put("price_currency_code", data.currency)
        onQueryUpdate(listOf(SkuDetails(json.toString())))
    }

    override fun onError(message: String?) = onQueryUpdate(emptyList())
}
