/*
 * Room type converter that stores a List<AdsDetail> column as Gson JSON text, with a TypeToken so
 * toList rebuilds AdsDetail elements.
 */
package com.meltato.android.sdk.model.converter

import androidx.room.TypeConverter
import com.meltato.android.sdk.model.dto.AdsDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AdsDetailConverter {
    @TypeConverter
    fun fromList(value: List<AdsDetail>): String {
        return try {
            // Any serialization exception stores an empty string instead.
            Gson().toJson(value, object : TypeToken<List<AdsDetail>>() {}.type)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String): List<AdsDetail> {
        return try {
            Gson().fromJson(value, object : TypeToken<List<AdsDetail>>() {}.type)
        } catch (e: Exception) {
            // Any parse exception yields an empty list, so reads do not throw.
            arrayListOf()
        }
    }
}
