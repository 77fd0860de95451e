/*
 * Coroutine body that returns the full ads config, kept in the repository's openAdsCache pair of
 * (read time in ms, value) for up to five minutes. A stale or empty cache is refilled from the
 * DAO's getAllAds, and the refreshed value is also copied into the repository's fullAdsDto field.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.FullAdsDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FullAdsLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdConfigRepository this$0;

    public FullAdsLoadLambda(AdConfigRepository adConfigRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = adConfigRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FullAdsLoadLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FullAdsLoadLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.ResultKt.throwOnFailure(object);
        long currentTimeMillis = System.currentTimeMillis();
        // 300000 ms is five minutes. For example, with a value cached at 0, a call at 299,999 uses
        // it and one at 300,000 reloads.
        if (currentTimeMillis - ((Number) this.this$0.openAdsCache.getFirst()).longValue() < 300000 && this.this$0.openAdsCache.getSecond() != null) {
            AppLogger.logDebugIfEnabled("cache_cache getAllOpenDefault:use cache");
            return (FullAdsDto) this.this$0.openAdsCache.getSecond();
        }
        // The time is stored even if getAllAds returns null; a null value fails the hit test, so
        // the next call reloads.
        this.this$0.openAdsCache = new kotlin.Pair<>(new Long(currentTimeMillis), ((AdsDao) this.this$0.fileDao).getAllAds());
        AdConfigRepository adConfigRepository = this.this$0;
        Object cached = adConfigRepository.openAdsCache.getSecond();
        // Only the reload path updates fullAdsDto; a cache hit leaves it unchanged.
        adConfigRepository.fullAdsDto = (FullAdsDto) cached;
        return (FullAdsDto) cached;
    }
}
