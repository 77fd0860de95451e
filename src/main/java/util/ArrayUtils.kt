package util

import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ArrayUtils {
    /** Marks every page of a pager as not yet set up. */
    @JvmStatic
    fun reset(flags: BooleanArray) = flags.fill(false)

    @JvmStatic
    fun clear(flags: BooleanArray) = reset(flags)

    /**
     * The index of today's forecast, today being taken in the stored location's time zone (the
     * device's when none is stored); 0 when no day is today.
     */
    @JvmStatic
    fun findCurrentDayIndex(days: List<DailyForecasts>): Int {
        val zone = com.google.gson.internal.c_2.timeZone?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = zone }.format(Date())
        return days.indexOfFirst { it.date?.startsWith(today) == true }.coerceAtLeast(0)
    }
}
