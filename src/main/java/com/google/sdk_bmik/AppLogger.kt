/*
 * Writes Logcat lines under one tag, prefixed with the calling code's file, method and line
 * number. Each public entry point takes a stack trace from a new Throwable and passes it to
 * captureCallerInfo, which stores the caller's frame in the shared fileName, methodName and
 * lineNumber fields. The log line is then formatted from those fields. Every entry point except
 * logDebug writes only while CoreController's bmSdkDm flag is set.
 */
package com.google.sdk_bmik

import android.util.Log
import ads.core.CoreController

object AppLogger {
    var fileName = ""
    var methodName = ""
    var lineNumber = ""

    fun captureCallerInfo(stackTrace: Array<StackTraceElement>) {
        runCatching {
            fileName = stackTrace.getOrNull(1)?.fileName.toString()
            methodName = stackTrace.getOrNull(1)?.methodName.toString()
            lineNumber = (stackTrace.getOrNull(1)?.lineNumber ?: 0).toString()
        }
    }

    @JvmStatic
    fun logDebug(message: String) {
        // Unlike every other entry point, this one logs whether or not bmSdkDm is set.
        captureCallerInfo(Throwable().stackTrace)
        Log.d("sdk_ads_tag", "$fileName[$methodName:$lineNumber]$message")
    }

    @JvmStatic
    fun logDebugIfEnabled(msg: String) {
        if (!CoreController.instanceHolder.get().bmSdkDm) return
        captureCallerInfo(Throwable().stackTrace)
        Log.d("sdk_ads_tag", "$fileName[$methodName:$lineNumber]$msg")
    }

    @JvmStatic
    fun logErrorIfEnabled(message: String) {
        if (!CoreController.instanceHolder.get().bmSdkDm) return
        captureCallerInfo(Throwable().stackTrace)
        Log.e("sdk_ads_tag", "$fileName[$methodName:$lineNumber]$message")
    }

    // The names other SDK files log by: debug (d, i, log, logMessage) and error (e) output, both
    // only while bmSdkDm is set.
    @JvmStatic
    fun d(message: String) = write(Throwable().stackTrace, message, false)

    @JvmStatic
    fun i(message: String) = write(Throwable().stackTrace, message, false)

    @JvmStatic
    fun log(message: String) = write(Throwable().stackTrace, message, false)

    fun log(tag: String, message: String) = write(Throwable().stackTrace, "$tag: $message", false)

    @JvmStatic
    fun logMessage(message: String) = write(Throwable().stackTrace, message, false)

    @JvmStatic
    fun e(message: String) = write(Throwable().stackTrace, message, true)

    /**
     * Each wrapper builds the trace itself, so frame 1 is the code that called the wrapper rather
     * than the wrapper.
     */
    private fun write(stackTrace: Array<StackTraceElement>, message: String, error: Boolean) {
        if (!CoreController.instanceHolder.get().bmSdkDm) return
        captureCallerInfo(stackTrace)
        if (error) Log.e("sdk_ads_tag", "$fileName[$methodName:$lineNumber]$message")
        else Log.d("sdk_ads_tag", "$fileName[$methodName:$lineNumber]$message")
    }
}
