package com.google.gson.internal

/**
 * The app's global location state (R8 merged it under this name): the AccuWeather location key
 * of the chosen city, its time zone, the flag the day screens set and read, and the epoch time
 * of the condition the main screen shows.
 */
object c_2 {
    @JvmField
    var locationKey: String? = null

    @JvmField
    var timeZone: String? = null

    @JvmField
    var i: Boolean = false

    @JvmField
    var epochTime: Int = 0
}
