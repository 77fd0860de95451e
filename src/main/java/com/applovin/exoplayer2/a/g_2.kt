package com.applovin.exoplayer2.a

import android.app.Activity
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.billing.BillingManager2
import com.android.billingclient.api.Purchase
import com.applovin.exoplayer2.h.ad_2
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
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
    com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, p3.h_2, n6.a_2.a_3<Any?>,
    m6.n_2.a_2<Any?, Any?>, Continuation<Any?, Any?>, BaseRatingBar.a_2 {


    override fun a(ratingBar: Float) {
        // The image and text views may be null and are skipped when absent. d must be a
        // SettingsActivity or the cast throws.
        val ivEmoji = b as ImageView?
        val tvEmoji = c as TextView?
        val settings = d as SettingsActivity
        // Matches only whole values 0 to 5 exactly, so a fractional rating such as 3.5 leaves the
        // image unchanged, though the text below is still updated.
        when (ratingBar) {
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
        // Ratings from 0 up to but not including 4 get the sad text. Ratings of 4 or more and any
        // negative value get the normal text.
        if (ratingBar < 4.0f && ratingBar >= 0.0f) {
            tvEmoji?.text = settings.getString(R.string.rate_description_sad)

        } else if (ratingBar >= 4.0f) {
            tvEmoji?.text = settings.getString(R.string.rate_description)
        } else {
            tvEmoji?.text = settings.getString(R.string.rate_description)
        }

    }

    override fun apply(o: Any?): Any? {
        val store = b as m6.n_2
        val map = c as MutableMap<String, MutableList<i6.c_2>>
        val builder = d as i6.a_2.a_3
        val cursor = o as Cursor

        // Group dropped-event counts by log source, mapping the stored reason code.
        while (cursor.moveToNext()) {

            val string = cursor.getString(0)
            val int = cursor.getInt(1)
            // Code 0 and any code outside 1 to 6 both end as REASON_UNKNOWN. Only the unmatched
            // codes are logged.
            var reason = i6.c_2.a_2.REASON_UNKNOWN
            if (int != 0) {
                if (int == 1) {
                    reason = i6.c_2.a_2.MESSAGE_TOO_OLD

                } else if (int == 2) {
                    reason = i6.c_2.a_2.CACHE_FULL

                } else if (int == 3) {
                    reason = i6.c_2.a_2.PAYLOAD_TOO_BIG

                } else if (int == 4) {
                    reason = i6.c_2.a_2.MAX_RETRIES_REACHED

                } else if (int == 5) {
                    reason = i6.c_2.a_2.INVALID_PAYLOD

                } else if (int == 6) {
                    reason = i6.c_2.a_2.SERVER_ERROR

                } else {
                    j6.a_2.a(
                        "SQLiteEventStore",
                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                        int
                    )
                }
            }

            val long = cursor.getLong(2)
            // The map passed in may already hold entries. Rows are appended per log source in
            // cursor order, and every entry, old or new, is added to the builder below.
            if (!map.containsKey(string)) {
                map[string] = ArrayList()
            }
            map[string]!!.add(i6.c_2(long, reason))
        }
        for (entry in map.entries) {
            val key = entry.key
            val value = entry.value
            val sourceMetrics = i6.d_2(
                key,
                Collections.unmodifiableList(value)
            )
            // This appends to builder.b and never replaces it, so running this twice on the same
            // builder duplicates sources.
            builder.b.add(sourceMetrics)
        }

        val currentTime = store.b.a()
        val database: SQLiteDatabase = store.f()
        database.beginTransaction()
        val timeWindow: i6.f_2
        try {
            timeWindow = m6.n_2.m(
                database.rawQuery(
                    "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                    arrayOf<String>()
                ),
                m6.m_2(currentTime, 1)
            ) as i6.f_2
            database.setTransactionSuccessful()
        } finally {
            // Runs in finally so the transaction is closed even when the query or the cast throws.
            // The cast fails if m returns anything other than i6.f_2.
            database.endTransaction()
        }
        builder.a = timeWindow

        val pageCount =
            store.f().compileStatement("PRAGMA page_count").simpleQueryForLong()
        // Size in bytes is page_size times page_count. For example, 4096 × 250 = 1,024,000.
        val databaseSize =
            store.f().compileStatement("PRAGMA page_size")
                .simpleQueryForLong() * pageCount

        val maxSize = m6.e_2.a.b
        val storageMetrics = i6.e_2(databaseSize, maxSize)
        builder.c = i6.b_2(storageMetrics)
        builder.d = store.e.get()
        // The list is wrapped as unmodifiable, but the wrapper still reflects later changes to
        // builder.b.
        return i6.a_2(
            builder.a,
            Collections.unmodifiableList(builder.b),
            builder.c,
            builder.d
        )

    }

    override fun b(billingResult: com.android.billingclient.api.c_2, list: List<Purchase>) {
        val cacheStorage = b as PurchaseInfoCache
        val manager = c as BillingManager2
        val listener = d as AdsCounterCallback

        val responseCode: Int = billingResult.a
        // Response code 0 is the billing client's OK. Any other code is mapped through l and
        // reported to the listener.
        if (responseCode == 0) {
            if (!cacheStorage.c.equals(
                    cacheStorage.loadString(
                        cacheStorage.c(),
                        "0"
                    ), true
                )
            ) {
                cacheStorage.a.clear()
                cacheStorage.d()
            }
            // On every successful result the cache is emptied before the purchases in list are
            // added back.
            cacheStorage.a.clear()
            cacheStorage.a()
            for (purchase in list) {
                val originalJson = purchase.a
                // Purchases with null or empty JSON are skipped without any error.
                if (!TextUtils.isEmpty(originalJson)) {
                    try {
                        val productId: String =
                            JSONObject(originalJson).getString("productId")
                        val signature: String = purchase.b
                        if (!cacheStorage.c.equals(
                                cacheStorage.loadString(
                                    cacheStorage.c(),
                                    "0"
                                ), true
                            )
                        ) {
                            cacheStorage.a.clear()
                            cacheStorage.d()
                        }
                        // The first purchase seen for a productId wins. Later duplicates are
                        // ignored.
                        if (!cacheStorage.a.containsKey(productId)) {
                            cacheStorage.a[productId] =
                                PurchaseInfo(originalJson, signature)
                            cacheStorage.a()
                        }


                    } catch (e: Exception) {
                        // A parse failure reports error 100 to the listener, but the loop
                        // continues and q(listener) still runs afterwards, so the listener can
                        // receive both.
                        manager.n(100, e)
                        AppLogger.c("BillingProcessorError in loadPurchasesByType")
                        manager.p(100, listener)
                    }
                }
            }
            manager.q(listener)
        } else {

            manager.p(BillingManager2.l(responseCode), listener)

        }

    }

    override fun execute(): Any? {
        val scheduler = b as k6.a_2
        val context = c as f6.m_2
        val event = d as f6.h_2
        // M runs before b(context, 1). This method always returns null.
        scheduler.d.M(context, event)
        scheduler.a.b(context, 1)
        return null
    }

    override fun invoke(o: Any?) {
        // Only a == 0 selects O. Every other value, including negatives, selects G.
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

    override fun onActivityCreated(activity: Activity) {

        com.applovin.impl.mediation.debugger.ui.a.c_2.c(
            b as com.applovin.impl.mediation.debugger.b.a.a_2?,
            c as com.applovin.impl.mediation.debugger.ui.d.a_2?,
            d as com.applovin.impl.sdk.n_2?, activity as MaxDebuggerAdUnitDetailActivity
        )

    }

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

    override fun then(task: Task<Any?>): Any? {
        // Passes both stored tasks along with the completed one. The casts accept null.
        return ConfigRealtimeHttpClient.b(
            b as ConfigRealtimeHttpClient?,
            c as Task<*>?,
            d as Task<*>?,
            task
        )

    }
}
