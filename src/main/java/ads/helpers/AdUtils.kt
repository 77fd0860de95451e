/*
 * Stateless helpers for ad code: they map small integer codes to priority values, bracket
 * characters and network, ad-type and connection names, and wrap string building, map puts,
 * logging, Glide image loading, Gson parsing and protobuf field tagging. Nothing is kept between
 * calls; each function works only on its arguments and the objects passed in.
 */
package ads.helpers

import android.app.ActivityManager
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.google.gson.Gson
import com.google.sdk_bmik.AppLogger
import com.mbridge.msdk.foundation.controller.b_2
import com.mbridge.msdk.foundation.tools.af
import java.util.HashMap
import java.util.HashSet
import kotlin.jvm.internal.Intrinsics

object AdUtils {
    /**
     * Codes 1 to 4 map to i minus 2, so 3 gives 1; any other code throws NullPointerException
     * instead of returning a default.
     */
    fun toPriorityValue(i: Int): Int =
        when (i) {
            1 -> -1
            2 -> 0
            3 -> 1
            4 -> 2
            else -> throw NullPointerException()
        }

    /**
     * Odd codes open with a brace and even codes with a square bracket; toCloseBracket uses the
     * same codes, so passing one code to both gives a matching pair, such as '[' and ']' for 4.
     */
    fun toOpenBracket(i: Int): Char =
        when (i) {
            1 -> '{'
            2 -> '['
            3 -> '{'
            4 -> '['
            else -> throw NullPointerException()
        }

    /**
     * Uses the same codes 1 to 8 as getNetworkTypeConstant but with mixed-case names, and throws
     * for unknown codes where that function returns the text "null".
     */
    fun getNetworkTypeName(i: Int): String =
        when (i) {
            1 -> "Unknown"
            2 -> "Ethernet"
            3 -> "WIFI"
            4 -> "Cellular_Unknown"
            5 -> "Cellular_2G"
            6 -> "Cellular_3G"
            7 -> "Cellular_4G"
            8 -> "Cellular_5G"
            else -> throw NullPointerException()
        }

    fun toCloseBracket(i: Int): Char =
        when (i) {
            1 -> '}'
            2 -> ']'
            3 -> '}'
            4 -> ']'
            else -> throw NullPointerException()
        }

    /**
     * Shifts f by f1, scales by f2 and then offsets by f3: (5 - 1) * 2 + 3 gives 11.
     */
    fun scaleValue(f: Float, f1: Float, f2: Float, f3: Float): Float =
        (f - f1) * f2 + f3

    fun dpToPx(f: Float): Int =
        b_2.d().g().let { context ->
            af.b(context, f)
        }

    /**
     * getMyMemoryState fills the fresh info object with the calling process's state, so the result
     * describes this app's own process.
     */
    fun getRunningAppProcessInfo(): ActivityManager.RunningAppProcessInfo {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info
    }

    /**
     * Attaches a protobuf tag property to the builder before building it, so the field is encoded
     * under that tag number.
     */
    fun withProtoTag(tag: Int, f: FieldDescriptor.Builder): FieldDescriptor =
        f.withProperty(AtProtobuf.builder().tag(tag).build())
            .build()

    // Checks the given value for null, then parses the JSON and checks the result for null.
    fun <T> fromJson2(value: String?, valueName: String, json: String?, clazz: Class<T>, resultName: String): T {
        // valueName and resultName serve only as names in a failure message; Gson returns null for
        // a null json string, and the check on the result then rejects it.
        Intrinsics.checkNotNullParameter(value, valueName)
        val result = Gson().fromJson(json, clazz)
        Intrinsics.checkNotNullExpressionValue(result, resultName)
        return result
    }

    /**
     * The returned string holds the builder's whole content, including anything appended before
     * this call.
     */
    fun concatStrings(sb: StringBuilder, str: String, str2: String, str3: String): String {
        sb.append(str)
        sb.append(str2)
        sb.append(str3)
        return sb.toString()
    }

    /**
     * The previous map value returned by put is dropped; the result is a new empty set with
     * initial capacity l and has no link to the map.
     */
    fun <P> putAndCreateSet(map: HashMap<String, P>, str: String, p: P, l: Int): HashSet<P> =
        map.put(str, p).let { HashSet(l) }

    fun loadImageResource(imageUrl: Int, context: RequestManager, view: ImageView) {
        context.load(imageUrl).into(view)
    }

    /**
     * Message and number are joined with no separator, so the message "count=" with 3 logs
     * "count=3".
     */
    fun logWarning(message: String, data: Int, tag: String) {
        Log.w(tag, "$message${data}")
    }

    fun logDebug(message: String, data: Boolean) {
        AppLogger.logDebugIfEnabled("$message$data")
    }

    fun appendThree(builder: StringBuilder, str: String, intent: String, str2: String) {
        builder.append(str)
        builder.append(intent)
        builder.append(str2)
    }

    fun appendFour(builder: StringBuilder, str1: String, str2: String, str3: String, str4: String) {
        builder.append(str1)
        builder.append(str2)
        builder.append(str3)
        builder.append(str4)
    }

    fun putTwoValues(map: HashMap<String, Int?>, str: String, num1: Int?, num2: Int, str2: String) {
        // apply runs even when put returns null, so the second entry is always written after the
        // first; if str equals str2, num2 replaces num1.
        map.put(str, num1).apply {
            map.put(str2, num2)
        }
    }

    fun logError(message: String, data: Int, tag: String) {
        Log.e(tag, "$message$data")
    }

    /**
     * Unknown codes give the four-letter text "null", not a null reference, here and in the two
     * functions below.
     */
    fun getAdTypeName(i: Int): String =
        when (i) {
            1 -> "UNKNOWN"
            2 -> "HTML"
            3 -> "VIDEO"
            4 -> "AUDIO"
            5 -> "NATIVE"
            else -> "null"
        }

    fun getNetworkTypeConstant(i: Int): String =
        when (i) {
            1 -> "UNKNOWN"
            2 -> "ETHERNET"
            3 -> "WIFI"
            4 -> "CELLULAR_UNKNOWN"
            5 -> "CELLULAR_2G"
            6 -> "CELLULAR_3G"
            7 -> "CELLULAR_4G"
            8 -> "CELLULAR_5G"
            else -> "null"
        }

    fun getConnectionStateName(i: Int): String =
        when (i) {
            1 -> "CONNECTION_UNKNOWN"
            2 -> "CONNECTION_ERROR"
            3 -> "CONNECTION_WIFI"
            4 -> "CONNECTION_MOBILE"
            else -> "null"
        }
}
