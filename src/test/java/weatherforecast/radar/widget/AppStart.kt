package weatherforecast.radar.widget

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import weatherserver.WeatherServer
import java.io.File
import java.nio.file.Path
import java.time.Duration

/**
 * The README's start command, not a job's test (its name keeps it out of the default test run).
 * It does the host's part only: starts the weather stand-in server, grants the location permission
 * and gives the device a location fix, launches the launcher activity as on a first run and presses
 * the one button each onboarding screen waits for; it prints what each screen shows and, with
 * -Drobolectric.graphicsMode=NATIVE where native graphics work, saves target/screens/<n>-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    /** The button a user presses to go on, per screen. */
    private val next = mapOf(
        "LanguageSelectActivity" to "done_button",
        "InstructionActivity2" to "tutorial_subtitle",
        "PermissionsActivity" to "primary_button"
    )

    @Test
    fun start() {
        val server = WeatherServer.start(0, Path.of("stubs/weather-server/cities.csv"))
        System.setProperty("weather.server", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.52; longitude = 13.405; time = System.currentTimeMillis()
        }

        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Robolectric keeps a location manager per context: each screen's own gets the fix.
            shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(fix)
            settle()
            show(++screen, activity)
            intent = shadowOf(app).nextStartedActivity
            val button = next[type.simpleName]?.let { app.resources.getIdentifier(it, "id", app.packageName) }
            var presses = 0
            while (intent == null && button != null && presses++ < 5) {
                activity.findViewById<View>(button)?.performClick()
                settle()
                intent = shadowOf(app).nextStartedActivity
            }
        }
        server.stop()
    }

    /** Lets the screen's timers, coroutines and fetches run. */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(100)
    }

    private fun show(screen: Int, activity: Activity) {
        val root = activity.window.decorView
        println("== screen $screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$screen-${activity.javaClass.simpleName}.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
