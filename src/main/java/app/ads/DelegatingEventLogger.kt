/*
 * Reports ad successes and failures as new events tagged with ad type, location and tracking
 * context, each readied with prepareEvent; all EventTracker calls forward to the delegate.
 */
package app.ads

import events.AdStateSegment
import sdk.TrackingContext

class DelegatingEventLogger(
    private val adType: String?,
    private val location: String,
    private val eventTracker: TrackingContext?,
    private val delegate: EventTracker
) : EventReporter, EventTracker by delegate {

    override fun reportSuccess(message: String) {
        AdSuccessEvent(AdStateSegment.SUCCESS, message, adType, location, eventTracker).prepareEvent()
    }

    override fun reportFailure(message: String) {
        AdErrorEvent(AdStateSegment.FAILURE, message, adType, location, eventTracker).prepareEvent()
    }
}
