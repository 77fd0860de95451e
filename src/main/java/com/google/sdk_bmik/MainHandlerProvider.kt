/*
 * Each call returns a new Handler bound to the main looper.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : Function0<Handler> {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
