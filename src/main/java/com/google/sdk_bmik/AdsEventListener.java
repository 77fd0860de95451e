package com.google.sdk_bmik;

import com.google.android.gms.ads.LoadAdError;

/**
 * The SDK's ad event listener. The network listeners report in the AdMob form (onAdClicked(),
 * onAdFailedToLoad(LoadAdError), ...), the forwarders in the flag form (onAdClicked(boolean)), and
 * the trackers take the events as onAdsClicked(boolean), ...: each form hands on to the next
 * unless a subclass takes it. Every event is ignored unless overridden.
 */
public abstract class AdsEventListener {
    public void onAdsClicked(String adsType, String screen, String adsName) {
    }

    public void onAdsClosed(String adsType, String screen, String adsName) {
    }

    public void onAdsFailed(String adsType, String screen, String adsName) {
    }

    public void onAdsImpression(String adsType, String screen, String adsName) {
    }

    public void onAdsLoaded(String adsType, String screen, String adsName) {
    }

    public void onAdClicked() {
        onAdClicked(false);
    }

    public void onAdClosed() {
        onAdClosed(false);
    }

    public void onAdImpression() {
        onAdImpression(false);
    }

    public void onAdLoaded() {
        onAdLoaded(false);
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdFailedToLoad(false);
    }

    public void onAdOpened() {
    }

    public void onAdSwipeGestureClicked() {
    }

    public void onAdClicked(boolean fromMultiType) {
        onAdsClicked(fromMultiType);
    }

    public void onAdClosed(boolean fromMultiType) {
        onAdsClosed(fromMultiType);
    }

    public void onAdImpression(boolean fromMultiType) {
        onAdsImpression(fromMultiType);
    }

    public void onAdLoaded(boolean fromMultiType) {
    }

    public void onAdFailedToLoad(boolean fromMultiType) {
    }

    // The short names some network listeners report by.
    public void onClicked(boolean fromMultiType) {
        onAdClicked(fromMultiType);
    }

    public void onClosed(boolean fromMultiType) {
        onAdClosed(fromMultiType);
    }

    public void onAdDismiss(boolean fromMultiType) {
        onAdClosed(fromMultiType);
    }

    public void onImpression(boolean fromMultiType) {
        onAdImpression(fromMultiType);
    }

    public void onOpened() {
        onAdOpened();
    }

    public void onAdsOpened() {
        onAdOpened();
    }

    public void onAdOpen() {
        onAdOpened();
    }

    public void onAdClick(boolean fromMultiType) {
        onAdClicked(fromMultiType);
    }

    public void onAdClose(boolean fromMultiType) {
        onAdClosed(fromMultiType);
    }

    public void onAdsClicked(boolean fromMultiType) {
    }

    public void onAdsClosed(boolean fromMultiType) {
    }

    public void onAdsImpression(boolean fromMultiType) {
    }

    public void onAdsIdle() {
    }

    // A MAX native ad's load and expiry, as its listeners report them.
    public void onLoaded(boolean fromMultiType) {
        onAdLoaded(fromMultiType);
    }

    public void onExpired(boolean fromMultiType) {
    }
}
