package app.airquality

import com.google.gson.annotations.SerializedName

/**
 * The wind reading under the JSON key w, a single value like P, T and Dew.
 */
data class Wind(
	@SerializedName("v") val v: Double? = null
)
