/*
 * Supplies Room with the schema of an ads database. It creates the ten ads tables and Room's
 * master table, drops the ads tables, passes open events to the database and its callbacks, and
 * checks existing tables against the expected shape. Room calls createAllTables for a new
 * database, dropAllTables when it discards one, onPreMigrate before migration steps,
 * onValidateSchema to check the tables, and onOpen once the database is ready. createAllTables and
 * onValidateSchema describe the same tables twice, so any change to a column's name, type,
 * nullability or key must be made in both, or a freshly created database fails validation.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.db.CommonAdsDatabase_Impl
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Keeps the database object only to reach its callbacks list and its onOpened hook. The 240 given
 * to the superclass is the schema version this delegate reports to Room.
 */
class CommonAdsDatabaseOpenDelegate(
    val database: CommonAdsDatabase_Impl,
) : RoomOpenHelper.Delegate(240) {
    /**
     * Every CREATE uses IF NOT EXISTS, so a table that is already present is skipped rather than
     * causing a failure, and it is neither checked nor altered here. onValidateSchema is what
     * notices if such a table has a different shape.
     */
    public override fun createAllTables(db: SupportSQLiteDatabase) {
        // screenName is the primary key, so each screen name has at most one banner row.
        // isCollapseBanner and adsDetails are NOT NULL, while bannerAdsType and both load-mode
        // columns may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_ads_dto` (`screenName` TEXT NOT NULL, `bannerAdsType` TEXT, `adsDetails` TEXT NOT NULL, `loadCustomMode` TEXT, `loadCustomInAppMode` TEXT, `isCollapseBanner` INTEGER NOT NULL, PRIMARY KEY(`screenName`))")
        // idAuto is AUTOINCREMENT, so SQLite hands out rising ids and does not reuse one after its
        // row is deleted. customAppId and customAppAdsName are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `full_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startId` TEXT NOT NULL, `startAdsName` TEXT NOT NULL, `inAppId` TEXT NOT NULL, `inAppAdsName` TEXT NOT NULL, `fullAdsDetails` TEXT NOT NULL, `customAppId` TEXT, `customAppAdsName` TEXT)")
        // All five columns are NOT NULL, so every row must supply item_ads, both modes and
        // expired_date as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `open_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_ads` TEXT NOT NULL, `first_ads_mode` TEXT NOT NULL, `in_app_ads_mode` TEXT NOT NULL, `expired_date` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `other_ads_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `otherFull` TEXT, `otherBanner` TEXT, `otherNative` TEXT, `otherNativeBanner` TEXT, `otherOpen` TEXT, `otherReward` TEXT)")
        // Keyed by screenName like banner_ads_dto, so there is one rewarded row per screen;
        // enableAds is an INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rewarded_ads_dto` (`enableAds` INTEGER NOT NULL, `adsName` TEXT NOT NULL, `idAds` TEXT NOT NULL, `screenName` TEXT NOT NULL, `adsType` TEXT NOT NULL, PRIMARY KEY(`screenName`))")
        // orderId is the key, so each order id appears once and always has an endDate.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_billing_ads_dto` (`orderId` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
        // Same five columns as open_ads_dto plus validDate and adsName, for seven in all; idAuto
        // is the key here as well.
        db.execSQL("CREATE TABLE IF NOT EXISTS `open_ads_default_dto` (`validDate` TEXT NOT NULL, `adsName` TEXT NOT NULL, `idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_ads` TEXT NOT NULL, `first_ads_mode` TEXT NOT NULL, `in_app_ads_mode` TEXT NOT NULL, `expired_date` TEXT NOT NULL)")
        // In this table and the next two, every column except idAuto may be NULL, so a row can be
        // stored with any subset of values missing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `banner_floor_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banners` TEXT, `natives` TEXT, `bannerClps` TEXT, `loadMode` TEXT, `adsName` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `inter_floor_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inters` TEXT, `loadMode` TEXT, `adsName` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `mediation_dto` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `banner` TEXT, `inter` TEXT, `open` TEXT, `reward` TEXT)")
        // room_master_table belongs to Room itself. It is created with the ads tables, but
        // dropAllTables does not drop it, so it survives a reset of the ads tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps exactly one row and overwrites any earlier hash
        // instead of failing on the key. Room reads this row back to confirm that the stored
        // schema belongs to this code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09e56d4e70094690931080f0c0d65d9b')")
    }

    /**
     * Drops the ten tables that createAllTables makes, each with IF EXISTS, so a database missing
     * some of them still drops the rest without error. All stored rows in these tables are lost,
     * while room_master_table is kept.
     */
    public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `banner_ads_dto`")
        db.execSQL("DROP TABLE IF EXISTS `full_ads_dto`")
        db.execSQL("DROP TABLE IF EXISTS `open_ads_dto`")
        db.execSQL("DROP TABLE IF EXISTS `other_ads_dto`")
        db.execSQL("DROP TABLE IF EXISTS `rewarded_ads_dto`")
        db.execSQL("DROP TABLE IF EXISTS `user_billing_ads_dto`")
        db.execSQL("DROP TABLE IF EXISTS `open_ads_default_dto`")
        db.execSQL("DROP TABLE IF EXISTS `banner_floor_dto`")
        db.execSQL("DROP TABLE IF EXISTS `inter_floor_dto`")
        db.execSQL("DROP TABLE IF EXISTS `mediation_dto`")
        val _callbacks = database.callbacks
        if (_callbacks != null) {
            for (_i in _callbacks.indices) {
                _callbacks[_i].javaClass
            }
        }
    }

    /**
     * Room calls this after createAllTables on a brand-new database, before onOpen.
     */
    public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = database.callbacks
        if (_callbacks != null) {
            for (_i in _callbacks.indices) {
                _callbacks[_i].javaClass
            }
        }
    }

    /**
     * onOpened runs on the database object first, and then each registered callback gets onOpen in
     * list order, so callbacks run after onOpened has finished. A null callbacks list means only
     * onOpened runs.
     */
    public override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
        val _callbacks = database.callbacks
        if (_callbacks != null) {
            for (_i in _callbacks.indices) {
                _callbacks[_i].onOpen(db)
            }
        }
    }

    /**
     * Runs before migration steps: dropFtsSyncTriggers removes the triggers Room keeps for syncing
     * full-text-search tables, so none of them remain while a migration changes tables.
     */
    public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    public override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Checks each table's expected shape against what TableInfo.read finds, in the order listed.
     * It returns at the first mismatch, so later tables go unchecked in that pass. In each Column,
     * a fourth argument of 1 marks the primary key and a true third marks NOT NULL, mirroring
     * createAllTables.
     */
    public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Capacity 6 matches the six columns below. Each Column's fifth argument is null, meaning
        // no default value is expected, which fits CREATE statements with no DEFAULT clause; a
        // column that gained a default would make the comparison fail.
        val _columnsBannerAdsDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsBannerAdsDto.put("screenName", TableInfo.Column("screenName", "TEXT", true, 1, null, 1))
        _columnsBannerAdsDto.put("bannerAdsType", TableInfo.Column("bannerAdsType", "TEXT", false, 0,
                null, 1))
        _columnsBannerAdsDto.put("adsDetails", TableInfo.Column("adsDetails", "TEXT", true, 0, null, 1))
        _columnsBannerAdsDto.put("loadCustomMode", TableInfo.Column("loadCustomMode", "TEXT", false, 0,
                null, 1))
        _columnsBannerAdsDto.put("loadCustomInAppMode", TableInfo.Column("loadCustomInAppMode", "TEXT", false,
                0, null, 1))
        _columnsBannerAdsDto.put("isCollapseBanner", TableInfo.Column("isCollapseBanner", "INTEGER", true,
                0, null, 1))
        // No foreign keys or indices are expected, here or for any later table, which matches the
        // CREATE statements.
        val _foreignKeysBannerAdsDto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBannerAdsDto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBannerAdsDto: TableInfo = TableInfo("banner_ads_dto", _columnsBannerAdsDto,
                _foreignKeysBannerAdsDto, _indicesBannerAdsDto)
        // TableInfo.read builds a description of the live table, and equals then compares it with
        // the expected one. Example: if a migration left adsDetails nullable, the expected column
        // has NOT NULL true and the found one false, so equals fails and validation stops at this
        // table.
        val _existingBannerAdsDto: TableInfo = TableInfo.read(db, "banner_ads_dto")
        // The message names the table and its entity class, then prints the expected and found
        // descriptions one after the other so the differing column can be picked out.
        if (!_infoBannerAdsDto.equals(_existingBannerAdsDto)) {
            return RoomOpenHelper.ValidationResult(false, "banner_ads_dto(com.meltato.android.sdk.model.dto.BannerAdsDto).\n"
                    + " Expected:\n" + _infoBannerAdsDto + "\n" + " Found:\n" + _existingBannerAdsDto)
        }
        // Eight columns, with idAuto as the only key column; customAppId and customAppAdsName are
        // the only ones expected without NOT NULL.
        val _columnsFullAdsDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsFullAdsDto.put("idAuto", TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1))
        _columnsFullAdsDto.put("startId", TableInfo.Column("startId", "TEXT", true, 0, null, 1))
        _columnsFullAdsDto.put("startAdsName", TableInfo.Column("startAdsName", "TEXT", true, 0, null, 1))
        _columnsFullAdsDto.put("inAppId", TableInfo.Column("inAppId", "TEXT", true, 0, null, 1))
        _columnsFullAdsDto.put("inAppAdsName", TableInfo.Column("inAppAdsName", "TEXT", true, 0, null, 1))
        _columnsFullAdsDto.put("fullAdsDetails", TableInfo.Column("fullAdsDetails", "TEXT", true, 0, null, 1))
        _columnsFullAdsDto.put("customAppId", TableInfo.Column("customAppId", "TEXT", false, 0, null, 1))
        _columnsFullAdsDto.put("customAppAdsName", TableInfo.Column("customAppAdsName", "TEXT", false, 0,
                null, 1))
        val _foreignKeysFullAdsDto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFullAdsDto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFullAdsDto: TableInfo = TableInfo("full_ads_dto", _columnsFullAdsDto,
                _foreignKeysFullAdsDto, _indicesFullAdsDto)
        val _existingFullAdsDto: TableInfo = TableInfo.read(db, "full_ads_dto")
        if (!_infoFullAdsDto.equals(_existingFullAdsDto)) {
            return RoomOpenHelper.ValidationResult(false, "full_ads_dto(com.meltato.android.sdk.model.dto.FullAdsDto).\n"
                    + " Expected:\n" + _infoFullAdsDto + "\n" + " Found:\n" + _existingFullAdsDto)
        }
        // All five columns are NOT NULL, and idAuto is key position 1.
        val _columnsOpenAdsDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsOpenAdsDto.put("idAuto", TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1))
        _columnsOpenAdsDto.put("item_ads", TableInfo.Column("item_ads", "TEXT", true, 0, null, 1))
        _columnsOpenAdsDto.put("first_ads_mode", TableInfo.Column("first_ads_mode", "TEXT", true, 0,
                null, 1))
        _columnsOpenAdsDto.put("in_app_ads_mode", TableInfo.Column("in_app_ads_mode", "TEXT", true, 0,
                null, 1))
        _columnsOpenAdsDto.put("expired_date", TableInfo.Column("expired_date", "TEXT", true, 0, null, 1))
        val _foreignKeysOpenAdsDto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOpenAdsDto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoOpenAdsDto: TableInfo = TableInfo("open_ads_dto", _columnsOpenAdsDto,
                _foreignKeysOpenAdsDto, _indicesOpenAdsDto)
        val _existingOpenAdsDto: TableInfo = TableInfo.read(db, "open_ads_dto")
        if (!_infoOpenAdsDto.equals(_existingOpenAdsDto)) {
            return RoomOpenHelper.ValidationResult(false, "open_ads_dto(com.meltato.android.sdk.model.dto.OpenAdsDetails).\n"
                    + " Expected:\n" + _infoOpenAdsDto + "\n" + " Found:\n" + _existingOpenAdsDto)
        }
        // Seven columns; apart from idAuto, all six are expected to be nullable, matching the
        // CREATE statement.
        val _columnsOtherAdsDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsOtherAdsDto.put("idAuto", TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1))
        _columnsOtherAdsDto.put("otherFull", TableInfo.Column("otherFull", "TEXT", false, 0, null, 1))
        _columnsOtherAdsDto.put("otherBanner", TableInfo.Column("otherBanner", "TEXT", false, 0, null, 1))
        _columnsOtherAdsDto.put("otherNative", TableInfo.Column("otherNative", "TEXT", false, 0, null, 1))
        _columnsOtherAdsDto.put("otherNativeBanner", TableInfo.Column("otherNativeBanner", "TEXT", false,
                0, null, 1))
        _columnsOtherAdsDto.put("otherOpen", TableInfo.Column("otherOpen", "TEXT", false, 0, null, 1))
        _columnsOtherAdsDto.put("otherReward", TableInfo.Column("otherReward", "TEXT", false, 0, null, 1))
        val _foreignKeysOtherAdsDto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOtherAdsDto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoOtherAdsDto: TableInfo = TableInfo("other_ads_dto", _columnsOtherAdsDto,
                _foreignKeysOtherAdsDto, _indicesOtherAdsDto)
        val _existingOtherAdsDto: TableInfo = TableInfo.read(db, "other_ads_dto")
        if (!_infoOtherAdsDto.equals(_existingOtherAdsDto)) {
            return RoomOpenHelper.ValidationResult(false, "other_ads_dto(com.meltato.android.sdk.model.dto.OtherAdsDto).\n"
                    + " Expected:\n" + _infoOtherAdsDto + "\n" + " Found:\n" + _existingOtherAdsDto)
        }
        // The maps are compared by column name, so the order in which entries are put does not
        // affect the result. Here the key is screenName, which is not the first column.
        val _columnsRewardedAdsDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsRewardedAdsDto.put("enableAds", TableInfo.Column("enableAds", "INTEGER", true, 0, null, 1))
        _columnsRewardedAdsDto.put("adsName", TableInfo.Column("adsName", "TEXT", true, 0, null, 1))
        _columnsRewardedAdsDto.put("idAds", TableInfo.Column("idAds", "TEXT", true, 0, null, 1))
        _columnsRewardedAdsDto.put("screenName", TableInfo.Column("screenName", "TEXT", true, 1, null, 1))
        _columnsRewardedAdsDto.put("adsType", TableInfo.Column("adsType", "TEXT", true, 0, null, 1))
        val _foreignKeysRewardedAdsDto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRewardedAdsDto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRewardedAdsDto: TableInfo = TableInfo("rewarded_ads_dto", _columnsRewardedAdsDto,
                _foreignKeysRewardedAdsDto, _indicesRewardedAdsDto)
        val _existingRewardedAdsDto: TableInfo = TableInfo.read(db, "rewarded_ads_dto")
        if (!_infoRewardedAdsDto.equals(_existingRewardedAdsDto)) {
            return RoomOpenHelper.ValidationResult(false,
                    "rewarded_ads_dto(com.meltato.android.sdk.model.dto.RewardedAdsDetails).\n"
                            + " Expected:\n" + _infoRewardedAdsDto + "\n" + " Found:\n"
                            + _existingRewardedAdsDto)
        }
        // Two columns, both NOT NULL, with orderId as the key.
        val _columnsUserBillingAdsDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsUserBillingAdsDto.put("orderId", TableInfo.Column("orderId", "TEXT", true, 1, null, 1))
        _columnsUserBillingAdsDto.put("endDate", TableInfo.Column("endDate", "TEXT", true, 0, null, 1))
        val _foreignKeysUserBillingAdsDto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserBillingAdsDto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserBillingAdsDto: TableInfo = TableInfo("user_billing_ads_dto",
                _columnsUserBillingAdsDto, _foreignKeysUserBillingAdsDto, _indicesUserBillingAdsDto)
        val _existingUserBillingAdsDto: TableInfo = TableInfo.read(db, "user_billing_ads_dto")
        if (!_infoUserBillingAdsDto.equals(_existingUserBillingAdsDto)) {
            return RoomOpenHelper.ValidationResult(false,
                    "user_billing_ads_dto(com.meltato.android.sdk.model.dto.UserBillingDetail).\n"
                            + " Expected:\n" + _infoUserBillingAdsDto + "\n" + " Found:\n"
                            + _existingUserBillingAdsDto)
        }
        // Seven columns: validDate and adsName first, then the five shared with open_ads_dto. The
        // two tables are checked separately, so a change to the shared columns must be made in
        // both.
        val _columnsOpenAdsDefaultDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsOpenAdsDefaultDto.put("validDate", TableInfo.Column("validDate", "TEXT", true, 0, null, 1))
        _columnsOpenAdsDefaultDto.put("adsName", TableInfo.Column("adsName", "TEXT", true, 0, null, 1))
        _columnsOpenAdsDefaultDto.put("idAuto", TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1))
        _columnsOpenAdsDefaultDto.put("item_ads", TableInfo.Column("item_ads", "TEXT", true, 0, null, 1))
        _columnsOpenAdsDefaultDto.put("first_ads_mode", TableInfo.Column("first_ads_mode", "TEXT", true,
                0, null, 1))
        _columnsOpenAdsDefaultDto.put("in_app_ads_mode", TableInfo.Column("in_app_ads_mode", "TEXT", true,
                0, null, 1))
        _columnsOpenAdsDefaultDto.put("expired_date", TableInfo.Column("expired_date", "TEXT", true, 0,
                null, 1))
        val _foreignKeysOpenAdsDefaultDto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesOpenAdsDefaultDto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoOpenAdsDefaultDto: TableInfo = TableInfo("open_ads_default_dto",
                _columnsOpenAdsDefaultDto, _foreignKeysOpenAdsDefaultDto,
                _indicesOpenAdsDefaultDto)
        val _existingOpenAdsDefaultDto: TableInfo = TableInfo.read(db, "open_ads_default_dto")
        if (!_infoOpenAdsDefaultDto.equals(_existingOpenAdsDefaultDto)) {
            return RoomOpenHelper.ValidationResult(false,
                    "open_ads_default_dto(com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails).\n"
                            + " Expected:\n" + _infoOpenAdsDefaultDto + "\n" + " Found:\n"
                            + _existingOpenAdsDefaultDto)
        }
        // Six columns, all nullable except idAuto.
        val _columnsBannerFloorDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsBannerFloorDto.put("idAuto", TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1))
        _columnsBannerFloorDto.put("banners", TableInfo.Column("banners", "TEXT", false, 0, null, 1))
        _columnsBannerFloorDto.put("natives", TableInfo.Column("natives", "TEXT", false, 0, null, 1))
        _columnsBannerFloorDto.put("bannerClps", TableInfo.Column("bannerClps", "TEXT", false, 0, null, 1))
        _columnsBannerFloorDto.put("loadMode", TableInfo.Column("loadMode", "TEXT", false, 0, null, 1))
        _columnsBannerFloorDto.put("adsName", TableInfo.Column("adsName", "TEXT", false, 0, null, 1))
        val _foreignKeysBannerFloorDto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBannerFloorDto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBannerFloorDto: TableInfo = TableInfo("banner_floor_dto", _columnsBannerFloorDto,
                _foreignKeysBannerFloorDto, _indicesBannerFloorDto)
        val _existingBannerFloorDto: TableInfo = TableInfo.read(db, "banner_floor_dto")
        if (!_infoBannerFloorDto.equals(_existingBannerFloorDto)) {
            return RoomOpenHelper.ValidationResult(false,
                    "banner_floor_dto(com.meltato.android.sdk.model.dto.BannerFloorAdsDto).\n"
                            + " Expected:\n" + _infoBannerFloorDto + "\n" + " Found:\n"
                            + _existingBannerFloorDto)
        }
        // Four columns: idAuto as the key and three nullable text columns.
        val _columnsInterFloorDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsInterFloorDto.put("idAuto", TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1))
        _columnsInterFloorDto.put("inters", TableInfo.Column("inters", "TEXT", false, 0, null, 1))
        _columnsInterFloorDto.put("loadMode", TableInfo.Column("loadMode", "TEXT", false, 0, null, 1))
        _columnsInterFloorDto.put("adsName", TableInfo.Column("adsName", "TEXT", false, 0, null, 1))
        val _foreignKeysInterFloorDto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesInterFloorDto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoInterFloorDto: TableInfo = TableInfo("inter_floor_dto", _columnsInterFloorDto,
                _foreignKeysInterFloorDto, _indicesInterFloorDto)
        val _existingInterFloorDto: TableInfo = TableInfo.read(db, "inter_floor_dto")
        if (!_infoInterFloorDto.equals(_existingInterFloorDto)) {
            return RoomOpenHelper.ValidationResult(false,
                    "inter_floor_dto(com.meltato.android.sdk.model.dto.InterFloorAdsDto).\n"
                            + " Expected:\n" + _infoInterFloorDto + "\n" + " Found:\n"
                            + _existingInterFloorDto)
        }
        // Five columns: idAuto as the key plus four nullable text columns.
        val _columnsMediationDto: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsMediationDto.put("idAuto", TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1))
        _columnsMediationDto.put("banner", TableInfo.Column("banner", "TEXT", false, 0, null, 1))
        _columnsMediationDto.put("inter", TableInfo.Column("inter", "TEXT", false, 0, null, 1))
        _columnsMediationDto.put("open", TableInfo.Column("open", "TEXT", false, 0, null, 1))
        _columnsMediationDto.put("reward", TableInfo.Column("reward", "TEXT", false, 0, null, 1))
        val _foreignKeysMediationDto: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMediationDto: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMediationDto: TableInfo = TableInfo("mediation_dto", _columnsMediationDto,
                _foreignKeysMediationDto, _indicesMediationDto)
        val _existingMediationDto: TableInfo = TableInfo.read(db, "mediation_dto")
        if (!_infoMediationDto.equals(_existingMediationDto)) {
            return RoomOpenHelper.ValidationResult(false, "mediation_dto(com.meltato.android.sdk.model.dto.SdkMediationDto).\n"
                    + " Expected:\n" + _infoMediationDto + "\n" + " Found:\n" + _existingMediationDto)
        }
        // Reached only when all ten tables compare equal; a valid result carries a null message
        // because there is nothing to report.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
