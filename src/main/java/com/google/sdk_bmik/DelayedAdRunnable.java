package com.google.sdk_bmik;

/**
 * When run, it only clears the target's showing flag: the 60 s timeout that setAdsShowing(true)
 * arms, so a default load or a show whose callback never comes does not block the next one.
 */
public final class DelayedAdRunnable implements Runnable {
    public final BaseOpenAds target;

    public DelayedAdRunnable(BaseOpenAds target) {
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.setAdsShowing(false);
    }
}
