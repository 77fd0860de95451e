/*
 * Holds one entry of the "pm10" daily list, with the same fields as O3Item.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class Pm10Item(
	@SerializedName("avg") val avg: Double? = null,
	@SerializedName("min") val min: Double? = null,
	@SerializedName("max") val max: Double? = null,
	@SerializedName("day") val day: String? = null
)
