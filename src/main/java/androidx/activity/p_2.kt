package androidx.activity

import com.google.sdk_bmik.AppLogger

/**
 * The SDK's merged debug-log helper: the three parts of a message, logged together when the SDK's
 * debug switch is on.
 */
object p_2 {
    @JvmStatic
    fun r(prefix: String, value: String?, suffix: String) = AppLogger.logDebugIfEnabled(prefix + value + suffix)
}
