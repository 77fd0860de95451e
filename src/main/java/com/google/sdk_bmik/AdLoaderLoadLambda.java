/*
 * Coroutine body that asks a stored AdLoader for one ad with a fresh default AdRequest. It follows
 * the SuspendLambda contract: create binds a copy to a new continuation, and invoke runs that
 * copy.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdLoaderLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public AdLoaderLoadLambda(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdLoaderLoadLambda(this.adLoader, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is ignored by create; the copy starts from Unit, as if it had just
        // been resumed.
        return ((AdLoaderLoadLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so no ad is requested in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }
}
