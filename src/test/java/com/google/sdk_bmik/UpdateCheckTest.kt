/*
 * Runs CoreController.checkUpdateApp on a freshly created premium screen, after a chosen minimum
 * version code has been put into mUpdateAppConfig. The callback tells whether the update dialog
 * was shown, and the helper also looks the dialog fragment up by its tag, so the two answers must
 * agree. With version code 1 installed, a minimum of 5 shows the dialog and a minimum of 1 does
 * not.
 */
package com.google.sdk_bmik

import ads.core.CoreController
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import weatherforecast.radar.widget.Premiumactivity
import java.time.Duration

/** checkUpdateApp compares update_app_config's minimum version with the installed version code (1). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    private fun check(minVersion: Int): Pair<Boolean?, Boolean> {
        // A new activity for each call keeps the dialog from the first check out of the second
        // one's fragment manager.
        val activity: FragmentActivity = Robolectric.buildActivity(Premiumactivity::class.java).setup().get()
        val core = CoreController.instanceHolder.get()
        core.mUpdateAppConfig = """{"minVersionCode":$minVersion,"directLink":"","forceUpdateApp":false}"""
        var shown: Boolean? = null
        core.checkUpdateApp(activity) { shown = it }
        // The check may answer later, so the clock advances in 100 ms steps for up to 100 rounds
        // until the callback fires.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (shown != null) break
            Thread.sleep(20)
        }
        // A final idle lets a pending fragment transaction commit before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()
        return shown to (activity.supportFragmentManager.findFragmentByTag("AppUpdateDialogFragment") != null)
    }

    @Test
    fun higherMinimumShowsUpdateDialogLowerDoesNot() {
        assertEquals(true to true, check(5))
        assertEquals(false to false, check(1))
    }
}
