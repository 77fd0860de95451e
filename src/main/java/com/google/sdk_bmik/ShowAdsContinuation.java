package com.google.sdk_bmik;

import android.app.Activity;

import controller.AdsRuntime;
import listener.AdsEventCallback;

/**
 * Holds the arguments and suspended state of AdsRuntime.showFullAdsSuspend across resumptions.
 */
public final class ShowAdsContinuation extends hb.c_2 {
    public AdsRuntime runtime;
    public String placementName;
    public String screenName;
    public AdsEventCallback callback;
    public Activity activity;
    public Object result;
    public int label;
    public final AdsRuntime owner;

    public ShowAdsContinuation(AdsRuntime adsRuntime, fb.d_2 continuation) {
        super(continuation);
        this.owner = adsRuntime;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label and re-enters with null arguments. The saved values stay in
        // this object.
        return AdsRuntime.showFullAdsSuspend(this.owner, null, null, null, null, this);
    }
}
