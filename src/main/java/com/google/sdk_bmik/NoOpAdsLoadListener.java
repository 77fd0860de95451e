/*
 * Load listener that ignores both load success and load failure callbacks.
 */
package com.google.sdk_bmik;

public final class NoOpAdsLoadListener implements AdLoadListener {
    @Override
    public final void onAdFailedToLoad(boolean z) {
    }

    @Override
    public final void onAdLoaded(boolean z) {
    }

}
