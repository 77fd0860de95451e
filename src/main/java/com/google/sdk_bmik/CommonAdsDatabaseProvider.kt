/*
 * Builds the Room CommonAdsDatabase; destructive migration drops stored data whenever the schema
 * version changes.
 */
package com.google.sdk_bmik

import android.content.Context
import androidx.room.Room
import com.meltato.android.sdk.model.db.CommonAdsDatabase

class CommonAdsDatabaseProvider {
    fun getDatabase(context: Context): CommonAdsDatabase {
        // Every call builds a new database instance; the lock only serializes the building.
        synchronized(this) {
            return Room.databaseBuilder(
                context,
                CommonAdsDatabase::class.java,
                "bmik_common_ads_database.db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
