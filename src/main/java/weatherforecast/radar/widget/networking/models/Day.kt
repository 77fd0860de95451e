/*
 * Carries a day's two temperatures through a Parcel, for example inside an Intent or a Bundle.
 */
package weatherforecast.radar.widget.networking.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Day(
    var maxtemp_c: Double = 0.0,
    var mintemp_c: Double = 0.0
) : Parcelable {

    /**
     * Max is written before min, and createFromParcel reads them in that same order. Changing one
     * order without the other swaps the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(maxtemp_c)
        parcel.writeDouble(mintemp_c)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Day> {
            override fun createFromParcel(parcel: Parcel) = Day(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int) = arrayOfNulls<Day?>(size)
        }
    }
}
