/*
 * Builds a feedback email from the feedback screen and hands it to a mail app. It reads the typed
 * text on the main thread, joins the pinned tags one per line, and appends a bracketed summary of
 * app version, device model, OS release and screen size. The intent is first aimed at one specific
 * mail app package. If starting that fails, it falls back to a chooser, and if the chooser also
 * fails nothing happens.
 */
package app.listeners

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import weatherforecast.radar.widget.FeedbackActivity
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Collects the feedback text, the chosen tags and some device information
 * and hands them to an email app.
 */
class SendFeedbackEmailCoroutine(private val activity: FeedbackActivity){
    suspend operator fun invoke(){
        var txt = ""
        var weatherTags = ""
        // The text field is a view, so it is read on the main dispatcher; the rest of the method
        // runs in the caller's context.
        withContext(Dispatchers.Main){
            txt = activity.binding?.searchInput?.text.toString().trim()
        }
        // Each pinned item becomes a line such as Tag:Rain. With no pinned items, this string is
        // empty.
        weatherTags = activity.flexAdapter.pinnedItems.joinToString("\n") {
            "Tag:${it.name}"
        }
        var APP_VERSION = ""
        // If the package lookup fails, the version stays empty and the summary begins with "(App
        // vV".
        try {
            val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
            APP_VERSION = info.versionName ?: ""
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        val phoneModelSt = "Model ".plus(Build.BRAND) + " " + Build.MODEL
        var OSVersionSt = "OS ".plus("v")
        OSVersionSt = OSVersionSt.plus(Build.VERSION.RELEASE)
        val METRICS_KEY = "Screen "
        val displayMetrics = DisplayMetrics()

        // Fills the metrics from the default display; the resolution is written as width then
        // height, for example 1080 x 2340.
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val resolution = "" + displayMetrics.widthPixels + " x " + displayMetrics.heightPixels

        Locale.getDefault().language.toString()
        val deviceLocale = Resources.getSystem().configuration.locale.toString()

        val tz = TimeZone.getDefault()
        val cal = Calendar.getInstance(tz)
        val tz_offset =
            tz.getOffset(cal.timeInMillis)
        val hour = Math.abs(tz_offset / (1000 * 60 * 60)) // convert in hour
        val minute = Math.abs(tz_offset / (1000 * 60) % 60) // convert remaining minutes
        String.format("%02d:%02d", hour, minute)

        var systemInfo = "(App v"
        systemInfo += "${APP_VERSION}V"
        systemInfo += ",$phoneModelSt"
        systemInfo += ",${OSVersionSt}"
        systemInfo += ",$METRICS_KEY$resolution"
        // Example result: (App v1.2V,Model brand model,OS v13,Screen 1080 x 2340).
        systemInfo += ")"
        // Text, tags and system info are separated by blank lines.
        val senMsg = txt + "\n\n" + weatherTags + "\n\n" + systemInfo
        val intent = Intent(Intent.ACTION_SEND)
        // This MIME type narrows the matching apps to those that handle email messages.
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for Weather")
        intent.putExtra(Intent.EXTRA_TEXT, senMsg)
        try {
            // startActivity throws if that package cannot handle the intent, which sends control
            // to the chooser fallback with the package cleared.
            intent.setPackage("com.google.android.gm")
            activity.startActivity(intent)
        } catch (ignored1: Exception) {
            try {
                intent.setPackage(null)
                activity.startActivity(Intent.createChooser(intent, "Send Email"))
            } catch (ignored2: Exception) {
            }
        }
    }
}
