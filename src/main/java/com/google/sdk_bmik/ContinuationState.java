/*
 * Continuation for SdkInitializer.initFirebaseAndSdk whose fields hold values kept across
 * suspension, with label recording the resume point.
 */
package com.google.sdk_bmik;

import android.content.Context;

public final class ContinuationState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SdkInitializer flow;
    public Context context;
    public Object result;
    public int label;
    public final SdkInitializer owner;

    public ContinuationState(SdkInitializer sdkInitializer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = sdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label as a resume before initFirebaseAndSdk is re-entered
        // with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initFirebaseAndSdk((SdkInitConfig) null, (kotlin.coroutines.Continuation) this);
    }
}
