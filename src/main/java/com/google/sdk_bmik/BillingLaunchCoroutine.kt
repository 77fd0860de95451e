/*
 * Starts a Google Play billing flow for the first product in productDetails and runs as a suspend
 * function on a given coroutine scope. It builds the flow parameters with that product's first
 * subscription offer token. When Play answers with code 7, it asks billingManager to refresh
 * purchases for the product, with the result going to listener.
 */
package com.google.sdk_bmik

import android.app.Activity
import app.billing.BillingManager2
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import app.billing.listener.BillingListener

class BillingLaunchCoroutine(
    val productDetails: List<ProductDetails>,
    val billingManager: BillingManager2,
    val activity: Activity,
    val listener: BillingListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // first() throws on an empty list, so at least one product must be passed.
        val productDetail = productDetails.first()
        val productId = productDetail.productId
        // A product without subscription offers gets an empty token rather than null.
        val offerToken = productDetail.subscriptionOfferDetails?.getOrNull(0)?.offerToken ?: ""
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetail)
                .setOfferToken(offerToken)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // With no billing client the response code is null, and the method ends without doing
        // anything more.
        val responseCode = billingManager.billingClient
            ?.launchBillingFlow(activity, billingFlowParams)
            ?.responseCode

        // 7: the item is already owned
        if (responseCode != null && responseCode == 7) {
            billingManager.refreshPurchases(
                productId,
                listener
            )
        }
    }
}
