/*
 * Syncs in-app purchases. queryIapPackages fills the local lists and failure flags on a background
 * dispatcher, then BillingManager.queryUserBilling adds more packages. Found packages are merged
 * into the stored cache and set an analytics user property. The result is reported through
 * billingCallback, and the cache is wiped only in the fail case.
 */
package com.google.sdk_bmik

import app.billing.BillingManager
import app.billing.callback.PurchaseQuery as BillingCallback
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ads.core.SdkApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class IapPurchaseSyncCoroutine(
    val billingManager: BillingManager,
    val billingCallback: BillingCallback?,
    val forceRefresh: Boolean,
) {
    suspend fun sync() {
        val purchaseHistoryFailed = Ref.BooleanRef()
        val purchasePackageQueryFailed = Ref.BooleanRef()
        val purchasePackages = ArrayList<SdkIapPackageDto>()
        val subPackages = ArrayList<SdkIapPackageDto>()
        val cachedPurchasePackages = ArrayList<SdkIapPackageDto>()

        // The query runs on Dispatchers.Default and must finish before queryUserBilling reads
        // cachedPurchasePackages and subPackages.
        withContext(Dispatchers.Default) {
            queryIapPackages(
                forceRefresh,
                cachedPurchasePackages,
                subPackages,
                purchaseHistoryFailed,
                billingManager,
                purchasePackages,
                purchasePackageQueryFailed
            )
        }

        purchasePackages.addAll(
            BillingManager.queryUserBilling(
                billingManager,
                cachedPurchasePackages,
                subPackages
            )
        )

        // The snapshot is taken before persisting, so the decision below uses exactly the packages
        // gathered here.
        val iapPackages = purchasePackages.toList()
        if (purchasePackages.isNotEmpty()) {
            persistPurchasePackages(purchasePackages)
        }
        // Success is reported when either failure flag is set or packages were found. The fail
        // path, with no flag set and an empty list, is the only one that clears the cache.
        if (purchaseHistoryFailed.element ||
            purchasePackageQueryFailed.element ||
            iapPackages.isNotEmpty()
        ) {
            billingCallback?.onBillingSuccess()
        } else {
            resetPurchaseCache()
            billingCallback?.onBillingFail()
        }
    }

    /**
     * Every stage is wrapped in runCatching, so a storage, JSON or analytics error aborts only
     * that stage and never reaches sync.
     */
    private fun persistPurchasePackages(list: List<SdkIapPackageDto>) {
        runCatching {
            if (SdkPreferences.instance == null) {
                SdkPreferences.instance = SdkPreferences()
            }
            val g = Gson()
            var cachedIap: ArrayList<SdkIapPackageDto> = ArrayList()
            // If reading or parsing the stored JSON throws, cachedIap stays an empty list.
            runCatching {
                cachedIap = g.fromJson(
                    SdkPreferences.getString("sdk_iap_package", ""),
                    object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
                )
            }

            val packageDtos = ArrayList<SdkIapPackageDto>()
            runCatching {
                var i = 0
                while (i < list.size) {
                    // Membership uses SdkIapPackageDto equality, so packages already cached are
                    // skipped.
                    if (!cachedIap.contains(list[i])) {
                        packageDtos.add(list[i])
                    }
                    i++
                }
                // The new packages come first, then the cached ones. For example, found [A, B]
                // with cache [B] gives [A, B]. Storage and the in-memory cache are written only
                // when something is new.
                if (packageDtos.isNotEmpty()) {
                    packageDtos.addAll(cachedIap)
                    val json = g.toJson(packageDtos)
                    SdkPreferences.saveString("sdk_iap_package", json)
                    AdsPreferences.iapCache = Pair(System.currentTimeMillis(), packageDtos)
                }
            }

            if (packageDtos.isNotEmpty()) {
                runCatching {
                    // First cached package whose product id removes ads, if any.
                    var packageDto: SdkIapPackageDto? = null
                    // The loop scans cachedIap, the previously stored list, not the merged one.
                    val iterator: Iterator<SdkIapPackageDto> = cachedIap.iterator()
                    while (true) {
                        if (!iterator.hasNext()) {
                            packageDto = null
                            break
                        }
                        val current = iterator.next()
                        // packageDto is set before the checks, so a missing config or product-id
                        // list moves to the next item. Running out of items resets it to null.
                        packageDto = current

                        val cfg = SdkApplication.getInstance()
                            ?.configIAPData() ?: continue
                        val productIds = cfg
                            .iapProductIds() ?: continue
                        // Extra product ids from "sdk_other_product_id_will_remove_ads" are added
                        // to the configured ones before matching.
                        productIds.addAll(IkmSdkUtils.getStringList("sdk_other_product_id_will_remove_ads"))
                        if (productIds.contains(current.productId)) {
                            break
                        }
                    }
                    // A match gives "remove_ads". A non-empty cache without a match gives
                    // "premium", and an empty cache gives "normal".
                    val userProperty = when {
                        packageDto != null -> "remove_ads"
                        cachedIap.isNotEmpty() -> "premium"
                        else -> "normal"
                    }

                    val context = SdkApplication.getAppContext()
                    if (context != null) {
                        FirebaseAnalytics.getInstance(context)
                            .setUserProperty("user_property_type", userProperty)
                    }
                }
            }
        }
    }

    /**
     * Clears the in-memory cache with timestamp 0, removes the stored package and sets the
     * property to "normal". Separate runCatching blocks keep one failure from skipping the others.
     */
    private fun resetPurchaseCache() {
        AdsPreferences.iapCache = Pair(
            0L, ArrayList()
        )
        runCatching {
            if (SdkPreferences.instance == null) {
                SdkPreferences.instance = SdkPreferences()
            }
            SdkPreferences.removeIapPackage()
        }

        runCatching {
            val context = SdkApplication.getAppContext()
            if (context != null) {
                FirebaseAnalytics.getInstance(context)
                    .setUserProperty("user_property_type", "normal")
            }
        }
    }
}
