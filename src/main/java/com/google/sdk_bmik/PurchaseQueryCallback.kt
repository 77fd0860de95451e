package com.google.sdk_bmik

import app.billing.BillingManager
import weatherforecast.radar.widget.MainActivity

/**
 * BillingManager.queryPurchases: once Play's purchases are in the caches, the SDK's purchase
 * packages (and with them the remove-ads state) are synced from them.
 */
class PurchaseQueryCallback(
    private val manager: BillingManager,
    private val onPurchaseQueryListener: MainActivity.BillingHandler?,
    private val forceQuery: Boolean,
) : AdsCounterCallback {
    override fun onCancelled() {
        manager.refreshPurchases(null, forceQuery)
    }

    override fun onFailed(i: Int) {
        AppLogger.logDebugIfEnabled("Billing queryPurchases failed, code=$i")
    }
}
