/*
 * Captures ArrayList<Indices?> for Gson, which allows a null list and null elements.
 */
package weatherforecast.radar.widget.networking

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import weatherforecast.radar.widget.accuweather.indices.Indices

class FromIndicesListType1 : TypeToken<ArrayList<Indices?>?>()
