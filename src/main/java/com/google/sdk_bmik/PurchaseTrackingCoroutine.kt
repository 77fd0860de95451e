/*
 * Reports a completed purchase to analytics, then queries product details for it through
 * BillingManager. A product counts as a subscription when its id appears in the app's configured
 * subscription ids. The purchase event and the product query each run in their own runCatching, so
 * a failure in the first does not stop the second.
 */
package com.google.sdk_bmik

import app.billing.BillingManager
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.meltato.android.sdk.model.dto.TrackingEventName
import ads.core.SdkApplication
import com.google.sdk_bmik.AnalyticsTracker
class PurchaseTrackingCoroutine(
    private val billing: BillingManager,
    private val purchaseInfo: PurchaseInfo?,
    private val productId: String
) {
    operator fun invoke() {
        val appContext = SdkApplication.instance
        // False when the application instance, its IAP config or the subscription id list is
        // missing.
        val isSubscription =
            appContext?.configIAPData()?.getSubscriptionIds()?.contains(productId) == true
        runCatching {
            val tokenPairs = mutableListOf<Pair<String, String>>()
            val purchaseToken = purchaseInfo?.purchaseData?.purchaseToken ?: ""
            val tokens: List<String> =
                if (purchaseToken.isBlank()) {
                    ArrayList()
                } else {
                    // If this call throws, the token list is empty and the event is still sent.
                    // Analytics keeps at most 100 characters of a value, so a longer token is
                    // sent in pieces of 100.
                    runCatching {
                        purchaseToken.chunked(100)
                    }.getOrNull() ?: ArrayList()
                }

            // Zero or one piece goes under the single key purchaseToken. With zero pieces, first()
            // throws and runCatching drops the pair, so no token key is sent.
            if (tokens.size <= 1) {
                runCatching {
                    tokenPairs.add(
                        Pair(
                            "purchaseToken",
                            tokens.first()
                        )
                    )
                }
            } else {
                // Several pieces get indexed keys: a 250-character token becomes purchaseToken_0
                // and purchaseToken_1 with 100 characters each and purchaseToken_2 with 50.
                tokens.forEachIndexed { index, token ->
                    runCatching {
                        tokenPairs.add(
                            Pair(
                                "purchaseToken_$index",
                                token
                            )
                        )
                    }
                }
            }
            // Missing purchase data falls back to an empty orderId and a purchase_time of 0.
            AnalyticsTracker.trackEvent(
                context = SdkApplication.instance?.applicationContext,
                eventName = TrackingEventName.PURCHASE_SDK_EVENT.value,
                params =
                    arrayOf(
                        Pair("product_id", productId),
                        Pair("orderId", purchaseInfo?.purchaseData?.orderId ?: ""),
                        Pair(
                            "purchase_time",
                            (purchaseInfo?.purchaseData?.purchaseTime?.time ?: 0L).toString()
                        ),
                        Pair(
                            "product_type",
                            if (isSubscription) "subscription" else "inapp"
                        ),
                        *tokenPairs.toTypedArray()
                    )
            )
        }
        runCatching {
            // Subscriptions go through querySkuDetails; other products query inapp product details
            // directly on billingClient, and that query is skipped when the client is null.
            if (isSubscription) {
                billing.querySkuDetails(
                    productId,
                    PurchaseTrackingCallback(productId, purchaseInfo)
                )
            } else {
                val callback = PurchaseTracker(productId, purchaseInfo)
                billing.billingClient?.queryProductDetails(
                    productId,
                    "inapp",
                    ProductDetailsCallback(callback)
                )
            }
        }
    }
}
