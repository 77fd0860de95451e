package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import kotlinx.coroutines.CoroutineScope

/** PreloadRewardAdsCoroutine's read of the stored rewarded config rows (run on Dispatchers.IO). */
class PreloadRewardAdsBlock(private val repository: BackupAdsLoader) :
    suspend (CoroutineScope) -> List<RewardedAdsDetails> {
    override suspend fun invoke(scope: CoroutineScope): List<RewardedAdsDetails> = repository.getRewardedAdsList()
}
