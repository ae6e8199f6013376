/*
 * Keeps SharedCalendarData rows in SharedCalendarTable through Room and maps each column to a
 * constructor argument and back. Every write runs inside a database transaction. insertAll and
 * insert run right away on the calling thread; deleteUser, updateSharedUser and deleteAll return a
 * Completable that does nothing until subscribed and repeats its work on each subscription. The
 * three reads each acquire a RoomSQLiteQuery per call and hand the cursor mapping to an RxRoom
 * Flowable that watches SharedCalendarTable, so any write through this class makes every open read
 * query again and emit a new list. The precompiled update and delete statements are shared by all
 * calls and must be acquired and released around each use.
 */
package app.calendar;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenor.entmail.and.data.database.dao.ShareCalendarDao;
import com.jallenor.entmail.and.data.database.table.SharedCalendarData;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings(
    "unchecked"
)
public final class SharedCalendarDaoImpl implements ShareCalendarDao {
    /**
     * Runs every transaction and query, and its invalidation tracker is what wakes the Flowables
     * after a write.
     */
    private final RoomDatabase database;

    /**
     * Binds each entity into the INSERT OR REPLACE below, so a row that conflicts with a stored
     * one on a unique key replaces it instead of failing the batch.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Compiled once and reused, so each use is an acquire, bind, execute, release cycle; binds
     * permissions as parameter 1 and the row id as parameter 2.
     */
    private final SharedSQLiteStatement updatePermissionsStatement;

    /**
     * Reused delete-by-id statement; its only parameter is the row id bound by deleteUser.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Reused statement with no parameters that empties the whole table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public SharedCalendarDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SharedCalendarData>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 7 used in bind below;
                // reordering the columns without changing the indexes would put values into the
                // wrong columns.
                return "INSERT OR REPLACE INTO `SharedCalendarTable` (`id`,`userid`,`display_name`,`permissions`,`shared_by`,`shared_to`,`status`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    SharedCalendarData value) {
                // Nullable Long fields are checked before binding, because unboxing a null for
                // bindLong would throw NullPointerException; a null becomes SQL NULL instead.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getUserid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getUserid());
                }
                // String fields follow the same rule: a null becomes SQL NULL and is not passed to
                // bindString.
                if (value.getDisplayName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getDisplayName());
                }
                if (value.getPermissions() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPermissions());
                }
                if (value.getSharedBy() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getSharedBy());
                }
                if (value.getSharedTo() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getSharedTo());
                }
                if (value.getStatus() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getStatus());
                }
            }
        };
        this.updatePermissionsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Both parameters are bound by updateSharedUser, the permission string first and
                // the row id second, to match their order in this text.
                return "UPDATE SharedCalendarTable SET permissions =(?) where id =(?)";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from SharedCalendarTable where id =(?) ";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from SharedCalendarTable";
            }
        };
    }

    @Override
    public void insertAll(final SharedCalendarData... calendarData) {
        // Room's guard that fails fast if this blocking call runs on a thread that already holds a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The whole varargs batch shares one transaction, so the rows are committed together. If
        // the third of three inserts throws, setTransactionSuccessful is skipped, endTransaction
        // rolls back, and none of the three is stored. An empty array just commits an empty
        // transaction.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(calendarData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable getSharedByMe(final String shareByMail) {
        // The raw Flowable emits List<SharedCalendarData>, one list per query run.
        final String _sql = "SELECT * from SharedCalendarTable where shared_by =(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null address is bound as NULL. In SQL, "shared_by = NULL" is never true, so a null
        // argument yields an empty list and not an error.
        if (shareByMail == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, shareByMail);
        }
        // The false argument marks the query as not run in a transaction. The table name array
        // tells RxRoom to run the callable again whenever SharedCalendarTable is written, for
        // example by insertAll or deleteAll.
        return RxRoom.createFlowable(database, false, new String[]{"SharedCalendarTable"}, new Callable<List<SharedCalendarData>>() {
            @Override
            public List<SharedCalendarData> call() throws Exception {
                // Runs the shared statement with no cursor copy and no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are found by column name once per run, so the column order of SELECT
                    // * does not matter. A missing column throws IllegalArgumentException before
                    // any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
                    final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_by");
                    final int _cursorIndexOfSharedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_to");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    // Sized from the cursor's row count, so the list does not grow while it is
                    // filled.
                    final List<SharedCalendarData> _result = new ArrayList<SharedCalendarData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SharedCalendarData _item;
                        final Long _tmpId;
                        // The isNull check keeps a SQL NULL as a null Long, because getLong on a
                        // NULL column would return 0 and look like a real id.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final String _tmpPermissions;
                        if (_cursor.isNull(_cursorIndexOfPermissions)) {
                            _tmpPermissions = null;
                        } else {
                            _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
                        }
                        final String _tmpSharedBy;
                        if (_cursor.isNull(_cursorIndexOfSharedBy)) {
                            _tmpSharedBy = null;
                        } else {
                            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
                        }
                        final String _tmpSharedTo;
                        if (_cursor.isNull(_cursorIndexOfSharedTo)) {
                            _tmpSharedTo = null;
                        } else {
                            _tmpSharedTo = _cursor.getString(_cursorIndexOfSharedTo);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // The argument order matches the table's column order: id, userid,
                        // display_name, permissions, shared_by, shared_to, status.
                        _item = new SharedCalendarData(_tmpId,_tmpUserId,_tmpDisplayName,_tmpPermissions,_tmpSharedBy,_tmpSharedTo,_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so an exception while mapping rows does not leave the
                    // cursor open.
                    _cursor.close();
                }
            }

            // The query is run again on every table change, so it cannot be released after one
            // call. It goes back to Room's pool only when this callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable getSharedWithMe(final String userSharedMail) {
        // Same mapping as getSharedByMe, but rows are matched on the recipient column shared_to. A
        // null address again matches no row.
        final String _sql = "SELECT * from SharedCalendarTable where shared_to =(?) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userSharedMail == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userSharedMail);
        }
        return RxRoom.createFlowable(database, false, new String[]{"SharedCalendarTable"}, new Callable<List<SharedCalendarData>>() {
            @Override
            public List<SharedCalendarData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
                    final int _cursorIndexOfSharedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_by");
                    final int _cursorIndexOfSharedTo = CursorUtil.getColumnIndexOrThrow(_cursor, "shared_to");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final List<SharedCalendarData> _result = new ArrayList<SharedCalendarData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SharedCalendarData _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final String _tmpDisplayName;
                        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                            _tmpDisplayName = null;
                        } else {
                            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        }
                        final String _tmpPermissions;
                        if (_cursor.isNull(_cursorIndexOfPermissions)) {
                            _tmpPermissions = null;
                        } else {
                            _tmpPermissions = _cursor.getString(_cursorIndexOfPermissions);
                        }
                        final String _tmpSharedBy;
                        if (_cursor.isNull(_cursorIndexOfSharedBy)) {
                            _tmpSharedBy = null;
                        } else {
                            _tmpSharedBy = _cursor.getString(_cursorIndexOfSharedBy);
                        }
                        final String _tmpSharedTo;
                        if (_cursor.isNull(_cursorIndexOfSharedTo)) {
                            _tmpSharedTo = null;
                        } else {
                            _tmpSharedTo = _cursor.getString(_cursorIndexOfSharedTo);
                        }
                        final String _tmpStatus;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmpStatus = null;
                        } else {
                            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _item = new SharedCalendarData(_tmpId,_tmpUserId,_tmpDisplayName,_tmpPermissions,_tmpSharedBy,_tmpSharedTo,_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void insert(final SharedCalendarData sharedCalendarData) {
        // Goes through insertAll, so a single row gets the same transaction and INSERT OR REPLACE
        // behaviour as a batch.
        insertAll(sharedCalendarData);
    }

    @Override
    public Completable deleteUser(final long rowId) {
        // fromCallable defers the delete until subscription and runs it on whatever scheduler the
        // caller subscribes on. The Completable signals onError if the statement throws.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement object is handed out here and must be returned by release
                // before the next caller can reuse it.
                final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
                _stmt.bindLong(1, rowId);
                database.beginTransaction();
                try {
                    // When no row has the given id, zero rows are deleted. The count this returns
                    // is ignored, so the Completable still completes normally.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Released in finally after endTransaction, so the statement goes back even
                    // when the delete throws.
                    deleteByIdStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Completable updateSharedUser(final long rowId, final String newPermission) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = updatePermissionsStatement.acquire();
                _stmt.bindString(1, newPermission);
                // The row id fills the WHERE parameter. An id that matches nothing updates zero
                // rows and still completes without error.
                _stmt.bindLong(2, rowId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Released only after the transaction ends, in every outcome, so the shared
                    // statement is never left checked out.
                    updatePermissionsStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Flowable getAllSharedEvent() {
        // The acquire count is 0 because the query has no parameters to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from SharedCalendarTable", 0);
        return RxRoom.createFlowable(database, false, new String[]{"SharedCalendarTable"}, new Callable<List<SharedCalendarData>>() {
            @Override
            public List<SharedCalendarData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<SharedCalendarData> _result = new ArrayList<SharedCalendarData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                        // id and userid are checked for NULL before getLong. The text columns are
                        // read with getString directly, which returns null for a SQL NULL on
                        // Android's SQLite cursor.
                        _result.add(new SharedCalendarData(_cursor.isNull(_id) ? null : _cursor.getLong(_id),
                                _cursor.isNull(_userId) ? null : _cursor.getLong(_userId),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "display_name")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "permissions")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "shared_by")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "shared_to")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "status"))));
                    }
                    // An empty table yields an empty list, not null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // With no parameters, nothing is bound between acquire and execute.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // Removes every row. Each open Flowable from this class then queries again and
                    // emits an empty list.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    // This DAO needs no type converters.
    public static List<Class<?>> emptyList() {
        return Collections.emptyList();
    }
}
