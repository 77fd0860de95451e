/*
 * Main payload that Gson maps from JSON keys; every field defaults to null, so absent keys stay
 * null.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

/**
 * The key "dominentpol" is matched exactly as written, and changing that annotation value would
 * stop the field from filling.
 */
data class Data(
	@SerializedName("iaqi") val iaqi: Iaqi? = null,
	@SerializedName("debug") val debug: Debug? = null,
	@SerializedName("city") val city: City? = null,
	@SerializedName("aqi") val aqi: Double? = null,
	@SerializedName("forecast") val forecast: Forecast? = null,
	@SerializedName("time") val time: Time? = null,
	@SerializedName("idx") val idx: Int? = null,
	@SerializedName("attributions") val attributions: List<Any?>? = null,
	@SerializedName("dominentpol") val dominentpol: String? = null
)
