/*
 * Holds an int selector a and three untyped references b, c and d, and serves as one of several
 * callback interfaces. Each override casts b, c and d to the types its callback needs, so whoever
 * builds an instance must pass objects that match the callback it will be used for. The rating
 * callback sets an emoji image and a description from a star value. The purchases callback
 * rebuilds the purchase cache from a query result and reports success or failure to the billing
 * manager. The other callbacks forward their stored references to static helpers, with invoke
 * choosing between two of them by a.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.billing.BillingManager2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.applovin.exoplayer2.h.ad_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.AdsCounterCallback
import com.google.sdk_bmik.PurchaseInfoCache
import com.willy.ratingbar.BaseRatingBar
import ads.helpers.AdUtils
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.SettingsActivity
import org.json.JSONObject
import java.util.Collections

/**
 * Shared callback holder; [a] selects the analytics event dispatched in [invoke].
 */
class g_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?
) : com.applovin.exoplayer2.l.p_2.a_2<Any?>, com.applovin.impl.sdk.utils.b_2.a_2,
    com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, PurchasesResponseListener, BaseRatingBar.a_2 {


    /**
     * Images are matched only on the exact values 0.0 to 5.0, so a fractional rating such as 2.5
     * leaves the image unchanged while the text below is still updated.
     */
    override fun a(ratingBar: Float) {
        // The views are cast as nullable, and each image branch skips a missing view. The activity
        // cast is non-null, since it supplies both the Glide context and the strings.
        val ivEmoji = b as ImageView?
        val tvEmoji = c as TextView?
        val settings = d as SettingsActivity
        when (ratingBar) {
            // Ratings 0 and 4 both load the same smile drawable straight through Glide, while the
            // other values go through AdUtils.loadImageResource.
            0.0f -> {

                if (ivEmoji != null) {
                    com.bumptech.glide.Glide.with(settings)
                        .load(R.drawable.vector_ic_rate_smile_smile).into(ivEmoji)
                }
            }

            1.0f -> {

                if (ivEmoji != null) {
                    AdUtils.loadImageResource(
                        R.drawable.vector_ic_rate_smile_angry_1,
                        com.bumptech.glide.Glide.with(settings),
                        ivEmoji
                    )
                }
            }

            2.0f -> {

                if (ivEmoji != null) {
                    AdUtils.loadImageResource(
                        R.drawable.vector_ic_rate_smile_angry_2,
                        com.bumptech.glide.Glide.with(settings),
                        ivEmoji
                    )
                }
            }

            3.0f -> {

                if (ivEmoji != null) {
                    AdUtils.loadImageResource(
                        R.drawable.vector_ic_rate_smile_angry_3,
                        com.bumptech.glide.Glide.with(settings),
                        ivEmoji
                    )
                }
            }

            4.0f -> {

                if (ivEmoji != null) {
                    com.bumptech.glide.Glide.with(settings)
                        .load(R.drawable.vector_ic_rate_smile_smile).into(ivEmoji)
                }
            }

            5.0f -> {

                if (ivEmoji != null) {
                    AdUtils.loadImageResource(
                        R.drawable.vector_ic_rate_smile_smile_2,
                        com.bumptech.glide.Glide.with(settings),
                        ivEmoji
                    )
                }
            }
        }
        // Ratings in [0, 4) get the sad text, so 3.5 is sad and 4.0 is not. A negative value falls
        // to the last branch and gets the same text as 4 and above.
        if (ratingBar < 4.0f && ratingBar >= 0.0f) {
            tvEmoji?.text = settings.getString(R.string.rate_description_sad)

        } else if (ratingBar >= 4.0f) {
            tvEmoji?.text = settings.getString(R.string.rate_description)
        } else {
            tvEmoji?.text = settings.getString(R.string.rate_description)
        }

    }

    override fun onQueryPurchasesResponse(billingResult: com.android.billingclient.api.c_2, list: List<Purchase>) {
        // b must be the purchase cache, c the billing manager and d the listener that is told the
        // query result.
        val cacheStorage = b as PurchaseInfoCache
        val manager = c as BillingManager2
        val listener = d as AdsCounterCallback

        val responseCode: Int = billingResult.responseCode
        // Response code 0 is the billing client's OK. Any other code is mapped through toErrorCode and
        // reported to the listener.
        if (responseCode == 0) {
            // The stored version key, defaulting to "0", is compared with the current version
            // ignoring case. On a mismatch the map is cleared and reloaded from storage.
            if (!cacheStorage.version.equals(
                    cacheStorage.loadString(
                        cacheStorage.getVersionKey(),
                        "0"
                    ), true
                )
            ) {
                cacheStorage.purchases.clear()
                cacheStorage.load()
            }
            // The map is cleared and persisted whatever the version check did, so afterwards the
            // cache holds only the purchases from this response.
            cacheStorage.purchases.clear()
            cacheStorage.persist()
            for (purchase in list) {
                val originalJson = purchase.originalJson
                // A purchase with empty JSON is skipped without any report.
                if (!TextUtils.isEmpty(originalJson)) {
                    try {
                        val productId: String =
                            JSONObject(originalJson).getString("productId")
                        val signature: String = purchase.signature
                        // The same version check runs again before each insert.
                        if (!cacheStorage.version.equals(
                                cacheStorage.loadString(
                                    cacheStorage.getVersionKey(),
                                    "0"
                                ), true
                            )
                        ) {
                            cacheStorage.purchases.clear()
                            cacheStorage.load()
                        }
                        // If two purchases share a productId, only the first is kept. The cache is
                        // persisted after each new entry.
                        if (!cacheStorage.purchases.containsKey(productId)) {
                            cacheStorage.purchases[productId] =
                                PurchaseInfo(originalJson, signature)
                            cacheStorage.persist()
                        }


                    } catch (e: Exception) {
                        // A parse failure reports error 100 to the listener, but the loop
                        // continues and purchasesQueryDone(listener) still runs afterwards, so the listener can
                        // receive both.
                        manager.notifyError(100, e)
                        AppLogger.logErrorIfEnabled("BillingProcessorError in loadPurchasesByType")
                        manager.purchasesQueryFailed(100, listener)
                    }
                }
            }
            // This runs once after the loop, even if parse failures were already reported.
            manager.purchasesQueryDone(listener)
        } else {

            // A non-OK response skips the cache entirely and reports only the mapped error code.
            manager.purchasesQueryFailed(BillingManager2.toErrorCode(responseCode), listener)

        }

    }

    /**
     * When a is 0, O is called with ad_2 and j.h_2 casts. Any other value calls G with v_2 and
     * c.h_2 casts. In both cases the argument o is cast to b_2.
     */
    override fun invoke(o: Any?) {
        when (a) {
            0 -> a_2.O(
                b as b_2.a_2?, c as ad_2?,
                d as com.applovin.exoplayer2.j.h_2?, o as b_2?
            )

            else -> a_2.G(
                b as b_2.a_2?,
                c as com.applovin.exoplayer2.v_2?, d as com.applovin.exoplayer2.c.h_2?, o as b_2?
            )
        }

    }

    /**
     * b, c and d, along with the activity cast to MaxDebuggerAdUnitDetailActivity, are passed on
     * unchanged to c_2.c.
     */
    override fun onActivityCreated(activity: Activity) {

        com.applovin.impl.mediation.debugger.ui.a.c_2.c(
            b as com.applovin.impl.mediation.debugger.b.a.a_2?,
            c as com.applovin.impl.mediation.debugger.ui.d.a_2?,
            d as com.applovin.impl.sdk.n_2?, activity as MaxDebuggerAdUnitDetailActivity
        )

    }

    /**
     * The stored references are passed, together with the clicked section and item, to c_2.d. The
     * first argument here is a c_2 cast, unlike in onActivityCreated.
     */
    override fun onClick(
        section: com.applovin.impl.mediation.debugger.ui.d.a_2,
        item: com.applovin.impl.mediation.debugger.ui.d.c_2
    ) {

        com.applovin.impl.mediation.debugger.ui.a.c_2.d(
            b as com.applovin.impl.mediation.debugger.ui.a.c_2?,
            c as com.applovin.impl.sdk.n_2?,
            d as com.applovin.impl.mediation.debugger.b.a.a_2?, section, item
        )
    }
}
