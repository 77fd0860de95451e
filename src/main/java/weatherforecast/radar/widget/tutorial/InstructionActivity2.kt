/*
 * Runs a full-screen tutorial: a ViewPager of instruction pages with three indicator views, two
 * clickable text views and a native ad view. onCreate hides the system bars, checks and binds the
 * layout, starts the native ad, records in AppPreferences that the tutorial was shown, and wires
 * the listeners and pager adapter. inflateNativeAd and its ad callback share the needsAdInflate
 * flag, which blocks a second request until the first reports success or failure. onDestroy drops
 * the binding that the ad callbacks reach through safe calls.
 */
package weatherforecast.radar.widget.tutorial

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager.widget.ViewPager
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import v3.AdLoadCallback
import ads.core.CoreController
import views.ViewFinder as ViewLookup
import app.ui.binding.AdPagerBinding
import app.tutorial.InstructionActivity2ClickListener
import app.tutorial.InstructionPageListener
import app.tutorial.InstructionsPagerAdapter
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.MainApplication
import weatherforecast.radar.widget.R

class InstructionActivity2 : AppCompatActivity() {
    /**
     * Guard for inflateNativeAd: false from the moment an ad request is made until its callback
     * answers, true otherwise.
     */
    private var needsAdInflate = true

    /**
     * Lets the window draw edge to edge and hides both status and navigation bars; because of the
     * transient-bars behavior, a swipe from an edge brings them back only for a moment.
     */
    fun hideSystemBars() {
        // Get window and set its appearance
        val window = this@InstructionActivity2.window
        window?.apply {
            // With decor fitting off, the content extends into the areas behind the system bars.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            val insetsController = WindowInsetsControllerCompat(this, decorView)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(WindowInsetsCompat.Type.systemBars())

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                com.google.android.gms.ads.internal.util.a_2.k(attributes)
            }
        }
    }

    /**
     * Builds the native ad layout, hands it to the bound ad view and requests an ad; a call made
     * while a request is still pending does nothing.
     */
    fun inflateNativeAd() {
        if (needsAdInflate) {
            val inflater = LayoutInflater.from(this)
            // The as? cast yields null if the inflated root is not an IkmWidgetAdLayout; the setup
            // steps below are then skipped by safe calls, yet the ad request is still made.
            val nativeAdView = inflater.inflate(R.layout.native_ad_widget, null, false) as? IkmWidgetAdLayout
            val adView = nativeAdView
            adView?.titleView = adView?.findViewById(R.id.ikm_headline)
            adView?.bodyView = adView?.findViewById(R.id.ikm_textbody)
            adView?.callToActionView = adView?.findViewById(R.id.ikm_calltoaction)
            adView?.iconView = adView?.findViewById(R.id.ikm_icon_ad_view)
            adView?.mediaView = adView?.findViewById(R.id.widget_ad_media)
            // A tap on the notification label is forwarded to the bound ad view as a click.
            adView?.findViewById<TextView>(R.id.ad_notification_view)?.setOnClickListener {
                binding?.adView?.performClick()
            }
            // The ad view receives the inflated layout and two layout resources only when the cast
            // above succeeded.
            nativeAdView?.let {
                binding?.adView?.apply {
                    d = it
                    c = R.layout.custome_native_ad_view
                    e = R.layout.shimmer_layout_native_screen
                }
            }
            // Cleared before the request, so a repeat call made before the callback fires starts
            // no second request; both callback branches set it back to true.
            needsAdInflate = false
            binding?.adView?.h(adPlacement,adPlacementKey,object :
                AdLoadCallback() {
                override fun onAdsLoaded() {
                    super.onAdsLoaded()
                    // Reset on success too, so any later inflateNativeAd call can request a fresh
                    // ad.
                    needsAdInflate = true
                    Log.e("TAG", "laodnativeAd: instructionscreen inflate success")
                    binding?.adView?.visibility = View.VISIBLE
                    // Once the native ad shows, a banner load is started through CoreController
                    // with the same placement and key.
                    CoreController.loadBannerAds(CoreController.instanceHolder.getInstance(),this@InstructionActivity2,adPlacement,adPlacementKey)
                }

                override fun onAdsLoadFail() {
                    super.onAdsLoadFail()
                    needsAdInflate = true
                    Log.e("TAG", "laodnativeAd: instructionscreen inflate failed")
                    // GONE collapses the ad view so it takes no space in the layout.
                    binding?.adView?.visibility = View.GONE
                }
            })
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val adPlacement: String = "onboarding_screen_bottom"
    private val adPlacementKey: String = "onboarding_screen_bottom"

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }

    @JvmField
    var binding: AdPagerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView; onResume repeats it.
        hideSystemBars()

        val customView = layoutInflater.inflate(R.layout.activity_instructions_2, null, false)
        // Look up the required child views; the id of the first missing one is reported
        var id = 2131362153
        // The first four lookups only check that the two ConstraintLayouts and two Guidelines
        // exist; their results are not kept. Each later lookup runs only if all earlier ones found
        // a view, and id always holds the one being tried.
        if (ViewLookup.findChildViewById(2131362153, customView) as ConstraintLayout? != null) {
            id = 2131362156
            if (ViewLookup.findChildViewById(2131362156, customView) as ConstraintLayout? != null) {
                id = 2131362445
                if (ViewLookup.findChildViewById(2131362445, customView) as Guideline? != null) {
                    id = 2131362446
                    if (ViewLookup.findChildViewById(2131362446, customView) as Guideline? != null) {
                        id = 2131362629
                        val imageView = ViewLookup.findChildViewById(2131362629, customView) as AppCompatImageView?
                        if (imageView != null) {
                            id = 2131362683
                            val adView = ViewLookup.findChildViewById(2131362683, customView) as IkmWidgetAdView?
                            if (adView != null) {
                                id = 2131363487
                                val subtitleText = ViewLookup.findChildViewById(2131363487, customView) as TextView?
                                if (subtitleText != null) {
                                    id = 2131363498
                                    val titleText = ViewLookup.findChildViewById(2131363498, customView) as TextView?
                                    if (titleText != null) {
                                        id = 2131363541
                                        val indicator1 = ViewLookup.findChildViewById(2131363541, customView)
                                        if (indicator1 != null) {
                                            id = 2131363542
                                            val indicator2 = ViewLookup.findChildViewById(2131363542, customView)
                                            if (indicator2 != null) {
                                                id = 2131363543
                                                val indicator3 = ViewLookup.findChildViewById(2131363543, customView)
                                                if (indicator3 != null) {
                                                    id = 2131363575
                                                    val viewPager = ViewLookup.findChildViewById(2131363575, customView) as ViewPager?
                                                    if (viewPager != null) {
                                                        val root = customView as ConstraintLayout
                                                        // Reached only when all twelve lookups succeeded, so
                                                        // every argument is non-null.
                                                        binding = AdPagerBinding(root, imageView, adView, subtitleText,
                                                            titleText, indicator1, indicator2, indicator3, viewPager)
                                                        // binding is assigned just above, before
                                                        // inflateNativeAd reads binding?.adView; with
                                                        // binding still null, the safe calls there would
                                                        // skip both the setup and the request.
                                                        setContentView(root)

                                                        // Inflate the native ad layout
                                                        inflateNativeAd()

                                                        // Preferences
                                                        var preferences = AppPreferences.instance
                                                        // The shared AppPreferences instance is created on
                                                        // first need and stored back, so later readers get
                                                        // the same object.
                                                        if (preferences == null) {
                                                            preferences = AppPreferences(this)
                                                            AppPreferences.instance = preferences
                                                        }
                                                        // Writes true under "istutorialshowed": the tutorial has been
                                                        // shown, so the start and the permission screen go on past it.
                                                        preferences.putBoolean2("istutorialshowed", true)

                                                        // Set up click listeners
                                                        binding?.subtitleText?.setOnClickListener(InstructionActivity2ClickListener(this, 1))
                                                        binding?.titleText?.setOnClickListener(com.applovin.impl.a.a.c_2(this, 13))

                                                        // View Pager setup
                                                        val pagerAdapter = InstructionsPagerAdapter(this, 0)
                                                        binding?.viewPager?.adapter = pagerAdapter
                                                        binding?.viewPager?.addOnPageChangeListener(InstructionPageListener(this))
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if the ViewPager is missing, id is 2131363575
        // and getResourceName turns it into that resource's name for the message.
        throw NullPointerException("Missing required view with ID: " + customView.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, ad callbacks that arrive late find binding null and change no view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Re-applied each time the activity resumes, not only on creation.
        hideSystemBars()
    }

}
