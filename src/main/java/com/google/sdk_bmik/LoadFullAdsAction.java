package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.FullAdsDto;

/**
 * Caches the full ads row together with the time it was read, then mirrors the row into
 * fullAdsDto.
 */
public final class LoadFullAdsAction extends hb.i_2 implements nb.o_2 {
    public final AdConfigRepository repository;

    public LoadFullAdsAction(AdConfigRepository adConfigRepository, fb.d_2 continuation) {
        super(2, continuation);
        this.repository = adConfigRepository;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new LoadFullAdsAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFullAdsAction) create((xb.f0_2) obj, (fb.d_2) obj2)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        // The timestamp is taken before findFullAds runs, so it marks the start of the read.
        this.repository.openAdsCache = new bb.j_2<>(new Long(System.currentTimeMillis()), ((AdsDao) this.repository.fileDao).findFullAds());
        AdConfigRepository adConfigRepository = this.repository;
        bb.j_2 pair = adConfigRepository.openAdsCache;
        // Reads from the just-stored pair so both fields hold the same row.
        adConfigRepository.fullAdsDto = (FullAdsDto) pair.b;
        return bb.x_2.a;
    }
}
