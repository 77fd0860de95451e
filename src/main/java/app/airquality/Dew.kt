/*
 * Wraps one nullable Double read from the JSON key "v".
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class Dew(
	@SerializedName("v") val v: Double? = null
)
