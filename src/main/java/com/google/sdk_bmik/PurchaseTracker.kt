/*
 * Billing callback for the product details of a purchase. It logs the price and, inside the
 * guarded block, sends it as an in-app revenue event with the product id, order id, purchase time
 * and currency. onError ignores errors.
 */
package com.google.sdk_bmik

import app.billing.callback.BillingCallback
import com.google.sdk_bmik.AppLogger.logDebugIfEnabled
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.meltato.android.sdk.billing.dto.SdkProductDetails

class PurchaseTracker(
    val productId: String,
    val purchaseInfo: PurchaseInfo?
) : BillingCallback<SdkProductDetails> {
    override fun onSuccess(sdkProductDetails: SdkProductDetails?) {
        trackPurchase(sdkProductDetails)
    }

    override fun onError(error: String?) {
    }

    fun trackPurchase(sdkProductDetails: SdkProductDetails?) {
        // Missing details or a null priceLong give 0.0.
        val price = sdkProductDetails?.priceLong?.toDouble() ?: 0.0
        logDebugIfEnabled("BillingHelper: trackingAdjustInAppPurchase rv:$price")
        // No in-app revenue token is set, so this block never runs
        if (!"".isBlank()) {
            val pId = productId
            // Missing purchase info gives an empty order id and a purchase time of 0, so the
            // timestamp string is "0".
            val oId = purchaseInfo?.purchaseData?.orderId.orEmpty()
            val pTime = purchaseInfo?.purchaseData?.purchaseTime?.time
                ?: 0L
            val timestamp = pTime.toString()
            val currency = sdkProductDetails?.currency.orEmpty()
            if (!"".isBlank()) {
                // Any Throwable raised while building or sending the event is caught here, so it
                // does not leave the callback.
                try {
                    val params: HashMap<String, String> = HashMap()
                    params["product_id"] = pId
                    params["order_id"] = oId
                    params["purchase_timestampt"] = timestamp
                    params["product_type"] = "inapp"
                    AnalyticsTracker.trackAdjustRevenue(
                        "",
                        price,
                        currency,
                        params
                    )

                } catch (th: Throwable) {
                }
            }
        }
    }
}
