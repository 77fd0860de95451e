/*
 * Forwards a successful load with its flag to the wrapped listener when one is set; a failed load
 * produces no callback.
 */
package com.google.sdk_bmik;

public final class ForwardingLoadListener implements AdLoadListener {
    public final AdLoadListener listener;

    public ForwardingLoadListener(AdLoadListener adLoadListener) {
        this.listener = adLoadListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            adLoadListener.onAdLoaded(z);
        }
    }
}
