/*
 * Coroutine body that starts a Google Mobile Ads load on the given AdLoader with a default
 * AdRequest that has no extras. create and invoke make a new instance per run; invokeSuspend
 * returns Unit at once, since loadAd only starts the request and results arrive through the
 * loader's own listeners.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class LoadAdRequestTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public LoadAdRequestTask(AdLoader adLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadAdRequestTask(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadAdRequestTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any request is made.
        kotlin.ResultKt.throwOnFailure(obj);
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return kotlin.Unit.INSTANCE;
    }
}
