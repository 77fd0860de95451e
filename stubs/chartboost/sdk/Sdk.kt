// Stand-in for the Chartboost ad SDK (not served here): the names its public classes give to its
// tracker, event details, state and log.
package sdk

typealias EventTracker = app.ads.EventTracker
typealias TrackingContext = common.AdExtras
typealias LifecycleScopes = app.core.LifecycleScopes

fun logError(tag: String, message: String) = app.core.LifecycleScopes.logError(tag, message)
fun logWarning(tag: String, message: String) = app.core.LifecycleScopes.logWarning(tag, message)
