/*
 * Shows a fixed reference table of five air-quality index bands, each drawn as a colored card,
 * under a toolbar with a back button and an ad banner. onCreate inflates the binding, starts the
 * banner load into the divider container, builds the AQ list from string resources and hard-coded
 * colors, then inflates one airqualityitem row per entry into the list container. The banner
 * callbacks and onResume share the binding field, and both change the divider's visibility.
 * onResume hides it for premium users.
 */
package weatherforecast.radar.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.bumptech.glide.Glide
import app.ui.binding.ContentLayoutBinding
import ads.core.CoreController
import v3.AdLoadCallback
/**
 * Nullable because it is only assigned in onCreate, so every later access goes through safe calls.
 */
class AirQuality : AppCompatActivity() {   private var binding: ContentLayoutBinding? = null
    private val adScreenId = "air_info_screen_bottom"
    private val adPlacementId = "air_info_screen_bottom"
    /**
     * Runs before onCreate, so the resources read by getString below come from the context
     * returned by wrapWithSavedLocale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MainApplication.appConfig?.wrapWithSavedLocale(base))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.toolbar_color)

        binding = ContentLayoutBinding.inflate(layoutInflater)
        // The divider view doubles as the banner container and is cast to ViewGroup. The callback
        // shows it only once an ad arrives and removes it from layout when loading fails.
        CoreController.get().handleShowBannerAds(this, binding?.divider as? ViewGroup, adScreenId, adPlacementId, object : AdLoadCallback() {
            override fun onAdsLoadFail() {
                super.onAdsLoadFail()
                binding?.divider?.visibility = View.GONE

            }

            override fun onAdsLoaded() {
                super.onAdsLoaded()
                binding?.divider?.visibility = View.VISIBLE

            }
        })
        binding?.header?.rootLayout?.setBackgroundColor(resources.getColor(R.color.toolbar_color))
        binding?.header?.firstImage?.visibility = View.GONE
        binding?.header?.secondImage?.setOnClickListener { finish() }
        // Rows are added top to bottom in this order, and the last entry is the one whose trailing
        // space is hidden. Colors are parsed from hex strings when the list is built.
        val aqvalue = arrayListOf(
            AQ(
                R.drawable.aqi_icon,
                getString(R.string._0_50),
                getString(R.string.air_details),
                getString(R.string.none),
                getString(R.string.good),
                "#22dc30".toColorInt()
            ),
            AQ(
                R.drawable.aqi_icon_medium,
                getString(R.string._51_100),
                getString(R.string.air_details),
                getString(R.string.aqi_action),
                getString(R.string.moderate),
                "#ffc400".toColorInt()
            ),
            AQ(
                R.drawable.aqi_icon_unhealthy_sen,
                getString(R.string._101_150),
                getString(R.string.air_details_0),
                getString(R.string.aqi_action),
                getString(R.string.unhealthy),
                "#f63838".toColorInt()
            ),
            AQ(
                R.drawable.aqi_icon_unhealthy,
                getString(R.string._151_200),
                getString(R.string.air_details_1),
                getString(R.string.aqi_action1_3),
                getString(R.string.very_unhealthy),
                "#854df1".toColorInt()
            ),
            AQ(
                R.drawable.aqi_icon_hazarous,
                getString(R.string._201_300),
                getString(R.string.air_details_2),
                getString(R.string.aqi_action1_4),
                getString(R.string.hazardous),
                "#591717".toColorInt()
            )
        )
        // The root is attached only after the table data is built. binding is non-null here
        // because it was inflated above.
        setContentView(binding?.root)
        binding?.header?.titleText?.text = getString(R.string.aqi)
        val container = binding?.list
        // Clears any views the list layout already holds, so only the generated rows remain.
        container?.removeAllViews()
        for (i in 0..aqvalue.size - 1) {
            // Each row is inflated without a parent, filled field by field from the matching AQ
            // entry, and attached by addView below.
            val row: View = layoutInflater.inflate(R.layout.airqualityitem, null)
            row.findViewById<TextView>(R.id.valueText).text = aqvalue[i]!!.aqvalue
            row.findViewById<TextView>(R.id.statusText).text = aqvalue[i]!!.status
            row.findViewById<TextView>(R.id.details).text = aqvalue[i]!!.detail
            row.findViewById<TextView>(R.id.actionText).text = aqvalue[i]!!.secondtext
            Glide.with(this).load(aqvalue[i]!!.icon).into(row.findViewById<ImageView>(R.id.imgIcon))

            row.findViewById<CardView>(R.id.cardMain).setCardBackgroundColor(aqvalue[i]!!.color)

            // With five entries only i = 4 matches, so every card except the last keeps its space
            // view as a gap below it.
            if(i == aqvalue.size -1 ){
                row.findViewById<View>(R.id.space).visibility = View.GONE
            }
            container?.addView(row)
        }

    }   companion object {
    private val defaultValue = 0
}

    override fun onResume() {
        super.onResume()

        // Creates the shared AppPreferences instance on first use and stores it back, so later
        // calls reuse the same object.
        var preferences = AppPreferences.instance
        if (preferences == null) {
            preferences = AppPreferences(this)
            AppPreferences.instance = preferences
        }
        val isPremium = preferences.getBoolean("is_premium")
        // This runs on every resume and hides the divider for premium users, including after an ad
        // has already loaded into it.
        if (isPremium)
            binding?.divider?.visibility = View.GONE
    }
}
