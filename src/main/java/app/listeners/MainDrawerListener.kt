package app.listeners

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.screens.setStatusBarColor
import app.screens.setTransparentStatusBar
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.R

/**
 * b sets the status bar color, c makes the status bar transparent again; a and d do nothing.
 */
class MainDrawerListener(private val activity: MainActivity) : DrawerLayout.e_2 {
    override fun a() {
    }



    override fun b(drawerView: View) {
        setStatusBarColor(activity, R.color.materialColorBlueLight)
    }

    override fun c(drawerView: View) {
        setTransparentStatusBar(activity)
    }

    override fun d(drawerView: View) {
    }
}
