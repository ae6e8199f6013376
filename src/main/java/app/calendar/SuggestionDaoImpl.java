package app.calendar;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.mail.model.SuggestionEntity;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Suggestion clear implementation
 */
public final class SuggestionDaoImpl implements SuggestionDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SuggestionEntity> insertionAdapter;
    private final SharedSQLiteStatement clearStatement;

    public SuggestionDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<SuggestionEntity>(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GlobalSearchSuggestionTable` (`id`,`suggestion`) VALUES (?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, SuggestionEntity suggestionEntity) {
                // The entity's fields are never bound; binding always fails
                throw null;
            }
        };
        this.clearStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Removes every suggestion row. The statement takes no arguments, so one compiled
                // statement can be shared across calls.
                return "DELETE from GlobalSearchSuggestionTable ";
            }
        };
    }

    /**
     * Empty because no column here needs a type converter.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.calendar.SuggestionDao
    public Completable clearSuggestions() {
        // Nothing is deleted until subscription, and each subscription deletes again. The
        // statement returns to its pool after endTransaction even when the delete throws. The
        // transaction rolls back unless setTransactionSuccessful was reached.
        return Completable.fromCallable(new Callable<Void>() {

            @Override // java.util.concurrent.Callable
            public Void call() {
                SupportSQLiteStatement acquire = SuggestionDaoImpl.this.clearStatement.acquire();
                SuggestionDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SuggestionDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    SuggestionDaoImpl.this.database.endTransaction();
                    SuggestionDaoImpl.this.clearStatement.release(acquire);
                }
            }
        });
    }
}
