/*
 * Supplies a Handler bound to the main looper, creating a new one on every call.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

object MainHandlerHolder : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
