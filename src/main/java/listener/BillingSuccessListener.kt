package listener

/** Told that a product was bought (the success half of a purchase flow, keyed by product id). */
fun interface BillingSuccessListener {
    fun onBillingSuccess(productId: String)
}
