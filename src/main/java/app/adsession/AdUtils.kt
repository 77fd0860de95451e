/*
 * Collects unrelated helpers in a companion object: list and map builders, date-time pattern
 * building, color blending through linear light, rating snapping, JavaScript calls into an OMID
 * bridge inside a WebView, and argument and ad-session state checks. The instance side answers
 * four interfaces with fixed results: sun times as hour plus padded minute, no cache directory, a
 * new concurrent map per construct call, and callbacks that do nothing. The only shared mutable
 * state is ratingFormat, which snapRating creates on first use and reuses afterwards.
 * interpolateColor depends on srgbToLinear and linearToSrgb undoing each other, and
 * checkSessionStarted ends by calling checkSessionNotFinished.
 */
package app.adsession

import android.os.Looper
import android.os.OutcomeReceiver
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import app.ads.AdSession2
import app.datastore.PreferencesDelegate
import app.datastore.UnitContextLambda
import app.serialization.AppOpenAdManager
import app.serialization.FunctionWrapper
import cachekeys.CacheKey
import cachewriters.CacheWriter
import collections.ArrayAsCollection
import collections.ArrayUtils
import collections.EmptyList
import com.google.gson.internal.ObjectConstructor
import com.willy.ratingbar.PartialView
import kotlin.Pair
import kotlin.coroutines.Continuation as ContinuationHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import diskcache.FileCache
import kotlin.Function1 as SingleArgFunction
import http.Response
import http.ResponseListener
import http.ResponseSource
import java.io.File
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import com.google.sdk_bmik.AppLogger
import omid.OmidDebug
import receivers.OutcomeReceiverAdapter
import b6.TimeOfDay as SunTimeFileKey
import webview.LoadUrlTask

/**
 * Assorted static helpers, plus small no-op or formatting implementations of several interfaces.
 */
open class AdUtils :
    SunTimeFormatter,
    ObjectConstructor<Any>,
    FileCache,
    ResponseListener {

    /**
     * Only minutes are zero padded, so 6 and 5 become "6:05". Digits follow the default locale.
     */
    override fun formatSunrise(sunTimeFileKey: SunTimeFileKey): String {
        return String.format(Locale.getDefault(), "%d:%02d", sunTimeFileKey.hour, sunTimeFileKey.minute)
    }

    /**
     * Returning null reports that no cache directory exists for any key.
     */
    override fun getCacheDir(context: CacheKey): File? {
        return null
    }

    /**
     * Each call returns a new empty map; as a ConcurrentHashMap it rejects null keys and null
     * values.
     */
    override fun construct(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    /**
     * Uses the same pattern as formatSunrise, so hour 18 and minute 7 become "18:07".
     */
    override fun formatSunset(sunTimeFileKey: SunTimeFileKey): String {
        return String.format(Locale.getDefault(), "%d:%02d", sunTimeFileKey.hour, sunTimeFileKey.minute)
    }

    /**
     * Both callbacks ignore their arguments and do nothing.
     */
    override fun onEvent(context: CacheKey, event: CacheWriter) {}

    override fun onResponse(context: ResponseSource, response: Response) {}

    companion object {
        /**
         * Null until the first snapRating call creates it; later calls reuse the same instance.
         */
        @JvmField
        var ratingFormat: DecimalFormat? = null

        @JvmStatic
        fun getLastIndex(list: List<*>): Int {
            // An empty list yields -1.
            return list.size - 1
        }

        @JvmStatic
        fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            // Only the four DateFormat style constants are accepted; any other value throws before
            // a format is built.
            val dateFormatStr =
                when (dateStyle) {
                    DateFormat.FULL -> "EEEE, MMMM d, yyyy"
                    DateFormat.LONG -> "MMMM d, yyyy"
                    DateFormat.MEDIUM -> "MMM d, yyyy"
                    DateFormat.SHORT -> "M/d/yy"
                    else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
                }

            val timeFormatStr =
                when (timeStyle) {
                    DateFormat.FULL -> "h:mm:ss a z"
                    DateFormat.LONG -> "h:mm:ss a z"
                    DateFormat.MEDIUM -> "h:mm:ss a"
                    DateFormat.SHORT -> "h:mm a"
                    else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
                }

            // Date and time patterns are joined with one space, so MEDIUM with SHORT gives "MMM d,
            // yyyy h:mm a".
            val dateTimeFormat = "$dateFormatStr $timeFormatStr"
            // Locale.US keeps month names, day names and AM/PM markers in English whatever the
            // device locale.
            return SimpleDateFormat(dateTimeFormat, Locale.US)
        }

        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> = Collections.singletonList(
            element,
        )

        /**
         * An empty vararg returns the shared EmptyList.INSTANCE rather than a new list.
         */
        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> = if (elements.isNotEmpty()) ArrayUtils.asList(elements) else EmptyList.INSTANCE

        // Hash map capacity that holds the given number of elements at a 0.75 load factor; negative input is returned as is.
        @JvmStatic
        fun hashMapCapacity(expectedElements: Int): Int =
            if (expectedElements < 0) expectedElements else if (expectedElements < 3) expectedElements + 1 else if (expectedElements < 1073741824) ((expectedElements.toFloat() / 0.75f) + 1.0f).toInt() else Int.MAX_VALUE

        /**
         * The map is immutable and holds exactly one entry, pair.first mapped to pair.second.
         */
        @JvmStatic
        fun pairToMap(pair: Pair<*, *>): Map<Any?, Any?> = Collections.singletonMap(pair.first, pair.second)

        /**
         * The result is a new mutable ArrayList even when no elements are passed.
         */
        @JvmStatic
        fun newArrayListOf(vararg elements: Any?): ArrayList<Any?> = if (elements.isEmpty()) ArrayList() else ArrayList(ArrayAsCollection<Any?>(elements, true))

        /**
         * Lists of size 0 or 1 are replaced with EmptyList or an immutable singleton; larger lists
         * come back as the same instance.
         */
        @JvmStatic
        fun emptyOrSingleton(list: List<Any?>): List<Any?> = when (list.size) {
            0 -> EmptyList.INSTANCE
            1 -> singletonListOf(list.first())
            else -> list
        }

        @JvmStatic
        fun createPreferencesDataStore(fileName: String): PreferencesDelegate {
            // Each call builds its own scope on the IO dispatcher; SupervisorJob keeps one failed
            // child coroutine from cancelling the others.
            val scope =
                CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))

            return PreferencesDelegate(
                fileName,
                null,
                UnitContextLambda.NO_OP,
                scope,
            )
        }

        @JvmStatic
        fun throwIndexOverflow() {
            // Always throws, so control never returns to the caller from here.
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun firstEntryAsMap(map: LinkedHashMap<*, *>): Map<Any?, Any?> {
            // first() throws NoSuchElementException on an empty map; only the first entry in
            // insertion order is kept and any others are dropped.
            val singleEntry = map.entries.first()
            return Collections.singletonMap(singleEntry.key, singleEntry.value)
        }

        /**
         * sRGB decoding curve: 0.04 lies in the linear part and becomes about 0.0031, while 1.0
         * stays 1.0.
         */
        @JvmStatic
        fun srgbToLinear(srgb: Float): Float =
            if (srgb <= 0.04045f) srgb / 12.92f else Math.pow(((srgb + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()

        // Blends two ARGB colors: RGB in linear light, alpha directly.
        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colors come back unchanged, skipping the round trip through linear light and
            // its rounding.
            if (startColor == endColor) {
                return startColor
            }

            // Alpha is only scaled to 0..1, while the three color channels are also decoded into
            // linear light.
            val startA = (startColor shr 24 and 0xFF) / 255f
            val startR = srgbToLinear((startColor shr 16 and 0xFF) / 255f)
            val startG = srgbToLinear((startColor shr 8 and 0xFF) / 255f)
            val startB = srgbToLinear((startColor and 0xFF) / 255f)

            val endA = (endColor shr 24 and 0xFF) / 255f
            val endR = srgbToLinear((endColor shr 16 and 0xFF) / 255f)
            val endG = srgbToLinear((endColor shr 8 and 0xFF) / 255f)
            val endB = srgbToLinear((endColor and 0xFF) / 255f)

            // Every channel is combined separately, all with the same fraction.
            val a = ads.helpers.InterpolationUtils.scaleValue(endA, startA, fraction, startA)
            val r = ads.helpers.InterpolationUtils.scaleValue(endR, startR, fraction, startR)
            val g = ads.helpers.InterpolationUtils.scaleValue(endG, startG, fraction, startG)
            val b = ads.helpers.InterpolationUtils.scaleValue(endB, startB, fraction, startB)

            // Channels are rounded back to 0..255 and repacked as ARGB; an alpha of 255 shifted
            // left by 24 sets the sign bit, which is normal for ARGB ints.
            return (Math.round(a * 255f) shl 24) or
                (Math.round(linearToSrgb(r) * 255f) shl 16) or
                (Math.round(linearToSrgb(g) * 255f) shl 8) or
                Math.round(linearToSrgb(b) * 255f)
        }

        @JvmStatic
        fun createNamedProvider(
            dispatcherName: String,
            handler: SingleArgFunction<*, *>,
        ): AppOpenAdManager = AppOpenAdManager(dispatcherName, FunctionWrapper(handler))

        /**
         * Inverse of srgbToLinear: 0.41666 is about 1/2.4, and the 0.0031308 threshold corresponds
         * to about 0.04045 on the encoded side.
         */
        @JvmStatic
        fun linearToSrgb(linear: Float): Float =
            if (linear <= 0.0031308f) linear * 12.92f else (Math.pow(linear.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()

        /**
         * Maps a fraction to 0..5: exactly 0 gives 0, 0.1 gives 1, 0.3 gives 2, 0.6 gives 3, 0.9
         * gives 4, and 1.0 or more gives 5; a negative non-zero value gives 1.
         */
        @JvmStatic
        fun toQuartile(rating: Float): Int =
            if (rating == 0.0f) 0 else if (rating < 0.25f) 1 else if (rating < 0.5f) 2 else if (rating < 0.75f) 3 else if (rating < 1.0f) 4 else 5

        // Runs omidBridge.<methodName>(params) in the WebView, posting to its handler when called from another thread.
        @JvmStatic
        fun callOmidBridge(webView: WebView?, methodName: String, vararg params: Any?) {
            if (webView != null) {
                val stringBuilder = StringBuilder(128)
                // The undefined check makes the script do nothing on pages where window.omidBridge
                // does not exist.
                stringBuilder.append("javascript: if(window.omidBridge!==undefined){omidBridge.")
                stringBuilder.append(methodName)
                stringBuilder.append("(")

                if (params.isNotEmpty()) {
                    for (param in params) {
                        // Null becomes an empty string literal; a String starting with "{" is
                        // inserted raw so the script sees an object literal, other Strings are
                        // wrapped in double quotes, and any other value uses its toString.
                        if (param == null) {
                            stringBuilder.append("\"\"")
                        } else if (param is String) {
                            val stringParam = param.toString()
                            if (!stringParam.startsWith("{")) {
                                stringBuilder.append('"').append(stringParam).append('"')
                            } else {
                                stringBuilder.append(stringParam)
                            }
                        } else {
                            stringBuilder.append(param)
                        }

                        // Example: methodName "setState" with "foreground" and 3 builds
                        // javascript:
                        // if(window.omidBridge!==undefined){omidBridge.setState("foreground",3)}.
                        stringBuilder.append(",")
                    }

                    // Drops the comma left after the last argument; skipped when there are no
                    // params, so the "(" is kept.
                    stringBuilder.setLength(stringBuilder.length - 1)
                }

                stringBuilder.append(")}")
                val js = stringBuilder.toString()

                val handler = webView.getHandler()
                // Scripts from another thread are posted to the looper of the view's handler; with
                // no handler, or when already on that looper, the script loads right away.
                if (handler != null && Looper.myLooper() != handler.getLooper()) {
                    handler.post(LoadUrlTask(webView, js))
                } else {
                    webView.loadUrl(js)
                }
            } else {
                val message = "The WebView is null for $methodName"
                // A null WebView is only logged, and only when OmidDebug.enabled is set; nothing
                // is thrown.
                if (OmidDebug.enabled && !TextUtils.isEmpty(message)) {
                    Log.i("OMIDLIB", message)
                }
            }
        }

        @JvmStatic
        fun checkSessionStarted(adSession: AdSession2) {
            // The started check runs first, so a session that is neither started nor open reports
            // "not started".
            if (!adSession.isStarted) {
                throw IllegalStateException("AdSession is not started")
            }

            checkSessionNotFinished(adSession)
        }

        @JvmStatic
        fun requireNonNull(reference: Any?, message: String) {
            if (reference == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireNotEmpty(
            string: String?,
            errorMessage: String,
        ) {
            // TextUtils.isEmpty treats both null and "" as empty.
            if (TextUtils.isEmpty(string)) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        @JvmStatic
        fun newArrayListFrom(vararg elements: Any?): ArrayList<Any?> = if (elements.isEmpty()) ArrayList() else ArrayList(ArrayAsCollection<Any?>(elements, true))

        @JvmStatic
        fun asOutcomeReceiver(continuation: ContinuationHandle<Any?>): OutcomeReceiver<Any?, Throwable> = OutcomeReceiverAdapter(continuation)

        @JvmStatic
        fun checkSessionNotFinished(adSession: AdSession2) {
            if (adSession.isFinished) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        // Converts a touch x position inside the partial view into a rating snapped to snapFactor.
        @JvmStatic
        fun snapRating(
            viewSpecification: PartialView,
            snapFactor: Float,
            eventX: Float,
        ): Float {
            // Built with English symbols and a '.' separator, so the formatted text parses back
            // with toFloat whatever the default locale.
            if (ratingFormat == null) {
                val symbols =
                    DecimalFormatSymbols(Locale.ENGLISH).apply {
                        decimalSeparator = '.'
                    }

                ratingFormat = DecimalFormat("#.##", symbols)
            }

            val format = ratingFormat!!
            // The touch offset divided by the view's width gives a fraction, rounded to two
            // decimals; with left 100, width 50 and eventX 130 it is 0.6.
            val currentRating =
                format.format(((eventX - viewSpecification.left) / viewSpecification.width).toDouble())
                    .toFloat()
            // Snaps to the nearest multiple of snapFactor: 0.6 with snapFactor 0.5 gives
            // round(1.2) = 1, so 0.5.
            val roundedRating = Math.round(currentRating / snapFactor) * snapFactor

            // The view's tag must hold an Int, otherwise the cast throws ClassCastException.
            val maxRating = viewSpecification.tag as Int
            // The tag acts as this view's full rating, so a tag of 3 and a snapped 0.5 give 3 -
            // 0.5 = 2.5, again rounded to two decimals.
            return format.format((maxRating - (1.0f - roundedRating)).toDouble()).toFloat()
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size passes, since it is an exclusive end.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun logWithSimpleName(obj: Any, message: String) {
            // The tag is the runtime class's simple name, so subclasses log under their own name.
            AppLogger.log(obj.javaClass.simpleName, message)
        }

        @JvmStatic
        fun logWithSimpleNameAlt(obj: Any, message: String) {
            // Logs exactly as logWithSimpleName does.
            AppLogger.log(obj.javaClass.simpleName, message)
        }
    }
}
