/*
 * Holds a city's JSON fields; geo elements are untyped, so Gson decides each element's runtime
 * type.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class City(
	@SerializedName("geo") val geo: List<Any?>? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("location") val location: String? = null,
	@SerializedName("url") val url: String? = null
)
