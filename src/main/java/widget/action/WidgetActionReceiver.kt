/*
 * Handles widget control broadcasts: handleIntent reads the ACTION string extra of an
 * APPWIDGET_CONTROL intent and either refreshes weather data or opens the app. A refresh checks
 * for a network, builds a WeatherRepository over the database DAO and reads the saved latitude and
 * longitude. On an IO coroutine it runs fetchWeatherData and then a forecast request. Back on the
 * main thread the forecast is stored, and an APPWIDGET_UPDATE broadcast goes to each of the seven
 * widget provider classes with that provider's current widget ids. Intents with any other action
 * or ACTION value are ignored.
 */
package widget.action

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.Toast
import app.screens.fetchWeatherData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import weather.indices.WeatherRepository
import weatherforecast.radar.widget.AppPreferences
import weatherforecast.radar.widget.WeatherDatabase
import weatherforecast.radar.widget.widget.MyProvider2
import weatherforecast.radar.widget.widget.MyProvider3
import weatherforecast.radar.widget.widget.MyProvider4
import weatherforecast.radar.widget.widget.MyProvider5
import weatherforecast.radar.widget.widget.MyProvider6
import weatherforecast.radar.widget.widget.MyProvider7
import weatherforecast.radar.widget.widget.MyWidgetProvider

/**
 * Declared open, so it can be subclassed; it keeps no fields, and since onReceive is not
 * overridden, handleIntent runs only when a caller passes an intent to it.
 */
open class WidgetActionReceiver : AppWidgetProvider() {
    fun handleIntent(context: Context?, intent: Intent?) {
        // A null context or intent ends the call with nothing done.
        if (intent == null || context == null) {
            return
        }

        // Only APPWIDGET_CONTROL is matched; any other action, or a null one, falls through with
        // no branch taken.
        when (intent.action) {
            "android.appwidget.action.APPWIDGET_CONTROL" -> {
                // A missing ACTION extra is null and matches neither branch.
                when (intent.getStringExtra("ACTION")) {

                    "ACTION_WIDGET_REFRESH_CLICK" -> {
                        // Connectivity is checked only once, before any work; a connection lost
                        // after this point surfaces as an exception caught around the requests
                        // below.
                        val connectivityManager =
                            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val networkInfo = connectivityManager.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isConnected) {

                            // The same DAO backs the repository used for the requests and the
                            // insert on the main thread below.
                            val instance = WeatherDatabase.WeatherDatabaseAccess.getInstance(context)
                            val weatherDao = instance.weatherDao()
                            val weatherRepository =
                                WeatherRepository(weatherDao)

                            // The shared AppPreferences.instance is created on first use and
                            // stored back, so later refreshes reuse the same object.
                            var localInstance =
                                AppPreferences.instance
                            if (localInstance == null) {
                                localInstance =
                                    AppPreferences(context)
                                AppPreferences.instance = localInstance
                            }
                            val finalLocationStore =
                                localInstance

                            // launch returns at once, so handleIntent finishes before the fetch
                            // does; the scope is new for each click and nothing here cancels it.
                            CoroutineScope(Dispatchers.IO).launch {
                                // Latitude and longitude fall back to 0.0 whenever the lookup
                                // yields null, so the requests are still made, for the point 0,0.
                                val lat =
                                    finalLocationStore?.getDouble("lat")
                                        ?: 0.0
                                val lon =
                                    finalLocationStore?.getDouble("lon")
                                        ?: 0.0
                                // The widgets draw the current condition and daily forecasts, so
                                // those are fetched and stored first.
                                // A failed or timed-out request counts as a null result.
                                val weatherResultLive = try {
                                    // join waits for the job returned by fetchWeatherData, so the
                                    // forecast request starts only after that job ends. The
                                    // location is sent as one string, so lat 12.5 and lon 77.6
                                    // become 12.5,77.6.
                                    fetchWeatherData(lat, lon, weatherRepository, true, null, false, context).join()
                                    weatherRepository.apiService.requestWeatherData(
                                        "$lat,$lon",
                                        "YOUR_WEATHER_API_KEY",
                                        30,
                                        "yes"
                                    )
                                } catch (e: Exception) {
                                    // Any exception from either step gives null, which skips the
                                    // insert and every broadcast below.
                                    null
                                }

                                // The insert and all broadcasts run on the main dispatcher, and
                                // only after the IO work has finished.
                                withContext(Dispatchers.Main) {
                                    if (weatherResultLive != null) {
                                        weatherDao
                                            .insertWeatherForecast(weatherResultLive)

                                        // getAppWidgetIds returns the ids of the placed widgets
                                        // for one provider, or an empty array when none are
                                        // placed.
                                        val appWidgetManager =
                                            AppWidgetManager.getInstance(context)
                                        val allWidgetIds =
                                            appWidgetManager.getAppWidgetIds(
                                                context?.let {
                                                    // context was checked for null at the top, so this
                                                    // let always yields a ComponentName.
                                                    ComponentName(
                                                        it,
                                                        MyWidgetProvider::class.java
                                                    )
                                                }
                                            )

                                        // An explicit intent to the provider class, carrying the
                                        // standard update action and the appWidgetIds extra,
                                        // reaches its onUpdate with those ids; AppWidgetProvider
                                        // skips onUpdate when the array is empty.
                                        val componentName =
                                            Intent(context, MyWidgetProvider::class.java)
                                        componentName.action = "android.appwidget.action.APPWIDGET_UPDATE"
                                        componentName.putExtra(
                                            "appWidgetIds",
                                            allWidgetIds
                                        )
                                            // The broadcast is sent even when the provider has no
                                            // widgets placed.
                                            context?.sendBroadcast(componentName)

                                        //2
                                        val allWidgetIds2 =
                                            appWidgetManager.getAppWidgetIds(
                                                context?.let {
                                                    ComponentName(
                                                        it,
                                                        MyProvider2::class.java
                                                    )
                                                }
                                            )

                                        // The same lookup and broadcast repeat for each provider
                                        // class, since ids are kept per provider component and an
                                        // explicit broadcast reaches only the class named in its
                                        // intent.
                                        val componentName2 =
                                            Intent(context, MyProvider2::class.java)
                                        componentName2.action = "android.appwidget.action.APPWIDGET_UPDATE"
                                        componentName2.putExtra(
                                            "appWidgetIds",
                                            allWidgetIds2
                                        )
                                        context?.sendBroadcast(componentName2)


                                        //3
                                        val allWidgetIds3 =
                                            appWidgetManager.getAppWidgetIds(
                                                context?.let {
                                                    ComponentName(
                                                        it,
                                                        MyProvider3::class.java
                                                    )
                                                }
                                            )

                                        // Only the provider classes listed in these seven blocks
                                        // are refreshed by this path; a widget of any other
                                        // provider keeps its old content.
                                        val componentName3 =
                                            Intent(context, MyProvider3::class.java)
                                        componentName3.action = "android.appwidget.action.APPWIDGET_UPDATE"
                                        componentName3.putExtra(
                                            "appWidgetIds",
                                            allWidgetIds3
                                        )
                                        context?.sendBroadcast(componentName3)


                                        //4
                                        val allWidgetIds4 =
                                            appWidgetManager.getAppWidgetIds(
                                                context?.let {
                                                    ComponentName(
                                                        it,
                                                        MyProvider4::class.java
                                                    )
                                                }
                                            )

                                        val componentName4 =
                                            Intent(context, MyProvider4::class.java)
                                        componentName4.action = "android.appwidget.action.APPWIDGET_UPDATE"
                                        componentName4.putExtra(
                                            "appWidgetIds",
                                            allWidgetIds4
                                        )
                                        context?.sendBroadcast(componentName4)


                                        //5
                                        val allWidgetIds5 =
                                            appWidgetManager.getAppWidgetIds(
                                                context?.let {
                                                    ComponentName(
                                                        it,
                                                        MyProvider5::class.java
                                                    )
                                                }
                                            )

                                        // sendBroadcast returns at once, so the seven updates are
                                        // queued in provider order but none waits for an earlier
                                        // provider's onUpdate to finish.
                                        val componentName5 =
                                            Intent(context, MyProvider5::class.java)
                                        componentName5.action = "android.appwidget.action.APPWIDGET_UPDATE"
                                        componentName5.putExtra(
                                            "appWidgetIds",
                                            allWidgetIds5
                                        )
                                        context?.sendBroadcast(componentName5)


                                        //6
                                        val allWidgetIds6 =
                                            appWidgetManager.getAppWidgetIds(
                                                context?.let {
                                                    ComponentName(
                                                        it,
                                                        MyProvider6::class.java
                                                    )
                                                }
                                            )

                                        val componentName6 =
                                            Intent(context, MyProvider6::class.java)
                                        componentName6.action = "android.appwidget.action.APPWIDGET_UPDATE"
                                        componentName6.putExtra(
                                            "appWidgetIds",
                                            allWidgetIds6
                                        )
                                        context?.sendBroadcast(componentName6)


                                        //7
                                        val allWidgetIds7 =
                                            appWidgetManager.getAppWidgetIds(
                                                context?.let {
                                                    ComponentName(
                                                        it,
                                                        MyProvider7::class.java
                                                    )
                                                }
                                            )

                                        // The last block is for MyProvider7; after it the
                                        // coroutine ends and returns nothing to any caller.
                                        val componentName7 =
                                            Intent(context, MyProvider7::class.java)
                                        componentName7.action = "android.appwidget.action.APPWIDGET_UPDATE"
                                        componentName7.putExtra(
                                            "appWidgetIds",
                                            allWidgetIds7
                                        )
                                        context?.sendBroadcast(componentName7)


                                    }
                                }
                            }
                        } else {
                            // Without an active connected network only this short toast appears;
                            // no fetch is tried, and the widgets keep their old content.
                            Toast.makeText(context, "No internet available.", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                    "ACTION_APPOPEN" -> {
                        // A receiver context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                        // required; without it startActivity throws.
                        // SplashActivity is named by its class name until it is in the build.
                        val activityIntent = Intent().setClassName(context, "weatherforecast.radar.widget.SplashActivity")
                        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // If no activity with that class name is in the build, startActivity
                        // throws ActivityNotFoundException, which is not caught here.
                        context.startActivity(activityIntent)
                    }
                }
            }
        }
    }
}
