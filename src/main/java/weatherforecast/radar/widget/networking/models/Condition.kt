/*
 * A condition's code, icon and text, each defaulting to zero or empty.
 */
package weatherforecast.radar.widget.networking.models

import androidx.annotation.Keep

@Keep
data class Condition(
    var code: Int = 0,
    var icon: String = "",
    var text: String = ""
)
