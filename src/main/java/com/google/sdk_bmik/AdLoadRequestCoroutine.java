/*
 * Coroutine body that starts an AdMob load: when run it builds a default AdRequest with no extras
 * and passes it to the captured AdLoader. It returns Unit without waiting for the outcome, which
 * reaches whatever listeners the loader was built with.
 */
package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class AdLoadRequestCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdLoader adLoader;

    public AdLoadRequestCoroutine(AdLoader adLoader, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.adLoader = adLoader;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new AdLoadRequestCoroutine(this.adLoader, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdLoadRequestCoroutine adLoadRequestCoroutine = (AdLoadRequestCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return adLoadRequestCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure, so a failed launch never issues the request.
        kotlin.ResultKt.throwOnFailure(obj);
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return kotlin.Unit.INSTANCE;
    }
}
