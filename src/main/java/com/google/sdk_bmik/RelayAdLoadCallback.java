/*
 * Wraps an AdLoadCallback and relays each load result to it, if it is set, after the base class's
 * own handling.
 */
package com.google.sdk_bmik;

import v3.AdLoadCallback;
public final class RelayAdLoadCallback extends AdLoadCallback {
    public final AdLoadCallback callback;

    public RelayAdLoadCallback(AdLoadCallback adLoadCallback) {
        this.callback = adLoadCallback;
    }

    @Override
    public final void onAdsLoadFail() {
        // Base handling comes first, so the wrapped callback sees the event after it.
        super.onAdsLoadFail();
        AdLoadCallback adLoadCallback = this.callback;
        if (adLoadCallback != null) {
            adLoadCallback.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdsLoaded() {
        super.onAdsLoaded();
        AdLoadCallback adLoadCallback = this.callback;
        if (adLoadCallback != null) {
            adLoadCallback.onAdsLoaded();
        }
    }
}
