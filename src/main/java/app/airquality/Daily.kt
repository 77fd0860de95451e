/*
 * Groups the daily forecast lists by pollutant key, and list entries may themselves be null.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class Daily(
	@SerializedName("o3") val o3: List<O3Item?>? = null,
	@SerializedName("pm25") val pm25: List<Pm25Item?>? = null,
	@SerializedName("pm10") val pm10: List<Pm10Item?>? = null
)
