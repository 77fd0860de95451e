/*
 * Binds a list of GeoLocation cities to rows that show the name, region, weather text, a
 * background and icon chosen from the condition code, the temperature, and the current date and
 * time in the city's time zone. The adapter is also the listener for ItemTouchCallback:
 * onItemMoved reorders items in place during a drag, and onItemCleared reports the new order,
 * minus ad entries, through onItemsChanged when the drag ends. items must be set before the
 * RecyclerView queries the adapter.
 */
package weatherforecast.radar.widget.seldevik

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.applovin.impl.a.a.c_2

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.TimeZone

import seldevik.listeners.CityViewHolder as FileProvider
import seldevik.listeners.TouchOwnerListener

import app.screens.UnitType
import app.screens.formatConditionValue
import app.screens.getDayIcon
import app.screens.getUnitLabel

import app.dayforecast.ViewClickListener

import ui.click.MultiActionClickListener

import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation

class SeldeVikAdapter : RecyclerView.Adapter<FileProvider>(),
    ItemTouchCallback.SwipeActionListener {
    /**
     * Invoked only from onItemCleared, once per finished drag, with ad entries removed.
     */
    var onItemsChanged: ((List<GeoLocation?>) -> Unit)? = null

    /**
     * Any adapter callback before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var items: MutableList<out GeoLocation?>
    lateinit var backupItems: MutableList<out GeoLocation?>

    lateinit var activity: Activity

    override fun onItemSelected(viewHolder: RecyclerView.ViewHolder?) {
        // Dims the dragged row; onItemCleared restores full opacity.
        viewHolder?.itemView?.alpha = 0.5f
    }

    /**
     * Moves the item one adjacent swap at a time, so the rows between shift by one. For example,
     * moving 1 to 3 swaps (1,2) and then (2,3), leaving the old item 1 at 3 and the old items 2
     * and 3 at 1 and 2.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(items, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        // Called after the list has changed, so RecyclerView animates to an order that matches
        // items.
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemCleared(viewHolder: RecyclerView.ViewHolder?) {
        viewHolder?.itemView?.alpha = 1.0f

        // Report the new order without the ad entries
        val validData = ArrayList<GeoLocation?>()
        // Filters a copy, so items and its on-screen order stay unchanged; null entries are kept.
        validData.addAll(items)

        val iterator = validData.iterator()
        while (iterator.hasNext()) {
            val city = iterator.next()
            if (city != null && city.isAd == true) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping.
                iterator.remove()
            }
        }

        onItemsChanged?.invoke(validData)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // All rows share one layout and view type.
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FileProvider, position: Int) {
        val city = items[position]
        // A null city binds nothing but the row click listener at the end.
        if (city != null) {

            val totalItems = items.size

            val isAdsItem: Boolean = city.isAd
            val currentCondition = city.currentCondition
            // Without a current condition, no views are changed and only the click listener is
            // set.
            if (currentCondition != null) {

                holder.contentGroup?.visibility = View.VISIBLE
                holder.emptyView?.visibility = View.GONE

                holder.dateText?.visibility = View.VISIBLE
                holder.timeText?.visibility = View.VISIBLE

                holder.cityNameText?.text = city.englishName
                holder.regionText?.text = "${city.administrativeArea.englishName},${city.country.englishName}"

                holder.weatherTextView?.text = currentCondition.weatherText

                // The delete button appears only when there are two or more cities. Position 0
                // gets the location_locate icon and the others get ic_cancel1. With a single city
                // the button is INVISIBLE, so it still takes up space.
                if (totalItems > 1) {
                    holder.deleteButton?.visibility = View.VISIBLE
                    holder.positionIcon?.let { dragBtn ->
                        if (position > 0) {
                            dragBtn.setImageResource(R.drawable.ic_cancel1)
                        } else {
                            dragBtn.setImageResource(R.drawable.location_locate)
                        }
                    }
                } else {
                    holder.deleteButton?.visibility = View.INVISIBLE
                }

                // Background drawable chosen by the AccuWeather icon code
                holder.weatherBackground?.let { weatherLogoIcon ->
                    val weatherImg = if (currentCondition.isDayTime) {
                        // Day and night use separate tables, and any code not listed falls to that
                        // table's else value. For example, code 13 matches the 12, 13, 14 entry by
                        // day but falls to else at night.
                        when (currentCondition.weatherIcon) {
                            1087 -> 2131231038
                            1, 2, 3, 4, 5 -> 2131231033
                            6, 7, 8 -> 2131231017
                            11 -> 2131230997
                            12, 13, 14 -> 2131231021
                            15, 16, 17 -> 2131231038
                            18, 19, 20, 21, 22, 23, 24, 26, 27, 28, 29 -> 2131231029
                            25 -> 2131231003
                            else -> 2131231033
                        }
                    } else {
                        when (currentCondition.weatherIcon) {
                            7, 8, 11, 36, 37, 38 -> 2131231016
                            12, 18, 19, 40, 43 -> 2131231020
                            15, 41, 42 -> 2131231037
                            22, 24, 25, 26, 29, 44 -> 2131231028
                            35 -> 2131230991
                            39 -> 2131230996
                            else -> 2131231031
                        }
                    }
                    weatherLogoIcon.setBackgroundResource(weatherImg)
                }

                holder.weatherIcon?.let { weatherIcon ->
                    val icon = getDayIcon(currentCondition.weatherIcon)
                    weatherIcon.setImageResource(icon)
                }

                holder.temperatureText?.let { tempTv ->
                    val value = formatConditionValue(
                        holder.context, currentCondition, UnitType.TEMPERATURE
                    )
                    val unit = getUnitLabel(holder.context, UnitType.TEMPERATURE)
                    tempTv.text = "$value\u00B0$unit"
                }

                holder.deleteButton?.setOnClickListener(c_2(city, 12))

                holder.dragHandle?.setOnTouchListener(TouchOwnerListener(holder))

                holder.dateText?.let { dateTv ->
                    dateTv.text = currentCondition.localObservationDateTime?.toString()?.let { t ->
                        SimpleDateFormat("MM/dd").apply {
                            // The date is formatted in the city's zone, so it can differ from the
                            // device's date near midnight. TimeZone.getTimeZone returns GMT for an
                            // unknown ID.
                            timeZone = TimeZone.getTimeZone(city.timeZone.name)
                        }
                    }?.format(Date())
                }

                holder.timeText?.let { timeTV ->
                    timeTV.text = if (currentCondition.localObservationDateTime != null) {
                        val date = Date()
                        // 12-hour clock with two spaces before the marker, for example "07:05
                        // PM".
                        SimpleDateFormat("hh:mm  a").apply {
                            timeZone = TimeZone.getTimeZone(city.timeZone.name)
                        }.format(date)
                    } else null
                }

            }
        }
        // Set outside the null checks, so every row gets a click listener, including rows with a
        // null city or condition.
        holder.itemView.setOnClickListener(MultiActionClickListener(2, city, this))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FileProvider {

        // attachToRoot is false because RecyclerView attaches the row itself.
        val registerMainView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_managecityforecast_now, parent, false)

        val holder =
            FileProvider(parent.context, registerMainView)
        // The view is not attached yet, so rootView is the inflated view itself.
        registerMainView.rootView?.setOnClickListener(
            ViewClickListener(2)
        )
        return holder
    }
}
