package app.billing.listener

/**
 * Told how a purchase flow for a product ended: already owned, bought, or failed with a code.
 */
interface BillingListener {
    fun onProductIsBilling(productId: String)

    fun onBillingSuccess(productId: String)

    fun onBillingFail(productId: String, errorCode: Int)
}
