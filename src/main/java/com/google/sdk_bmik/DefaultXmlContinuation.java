/*
 * Continuation holding the saved state of the controller's suspending default-XML lookup. On
 * resume it stores the incoming value and re-enters that lookup with itself as continuation.
 */
package com.google.sdk_bmik;

import android.content.Context;

public final class DefaultXmlContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int continuationLabel;
    public AdsController2 controller;
    public final AdsController2 controllerArg;
    public Context context;
    public Object result;

    public DefaultXmlContinuation(AdsController2 adsController2, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.controllerArg = adsController2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label's sign bit is set before re-entry, and the lookup is called with a null
        // argument.
        this.continuationLabel |= Integer.MIN_VALUE;
        return AdsController2._access$getDefaultXml(this.controllerArg, null, this);
    }
}
