/*
 * Units settings screen: five rows show each unit type's stored label, and tapping a row opens a
 * popup with that type's two choices. The popup checks the stored choice before attaching
 * listeners and passes each checkbox listener its partner box and label. Both row listeners get
 * the current condition and the daily list, read once from the database. A banner at the bottom
 * shows only while an ad is loaded, and it is hidden for premium users on every resume.
 */
package weatherforecast.radar.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Ref
import v3.AdLoadCallback
import ads.core.CoreController
import app.listeners.UnitSelectionAltListener
import app.listeners.UnitSelectionListener
import app.listeners.UnitsClickListener
import app.listeners.UnitsNavListener
import app.listeners.UnitsSaveClickListener
import app.screens.UnitType
import app.screens.getUnitLabel
import app.ui.binding.DetailBinding
import views.ViewFinder
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition

/**
 * Units screen: one row each for temperature, wind, visibility, pressure and rain shows the stored
 * unit; a row opens a popup with the unit's two choices. Choosing one stores it, then the widgets
 * and the weather notification are redrawn in the new unit.
 */
class UnitsActivity : AppCompatActivity() {
    var binding: DetailBinding? = null
    /**
     * The same string serves as both ad ids of the banner.
     */
    private val adPlacement: String = "units_screen_bottom"

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.detail, null, false)
        // Every view of the layout must be present, else inflation fails with its resource name
        fun requireView(id: Int): View = ViewFinder.findView(id, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        binding = DetailBinding(
            root as ConstraintLayout,
            requireView(R.id.ad_view) as IkmWidgetAdView,
            requireView(R.id.container_one) as ConstraintLayout,
            requireView(R.id.container_two) as ConstraintLayout,
            requireView(R.id.container_three) as ConstraintLayout,
            requireView(R.id.container_four) as ConstraintLayout,
            requireView(R.id.container_five) as ConstraintLayout,
            requireView(R.id.icon_view) as AppCompatImageView,
            requireView(R.id.title_text) as TextView,
            requireView(R.id.subtitle_text) as TextView,
            requireView(R.id.caption_text) as TextView,
            requireView(R.id.divider),
            requireView(R.id.footer_text) as TextView,
            requireView(R.id.badge_text) as TextView
        )
        setContentView(root)
        binding?.apply {
            // The text view names don't match the units: caption shows temperature, badge wind,
            // footer visibility, title pressure and subtitle rain.
            captionText.text = getUnitLabel(this@UnitsActivity, UnitType.TEMPERATURE)
            badgeText.text = getUnitLabel(this@UnitsActivity, UnitType.WIND)
            footerText.text = getUnitLabel(this@UnitsActivity, UnitType.VISIBILITY)
            titleText.text = getUnitLabel(this@UnitsActivity, UnitType.PRESSURE)
            subtitleText.text = getUnitLabel(this@UnitsActivity, UnitType.RAIN)
            // The icon and the first three rows share UnitsClickListener with kinds 0 to 3, while
            // rows four and five use UnitsNavListener kinds 1 and 2.
            iconView.setOnClickListener(UnitsClickListener(this@UnitsActivity, 0))
            containerOne.setOnClickListener(UnitsClickListener(this@UnitsActivity, 1))
            containerTwo.setOnClickListener(UnitsClickListener(this@UnitsActivity, 2))
            containerThree.setOnClickListener(UnitsClickListener(this@UnitsActivity, 3))
            containerFour.setOnClickListener(UnitsNavListener(this@UnitsActivity, 1))
            containerFive.setOnClickListener(UnitsNavListener(this@UnitsActivity, 2))
        }
        CoreController.getInstance().handleShowBannerAds(
            this, binding?.adView, adPlacement, adPlacement,
            object : AdLoadCallback() {
                // Visibility follows the load result: shown on load and gone on failure, so a
                // failed ad leaves no empty space.
                override fun onAdsLoaded() {
                    binding?.adView?.visibility = View.VISIBLE
                }

                override fun onAdsLoadFail() {
                    binding?.adView?.visibility = View.GONE
                }
            }
        )
    }

    /**
     * Opens the two choices of [unit], the stored one checked; picking one stores it and shows its
     * label in [subText], then the widgets and the notification are refreshed.
     */
    fun showUnitPopup(unit: UnitType, subText: TextView) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_units)
        // The dialog_units layout must hold all four ids, since any missing one makes the !! throw
        // a NullPointerException.
        val metric = dialog.findViewById<CheckBox>(R.id.unit_check_1)!!
        val imperial = dialog.findViewById<CheckBox>(R.id.unit_check_2)!!
        val metricText = dialog.findViewById<TextView>(R.id.unit_text_1)!!
        val imperialText = dialog.findViewById<TextView>(R.id.unit_text_2)!!
        // Index 0 of labels and values is the first row's choice, and index 1 the second's.
        metricText.text = unit.labels[0]
        imperialText.text = unit.labels[1]
        // The stored choice is checked before the listeners are set, so it stores nothing.
        val isImperial = AppPreferences.getInstance(this).getString(unit.key) == unit.values[1]
        metric.isChecked = !isImperial
        imperial.isChecked = isImperial
        (if (isImperial) imperialText else metricText).setTextColor(android.graphics.Color.WHITE)
        // Each listener is handed the opposite box and its own label, along with the dialog and
        // the row text to update.
        metric.setOnCheckedChangeListener(UnitSelectionListener(dialog, this, imperial, unit, subText, metricText))
        imperial.setOnCheckedChangeListener(UnitSelectionAltListener(dialog, this, metric, unit, subText, imperialText))
        // The notification is redrawn from the stored current condition and days.
        val dao = WeatherDatabase.getInstance(this).weatherDao()
        // Both values are read once when the popup opens and shared by both row listeners, so a
        // choice redraws with this snapshot.
        val weatherCurrent = Ref.ObjectRef<CurrentCondition?>().apply { element = dao.getCurrentCondition() }
        val days = Ref.ObjectRef<List<*>?>().apply { element = dao.getDailyForecasts() }
        // A tap anywhere on a row goes through UnitsSaveClickListener with that row's box, besides
        // taps on the box itself.
        dialog.findViewById<View>(R.id.unit_row_1)!!.setOnClickListener(UnitsSaveClickListener(metric, dialog, this, weatherCurrent, days))
        dialog.findViewById<View>(R.id.unit_row_2)!!.setOnClickListener(UnitsSaveClickListener(imperial, dialog, this, weatherCurrent, days))
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Premium users get no banner.
        if (AppPreferences.getInstance(this).getBoolean("is_premium")) {
            // Checked on each resume; it only hides the banner and never shows it.
            binding?.adView?.visibility = View.GONE
        }
    }
}
