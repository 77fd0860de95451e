package app.billing

import android.app.Activity
import android.content.Context
import ads.core.CoreController
import app.billing.callback.BillingCallback
import app.billing.callback.BillingFailListener
import app.billing.callback.PurchaseQuery
import cc.q_2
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
import xb.e_2
import xb.g0_2
import xb.t0_2

class BillingManager {
    var billingClient: BillingManager2? = null
    var billingHandler: SDKBillingHandler? = null
    val scope = g0_2.a(
            q_2.a +
                    e_2.b(),
        )

    /**
     * Does nothing when there is no client, and the callback is then never invoked.
     */
    fun querySkuDetails(productId: String, callback: BillingCallback<SdkProductDetails>) {
        billingClient?.querySkuDetails(
                productId,
                "subs",
                ProductDetailsCallback2(callback),
            )
    }

    fun startConnection(context: Context) {
        // An existing client that is ready is kept. Any other client is replaced by a new one.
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
        // Exceptions from starting the connection are swallowed. Callers see the result only
        // through isConnected.
        runCatching {
            billingClient?.run {
                if (client == null) {
                    startConnect()
                }
            }
        }
    }

    /**
     * Returns null, not false, when no client exists.
     */
    fun isConnected() = billingClient?.isReady()

    fun refreshPurchases(purchaseQuery: PurchaseQuery, forceRefresh: Boolean) {
        e_2.d(
            scope,
            q_2.a,
            IapPurchaseSyncCoroutine(
                    this,
                    purchaseQuery,
                    forceRefresh,
                    null,
                ),
            2,
        )
    }

    fun queryPurchases(listener: MainActivity.BillingHandler, forceQuery: Boolean) {
        // Without a client, or if the call throws, the listener is never invoked.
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
        // Code 401 means there is no client or no activity to launch from.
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
        private lateinit var instance: BillingManager

        @JvmStatic
        suspend fun queryUserBilling(
            repository: BillingManager,
            loadedItems: ArrayList<SdkProductDetails>,
            checkedItems: ArrayList<SdkProductDetails>,
        ): Any? {
            // Uses a fixed locale so the day, month and year digits do not change with the device
            // locale.
            val nowDate = SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.US,
                )
            val purchasedList: ArrayList<String> = arrayListOf()
            val list = CoreController.instanceHolder.getInstance().getListUserBilling()
            // An empty list returns at once, without starting the restore task.
            if (list.isEmpty()) return arrayListOf<Any>()
            return e_2.g(
                t0_2.a,
                PurchaseRestoreTask(
                        list,
                        purchasedList,
                        nowDate,
                        checkedItems,
                        loadedItems,
                        repository,
                        null,
                    ),
            )
        }

        /**
         * Synchronized, so concurrent first calls still create only one instance.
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
