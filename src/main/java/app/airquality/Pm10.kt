/*
 * Reads the JSON key "v" into a property named value rather than v.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class Pm10(
	@SerializedName("v") val value: Double? = null
)
