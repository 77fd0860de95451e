/*
 * Passes the first list item to the billing callback as SdkProductDetails, or null for a null or
 * empty list. Error strings go to onError.
 */
package com.google.sdk_bmik

import billing.BillingCallback
import com.meltato.android.sdk.billing.dto.SdkProductDetails

class ProductDetailsCallback(private val callback: BillingCallback?) : DataLoadCallback {
    override fun onListReceived(list: List<*>?) {
        callback?.onSuccess(if (list != null) list.firstOrNull() as SdkProductDetails? else null)
    }

    override fun onStringReceived(error: String) {
        callback?.onError(error)
    }
}
