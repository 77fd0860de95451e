/*
 * Failure handler for a collapsible banner load over a shared iterator. A failed attempt asks the
 * banner manager to load the next collapse ad with the same iterator, context, listeners and ad
 * size.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

import java.util.Iterator;

public final class NextAdsLoadListener implements AdLoadListener {

    public final Context context;
    public final AdsEventListener eventListener;
    public final AdLoadListener listener;
    public final BannerAdManager loader;
    public final Iterator iterator;
    public final AdSize size;

    public NextAdsLoadListener(BannerAdManager bannerAdsMob, Iterator it, Context context2, AdLoadListener adLoadListener, AdsEventListener adsEventListener, AdSize adSize) {
        this.loader = bannerAdsMob;
        this.iterator = it;
        this.context = context2;
        this.listener = adLoadListener;
        this.eventListener = adsEventListener;
        this.size = adSize;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The listener is not told about this failure; the manager's next attempt handles it.
        this.loader.loadNextCollapseAd(this.iterator, this.context, this.listener, this.eventListener, this.size);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener adLoadListener = this.listener;
        if (adLoadListener != null) {
            // Success is passed on as false, whatever the incoming flag.
            adLoadListener.onAdLoaded(false);
        }
    }
}
