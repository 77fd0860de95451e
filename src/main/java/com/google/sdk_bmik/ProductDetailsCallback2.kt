package com.google.sdk_bmik

import com.meltato.android.sdk.billing.dto.SdkProductDetails
import billing.BillingCallback

/**
 * Forwards the first received product details, or an error, to the billing callback.
 */
class ProductDetailsCallback2(
    private val callback: BillingCallback?
) : DataLoadCallback {
    override fun onListReceived(list: List<*>?) {
        // Only the first element is used, so a null or empty list gives onSuccess(null).
        callback?.onSuccess(list?.firstOrNull() as SdkProductDetails?)
    }

    override fun onStringReceived(error: String) {
        callback?.onError(error)
    }
}
