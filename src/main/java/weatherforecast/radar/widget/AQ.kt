/*
 * Immutable row model for one air-quality band: icon, range, texts, status, color.
 */
package weatherforecast.radar.widget

import androidx.annotation.Keep

@Keep
data class AQ(val icon:Int,val aqvalue:String, val detail:String, val secondtext:String, val status:String, val color:Int)
