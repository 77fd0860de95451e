/*
 * Holds the state of a suspended showOpenAdsOnResume call on AdsController: the saved activity,
 * the label, and the value it resumes with.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShowOpenAdsOnResumeContinuation extends ContinuationImpl {
    public Activity savedActivity;
    public Object result;
    public int label;
    public final AdsController generator;

    public ShowOpenAdsOnResumeContinuation(AdsController uuidGenerator, Continuation continuation) {
        super(continuation);
        this.generator = uuidGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Each resume sets the top bit of label, then re-enters showOpenAdsOnResume with a null
        // activity and this object.
        this.label |= Integer.MIN_VALUE;
        return this.generator.showOpenAdsOnResume(null, this);
    }
}
