/*
 * Runnable that calls updateShowTimeout(false) on the MediationManager it holds, each time it
 * runs.
 */
package com.google.sdk_bmik;

public final class AdsRetryRunnable implements Runnable {
    public final MediationManager ads;

    public AdsRetryRunnable(MediationManager fullInterstitialAds) {
        this.ads = fullInterstitialAds;
    }

    @Override
    public final void run() {
        this.ads.updateShowTimeout(false);
    }
}
