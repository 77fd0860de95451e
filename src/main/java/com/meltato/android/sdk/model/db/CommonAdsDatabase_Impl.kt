/*
 * Room database implementation for the ads tables. It builds an invalidation tracker over ten
 * tables and opens SQLite through a RoomOpenHelper driven by CommonAdsDatabaseOpenDelegate. It
 * declares no auto-migrations and creates a single AdsDao lazily.
 */
package com.meltato.android.sdk.model.db

import com.google.sdk_bmik.AdsCallback
import com.google.sdk_bmik.AdsDao
import com.google.sdk_bmik.CommonAdsDatabaseOpenDelegate
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections

class CommonAdsDatabase_Impl : CommonAdsDatabase() {
    /**
     * Volatile so the unlocked read in getAdsDao sees a fully published instance.
     */
    @Volatile
    @JvmField
    var _adsDao: AdsDao? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewsMap = HashMap<String, Set<String>>(0)
        // Changes are reported to observers only for the tables listed here, so a new table must
        // also be added to this list.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewsMap,
            "banner_ads_dto",
            "full_ads_dto",
            "open_ads_dto",
            "other_ads_dto",
            "rewarded_ads_dto",
            "user_billing_ads_dto",
            "open_ads_default_dto",
            "banner_floor_dto",
            "inter_floor_dto",
            "mediation_dto"
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper checks the identity stored in the database against these two strings when
        // it opens the database.
        val _openCallback: RoomOpenHelper =
            RoomOpenHelper(config, CommonAdsDatabaseOpenDelegate(this), "09e56d4e70094690931080f0c0d65d9b", "b03fbae250e066bcca37c014c759b979")
        val _helperConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
        // The factory carried in config decides which SQLite open-helper implementation backs this
        // database.
        return config.sqliteOpenHelperFactory.create(_helperConfig)
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // The list is empty, so schema changes depend on the delegate and any manual migrations.
        return Arrays.asList<Migration>()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet<Class<out AutoMigrationSpec>>()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        // AdsCallback is registered with an empty list, meaning it requires no type converters.
        _typeConvertersMap.put(AdsCallback::class.java, Collections.emptyList<Class<*>>())
        return _typeConvertersMap
    }

    override fun getAdsDao(): AdsDao {
        // This fast path skips the lock once the DAO exists.
        if (_adsDao != null) {
            return _adsDao!!
        } else {
            synchronized (this) {
                // The second check inside the lock keeps threads that race past the first check
                // from creating two DAOs.
                if (_adsDao == null) {
                    _adsDao = AdsDao(this)
                }
                return _adsDao!!
            }
        }
    }
    companion object {
        @JvmField
        val schemaVersion: Int = 0
    }
}
