// Stand-in for parts of the Chartboost ad SDK (not served here): the mediation details an ad
// event carries, and the SDK's log.
package common

import android.util.Log

class AdExtras(val mediation: String?)

object Logger {
    fun error(tag: String, message: String) { Log.e(tag, message) }
    fun warning(tag: String, message: String) { Log.w(tag, message) }
}
