package logging

import com.google.sdk_bmik.AppLogger

/** The SDK's debug log of a message followed by a value, and the string joining its callers share. */
object AdsLogHelper {
    fun logDebug(message: String, value: Any?) {
        AppLogger.logDebugIfEnabled(message + value)
    }

    fun concat(first: String, second: String): String = first + second
}
