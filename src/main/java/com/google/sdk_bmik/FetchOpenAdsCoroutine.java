package com.google.sdk_bmik;

import ads.core.AdsRuntime;

/**
 * Coroutine body that asks the runtime for open-ad details for one placement.
 */
public final class FetchOpenAdsCoroutine extends hb.i_2 implements nb.o_2 {
    public final AdsRuntime repository;
    public final String placement;

    public FetchOpenAdsCoroutine(AdsRuntime adsRuntime, String str, fb.d_2 continuation2) {
        super(2, continuation2);
        this.repository = adsRuntime;
        this.placement = str;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation2) {
        return new FetchOpenAdsCoroutine(this.repository, this.placement, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FetchOpenAdsCoroutine fetchOpenAdsCoroutine = (FetchOpenAdsCoroutine) create((xb.f0_2) obj, (fb.d_2) obj2);
        bb.x_2 unit = bb.x_2.a;
        return fetchOpenAdsCoroutine.invokeSuspend(unit);
    }

    /**
     * The same runtime is both the callee and the handler's first argument, so the result is
     * handled against that instance.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        AdsRuntime adsRuntime = this.repository;
        adsRuntime.getOpenAds(new OpenAdsDetailsHandler(adsRuntime, this.placement));
        return bb.x_2.a;
    }
}
