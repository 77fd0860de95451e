/*
 * Fills one hourly row from a HourForecast: temperature, time, rain chance and a day or night
 * weather icon. The card tint, a date side card and a date callback are driven by the flags the
 * adapter passes in.
 */
package app.alnorio

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import weatherforecast.radar.widget.R
import app.screens.appendDegree
import app.screens.getDayIcon
import app.screens.getHourlyTemperatureValue
import app.screens.getNightIcon
import app.screens.onQueryChanged
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast

class HourlyViewHolder(val context: Context, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each view is looked up once in init and may be null if the layout lacks the id, which is why
     * bind uses safe calls.
     */
    private val temperatureText: TextView?
    private val timeText: TextView?
    private val iconView: ImageView?
    private val cardView: MaterialCardView?
    private val sideCard: MaterialCardView?
    private val rainText: TextView?

    fun bind(
        item: HourForecast,
        isFirstDay: Boolean,
        isSameDate: Boolean,
        time: String,
        isFirstDay2: Boolean,
        isGone: Boolean
    ) {
        // A row marked gone shows a fixed 18-degree text and the plain tint instead of the item's
        // temperature.
        if (isGone) {
            temperatureText?.setText(appendDegree("18"))
            cardView?.setCardBackgroundColor(Color.parseColor("#332943ae"))
        } else {
            temperatureText?.setText(appendDegree(getHourlyTemperatureValue(context, item)))

            // onQueryChanged receives the item's date-time on the first-day path, or whenever the
            // date differs from the previous row.
            if (isFirstDay2) onQueryChanged?.invoke(item.getDateTime()) else if (!isSameDate)
                {
                onQueryChanged?.invoke(item.getDateTime())
            }
            if (isFirstDay) {
                cardView?.setCardBackgroundColor(context.getResources().getColor(R.color.glowClr))
            } else {
                cardView?.setCardBackgroundColor(Color.parseColor("#332943ae"))
            }
        }
        val time24format = item.getTime24format()
            // The side card appears only where the date changes from the row before.
            if (!isSameDate) {
                sideCard?.setVisibility(View.VISIBLE)
            } else {
                sideCard?.setVisibility(View.GONE)
            }
            rainText?.setText(item.getRainProbability().toString() + "%")
            // A probability of 40 shows "40%". A probability of 0 still sets "0%" but makes it
            // INVISIBLE, so the row keeps its space.
            if (item.getRainProbability() != 0) {
                rainText?.setVisibility(View.VISIBLE)
            } else {
                rainText?.setVisibility(View.INVISIBLE)
            }

        // The shown time is the item's own 24-hour time, not the time argument.
        this.timeText?.setText(time24format)
        val isDaylight: Boolean = item.IsDaylight
        // IsDaylight picks the day or night icon set for the same weather icon code, which Glide
        // then loads.
        if (isDaylight) {
            if (iconView != null) {
                Glide.with(context).load(getDayIcon(item.getWeatherIcon())).into(iconView)
            }
        } else {
            if (iconView != null) {
                Glide.with(context).load(getNightIcon(item.getWeatherIcon())).into(iconView)
            }
        }
    }

    init {
        temperatureText = view.findViewById(R.id.tempTxt)
        timeText = view.findViewById(R.id.time)
        iconView = view.findViewById(R.id.icon)
        cardView = view.findViewById(R.id.card_st)
        sideCard = view.findViewById(R.id.card_mrg)
        rainText = view.findViewById(R.id.rainTxt)
    }
}
