package com.meltato.android.sdk.model.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.sdk_bmik.AdsDao

/**
 * The SDK's ads database (ten tables, see CommonAdsDatabaseOpenDelegate). callbacks and onOpened
 * hand RoomDatabase's protected state to the open delegate, which is a separate class.
 */
abstract class CommonAdsDatabase : RoomDatabase() {
    abstract fun getAdsDao(): AdsDao

    val callbacks: List<Callback>? get() = mCallbacks

    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /** Empties every table of the schema in one transaction. */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.beginTransaction()
        try {
            db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('room_master_table', 'android_metadata', 'sqlite_sequence')").use {
                while (it.moveToNext()) db.execSQL("DELETE FROM `" + it.getString(0) + "`")
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
