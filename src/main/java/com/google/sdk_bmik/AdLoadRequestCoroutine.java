package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Coroutine body that starts one AdLoader request when it runs.
 */
public final class AdLoadRequestCoroutine extends hb.i_2 implements nb.o_2 {
    public final AdLoader adLoader;

    public AdLoadRequestCoroutine(AdLoader adLoader, fb.d_2 continuation2) {
        super(2, continuation2);
        this.adLoader = adLoader;
    }

    /**
     * Builds a fresh instance that captures the same AdLoader for the given continuation.
     */
    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation2) {
        return new AdLoadRequestCoroutine(this.adLoader, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdLoadRequestCoroutine adLoadRequestCoroutine = (AdLoadRequestCoroutine) create((xb.f0_2) obj, (fb.d_2) obj2);
        bb.x_2 unit = bb.x_2.a;
        return adLoadRequestCoroutine.invokeSuspend(unit);
    }

    /**
     * Each run builds a new default AdRequest with nothing added to it.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return bb.x_2.a;
    }
}
