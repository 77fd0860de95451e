/*
 * Per-attempt listener for a sequential ad load that walks a shared iterator of candidates.
 * Success notifies the optional outer listener and then reports "loaded" through the onLoaded
 * function. Any result callback, whatever its flag, asks the fetcher to load the next candidate
 * with the same iterator, request, ids, timeout, script name and tag.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.google.android.gms.ads.AdRequest;

import java.util.Iterator;

public final class AdsRetryListener implements AdsStateListener {
    public final AdRequest request;
    public final String tag;
    public final String adUnitName;
    public final String adUnitId;
    public final AdsCacheBase fetcher;
    public final AdsStateListener listener;
    public final Iterator iterator;
    public final AdsScriptName scriptName;
    public final long timeoutMillis;
    public final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onLoaded;

    public AdsRetryListener(AdsStateListener adsStateListener, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> adsCallback, AdsCacheBase appOpenAdManager, Iterator it, AdRequest adRequest, String str, String str2, long j, AdsScriptName adsScriptName, String str3) {
        this.listener = adsStateListener;
        this.onLoaded = adsCallback;
        this.fetcher = appOpenAdManager;
        this.iterator = it;
        this.request = adRequest;
        this.adUnitId = str;
        this.adUnitName = str2;
        this.timeoutMillis = j;
        this.scriptName = adsScriptName;
        this.tag = str3;
    }

    @Override
    public final void onCompleted() {
        AdsStateListener listener = this.listener;
        if (listener != null) {
            listener.onCompleted();
        }
        // Runs even when the outer listener is null, and only after it has been notified.
        onLoaded.invoke("loaded");
    }

    @Override
    public final void onResult(boolean z) {
        // Passing the same iterator object means candidates it has already returned cannot come
        // back on the next attempt.
        this.fetcher.loadNextAd(this.iterator, this.request, this.listener, this.adUnitId, this.adUnitName, this.timeoutMillis, this.scriptName, this.onLoaded, 0, this.tag);
    }
}
