// Stand-in for the Chartboost ad SDK's (not served here) callback events: a load (cache), a show
// and a click with their errors, by code, and a tracking event's outcome.
package events

import mediation.chartboost.AdHolder

class AdLoadedEvent(val ad: AdHolder)
class AdErrorEvent(val code: Int)
class AdShownEvent
class AdShownError(val code: Int)
class AdClickedEvent2
class AdClickedEvent(val code: Int)
enum class AdStateSegment : app.ads.AdSession { SUCCESS, FAILURE }
