/*
 * Only links the "forecast" JSON object to its "daily" lists.
 */
package app.airquality

import com.google.gson.annotations.SerializedName

data class Forecast(
	@SerializedName("daily") val daily: Daily? = null
)
