/*
 * Wraps a list of Day entries and parcels it by hand: the count is written first, then each Day
 * writes itself inline, and the creator rebuilds that many entries.
 */
package weatherforecast.radar.widget.networking.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class WholeDay(
        var list: ArrayList<Day>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reader depends on this count to know how many Day records follow; an empty list
        // writes just 0.
        parcel.writeInt(list.size)
        list.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WholeDay> = WholeDayCreator()
    }

    class WholeDayCreator : Parcelable.Creator<WholeDay> {
        override fun createFromParcel(parcel: Parcel): WholeDay {
            val size = parcel.readInt()
            val list = ArrayList<Day>(size)
            repeat(size) {
                // No class tag is written, so Day.CREATOR must read exactly what Day.writeToParcel
                // wrote.
                list.add(Day.CREATOR.createFromParcel(parcel))
            }
            return WholeDay(list)
        }

        override fun newArray(size: Int): Array<WholeDay?> {
            return arrayOfNulls(size)
        }
    }
}
