package androidx.activity

import com.google.sdk_bmik.AppLogger

/**
 * The SDK's merged two-part debug-log helper: a message and a value, logged together when the
 * SDK's debug switch is on.
 */
object f_2 {
    @JvmStatic
    fun u(prefix: String, value: String?) = AppLogger.logDebugIfEnabled(prefix + value)
}
