/*
 * Shows a grid of widget previews and asks the launcher to pin the widget whose frame is tapped.
 * onCreate inflates the layout, fetches every required view (throwing if one is absent), builds
 * the binding, puts a banner ad into the divider, and registers this activity as the click
 * listener for the close icon and all seven frames. onClick maps the first six frames to their
 * provider classes and passes each to requestPinWidget. requestPinWidget pins only when no
 * instance of that provider exists yet, and opens the tutorial screen when pinning is unavailable.
 * The shared onRefresh hook is set in onCreate and cleared in onDestroy together with the binding.
 */
package weatherforecast.radar.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat


import a2.a_2
import ads.UiTaskRunnable
import ads.core.CoreController
import widgetutils.onWidgetAdded as onRefresh
import app.ui.binding.FrameGridBinding
import v3.AdLoadCallback

import weatherforecast.radar.widget.widget.MyProvider2
import weatherforecast.radar.widget.widget.MyProvider3
import weatherforecast.radar.widget.widget.MyProvider4
import weatherforecast.radar.widget.widget.MyProvider5
import weatherforecast.radar.widget.widget.MyProvider6
import weatherforecast.radar.widget.widget.MyWidgetProvider
import weatherforecast.radar.widget.widget.WidgetPinningResultReceiver
import weatherforecast.radar.widget.widget.WidgettutorialActivity

class WidgetActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Null before onCreate and after onDestroy, so every access goes through a safe call.
     */
    private var binding: FrameGridBinding? = null

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Both values are passed to the banner ad request in onCreate.
     */
    private val screenName = "widget_screen_top"
    private val adPlacement = "widget_screen_top"
    override fun attachBaseContext(base: Context) {
        // Wraps the base context with the saved locale before the activity reads any resources, so
        // strings resolve in that language.
        super.attachBaseContext(MainApplication.localeManager?.wrapWithSavedLocale(base))
    }

    /**
     * There are three cases. Below API 26, or when the manager cannot pin, the tutorial activity
     * opens. When an instance of this provider is already placed, only a toast is shown. Otherwise
     * a pin request is sent with a broadcast callback. Example: tapping frameTwo again after its
     * pin was confirmed finds a non-empty id array and only shows the toast.
     */
    fun requestPinWidget(widgetName: ComponentName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager = getSystemService(AppWidgetManager::class.java) as AppWidgetManager?
            if (mAppWidgetManager != null && mAppWidgetManager.isRequestPinAppWidgetSupported) {
                // Holds the ids of instances of this provider that are already placed; a non-empty
                // array blocks a second pin.
                val myWidgetIDS = mAppWidgetManager.getAppWidgetIds(widgetName)
                if (myWidgetIDS.isNotEmpty()) {
                    Toast.makeText(this,"already added",Toast.LENGTH_SHORT).show()
                }else{

                    // The system sends this broadcast to WidgetPinningResultReceiver once the user
                    // accepts the pin. Request code 0 is shared by all six providers, so
                    // FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras.
                    val intent = Intent(this, WidgetPinningResultReceiver::class.java)
                    intent.action = "WIDGET ADDED"
                    // No extras bundle is supplied with the pin request.
                    mAppWidgetManager.requestPinAppWidget(
                        widgetName, null, PendingIntent.getBroadcast(
                            this, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // FLAG_MUTABLE only exists in API level 31 and higher
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                            } else {
                                PendingIntent.FLAG_UPDATE_CURRENT
                            }
                        )
                    )
                }

            } else {
                // The launcher cannot pin widgets, so the user is sent to WidgettutorialActivity
                // instead.
                startActivity(Intent(this, WidgettutorialActivity::class.java))
            }
        } else {
            startActivity(Intent(this, WidgettutorialActivity::class.java))
        }
    }

    override fun onClick(view: View?) {
        // Each branch compares the clicked view by reference with a bound view. The close icon
        // finishes the activity, and frames one to six map one to one onto MyWidgetProvider and
        // MyProvider2 to MyProvider6.
        if (view == binding?.iconView) {
            finish()
        } else if (view == binding?.frameOne) {
            val widgetName = ComponentName(this, MyWidgetProvider::class.java)
            requestPinWidget(widgetName)
        } else if (view == binding?.frameTwo) {
            val widgetName = ComponentName(this, MyProvider2::class.java)
            requestPinWidget(widgetName)
        } else if (view == binding?.frameThree) {
            val widgetName = ComponentName(this, MyProvider3::class.java)
            requestPinWidget(widgetName)
        } else if (view == binding?.frameFour) {
            val widgetName = ComponentName(this, MyProvider4::class.java)
            requestPinWidget(widgetName)
        } else if (view == binding?.frameFive) {
            val widgetName = ComponentName(this, MyProvider5::class.java)
            requestPinWidget(widgetName)
        } else if (view == binding?.frameSix) {
            val widgetName = ComponentName(this, MyProvider6::class.java)
            requestPinWidget(widgetName)
        } else if (view == binding?.frameSeven) {
            // The seventh frame does not pin anything; it posts UiTaskRunnable with the argument 6
            // to the UI thread.
            runOnUiThread(UiTaskRunnable(this, 6))
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("permlog", "WidgetActivity ")
        window.statusBarColor = ContextCompat.getColor(this, R.color.splah_screen_background)
        // Inflated without a parent so the root can be handed to setContentView later.
        val inflate = layoutInflater.inflate(R.layout.frame_grid, null, false)
        val id = R.id.frame_one
        // Each required view is fetched by id and cast. A missing view throws a
        // NullPointerException naming the resource, so a layout mismatch fails at startup rather
        // than on the first click.
        val frameOne = a_2.a(id, inflate) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        val id2 = R.id.frame_two
        val frameTwo = a_2.a(id2, inflate) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id2)))
        val id3 = R.id.frame_three
        val frameThree = a_2.a(id3, inflate) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id3)))
        val id4 = R.id.frame_four
        val frameFour = a_2.a(id4, inflate) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id4)))
        val id5 = R.id.frame_five
        val frameFive = a_2.a(id5, inflate) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id5)))
        val id6 = R.id.frame_six
        val frameSix = a_2.a(id6, inflate) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id6)))
        val id7 = R.id.frame_seven
        val frameSeven = a_2.a(id7, inflate) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id7)))
        val id8 = R.id.iconView
        val iconView = a_2.a(id8, inflate) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id8)))
        val id9 = R.id.divider
        val view2 = a_2.a(id9, inflate)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id9)))
        // The toolbar is only checked for presence; it is not stored in the binding.
        val id10 = R.id.toolbar

        a_2.a(id10, inflate) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id10)))

        // The views must follow the order of the FrameGridBinding constructor parameters.
        binding = FrameGridBinding(
            inflate as ConstraintLayout,
            frameOne,
            frameTwo,
            frameThree,
            frameFour,
            frameFive,
            frameSix,
            frameSeven,
            iconView,

            view2,

            )

        setContentView(inflate)

        // onRefresh is a shared hook that shows a full-screen ad with a WidgetAdsListener bound to
        // this activity. onDestroy sets it back to null so the stored lambda no longer references
        // this activity.
        onRefresh = {
            CoreController.getInstance().showFullAds(this, "widget_screen_click_add", "widget_click_add",
                WidgetAdsListener(this as WidgetActivity)
            )
        }
        val coreController = CoreController.getInstance()
        // The banner is placed inside the divider view. The divider is hidden when loading fails
        // and shown again when an ad loads.
        coreController.handleShowBannerAds(this, binding?.divider as? ViewGroup, screenName, adPlacement, object :
            AdLoadCallback() {
            override fun onAdsLoadFail() {
                super.onAdsLoadFail()
                binding?.divider?.visibility = View.GONE

            }

            override fun onAdsLoaded() {
                super.onAdsLoaded()
                binding?.divider?.visibility = View.VISIBLE

            }

        })
        // This activity handles every click and tells the views apart in onClick.
        binding?.iconView?.setOnClickListener(this)
        binding?.frameOne?.setOnClickListener(this)
        binding?.frameTwo?.setOnClickListener(this)

        binding?.frameThree?.setOnClickListener(this)
        binding?.frameFour?.setOnClickListener(this)
        binding?.frameFive?.setOnClickListener(this)
        binding?.frameSix?.setOnClickListener(this)
        binding?.frameSeven?.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        onRefresh = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Creates and stores the shared AppPreferences on first use, so later screens reuse the
        // same instance.
        var preferences = AppPreferences.instance
        if (preferences == null) {
            preferences = AppPreferences(this)
            AppPreferences.instance = preferences
        }
        // Premium users never see the banner container; this check runs on every resume.
        if (preferences.getBoolean("is_premium")) {
            binding?.divider?.visibility = View.GONE
        }

    }
}
