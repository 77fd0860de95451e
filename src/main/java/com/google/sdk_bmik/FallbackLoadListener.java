/*
 * Failure handler for a sequential banner load over a shared iterator. A failed attempt asks the
 * banner manager to load the next sequent ad with the same iterator, context, unit id, name and
 * listeners; a success goes to the optional listener.
 */
package com.google.sdk_bmik;

import android.content.Context;

import java.util.Iterator;

public final class FallbackLoadListener implements AdLoadListener {
    public final String adUnitId;
    public final String adUnitName;
    public final Context context;
    public final Iterator iterator;
    public final AdsEventListener eventListener;
    public final AdLoadListener listener;
    public final BannerAdManager loader;

    public FallbackLoadListener(BannerAdManager bannerAdsMob, Iterator it, Context context, String str, String str2, AdLoadListener adLoadListener, AdsEventListener adsEventListener) {
        this.loader = bannerAdsMob;
        this.iterator = it;
        this.context = context;
        this.adUnitId = str;
        this.adUnitName = str2;
        this.listener = adLoadListener;
        this.eventListener = adsEventListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The failure is not passed to the listener here; only the manager's next step decides
        // what it hears.
        this.loader.loadNextSequentAd(this.iterator, this.context, this.adUnitId, this.adUnitName, this.listener, this.eventListener);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            // Success is always reported as false, whatever flag arrived.
            adLoadListener.onAdLoaded(false);
        }
    }
}
