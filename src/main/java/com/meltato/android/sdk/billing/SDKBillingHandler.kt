package com.meltato.android.sdk.billing

import com.meltato.android.sdk.billing.dto.PurchaseInfo

/**
 * The app's hooks into the SDK's billing: connection ready, a product bought, purchases restored,
 * a billing error, and whether the purchase data was saved.
 */
interface SDKBillingHandler {
    fun onBillingInitialized()

    fun onProductPurchased(productId: String, purchaseInfo: PurchaseInfo?)

    fun onPurchaseHistoryRestored()

    fun onBillingError(errorCode: Int, error: Throwable?)

    fun onBillingDataSave(isBillingSucceed: Boolean) {}
}
