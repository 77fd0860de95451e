/*
 * Holds time values as strings under the keys s, iso and tz, and as a Double under v.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class Time(
	@SerializedName("s") val s: String? = null,
	@SerializedName("iso") val iso: String? = null,
	@SerializedName("tz") val tz: String? = null,
	@SerializedName("v") val v: Double? = null
)
