/*
 * Carries a latitude/longitude pair as a Parcelable so it can pass through an Android Parcel; the
 * companion CREATOR rebuilds it from what writeToParcel wrote.
 */
package weatherforecast.radar.widget.networking.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Coord(
    var lat: Double = 0.0,
    var lon: Double = 0.0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.apply {
            writeDouble(lat)
            writeDouble(lon)
        }
    }

    companion object CREATOR : Parcelable.Creator<Coord> {
        override fun createFromParcel(parcel: Parcel): Coord {
            // The doubles go to the constructor in write order, lat first and then lon, so
            // reordering either side would swap the coordinates.
            return parcel.run {
                Coord(
                    readDouble(),
                    readDouble()
                )
            }
        }

        override fun newArray(size: Int): Array<Coord?> {
            return arrayOfNulls(size)
        }
    }
}
