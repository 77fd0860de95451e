// Stand-in for the Chartboost ad SDK's (not served here) shared state and log: the application
// context it was started with (none here: the SDK is never started) and its log calls.
package app.core

import android.content.Context
import android.util.Log

object LifecycleScopes {
    private var appContext: Context? = null
    fun getContext(): Context? = appContext
    fun isStarted(): Boolean = appContext != null
    fun logError(tag: String, message: String) { Log.e(tag, message) }
    fun logWarning(tag: String, message: String) { Log.w(tag, message) }
    fun logInfo(tag: String, message: String) { Log.i(tag, message) }
    fun e(tag: String, message: String) { Log.e(tag, message) }
}
