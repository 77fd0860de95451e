/*
 * A suspend lambda that, when run, calls initActionFirstAds on the CoreController with the
 * captured activity. create builds a fresh instance carrying the same controller and activity for
 * each launch. invoke creates that instance and runs it straight through, since the body never
 * suspends.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import ads.core.CoreController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InitActionFirstAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController adsRepository;
    public final Activity activity;

    public InitActionFirstAdsCoroutine(CoreController adsRepository, Activity activity, Continuation completion) {
        super(2, completion);
        this.adsRepository = adsRepository;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitActionFirstAdsCoroutine(
                this.adsRepository, this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InitActionFirstAdsCoroutine)this
                .create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, before the activity is used.
        ResultKt.throwOnFailure(result);
        this.adsRepository.initActionFirstAds(this.activity);
        return Unit.INSTANCE;
    }
}
