package com.google.sdk_bmik;

public interface AdsEventListener {
    void onAdsClicked(String adsType, String screen, String adsName);

    void onAdsClosed(String adsType, String screen, String adsName);

    void onAdsFailed(String adsType, String screen, String adsName);

    void onAdsImpression(String adsType, String screen, String adsName);

    void onAdsLoaded(String adsType, String screen, String adsName);
}
