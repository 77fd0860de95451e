package com.google.sdk_bmik;

/**
 * What a loaded banner entry tells when its ad loads again, under the names its listeners use.
 */
public interface AdsCallbackMarker {
    void onAdLoaded(String adName);

    default void onAdsLoaded(String adName) {
        onAdLoaded(adName);
    }

    default void onLoaded(String adName) {
        onAdLoaded(adName);
    }
}
