/*
 * Captures ArrayList<Forecastday> for Gson, so parsed elements are Forecastday objects.
 */
package weatherforecast.radar.widget.networking

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import weatherforecast.radar.widget.networking.models.Forecastday

class FromStringListType1 : TypeToken<ArrayList<Forecastday>>()
