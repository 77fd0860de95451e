/*
 * Refreshes the repository's cached ad data as a coroutine body. It reads all ads from the DAO,
 * stamps them with the current time in openAdsCache, then exposes the same object as fullAdsDto.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.FullAdsDto;

public final class LoadFullAdsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdConfigRepository repository;

    public LoadFullAdsAction(AdConfigRepository adConfigRepository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = adConfigRepository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadFullAdsAction(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadFullAdsAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The first value records when the DAO read happened, in milliseconds since the epoch. The
        // second holds the DAO result as returned.
        this.repository.openAdsCache = new kotlin.Pair<>(new Long(System.currentTimeMillis()), ((AdsDao) this.repository.fileDao).getAllAds());
        AdConfigRepository adConfigRepository = this.repository;
        kotlin.Pair pair = adConfigRepository.openAdsCache;
        // fullAdsDto is read back from the pair just stored, so it and openAdsCache hold the same
        // object. The cast throws ClassCastException if that object is not a FullAdsDto.
        adConfigRepository.fullAdsDto = (FullAdsDto) pair.getSecond();
        return kotlin.Unit.INSTANCE;
    }
}
