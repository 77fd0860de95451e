/*
 * Room type converter that stores a nullable List<AdsFloorDetail> as Gson JSON, using a TypeToken
 * so the element type survives deserialization.
 */
package com.meltato.android.sdk.model.converter

import androidx.room.TypeConverter
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BannerFloorDetailConverter {
    @TypeConverter
    fun fromList(list: List<AdsFloorDetail>?): String {
        return try {
            // Any exception during serialization stores an empty string.
            Gson().toJson(list, object : TypeToken<List<AdsFloorDetail>>() {}.type)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String): List<AdsFloorDetail> {
        return try {
            Gson().fromJson(value, object : TypeToken<List<AdsFloorDetail>>() {}.type)
        } catch (e: Exception) {
            // Unparsable text becomes an empty list rather than an exception.
            arrayListOf()
        }
    }
}
