/*
 * Stores share records in the ShareListTable SQLite table through Room's runtime helpers and reads
 * them back. The constructor builds an upsert adapter and two reusable delete statements, all tied
 * to one RoomDatabase. Inserts run on the caller's thread inside their own transaction.
 * getFilesWithParentId returns a Flowable that re-runs a nodeid-filtered query whenever the table
 * changes. The two deletes are Completables that do their work only when subscribed, each inside a
 * transaction.
 */
package app.cloudfiles.dao;

import android.database.Cursor;

import androidx.room.RxRoom;

import com.jallenor.entmail.and.data.database.dao.obdeto.ShareListDao;
import com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShareListDaoImpl implements ShareListDao {
    /**
     * Shared by every statement, transaction and query below.
     */
    private final RoomDatabase __db;

    /**
     * Writes each ShareResultData as one upserted row; insert and insertAll both use it.
     */
    private final EntityInsertionAdapter __insertionAdapterOfShareResultData;

    /**
     * Reused across deleteAll runs through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Holds one placeholder, which deleteWithId binds again on every run.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public ShareListDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfShareResultData = new EntityInsertionAdapter<ShareResultData>(__db) {
            @Override
            public String createQuery() {
                // Twelve columns and twelve placeholders. bind fills them in this same order, so
                // adding a column means changing both this column list and the bind positions.
                return "INSERT OR REPLACE INTO `ShareListTable` (`userid`,`nodeid`,`id`,`created`,`download`,`emailid`,`expiry`,`intcode`,`mobile`,`otp`,`permission`,`share_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ShareResultData value) {
                // Only userid is bound as an integer; the other eleven fields are strings. Each
                // field is written as SQL NULL when its getter returns null, which also avoids
                // unboxing a null Long.
                if (value.getUserid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getUserid());
                }
                if (value.getNodeid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNodeid());
                }
                if (value.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getId());
                }
                if (value.getCreated() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCreated());
                }
                if (value.getDownload() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDownload());
                }
                if (value.getEmailid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmailid());
                }
                if (value.getExpiry() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getExpiry());
                }
                if (value.getIntcode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIntcode());
                }
                if (value.getMobile() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMobile());
                }
                if (value.getOtp() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getOtp());
                }
                if (value.getPermission() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPermission());
                }
                if (value.getShare_key() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getShare_key());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from ShareListTable";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // In SQL, id = NULL is never true, so binding a null id deletes nothing.
                final String _query = "DELETE from ShareListTable where id =(?)";
                return _query;
            }
        };
    }

    /**
     * No Room type converters are needed, since every column is a Long or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(ShareResultData shareResult2) {
        // Room check that this blocking insert is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // INSERT OR REPLACE means a record clashing on a key or unique column overwrites the
            // stored row; the transaction commits only if the insert returns normally.
            __insertionAdapterOfShareResultData.insert(shareResult2);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insertAll(ShareResultData... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Row ids come back in argument order, and the whole batch commits together or rolls
            // back together.
            long[] _result = __insertionAdapterOfShareResultData.insertAndReturnIdsArray(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<ShareResultData>> getFilesWithParentId(String nodeid) {
        final String _sql = "SELECT * from ShareListTable where nodeid = (?)";
        // One bind argument. It is bound once here, so every re-query from this flowable uses
        // the same nodeid.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null nodeid binds NULL, and nodeid = NULL matches no row, so the flowable then emits
        // only empty lists.
        int _argIndex = 1;
        if (nodeid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nodeid);
        }
        // Room watches ShareListTable and re-runs call after each change to it, including changes
        // to rows with other nodeids, which produces a fresh but possibly identical list.
        return RxRoom.createFlowable(__db, false, new String[]{"ShareListTable"}, new Callable<List<ShareResultData>>() {
            @Override
            public List<ShareResultData> call() {
                // The cursor is not copied first, and no cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Positions are resolved by column name on every run; a missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfNodeid = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeid");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
                    final int _cursorIndexOfEmailid = CursorUtil.getColumnIndexOrThrow(_cursor, "emailid");
                    final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
                    final int _cursorIndexOfIntcode = CursorUtil.getColumnIndexOrThrow(_cursor, "intcode");
                    final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
                    final int _cursorIndexOfOtp = CursorUtil.getColumnIndexOrThrow(_cursor, "otp");
                    final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
                    final int _cursorIndexOfShareKey = CursorUtil.getColumnIndexOrThrow(_cursor, "share_key");
                    // Presized to the row count. No matches gives an empty list, not null.
                    final List<ShareResultData> _result = new ArrayList<ShareResultData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // userid is the only integer column; boxing keeps SQL NULL as null instead
                        // of a number.
                        final Long _tmpUserid;
                        if (_cursor.isNull(_cursorIndexOfUserid)) {
                            _tmpUserid = null;
                        } else {
                            _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
                        }
                        // Each text column is read the same way, checked with isNull first, so
                        // absent values reach the constructor as null rather than as empty
                        // strings.
                        final String _tmpNodeid;
                        if (_cursor.isNull(_cursorIndexOfNodeid)) {
                            _tmpNodeid = null;
                        } else {
                            _tmpNodeid = _cursor.getString(_cursorIndexOfNodeid);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpCreated;
                        if (_cursor.isNull(_cursorIndexOfCreated)) {
                            _tmpCreated = null;
                        } else {
                            _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
                        }
                        final String _tmpDownload;
                        if (_cursor.isNull(_cursorIndexOfDownload)) {
                            _tmpDownload = null;
                        } else {
                            _tmpDownload = _cursor.getString(_cursorIndexOfDownload);
                        }
                        final String _tmpEmailid;
                        if (_cursor.isNull(_cursorIndexOfEmailid)) {
                            _tmpEmailid = null;
                        } else {
                            _tmpEmailid = _cursor.getString(_cursorIndexOfEmailid);
                        }
                        final String _tmpExpiry;
                        if (_cursor.isNull(_cursorIndexOfExpiry)) {
                            _tmpExpiry = null;
                        } else {
                            _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
                        }
                        final String _tmpIntcode;
                        if (_cursor.isNull(_cursorIndexOfIntcode)) {
                            _tmpIntcode = null;
                        } else {
                            _tmpIntcode = _cursor.getString(_cursorIndexOfIntcode);
                        }
                        final String _tmpMobile;
                        if (_cursor.isNull(_cursorIndexOfMobile)) {
                            _tmpMobile = null;
                        } else {
                            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                        }
                        final String _tmpOtp;
                        if (_cursor.isNull(_cursorIndexOfOtp)) {
                            _tmpOtp = null;
                        } else {
                            _tmpOtp = _cursor.getString(_cursorIndexOfOtp);
                        }
                        final String _tmpPermission;
                        if (_cursor.isNull(_cursorIndexOfPermission)) {
                            _tmpPermission = null;
                        } else {
                            _tmpPermission = _cursor.getString(_cursorIndexOfPermission);
                        }
                        final String _tmpShare_key;
                        if (_cursor.isNull(_cursorIndexOfShareKey)) {
                            _tmpShare_key = null;
                        } else {
                            _tmpShare_key = _cursor.getString(_cursorIndexOfShareKey);
                        }
                        // The argument order must match the ShareResultData constructor, because
                        // neighbouring String parameters would swap silently.
                        ShareResultData _item = new ShareResultData(_tmpUserid,_tmpNodeid,_tmpId,_tmpCreated,_tmpDownload,
                                _tmpEmailid,_tmpExpiry,_tmpIntcode,_tmpMobile,_tmpOtp, _tmpPermission,_tmpShare_key, null);
                        // A thirteenth constructor argument is always passed as null, because no
                        // column is read for it.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query may run many times over the flowable's life, so it is released only
                // when the callable is collected.
                _statement.release();
            }
        });
    }

    @Override
    public Completable deleteAll() {
        // Deferred until subscription; each subscription clears the table again in a fresh
        // transaction.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // Acquired before the transaction and released in finally once it ends, so an
                // exception still returns the statement for reuse.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deleteWithId(String id) {
      // The id is captured by the callable and bound inside call, so every subscription binds it
      // again before executing.
      return  Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // acquire returns a statement that no other run is using at that moment, so the id
                // bound here cannot be replaced by a concurrent deleteWithId before the delete
                // executes.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                int _argIndex = 1;
                if (id == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, id);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteById.release(_stmt);
                }
            }
        });
    }
}
