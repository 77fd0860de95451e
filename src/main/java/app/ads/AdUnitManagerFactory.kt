/*
 * Builds an AdUnitManager by passing nine collaborators straight to its constructor in the same
 * order; because it is an object implementing a function type, it can be passed anywhere such a
 * factory function is expected.
 */
package app.ads

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

object AdUnitManagerFactory : (AdRequester, VideoAd, Handler, AtomicReference<AdContent?>, ScheduledExecutorService, AdEventSupport, SessionStore, BannerSave, EventTracker) -> AdUnitManager {
    override operator fun invoke(adRequester: AdRequester, videoAd: VideoAd, handler: Handler, adContent: AtomicReference<AdContent?>, executor: ScheduledExecutorService, adEventSupport: AdEventSupport, sessionStore: SessionStore, bannerSave: BannerSave, eventTracker: EventTracker): AdUnitManager {
        return AdUnitManager(adRequester, videoAd, handler, adContent, executor, adEventSupport, sessionStore, bannerSave, eventTracker)
    }
}
