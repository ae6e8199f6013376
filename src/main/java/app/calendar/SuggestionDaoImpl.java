/*
 * Stores and reads search suggestion rows in GlobalSearchSuggestionTable through Room. Each write
 * is returned as a Completable that, once subscribed, runs an insert-or-replace or a full-table
 * delete in its own transaction, committed only if the statement completes. Both reads go through
 * one helper that wraps a query in a Flowable, which runs again whenever the table changes and
 * maps each row's id and suggestion into a GlobalSearchSuggestionData.
 */
package app.calendar;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenor.entmail.and.data.database.dao.GlobalSearchSuggestionDao;
import com.jallenor.entmail.and.data.database.table.GlobalSearchSuggestionData;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suggestion clear implementation
 */
public final class SuggestionDaoImpl implements GlobalSearchSuggestionDao {
    private final RoomDatabase database;
    /**
     * Prepared INSERT OR REPLACE statement whose two placeholders take the id and suggestion of
     * one entry.
     */
    private final EntityInsertionAdapter<GlobalSearchSuggestionData> insertionAdapter;
    /**
     * Shared statement that deletes every suggestion row; deleteAll acquires it and releases it on
     * each run.
     */
    private final SharedSQLiteStatement clearStatement;

    public SuggestionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<GlobalSearchSuggestionData>(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GlobalSearchSuggestionTable` (`id`,`suggestion`) VALUES (?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, GlobalSearchSuggestionData suggestionEntity) {
                // Slot 1 is id and slot 2 is suggestion, in the column order above; either field,
                // when null, is bound as SQL NULL.
                if (suggestionEntity.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, suggestionEntity.getId());
                }
                if (suggestionEntity.getSuggestion() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, suggestionEntity.getSuggestion());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE from GlobalSearchSuggestionTable ";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // GlobalSearchSuggestionDao
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {

            @Override // java.util.concurrent.Callable
            public Void call() {
                // The statement goes back to the shared pool in finally even when the delete
                // throws, and without setTransactionSuccessful the delete is rolled back.
                SupportSQLiteStatement statement = SuggestionDaoImpl.this.clearStatement.acquire();
                SuggestionDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    SuggestionDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    SuggestionDaoImpl.this.database.endTransaction();
                    SuggestionDaoImpl.this.clearStatement.release(statement);
                }
            }
        });
    }

    @Override // GlobalSearchSuggestionDao
    public Completable insert(final GlobalSearchSuggestionData searchSuggestionData) {
        // The entry is captured when insert is called but written only on subscription, once per
        // subscription; a conflicting row is replaced.
        return Completable.fromCallable(new Callable<Void>() {

            @Override // java.util.concurrent.Callable
            public Void call() {
                SuggestionDaoImpl.this.database.beginTransaction();
                try {
                    SuggestionDaoImpl.this.insertionAdapter.insert(searchSuggestionData);
                    SuggestionDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    SuggestionDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    @Override // GlobalSearchSuggestionDao
    public Flowable<List<GlobalSearchSuggestionData>> getAll() {
        return suggestions(RoomSQLiteQuery.acquire("SELECT * from GlobalSearchSuggestionTable", 0));
    }

    @Override // GlobalSearchSuggestionDao
    public Flowable<List<GlobalSearchSuggestionData>> getAllSuggest() {
        // Uses the same mapping as getAll but stops after three rows, so a table holding ten
        // suggestions emits a list of three.
        return suggestions(RoomSQLiteQuery.acquire("SELECT * from GlobalSearchSuggestionTable LIMIT 3", 0));
    }

    private Flowable<List<GlobalSearchSuggestionData>> suggestions(final RoomSQLiteQuery query) {
        // Room runs the callable again each time GlobalSearchSuggestionTable is invalidated, so an
        // insert or deleteAll through this database pushes a new list to subscribers. The false
        // argument means the read is not wrapped in a transaction.
        return RxRoom.createFlowable(database, false, new String[]{"GlobalSearchSuggestionTable"}, new Callable<List<GlobalSearchSuggestionData>>() {

            @Override // java.util.concurrent.Callable
            public List<GlobalSearchSuggestionData> call() {
                Cursor cursor = DBUtil.query(SuggestionDaoImpl.this.database, query, false, null);
                try {
                    List<GlobalSearchSuggestionData> list = new ArrayList<>(cursor.getCount());
                    // Both column positions are resolved once, before the loop, and the lookup
                    // throws if either column is missing.
                    int id = cursor.getColumnIndexOrThrow("id");
                    int suggestion = cursor.getColumnIndexOrThrow("suggestion");
                    while (cursor.moveToNext()) {
                        // id is checked for NULL and becomes null, while suggestion is read with
                        // getString and no isNull check.
                        list.add(new GlobalSearchSuggestionData(cursor.isNull(id) ? null : cursor.getLong(id), cursor.getString(suggestion)));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query must stay bound while the Flowable can still run it again, so it is
                // released only when this callable is garbage collected.
                query.release();
            }
        });
    }
}
