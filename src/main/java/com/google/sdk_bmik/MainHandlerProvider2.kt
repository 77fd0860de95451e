/*
 * Supplies a new Handler bound to the main looper on each call.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

object MainHandlerProvider2 : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
