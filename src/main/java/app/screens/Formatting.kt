package app.screens

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The form of the AccuWeather dates, e.g. 2024-05-01T07:00:00+02:00. */
private const val ISO_DATE = "yyyy-MM-dd'T'HH:mm:ssXXX"

/**
 * Re-formats [date] from [inPattern] to [outPattern], in the zone offset the date carries (so a
 * day keeps its own date whatever the device zone is); null when it is null or does not parse.
 */
private fun reformat(date: String?, inPattern: String, outPattern: String): String? {
    if (date == null) return null
    val offset = Regex("([+-]\\d\\d:\\d\\d|Z)$").find(date)?.value
    val zone = if (offset == null) TimeZone.getDefault() else TimeZone.getTimeZone("GMT" + offset.replace("Z", ""))
    return try {
        val parsed = SimpleDateFormat(inPattern, Locale.US).apply { timeZone = zone }.parse(date) ?: return null
        SimpleDateFormat(outPattern, Locale.getDefault()).apply { timeZone = zone }.format(parsed)
    } catch (e: Exception) {
        null
    }
}

/** The time [epochSeconds] in [pattern] (e.g. "HH") in the time zone named [zone] (the city's). */
fun formatEpoch(epochSeconds: Number, pattern: String, zone: String): String =
    SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone(zone) }
        .format(Date(epochSeconds.toLong() * 1000L))

/** The day of this date, e.g. "01 May" with "dd MMM"; two times of one day give the same text. */
fun String?.formatDateTime(inPattern: String = ISO_DATE, outPattern: String = "dd/MM"): String =
    reformat(this, inPattern, outPattern).orEmpty()

/** The 24-hour clock time of an AccuWeather date, e.g. "07:00". */
fun formatTime(dateTime: String): String = reformat(dateTime, ISO_DATE, "HH:mm").orEmpty()

fun String?.formatWeekdayLong(): String? = reformat(this, ISO_DATE, "EEEE")

fun formatWeekdayShort(date: String?): String? = reformat(date, ISO_DATE, "EEE")

/** E.g. "May 01" for 2024-05-01 (the air-quality forecast days) or an AccuWeather date given [inPattern]. */
fun formatDateMonthDay(date: String?, inPattern: String = "yyyy-MM-dd"): String? = reformat(date, inPattern, "MMM dd")

/** [text] with the characters from [start] to [end] drawn smaller, e.g. the "2.5" of "PM2.5". */
fun buildSmallSpan(start: Int, end: Int, text: String): SpannableStringBuilder =
    SpannableStringBuilder(text).apply { setSpan(RelativeSizeSpan(0.6f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
