/*
 * Coroutine body that runs the core controller's first-ads setup for one activity, calling
 * initActionFirstAds with the activity captured at construction.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ads.core.CoreController;

public final class InitFirstAdsLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController initializer;
    /**
     * Kept so create can hand the same activity to each fresh copy.
     */
    public final Activity $activity;

    public InitFirstAdsLambda(CoreController adsRuntime, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.initializer = adsRuntime;
        this.$activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitFirstAdsLambda(this.initializer, this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InitFirstAdsLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failure result stops the run before any setup starts.
        kotlin.ResultKt.throwOnFailure(object);
        // Completes with Unit once this call returns; the call itself yields nothing that is used.
        this.initializer.initActionFirstAds(this.$activity);
        return Unit.INSTANCE;
    }
}
