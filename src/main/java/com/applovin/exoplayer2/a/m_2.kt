package com.applovin.exoplayer2.a

import android.app.Activity
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import app.billing.BillingManager2
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.s7_2
import com.willy.ratingbar.BaseRatingBar
import core.Pair
import functions.StringCallback
import ads.helpers.AdUtils
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.internal.Ref
import logging.DropReport
import mapping.PriorityMapper
import persistence.CursorCallback
import persistence.CursorReader
import persistence.EventStore
import persistence.StoredEvent
import com.google.sdk_bmik.AnalyticsTracker
import transport.EventData
import transport.EventInternal
import transport.EventPayload
import transport.TransportContext
import transportapi.PayloadEncoding
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.R

/**
 * Shared callback holding up to three captured values; [kind] selects the body
 * where one method serves several callers.
 */
class m_2(
    val owner: Any?,
    val kind: Int,
    val slotC: Any?,
    val slotD: Any?
) :
    com.applovin.exoplayer2.l.p_2.a_2,
    com.applovin.impl.sdk.utils.b_2.a_2,
    com.applovin.impl.mediation.debugger.ui.d.d_2.a_2,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    EventStore.Operation,
    Continuation<Any?, Any?>,
    OnSuccessListener<Any?>,
    BaseRatingBar.a_2 {

    /**
     * Only whole ratings from 0 to 5 load a new image. A fractional rating leaves the previous
     * image in place.
     */
    override fun a(rating: Float) {
        val activityRoot = owner as MainActivity
        val imvRating = slotC as ImageView
        val txtRatingContent = slotD as TextView?

        val full_star = R.drawable.ic_star_rate
        if (rating == 0f) {
            com.bumptech.glide.Glide.with(activityRoot).load(full_star).into(imvRating)
        } else if (rating == 1f) {
            AdUtils.loadImageResource(
                R.drawable.emo_1, com.bumptech.glide.Glide.with(activityRoot), imvRating
            )
        } else if (rating == 2f) {
            AdUtils.loadImageResource(
                R.drawable.emo_2, com.bumptech.glide.Glide.with(activityRoot), imvRating
            )
        } else if (rating == 3f) {
            AdUtils.loadImageResource(
                R.drawable.emo_3, com.bumptech.glide.Glide.with(activityRoot), imvRating
            )
        } else if (rating == 4f) {
            com.bumptech.glide.Glide.with(activityRoot).load(full_star).into(imvRating)
        } else if (rating == 5f) {
            AdUtils.loadImageResource(
                R.drawable.emo_5, com.bumptech.glide.Glide.with(activityRoot), imvRating
            )
        }

        // Ratings from 0 up to but not including 4 show rating_content. A rating of 4 or more, and
        // any negative rating, shows love_to_hear_more.
        if (rating < 4 && rating >= 0) {
            txtRatingContent?.text = activityRoot.getString(R.string.rating_content)
        } else if (rating >= 4) {
            txtRatingContent?.text = activityRoot.getString(R.string.love_to_hear_more)
        } else {
            txtRatingContent?.text = activityRoot.getString(R.string.love_to_hear_more)
        }
    }

    /**
     * kind 5 cleans up stored events and kind 6 reads cursor rows into the captured list; both
     * return null. Every other kind persists one event and returns its row id.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {

            5 -> {
                cleanUpEvents(
                    owner as EventStore,
                    slotC as String,
                    slotD as String,
                    input as SQLiteDatabase
                )
                return null
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                run {
                    val store = owner as EventStore
                    val list = slotC as MutableList<Any?>
                    val transportContext = slotD as TransportContext
                    val cursor = input as Cursor
                    // Expected column order: 0 id, 1 transport name, 2 event millis, 3 uptime
                    // millis, 4 payload encoding, 5 inline payload, 6 code, 7 inline flag
                    // (non-zero means inline).
                    while (cursor.moveToNext()) {
                        val long = cursor.getLong(0)
                        val isInline = cursor.getInt(7) != 0
                        val builder: EventInternal.Builder = EventInternal.Builder()
                        builder.metadata = HashMap()
                        // A row with a null transport name throws and stops the whole read. Rows
                        // added to the list before it stay in the list.
                        var string =
                            cursor.getString(1) ?: throw NullPointerException("Null transportName")
                        builder.transportName = string
                        builder.eventMillis = cursor.getLong(2)
                        builder.uptimeMillis = cursor.getLong(3)
                        // Inline payloads sit in the row itself; others are read back from event_payloads.
                        if (isInline) {
                            // A null encoding falls back to EventStore.DEFAULT_ENCODING.
                            val str = cursor.getString(4)
                            builder.setPayload(
                                EventPayload(
                                    if (str == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(str),
                                    cursor.getBlob(5)
                                )
                            )
                        } else {
                            // Chunks are ordered by sequence_num, which matches the 1-based order
                            // persistEvent writes them in.
                            val str2 = cursor.getString(4)
                            builder.setPayload(
                                EventPayload(
                                    if (str2 == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(str2),
                                    EventStore.useCursor(
                                        store.getDatabase().query(
                                            "event_payloads",
                                            arrayOf("bytes"),
                                            "event_id = ?",
                                            arrayOf(long.toString()),
                                            null,
                                            null,
                                            "sequence_num",
                                        ),
                                        CursorReader(2),
                                    ) as ByteArray?,
                                )
                            )
                        }
                        // code is nullable, so it is set only when the column holds a value.
                        if (!cursor.isNull(6)) {
                            builder.code = cursor.getInt(6)
                        }
                        val build = builder.build()
                        // Every event read here is bound to the single transportContext captured
                        // by this callback.
                        list.add(StoredEvent(long, transportContext, build))
                    }
                }
                return null
            }

            else -> {
                return run {
                    val store = owner as EventStore
                    val event = slotC as EventData
                    val transportContext = slotD as TransportContext
                    persistEvent(
                        store,
                        event,
                        transportContext,
                        input as SQLiteDatabase
                    )
                }
            }
        }
    }

    /**
     * A response code of 0 is the billing library's success code. On success the product is
     * released from productCache before listeners hear about it.
     */
    fun onConsumeResponse(billingResult: com.android.billingclient.api.c_2, purchaseToken: String) {
        val billingManager = owner as BillingManager2
        val productId = slotC as String
        val listener = slotD as s7_2?

        if (billingResult.a == 0) {
            billingManager.productCache.release(productId)
            AppLogger.logDebugIfEnabled(
                "BillingProcessor" + "Successfully consumed $productId purchase."
            )
            billingManager.notifyConsumeSuccess(listener)
        } else {
            AppLogger.logDebugIfEnabled(
                "BillingProcessor" + "Failure consume $productId purchase."
            )
            // Both the error report and the listener receive the fixed code 111.
            billingManager.reportError(111, Exception(billingResult.b))
            billingManager.notifyConsumeFailure(111, listener)
        }
    }

    override fun invoke(listener: Any?) {
        val adsApi = owner as b_2.a_2?
        val callback = slotC as com.applovin.exoplayer2.v_2?
        val mediaAd = slotD as com.applovin.exoplayer2.c.h_2?
        val basePlayer = listener as b_2?
        a_2.l(adsApi, callback, mediaAd, basePlayer)
    }

    override fun onActivityCreated(activity: Activity?) {
        val adUnit = owner as com.applovin.impl.mediation.debugger.b.a.a_2?
        val listItem = slotC as com.applovin.impl.mediation.debugger.ui.d.a_2?
        val sdk = slotD as com.applovin.impl.sdk.n_2?
        val keywordsActivity = activity as MaxDebuggerWaterfallKeywordsActivity?
        com.applovin.impl.mediation.debugger.ui.a.c_2.b(adUnit, listItem, sdk, keywordsActivity)
    }

    override fun onClick(
        p0: com.applovin.impl.mediation.debugger.ui.d.a_2?,
        p1: com.applovin.impl.mediation.debugger.ui.d.c_2?
    ) {
        val screen = owner as com.applovin.impl.mediation.debugger.ui.a.d_2?
        val list = slotC as List<*>?
        val sdk = slotD as com.applovin.impl.sdk.n_2?
        val listItem = p0
        val keywordListItem = p1
        com.applovin.impl.mediation.debugger.ui.a.d_2.a(screen, list, sdk, listItem, keywordListItem)
    }

    /**
     * A failed consent-info update is tracked as "no_need" and treated as a finished check, not as
     * an error.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val context = owner as Activity?
        val isFormChecked = slotC as Ref.BooleanRef
        @Suppress("UNCHECKED_CAST")
        val callbackFunction = slotD as Ref.ObjectRef<StringCallback?>
        AppLogger.logDebug("cmp check onFail")
        AnalyticsTracker.trackEvent(context, "cmp_track", Pair("action", "no_need"))
        isFormChecked.element = true
        // The callback fires with true and the reference is then cleared. Later calls through the
        // same reference find null and do nothing.
        callbackFunction.element?.invoke(true)
        callbackFunction.element = null
    }

    override fun onSuccess(p0: Any?) {
        val rollouts = owner as RolloutsStateSubscriptionsHandler?
        @Suppress("UNCHECKED_CAST")
        val task = slotC as Task<Void>?
        val subscriber = slotD as RolloutsStateSubscriber?
        val configContainer = p0 as ConfigContainer?
        RolloutsStateSubscriptionsHandler.c(rollouts, task, subscriber, configContainer)
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return FirebaseRemoteConfig.g(
            owner as FirebaseRemoteConfig?,
            slotC as Task<*>?,
            slotD as Task<*>?,
            task
        )
    }

    /**
     * Returns the new events row id, or -1 when the store is full and nothing was written.
     */
    private fun persistEvent(
        store: EventStore,
        data: EventData?,
        transportContext: TransportContext?,
        db: SQLiteDatabase
    ): Long {
        // page_count × page_size is the database size in bytes. For example, 2500 pages × 4096
        // bytes = 10,240,000 bytes; at or above maxStorageBytes the event is dropped.
        val pageCount =
            store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
        val pageSize =
            store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong()
        if (pageSize * pageCount >= store.config.maxStorageBytes()) {
            // One drop is counted under CACHE_FULL. data must be non-null here, or the !! throws
            // before anything is recorded.
            store.recordDrop(
                1L,
                DropReport.Reason.CACHE_FULL,
                data!!.getTransportName()
            )
            return -1L
        }
        // An existing transport_contexts row is reused. Otherwise a new one is inserted with
        // next_request_ms 0, and its row id links the event.
        val contextId = EventStore.findContextId(db, transportContext)
        val obj = contextId ?: run {
            val contentValues = ContentValues()
            contentValues.put("backend_name", transportContext!!.getBackendName())
            contentValues.put("priority", PriorityMapper.toValue(transportContext.getPriority()))
            contentValues.put("next_request_ms", 0)
            // extras is Base64-encoded with flag 0 and written only when present, so the column
            // stays NULL otherwise.
            if (transportContext.getExtras() != null) {
                contentValues.put(
                    "extras",
                    Base64.encodeToString(transportContext.getExtras(), 0)
                )
            }
            db.insert("transport_contexts", null, contentValues)
        }
        val k = store.config.maxBlobSize()
        val payload = data!!.getPayload().bytes
        // A payload exactly maxBlobSize long still counts as inline.
        val z = payload.size <= k
        val contentValues2 = ContentValues()
        contentValues2.put("context_id", obj)
        contentValues2.put("transport_name", data.getTransportName())
        contentValues2.put("timestamp_ms", data.getEventMillis())
        contentValues2.put("uptime_ms", data.getUptimeMillis())
        contentValues2.put("payload_encoding", data.getPayload().encoding.name)
        contentValues2.put("code", data.getCode())
        contentValues2.put("num_attempts", 0)
        contentValues2.put("inline", z)
        // A non-inline event keeps an empty payload column. Its bytes live only in event_payloads.
        contentValues2.put("payload", if (z) payload else ByteArray(0))
        val insert = db.insert("events", null, contentValues2)
        if (!z) {
            // Payload too large for one row: store it in numbered chunks.
            val ceil = kotlin.math.ceil(payload.size.toDouble() / k).toInt()
            for (i3 in 1..ceil) {
                val i2 = (i3 - 1) * k
                val min = kotlin.math.min(i3 * k, payload.size)
                val contentValues3 = ContentValues()
                contentValues3.put("event_id", insert)
                contentValues3.put("sequence_num", i3)
                contentValues3.put("bytes", Arrays.copyOfRange(payload, i2, min))
                db.insert("event_payloads", null, contentValues3)
            }
        }
        // Each metadata entry becomes one event_metadata row keyed by the new event id.
        for ((key, value) in Collections.unmodifiableMap(data.getMetadata())) {
            val contentValues4 = ContentValues()
            contentValues4.put("event_id", insert)
            contentValues4.put("name", key as String?)
            contentValues4.put("value", value as String?)
            db.insert("event_metadata", null, contentValues4)
        }
        return insert
    }

    private fun cleanUpEvents(
        eventStore: EventStore,
        str1: String,
        str2: String,
        db: SQLiteDatabase
    ) {
        // Runs str1, then hands the rows of query str2 to CursorCallback. The delete of events
        // with 16 or more attempts comes last, so str2 still sees those rows.
        db.compileStatement(str1).execute()
        EventStore.useCursor(
            db.rawQuery(str2, null),
            CursorCallback(eventStore, 0),
        )
        db.compileStatement(
            "DELETE FROM events WHERE num_attempts >= 16"
        ).execute()
    }
}
