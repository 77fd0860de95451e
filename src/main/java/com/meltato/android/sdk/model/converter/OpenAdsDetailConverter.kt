/*
 * Room type converter that stores a List<OpenAdsItemDetails> column as Gson JSON, using a
 * TypeToken so the elements come back as OpenAdsItemDetails.
 */
package com.meltato.android.sdk.model.converter

import androidx.room.TypeConverter
import com.meltato.android.sdk.model.dto.OpenAdsItemDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class OpenAdsDetailConverter {
    @TypeConverter
    fun fromList(value: List<OpenAdsItemDetails>): String {
        return try {
            // Any serialization exception stores an empty string.
            Gson().toJson(value, object : TypeToken<List<OpenAdsItemDetails>>() {}.type)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String): List<OpenAdsItemDetails> {
        return try {
            Gson().fromJson(value, object : TypeToken<List<OpenAdsItemDetails>>() {}.type)
        } catch (e: Exception) {
            // Any parse exception returns an empty list.
            arrayListOf()
        }
    }
}
