/*
 * Holds one entry of the "o3" daily list: avg, min and max Doubles plus a day string.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class O3Item(
	@SerializedName("avg") val avg: Double? = null,
	@SerializedName("min") val min: Double? = null,
	@SerializedName("max") val max: Double? = null,
	@SerializedName("day") val day: String? = null
)
