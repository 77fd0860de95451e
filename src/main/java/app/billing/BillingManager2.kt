package app.billing

import android.app.Activity
import android.content.Context
import app.billing.listener.BillingListener
import com.applovin.exoplayer2.a.g_2
import com.applovin.impl.mediation.debugger.ui.a.i_2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.sdk_bmik.AdsCounterCallback
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.BillingConnectionListener
import com.google.sdk_bmik.BillingFailCoroutine
import com.google.sdk_bmik.BillingInitializer
import com.google.sdk_bmik.PurchaseConsumeListener
import com.google.sdk_bmik.DataLoadCallback
import com.google.sdk_bmik.ForwardingResultListener
import com.google.sdk_bmik.PreferencesStore
import com.google.sdk_bmik.PurchaseInfoCache
import com.google.sdk_bmik.PurchaseResultCallback
import com.google.sdk_bmik.retryBackoff
import com.meltato.android.sdk.billing.SDKBillingHandler
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.meltato.android.sdk.billing.dto.SdkProductDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import listener.BillingSuccessListener

/**
 * The SDK's billing processor over the Play Billing client (written from its callers;
 * also named IapBillingProcessor and BillingProcessor). It connects with retries, queries product
 * details and purchases, launches the purchase flow, keeps the purchases in two caches and reports
 * failures to the billing handler and the flow's listeners. Under Robolectric the client never
 * connects, so no purchase is found and the user stays unpaid.
 */
class BillingManager2(
    private val context: Context,
    @JvmField var billingHandler: SDKBillingHandler?,
) : PreferencesStore(context) {
    var billingClient: BillingClient? = null
    val client get() = billingClient

    /** The wait before the next connection retry; doubled by each retry, reset on connection. */
    var retryDelay = 2000L
    var initialized = false
    val isInitialized get() = initialized

    @JvmField
    val scope = CoroutineScope(
            Dispatchers.Main +
                    SupervisorJob(),
        )
    val coroutineScope get() = scope

    /** The purchase flows under way, by product id. */
    @JvmField
    val listeners: MutableMap<String, BillingSuccessListener> = HashMap()

    @JvmField
    val billingListeners: MutableMap<String, BillingListener> = HashMap()

    val inAppPurchaseCache = PurchaseInfoCache(context, ".products.cache.v2_6")
    val subscriptionPurchaseCache = PurchaseInfoCache(context, ".subscriptions.cache.v2_6")

    // Shared by every connection attempt, so failed setups are retried at most five times.
    private val retryCounter = Ref.IntRef()

    fun isReady() = billingClient?.isReady == true

    fun isConnected() = isReady()

    fun startConnect() = startConnection()

    /** Connects the first time; a later call retries after retryDelay. */
    fun startConnection() {
        if (billingClient == null) {
            retryConnect()
        } else if (!isReady()) {
            scope.launch {
                retryBackoff(this@BillingManager2)
            }
        }
    }

    fun retryConnect() {
        if (isReady()) return
        if (billingClient == null) {
            billingClient =
                BillingClient.newBuilder(context)
                    .setListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build()
        }
        runCatching {
            billingClient?.startConnection(BillingConnectionListener(this, retryCounter))
        }.onFailure {
            notifyError(toErrorCode(BillingResponseCode.SERVICE_DISCONNECTED), it)
        }
    }

    /** Loads the owned purchases into the caches, then tells the handler billing is ready. */
    fun refreshPurchases() {
        queryPurchasesAsync(object : AdsCounterCallback {
            override fun onCancelled() {
                scope.launch {
                    BillingInitializer(this@BillingManager2).initialize()
                }
            }

            override fun onFailed(i: Int) {
            }
        })
    }

    /** After Play answered "already owned": the product counts as bought once the purchases say so. */
    fun refreshPurchases(productId: String, listener: BillingListener?) {
        queryPurchasesAsync(object : AdsCounterCallback {
            override fun onCancelled() {
                billingListeners.remove(productId)
                listeners.remove(productId)
                if (isPurchased(productId)) {
                    listener?.onProductIsBilling(productId)
                } else {
                    listener?.onBillingFail(productId, toErrorCode(BillingResponseCode.ITEM_ALREADY_OWNED))
                }
            }

            override fun onFailed(i: Int) {
                billingListeners.remove(productId)
                listeners.remove(productId)
                listener?.onBillingFail(productId, i)
            }
        })
    }

    /** True when the cached purchases hold anything, which is then restored. */
    fun restorePurchases(): Boolean =
        isReady() && (inAppPurchaseCache.products.isNotEmpty() || subscriptionPurchaseCache.products.isNotEmpty())

    /** Loads the owned purchases into the caches again (the start's restore, once per install). */
    fun restorePurchases(callback: AdsCounterCallback?) = queryPurchasesAsync(callback)

    fun querySkuDetails(productId: String, productType: String, callback: DataLoadCallback?) =
        queryProductDetails(productId, productType, callback)

    /** The callback gets the products as SdkProductDetails, or the failure as a message. */
    fun queryProductDetails(productId: String, productType: String, callback: DataLoadCallback?) {
        val forward: DataLoadCallback = ForwardingResultListener(callback, this)
        val client = billingClient
        if (client == null || !isReady()) {
            forward.onStringReceived("Billing client is not ready")
            return
        }
        client.queryProductDetailsAsync(productDetailsParams(productId, productType)) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                forward.onListReceived(productDetailsList.map { SdkProductDetails(it) })
            } else {
                notifyError(toErrorCode(billingResult.responseCode), Exception(billingResult.debugMessage))
                forward.onStringReceived(billingResult.debugMessage)
            }
        }
    }

    /**
     * Replaces both caches with the owned in-app products and subscriptions. The callback's
     * onCancelled tells that both are loaded, onFailed gives the error code.
     */
    fun queryPurchasesAsync(callback: AdsCounterCallback?) {
        loadPurchasesByType(BillingClient.ProductType.INAPP, inAppPurchaseCache, object : AdsCounterCallback {
            override fun onCancelled() {
                loadPurchasesByType(BillingClient.ProductType.SUBS, subscriptionPurchaseCache, callback)
            }

            override fun onFailed(i: Int) {
                callback?.onFailed(i)
            }
        })
    }

    private fun loadPurchasesByType(productType: String, cache: PurchaseInfoCache, callback: AdsCounterCallback?) {
        val client = billingClient
        if (client == null || !isReady()) {
            callback?.onFailed(toErrorCode(BillingResponseCode.SERVICE_DISCONNECTED))
            return
        }
        // g_2 replaces the cache with the purchases Play returns (its kind is not read here).
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build(),
            g_2(cache, 0, this, callback),
        )
    }

    /** A purchases query's outcome, told to its callback: failed with an error code, or done. */
    fun purchasesQueryFailed(errorCode: Int, callback: AdsCounterCallback?) {
        callback?.onFailed(errorCode)
    }

    fun purchasesQueryDone(callback: AdsCounterCallback?) {
        callback?.onCancelled()
    }

    fun isPurchased(productId: String) =
        inAppPurchaseCache.getPurchaseInfo(productId) != null ||
            subscriptionPurchaseCache.getPurchaseInfo(productId) != null

    fun isValidInAppId(productId: String?) = !productId.isNullOrBlank()

    fun isValidSubscriptionId(productId: String?) = !productId.isNullOrBlank()

    fun purchase(activity: Activity, productId: String, productType: String, listener: BillingListener?) =
        launchFlow(activity, productId, productType, listener)

    /** Looks the product up, then opens Play's purchase screen; the result comes to onPurchasesUpdated. */
    fun launchFlow(activity: Activity, productId: String, productType: String, onBillingFailListener: BillingListener?) {
        val client = billingClient
        if (client == null || !isReady()) {
            onBillingFailListener?.onBillingFail(productId, toErrorCode(BillingResponseCode.SERVICE_DISCONNECTED))
            return
        }
        if (onBillingFailListener != null) {
            billingListeners[productId] = onBillingFailListener
            listeners[productId] = BillingSuccessListener { onBillingFailListener.onBillingSuccess(it) }
        }
        // The type and id of the flow under way, read back when Play answers.
        saveString(preferencesBaseKey + ".purchase.last.v2_6", "$productType:$productId")
        // i_2 opens the purchase screen for the product found, or fails the flow when none is.
        client.queryProductDetailsAsync(
            productDetailsParams(productId, productType),
            i_2(this, activity, billingListeners[productId], productId),
        )
    }

    private fun productDetailsParams(productId: String, productType: String) =
        QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build(),
                ),
            ).build()

    /** A bought product is cached and acknowledged; the purchases are then reloaded and the flow told. */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val last = loadString(preferencesBaseKey + ".purchase.last.v2_6", null).split(":")
        val productType = last.getOrNull(0) ?: ""
        val lastProductId = last.getOrNull(1) ?: ""
        if (billingResult.responseCode != BillingResponseCode.OK || purchases == null) {
            notifyError(toErrorCode(billingResult.responseCode), Exception(billingResult.debugMessage))
            if (lastProductId.isNotEmpty()) launchFail(lastProductId)
            return
        }
        val cache = if (productType == BillingClient.ProductType.SUBS) subscriptionPurchaseCache else inAppPurchaseCache
        for (purchase in purchases) {
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            val purchaseInfo = PurchaseInfo(purchase.originalJson, purchase.signature)
            for (productId in purchase.products) {
                cache.addPurchase(productId, purchase.originalJson, purchase.signature)
            }
            if (!purchase.isAcknowledged) {
                billingClient?.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build(),
                ) { result ->
                    if (result.responseCode != BillingResponseCode.OK) {
                        notifyError(toErrorCode(result.responseCode), Exception(result.debugMessage))
                    }
                }
            }
            val productId = purchase.products.firstOrNull() ?: continue
            loadPurchasesByType(productType.ifEmpty { BillingClient.ProductType.INAPP }, cache,
                PurchaseResultCallback(this, productId, purchaseInfo))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchFail(productId: String) {
        listeners.remove(productId)
        scope.launch(block = BillingFailCoroutine(this, productId, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The error string goes to the callback on the main scope while there is a client. */
    fun processResult(result: String, callback: DataLoadCallback?) {
        if (callback != null && billingClient != null) {
            scope.launch {
                callback.onStringReceived(result)
            }
        }
    }

    /** A consume's outcome (m_2), told to its listener on the main scope. */
    fun notifyConsumeSuccess(listener: PurchaseConsumeListener?) {
        if (listener != null) scope.launch { listener.onConsumeSuccess() }
    }

    fun notifyConsumeFailure(errorCode: Int, listener: PurchaseConsumeListener?) {
        if (listener != null) scope.launch { listener.onConsumeFailure(errorCode) }
    }

    fun notifyError(errorCode: Int, error: Throwable?) {
        AppLogger.logErrorIfEnabled("BillingProcessor error $errorCode: ${error?.message}")
        billingHandler?.onBillingError(errorCode, error)
    }

    companion object {
        /**
         * Play's response codes as the SDK's error codes: no service is 401 and an owned item 405,
         * as BillingManager reports them, an unknown product 101; any other code is kept.
         */
        @JvmStatic
        fun toErrorCode(responseCode: Int): Int =
            when (responseCode) {
                BillingResponseCode.SERVICE_DISCONNECTED,
                BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingResponseCode.BILLING_UNAVAILABLE -> 401
                BillingResponseCode.ITEM_ALREADY_OWNED -> 405
                BillingResponseCode.ITEM_UNAVAILABLE -> 101
                else -> responseCode
            }

        @JvmStatic
        fun getPurchaseInfo(productId: String, cache: PurchaseInfoCache): PurchaseInfo? =
            cache.getPurchaseInfo(productId)
    }
}
