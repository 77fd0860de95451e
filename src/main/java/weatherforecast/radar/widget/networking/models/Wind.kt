/*
 * Holds a wind direction in degrees plus gust and speed values, and parcels them as one int
 * followed by two doubles.
 */
package weatherforecast.radar.widget.networking.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Wind(
    var deg: Int = 0,
    var gust: Double = 0.0,
    var speed: Double = 0.0
    ) : Parcelable {

    override fun writeToParcel(pack: Parcel, state: Int) = with(pack) {
        writeInt(deg)
        writeDouble(gust)
        writeDouble(speed)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wind> = WindCreator()
    }

    class WindCreator : Parcelable.Creator<Wind> {
        override fun createFromParcel(pack: Parcel) =
                with(pack) {
                    // The read order must match the write order of deg, gust, speed; swapping the
                    // two doubles would silently exchange gust and speed.
                    Wind(readInt(), readDouble(), readDouble())
                }

        override fun newArray(size: Int) = arrayOfNulls<Wind?>(size)
    }
}
