/*
 * Relays closed, impression and clicked events to a ScriptAdsItem with the video flag unchanged.
 */
package com.google.sdk_bmik;

public final class NativeAdsForwarder extends AdsEventListener {
    public final ScriptAdsItem target;

    public NativeAdsForwarder(ScriptAdsItem scriptAdsItem) {
        this.target = scriptAdsItem;
    }

    @Override // com.google.sdk_bmik.AdsEventListener
    public final void onAdClosed(boolean isVideo) {
        this.target.onAdClosed(isVideo);
    }

    @Override // com.google.sdk_bmik.AdsEventListener
    public final void onAdImpression(boolean isVideo) {
        this.target.onAdImpression(isVideo);
    }

    @Override // com.google.sdk_bmik.AdsEventListener
    public final void onAdClicked(boolean isVideo) {
        this.target.onAdClicked(isVideo);
    }

    @Override // com.google.sdk_bmik.AdsEventListener
    public final void onAdsIdle() {
        // Idle is not forwarded. The call only dereferences target, so a null target throws
        // NullPointerException here.
        this.target.getClass();
    }
}
