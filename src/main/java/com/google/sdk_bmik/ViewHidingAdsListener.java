/*
 * Wraps an optional AdLoadCallback and passes both outcomes on to it. On failure it also sets the
 * optional container to View.GONE (8) after notifying, so the failed slot takes no layout space.
 */
package com.google.sdk_bmik;

import android.view.ViewGroup;
import v3.AdLoadCallback;

public final class ViewHidingAdsListener extends AdLoadCallback {
    public final AdLoadCallback listener;
    public final ViewGroup container;

    public ViewHidingAdsListener(ViewGroup viewGroup, AdLoadCallback adLoadCallback) {
        this.listener = adLoadCallback;
        this.container = viewGroup;
    }

    @Override // v3.AdLoadCallback
    public final void onAdsLoadFail() {
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdsLoadFail();
        }
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.setVisibility(8);
        }
    }

    @Override // v3.AdLoadCallback
    public final void onAdsLoaded() {
        // A loaded ad leaves the container's visibility unchanged and only reaches the wrapped
        // callback.
        AdLoadCallback adLoadCallback = this.listener;
        if (adLoadCallback != null) {
            adLoadCallback.onAdsLoaded();
        }
    }
}
