package app.currentcondition.db

import com.google.gson.Gson
import app.airquality.AirQualityData
import java.util.concurrent.Callable
import n1.r_2
import weatherforecast.radar.widget.accuweather.test.AirQualityTable

/**
 * Reads at most one row into an AirQualityTable. Each call closes its cursor, so the loader can be
 * called again with the same query.
 */
class AirQualityLoader(
    val database: WeatherDaoImpl,
    val query: r_2,
) : Callable<AirQualityTable?> {
    override fun call(): AirQualityTable? {
        val cursor =
            bb.g_2.m(
                database.database,
                query,
            )
        try {
            // The column positions are looked up once, before the cursor moves. The names must
            // match the stored columns exactly.
            val id =
                z4.a_2.r(
                    cursor,
                    "airqPrimaryKey",
                )
            val data =
                z4.a_2.r(
                    cursor,
                    "data",
                )
            val status =
                z4.a_2.r(
                    cursor,
                    "status",
                )

            // Only the first row is read and any further rows are ignored. No rows gives null
            // rather than an empty table.
            return if (cursor.moveToFirst()) {
                AirQualityTable(
                    airqPrimaryKey =
                        if (cursor.isNull(id)) {
                            null
                        } else {
                            cursor.getLong(
                                id,
                            )
                        },
                    AirqualityData =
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
            // Runs even when Gson throws on malformed JSON, so a parse error never leaks the
            // cursor.
            cursor.close()
        }
    }

    fun finalize() = query.release()
}
