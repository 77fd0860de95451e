/*
 * Forwards callbacks from many unrelated interfaces to the one object held in target, casting
 * target to whatever type the called method needs. Where one interface serves several targets, as
 * in execute, onFailure and the two then overloads, the kind number picks the branch. Any unlisted
 * kind falls to the else branch, so a mismatched target and kind fails with a ClassCastException
 * only when the callback fires. No state is kept beyond the two constructor values. The only
 * method with real logic is onPurchasesUpdated, which branches on a billing response code and, for
 * code 0, hands each purchase on or starts an acknowledgement through the billing client.
 */
package callback

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import android.webkit.WebView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.billingclient.api.Purchase
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.sdk_bmik.le
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface

import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

import org.json.JSONException

import app.adsession.AdUtils
import app.billing.BillingManager2
import p3.v_2

// One callback object for many interfaces; [kind] picks the behaviour where several targets share an interface.
class TaggedCallbackAdapter(val target: Any, val kind: Int) : com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2, com.applovin.impl.privacy.a.c_2.a_2, p3.i_2, n6.a_2.a_3, m6.n_2.a_2, BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory, AnalyticsEventLogger, Continuation<Any?, Any?>, OnFailureListener, SuccessContinuation<Any?, Any?>, c2.g_2.b_2, OnSuccessListener<Any?>, SwipeRefreshLayout.f_2 {

    @Throws(JSONException::class)
    override fun a(view: WebView?, message: c2.d_2, uri: Uri?, isMainFrame: Boolean, replyProxy: d2.m_2) {
        (target as WebViewBridgeInterface).onHandleCallback(view, message, uri, isMainFrame, replyProxy)
    }

    /**
     * Used as a function over an open database: it clears every row of log_event_dropped, then
     * writes the number from EventStore.b.a() into last_metrics_upload_ms, and always returns
     * null.
     */
    override fun apply(sqLiteDatabase: Any?): Any? {
        val EventStore = target as m6.n_2
        val eventStoreDatabase = sqLiteDatabase as SQLiteDatabase
        // The two statements run in this order; if the first throws, the exception leaves apply
        // and the update is not run.
        eventStoreDatabase.compileStatement("DELETE FROM log_event_dropped").execute()
        eventStoreDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + EventStore.b.a()).execute()
        return null
    }

    fun onPurchasesUpdated(billingResult: com.android.billingclient.api.c_2, list: MutableList<Purchase>?) {
        val BillingManager = target as BillingManager2
        // Branches on the response code in billingResult.a: 0 walks the purchases and 7 restores
        // stored product ids before reporting. Every other code, listed or not, ends in the same
        // call to n with l(code) and a Throwable whose message is billingResult.b.
        when (billingResult.a) {
            0 -> {
                // With code 0 and a null list nothing happens at all.
                if (list != null) {
                    for (purchase in list) {
                        val purchaseState = purchase.c
                        // purchaseState defaults to 1 when absent, so only an explicit 4 skips a
                        // purchase: a purchaseState of 4 is passed over, while JSON with no
                        // purchaseState goes on to the acknowledgement check.
                        if (purchaseState.optInt("purchaseState", 1) != 4) {
                            // acknowledged defaults to true, so a purchase whose JSON lacks the
                            // field goes to u and is not acknowledged here.
                            if (purchaseState.optBoolean("acknowledged", true)) {
                                BillingManager.u(purchase)
                            } else {
                                // The token field is tried first, and purchaseToken is the
                                // fallback when token is missing.
                                val token = purchaseState.optString("token", purchaseState.optString("purchaseToken"))
                                if (token == null) {
                                    throw IllegalArgumentException("Purchase token must be set")
                                }
                                val params = p3.a_2()
                                params.a = token
                                val client = BillingManager.g
                                // With no client in g, the purchase is left as it is and the loop
                                // moves on.
                                if (client != null) {
                                    val listener = h1.a_2(6, BillingManager, purchase)
                                    // Each of the three checks here logs a proto built from its
                                    // own code (2, 26 or 27) and the fixed value 3. It then gives
                                    // the matching f_2 result to the listener and continues with
                                    // the next purchase without acknowledging this one.
                                    if (!client.W()) {
                                        val billingResult = com.android.billingclient.api.f_2.j
                                        client.f.b(AdUtils.buildPurchaseProto(
                                            2, 3, billingResult
                                        ))
                                        listener.a(billingResult)
                                        continue
                                    }
                                    if (TextUtils.isEmpty(params.a)) {
                                        zzb.zzj("BillingClient", "Please provide a valid purchase token.")
                                        val billingResult =
                                            com.android.billingclient.api.f_2.g
                                        client.f.b(AdUtils.buildPurchaseProto(
                                            26, 3, billingResult
                                        ))
                                        listener.a(billingResult)
                                        continue
                                    }
                                    if (!client.l) {
                                        val billingResult = com.android.billingclient.api.f_2.b
                                        client.f.b(AdUtils.buildPurchaseProto(
                                            27, 3, billingResult
                                        ))
                                        listener.a(billingResult)
                                        continue
                                    }
                                    // The acknowledge call and timeout action go to d0 with a
                                    // 30000 ms limit and the handler from Z(). A null return from
                                    // d0 logs the b0() result with code 25 and delivers it to the
                                    // listener, so the listener gets a result on this path too.
                                    val acknowledgeCall =
                                        v_2(client, params, listener, 2)
                                    val onTimeout =
                                        androidx.work.o_2(2, client, listener)
                                    val callbackHandler = client.Z()
                                    if (client.d0(acknowledgeCall, 30000L, onTimeout, callbackHandler) == null) {
                                        val br = client.b0()
                                        client.f.b(AdUtils.buildPurchaseProto(
                                            25, 3, br
                                        ))
                                        listener.a(br)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            1, 2, 3, 4, 5, 6, 8 -> {
                // Codes 1 to 6 and 8 report the mapped code and message without touching stored
                // data.
                BillingManager.n(BillingManager2.l(billingResult.a), Throwable(billingResult.b))
            }

            7 -> {
                // Code 7 reads the last stored purchase string under the preference base key plus
                // .purchase.last.v2_6; when that is null or empty, only j(null) runs before the
                // report below.
                val INFO: String =
                    BillingManager.loadString(BillingManager.getPreferencesBaseKey() + ".purchase.last.v2_6", null)
                if (TextUtils.isEmpty(INFO)) {
                    BillingManager.j(null)
                } else {
                    val productIdDataList: List<String>
                    val pattern = Pattern.compile(":")
                    // The string is split on every colon with empty pieces kept: a:b: gives [a, b,
                    // empty], and a string with no colon gives a one-element list of the whole
                    // string.
                    val matcher = pattern.matcher(INFO)
                    if (!matcher.find()) {
                        productIdDataList = AdUtils.singletonListOf(INFO.toString())
                    } else {
                        val productIds: MutableList<String> = ArrayList(10)
                        var lastEnd = 0
                        do {
                            productIds.add(INFO.subSequence(lastEnd, matcher.start()).toString())
                            lastEnd = matcher.end()
                        } while (matcher.find())
                        productIds.add(INFO.subSequence(lastEnd, INFO.length).toString())
                        productIdDataList = productIds
                    }
                    // Drop trailing empty parts
                    var skuIds: List<String> = emptyList()
                    // Walking back from the end, the first non-empty entry sets the cut. After
                    // previous(), nextIndex() is that entry's index, so adding 1 gives the count
                    // to keep: [a, b, empty] becomes [a, b]. If every entry is empty, skuIds stays
                    // empty.
                    if (productIdDataList.isNotEmpty()) {
                        val iterator = productIdDataList.listIterator(productIdDataList.size)
                        while (iterator.hasPrevious()) {
                            if (iterator.previous().length != 0) {
                                skuIds = productIdDataList.take(iterator.nextIndex() + 1)
                                break
                            }
                        }
                    }
                    // The second piece is the one passed on: a:b gives b, while a or a: has no
                    // second piece, so d receives an empty string.
                    val registered = skuIds.toTypedArray().getOrNull(1)
                    BillingManager.d(registered ?: "", null)
                    BillingManager.t(null)
                }
                // After the restore, code 7 is still reported through n in the same way as the
                // error codes.
                BillingManager.n(BillingManager2.l(billingResult.a), Throwable(billingResult.b))
            }

            else -> {
                BillingManager.n(BillingManager2.l(billingResult.a), Throwable(billingResult.b))
            }
        }
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        // The target factory builds the selection through its static helper; the definition passes
        // through unchanged.
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    override fun execute(): Any? {
        // Kind 5 calls e() on an m6.c_2 target and kind 6 calls cleanUp() on an m6.d_2 target,
        // each returning that call's result. Any other kind treats target as an l6.g_2, passes
        // every item from its b.D() to c.b together with 1, and returns null.
        return when (kind) {
            5 -> {
                (target as m6.c_2).e()
            }
            6 -> {
                (target as m6.d_2).cleanUp()
            }
            else -> {
                val initializer = target as l6.g_2
                val all = initializer.b.D()
                for (item in all) {
                    initializer.c.b(item, 1)
                }
                null
            }
        }
    }

    override fun logEvent(str: String?, bundle: Bundle?) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, str, bundle)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        com.applovin.exoplayer2.m.m_2.a(target as com.applovin.exoplayer2.m.m_2, display)
    }

    override fun onFailure(exception: Exception) {
        // Kinds 15 and 19 hand the exception to the target type's static handler. Any other kind
        // passes target to f_2.t and then calls le.a with a null first argument and the exception.
        when (kind) {
            15 -> {
                RemoteConfigManager.b(target as RemoteConfigManager, exception)
            }
            19 -> {
                le.a(target as le, exception)
            }
            else -> {
                androidx.activity.f_2.t(target)
                le.a(null as v3.e_2?, exception)
            }
        }
    }

    override fun onFlowCompleted(result: com.applovin.impl.privacy.a.a_2) {
        com.applovin.impl.privacy.a.c_2.d(target as com.applovin.impl.privacy.a.c_2, result)
    }

    override fun onSuccess(r2: Any?) {
        // The success value must be an AppSetIdInfo; any other type throws a ClassCastException
        // here.
        com.vungle.ads.internal.platform.b_2.b(target as com.vungle.ads.internal.platform.b_2, r2 as AppSetIdInfo)
    }

    override fun releaseOutputBuffer(outputBuffer: com.applovin.exoplayer2.c.i_2) {
        (target as com.applovin.exoplayer2.i.d_2).releaseOutputBuffer(outputBuffer as com.applovin.exoplayer2.i.k_2)
    }

    override fun then(r1: Any?): Task<Any?> {
        // Kind 17 expects a null Void from the previous step; any other kind expects target to be
        // a FetchResponse and r1 to be a ConfigContainer. The returned task is cast to Task<Any?>
        // with no runtime check of its element type.
        return when (kind) {
            17 -> {
                FirebaseRemoteConfig.f(target as FirebaseRemoteConfig, r1 as Void?)
            }
            else -> {
                val responceTask = target as ConfigFetchHandler.FetchResponse
                ConfigFetchHandler.b(responceTask, r1 as ConfigContainer)
            }
        } as Task<Any?>
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // The seeker works in sample numbers, so a time in microseconds is converted through the
        // stream metadata.
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 13 expects a TaskCompletionSource target, kind 14 a CountDownLatch and any other
        // kind a Task; each passes the finished task to a static helper and returns its result.
        return when (kind) {
            13 -> {
                val clsTask = target as TaskCompletionSource<*>
                Utils.d(clsTask, task)
            }
            14 -> {
                val latch = target as CountDownLatch
                Utils.c(latch, task)
            }
            else -> {
                FirebaseRemoteConfig.h(target as Task<*>, task)
            }
        }
    }
}
