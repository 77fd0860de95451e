/*
 * Bundles many single-method callbacks into one class holding a kind code and two captured values,
 * owner and payload, which each override casts to what its caller needs. Two bodies do real work.
 * The billing product-details response wraps results and dispatches them on the manager's
 * coroutine scope, or reports a failure. The event-store operation assembles a batch of events
 * across priorities and attaches their metadata rows from the database. The other overrides
 * forward to static helpers, and invoke and onPaidEvent branch on kind, so kind and payload must
 * be set together when an instance is created.
 */
package com.applovin.exoplayer2.a

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import ads.CallbackDispatcher
import app.billing.BillingManager2
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.an
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity
import com.meltato.android.sdk.billing.dto.SdkProductDetails
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.sdk_bmik.f6_2
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.i4_2
import com.google.sdk_bmik.j8_2
import com.google.sdk_bmik.r7_2
import coroutines.CoroutineLauncher
import listeners.ProductDetailsListener
import persistence.EventRecord
import persistence.EventStore
import persistence.StoredEvent
import scheduling.Uploader
import sync.SyncGuard
import transport.TransportContext
import transportapi.EventPriority
import java.util.Date
import java.util.Locale

/**
 * Shared callback holding two captured values; [kind] selects the body
 * where one method serves several callers.
 */
class v_2(
    val kind: Int,
    val owner: Any?,
    val payload: Any?
) :
    com.applovin.exoplayer2.l.p_2.a_2,
    com.applovin.exoplayer2.l.p_2.b_2,
    com.applovin.impl.sdk.utils.b_2.a_2,
    com.applovin.impl.mediation.debugger.ui.d.d_2.a_2,
    com.applovin.impl.privacy.a.c_2.a_2,
    ProductDetailsListener,
    SyncGuard.Block,
    EventStore.Operation,
    ListenerSet.Event,
    ListenerSet.IterationFinishedEvent,
    DefaultTrackSelector.TrackInfo.Factory,
    Continuation<Any?, Any?>,
    OnPaidEventListener {

    /**
     * On code 0, each billing product detail is wrapped as SdkProductDetails and the list reaches
     * the listener from a coroutine on the manager's scope. Any other code reports a mapped error
     * and a formatted failure message.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onProductDetailsResponse(billingResult: com.android.billingclient.api.c_2, list: ArrayList<*>) {
        val thiz = owner as BillingManager2
        val listener = payload as r7_2
        when (billingResult.a) {
            0 -> {
                val sdkProductDetailsList = ArrayList<SdkProductDetails>()
                for (productDetails in list as ArrayList<com.android.billingclient.api.d_2>) {
                    sdkProductDetailsList.add(SdkProductDetails(productDetails))
                }
                // Delivery is only launched while the manager has a connection; with none, this
                // path gives the listener neither the list nor a failure.
                if (thiz.connection != null) {
                    val scopeLauncher = thiz.scope
                    CoroutineLauncher.launch(
                        scopeLauncher,
                        null,
                        j8_2(listener, sdkProductDetailsList, null),
                        3
                    )
                }
            }
            else -> {
                thiz.reportError(BillingManager2.mapResponseCode(billingResult.a), null)
                // For a request of 3 products that failed with code 6, this reads "Failed to
                // retrieve info for 3 products, 6". Locale.US keeps the digits in ASCII whatever
                // the device locale.
                val msg = String.format(
                    Locale.US,
                    "Failed to retrieve info for %d products, %d",
                    list.size,
                    billingResult.a
                )
                val lo = "BillingProcessor"
                AppLogger.logErrorIfEnabled("$lo$msg")
                thiz.notifyQueryFailure(msg, listener)
            }
        }
    }

    /**
     * Runs against an open database: loads up to one batch of events for the captured transport
     * context and fills the rest from other priorities. It then attaches each event's metadata
     * rows and returns the list in load order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        val store = owner as EventStore
        val tc = payload as TransportContext
        val db = input as SQLiteDatabase
        val config = store.config
        // Cast to a mutable list so events of other priorities can be appended and entries
        // replaced in place below.
        val events = store.loadEvents(db, tc, config.loadBatchSize()) as ArrayList<Any?>
        // Fill the remaining batch with events of the other priorities.
        for (priority in EventPriority.values()) {
            if (priority == tc.getPriority()) continue
            // Other priorities are tried in enum order with only the space left in the batch. For
            // a batch of 100 with 70 already loaded, the next priority is asked for at most 30,
            // and once the batch is full the loop stops.
            val size = config.loadBatchSize() - events.size
            if (size <= 0) {
                break
            }
            events.addAll(store.loadEvents(db, tc.withPriority(priority), size))
        }
        val map = HashMap<Any, Any>()
        // Builds an IN clause from the loaded ids, comma separated with none after the last, for
        // example event_id IN (4,7,9); the ids are written into the SQL text rather than bound as
        // arguments.
        val sb = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            sb.append((events[i] as EventRecord).getId())
            if (i < events.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        val cursor = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            sb.toString(),
            null,
            null,
            null,
            null
        )
        // The dispatcher fills the map from the cursor; the loop below reads that map as event id
        // to a set of metadata entries.
        EventStore.useCursor(
            cursor,
            CallbackDispatcher(
                map,
                8
            )
        )
        // A list iterator lets an event with metadata be swapped for a rebuilt copy at the same
        // position, keeping the original id and transport context; events without metadata rows
        // stay unchanged.
        val listIterator = events.listIterator()
        while (listIterator.hasNext()) {
            val next =
                listIterator.next() as EventRecord
            if (map.containsKey(next.getId())) {
                val builder = next.getEvent().toBuilder()
                val set = map[next.getId()] as Set<EventStore.MetadataEntry>
                for (entry in set) {
                    builder.addMetadata(entry.key, entry.value)
                }
                listIterator.set(
                    StoredEvent(
                        next.getId(),
                        next.getTransportContext(),
                        builder.build()
                    )
                )
            }
        }
        return events
    }

    /**
     * Forwards the captured selector parameters and string, with the index, group and support
     * flags, to DefaultTrackSelector.d.
     */
    override fun create(
        i: Int,
        group: TrackGroup?,
        support: IntArray?
    ): List<*> {
        return DefaultTrackSelector.d(
            owner as DefaultTrackSelector.Parameters?,
            payload as String?, i, group, support
        )
    }

    /**
     * Returns whatever the uploader's event store loads for the captured transport context, which
     * may be null.
     */
    override fun execute(): Any? {
        val uploader = owner as Uploader
        val transportContext = payload as TransportContext?
        return uploader.eventStore.loadEventsFor(transportContext)
    }

    /**
     * Kind picks both the helper and the payload type. Kinds 0, 1 and 3 call static a_2 methods
     * with the listener cast to b_2, and 10, 11, 13, 14 and 15 call analytics collector methods.
     * Any other kind, such as 2 or 12, falls to the last branch and treats the payload as a list.
     */
    override fun invoke(listener: Any?) {
        val adType = kind
        when (adType) {
            0 -> {
                val adsApi = owner as b_2.a_2?
                val adUnitId = payload as an.a_2?
                val mediaAd = listener as b_2?
                a_2.v(adsApi, adUnitId, mediaAd)
            }
            1 -> {
                val adsApi = owner as b_2.a_2?
                val conf = payload as ak?
                val mediaAd = listener as b_2?
                a_2.g0(adsApi, conf, mediaAd)
            }
            3 -> {
                val adsApi = owner as b_2.a_2?
                val adUnitId = payload as com.applovin.exoplayer2.g.a_2?
                val mediaAd = listener as b_2?
                a_2.d0(adsApi, adUnitId, mediaAd)
            }
            10 -> {
                val eventTime = owner as AnalyticsListener.EventTime?
                val deviceInfo = payload as DeviceInfo?
                DefaultAnalyticsCollector.m(eventTime, deviceInfo, listener as AnalyticsListener?)
            }
            11 -> {
                val eventTime = owner as AnalyticsListener.EventTime?
                val text = payload as String?
                DefaultAnalyticsCollector.T(eventTime, text, listener as AnalyticsListener?)
            }
            13 -> {
                val eventTime = owner as AnalyticsListener.EventTime?
                val videoSize = payload as VideoSize?
                DefaultAnalyticsCollector.h(eventTime, videoSize, listener as AnalyticsListener?)
            }
            14 -> {
                val eventTime = owner as AnalyticsListener.EventTime?
                val mediaLoadData = payload as MediaLoadData?
                DefaultAnalyticsCollector.C(eventTime, mediaLoadData, listener as AnalyticsListener?)
            }
            15 -> {
                val eventTime = owner as AnalyticsListener.EventTime?
                val mediaMetadata = payload as MediaMetadata?
                DefaultAnalyticsCollector.w(eventTime, mediaMetadata, listener as AnalyticsListener?)
            }
            else -> {
                val eventTime = owner as AnalyticsListener.EventTime?
                val items = payload as List<*>?
                DefaultAnalyticsCollector.s(eventTime, items, listener as AnalyticsListener?)
            }
        }
    }

    /**
     * Called once the waterfalls list activity is created; forwards it, with the captured ad unit
     * and sdk, to a static helper.
     */
    override fun onActivityCreated(activity: Activity?) {
        val adUnit = owner as com.applovin.impl.mediation.debugger.b.a.a_2?
        val sdk = payload as com.applovin.impl.sdk.n_2?
        val waterfallsActivity = activity as MaxDebuggerAdUnitWaterfallsListActivity?
        com.applovin.impl.mediation.debugger.ui.a.d_2.b(adUnit, sdk, waterfallsActivity)
    }

    override fun onClick(
        p0: com.applovin.impl.mediation.debugger.ui.d.a_2?,
        p1: com.applovin.impl.mediation.debugger.ui.d.c_2?
    ) {
        // Forwards the clicked item and row, with the captured screen and sdk, to a static method.
        val screen = owner as com.applovin.impl.mediation.debugger.ui.f.a_2?
        val sdk = payload as com.applovin.impl.sdk.n_2?
        val listItem = p0
        val adUnitListItem = p1
        com.applovin.impl.mediation.debugger.ui.f.a_2.a(screen, sdk, listItem, adUnitListItem)
    }

    override fun onFlowCompleted(p0: com.applovin.impl.privacy.a.a_2?) {
        com.applovin.impl.privacy.a.c_2.e(
            owner as com.applovin.impl.privacy.a.c_2?,
            payload as com.applovin.impl.privacy.a.c_2.a_2?,
            p0
        )
    }

    /**
     * Kind 19 means the payload is an AdManagerAdView and the paid value goes to f6_2.b. Every
     * other kind expects a plain AdView and uses i4_2.a, so a payload of the wrong view type
     * throws on the cast.
     */
    override fun onPaidEvent(value: AdValue) {
        val adsFloorDetail = owner as AdsFloorDetail?
        when (kind) {
            19 -> {
                val adView = payload as AdManagerAdView?
                f6_2.b(adsFloorDetail, adView, value)
            }
            else -> {
                val adView = payload as AdView?
                i4_2.a(adsFloorDetail, adView, value)
            }
        }
    }

    /**
     * Passes the captured handler and date, with the finished task, to a static method; any
     * exception it throws becomes the failure of the continuation's task.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        return ConfigFetchHandler.d(owner as ConfigFetchHandler?, payload as Date?, task)
    }

    /**
     * Forwards the captured values, the listener cast to b_2 and the flags to a_2.N.
     */
    override fun invoke(p1: Any?, flags: com.applovin.exoplayer2.l.m_2?) {
        val adsApi = owner as a_2?
        val conf = payload as an?
        val mediaAd = p1 as b_2?
        a_2.N(adsApi, conf, mediaAd, flags)
    }

    /**
     * The first argument is cast to AnalyticsListener and forwarded, with the captured collector,
     * player and flag set, to DefaultAnalyticsCollector.h0.
     */
    override fun invoke(eventTime: Any?, flagSet: FlagSet) {
        val pl = owner as DefaultAnalyticsCollector?
        val pr = payload as Player?
        val liste = eventTime as AnalyticsListener?
        DefaultAnalyticsCollector.h0(pl, pr, liste, flagSet)
    }
}
