package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every read and write runs a task object on Dispatchers.IO; each public call suspends until that
 * task returns.
 */
class AdConfigRepository(
    private val commonFileDao: AdsFileDao,
) {

    private var fullAdsDto: FullAdsDto? = null
    private val cacheMap = hashMapOf<String, Any>()
    /**
     * Each cache pairs a Long with a value, starting at 0; only the banner cache starts with an
     * empty list rather than null.
     */
    private var bannerFloorCache: Pair<Long, List<BannerFloorAdsDto>?> = Pair(0L, emptyList())
    private var interFloorCache: Pair<Long, List<InterFloorAdsDto>?> = Pair(0L, null)
    private var openAdsCache: Pair<Long, OpenAdsDetails?> = Pair(0L, null)
    private var otherAdsCache: Pair<Long, List<OtherAdsDto>?> = Pair(0L, null)
    private var mediationCache: Pair<Long, List<SdkMediationDto>?> = Pair(0L, null)
    private var nativeFloorCache: Pair<Long, List<Any>?> = Pair(0L, null)

    suspend fun refreshAll() { withContext(Dispatchers.IO) { RefreshAllAds(this@AdConfigRepository) } }
    suspend fun refreshInterFloor() { withContext(Dispatchers.IO) { InterRefresh(this@AdConfigRepository) } }
    suspend fun refreshAllAds() { withContext(Dispatchers.IO) { CacheRefreshAll(this@AdConfigRepository) } }

    suspend fun refreshFloorAds() { withContext(Dispatchers.IO) { CacheRefreshFloor(this@AdConfigRepository) } }

    /**
     * as? checks only that the result is a List, not its element type, because of erasure; any
     * other result type yields null.
     */
    suspend fun fetchBannerAds(): List<BannerFloorAdsDto>? =
        withContext(Dispatchers.IO) { BannerFetch(this@AdConfigRepository).get() as? List<BannerFloorAdsDto> }
    suspend fun fetchInterAds(): List<InterFloorAdsDto>? =
        withContext(Dispatchers.IO) { InterFetch(this@AdConfigRepository).get() as? List<InterFloorAdsDto> }
    suspend fun fetchOpenAds(): OpenAdsDetails? =
        withContext(Dispatchers.IO) { OpenFetch(this@AdConfigRepository).get() as? OpenAdsDetails }
    suspend fun fetchFullAds(): FullAdsDto? =
        withContext(Dispatchers.IO) { FullFetch(this@AdConfigRepository).get() as? FullAdsDto }
    suspend fun fetchOtherAds(): List<OtherAdsDto>? =
        withContext(Dispatchers.IO) { OtherFetch(this@AdConfigRepository).get() as? List<OtherAdsDto> }
    suspend fun fetchMediation(): List<SdkMediationDto>? =
        withContext(Dispatchers.IO) { MediationFetch(this@AdConfigRepository).get() as? List<SdkMediationDto> }

    /**
     * Reads only the in-memory fullAdsDto, without fetching; a null screenName matches only
     * entries whose screenName is null. First match wins.
     */
    fun findFullAdsDetails(screenName: String?): FullAdsDetails? {
        return fullAdsDto?.fullAdsDetails?.find { it.screenName == screenName }
    }

    /**
     * Fetches through fetchFullAds on every call instead of reading the fullAdsDto field.
     */
    suspend fun findFullAdsDetailsAsync(screenName: String?): FullAdsDetails? {
        val dto = fetchFullAds()
        return dto?.fullAdsDetails?.find { it.screenName == screenName }
    }

    suspend fun saveBannerFloor(dto: BannerFloorAdsDto?) { withContext(Dispatchers.IO) { BannerSave(this@AdConfigRepository, dto) } }
    suspend fun saveFloorList(list: List<BannerFloorAdsDto>?) { withContext(Dispatchers.IO) { FloorListSave(this@AdConfigRepository, list) } }
    suspend fun saveNativeFloors(list: ArrayList<List<InterFloorAdsDto>>?) { withContext(Dispatchers.IO) { NativeSave(this@AdConfigRepository, list) } }
    suspend fun saveInterFloor(dto: InterFloorAdsDto?) { withContext(Dispatchers.IO) { InterSave(this@AdConfigRepository, dto) } }
    suspend fun saveFullAds(dto: FullAdsDto?) { withContext(Dispatchers.IO) { FullSave(this@AdConfigRepository, dto) } }
    suspend fun saveOpenAds(details: OpenAdsDetails?) { withContext(Dispatchers.IO) { OpenSave(this@AdConfigRepository, details) } }
    suspend fun saveOtherAds(dto: OtherAdsDto?) { withContext(Dispatchers.IO) { OtherSave(this@AdConfigRepository, dto) } }
    suspend fun saveMediation(dto: SdkMediationDto?) { withContext(Dispatchers.IO) { MediationSave(this@AdConfigRepository, dto) } }

    suspend fun saveMediationList(list: List<SdkMediationDto>?) { withContext(Dispatchers.IO) { MediationListSave(this@AdConfigRepository, list) } }
    suspend fun saveOtherList(list: ArrayList<List<OtherAdsDto>>?) { withContext(Dispatchers.IO) { OtherListSave(this@AdConfigRepository, list) } }
    /**
     * Returns null when the task result is not a FullAdsDto.
     */
    suspend fun loadFullAdsByScreen(screenName: String?): FullAdsDto? = withContext(Dispatchers.IO) { FullByScreen(this@AdConfigRepository, screenName).get() as? FullAdsDto }

    companion object {
        @Volatile
        private var instance: AdConfigRepository? = null
    }
}
