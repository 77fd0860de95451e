/*
 * Holds the state of a suspended processActivity call: the saved controller and activity, the
 * label, and the value it resumes with.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoreControllerContinuation extends ContinuationImpl {
    public CoreController savedController;
    public Activity savedActivity;
    public Object result;
    public int label;
    public final CoreController controller;

    public CoreControllerContinuation(CoreController coreController, Continuation continuation) {
        super(continuation);
        this.controller = coreController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // On each resume the top bit of label is set before control goes back to processActivity,
        // which receives a null activity and this object.
        this.label |= Integer.MIN_VALUE;
        return this.controller.processActivity(null, this);
    }
}
