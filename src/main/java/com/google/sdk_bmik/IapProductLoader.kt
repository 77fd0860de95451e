/*
 * Gathers subscription and in-app product ids from the IAP config, SDK string lists and
 * other-config JSON, keeps those the billing client accepts, and adds them as packages. Results
 * reach the caller only through the lists and the two Ref flags it passes in. Subscriptions are
 * handled before in-app ids. The returned Result reflects only the in-app step, so a subscription
 * failure never shows in it.
 */
package com.google.sdk_bmik

import app.billing.BillingManager
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import ads.core.CoreController
import ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class IapProductLoader(
    private val enabled: Boolean,
    private val subscriptionIds: ArrayList<String>,
    private val inAppIds: ArrayList<String>,
    private val hasSubscriptions: Ref.BooleanRef,
    private val billingWrapper: BillingManager,
    private val packages: ArrayList<SdkIapPackageDto>,
    private val hasInApps: Ref.BooleanRef,
    ) {

    suspend fun load(): Result<Unit> {
        if (enabled) {
            // Checks the remote config five times, waiting 2 s after each check that finds it empty
            repeat(5) {
                // The loop never ends early: a filled config just skips the delay, so the wait
                // lasts at most 10 s.
                if (CoreController.instanceHolder.getInstance().remoteConfigData.isEmpty()) {
                    delay(2000L)
                }
            }
        }

        val subIdsFromConfig = SdkApplication.holder.configProvider()?.configIAPData()?.subscriptionIds() ?: listOf()
        subscriptionIds.addAll(subIdsFromConfig)
        // Any failure in this block is swallowed; hasSubscriptions then keeps its earlier value,
        // and packages may hold no subscriptions.
        runCatching {
            subscriptionIds.addAll(IkmSdkUtils.getStringList("sdk_other_product_id_sub"))
            runCatching {
                // A missing other_sub_id key gives an empty string, which Gson parses to null, so
                // nothing is added.
                val extra = Gson().fromJson(
                    CoreController.instanceHolder.getInstance().mOtherConfig["other_sub_id"]?.toString() ?: "",
                    List::class.java
                ) as List<String>?
                extra?.let { subscriptionIds.addAll(it) }
            }
            // toSet removes duplicates, so an id found in both the config and the string list
            // becomes one package; with no billing client, every id is dropped.
            val validSubIds = subscriptionIds
                .toSet()
                .filter { id -> billingWrapper.billingClient?.isValidSubscriptionId(id) ?: false }
            validSubIds.forEach { packages.add(SdkIapPackageDto(it, "subscription")) }
            hasSubscriptions.element = validSubIds.isNotEmpty()
        }
        val productIdsFromConfig = SdkApplication.holder.configProvider()?.configIAPData()?.inAppIds() ?: arrayListOf()
        inAppIds.addAll(productIdsFromConfig)
        return runCatching {
            inAppIds.addAll(IkmSdkUtils.getStringList("sdk_other_product_id_in_app"))
            runCatching {
                val extra = Gson().fromJson(
                    CoreController.instanceHolder.getInstance().mOtherConfig["other_pur_id"]?.toString() ?: "",
                    List::class.java
                ) as List<String>?
                extra?.let { inAppIds.addAll(it) }
            }
            val validPurIds = inAppIds
                .toSet()
                .filter { id -> billingWrapper.billingClient?.isValidInAppId(id) ?: false }
            validPurIds.forEach { packages.add(SdkIapPackageDto(it, "inapp")) }
            hasInApps.element = validPurIds.isNotEmpty()
        }
    }
}
