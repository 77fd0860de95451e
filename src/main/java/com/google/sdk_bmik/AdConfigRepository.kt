package com.google.sdk_bmik

import android.content.Context
import androidx.room.SharedSQLiteStatement
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.meltato.android.sdk.model.dto.UserBillingDetail
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every read and write runs a task object on Dispatchers.IO; each public call suspends until that
 * task returns.
 */
class AdConfigRepository(
    private val commonFileDao: AdsFileDao,
) {

    /** The DAO, under the names the SDK's tasks read it by. */
    @JvmField val fileDao: AdsFileDao = commonFileDao
    @JvmField val dao: AdsFileDao = commonFileDao
    private val adsDao: AdsDao get() = commonFileDao as AdsDao

    @JvmField var fullAdsDto: FullAdsDto? = null
    private val cacheMap = hashMapOf<String, Any>()
    /**
     * Each cache pairs a Long with a value, starting at 0; only the banner cache starts with an
     * empty list rather than null. The tasks keep in them whatever they last read.
     */
    @JvmField var bannerFloorCache: Pair<Long, Any?> = Pair(0L, emptyList<Any>())
    @JvmField var interFloorCache: Pair<Long, Any?> = Pair(0L, null)
    @JvmField var openAdsCache: Pair<Long, Any?> = Pair(0L, null)
    @JvmField var otherAdsCache: Pair<Long, Any?> = Pair(0L, null)
    @JvmField var mediationCache: Pair<Long, Any?> = Pair(0L, null)
    @JvmField var nativeFloorCache: Pair<Long, Any?> = Pair(0L, null)

    /** Runs [block] on IO inside one transaction. */
    private suspend fun <T> write(block: (AdsDao) -> T): T = withContext(Dispatchers.IO) {
        val dao = adsDao
        dao.database.runInTransaction<T> { block(dao) }
    }

    private fun clear(statement: SharedSQLiteStatement) {
        val compiled = statement.acquire()
        try {
            compiled.executeUpdateDelete()
        } finally {
            statement.release(compiled)
        }
    }

    private suspend fun <T> read(block: (AdsDao) -> T): T = withContext(Dispatchers.IO) { block(adsDao) }

    /** Runs one of the repository's task bodies (they do not suspend) on IO. */
    private suspend fun onIo(task: () -> Any?): Any? = withContext(Dispatchers.IO) { task() }

    private suspend fun insert(block: (AdsDao) -> Unit) = write(block)

    // ---- The config tables: each remote config key replaces its table's rows ----
    suspend fun insertBannerAds(list: List<BannerAdsDto>) {
        onIo { DeleteAdsTableCoroutine(this, null).invokeSuspend(Unit) }
        insert { it.insertionAdapterOfBannerAdsDto.insert(list) }
    }

    suspend fun insertFullAds(dto: FullAdsDto) {
        onIo { ClearFullAdsCoroutine(this, null).invokeSuspend(Unit) }
        insert { it.insertionAdapterOfFullAdsDto.insert(dto) }
        fullAdsDto = dto
        openAdsCache = Pair(System.currentTimeMillis(), dto)
    }

    suspend fun insertOpenAds(details: OpenAdsDetails) {
        onIo { ClearOpenAdsDtoAction(this, null).invokeSuspend(Unit) }
        insert { it.openAdsInsertAdapter.insert(details) }
    }

    suspend fun insertOpenDefault(list: List<OpenAdsDefaultDetails>) {
        deleteOpenDefault()
        insert { it.openAdsDefaultInsertAdapter.insert(list) }
    }

    suspend fun insertOtherAds(dto: OtherAdsDto) = withContext(Dispatchers.IO) { InsertOtherAdsJob(this@AdConfigRepository, dto).run() }

    /**
     * The rewarded config rows, whichever form the caller parsed them in: rewarded rows, ad units
     * (no screen name) or plain JSON objects.
     */
    suspend fun insertRewardedAds(list: List<*>) = write {
        clear(it.deleteRewardedStatement)
        it.insertionAdapterOfRewardedAdsDetails.insert(list.map { item -> toRewarded(item) })
    }

    private fun toRewarded(item: Any?): RewardedAdsDetails = when (item) {
        is RewardedAdsDetails -> item
        is AdsDetail -> RewardedAdsDetails(item.enableAds, item.adsName, item.idAds, "", item.adsType)
        else -> Gson().run { fromJson(toJson(item), RewardedAdsDetails::class.java) }
    }

    suspend fun insertUserBilling(list: List<UserBillingDetail>) = write {
        clear(it.deleteUserBillingStatement)
        it.insertionAdapterOfUserBillingDetail.insert(list)
    }

    suspend fun insertBannerFloor(dto: BannerFloorAdsDto) = withContext(Dispatchers.IO) { BannerFloorSaveCoroutine(this@AdConfigRepository, dto)() }

    suspend fun insertInterFloor(dto: InterFloorAdsDto) = withContext(Dispatchers.IO) { saveInterFloorAds(this@AdConfigRepository, dto) }

    suspend fun insertMediation(dto: SdkMediationDto) = withContext(Dispatchers.IO) { MediationDtoSaver(this@AdConfigRepository, dto).save() }

    suspend fun deleteOpenDefault() {
        onIo { ClearOpenAdsDefaultDtoAction(this, null).invokeSuspend(Unit) }
    }

    suspend fun deleteBannerFloor() {
        write { clear(it.deleteBannerFloorStatement) }
        otherAdsCache = Pair(0L, null)
    }

    suspend fun deleteInterFloor() {
        write { clear(it.deleteInterFloorStatement) }
        mediationCache = Pair(0L, null)
    }

    suspend fun deleteMediation() {
        onIo { DeleteMediationTableCoroutine(this, null).invokeSuspend(Unit) }
        nativeFloorCache = Pair(0L, null)
    }

    // ---- Reads ----
    suspend fun getListOpenDefault(): List<OpenAdsDefaultDetails> = read { it.getAllOpenDefault() }

    suspend fun getAllUserBilling(): List<UserBillingDetail> = read { it.getAllUserBilling() }

    /** The stored rewarded config rows, one per screen. */
    suspend fun getRewardedAdsList(): List<RewardedAdsDetails> = read { it.getAllRewardedAds() }

    /** The stored open ads config (the controller's first-ads read). */
    suspend fun fetchOtherAds(): OpenAdsDetails? = read { it.getOpenAdsDetails() }

    suspend fun fetchOpenAds(): OpenAdsDetails? = read { it.getOpenAdsDetails() }

    suspend fun getOtherAdsDto(): OtherAdsDto? = read { it.getOtherAds() }

    // What the cache check reads (validCacheAds): the full, per-screen interstitial, open and other configs.
    suspend fun getFullAds(): FullAdsDto? = fetchFullAds()

    suspend fun getInterAds(): List<FullAdsDetails> = fetchFullAds()?.fullAdsDetails.orEmpty()

    /** The default open ads: the cache check (validCacheAds) hands them to the expiry check. */
    suspend fun getOpenAds(): List<OpenAdsDefaultDetails> = getListOpenDefault()

    suspend fun getOtherAds(): OtherAdsDto? = getOtherAdsDto()

    // What the start reads to tell whether a full config is stored.
    suspend fun getFullAdsDto(): FullAdsDto? = fetchFullAds()

    suspend fun getAdsList(): List<BannerAdsDto> = getBannerAds()

    @Suppress("UNCHECKED_CAST")
    suspend fun getScreenAdsList(): List<OpenAdsItemDetails> =
        onIo { OpenAdsDetailsLoader(this, null).invokeSuspend(Unit) } as List<OpenAdsItemDetails>? ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    suspend fun getBannerAds(): List<BannerAdsDto> = onIo { LoadBannerAdsAction(this, null).invokeSuspend(Unit) } as List<BannerAdsDto>

    suspend fun getMediation(): SdkMediationDto? = read { it.getAllMediation().firstOrNull() }

    suspend fun getInterFloorAds(): InterFloorAdsDto? = read { it.getInterFloorAds() }

    suspend fun fetchFullAds(): FullAdsDto? {
        onIo { LoadFullAdsAction(this, null).invokeSuspend(Unit) }
        return fullAdsDto
    }

    /** The banner config of one screen. */
    suspend fun loadFullAdsByScreen(screenName: String?): BannerAdsDto? =
        read { dao -> dao.getAllBannerAds().find { it.screenName == screenName } }

    suspend fun loadBannerAds(screenName: String?): BannerAdsDto? = loadFullAdsByScreen(screenName)

    suspend fun getAds(screenName: String?): BannerAdsDto? = loadFullAdsByScreen(screenName)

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

    /** The stored open-ad item of one screen (start, in_app), or null. */
    suspend fun getOpenAdsItemByScreen(screenName: String): OpenAdsItemDetails? =
        getScreenAdsList().find { it.screenName == screenName }

    suspend fun getOpenAdsItemDetails(screenName: String): OpenAdsItemDetails? = getOpenAdsItemByScreen(screenName)

    // ---- The names the config loaders save by ----
    suspend fun saveMediationList(list: List<BannerAdsDto>) = insertBannerAds(list)
    suspend fun saveFloorList(list: List<OpenAdsDefaultDetails>) = insertOpenDefault(list)
    suspend fun refreshInterFloor() = deleteOpenDefault()
    suspend fun saveOpenAds(details: OpenAdsDetails) = insertOpenAds(details)
    suspend fun saveInterFloor(dto: InterFloorAdsDto) = insertInterFloor(dto)
    suspend fun saveOtherAds(dto: OtherAdsDto) = insertOtherAds(dto)
    suspend fun saveOtherList(list: List<*>) = insertRewardedAds(list)
    suspend fun saveMediation(dto: SdkMediationDto) = insertMediation(dto)
    suspend fun saveBannerFloor(dto: BannerFloorAdsDto) = insertBannerFloor(dto)
    suspend fun saveFullAds(dto: FullAdsDto) = insertFullAds(dto)
    suspend fun refreshAll() = deleteBannerFloor()
    suspend fun refreshAllAds() = deleteInterFloor()
    suspend fun refreshFloorAds() = deleteMediation()
    suspend fun getOpenAdsDetails(): OpenAdsDetails? = fetchOpenAds()
    /** The ids of the purchases the config says to ignore. */
    suspend fun saveNativeFloors(ids: List<String>) = insertUserBilling(ids.map { UserBillingDetail(it) })

    companion object {
        @Volatile
        private var instance: AdConfigRepository? = null

        /** The repository over the SDK's database, opened on the first call with a context. */
        @Synchronized
        fun getInstance(context: Context): AdConfigRepository =
            instance ?: AdConfigRepository(CommonAdsDatabaseProvider().getDatabase(context).getAdsDao())
                .also { instance = it }

        /** The repository once a context has opened it (the controller's firstInitData), else null. */
        fun getInstance(): AdConfigRepository? = instance
    }
}
