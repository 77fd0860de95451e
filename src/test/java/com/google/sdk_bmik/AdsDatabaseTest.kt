/*
 * Parses remote-config JSON into the SDK's DTOs with SDKDataHolder.getObject, writes them through
 * AdsDao's insertion adapters inside one Room transaction, and reads each one back. Room refuses
 * queries on the main thread, so all DAO work runs on a single background executor, and get()
 * rethrows any assertion that fails there. The second test goes through AdConfigRepository. There,
 * a config of the same kind replaces the stored row, a config of another kind leaves it alone, and
 * each new list of native floors replaces the old one.
 */
package com.google.sdk_bmik

import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.SdkMediationDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking

/** Remote config JSON parses into the SDK's DTOs, which AdsDao stores in the ads database and reads back. */
@RunWith(RobolectricTestRunner::class)
class AdsDatabaseTest {

    @Test
    fun remoteConfigIsStoredAndReadBack() {
        // The TypeToken keeps the ArrayList's element type, which a plain class literal would lose
        // to erasure.
        val banners = SDKDataHolder.getObject("""[{"screenName":"home","bannerAdsType":"normal","isCollapseBanner":true,
            "adsDetails":[{"adsName":"ad_mob","idAds":"banner-1","adsType":"banner_ad","priority":2,"reloadTime":30000,"adsPosition":"top"}]}]""",
            object : TypeToken<ArrayList<BannerAdsDto>>() {}.type) as List<BannerAdsDto>
        val full = SDKDataHolder.getObject("""{"startId":"inter-start","startAdsName":"ad_mob","inAppId":"inter-app","inAppAdsName":"ad_manager",
            "fullAdsDetails":[{"screenName":"days","enableAds":true,"firstTimeShow":1,"nextTimeShow":3,"targetAdsName":"ad_mob"}]}""", FullAdsDto::class.java)!!
        val open = SDKDataHolder.getObject("""{"firstAdsMode":"parallel","inAppAdsMode":"normal","expiredDate":"2030-01-01",
            "itemAds":[{"adsName":"ad_mob","idAds":"open-1","screenName":"start","priority":5},{"adsName":"ad_manager","idAds":"open-2","screenName":"in_app","priority":1}]}""",
            OpenAdsDetails::class.java)!!
        val mediation = SDKDataHolder.getObject("""{"inter":{"adsName":"admob_mediation","idAds":"med-inter","loadMode":"parallel"},
            "banner":{"adsName":"admob_mediation","idAds":"med-banner"}}""", SdkMediationDto::class.java)!!
        // The numeric reloadTime parses into a Long field.
        assertEquals(30000L, banners.single().adsDetails.single().reloadTime)
        // Malformed JSON yields null rather than an exception.
        assertEquals(null, SDKDataHolder.getObject("{not json", FullAdsDto::class.java))

        val db = CommonAdsDatabaseProvider().getDatabase(RuntimeEnvironment.getApplication())
        val dao = db.getAdsDao()
        // Room refuses the main thread; the SDK reaches the DAO from Dispatchers.IO.
        Executors.newSingleThreadExecutor().submit {
            // All four inserts commit together, so the reads below see either every row or none.
            dao.database.runInTransaction {
                dao.insertionAdapterOfBannerAdsDto.insert(banners)
                dao.insertionAdapterOfFullAdsDto.insert(full)
                dao.openAdsInsertAdapter.insert(open)
                dao.insertionAdapterOfSdkMediationDto.insert(mediation)
            }
            assertEquals(banners, dao.getAllBannerAds())
            // The rows read back carry the generated key, and the first row of a fresh table gets
            // idAuto 1, so the parsed objects are compared only after that key has been copied in.
            assertEquals(full.copy(idAuto = 1), dao.getAllAds())
            assertEquals(open.copy(idAuto = 1), dao.getOpenAdsDetails())
            assertEquals(listOf(mediation.copy(idAuto = 1)), dao.getAllMediation())

            // The shared delete statement is taken from the DAO and handed back after it runs, as
            // Room's pooled statements require; running it clears the stored open-ads config.
            dao.openAdsStatement.acquire().let { it.executeUpdateDelete(); dao.openAdsStatement.release(it) }
            assertEquals(null, dao.getOpenAdsDetails())
        }.get()
        // Closes the database that this test opened through its own provider.
        db.close()
    }

    /** Through the repository the SDK's controller writes to, a later config replaces the stored one. */
    @Test
    fun laterConfigReplacesStoredOne() = runBlocking {
        val repository = AdConfigRepository.getInstance(RuntimeEnvironment.getApplication())
        val first = OpenAdsDetails(firstAdsMode = "parallel", inAppAdsMode = "normal", expiredDate = "2030-01-01")
        repository.insertOpenAds(first)
        repository.insertOpenAds(first.copy(firstAdsMode = "sequence"))
        // The second insert overwrites the first instead of adding a row, so the later mode is the
        // one fetched.
        assertEquals("sequence", repository.fetchOpenAds()?.firstAdsMode)
        // Another key's config leaves this one in place.
        repository.insertOtherAds(OtherAdsDto())
        assertEquals("sequence", repository.fetchOpenAds()?.firstAdsMode)
        // Each call replaces the list: after saving two ids and then one, getAllUserBilling
        // returns only "order-3".
        repository.saveNativeFloors(listOf("order-1", "order-2"))
        repository.saveNativeFloors(listOf("order-3"))
        assertEquals(listOf("order-3"), repository.getAllUserBilling().map { it.orderId })
    }
}
