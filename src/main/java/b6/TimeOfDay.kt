package b6

/** A time of day as the time formatters (SunTimeFormatter) print it. */
data class TimeOfDay(val hour: Int, val minute: Int)
