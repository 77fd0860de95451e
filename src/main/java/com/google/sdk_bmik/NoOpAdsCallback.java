/*
 * State listener that ignores both completion and result callbacks.
 */
package com.google.sdk_bmik;

public final class NoOpAdsCallback implements AdsStateListener {
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onResult(boolean z) {
    }

}
