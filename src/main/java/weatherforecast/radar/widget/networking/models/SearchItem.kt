/*
 * Holds one search result: a current-conditions model, a location, an optional key and an ad flag.
 * It is flattened into a Parcel so it can pass between Android components. A Parcel carries no
 * field names, so writeToParcel and SearchItemCreator must handle the fields in the same order.
 */
package weatherforecast.radar.widget.networking.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SearchItem(
        var current: Current = Current(),
        var location: Location = Location(),

        var primaryKey: Long? = null,
        var isAd: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(current)
        writeValue(location)
        // A null key is written as a lone 0, and a set key as 1 followed by the long, so 42
        // becomes 1, 42.
        primaryKey?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)

        writeInt(if (isAd) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchItem> = SearchItemCreator()
    }

    class SearchItemCreator : Parcelable.Creator<SearchItem> {
        override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    SearchItem(
                            readValue(SearchItem::class.java.classLoader) as Current,
                            readValue(SearchItem::class.java.classLoader) as Location,
                            if (parcel.readInt() == 0) null else parcel.readLong(),
                            (readInt() != 0)
                    )
                }

        override fun newArray(size: Int) = arrayOfNulls<SearchItem?>(size)
    }
}
