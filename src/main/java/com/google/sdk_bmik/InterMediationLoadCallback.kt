/*
 * When a mediation config arrives, starts an Ad Manager interstitial mediation load using its
 * inter entry. A null config or a null inter entry does nothing.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.SdkMediationDto

class InterMediationLoadCallback(
    private val interController: MediationManager,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(dto: Any?) {
        (dto as SdkMediationDto?)?.inter?.let { interController.getAdManagerAds()
            .loadMediationAd(context, it) }
    }
}
