/*
 * Room type converter that stores an ArrayList<FullAdsDetails> as Gson JSON, typed with a
 * TypeToken over ArrayList so the parsed value matches the declared return type.
 */
package com.meltato.android.sdk.model.converter

import androidx.room.TypeConverter
import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FullAdsDetailConverter {
    @TypeConverter
    fun fromList(value: ArrayList<FullAdsDetails>): String {
        return try {
            // A serialization failure stores an empty string.
            Gson().toJson(value, object : TypeToken<ArrayList<FullAdsDetails>>() {}.type)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String): java.util.ArrayList<FullAdsDetails> {
        return try {
            Gson().fromJson(value, object : TypeToken<ArrayList<FullAdsDetails>>() {}.type)
        } catch (e: Exception) {
            // A parse failure returns an empty ArrayList.
            arrayListOf()
        }
    }
}
