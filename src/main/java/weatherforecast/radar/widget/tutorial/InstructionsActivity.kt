/*
 * Runs a full-screen tutorial: a ViewPager of instruction pages with five indicator views, two
 * clickable text views and a native ad view, held in an AdViewPagerBinding. onCreate hides the
 * system bars, checks that each required view exists, stores the binding, starts the native ad
 * load, marks the tutorial as shown in AppPreferences, then attaches the listeners and pager
 * adapter. inflateNativeAd and its ad callback share needsAdInflate, so inflateNativeAd has at
 * most one request pending. binding is lateinit and is never cleared here.
 */
package weatherforecast.radar.widget.tutorial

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
import app.ui.binding.AdViewPagerBinding
import app.tutorial.InstructionsClickListener
import app.tutorial.InstructionsPageChangeListener
import app.tutorial.InstructionsPagerAdapter
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.R

class InstructionsActivity : AppCompatActivity() {
    /**
     * True when inflateNativeAd may start a request; false while one is waiting for its callback.
     */
    private var needsAdInflate = true

    /**
     * Switches the window to edge-to-edge drawing and hides status and navigation bars, which a
     * swipe shows only transiently.
     */
    fun hideSystemBars() {
        // Get window and set its appearance
        val window = this.window
        window?.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            val insetsController = WindowInsetsControllerCompat(this, decorView)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(WindowInsetsCompat.Type.systemBars())

            // The call on the window attributes is made only on API 28 (P) and newer; older
            // releases get just the inset changes above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                com.google.android.gms.ads.internal.util.a_2.k(attributes)
            }
        }
    }

    /**
     * Prepares the native ad layout, gives it to the bound ad view and asks it for an ad; the
     * callback decides whether the view is shown or collapsed.
     */
    fun inflateNativeAd() {
        if (needsAdInflate) {
            val inflater = LayoutInflater.from(this)
            // A failed as? cast leaves nativeAdView null, so the asset setup and the hand-over are
            // skipped, but needsAdInflate is still cleared and the request still made.
            val nativeAdView = inflater.inflate(R.layout.native_ad_widget, null, false) as? IkmWidgetAdLayout
            val adView = nativeAdView
            // The headline, body, call-to-action, icon and media children are found by id inside
            // the inflated layout and registered as its asset views.
            adView?.titleView = adView?.findViewById(R.id.ikm_headline)
            adView?.bodyView = adView?.findViewById(R.id.ikm_textbody)
            adView?.callToActionView = adView?.findViewById(R.id.ikm_calltoaction)
            adView?.iconView = adView?.findViewById(R.id.ikm_icon_ad_view)
            adView?.mediaView = adView?.findViewById(R.id.widget_ad_media)
            // Tapping the notification label performs a click on the bound ad view.
            adView?.findViewById<TextView>(R.id.ad_notification_view)?.setOnClickListener {
                binding.adView.performClick()
            }

            // Only runs when the cast succeeded; the loading layout passed here differs from the
            // one InstructionActivity2 uses.
            nativeAdView?.let {
                binding.adView?.apply {
                    d = it
                    c = R.layout.custome_native_ad_view
                    e = R.layout.shimmer_layout_native_screen2
                }
            }
            // Set before the request, so a second call before either callback fires is ignored.
            needsAdInflate = false
            binding.adView?.h(adPlacement,adPlacementKey,object :
                AdLoadCallback() {
                override fun onAdsLoaded() {
                    super.onAdsLoaded()
                    // Both branches restore the flag, so a later inflateNativeAd call can request
                    // again whether or not this one succeeded.
                    needsAdInflate = true
                    Log.e("TAG", "laodnativeAd: instructionscreen inflate success")
                    binding.adView?.visibility = View.VISIBLE
                    // A successful native load is followed by a banner load through CoreController
                    // for the same placement and key.
                    CoreController.loadBannerAds(CoreController.instanceHolder.getInstance(),this@InstructionsActivity,adPlacement,adPlacementKey)
                }

                override fun onAdsLoadFail() {
                    super.onAdsLoadFail()
                    needsAdInflate = true
                    Log.e("TAG", "laodnativeAd: instructionscreen inflate failed")
                    // GONE removes the ad view from layout, so a failed ad leaves no empty space.
                    binding.adView?.visibility = View.GONE
                }
            })
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /**
     * One string serves as both placement and key in every ad call here.
     */
    private val adPlacement: String = "onboarding_screen_bottom"
    private val adPlacementKey: String = "onboarding_screen_bottom"

    /**
     * lateinit: reading binding before onCreate assigns it throws
     * UninitializedPropertyAccessException, so inflateNativeAd must not run earlier.
     */
    lateinit var binding: AdViewPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout is set; onResume repeats it.
        hideSystemBars()

        // Set layout
        val view = layoutInflater.inflate(2131558438, null, false)
        // Look up the required child views; the id of the first missing one is reported
        var id = 2131362153
        // Each lookup runs only if every earlier one found a view, and id is updated first so the
        // throw below can name the view that failed.
        if (ViewLookup.findChildViewById(2131362153, view) as ConstraintLayout? != null) {
            id = 2131362156
            if (ViewLookup.findChildViewById(2131362156, view) as ConstraintLayout? != null) {
                id = 2131362445
                if (ViewLookup.findChildViewById(2131362445, view) as Guideline? != null) {
                    id = 2131362446
                    if (ViewLookup.findChildViewById(2131362446, view) as Guideline? != null) {
                        id = 2131362629
                        // The two ConstraintLayouts, two Guidelines and this image view are only
                        // checked for presence; unlike InstructionActivity2, none of them is
                        // stored in the binding.
                        if (ViewLookup.findChildViewById(2131362629, view) as AppCompatImageView? != null) {
                            id = 2131362683
                            val adView = ViewLookup.findChildViewById(2131362683, view) as IkmWidgetAdView?
                            if (adView != null) {
                                id = 2131363487
                                val subtitleText = ViewLookup.findChildViewById(2131363487, view) as TextView?
                                if (subtitleText != null) {
                                    id = 2131363498
                                    val titleText = ViewLookup.findChildViewById(2131363498, view) as TextView?
                                    if (titleText != null) {
                                        id = 2131363541
                                        val indicator1 = ViewLookup.findChildViewById(2131363541, view)
                                        if (indicator1 != null) {
                                            id = 2131363542
                                            val indicator2 = ViewLookup.findChildViewById(2131363542, view)
                                            if (indicator2 != null) {
                                                id = 2131363543
                                                val indicator3 = ViewLookup.findChildViewById(2131363543, view)
                                                if (indicator3 != null) {
                                                    id = 2131363544
                                                    // This layout needs two more indicator views than
                                                    // InstructionActivity2's.
                                                    val indicator4 = ViewLookup.findChildViewById(2131363544, view)
                                                    if (indicator4 != null) {
                                                        id = 2131363545
                                                        val indicator5 = ViewLookup.findChildViewById(2131363545, view)
                                                        if (indicator5 != null) {
                                                            id = 2131363575
                                                            val viewPager = ViewLookup.findChildViewById(2131363575, view) as ViewPager?
                                                            if (viewPager != null) {
                                                                val root = view as ConstraintLayout
                                                                // Reached only after all fourteen lookups succeeded,
                                                                // so the binding gets non-null views.
                                                                binding = AdViewPagerBinding(root, adView, subtitleText, titleText,
                                                                    indicator1, indicator2, indicator3, indicator4, indicator5, viewPager)
                                                                // binding is already assigned here, which
                                                                // inflateNativeAd relies on because it uses binding
                                                                // without a null check.
                                                                setContentView(root)

                                                                // Inflate the native ad layout
                                                                inflateNativeAd()

                                                                // Preferences
                                                                var preferences = AppPreferences.instance
                                                                // The shared AppPreferences object is created once
                                                                // and stored, so later calls reuse it.
                                                                if (preferences == null) {
                                                                    preferences = AppPreferences(this)
                                                                    AppPreferences.instance = preferences
                                                                }
                                                                // Writes true under "istutorialshowed": the tutorial has been
                                                                // shown, so the start and the permission screen go on past it.
                                                                preferences.putBoolean2("istutorialshowed", true)

                                                                // Set up click listeners
                                                                binding.subtitleText.setOnClickListener(com.applovin.impl.a.a.c_2(this, 14))

                                                                binding.titleText.setOnClickListener(InstructionsClickListener(this, 0))

                                                                // Set up view pager with adapter
                                                                binding.viewPager.adapter = InstructionsPagerAdapter(this, 0)
                                                                // The listener is given this activity; the adapter's
                                                                // pages appear in the pager from its first page.
                                                                binding.viewPager.addOnPageChangeListener(InstructionsPageChangeListener(this@InstructionsActivity))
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
            }
        }
        // Reached only through a failed lookup; if indicator4 is missing, id is 2131363544 and its
        // resource name appears in the exception message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        // Hides the bars again each time the activity resumes.
        hideSystemBars()
    }
}
