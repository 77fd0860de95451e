/*
 * Passes billing callbacks through to delegate, except that a successful billing goes to
 * purchaseHandler's billingHandler, together with a BillingPurchaseHandler for the same product id
 * and delegate.
 */
package com.google.sdk_bmik

import app.billing.BillingManager
import app.billing.listener.BillingListener

class BillingListenerWrapper(
    val delegate: BillingListener?,
    val purchaseHandler: BillingManager
) : BillingListener {
    override fun onBillingFail(productId: String, code: Int) {
        delegate?.onBillingFail(productId, code)
    }

    override fun onBillingSuccess(productId: String) {
        purchaseHandler.billingHandler?.handlePurchase(productId, BillingPurchaseHandler(productId, delegate))
    }

    override fun onProductIsBilling(productId: String) {
        delegate?.onProductIsBilling(productId)
    }
}
