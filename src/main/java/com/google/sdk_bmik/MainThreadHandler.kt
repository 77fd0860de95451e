/*
 * Creates a fresh main-looper Handler on each invocation.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

object MainThreadHandler : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
