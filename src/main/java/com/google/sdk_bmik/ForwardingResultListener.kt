package com.google.sdk_bmik

import app.billing.BillingManager2
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import kotlinx.coroutines.launch

/**
 * Wraps a DataLoadCallback for the billing manager. A non-null list is passed to the delegate on
 * the owner's coroutine scope, but only while the owner has a billing client; otherwise it is
 * dropped. A string result goes to owner.processResult together with the delegate.
 */
class ForwardingResultListener(private val delegate: DataLoadCallback?, private val owner: BillingManager2) : DataLoadCallback {
    override fun onListReceived(list: List<*>?) {
        if (list != null)
            delegate?.let { down ->
                if (owner.billingClient != null) {
                    owner.coroutineScope.launch {
                        down.onListReceived(list)
                    }
                }
            }
    }

    override fun onStringReceived(string: String) {
        owner.processResult(string, delegate)
    }
}
