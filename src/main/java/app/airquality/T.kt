/*
 * Is another single-Double wrapper for the JSON key "v", as in H and P.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class T(
	@SerializedName("v") val v: Double? = null
)
