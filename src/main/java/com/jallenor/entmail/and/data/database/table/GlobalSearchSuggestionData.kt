/*
 * Stores each global search suggestion text as one Room row, keyed by a generated numeric id.
 */
package com.jallenor.entmail.and.data.database.table

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jallenor.entmail.and.data.database.DatabaseConstants

/**
 * On insert, a null id lets Room generate the key. The suggestion text may be null.
 */
@Entity(tableName = DatabaseConstants.TableNames.GLOBAL_SEARCH_SUGGESTIONS)
data class GlobalSearchSuggestionData (

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @NonNull
    var id: Long?,

    @ColumnInfo(name = "search_suggestion")
    var suggestion: String? = null

)
