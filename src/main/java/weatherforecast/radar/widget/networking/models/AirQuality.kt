/*
 * Gson fills six pollutant readings and the EPA index, which comes from the hyphenated key
 * us-epa-index. Every field defaults to zero.
 */
package weatherforecast.radar.widget.networking.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AirQuality(
    var co: Double = 0.0,
    var no2: Double = 0.0,
    var o3: Double = 0.0,
    var pm10: Double = 0.0,
    var pm2_5: Double = 0.0,
    var so2: Double = 0.0,
    @SerializedName("us-epa-index") var usEpaIndex: Int = 0
)
