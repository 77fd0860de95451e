package app.billing.callback

/**
 * Receives the result of a product details query: the details found (null when none), or the
 * error message.
 */
interface BillingCallback<in T> {
    fun onSuccess(data: T?)

    fun onError(message: String?)
}
