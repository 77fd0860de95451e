/*
 * Collects readings from the "iaqi" JSON object, and each key maps to its own small wrapper type.
 */
package app.airquality

import com.google.gson.annotations.SerializedName
import weatherforecast.radar.widget.accuweather.airquality.Co
import weatherforecast.radar.widget.accuweather.airquality.No2
import weatherforecast.radar.widget.accuweather.airquality.O3
import weatherforecast.radar.widget.accuweather.airquality.So2

/**
 * Co, No2, O3 and So2 are imported from another package while the rest are local, and the key "w"
 * fills a property of type Wind.
 */
data class Iaqi(
	@SerializedName("p") val p: P? = null,
	@SerializedName("pm25") val pm25: Pm25? = null,
	@SerializedName("pm10") val pm10: Pm10? = null,
	@SerializedName("co") val co: Co? = null,
	@SerializedName("no2") val no2: No2? = null,
	@SerializedName("so2") val so2: So2? = null,
	@SerializedName("o3") val o3: O3? = null,
	@SerializedName("t") val t: T? = null,
	@SerializedName("dew") val dew: Dew? = null,
	@SerializedName("w") val w: Wind? = null,
	@SerializedName("h") val h: H? = null
)
