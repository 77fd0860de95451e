package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

/**
 * A shared callback that takes the loaded ads result and ignores it.
 */
object LoadedAdsNoOpLambda : (BaseLoadedAdsDto?) -> Unit {
    override fun invoke(dto: BaseLoadedAdsDto?) {
    }

    /** The Java-style read of the one instance. */
    val instance: LoadedAdsNoOpLambda
        get() = this
}
