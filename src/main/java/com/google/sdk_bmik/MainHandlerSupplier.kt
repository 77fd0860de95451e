/*
 * Returns a new Handler bound to the main looper each time it is invoked.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper
import kotlin.jvm.functions.Function0

object MainHandlerSupplier : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
