/*
 * Each Callable wraps one write of WeatherDaoImpl so it runs as one unit. Inserts go through the
 * DAO's insert adapters inside inTransaction. Deletes go through runShared, which borrows the
 * prepared shared statement, binds any argument, runs the update in a transaction and then returns
 * the statement.
 */
package app.currentcondition.db

import java.util.concurrent.Callable
import weatherforecast.radar.widget.accuweather.dailyforecast.DailyForecasts
import weatherforecast.radar.widget.accuweather.hourforecast.HourForecast
import weatherforecast.radar.widget.accuweather.indices.IndicesWrapper

/**
 * The list writes and table deletes of WeatherDaoImpl, each one transaction on the DAO's database.
 */
class InsertHourForecastsCallable(val dao: WeatherDaoImpl, val list: List<*>) : Callable<Unit> {
    override fun call() = dao.inTransaction {
        // filterIsInstance drops every element that is not a HourForecast, nulls included, so a
        // list of three with one other item inserts two rows.
        list.filterIsInstance<HourForecast>().forEach { dao.__insertAdapterOfHourForecast.insert(it) }
    }
}

class InsertDailyForecastsCallable(val dao: WeatherDaoImpl, val list: List<DailyForecasts>) : Callable<Unit> {
    override fun call() = dao.inTransaction { dao.__insertAdapterOfDailyForecasts.insert(list) }
}

class InsertIndicesCallable(val dao: WeatherDaoImpl, val list: List<IndicesWrapper>) : Callable<Unit> {
    override fun call() = dao.inTransaction { dao.__insertAdapterOfIndicesWrapper.insert(list) }
}

class DeleteDailyForecastsCallable(val dao: WeatherDaoImpl) : Callable<Unit> {
    override fun call() = dao.runShared(dao.__deleteDailyForecasts)
}

class DeleteIndicesCallable(val dao: WeatherDaoImpl) : Callable<Unit> {
    override fun call() = dao.runShared(dao.__deleteIndices)
}

class DeleteHourForecastsCallable(val dao: WeatherDaoImpl) : Callable<Unit> {
    override fun call() = dao.runShared(dao.__deleteHourForecasts)
}

class DeleteByKeyCallable(val dao: WeatherDaoImpl, val key: String) : Callable<Unit> {
    /**
     * SQLite parameter indices start at 1, so the key fills the statement's only placeholder.
     */
    override fun call() = dao.runShared(dao.__deleteByKey) { it.bindString(1, key) }
}

private fun WeatherDaoImpl.inTransaction(block: () -> Unit) {
    // setTransactionSuccessful is reached only when block returns normally; if an insert throws,
    // endTransaction rolls back every row written so far.
    __db.beginTransaction()
    try {
        block()
        __db.setTransactionSuccessful()
    } finally {
        __db.endTransaction()
    }
}

private fun WeatherDaoImpl.runShared(
    shared: androidx.room.SharedSQLiteStatement,
    bind: (androidx.sqlite.db.SupportSQLiteStatement) -> Unit = {}
) {
    val stmt = shared.acquire()
    bind(stmt)
    try {
        inTransaction { stmt.executeUpdateDelete() }
    } finally {
        // The statement is released even when the update throws, so the next delete can acquire it
        // again.
        shared.release(stmt)
    }
}
