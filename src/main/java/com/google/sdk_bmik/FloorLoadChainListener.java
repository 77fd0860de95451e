/*
 * Tries ad floors one after another from a shared iterator. Each failure pulls the next
 * AdsFloorDetail and asks the tracker to load it, passing a new FloorLoadChainListener that holds
 * the same iterator so the chain continues. The first success reports to the callback and ends the
 * chain. Both outcomes report false to the callback rather than forwarding z.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Iterator;

public final class FloorLoadChainListener implements AdLoadListener {

    public final AdsTracker adsLoader;
    public final Iterator adsIterator;
    public final Context context;
    public final String placement;
    public final String adsTag;
    public final AdLoadListener callback;
    public final AdsEventListener showCallback;

    public FloorLoadChainListener(
            AdsTracker adsLoader, Iterator adsIterator, Context context, String placement,
            String adsTag, AdLoadListener adLoadCallback, AdsEventListener adsCallbackAdapter) {
        this.adsLoader = adsLoader;
        this.adsIterator = adsIterator;
        this.context = context;
        this.placement = placement;
        this.adsTag = adsTag;
        this.callback = adLoadCallback;
        this.showCallback = adsCallbackAdapter;
    }

    // Moves on to the next floor; reports failure once every floor has been tried.
    @Override
    public final void onAdFailedToLoad(boolean z) {
        AdsTracker adsLoader = this.adsLoader;
        Iterator adsIterator = this.adsIterator;
        Context context = this.context;
        String placement = this.placement;
        String adsTag = this.adsTag;
        AdLoadListener callback = this.callback;
        AdsEventListener showCallback = this.showCallback;
        // Example: with floors A and B remaining, a failure loads A. If A also fails, B is loaded.
        // If B fails, hasNext is false and failure is reported.
        if (adsIterator.hasNext()) {
            // The showCallback is passed both to the load call and into the next link, so every
            // floor uses the same show listener.
            adsLoader.loadAdsNext3(context, (AdsFloorDetail) adsIterator.next(),
                    new FloorLoadChainListener(adsLoader, adsIterator, context,
                            placement, adsTag, callback, showCallback), showCallback);
        } else if (callback != null) {
            callback.onAdFailedToLoad(false);
        }
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdLoadListener callback = this.callback;
        if (callback != null) {
            // Only the first successful floor reaches this point, because a success starts no
            // further load.
            callback.onAdLoaded(false);
        }

    }


}
