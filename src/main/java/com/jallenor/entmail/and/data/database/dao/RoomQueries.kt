package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import io.reactivex.Flowable
import java.util.concurrent.Callable

/*
 * What Room's generated DAO code does, for the DAOs whose implementation is kept by hand in
 * Kotlin: run a query with bound arguments and map each row, watch tables for the Rx streams,
 * run a write in a transaction, and bind an entity for an insert. The nullable column reads at the
 * end also serve the Java DAO implementations (app.calendar, app.cloudfiles.dao).
 */

internal fun <T> RoomDatabase.queryList(sql: String, args: Array<Any?>, read: (Cursor) -> T): List<T> {
    assertNotSuspendingTransaction()
    query(SimpleSQLiteQuery(sql, args)).use { cursor ->
        val result = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) result.add(read(cursor))
        return result
    }
}

internal fun <T> RoomDatabase.flowableList(tables: Array<String>, sql: String, args: Array<Any?>, read: (Cursor) -> T): Flowable<List<T>> =
    RxRoom.createFlowable(this, false, tables, Callable { queryList(sql, args, read) })

/** Runs an UPDATE or DELETE in a transaction and gives the number of rows it changed. */
internal fun RoomDatabase.write(sql: String, vararg args: Any?): Int {
    assertNotSuspendingTransaction()
    val stmt = compileStatement(sql)
    SimpleSQLiteQuery.bind(stmt, args)
    beginTransaction()
    try {
        val rows = stmt.executeUpdateDelete()
        setTransactionSuccessful()
        return rows
    } finally {
        endTransaction()
        stmt.close()
    }
}

internal fun <T> RoomDatabase.inTransaction(block: () -> T): T {
    assertNotSuspendingTransaction()
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}

/** Insert adapter over the given columns; bind gives the values in the same order. */
internal fun <T : Any> RoomDatabase.insertAdapter(
    conflict: String, table: String, columns: List<String>, bind: (T) -> List<Any?>
): EntityInsertionAdapter<T> = object : EntityInsertionAdapter<T>(this) {
    override fun createQuery() = "INSERT OR $conflict INTO `$table` (" + columns.joinToString(",") { "`$it`" } +
        ") VALUES (" + columns.joinToString(",") { "?" } + ")"

    override fun bind(statement: SupportSQLiteStatement, entity: T) {
        bind(entity).forEachIndexed { i, value -> bindValue(statement, i + 1, value) }
    }
}

private fun bindValue(statement: SupportSQLiteStatement, index: Int, value: Any?) {
    when (value) {
        null -> statement.bindNull(index)
        is Boolean -> statement.bindLong(index, if (value) 1 else 0)
        is Number -> statement.bindLong(index, value.toLong())
        else -> statement.bindString(index, value.toString())
    }
}

internal fun Cursor.str(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
internal fun Cursor.lng(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }
@JvmName("intOrNull") // "int" is a keyword in the Java DAOs that call it
internal fun Cursor.int(column: String): Int? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }
