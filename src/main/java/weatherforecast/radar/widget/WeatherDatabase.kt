/*
 * Declares the Room database over search, forecast, current-condition, geolocation, air-quality
 * and index entities, and gives lazily created, process-wide access to it.
 * WeatherDatabaseAccess.getInstance builds the database once, using double-checked locking on the
 * class, and stores it in the volatile companion field; the companion getInstance only delegates
 * to it.
 */
package weatherforecast.radar.widget

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.currentcondition.db.WeatherDao
import weatherforecast.radar.widget.accuweather.currentcondition.CurrentCondition
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.geolocation.GeoLocation
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.accuweather.indices.IndicesWrapper
import weatherforecast.radar.widget.accuweather.test.AirQualityTable
import weatherforecast.radar.widget.networking.WeatherForecast
import weatherforecast.radar.widget.networking.models.FiveDay
import weatherforecast.radar.widget.networking.models.SearchItem

@Database(
    entities = [SearchItem::class, WeatherForecast::class, FiveDay::class, CurrentCondition::class, HourForecast::class, DailyForecasts::class, GeoLocation::class, AirQualityTable::class, IndicesWrapper::class],
    version = 14,
    exportSchema = false
)
/**
 * Room database for current weather, forecasts and index tables at schema version 14, with no
 * schema export.
 */
abstract class WeatherDatabase : RoomDatabase() {
    abstract fun weatherDao(): WeatherDao

    object WeatherDatabaseAccess {
        /**
         * The second null check inside synchronized stops two threads that both saw null from each
         * building a database; using applicationContext avoids holding on to an activity.
         */
        fun getInstance(context: Context): WeatherDatabase {
            if (instance == null) {
                synchronized(WeatherDatabase::class) {
                    if (instance == null) {
                    // allowMainThreadQueries lets callers query on the UI thread without Room
                    // throwing.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        WeatherDatabase::class.java,
                        "app-database"
                    )
                        .allowMainThreadQueries()
                        .build()
                    }
                }
            }
            return instance!!
        }
    }

    companion object {
        /**
         * Volatile, so a thread that skips the lock still sees the fully built instance.
         */
        @Volatile
        var instance: WeatherDatabase? = null

        fun getInstance(context: Context): WeatherDatabase = WeatherDatabaseAccess.getInstance(context)
    }
}
