package com.google.sdk_bmik;

/**
 * Told of a MAX interstitial's events: the network's name, the tracking screen and the script
 * name. A loaded ad is reported as impressed; the display's own impression needs no answer.
 */
public interface AdsEventListener2 {
    void onAdsClicked(String adsName, String trackingScreen, String extraInfo);

    void onAdsShowed(String adsName, String trackingScreen, String extraInfo);

    void onAdsImpressed(String adsName, String trackingScreen, String extraInfo);

    void onAdsShowFailed(String adsName, String trackingScreen, String extraInfo);

    void onAdsDismissed(String adsName, String trackingScreen, String extraInfo);

    void onAdsLoadFailed(String adsName, String trackingScreen, String extraInfo);

    default void onAdsImpression(String adsName, String trackingScreen, String extraInfo) {
    }
}
