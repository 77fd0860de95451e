package com.google.sdk_bmik

import app.billing.BillingManager
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * IapPurchaseSyncCoroutine's query: the products Play Billing holds as bought, in-app ones into
 * [inAppPackages] and subscriptions into [subPackages], all of them into [purchasePackages]. With
 * [forceRefresh] the purchases are asked of Play first. A client that is not connected (as under
 * Robolectric, where the user is unpaid) marks both queries failed and finds nothing.
 */
internal suspend fun queryIapPackages(
    forceRefresh: Boolean,
    inAppPackages: ArrayList<SdkIapPackageDto>,
    subPackages: ArrayList<SdkIapPackageDto>,
    purchaseHistoryFailed: Ref.BooleanRef,
    billingManager: BillingManager,
    purchasePackages: ArrayList<SdkIapPackageDto>,
    purchasePackageQueryFailed: Ref.BooleanRef,
) {
    val client = billingManager.billingClient
    if (client == null || !client.isReady()) {
        purchaseHistoryFailed.element = true
        purchasePackageQueryFailed.element = true
        return
    }
    if (forceRefresh) {
        val loaded = suspendCancellableCoroutine { cont ->
            client.queryPurchasesAsync(object : AdsCounterCallback {
                override fun onCancelled() = cont.resume(true)
                override fun onFailed(i: Int) = cont.resume(false)
            })
        }
        if (!loaded) purchasePackageQueryFailed.element = true
    }
    client.inAppPurchaseCache.products.mapTo(inAppPackages) { SdkIapPackageDto(it, "inapp") }
    client.subscriptionPurchaseCache.products.mapTo(subPackages) { SdkIapPackageDto(it, "subscription") }
    purchasePackages.addAll(inAppPackages)
    purchasePackages.addAll(subPackages)
}
