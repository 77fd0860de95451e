package app.listeners

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.screens.setStatusBarColor
import app.screens.setTransparentStatusBar
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.R

/**
 * Opening sets the status bar color, closing makes it transparent again; state changes and
 * slides do nothing.
 */
class MainDrawerListener(private val activity: MainActivity) : DrawerLayout.DrawerListener {
    override fun onDrawerStateChanged(newState: Int) {
    }



    override fun onDrawerOpened(drawerView: View) {
        setStatusBarColor(activity, R.color.materialColorBlueLight)
    }

    override fun onDrawerClosed(drawerView: View) {
        setTransparentStatusBar(activity)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }
}
