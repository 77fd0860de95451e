package seldevik.listeners

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import weatherforecast.radar.widget.R

/**
 * A saved city's row (SeldeVikAdapter, layout item_managecityforecast_now): name, region, date and
 * time, condition and temperature, the delete button with its icon, and the drag handle. Each
 * view may be missing from the layout; its field is then null.
 */
class CityViewHolder(val context: Context, view: View) : RecyclerView.ViewHolder(view) {
    val contentGroup: View? = view.findViewById(R.id.content_group)
    val emptyView: View? = view.findViewById(R.id.empty_view)
    val weatherBackground: View? = view.findViewById(R.id.weather_background)
    val cityNameText: TextView? = view.findViewById(R.id.city_name_text)
    val regionText: TextView? = view.findViewById(R.id.region_text)
    val dateText: TextView? = view.findViewById(R.id.date_text)
    val timeText: TextView? = view.findViewById(R.id.time_text)
    val weatherTextView: TextView? = view.findViewById(R.id.weather_text)
    val weatherIcon: ImageView? = view.findViewById(R.id.weather_icon)
    val temperatureText: TextView? = view.findViewById(R.id.temperature_text)
    val deleteButton: View? = view.findViewById(R.id.delete_button)
    val positionIcon: ImageView? = view.findViewById(R.id.position_icon)
    val dragHandle: View? = view.findViewById(R.id.drag_handle)
}
