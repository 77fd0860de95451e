package com.google.sdk_bmik;

/**
 * When run, it only clears the target's auto-hide-pending flag.
 */
public final class DelayedAdRunnable implements Runnable {
    public final BaseOpenAds target;

    public DelayedAdRunnable(BaseOpenAds target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.setAutoHidePending(false);
    }
}
