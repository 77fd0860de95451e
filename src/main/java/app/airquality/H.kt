/*
 * Has the same single "v" Double shape as Dew, P and T.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class H(
	@SerializedName("v") val v: Double? = null
)
