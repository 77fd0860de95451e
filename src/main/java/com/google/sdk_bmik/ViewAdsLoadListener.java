/*
 * Load listener that pairs a tracker with a load callback and an optional view, and hides that
 * view (visibility 8, GONE) after both successful and failed loads.
 */
package com.google.sdk_bmik;

import android.view.View;

public final class ViewAdsLoadListener implements AdLoadListener {
    public final ActionAdsLoadListener tracker;
    public final v3.AdLoadCallback callback;
    public final View view;

    public ViewAdsLoadListener(ActionAdsLoadListener actionAdsLoadListener, v3.AdLoadCallback adsCallback, View view) {
        this.tracker = actionAdsLoadListener;
        this.callback = adsCallback;
        this.view = view;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        this.tracker.onShowFailed(z);
        this.callback.onAdsLoadFail();
        View view = this.view;
        // Any error from hiding is caught and dropped; the tracker and callback were already
        // notified.
        try {
            if (view != null) {
                view.setVisibility(8);
            }
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // On success the callback is told before the tracker, the reverse of the failure order.
        this.callback.onAdsLoaded();
        View view = this.view;
        if (view != null) {
            view.setVisibility(8);
        }
        this.tracker.onAdShowed(z);
    }
}
