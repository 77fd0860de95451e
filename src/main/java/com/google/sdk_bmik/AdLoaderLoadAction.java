/*
 * Runs an ad request as a coroutine body. The suspend lambda keeps one AdLoader and, when resumed,
 * asks it to load with a default AdRequest that has no extra targeting.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class AdLoaderLoadAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public AdLoaderLoadAction(AdLoader adLoader, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AdLoaderLoadAction(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation, so the body can be
        // launched more than once without reusing a finished instance.
        return ((AdLoaderLoadAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return kotlin.Unit.INSTANCE;
    }
}
