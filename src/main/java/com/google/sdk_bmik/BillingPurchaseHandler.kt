package com.google.sdk_bmik

import app.billing.BillingManager
import app.billing.callback.PurchaseQuery
import app.billing.listener.BillingListener
import com.meltato.android.sdk.billing.SDKBillingHandler

/**
 * Tells a purchase flow's listener (BillingListenerWrapper's delegate) how the purchase sync after
 * a buy went.
 */
class BillingPurchaseHandler(
    private val productId: String,
    private val delegate: BillingListener?,
) : PurchaseQuery {
    override fun onBillingSuccess() {
        delegate?.onBillingSuccess(productId)
    }

    override fun onBillingFail() {
        // 101: the code the SDK's billing reports a failed purchase by (BillingFailCoroutine).
        delegate?.onBillingFail(productId, 101)
    }
}

/** After a buy the SDK syncs the purchases (forced), then tells [query]. */
fun SDKBillingHandler.handlePurchase(productId: String, query: PurchaseQuery) =
    BillingManager.getInstance().refreshPurchases(query, true)
