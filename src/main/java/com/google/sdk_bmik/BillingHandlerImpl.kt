/*
 * Reacts to billing events by refreshing or querying purchases on the billing manager and sending
 * analytics on the manager's coroutine scope. A purchase triggers a refresh plus two tracking
 * launches, while initialization, errors and restored history each end with queryPurchases(null,
 * true). Analytics calls run in launched coroutines, so the purchase query is issued without
 * waiting for them.
 */
package com.google.sdk_bmik

import ads.core.SdkApplication
import app.billing.BillingManager
import com.google.sdk_bmik.AppLogger.logDebugIfEnabled
import com.google.sdk_bmik.AppLogger.logErrorIfEnabled
import com.meltato.android.sdk.billing.SDKBillingHandler
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.google.sdk_bmik.BillingSaveCallback as BillingCallbackAdapter
import com.meltato.android.sdk.utils.IkmSdkUtils as IkmWidgetUtil
import kotlinx.coroutines.launch

internal class BillingHandlerImpl(
    private val billingManager: BillingManager,
) : SDKBillingHandler {
    override fun onProductPurchased(productId: String, info: PurchaseInfo?) {
        logDebugIfEnabled("BillingHelper:onProductPurchased,productId=$productId")
        billingManager.refreshPurchases(BillingCallbackAdapter(billingManager), false)
        // Adjust tracking and revenue tracking are separate launches, so neither waits for the
        // other and neither blocks this method.
        billingManager.scope.launch {
            AnalyticsTracker.trackAdjust(info, productId, AdNetworkConfig.adsAdjustInApPurchaseEvent)
        }
        billingManager.scope.launch {
            AnalyticsTracker.trackTrackingAndLogEventRevenue(info, productId)
        }
    }

    override fun onBillingInitialized() {
        billingManager.queryPurchases(null, true)
        // Any exception from the app's own billing handler is caught and dropped here, after
        // purchases have already been queried.
        runCatching {
            billingManager.billingHandler?.onBillingInitialized()
        }
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        logErrorIfEnabled("BillingHelper:onBillingError,errorCode=$errorCode,error=${error?.message}")
        billingManager.scope.launch {
            // The error code is stored as a text user property; for example, code 3 becomes "3".
            AnalyticsTracker.userProperty(
                SdkApplication.getAppContext(),
                AnalyticsParam.ANALYTICS_9028.value,
                errorCode.toString(),
            )
        }
        billingManager.queryPurchases(null, true)
    }

    override fun onPurchaseHistoryRestored() {
        logErrorIfEnabled("BillingHelper:onPurchaseHistoryRestored")
        billingManager.scope.launch {
            AnalyticsTracker.userProperty(
                SdkApplication.getAppContext(),
                AnalyticsParam.ANALYTICS_0189.value,
                IkmWidgetUtil.getTimeCurrent(),
            )
        }
        billingManager.queryPurchases(null, true)
    }

    /**
     * Save results are ignored.
     */
    override fun onBillingDataSave(isBillingSucceed: Boolean) {}
}
