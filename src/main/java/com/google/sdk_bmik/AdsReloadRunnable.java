/*
 * Runnable that, each time it runs, sets the captured open-ads object's auto-hide-pending flag
 * back to false.
 */
package com.google.sdk_bmik;

public final class AdsReloadRunnable implements Runnable {
    public final BaseOpenAds target;

    public AdsReloadRunnable(BaseOpenAds baseOpenAds) {
        this.target = baseOpenAds;
    }

    @Override
    public final void run() {
        this.target.setAutoHidePending(false);
    }
}
