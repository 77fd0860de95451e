/*
 * Wrapper around an AdsStateListener that may be null: onResult and onCompleted are passed on when
 * a listener is present and dropped otherwise, so callers need no null checks.
 */
package com.google.sdk_bmik;

public final class NullSafeAdsListener implements AdsStateListener {
    public final AdsStateListener listener;

    public NullSafeAdsListener(AdsStateListener adsStateListener) {
        this.listener = adsStateListener;
    }

    @Override
    public final void onResult(boolean z) {
        AdsStateListener adsStateListener = this.listener;
        if (adsStateListener != null) {
            adsStateListener.onResult(z);
        }
    }

    @Override
    public final void onCompleted() {
        AdsStateListener adsStateListener = this.listener;
        if (adsStateListener != null) {
            adsStateListener.onCompleted();
        }
    }
}
