/*
 * Matches a user's billing records against cached purchases to build the list of packages to
 * restore. Each record whose end date parses and is not after the current time is checked. Every
 * in-app and subscription id is looked up in the billing client's caches and added when its order
 * id equals the record's.
 */
package com.google.sdk_bmik

import app.billing.BillingManager
import app.billing.BillingManager2 as BillingProcessor
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import com.meltato.android.sdk.model.dto.UserBillingDetail

import java.text.SimpleDateFormat
import java.util.Date

class PurchaseRestoreTask(
    private val billingDetails: List<UserBillingDetail>,
    private val restoredPackages: ArrayList<SdkIapPackageDto>,
    private val dateFormat: SimpleDateFormat,
    private val inAppIds: ArrayList<String>,
    private val subscriptionIds: ArrayList<String>,
    private val billingHelper: BillingManager
) {
    /**
     * Results are appended to the list passed in, which is also returned. Earlier contents are
     * kept, and an id matching several records is added once per record.
     */
    fun restorePurchases(): ArrayList<SdkIapPackageDto> {
        for (userDetail in billingDetails) {
            // A parse failure or any other exception skips only that record, and a null end date
            // also skips it.
            try {
                val endDate = dateFormat.parse(userDetail.endDate)
                if (endDate != null && !endDate.after(Date())) {
                    for (inAppId in inAppIds) {
                        // With no billing client or no cached purchase, the order id is null,
                        // which can match only a record whose orderId is null.
                        val purchaseText = billingHelper.billingClient?.let {
                            BillingProcessor.getPurchaseInfo(inAppId, it.inAppPurchaseCache)
                        }?.purchaseData?.orderId
                        if (purchaseText == userDetail.orderId) {
                            restoredPackages.add(SdkIapPackageDto(inAppId, "inapp"))
                        }
                    }
                    for (subId in subscriptionIds) {
                        val subPurchaseText = billingHelper.billingClient?.let {
                            BillingProcessor.getPurchaseInfo(subId, it.subscriptionPurchaseCache)
                        }?.purchaseData?.orderId
                        if (subPurchaseText == userDetail.orderId) {
                            restoredPackages.add(SdkIapPackageDto(subId, "subscription"))
                        }
                    }
                }
            } catch (e: Exception) {
                // ignore
            }
        }
        return restoredPackages
    }
}
