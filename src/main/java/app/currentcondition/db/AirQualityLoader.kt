/*
 * Reads at most one air quality row from a Room query and turns it into an AirQualityTable,
 * decoding the data column from JSON with Gson. Column indices are looked up once before the
 * cursor moves, and the cursor is closed whether reading succeeds or throws.
 */
package app.currentcondition.db

import com.google.gson.Gson
import app.airquality.Data as AirQualityData
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import weatherforecast.radar.widget.accuweather.test.AirQualityTable

class AirQualityLoader(
    val database: WeatherDaoImpl,
    val query: RoomSQLiteQuery,
) : Callable<AirQualityTable?> {
    override fun call(): AirQualityTable? {
        val cursor =
            database.database.query(
                query,
            )
        try {
            // getColumnIndexOrThrow throws if the query result lacks this column; the finally
            // block still closes the cursor.
            val id =
                getColumnIndexOrThrow(
                    cursor,
                    "airqPrimaryKey",
                )
            val data =
                getColumnIndexOrThrow(
                    cursor,
                    "data",
                )
            val status =
                getColumnIndexOrThrow(
                    cursor,
                    "status",
                )

            // Only the first row is read. With no rows the result is null, not an empty
            // AirQualityTable.
            return if (cursor.moveToFirst()) {
                // A SQL NULL in any column gives a null field. For data, Gson is handed a null
                // string and returns null instead of failing.
                AirQualityTable(
                    airqPrimaryKey =
                        if (cursor.isNull(id)) {
                            null
                        } else {
                            cursor.getLong(
                                id,
                            )
                        },
                    data =
                        Gson()
                            .fromJson(
                                if (cursor.isNull(data)) {
                                    null
                                } else {
                                    cursor.getString(
                                        data,
                                    )
                                },
                                AirQualityData::class.java,
                            ),
                    status =
                        if (cursor.isNull(status)) {
                            null
                        } else {
                            cursor.getString(
                                status,
                            )
                        },
                )
            } else {
                null
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * The query is released in finalize rather than in call(), so call() can run more than once
     * with the same query.
     */
    fun finalize() = query.release()
}
