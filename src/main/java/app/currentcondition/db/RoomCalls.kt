package app.currentcondition.db

import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

// The DAO code calls Room and SQLite members under the short names R8 gave them; each name here
// forwards to the library member it stands for.

internal fun SupportSQLiteProgram.Y(index: Int) = bindNull(index)

internal fun SupportSQLiteProgram.R(index: Int, value: Number) = bindLong(index, value.toLong())

internal fun SupportSQLiteProgram.w(index: Int, value: String) = bindString(index, value)

internal fun SupportSQLiteProgram.W(value: Double, index: Int) = bindDouble(index, value)

internal fun SupportSQLiteStatement.B() = executeUpdateDelete()

internal fun RoomDatabase.b() = assertNotSuspendingTransaction()

internal fun RoomDatabase.c() = beginTransaction()

internal fun RoomDatabase.m() = setTransactionSuccessful()

internal fun RoomDatabase.j() = endTransaction()

internal val RoomDatabase.e: InvalidationTracker get() = invalidationTracker

internal fun <T> InvalidationTracker.b(tables: Array<String>, compute: Callable<out T>): LiveData<T> =
    createLiveData(tables, false) { compute.call() }

internal fun RoomSQLiteQuery.Companion.d(argCount: Int, sql: String) = RoomSQLiteQuery.acquire(sql, argCount)

// The DAO's suspend writes: on the transaction executor, one at a time in the order they are called.
internal suspend fun <R> CoroutinesRoom.Companion.h(db: RoomDatabase, callable: Callable<R>): R =
    execute(db, true, callable)
