/*
 * Keeps one process-wide billing manager that owns a BillingManager2 client. getInstance() creates
 * the manager, startConnection() builds and connects the client, and the query and purchase
 * methods pass work to the client through callback adapters that receive this manager.
 * querySkuDetails, queryPurchases and launchPurchaseFlow do nothing, or report a failure, until
 * startConnection() has set billingClient.
 */
package app.billing

import android.app.Activity
import android.content.Context
import ads.core.CoreController
import app.billing.callback.BillingCallback
import app.billing.listener.BillingListener as BillingFailListener
import app.billing.callback.PurchaseQuery
import kotlinx.coroutines.Dispatchers
import com.meltato.android.sdk.billing.SDKBillingHandler
import com.meltato.android.sdk.billing.dto.SdkProductDetails
import com.google.sdk_bmik.BillingHandlerImpl
import com.google.sdk_bmik.IapPurchaseSyncCoroutine
import com.google.sdk_bmik.ProductDetailsCallback2
import com.google.sdk_bmik.PurchaseQueryCallback
import com.google.sdk_bmik.PurchaseRestoreTask
import java.text.SimpleDateFormat
import java.util.Locale
import weatherforecast.radar.widget.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.meltato.android.sdk.model.dto.SdkIapPackageDto

class BillingManager {
    var billingClient: BillingManager2? = null
    var billingHandler: SDKBillingHandler? = null
    /** The billing processor (BillingManager2) as the SDK's purchase tasks name it. */
    val billingProcessor: BillingManager2? get() = billingClient
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope and its other coroutines.
     */
    val scope = CoroutineScope(
            Dispatchers.Main +
                    SupervisorJob(),
        )

    /**
     * Always queries the product as "subs". While no client exists nothing happens, and callback
     * is never called.
     */
    fun querySkuDetails(productId: String, callback: BillingCallback<SdkProductDetails>) {
        billingClient?.querySkuDetails(
                productId,
                "subs",
                ProductDetailsCallback2(callback),
            )
    }

    /** Called by the application at start: connects the billing client. */
    fun initialize(context: Context) = startConnection(context)

    fun startConnection(context: Context) {
        // A client that reports ready is kept, so calling again after connecting does nothing; a
        // missing or not-ready client is replaced by a new one.
        if (billingClient != null) {
            if (billingClient?.isReady() == true) {
                return
            }
        }
        billingClient =
            BillingManager2(
                context = context,
                billingHandler = BillingHandlerImpl(this),
            )
        // runCatching swallows exceptions from connecting, so billingClient can stay set but
        // unconnected. startConnect() runs only if the new client's client field is null.
        runCatching {
            billingClient?.run {
                if (client == null) {
                    startConnect()
                }
            }
        }
    }

    val isConnected get() = billingClient?.isReady()

    fun refreshPurchases(purchaseQuery: PurchaseQuery?, forceRefresh: Boolean) {
        // Returns at once; sync() runs later on the main thread in the shared scope.
        scope.launch(
            Dispatchers.Main,
        ) {
            IapPurchaseSyncCoroutine(
                    this@BillingManager,
                    purchaseQuery,
                    forceRefresh,
                ).sync()
        }
    }

    fun queryPurchases(listener: MainActivity.BillingHandler?, forceQuery: Boolean) {
        // Exceptions thrown by queryPurchasesAsync are swallowed here.
        runCatching {
            billingClient?.queryPurchasesAsync(
                PurchaseQueryCallback(
                    manager = this,
                    onPurchaseQueryListener = listener,
                    forceQuery = forceQuery,
                ),
            )
        }
    }

    fun launchPurchaseFlow(activity: Activity?, productId: String, onBillingFailListener: BillingFailListener) {
        // The checks run in order: no client or no activity gives 401, a product that isPurchased
        // reports as bought gives 405, and otherwise the "subs" flow starts. For example, a null
        // activity gives 401 even for a bought product.
        if (billingClient == null || activity == null) {
            onBillingFailListener.onBillingFail(
                productId,
                401,
            )
        } else if (billingClient?.isPurchased(productId) == true) {
            onBillingFailListener.onBillingFail(
                productId,
                405,
            )
        } else {
            billingClient?.launchFlow(
                activity = activity,
                productId = productId,
                productType = "subs",
                onBillingFailListener = onBillingFailListener,
            )
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        lateinit var instance: BillingManager

        /** The companion, as callers name it: `BillingManager.holder.getInstance()`. */
        val holder get() = this

        /**
         * With no user billing entries it returns a new empty list without switching threads.
         * Otherwise PurchaseRestoreTask runs on the IO dispatcher with the entries, an empty list,
         * a dd/MM/yyyy US-locale formatter and copied product id lists from checkedItems and
         * loadedItems, and its result is returned.
         */
        @JvmStatic
        suspend fun queryUserBilling(
            repository: BillingManager,
            loadedItems: ArrayList<SdkIapPackageDto>,
            checkedItems: ArrayList<SdkIapPackageDto>,
        ): ArrayList<SdkIapPackageDto> {
            val nowDate = SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.US,
                )
            val purchasedList: ArrayList<SdkIapPackageDto> = arrayListOf()
            val list = CoreController.instanceHolder.getInstance().getListUserBilling()
            if (list.isEmpty()) return arrayListOf()
            return withContext(Dispatchers.IO) {
                PurchaseRestoreTask(
                        list,
                        purchasedList,
                        nowDate,
                        ArrayList(checkedItems.map { it.productId }),
                        ArrayList(loadedItems.map { it.productId }),
                        repository,
                    ).restorePurchases()
            }
        }

        /**
         * Synchronized so concurrent first callers share one instance. Reading instance before
         * this has run throws UninitializedPropertyAccessException.
         */
        @Synchronized
        fun getInstance(): BillingManager {
            if (!::instance.isInitialized) {
                val created = BillingManager()
                instance =
                    created
                return created
            }
            return instance
        }
    }
}
