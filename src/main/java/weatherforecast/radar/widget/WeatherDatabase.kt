package weatherforecast.radar.widget

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.currentcondition.db.WeatherDao

@Database(
    entities = [CurrentWeatherModel::class, DailyForecastModel::class, HourlyForecastModel::class, AQIIndex::class, AllergyIndex::class, CommoditiesIndex::class, DiseasesIndex::class],
    version = 5,
    exportSchema = false
)
/**
 * Room database for current weather, forecasts and index tables at schema version 5, with no
 * schema export.
 */
abstract class WeatherDatabase : RoomDatabase() {
    abstract fun weatherDao(): WeatherDao

    object WeatherDatabaseAccess {
        /**
         * Built lazily under the class lock from the application context, so no activity is held;
         * allowMainThreadQueries permits DAO calls on the UI thread.
         */
        fun getInstance(context: Context): WeatherDatabase {
            if (instance == null) {
                synchronized(WeatherDatabase::class) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        WeatherDatabase::class.java,
                        "app-database"
                    )
                        .allowMainThreadQueries()
                        .build()
                }
            }
            return instance!!
        }
    }

    companion object {
        var instance: WeatherDatabase? = null
    }
}
