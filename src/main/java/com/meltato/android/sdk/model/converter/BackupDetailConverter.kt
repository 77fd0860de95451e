/*
 * Room type converter that stores one BackUpAdsDto as Gson JSON. A failed write stores an empty
 * string, and a failed read returns a default-constructed BackUpAdsDto, so reading does not throw.
 */
package com.meltato.android.sdk.model.converter

import androidx.room.TypeConverter
import com.meltato.android.sdk.model.dto.BackUpAdsDto
import com.google.gson.Gson

class BackupDetailConverter {
    @TypeConverter
    fun fromList(value: BackUpAdsDto): String {
        return try {
            Gson()
            Gson().toJson(value)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toList(value: String): BackUpAdsDto {
        return try {
            Gson().fromJson(value, BackUpAdsDto::class.java)
        } catch (e: Exception) {
            BackUpAdsDto()
        }
    }
}
