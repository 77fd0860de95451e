package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

/**
 * Starts one ad load on the given AdLoader.
 */
public final class LoadAdRequestTask extends hb.i_2 implements nb.o_2 {
    public final AdLoader adLoader;

    public LoadAdRequestTask(AdLoader adLoader, fb.d_2 continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new LoadAdRequestTask(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoadAdRequestTask) create((xb.f0_2) coroutineScope, (fb.d_2) continuation)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        // A new request with no extras or targeting is built on every run.
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return bb.x_2.a;
    }
}
