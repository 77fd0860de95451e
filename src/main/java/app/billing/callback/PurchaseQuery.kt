package app.billing.callback

/**
 * Told whether a purchase refresh found the user's purchases.
 */
interface PurchaseQuery {
    fun onBillingSuccess()

    fun onBillingFail()
}
