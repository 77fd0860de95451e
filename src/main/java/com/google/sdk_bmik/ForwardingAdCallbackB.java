/*
 * Forwards AdsEventListener click, close and impression events to a ViewBoundAdsLoadListener,
 * keeping each flag as received.
 */
package com.google.sdk_bmik;

public final class ForwardingAdCallbackB extends AdsEventListener {
    public final ViewBoundAdsLoadListener nativeCallback;

    public ForwardingAdCallbackB(ViewBoundAdsLoadListener nativeCallback) {
        this.nativeCallback = nativeCallback;
    }

    @Override
    public final void onAdClicked(boolean z) {
        this.nativeCallback.onAdClicked(z);
    }

    @Override
    public final void onAdClosed(boolean z) {
        this.nativeCallback.onAdClosed(z);
    }

    @Override
    public final void onAdImpression(boolean z) {
        this.nativeCallback.onAdImpression(z);
    }

    @Override
    public final void onAdsIdle() {
        // No idle event is delivered to the wrapped listener.
        this.nativeCallback.getClass();
    }

}
