package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Starts one AdLoader load with a fresh AdRequest that has no extra settings.
 */
public final class AdLoaderLoadAction extends hb.i_2 implements nb.o_2 {
    public final AdLoader adLoader;

    public AdLoaderLoadAction(AdLoader adLoader, fb.d_2 continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new AdLoaderLoadAction(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdLoaderLoadAction) create((xb.f0_2) obj, (fb.d_2) obj2)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        // Each run builds a new request, so no request state carries over.
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return bb.x_2.a;
    }
}
