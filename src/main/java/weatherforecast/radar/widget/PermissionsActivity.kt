package weatherforecast.radar.widget

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import com.airbnb.lottie.LottieAnimationView
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import ads.core.CoreController
import app.listeners.PermissionsClickListener
import app.listeners.PermissionsCurrentLocationListener
import app.listeners.PermissionsLastLocationListener
import app.ui.binding.AnimatedButtonsBinding

/**
 * Location permission screen (layout animated_buttons): "allow" asks for the location
 * permission and then a GPS or network fix; with one, the full-screen ad is shown and
 * PermissionsAdListener goes on to the tutorial or MainActivity with `lat`, `lon` and
 * `isfrom=perm`. "Search manually" opens SearchActivity.
 */
class PermissionsActivity : AppCompatActivity() {
    private var binding: AnimatedButtonsBinding? = null
    var locationManager: LocationManager? = null
    // The latest fix of each provider, written by its listener.
    var gpsLocation: Location? = null
    var networkLocation: Location? = null
    val gpsLocationListener: LocationListener = PermissionsCurrentLocationListener(this)
    val networkLocationListener: LocationListener = PermissionsLastLocationListener(this)

    private val handler = Handler(Looper.getMainLooper())
    private var waitingForFix = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.localeManager?.wrapWithSavedLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.animated_buttons, null, false) as ConstraintLayout
        // Every view of the layout must be present, else inflation fails with its resource name
        fun <T : View> requireView(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding = AnimatedButtonsBinding(
            root,
            requireView<AppCompatButton>(R.id.primary_button),
            requireView<AppCompatButton>(R.id.secondary_button),
            requireView<ConstraintLayout>(R.id.container),
            requireView<LottieAnimationView>(R.id.animation_view),
            requireView<IkmWidgetAdView>(R.id.ad_view)
        )
        setContentView(root)
        binding?.primaryButton?.setOnClickListener(com.applovin.impl.a.a.b.a.d_2(this, 8))
        binding?.secondaryButton?.setOnClickListener(PermissionsClickListener(this, 0))
    }

    /**
     * Without the permission, asks for it (after a word why, where the system says one is due);
     * with it, listens to both providers and waits for the first fix.
     */
    fun fetchCurrentLocation() {
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (ActivityCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, permissions[1]) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                AlertDialog.Builder(this)
                    .setMessage(R.string.allow_location)
                    .setPositiveButton(android.R.string.ok, com.applovin.impl.privacy.a.k_2(1, this, this))
                    .show()
            } else {
                ActivityCompat.requestPermissions(this, permissions, 0)
            }
            return
        }
        val manager = locationManager ?: (getSystemService(Context.LOCATION_SERVICE) as LocationManager).also {
            locationManager = it
        }
        var listening = false
        for ((provider, listener) in listOf(
            LocationManager.GPS_PROVIDER to gpsLocationListener,
            LocationManager.NETWORK_PROVIDER to networkLocationListener
        )) {
            // With coarse location only, the GPS provider refuses and the network one still answers.
            try {
                if (!manager.isProviderEnabled(provider)) continue
                manager.requestLocationUpdates(provider, 0L, 0f, listener)
                listening = true
                val last = manager.getLastKnownLocation(provider) ?: continue
                if (provider == LocationManager.GPS_PROVIDER) gpsLocation = gpsLocation ?: last
                else networkLocation = networkLocation ?: last
            } catch (e: SecurityException) {
            }
        }
        // No provider is listening, so no fix can come; leave the buttons usable.
        if (!listening) {
            binding?.animationView?.visibility = View.GONE
            return
        }
        binding?.animationView?.visibility = View.VISIBLE
        if (!waitingForFix) {
            waitingForFix = true
            waitForFix()
        }
    }

    // Checks every half second for a fix; the GPS one is preferred.
    private fun waitForFix() {
        val location = gpsLocation ?: networkLocation
        if (location == null) {
            handler.postDelayed({ waitForFix() }, 500)
            return
        }
        waitingForFix = false
        CoreController.getInstance().showFullAds(
            this, "permission_screen_click_allow", "permission_screen_click_allow",
            PermissionsAdListener(this, location.latitude, location.longitude)
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0 && grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
            fetchCurrentLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        locationManager?.removeUpdates(gpsLocationListener)
        locationManager?.removeUpdates(networkLocationListener)
        binding = null
    }
}
