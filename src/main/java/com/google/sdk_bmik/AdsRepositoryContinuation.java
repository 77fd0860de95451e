/*
 * Holds the suspended state of AdsConfigManager.getOpenAdsConfig. Its fields keep that function's
 * locals between suspension points, and resuming re-enters the function with this object so it can
 * continue where it stopped.
 */
package com.google.sdk_bmik;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import app.billing.AdsConfigManager;

public final class AdsRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AdsConfigManager repository;
    public ArrayList items;
    public ArrayList filteredItems;
    public SimpleDateFormat dateFormat;
    public ArrayList resultItems;
    public Object result;
    public int stateIndex;
    public final AdsConfigManager source;

    public AdsRepositoryContinuation(AdsConfigManager adsConfigManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = adsConfigManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored before re-entering, so the function can read it from result
        // instead of from a parameter.
        this.result = result;
        // mark the continuation as resumed before re-entering the suspend function
        this.stateIndex |= Integer.MIN_VALUE;
        return AdsConfigManager.getOpenAdsConfig(this.source, null, null, this);
    }
}
