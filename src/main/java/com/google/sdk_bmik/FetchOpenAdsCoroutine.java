/*
 * Coroutine body that asks the core controller for open-ad details, passing a new handler built
 * from the same controller and the placement string so the answer arrives with that placement.
 */
package com.google.sdk_bmik;

import ads.core.CoreController;

public final class FetchOpenAdsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CoreController repository;
    public final String placement;

    public FetchOpenAdsCoroutine(CoreController adsRuntime, String str, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.repository = adsRuntime;
        this.placement = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // The new instance keeps the controller and placement but ignores the scope argument.
        return new FetchOpenAdsCoroutine(this.repository, this.placement, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FetchOpenAdsCoroutine fetchOpenAdsCoroutine = (FetchOpenAdsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return fetchOpenAdsCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any request is made.
        kotlin.ResultKt.throwOnFailure(obj);
        CoreController adsRuntime = this.repository;
        adsRuntime.getOpenAds(new OpenAdsDetailsHandler(adsRuntime, this.placement));
        return kotlin.Unit.INSTANCE;
    }
}
