package ads

import android.content.ClipData
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.webkit.WebView
import c2.g_2
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.meltato.android.sdk.model.dto.AdsDetail
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.sdk_bmik.AppLogger
import com.google.sdk_bmik.UuidGenerator
import com.google.sdk_bmik.CoreController
import com.google.sdk_bmik.LoadedAdsWrapper
import com.google.sdk_bmik.AdsPreferences
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface
import d2.m_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import m6.n_2
import org.json.JSONException
import sdk.SdkConfig

// Each callback forwards to the handler selected by [kind] for [target].
class CallbackDispatcher(val target: Any?, val kind: Int) : OnCompleteListener<Any?>, o0.f_2, DTBMRAIDCloseButtonListener,
    com.applovin.exoplayer2.e.a_2.d_2, com.applovin.exoplayer2.c.i_2.a_2<com.applovin.exoplayer2.c.i_2>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, n6.a_2.a_3<Any?>, n_2.a_2<Any?>, RequirementsWatcher.Listener,
    CacheWriter.ProgressListener, VideoFrameReleaseHelper.DisplayHelper.Listener, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>, OnSuccessListener<Any?>, c6.e_2<Any?, Any?>, MaxAdRevenueListener, g_2.b_2,
    com.vungle.ads.internal.d_2.b_2, pc.o_2.b_2 {
    override fun handle(provider: Provider<Any?>) {
        // kind 12 goes to the native component proxy; every other kind goes to the remote config
        // proxy.
        when (kind) {
            12 -> CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    override fun c(): Any? {
        val database = target as SQLiteDatabase
        val ignored: c6.b_2 = n_2.f
        // The transaction is still open when this returns; ending it is left to the caller.
        database.beginTransaction()
        return null
    }

    @Throws(JSONException::class)
    override fun a(view: WebView, bridge: c2.d_2, uri: Uri, flag: Boolean, invocation: m_2) {
        (target as WebViewBridgeInterface).onHandleInvocation(view, bridge, uri, flag, invocation)
    }

    override fun then(task: Task<Any?>): Any? {
        // kind 14 goes to SessionReportingCoordinator; every other kind goes to
        // FirebaseRemoteConfig.
        when (kind) {
            14 -> return SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
            else -> return FirebaseRemoteConfig.i(target as FirebaseRemoteConfig, task)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // kinds 0 and 1 are the fetch and activate results; every other kind goes to
        // UuidGenerator.
        when (kind) {
            0 -> CoreController.onFetchComplete(target as CoreController, task)
            1 -> CoreController.onActivateComplete(target as CoreController, task)
            else -> UuidGenerator.onTaskComplete(target as UuidGenerator, task)
        }
    }

    override fun onDefaultDisplayChanged(display: Display) {
        VideoFrameReleaseHelper.a(target as VideoFrameReleaseHelper, display)
    }

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)
    }

    /**
     * kind 5 sends the request over HTTP, kind 8 fills the target map from a cursor, and every
     * other kind logs a session event.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            5 -> {
                val backend = target as d6.b_2
                val request = input as d6.b_2.a_2
                val url: URL = request.a
                val tag = j6.a_2.c("CctTransportBackend")
                if (Log.isLoggable(tag, 4)) {
                    Log.i(tag, String.format("Making request to: %s", url))
                }
                val httpURLConnection = request.a.openConnection() as HttpURLConnection
                // The connect timeout is fixed at 30 s. The read timeout comes from backend.g.
                httpURLConnection.setConnectTimeout(30000)
                httpURLConnection.setReadTimeout(backend.g)
                httpURLConnection.setDoOutput(true)
                // Redirects are not followed here, so 301, 302 and 307 reach the redirect branch
                // below with their Location header.
                httpURLConnection.setInstanceFollowRedirects(false)
                httpURLConnection.setRequestMethod("POST")
                httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
                // The body is written through GZIPOutputStream below, so this header has to stay
                // in step with that encoding.
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
                val str = request.c
                // The key header is sent only when request.c is non-null.
                if (str != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", str)
                }
                // ConnectException and UnknownHostException are IOException subclasses. They must
                // be caught before the IOException clause, or they would be reported as 400.
                try {
                    httpURLConnection.getOutputStream().use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.a.encode(request.b, BufferedWriter(OutputStreamWriter(stream)))
                        }
                    }
                } catch (e: ConnectException) {
                    j6.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return d6.b_2.b_3(500, null, 0L)
                } catch (e2: UnknownHostException) {
                    j6.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e2)
                    return d6.b_2.b_3(500, null, 0L)
                } catch (e3: EncodingException) {
                    j6.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e3)
                    return d6.b_2.b_3(400, null, 0L)
                } catch (e4: IOException) {
                    j6.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e4)
                    return d6.b_2.b_3(400, null, 0L)
                }
                // Only failures while writing the body are turned into status codes. IOExceptions
                // from here on propagate to the caller.
                val responseCode = httpURLConnection.getResponseCode()
                val statusTag = j6.a_2.c("CctTransportBackend")
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode))
                }
                j6.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
                j6.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
                // Only these three codes carry a redirect URL. Every other non-200 code, 308
                // included, returns a null URL and 0.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return d6.b_2.b_3(responseCode, URL(httpURLConnection.getHeaderField("Location")), 0L)
                } else if (responseCode != 200) {
                    return d6.b_2.b_3(responseCode, null, 0L)
                } else {
                    httpURLConnection.getInputStream().use { inputStream ->
                        val stream: InputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                            GZIPInputStream(inputStream)
                        } else {
                            inputStream
                        }
                        stream.use { body ->
                            val delayMillis = e6.n_2.a(BufferedReader(InputStreamReader(body))).a
                            return d6.b_2.b_3(responseCode, null, delayMillis)
                        }
                    }
                }
            }
            8 -> {
                // Groups rows by the id in column 0. For example, rows (7,"a","b") and (7,"c","d")
                // leave map[7] holding two pairs. The cursor is not closed here.
                val map = target as MutableMap<Long, MutableSet<n_2.b_2>>
                val cursor = input as Cursor
                val ignored: c6.b_2 = n_2.f
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set: MutableSet<n_2.b_2>? = map[id]
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(n_2.b_2(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
            else -> return EventGDTLogger.a(target as EventGDTLogger, input as SessionEvent)
        }
    }

    override fun b(inputContentInfoCompat: o0.g_2, flags: Int, bundle: Bundle?): Boolean {
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var extras = bundle
        // On API 25+, flag bit 1 means read permission must be granted first. If that request
        // throws, the content is refused with false.
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfoCompat.a.c()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo = inputContentInfoCompat.a.a() as InputContentInfo
            if (extras == null) {
                extras = Bundle()
            } else {
                // A new Bundle is made instead of modifying the one that was passed in.
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val contentInfo: o0.g_2.c_2 = inputContentInfoCompat.a
        val clipData = ClipData(inputContentInfoCompat.a.description, ClipData.Item(contentInfo.b()))
        val builder: l0.c_2.b_2
        // On API 31+ the platform-backed builder is used; below that the compat builder's fields
        // are set directly. Both use the same clip and source value 2.
        if (sdkInt >= 31) {
            builder = l0.c_2.a_2(clipData, 2)
        } else {
            val compatBuilder = l0.c_2.c_3()
            builder = compatBuilder
            compatBuilder.a = clipData
            compatBuilder.b = 2
        }
        builder.a(contentInfo.d())
        builder.setExtras(extras)
        // Returns true only when l returns null for the built payload.
        return l0.d0_2.l(view, builder.build()) == null
    }

    override fun execute(): Any? {
        (target as l6.f_2).i.d()
        return null
    }

    override fun onImpression(view: View) {
        // kind 20 goes to l_2; every other kind goes to b0_2. A target that does not match the
        // kind throws ClassCastException.
        when (kind) {
            20 -> com.vungle.ads.l_2.a(target as com.vungle.ads.l_2, view)
            else -> com.vungle.ads.b0_2.d(target as com.vungle.ads.b0_2, view)
        }
    }

    override fun releaseOutputBuffer(outputBuffer: com.applovin.exoplayer2.c.i_2) {
        com.applovin.exoplayer2.i.c_2.a(target as com.applovin.exoplayer2.i.c_2, outputBuffer as com.applovin.exoplayer2.i.k_2)
    }

    override fun onRequirementsStateChanged(waitingForRequirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        DownloadManager.a(target as DownloadManager, waitingForRequirementsWatcher, notMetRequirements)
    }

    override fun useCustomButtonUpdated() {
        val apsInterstitialActivity: ApsInterstitialActivity = target as ApsInterstitialActivity
        val ignored: Int = ApsInterstitialActivity.c
        // Posting to the main looper runs the activity update on the UI thread whichever thread
        // called this.
        Handler(Looper.getMainLooper()).post(androidx.activity.b_2(apsInterstitialActivity, 15))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        LoadedAdsWrapper.onRevenuePaid(target as AdsDetail, ad)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as com.applovin.exoplayer2.e.p_2).an(timeUs)
    }

    override fun onSuccess(obj: Any?) {
        // A null result is passed through as null; a non-Boolean result throws ClassCastException.
        RemoteConfigManager.a(target as RemoteConfigManager, obj as Boolean?)
    }

    override fun onConsentInfoUpdateSuccess() {
        val consentInformation: ConsentInformation = target as ConsentInformation
        val ignored: SdkConfig.Holder = SdkConfig.HOLDER
        AppLogger.log("cmp recheck onUpdate")
        // The stored flag is overwritten on every successful consent update, so it always reflects
        // the latest canRequestAds result.
        if (consentInformation.canRequestAds()) {
            AdsPreferences.putBoolean("sdk_cmp_status", true)
        } else {
            AdsPreferences.putBoolean("sdk_cmp_status", false)
        }
    }
}
