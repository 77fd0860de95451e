/*
 * Implements both load callbacks as empty methods, so passing it discards every load result.
 */
package com.google.sdk_bmik;

public final class NoOpAdsListener implements AdLoadListener {
    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdFailedToLoad(boolean z) {
    }

    @Override // com.google.sdk_bmik.AdLoadListener
    public final void onAdLoaded(boolean z) {
    }
}
