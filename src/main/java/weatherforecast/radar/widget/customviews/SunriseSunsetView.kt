package weatherforecast.radar.widget.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The main screen's sun card: a half-circle from sunrise (left) to sunset (right) with the two
 * times under its ends, the part of the day gone filled, and the sun on the arc at the current
 * time (at an end before sunrise or after sunset). The day detail pages (as SunriseMoon) set it by
 * epochs instead: the rise and set of the sun or the moon, the time zone they show in and the
 * seconds gone since the rise.
 */
class SunriseSunsetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()
    private var sunrise = 6 * 60
    private var sunset = 18 * 60
    private var now = 12 * 60

    /** Sunrise, sunset and the current time, each as hour and minute of the city's day. */
    fun setSunTimes(riseHour: Int, riseMinute: Int, setHour: Int, setMinute: Int, nowHour: Int, nowMinute: Int) {
        sunrise = riseHour * 60 + riseMinute
        sunset = setHour * 60 + setMinute
        now = nowHour * 60 + nowMinute
        invalidate()
    }

    var riseEpoch = 0
    var setEpoch = 0
    var duration = 0
    var elapsed = 0
    var hasTimes = false
    /** The sun's colours when true, the moon's when false. */
    var isDay = true
    private var zoneId: String? = null

    /** The time zone the rise and set times show in; the device's when null. */
    fun setId(zone: String?) {
        zoneId = zone
    }

    /** Redraws from the epochs when hasTimes is set, else as it stands. */
    fun update() {
        if (hasTimes) {
            val zone = zoneId?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault()
            val calendar = Calendar.getInstance(zone)
            calendar.timeInMillis = riseEpoch * 1000L
            sunrise = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
            calendar.timeInMillis = setEpoch * 1000L
            sunset = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        }
        invalidate()
    }

    /** The part of the daylight gone, 0 to 1. */
    private fun dayFraction(): Float =
        if (hasTimes) (if (duration <= 0) 0f else (elapsed.toFloat() / duration).coerceIn(0f, 1f))
        else if (sunset <= sunrise) 0f else ((now - sunrise).toFloat() / (sunset - sunrise)).coerceIn(0f, 1f)

    override fun onDraw(canvas: Canvas) {
        val textSize = height / 10f
        val radius = minOf(width / 2f, height - 2 * textSize) - textSize
        val cx = width / 2f
        val cy = height - 2 * textSize
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = textSize / 4
        paint.color = Color.LTGRAY
        paint.pathEffect = DashPathEffect(floatArrayOf(textSize / 2, textSize / 2), 0f)
        canvas.drawArc(oval, 180f, 180f, false, paint)
        paint.pathEffect = null
        paint.color = if (isDay) Color.rgb(0xFF, 0xA0, 0x00) else Color.rgb(0x90, 0xA4, 0xE0)
        canvas.drawArc(oval, 180f, 180f * dayFraction(), false, paint)
        val angle = Math.toRadians(180.0 + 180.0 * dayFraction())
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx + (radius * Math.cos(angle)).toFloat(), cy + (radius * Math.sin(angle)).toFloat(), textSize / 2, paint)
        paint.color = Color.DKGRAY
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(time(sunrise), cx - radius, cy + 1.5f * textSize, paint)
        canvas.drawText(time(sunset), cx + radius, cy + 1.5f * textSize, paint)
    }

    private fun time(minutes: Int) = String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60)
}
