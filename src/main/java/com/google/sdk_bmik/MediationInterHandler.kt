/*
 * Receives the remote mediation config and, when it carries an inter entry, starts AdMob mediation
 * loading for it with the stored context. A null config or a null inter entry does nothing.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.SdkMediationDto

class MediationInterHandler(
    private val manager: MediationManager,
    private val context: Context
) : Function1<SdkMediationDto?, Unit> {

    override fun invoke(sdkMediationDto: SdkMediationDto?) {
        val interAds = sdkMediationDto?.inter
        if (interAds != null) {
            manager.getAdMobAds().loadMediationAds(context, interAds)
        }
    }
}
