/*
 * Each call builds a new Handler that posts to the main thread.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

object MainHandlerSupplier2 : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
