/*
 * Turns the ad config DTOs into table rows and back. Each insertion adapter binds an entity's
 * fields in the order of its INSERT OR REPLACE column list, and the converter fields flatten
 * nested lists to JSON text on the way in. Each getter runs a SELECT through readAll and maps
 * every cursor row with the same converter turned the other way. Nullable fields go through
 * bindText, so they are stored as SQL NULL and come back as null through Cursor.text; booleans
 * travel as 1 or 0. The getters are blocking reads and must not run inside a suspending
 * transaction.
 */
package com.google.sdk_bmik

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.meltato.android.sdk.model.converter.AdsDetailConverter
import com.meltato.android.sdk.model.converter.BackupDetailConverter
import com.meltato.android.sdk.model.converter.BannerFloorDetailConverter
import com.meltato.android.sdk.model.converter.FullAdsDetailConverter
import com.meltato.android.sdk.model.converter.OpenAdsDetailConverter
import com.meltato.android.sdk.model.converter.SdkMediationDetailConverter
import com.meltato.android.sdk.model.dto.BannerAdsDto
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import com.meltato.android.sdk.model.dto.FullAdsDto
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.model.dto.OtherAdsDto
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import com.meltato.android.sdk.model.dto.SdkMediationDto
import com.meltato.android.sdk.model.dto.UserBillingDetail

/**
 * The DAO of CommonAdsDatabase: one insertion adapter and one shared delete-all statement per
 * table, and the converters that store lists and nested DTOs as JSON text. The repository's tasks
 * run the adapters and statements inside their own transactions.
 */
class AdsDao(@JvmField val database: RoomDatabase) : AdsCallback {
    /**
     * Each converter instance serves both the insert binder and the row mapper of its tables, so
     * what fromList writes is what toList or toDto later parses; changing the format on one side
     * leaves rows written by the other unreadable.
     */
    @JvmField val adsDetailConverter = AdsDetailConverter()
    /**
     * Read by the open_ads_dto and open_ads_default_dto getters for their item_ads column.
     */
    @JvmField val _adsConverter = OpenAdsDetailConverter()
    /**
     * One converter serves every floor list: banners, natives and bannerClps of banner_floor_dto,
     * and inters of inter_floor_dto.
     */
    @JvmField val _adsFloorConverter = BannerFloorDetailConverter()
    @JvmField val fullAdsDetailConverter = FullAdsDetailConverter()
    @JvmField val backupDetailConverter = BackupDetailConverter()
    /**
     * Unlike the list converters, this one turns a single nested DTO per column to and from text
     * (toDto), for the four mediation columns.
     */
    @JvmField val dtoConverter = SdkMediationDetailConverter()

    /**
     * A row that conflicts on a table key is replaced rather than failing the insert; the binds
     * below fill placeholders 1 to 6 in this column order.
     */
    @JvmField val insertionAdapterOfBannerAdsDto = object : EntityInsertionAdapter<BannerAdsDto>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `banner_ads_dto` (`screenName`,`bannerAdsType`,`adsDetails`,`loadCustomMode`,`loadCustomInAppMode`,`isCollapseBanner`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: BannerAdsDto) {
            statement.bindString(1, entity.screenName)
            bindText(statement, 2, entity.bannerAdsType)
            // adsDetails is required: the list is stored as JSON text, and getAllBannerAds fails
            // with !! if the column is ever NULL.
            statement.bindString(3, adsDetailConverter.fromList(entity.adsDetails))
            bindText(statement, 4, entity.loadCustomMode)
            bindText(statement, 5, entity.loadCustomInAppMode)
            // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back with != 0.
            statement.bindLong(6, if (entity.isCollapseBanner) 1L else 0L)
        }
    }

    @JvmField val insertionAdapterOfFullAdsDto = object : EntityInsertionAdapter<FullAdsDto>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `full_ads_dto` (`idAuto`,`startId`,`startAdsName`,`inAppId`,`inAppAdsName`,`fullAdsDetails`,`customAppId`,`customAppAdsName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: FullAdsDto) {
            statement.bindLong(1, entity.idAuto.toLong())
            statement.bindString(2, entity.startId)
            statement.bindString(3, entity.startAdsName)
            statement.bindString(4, entity.inAppId)
            statement.bindString(5, entity.inAppAdsName)
            statement.bindString(6, fullAdsDetailConverter.fromList(entity.fullAdsDetails))
            // The two custom-app columns are the only optional ones in this table, so only they go
            // through bindText.
            bindText(statement, 7, entity.customAppId)
            bindText(statement, 8, entity.customAppAdsName)
        }
    }

    /**
     * These adapters are separate classes that receive this DAO as well as the database; Kotlin
     * runs property initialisers in declaration order, so the converter fields above already exist
     * when they are built.
     */
    @JvmField val openAdsInsertAdapter = OpenAdsInsertionAdapter(this, database)
    @JvmField val openAdsDefaultInsertAdapter = OpenAdsDefaultInsertionAdapter(this, database)

    @JvmField val insertionAdapterOfOtherAdsDto = object : EntityInsertionAdapter<OtherAdsDto>(database) {
        // Same nullif(?, 0) id handling as full_ads_dto; the six backup columns follow in the
        // fixed order the loop below relies on.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `other_ads_dto` (`idAuto`,`otherFull`,`otherBanner`,`otherNative`,`otherNativeBanner`,`otherOpen`,`otherReward`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: OtherAdsDto) {
            statement.bindLong(1, entity.idAuto.toLong())
            // The list order must match the column list: index i binds placeholder i + 2, so
            // otherFull (index 0) goes to 2 and otherReward (index 5) to 7. A null backup list
            // binds NULL, not an empty JSON array.
            listOf(entity.otherFull, entity.otherBanner, entity.otherNative, entity.otherNativeBanner,
                entity.otherOpen, entity.otherReward).forEachIndexed { i, backup ->
                bindText(statement, i + 2, backup?.let { backupDetailConverter.fromList(it) })
            }
        }
    }

    @JvmField val insertionAdapterOfRewardedAdsDetails = object : EntityInsertionAdapter<RewardedAdsDetails>(database) {
        // No id column here, so which rewarded rows count as the same, and get replaced, is up to
        // the table's keys.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `rewarded_ads_dto` (`enableAds`,`adsName`,`idAds`,`screenName`,`adsType`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RewardedAdsDetails) {
            // Stored as 1 or 0, like isCollapseBanner.
            statement.bindLong(1, if (entity.enableAds) 1L else 0L)
            statement.bindString(2, entity.adsName)
            statement.bindString(3, entity.idAds)
            statement.bindString(4, entity.screenName)
            statement.bindString(5, entity.adsType)
        }
    }

    @JvmField val insertionAdapterOfUserBillingDetail = object : EntityInsertionAdapter<UserBillingDetail>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO `user_billing_ads_dto` (`orderId`,`endDate`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: UserBillingDetail) {
            statement.bindString(1, entity.orderId)
            statement.bindString(2, entity.endDate)
        }
    }

    @JvmField val insertionAdapterOfBannerFloorAdsDto = object : EntityInsertionAdapter<BannerFloorAdsDto>(database) {
        // Same nullif(?, 0) id handling; the three floor lists share _adsFloorConverter and are
        // always bound as JSON, never NULL.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `banner_floor_dto` (`idAuto`,`banners`,`natives`,`bannerClps`,`loadMode`,`adsName`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: BannerFloorAdsDto) {
            statement.bindLong(1, entity.idAuto.toLong())
            statement.bindString(2, _adsFloorConverter.fromList(entity.banners))
            statement.bindString(3, _adsFloorConverter.fromList(entity.natives))
            statement.bindString(4, _adsFloorConverter.fromList(entity.bannerClps))
            bindText(statement, 5, entity.loadMode)
            bindText(statement, 6, entity.adsName)
        }
    }

    @JvmField val insertionAdapterOfInterFloorAdsDto = object : EntityInsertionAdapter<InterFloorAdsDto>(database) {
        // Same shape as banner_floor_dto with a single inters list.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `inter_floor_dto` (`idAuto`,`inters`,`loadMode`,`adsName`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: InterFloorAdsDto) {
            statement.bindLong(1, entity.idAuto.toLong())
            statement.bindString(2, _adsFloorConverter.fromList(entity.inters))
            bindText(statement, 3, entity.loadMode)
            bindText(statement, 4, entity.adsName)
        }
    }

    /**
     * Like the open-ads adapters, a separate class built with this DAO.
     */
    @JvmField val insertionAdapterOfSdkMediationDto = MediationDtoInsertAdapter(this, database)

    @JvmField val deleteAdsStatement = BannerAdsDeleteAllQuery(database)
    @JvmField val deleteFullAdsStatement = FullAdsDeleteAllQuery(database)
    @JvmField val openAdsStatement = DeleteOpenAdsDtoQuery(database)
    @JvmField val otherAdsStatement = DeleteOtherAdsDtoQuery(database)
    @JvmField val deleteRewardedStatement = DeleteRewardedAdsDtoQuery(database)
    @JvmField val deleteUserBillingStatement = DeleteUserBillingAdsQuery(database)
    @JvmField val openAdsDefaultStatement = DeleteOpenAdsDefaultDtoQuery(database)
    @JvmField val deleteBannerFloorStatement = DeleteBannerFloorQuery(database)
    /**
     * A SharedSQLiteStatement compiles its query once and hands the same statement to each
     * acquire(); the caller must release() it so the next call can reuse it. This one empties
     * inter_floor_dto entirely.
     */
    @JvmField val deleteInterFloorStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM inter_floor_dto"
    }
    @JvmField val deleteMediationStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM mediation_dto"
    }

    /**
     * bindString takes a non-null String, so a nullable value must be routed to bindNull to store
     * SQL NULL.
     */
    private fun bindText(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    /**
     * Runs a query with no bind arguments (acquire with 0) and maps every row, in cursor order.
     * The finally block closes the cursor and returns the pooled RoomSQLiteQuery even when a
     * mapper throws, as it does when a required column holds NULL and !! fails.
     */
    private fun <T> readAll(sql: String, row: (Cursor) -> T): List<T> {
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        // Room's guard against running this blocking read inside a suspending transaction, where
        // it would wait on the transaction's own connection.
        database.assertNotSuspendingTransaction()
        // false means the cursor is not copied into memory first; null means the query cannot be
        // cancelled.
        val cursor = query(database, statement, false, null)
        try {
            // cursor.count sizes the list up front to exactly one entry per row.
            val list = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) list.add(row(cursor))
            return list
        } finally {
            cursor.close()
            statement.release()
        }
    }

    private fun Cursor.text(column: String): String? {
        // getColumnIndexOrThrow throws when the result has no such column, so a renamed column
        // fails here instead of reading as null.
        val index = getColumnIndexOrThrow(this, column)
        return if (isNull(index)) null else getString(index)
    }

    /**
     * Used for idAuto and the 1 or 0 flag columns.
     */
    private fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(this, column))

    /** Every row of banner_ads_dto. */
    fun getAllBannerAds(): List<BannerAdsDto> = readAll("SELECT * FROM banner_ads_dto") {
        // Column indexes are looked up again for every row; required text columns use !! and throw
        // on NULL, optional ones stay null.
        BannerAdsDto(it.text("screenName")!!, it.text("bannerAdsType"), adsDetailConverter.toList(it.text("adsDetails")!!),
            it.text("loadCustomMode"), it.text("loadCustomInAppMode"), it.int("isCollapseBanner") != 0)
    }

    /** The first row of full_ads_dto, or null. */
    fun getAllAds(): FullAdsDto? = readAll("SELECT * FROM full_ads_dto") {
        // Every row is read and mapped before firstOrNull; with no ORDER BY, which row comes first
        // is up to SQLite. An empty table gives null.
        FullAdsDto(it.int("idAuto"), it.text("startId")!!, it.text("startAdsName")!!, it.text("inAppId")!!,
            it.text("inAppAdsName")!!, fullAdsDetailConverter.toList(it.text("fullAdsDetails")!!),
            it.text("customAppId"), it.text("customAppAdsName"))
    }.firstOrNull()

    /** The first row of open_ads_dto, or null. */
    fun getOpenAdsDetails(): OpenAdsDetails? = readAll("SELECT * FROM open_ads_dto") {
        // All four text columns are required, so a NULL in any of them throws from !! instead of
        // returning null.
        OpenAdsDetails(it.int("idAuto"), _adsConverter.toList(it.text("item_ads")!!), it.text("first_ads_mode")!!,
            it.text("in_app_ads_mode")!!, it.text("expired_date")!!)
    }.firstOrNull()

    /** Every row of mediation_dto. */
    fun getAllMediation(): List<SdkMediationDto> = readAll("SELECT * FROM mediation_dto") { c ->
        val detail = { column: String -> c.text(column)?.let { dtoConverter.toDto(it) } }
        // detail gives null for a NULL column and otherwise parses that column's text into one
        // DTO, so each network's config can be missing on its own.
        SdkMediationDto(c.int("idAuto"), detail("banner"), detail("inter"), detail("open"), detail("reward"))
    }

    /** Every row of open_ads_default_dto. */
    fun getAllOpenDefault(): List<OpenAdsDefaultDetails> = readAll("SELECT * FROM open_ads_default_dto") {
        // Same item_ads parsing as getOpenAdsDetails, plus validDate and adsName, both required.
        OpenAdsDefaultDetails(it.text("validDate")!!, it.text("adsName")!!, it.int("idAuto"),
            _adsConverter.toList(it.text("item_ads")!!), it.text("first_ads_mode")!!, it.text("in_app_ads_mode")!!,
            it.text("expired_date")!!)
    }

    /** The first row of other_ads_dto, or null. */
    fun getOtherAds(): OtherAdsDto? = readAll("SELECT * FROM other_ads_dto") { c ->
        val backup = { column: String -> c.text(column)?.let { backupDetailConverter.toList(it) } }
        // A NULL backup column becomes a null list, the way the insert stores a null list.
        OtherAdsDto(c.int("idAuto"), backup("otherFull"), backup("otherBanner"), backup("otherNative"),
            backup("otherNativeBanner"), backup("otherOpen"), backup("otherReward"))
    }.firstOrNull()

    /** The first row of inter_floor_dto, or null. */
    fun getInterFloorAds(): InterFloorAdsDto? = readAll("SELECT * FROM inter_floor_dto") {
        // A NULL inters column stays null instead of being parsed.
        InterFloorAdsDto(it.int("idAuto"), it.text("inters")?.let { json -> _adsFloorConverter.toList(json) },
            it.text("loadMode"), it.text("adsName"))
    }.firstOrNull()

    /** Every row of rewarded_ads_dto. */
    fun getAllRewardedAds(): List<RewardedAdsDetails> = readAll("SELECT * FROM rewarded_ads_dto") {
        // enableAds comes back true for any nonzero stored value.
        RewardedAdsDetails(it.int("enableAds") != 0, it.text("adsName")!!, it.text("idAds")!!, it.text("screenName")!!,
            it.text("adsType")!!)
    }

    /** Every row of user_billing_ads_dto. */
    fun getAllUserBilling(): List<UserBillingDetail> = readAll("SELECT * FROM user_billing_ads_dto") {
        UserBillingDetail(it.text("orderId")!!, it.text("endDate")!!)
    }
}
