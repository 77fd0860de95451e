// Stand-in for the internals of the Chartboost ad SDK (not served here) that the copies in
// src/main/java/app/ads name: ad types, units, requests, impressions, video and tracking parts,
// with only the members those copies use. There is no ad network here: no ad is ever fetched,
// so an ad API is never ready and none of these parts has an ad to act on.
package app.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.webkit.WebView
import callbacks.AdListener2
import common.AdExtras
import mediation.chartboost.AdHolder
import java.io.File
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

typealias LifecycleScopes = app.core.LifecycleScopes
typealias AdSessionHolder = AdContainer
typealias ComponentContext = VideoAsset
typealias ComponentConfig = SourceBuffer
typealias FileCache = SourceProvider?
typealias Component = RandomAccessFile

const val TAG = "Chartboost"

object AdLogTag { const val TAG = "Chartboost" }
object LogTags { const val TAG = "Chartboost" }
object AdLoadFailHandler { const val TAG = "Chartboost" }

enum class AdType { Interstitial, Rewarded, Banner }

/** A tracking event's name. */
interface AdSession {
    enum class Event : AdSession { FINISH_FAILURE }
}

/** A tracking event; with no tracking server here, preparing it sends nothing. */
open class AdEvent(
    val session: AdSession?, val message: String, val adType: String?, val location: String,
    val adExtras: AdExtras?, val type: Type, val priority: Priority = Priority.LOW,
) {
    enum class Type { INFO, ERROR }
    enum class Priority { LOW, HIGH }
    fun prepareEvent() {}
}

class AdSuccessEvent(session: AdSession?, message: String, adType: String?, location: String, adExtras: AdExtras?) :
    AdEvent(session, message, adType, location, adExtras, Type.INFO)

interface EventTracker { fun track(impressionId: String, requestId: String?) }
interface EventReporter { fun reportSuccess(message: String); fun reportFailure(message: String) }

/** Builds the API of one ad format. */
class AdApiBuilder<T>(private val adType: AdType, private val provider: Any, private val tracker: EventTracker) {
    @Suppress("UNCHECKED_CAST")
    fun build(): T = when (adType) {
        AdType.Interstitial -> InterstitialAdApi()
        AdType.Rewarded -> RewardedAdApi()
        AdType.Banner -> BannerAdApi()
    } as T
}

/** An ad format's API: no ad is ever cached here, so it is never ready. */
open class AdApi {
    val uiHandler = Handler(Looper.getMainLooper())
    fun cannotShow(location: String): Boolean = location.isEmpty()
    fun isReady(): Boolean = false
    fun trackEvent(event: AdSession.Event, adType: AdType, location: String) {}
    fun show(ad: AdHolder, callback: AdListener2) {}
}
class InterstitialAdApi : AdApi()
class RewardedAdApi : AdApi()
class BannerAdApi : AdApi()

object BannerAdProvider : () -> Any? { override fun invoke(): Any? = DefaultValue.INSTANCE }

class AdUnitManager(vararg val parts: Any?)
class AdEventSupport { companion object { fun nameOf(ad: AdHolder): String = ad.javaClass.simpleName } }
class AdContent(val snapshot: Snapshot)
class Snapshot(val width: Int, val height: Int)
class SnapshotData(val width: Int, val height: Int)
interface AdDependencies { fun provider(): javax.inject.Provider<AdContent> }
class BannerSave
class BannerSize(val view: android.view.ViewGroup, val width: Int, val height: Int)

class AdController(val requester: AdRequester, val handlerProvider: HandlerProvider, val callback: AdListener2?, val ad: AdHolder?)
class HandlerProvider { private val main = Handler(Looper.getMainLooper()); fun handler(): Handler = main }

/** Tells a rewarded ad's completion; no ad shows here, so nothing creates it. */
class ShowCallbackRunnable(val callback: AdListener2?, val ad: AdHolder?, val impressionId: String, val reward: Int) : Runnable {
    override fun run() {}
}

class PendingRequest(val id: String?)
class RequestState { var requestId: String? = null; var pending: PendingRequest? = null }
class AppRequest(val location: String)

class AdError(val kind: Kind) {
    enum class Kind { SERVER_FAILURE, INVALID_RESPONSE, UNSUPPORTED_OS_VERSION, NO_AD_FOUND }
    enum class Source { INTERNAL, NETWORK }
}
enum class ErrorReason { SERVER_ERROR, REQUEST_ERROR }
enum class UnsupportedReason { UNSUPPORTED_OS_VERSION }
interface ErrorSource { fun a(): AdError.Source? }
class FoldState(val c: ErrorSource?)

/** Sends ad requests; there is no ad server here, so a request is failed as "no ad found". */
open class AdRequester(val tracker: EventTracker) {
    val loading = AtomicBoolean(false)
    fun request(location: String, controller: AdController, behaviour: String?, size: BannerSize?) {
        val state = RequestState()
        report(AdError(AdError.Kind.NO_AD_FOUND), ErrorReason.REQUEST_ERROR, state.requestId)
        fail(state, AdError.Source.INTERNAL)
    }
    open fun report(error: AdError, reason: Any, requestId: String?) {}
    open fun cancel(requestId: String?, cause: Any?) {}
    /**
     * Only the loading flag is cleared, and the controller's callback is never told of the
     * failure, unlike the Chartboost SDK, which reports a failed load to the ad's callback with an
     * error.
     */
    open fun fail(state: RequestState, source: AdError.Source) { loading.set(false) }
}

class CompleteRequest(val requestBodyBuilder: RequestBody, val tracker: EventTracker, val sender: RequestSender) {
    var callback: FullAdsContinuation? = null
}
class RequestBody { fun build(): JSONObject = JSONObject() }
interface RequestSender { fun send(request: ApiRequest) }
interface FullAdsContinuation

class ApiRequest(val host: String, val path: String, val body: JSONObject, val priority: Int, val request: CompleteRequest, val tracker: EventTracker) {
    fun addParam(name: String, value: Any?) { body.put(name, value) }
}

interface AdCompletionListener {
    fun onInterstitialCompleted()
    fun sendVideoComplete(location: String, playbackTime: Float?, totalTime: Float?)
}
interface AdUnitRendererCallback
interface AdUnitCallback
interface TemplateImpressionInterface
interface OpenMeasurementImpressionCallback
interface UiPoster
interface TimeTracker
class AdUnitParams
class ViewCallback
class ViewSettings

/** An ad unit as an ad response describes it; none is made here. */
abstract class AdUnit(
    context: Context, location: String, mtype: Int, requestId: String?, uiPoster: UiPoster, fileCache: FileCache,
    adUnitParams: AdUnitParams?, timeTracker: TimeTracker?, adExtras: AdExtras?, markup: String?,
    openMeasurementImpressionCallback: OpenMeasurementImpressionCallback, adUnitRendererCallback: AdUnitRendererCallback,
    adUnitCallback: AdUnitCallback?, eventTracker: EventTracker,
) {
    var impressionId = ""
    var reward = 0
    var adId = ""
    var cgn = ""
    var rewardCurrency = ""
    val viewCallback = ViewCallback()
    val viewSettings = ViewSettings()
    abstract fun release()
    abstract fun createView(context: Context): AdView2?
    fun reportError(message: String) { android.util.Log.e(TAG, message) }
}

open class AdView2(context: Context) : FrameLayout(context)
class WebView2(context: Context) : WebView(context)
class AdWebView(
    context: Context, markup: String?, viewCallback: ViewCallback, impressionInterface: TemplateImpressionInterface,
    viewSettings: ViewSettings, adContainer: AdContainer?, eventTracker: EventTracker, webViewFactory: kotlin.jvm.functions.Function1<Context, WebView2>,
) : AdView2(context)

interface VideoProtocol { fun play(); fun closeVideo() }
enum class ImpressionEvent { BUFFER_END }
enum class OtherFetch { LOADING, DISPLAYED }
class PlaybackConfig { var totalPlayerDuration = 0f }
class Presentation { var adUnit: Any? = null; val config = PlaybackConfig() }
class Renderer { fun isReady(): Boolean = false }
class Impression(val controller: Presentation)

/** The side of a shown ad that the template's commands reach. */
class ImpressionOwner(val presentation: Presentation) {
    var state = OtherFetch.LOADING
    val renderer = Renderer()
    val ad = presentation
    fun refresh() {}
    fun restart() {}
    fun sendImpression(impressionId: String, otherFetch: Boolean) {}
}
class ImpressionImpl(val owner: ImpressionOwner?)

open class VideoAd {
    var controller: Any? = null
    var impression: Impression? = null
    var impressionOwner: ImpressionOwner? = null
    fun handleImpressionEvent(event: ImpressionEvent) {}
}

class ImpressionRequest(val impressionId: String, val otherFetch: Boolean)
class ImpressionJsonParser {
    fun parse(json: JSONObject) = ImpressionRequest(json.optString("impressionId"), json.optBoolean("otherFetch"))
}

/** The web template's container: where its commands find the shown ad. */
class AdContainer {
    var impressionInterface: Any? = null
    var impressionState: Any? = null
    var totalDuration = 0f
    val jsonParser = ImpressionJsonParser()
    fun postMessage(message: JSONObject) { android.util.Log.d(TAG, message.toString()) }
}

interface FileProvider { fun fileFor(id: String): File; fun getExoPlayerCacheDir(): File }

/** The named folder under this one, made when absent. */
fun File.subdir(name: String): File = File(this, name).also { it.mkdirs() }

interface ProviderSource { fun primary(): Any?; fun id(): String }
interface TimeSource { fun now(): Long }
interface IdProvider { fun id(): String }
class VideoCache
interface PriorityComparator {
    val videoCache: Lazy<Any?>
    fun sortKey(): Any?
    fun sortOrder(): Any?
    fun fileCache(): Any?
    fun downloader(): Any?
    fun scheduler(): Any?
    fun eventTracker(): Any?
    fun clock(): Any?
}
class CompositeProduct(vararg val parts: Any?)
interface PlayerDataSource { fun get(): Any? }
interface PlayerConfig { fun get(): Any? }
class PlayerState(vararg val parts: Any?)
class DefaultValue { companion object { @JvmField val INSTANCE = DefaultValue() } }
object DefaultInstance
class HdProvider
class PaInstance
interface ValueSource { fun value(): Any? }
interface EventArgs { fun value(): Any?; fun name(): String?; fun source(): Any?; fun id(): Any? }
interface EventListener { fun onEvent(source: Any?, id: Any?, code: Int, extra: Any?) }
class ListenerRegistry { interface Listener { fun onEvent(value: Any?, name: String?) } }

interface SessionConfig { fun settings(): Any? }
interface ConfigHolder { val settingsLazy: Lazy<Any?>; fun sessionKey(): Int }
class SessionFactory(vararg val parts: Any?)

class ResumeBlock(val startedAt: Long, private val window: Long) { fun windowMillis(): Long = window }
/** The video downloader; no video is ever asked for here. */
class VideoRepositoryExoplayer(val resumeBlock: ResumeBlock) {
    var pendingDownload: Any? = null
    fun startDownload() {}
}

class VideoAsset(val file: File) { val size: Long get() = file.length() }
class SourceBuffer
interface SourceProvider
object RandomAccessFileFactory : (VideoAsset, SourceBuffer, SourceProvider?) -> RandomAccessFile {
    override fun invoke(asset: VideoAsset, buffer: SourceBuffer, provider: SourceProvider?) = RandomAccessFile(asset.file, "r")
}

class VideoSettings(val playerType: PlayerType?) { enum class PlayerType { EXO_PLAYER, MEDIA_PLAYER } }
class AdActivity(val settings: VideoSettings?)
interface ActivityHolder { fun reference(): WeakReference<AdActivity?> }

interface ProgressListener { fun onProgress(progress: Float) }
interface ProgressScheduler {
    fun startProgressUpdate(duration: Long)
    fun stopProgressUpdate()
    interface VideoProgress { fun currentProgress(): Float }
}

class UrlRequestInfo(val url: String)
class ConnectionResult(val url: String, val code: Int)

object SdkLog { const val TAG = "Chartboost" }

/** Hands uncaught exceptions on to the handler that was installed before it. */
class ExceptionHandlerWrapper(private val wrapped: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) { wrapped?.uncaughtException(thread, throwable) }
}

class TrackingManager {
    fun initialize(context: Context) {}
    companion object { val instance = TrackingManager() }
}

class SdkSession(val context: Context) {
    var identity: Any? = null
    val identityRef = lazy { java.util.concurrent.atomic.AtomicReference<Any?>() }
    fun initIdentity() { identity = Any() }
    fun loadIdentity(context: Context) {}
}
class SdkSettings { var startCount = 0 }
class ConsentController { private val consents = HashMap<String, Any?>(); fun getConsent(name: String): Any? = consents[name] }

/** The SDK's start state: there is no ad server here, so a start completes with no ad to serve. */
class SdkCore {
    val startListeners = ArrayList<java.util.concurrent.atomic.AtomicReference<callbacks.StartListener>>()
    var started = false
    var firstStart = true
    var initialized = false
    val settings = SdkSettings()
    val consentController = ConsentController()
    fun prepare() { settings.startCount++ }
    fun startSdk(appKey: String, appSignature: String) { initialized = true; notifyStartResult(null); completeStart() }
    /**
     * The queued start listeners are dropped without being called, so no start result ever reaches
     * them, unlike the Chartboost SDK, which tells its start callback once a start completes.
     */
    fun notifyStartResult(error: errors.SdkError?) { startListeners.clear() }
    fun completeStart() {}
}

class SdkStarter(val context: Context) {
    val session = SdkSession(context)
    val core = SdkCore()
}

/** An Open Measurement ad session (the IAB SDK copy inside Chartboost): started, then finished. */
class AdSession2 {
    var isStarted = false
    var isFinished = false
}
