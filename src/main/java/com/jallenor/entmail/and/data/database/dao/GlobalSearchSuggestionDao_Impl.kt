package com.jallenor.entmail.and.data.database.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.jallenor.entmail.and.data.database.table.GlobalSearchSuggestionData
import io.reactivex.Completable
import io.reactivex.Flowable

/** GlobalSearchSuggestionDao over GlobalSearchSuggestionTable. */
class GlobalSearchSuggestionDao_Impl(private val db: RoomDatabase) : GlobalSearchSuggestionDao {

    private val insertReplace = db.insertAdapter<GlobalSearchSuggestionData>("REPLACE", TABLE, listOf("id", "suggestion")) {
        listOf(it.id, it.suggestion)
    }

    override fun insert(searchSuggestionData: GlobalSearchSuggestionData): Completable =
        Completable.fromCallable { db.inTransaction { insertReplace.insert(searchSuggestionData) } }

    override fun getAll(): Flowable<List<GlobalSearchSuggestionData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM GlobalSearchSuggestionTable", arrayOf(), ::read)

    override fun getAllSuggest(): Flowable<List<GlobalSearchSuggestionData>> =
        db.flowableList(arrayOf(TABLE), "SELECT * FROM GlobalSearchSuggestionTable LIMIT 3", arrayOf(), ::read)

    override fun deleteAll(): Completable = Completable.fromCallable { db.write("DELETE FROM GlobalSearchSuggestionTable") }

    private fun read(c: Cursor) = GlobalSearchSuggestionData(c.lng("id"), c.str("suggestion"))

    companion object {
        private const val TABLE = "GlobalSearchSuggestionTable"

        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
