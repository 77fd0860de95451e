/*
 * Reads the JSON key "v" into a property named value, as Pm10 does.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class Pm25(
	@SerializedName("v") val value: Double? = null
)
