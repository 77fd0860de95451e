/*
 * Connects MainActivity's screen to locally stored forecast data and, when enabled, to a native ad
 * slot. On the main thread it may inflate and set up the ad layout, then registers LiveData
 * observers for current condition, indices, daily and hourly forecasts and air quality, each bound
 * to the activity's lifecycle. Each observer caches the latest value on the activity and refreshes
 * its part of the UI only when the data is present and large enough. Every call adds a new set of
 * observers.
 */
package weatherforecast.radar.widget

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.screens.getScrollLayoutRes
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetMediaView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.AdCallback
import listeners.AdClickListener
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.indices.IndicesWrapper
import weatherforecast.radar.widget.accuweather.test.AirQualityTable

/**
 * Runs on Dispatchers.Main because inflating views and calling LiveData observe must happen on the
 * main thread.
 */
suspend fun MainActivity.observeForecastFromDb() = withContext(Dispatchers.Main) {
    if (settings != null && shouldLoadAds) {
        Log.e("TAG", "loadNativeAd3:mainactivity ")
        val inflater = LayoutInflater.from(this@observeForecastFromDb)
        // The safe cast yields null for a layout of any other type, and the view wiring below is
        // then skipped.
        val adView =
            inflater.inflate(getScrollLayoutRes(), null, false) as? IkmWidgetAdLayout
        if (adView != null) {
            adView.titleView = adView.findViewById<TextView>(R.id.title)
            adView.bodyView = adView.findViewById<TextView>(R.id.desc)
            adView.callToActionView = adView.findViewById<TextView>(R.id.btn_cta)
            adView.iconView = adView.findViewById<ImageView>(R.id.icon)
            adView.mediaView = adView.findViewById<IkmWidgetMediaView>(R.id.media)
        }
        adView?.findViewById<TextView>(R.id.close_ad)?.setOnClickListener(AdClickListener(this@observeForecastFromDb, 0))
        binding?.content?.adBanner3?.apply {
            c = R.layout.shimmer_native_ad_banner
            // The !! requires the cast above to have succeeded whenever adBanner3 exists, since a
            // null adView throws here.
            this.d = adView!!
            e = R.layout.shimmer_native_ad
        }
        binding?.content?.adBanner3?.h("main_screen_native1_afterhourly","main_screen_native1_afterhourly",AdCallback(this@observeForecastFromDb))
    }

    viewModel?.repository?.localSource?.observeCurrentCondition()?.observe(
        this@observeForecastFromDb,
        Observer { currentCondition: CurrentCondition? ->
            Log.e("TAG", "obse:currentcondition")
            // The value is stored even when it is null, so the cached field matches the database,
            // but the top section is redrawn only for a non-null condition.
            this@observeForecastFromDb.currentCondition = currentCondition
            if (currentCondition != null) {
                this@observeForecastFromDb.showTopSection(currentCondition)
            }
        }
    )

    viewModel?.repository?.localSource?.observeIndices()?.observe(
        this@observeForecastFromDb,
        Observer { indices: List<IndicesWrapper?>? ->
            if (indices != null) {
                Log.e("TAG", "obse:getAllindices")
                if (indices.size > 0) {
                    val indice = indices[0]?.indice
                    // At least five entries are needed because indexes 0 to 4 are read; shorter or
                    // empty lists leave all five texts unchanged.
                    if ((indice != null) && (indice.size > 4)) {
                        binding?.content?.statusText1?.setText(
                            indice.get(3)?.text
                        )
                        binding?.content?.moonPhaseText?.setText(
                            indice.get(1)?.text
                        )
                        binding?.content?.sunsetText?.setText(
                            indice.get(2)?.text
                        )
                        binding?.content?.cityTitle?.setText(
                            indice.get(0)?.text
                        )
                        binding?.content?.visibilityText?.setText(
                            indice.get(4)?.text
                        )
                    }
                }
            }
        }
    )

    viewModel?.repository?.localSource?.observeForecastDaily()?.observe(
        this@observeForecastFromDb,
        Observer { dailyForecasts ->
            this@observeForecastFromDb.dailyForecasts = dailyForecasts
            if (dailyForecasts != null) {
                Log.e("TAG", "obse:day")
                // Day cards are filled only when there are six or more forecasts; for example, a
                // list of 5 is cached but not shown.
                if (dailyForecasts.size > 5) this@observeForecastFromDb.setDaysCardData(
                    dailyForecasts
                )
            }
        }
    )

    viewModel?.repository?.localSource?.observeHourForecasts()?.observe(
        this@observeForecastFromDb,
        Observer { hourlyForecasts ->
            Log.e("TAG", "obse:hour")
            this@observeForecastFromDb.hourForecasts = hourlyForecasts
            // An empty hourly list is still cached, but the recycler is left untouched.
            if ((hourlyForecasts != null) && (hourlyForecasts.size > 0)) this@observeForecastFromDb.setHourlyRecyclerView(
                hourlyForecasts
            )
        }
    )

    viewModel?.repository?.localSource?.observeAirQualities()?.observe(
        this@observeForecastFromDb,
        Observer { airQualityTable: AirQualityTable? ->
            Log.e("TAG", "obse:getAirQuality")
            // The field is assigned on a Default worker and the binding then moves to IO, so the
            // observer callback returns without waiting for either.
            this@observeForecastFromDb.lifecycleScope.launch(Dispatchers.Default) {
                this@observeForecastFromDb.airQualityTable = airQualityTable
                if (airQualityTable != null) {
                    Log.e("TAG", "onCreate: setAirQualityData")
                    withContext(Dispatchers.IO) {
                        this@observeForecastFromDb.bindAirQualityData(airQualityTable)
                    }
                }
            }
        }
    )
}
