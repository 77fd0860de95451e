package com.google.sdk_bmik;

/**
 * When posted and run, clears the showing flag of the interstitial.
 */
public final class AdsFalseRunnable implements Runnable {
    public final FullInterstitialAds ads;

    public AdsFalseRunnable(FullInterstitialAds fullInterstitialAds) {
        this.ads = fullInterstitialAds;
    }

    @Override
    public final void run() {
        this.ads.setAdsShowing(false);
    }
}
