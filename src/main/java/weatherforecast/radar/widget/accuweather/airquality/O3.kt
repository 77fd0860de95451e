/*
 * Carries one nullable reading across Android parcels, writing a 0 or 1 marker before the optional
 * double and reading the marker back first to decide whether a double follows.
 */
package weatherforecast.radar.widget.accuweather.airquality

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class O3(val v: Double? = null) : Parcelable {

    class ParcelCreator : Parcelable.Creator<O3> {
        override fun createFromParcel(parcel: Parcel): O3 {
            // For example, writing O3(0.5) puts flag 1 then 0.5 into the parcel, and this reads
            // them back as O3(0.5); writing O3() puts only flag 0 and reads back O3(null).
            return O3(if (parcel.readInt() == 0) null else parcel.readDouble())
        }

        override fun newArray(size: Int): Array<O3?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a missing value, 1 a present one
        if (v == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(v)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<O3> = ParcelCreator()
    }
}
