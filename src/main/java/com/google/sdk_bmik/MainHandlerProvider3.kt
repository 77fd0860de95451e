package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

/**
 * Each call returns a new Handler on the main looper.
 */
object MainHandlerProvider3 : () -> Handler {

    override fun invoke(): Handler {
        // Creates a Handler bound to the main thread
        return Handler(Looper.getMainLooper())
    }
}
