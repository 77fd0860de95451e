package com.google.sdk_bmik

/**
 * The outcome of consuming a purchase (missing from the tree; m_2, the billing client's consume
 * response, reports to it through BillingManager2): consumed, or failed with the SDK's error code.
 */
interface PurchaseConsumeListener {
    fun onConsumeSuccess()

    fun onConsumeFailure(errorCode: Int)
}
