/*
 * Restores purchases on the Default dispatcher, then marks billing initialized; only a successful
 * restore saves the restored flag and tells the handler before initialization is reported.
 */
package com.google.sdk_bmik

import app.billing.BillingManager2 as IapBillingProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BillingInitializer(
    private val billing: IapBillingProcessor,
) {

    suspend fun initialize() {
        val restored = withContext(Dispatchers.Default) {
            billing.restorePurchases()
        }
        // Set whether or not the restore succeeded, and before any handler callback.
        billing.initialized = true
        if (restored) {
            billing.saveBoolean(billing.preferencesBaseKey + ".products.restored.v2_6", true)
            billing.billingHandler?.onPurchaseHistoryRestored()
        }
        billing.billingHandler?.onBillingInitialized()
    }
}
