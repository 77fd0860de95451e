package v3

/** The product details callback (`app.billing.callback.BillingCallback`) for any result type. */
typealias BillingCallback = app.billing.callback.BillingCallback<Any?>
