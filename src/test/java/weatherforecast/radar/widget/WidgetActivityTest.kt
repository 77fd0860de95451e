/*
 * Checks the widget gallery's tap on the third frame under both launcher capabilities. Without pin
 * support the tap opens the tutorial; with support Robolectric's AppWidgetManager shadow records
 * one MyProvider3 widget, and a second tap shows a toast and pins nothing more.
 */
package weatherforecast.radar.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import weatherforecast.radar.widget.widget.MyProvider3
import weatherforecast.radar.widget.widget.WidgettutorialActivity

/** The widget gallery: a tap asks the launcher to pin that provider, once; without pinning, the tutorial. */
@RunWith(RobolectricTestRunner::class)
class WidgetActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tapRequestsPinningItsProviderOnceOrOpensTheTutorial() {
        val gallery = Robolectric.buildActivity(WidgetActivity::class.java).setup().get()
        // The manager the gallery asks: Robolectric keeps the widgets per manager.
        val manager = gallery.getSystemService(AppWidgetManager::class.java)
        // This frame stands for MyProvider3, the provider whose ids are counted below.
        val frame = gallery.findViewById<View>(R.id.frame_three)

        shadowOf(manager).setRequestPinAppWidgetSupported(false)
        frame.performClick()
        assertEquals(WidgettutorialActivity::class.java.name, shadowOf(gallery).nextStartedActivity.component!!.className)

        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        frame.performClick()
        // Idled so the pin request's main-looper work finishes before the widget ids are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, manager.getAppWidgetIds(ComponentName(context, MyProvider3::class.java)).size)
        frame.performClick()
        assertEquals("already added", ShadowToast.getTextOfLatestToast())
        // Still 1: the repeated tap only shows the toast.
        assertEquals(1, manager.getAppWidgetIds(ComponentName(context, MyProvider3::class.java)).size)
    }
}
