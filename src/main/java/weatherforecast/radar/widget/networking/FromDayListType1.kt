/*
 * Captures the generic type ArrayList<Day> so Gson builds Day elements.
 */
package weatherforecast.radar.widget.networking

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import weatherforecast.radar.widget.networking.models.Day

class FromDayListType1 : TypeToken<ArrayList<Day>>()
