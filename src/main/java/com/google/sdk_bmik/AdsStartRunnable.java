/*
 * Runnable that, when run, calls cancelPendingClear on the MediationManager it was built with.
 */
package com.google.sdk_bmik;

public final class AdsStartRunnable implements Runnable {
    public final MediationManager ads;

    public AdsStartRunnable(MediationManager fullInterstitialAds) {
        this.ads = fullInterstitialAds;
    }

    @Override
    public final void run() {
        this.ads.cancelPendingClear();
    }
}
