package com.meltato.android.sdk.model.dto

/** The row of mediation_dto: one mediation unit per format. */
data class SdkMediationDto(
    val idAuto: Int = 0,
    val banner: SdkMediationDetail? = null,
    val inter: SdkMediationDetail? = null,
    val open: SdkMediationDetail? = null,
    val reward: SdkMediationDetail? = null,
) {
    /** The Java-style read the banner loader uses. */
    @JvmName("bannerOf")
    fun getBanner(): SdkMediationDetail? = banner
}
