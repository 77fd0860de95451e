package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

/**
 * One shared stateless instance serves every caller that needs a result callback with no effect.
 */
object NoOpDtoCallback : (BaseLoadedAdsDto) -> Unit {
    override fun invoke(dto: BaseLoadedAdsDto) {
        // The loaded ad is intentionally ignored.
    }
}
