/*
 * Callback for a purchase attempt: a failure is reported to listener with productId, and
 * cancellation starts the in-app purchase flow for productId.
 */
package com.google.sdk_bmik

import android.app.Activity
import app.billing.BillingManager
import app.billing.listener.BillingListener

class IapPurchaseTask(
    val billingManager: BillingManager,
    val activity: Activity,
    val productId: String,
    val listener: BillingListener?
) : AdsCounterCallback {

    override fun onFailed(errorCode: Int) {
        listener?.onBillingFail(productId, errorCode)
    }

    override fun onCancelled() {
        billingManager.billingProcessor?.purchase(activity, productId, "inapp", listener)
    }
}
