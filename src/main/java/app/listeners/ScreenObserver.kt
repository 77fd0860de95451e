/*
 * Reacts to updates for one of four screens, picked by kind, by casting both the activity and the
 * incoming value to the types that screen expects. For the main screen the value is a counter: on
 * each nonzero multiple of three it fills three native ad slots and then resets the counter
 * through the view model. For the search screen it turns stored autocomplete results into a
 * dropdown of locations or clears the suggestions. For the city screen it refills the activity's
 * city list and refreshes its adapter. A value of the wrong type, or null, throws at the cast.
 */
package app.listeners

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetMediaView
import app.screens.getScrollLayoutRes
import model.AccuResult
import model.AutoCompleteResult
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation as City
import weatherforecast.radar.widget.MainActivity
import weatherforecast.radar.widget.Premiumactivity
import weatherforecast.radar.widget.R
import weatherforecast.radar.widget.SearchActivity
import weatherforecast.radar.widget.accuweather.LocationAdapter
import weatherforecast.radar.widget.accuweather.LocationAutoComplete
import weatherforecast.radar.widget.accuweather.SearchActivity2
import weatherforecast.radar.widget.seldevik.SeldeVikActivity

/**
 * One observer serves four screens, chosen by kind. The activity must match that kind: 0
 * MainActivity, 1 SearchActivity, 2 SearchActivity2, any other SeldeVikActivity. A mismatch
 * throws ClassCastException.
 */
class ScreenObserver(
    val activity: AppCompatActivity,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Casting the activity first means a mismatch between kind and activity fails
                // before the value is read.
                val act = activity as MainActivity

                // A null or non-Int value throws here, before any ad work starts.
                val data = value as Int

                // Example: 3, 6 and 9 pass, as does -3, because Kotlin's % gives 0 for it; 0, 1, 2
                // and 4 do not. A value of 0, like the one the reset below writes, never passes.
                if (data != 0 && data % 3 == 0) {
                    // With shouldLoadAds false nothing runs, not even the counter reset, so the
                    // count keeps its value.
                    if (act.shouldLoadAds) {
                        // Ad load: main_screen_native1_afterradar → adBanner4
                        act.settings?.let { settings ->
                            if (act.shouldLoadAds) {
                                Log.e("TAG", "loadNativeAd4:mainactivity ")
                                // Inflating with a null root and attachToRoot false gives a
                                // detached view; the layout parameters on its XML root are not
                                // applied until it is added to a parent.
                                val nativeAdView = android.view.LayoutInflater.from(act).inflate(
                                    getScrollLayoutRes(), null, false
                                )

                                // The safe cast leaves adLayout null when the inflated root is not
                                // an IkmWidgetAdLayout, and that skips the view assignments and
                                // the click listener below.
                                val adLayout = nativeAdView as? IkmWidgetAdLayout
                                // Hands the ad layout its title, body and call-to-action views,
                                // looked up by id inside the inflated tree.
                                adLayout?.titleView = nativeAdView.findViewById(R.id.ikmWidgetNativeTitleView)
                                adLayout?.bodyView = nativeAdView.findViewById(R.id.ikm_widget_native_body_view1)
                                adLayout?.callToActionView = nativeAdView.findViewById(R.id.ikm_widget_native_cta_view1)

                                adLayout?.iconView = nativeAdView.findViewById<ImageView>(R.id.ikm_widget_native_icon_view)
                                adLayout?.mediaView = nativeAdView.findViewById<IkmWidgetMediaView>(R.id.ikm_widget_native_media_view2)


                                val btnRemoveAds  = adLayout?.findViewById<TextView>(R.id.tvRemoveAds)
                                // The remove-ads label opens Premiumactivity without finishing the
                                // main screen.
                                btnRemoveAds?.setOnClickListener {
                                    val intent = Intent(act, Premiumactivity::class.java)
                                    act.startActivity(intent)
                                }



                                // The three fields are set on the banner before h is called, the
                                // same order every slot uses; a null binding, content or banner
                                // skips both steps.
                                act.binding?.content?.apply {
                                    adBanner4?.apply {
                                        c = R.layout.applovin_ads_loading_view_col
                                        d = adLayout!!
                                        e = R.layout.ikmsdk_native_medium_shimmer
                                    }
                                }
                                act.binding?.content?.apply {
                                    adBanner4?.apply {
                                        // This slot passes the same literal as both keys, with an
                                        // AdRequestListener built from the settings captured by
                                        // let.
                                        h(
                                            "main_screen_native1_afterradar",
                                            "main_screen_native1_afterradar",
                                            AdRequestListener(act,settings)
                                        )
                                    }
                                }


                            }
                        }


                        // Ad load: act.native7DaysAdKey + act.native7DaysTrackingKey → adBanner1
                        act.settings?.let { settings ->
                            if (act.shouldLoadAds) {
                                // Unlike the other two slots, this one logs the activity's
                                // localClassName and takes both keys from the activity instead of
                                // literals.
                                Log.e("TAG", "loadNativeAd1:${act.localClassName} ")
                                val nativeAdView = android.view.LayoutInflater.from(act).inflate(
                                    getScrollLayoutRes(), null, false
                                )

                                val adLayout = nativeAdView as? IkmWidgetAdLayout
                                adLayout?.titleView = nativeAdView.findViewById(R.id.ikmWidgetNativeTitleView)
                                adLayout?.bodyView = nativeAdView.findViewById(R.id.ikm_widget_native_body_view1)
                                adLayout?.callToActionView = nativeAdView.findViewById(R.id.ikm_widget_native_cta_view1)

                                adLayout?.iconView = nativeAdView.findViewById<ImageView>(R.id.ikm_widget_native_icon_view)
                                adLayout?.mediaView = nativeAdView.findViewById<IkmWidgetMediaView>(R.id.ikm_widget_native_media_view2)


                                val btnRemoveAds  = adLayout?.findViewById<TextView>(R.id.tvRemoveAds)
                                btnRemoveAds?.setOnClickListener {
                                    val intent = Intent(act, Premiumactivity::class.java)
                                    act.startActivity(intent)
                                }



                                act.binding?.content?.apply {
                                    adBanner1?.apply {
                                        c = R.layout.applovin_ads_loading_view_col
                                        d = adLayout!!
                                        e = R.layout.ikmsdk_native_medium_shimmer
                                    }
                                }
                                act.binding?.content?.apply {
                                    adBanner1?.apply {
                                        // AdLoadListener receives the same non-null settings
                                        // captured by let that the slot was gated on.
                                        h(
                                            act.native7DaysAdKey,
                                            act.native7DaysTrackingKey,
                                            AdLoadListener(act, settings)
                                        )
                                    }
                                }


                            }
                        }


                        // Ad load: main_screen_native1_afterairquality → adBanner6
                        if (act.settings != null && act.shouldLoadAds) {
                            // This slot tests settings for null directly rather than through let,
                            // and its AdRefreshListener takes only the activity.
                            Log.e("TAG", "loadNativeAd6:mainactivity ")
                            val nativeAdView = android.view.LayoutInflater.from(act).inflate(
                                getScrollLayoutRes(), null, false
                            )

                            val adLayout = nativeAdView as? IkmWidgetAdLayout
                            adLayout?.titleView = nativeAdView.findViewById(R.id.ikmWidgetNativeTitleView)
                            adLayout?.bodyView = nativeAdView.findViewById(R.id.ikm_widget_native_body_view1)
                            adLayout?.callToActionView = nativeAdView.findViewById(R.id.ikm_widget_native_cta_view1)

                            adLayout?.iconView = nativeAdView.findViewById<ImageView>(R.id.ikm_widget_native_icon_view)
                            adLayout?.mediaView = nativeAdView.findViewById<IkmWidgetMediaView>(R.id.ikm_widget_native_media_view2)



                            val btnRemoveAds  = adLayout?.findViewById<TextView>(R.id.tvRemoveAds)
                            btnRemoveAds?.setOnClickListener {
                                val intent = Intent(act, Premiumactivity::class.java)
                                act.startActivity(intent)
                            }




                            act.binding?.content?.apply {
                                adBanner6?.apply {
                                    c = R.layout.applovin_ads_loading_view_col
                                    d = adLayout!!
                                    e = R.layout.ikmsdk_native_medium_shimmer
                                }
                            }


                            act.binding?.content?.apply {
                                adBanner6?.apply {
                                    h(
                                        "main_screen_native1_afterairquality",
                                        "main_screen_native1_afterairquality",
                                        AdRefreshListener(act)
                                    )
                                }
                            }

                        }
                        // Reached only for a nonzero multiple of 3 with shouldLoadAds true. A null
                        // viewModel skips the setValue(0) call.
                        val currentCount = act.viewModel?.forecastRequestCount
                        currentCount?.setValue(0)
                    }
                }
            }

            1 -> {
                // For the search screen the value must be a non-null AutoCompleteResult, or the
                // cast below throws.
                val activeContext = activity as SearchActivity

                val result = value as AutoCompleteResult

                // An error wins over any results: the suggestions are cleared even when results
                // are present.
                if (result.error != null) {
                    activeContext.clearSuggestions()
                } else {
                    val hits = result.results

                    // Null hits leave the current suggestions as they are.
                    if (hits != null) {
                        // The rows shown come from the results already stored in the view model's
                        // loadingState, read with a safe cast; if that value is missing or not an
                        // AutoCompleteResult, nothing changes.
                        val prev = activeContext.viewModel?.loadingState?.value as? AutoCompleteResult
                        val oldHits = prev?.results
                        val freshList = ArrayList<LocationAutoComplete>()

                        if (oldHits != null) {
                            freshList.addAll(oldHits)

                            // Example: three stored results show resultsView with three rows and
                            // hide emptyView; zero stored results clear the suggestions instead.
                            if (oldHits.size > 0) {
                                activeContext.binding?.apply {
                                    resultsView.visibility = View.VISIBLE
                                    emptyView.visibility = View.GONE
                                }

                                // A new adapter is built on each update and stored on the
                                // activity, replacing the previous one, before the input gets it
                                // and opens its dropdown.
                                val nextAdapter = LocationAdapter(activeContext, freshList)
                                activeContext.locationAdapter = nextAdapter

                                activeContext.binding?.apply {
                                    searchInput.setAdapter(nextAdapter)
                                    searchInput.showDropDown()
                                }
                            } else {
                                activeContext.clearSuggestions()
                            }
                        }
                    }
                }
            }

            2 -> {
                val host = activity as SearchActivity2

                // The value must be a non-null AccuResult or the cast throws; an error result
                // skips the rest of the branch.
                val resultValue = value as AccuResult

                if (!resultValue.isError) {
                    val conditionData = resultValue.result
                    if (conditionData != null) {
                        val prevCondition = host.viewModel?.currentConditionState?.value as? AccuResult
                    }
                }
            }

            else -> {
                val mgr = activity as SeldeVikActivity

                // The cast is checked only as far as List because of type erasure, so an element
                // of another type fails only when it is later used as a City.
                val listData = value as List<City>

                // An empty list leaves the existing cities, adapter contents and title as they
                // were.
                if (listData.isNotEmpty()) {
                    // Both lists are cleared before refilling, so each update replaces the cities
                    // instead of appending, and pendingCities is left empty by this branch.
                    mgr.cityList.clear()
                    mgr.pendingCities.clear()

                    // Example: one city shows titleText; two or more hide it.
                    if (listData.size > 1) {
                        mgr.binding?.titleText?.visibility = View.GONE
                    } else {
                        mgr.binding?.titleText?.visibility = View.VISIBLE
                    }

                    mgr.cityList.addAll(listData)

                    // The container is hidden whenever a non-empty list arrives, even when no
                    // adapter exists yet.
                    mgr.binding?.container?.visibility = View.GONE

                    // Without an adapter only cityList is refilled and nothing is redrawn here.
                    val adapter = mgr.cityAdapter
                    if (adapter != null) {
                        // backupItems gets its own ArrayList copy of the incoming list, separate
                        // from cityList.
                        val freshList = ArrayList(listData)
                        adapter.apply {
                            items = mgr.cityList
                            backupItems = freshList
                            // The adapter is notified only after both lists are assigned, so it
                            // redraws from the new items.
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
