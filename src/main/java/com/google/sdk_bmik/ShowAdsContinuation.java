/*
 * Continuation for CoreController.showFullAdsSuspend whose fields hold the controller, placement,
 * screen, callback and activity across suspension, with label recording where to resume.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import ads.core.CoreController;
import listeners.AdsResultCallback;

public final class ShowAdsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CoreController runtime;
    public String placementName;
    public String screenName;
    public AdsResultCallback callback;
    public Activity activity;
    public Object result;
    public int label;
    public final CoreController owner;

    public ShowAdsContinuation(CoreController adsRuntime, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = adsRuntime;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label as a resume before showFullAdsSuspend is re-entered
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return CoreController.showFullAdsSuspend(this.owner, null, null, null, null, this);
    }
}
