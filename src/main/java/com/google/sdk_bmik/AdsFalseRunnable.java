/*
 * Runnable that, each time it runs, marks the MediationManager's ads as not showing by calling
 * setAdsShowing(false).
 */
package com.google.sdk_bmik;

public final class AdsFalseRunnable implements Runnable {
    public final MediationManager ads;

    public AdsFalseRunnable(MediationManager fullInterstitialAds) {
        this.ads = fullInterstitialAds;
    }

    @Override
    public final void run() {
        this.ads.setAdsShowing(false);
    }
}
