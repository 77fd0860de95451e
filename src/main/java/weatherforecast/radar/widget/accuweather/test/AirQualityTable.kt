/*
 * Pairs an air-quality payload and a status string, which Gson fills from the JSON keys "data" and
 * "status", with a primary key that defaults to 1. Equality, hashing and toString are written by
 * hand and cover all three fields.
 */
package weatherforecast.radar.widget.accuweather.test

import app.airquality.Data as AirQualityData
import com.google.gson.annotations.SerializedName

class AirQualityTable(
        val airqPrimaryKey: Long? = 1,
        @field:SerializedName("data")
        val data: AirQualityData? = null,
        @field:SerializedName("status")
        val status: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AirQualityTable) return false

        if (airqPrimaryKey != other.airqPrimaryKey) return false
        if (data != other.data) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields as result = 31 * result + fieldHash, with a null field adding 0, so an
        // instance whose three fields are all null hashes to 0.
        var result = airqPrimaryKey?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AirQualityTable(airqPrimaryKey=$airqPrimaryKey, data=$data, status=$status)"
    }
}
