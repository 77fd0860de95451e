/*
 * Drives an interstitial floor waterfall for the manager. Each failure takes the next floor from a
 * shared iterator and loads an interstitial for its trimmed ad id, handing a new callback of this
 * class to GamInterstitialLoadCallback. The chain ends by reporting success, or failure once no
 * floors remain, to the outer listener.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Iterator;

public final class InterstitialGamFloorCallback implements AdLoadListener {
    public final AdManagerInterstitial manager;
    /**
     * Shared by every callback in the chain, so each next() consumes a floor for all of them;
     * floors are tried in iterator order, each at most once.
     */
    public final Iterator iterator;
    public final Context context;
    /**
     * tag and subTag are only carried into each new callback and are not read here.
     */
    public final String tag;
    public final String subTag;
    public final AdLoadListener callback;

    public InterstitialGamFloorCallback(AdManagerInterstitial interstitialGamManager, Iterator it, Context context, String str, String str2, AdLoadListener adsLoadCallback) {
        this.manager = interstitialGamManager;
        this.iterator = it;
        this.context = context;
        this.tag = str;
        this.subTag = str2;
        this.callback = adsLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        AdManagerInterstitial interstitialGamManager = this.manager;
        Iterator it = this.iterator;
        Context context = this.context;
        String str = this.tag;
        String str2 = this.subTag;
        AdLoadListener adsLoadCallback = this.callback;
        // Tries the next floor; reports failure once every floor has been tried
        if (it.hasNext()) {
            AdsFloorDetail adsFloorDetail = (AdsFloorDetail) it.next();
            InterstitialGamFloorCallback nextCallback = new InterstitialGamFloorCallback(interstitialGamManager, it, context, str, str2, adsLoadCallback);
            InterstitialAd.load(context, AdsFloorDetailUtils.trimmedAdsId(adsFloorDetail), new AdRequest.Builder().build(), new GamInterstitialLoadCallback(interstitialGamManager, adsFloorDetail, nextCallback));
        } else if (adsLoadCallback != null) {
            adsLoadCallback.onAdFailedToLoad(false);
        }
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        AdLoadListener adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            // Passes false whatever flag arrived.
            adsLoadCallback.onAdLoaded(false);
        }
    }
}
