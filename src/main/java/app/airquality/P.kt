/*
 * Wraps one nullable Double taken from the JSON key "v", like Dew.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class P(
	@SerializedName("v") val v: Double? = null
)
