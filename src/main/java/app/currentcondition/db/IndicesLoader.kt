/*
 * Maps every row of a Room query to an IndicesWrapper. The indice column is parsed as a Gson JSON
 * list of Indices, and the key and Date columns are copied as they are. Columns are resolved once
 * before the loop, and the cursor is closed even if parsing throws.
 */
package app.currentcondition.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import weatherforecast.radar.widget.accuweather.indices.Indices
import weatherforecast.radar.widget.accuweather.indices.IndicesWrapper

class IndicesLoader(
    val database: WeatherDaoImpl,
    val query: RoomSQLiteQuery,
) : Callable<ArrayList<IndicesWrapper>> {
    override fun call(): ArrayList<IndicesWrapper> {
        val cursor =
            database.database.query(
                query,
            )
        try {
            val id =
                getColumnIndexOrThrow(
                    cursor,
                    "indicsPrimarykey",
                )
            val indices =
                getColumnIndexOrThrow(
                    cursor,
                    "indice",
                )
            val data =
                getColumnIndexOrThrow(
                    cursor,
                    "Date",
                )
            // Capacity is the row count, so a 3-row cursor fills a list of 3 without growing. Zero
            // rows give an empty list, never null.
            val result =
                ArrayList<IndicesWrapper>(
                    cursor.count,
                )
            // moveToNext from the start position visits the rows in cursor order and adds one
            // wrapper for each row.
            while (cursor.moveToNext()) {
                result.add(
                    IndicesWrapper().apply {
                        indicsPrimarykey =
                            if (cursor.isNull(id)) {
                                null
                            } else {
                                cursor.getLong(
                                    id,
                                )
                            }
                        // The TypeToken keeps the generic ArrayList<Indices?> type, which a plain
                        // class literal would lose. A null column gives a null list, and malformed
                        // JSON throws out of call().
                        indice =
                            Gson()
                                .fromJson(
                                    if (cursor.isNull(indices)) {
                                        null
                                    } else {
                                        cursor.getString(
                                            indices,
                                        )
                                    },
                                    object : TypeToken<ArrayList<Indices?>?>() {}.type,
                                )
                        Date =
                            if (cursor.isNull(data)) {
                                null
                            } else {
                                cursor.getString(
                                    data,
                                )
                            }
                    },
                )
            }
            return result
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
