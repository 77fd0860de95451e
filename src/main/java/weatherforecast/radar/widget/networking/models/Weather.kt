/*
 * Carries an icon string and a description for one weather condition, written icon first;
 * WeatherCreator reads them back in that same order.
 */
package weatherforecast.radar.widget.networking.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Weather(
		var icon: String = "",
		var description: String = ""
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(icon)
		writeString(description)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Weather> = WeatherCreator()
	}

	class WeatherCreator : Parcelable.Creator<Weather> {
		/**
		 * Both strings come from non-null properties, hence the non-null assertions.
		 */
		override fun createFromParcel(parcel: Parcel) =
				Weather(parcel.readString()!!, parcel.readString()!!)

		override fun newArray(size: Int) = arrayOfNulls<Weather?>(size)
	}
}
