package androidx.activity

import com.google.sdk_bmik.AppLogger

/**
 * The SDK's merged debug-log helper for a message in two parts, logged together when the SDK's
 * debug switch is on.
 */
object f_2 {
    @JvmStatic
    fun u(prefix: String, value: String?) = AppLogger.logDebugIfEnabled(prefix + value)
}
