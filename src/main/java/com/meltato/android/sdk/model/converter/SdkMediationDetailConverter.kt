/*
 * Room type converter that stores a nullable SdkMediationDetail as Gson JSON.
 */
package com.meltato.android.sdk.model.converter

import androidx.room.TypeConverter
import com.meltato.android.sdk.model.dto.SdkMediationDetail
import com.google.gson.Gson

class SdkMediationDetailConverter {

    @TypeConverter
    fun fromDto(value: SdkMediationDetail?): String {
        return try {
            Gson().toJson(value)
        } catch (e: Exception) {
            ""
        }
    }

    @TypeConverter
    fun toDto(value: String): SdkMediationDetail? {
        return try {
            // Unlike the list converters, a parse failure returns null here, so callers must
            // handle a missing value.
            Gson().fromJson(value, SdkMediationDetail::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
