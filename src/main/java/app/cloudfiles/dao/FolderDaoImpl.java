/*
 * Maps folder records to and from the CloudFolderTable SQLite table through Room's runtime
 * helpers. The constructor prepares an upsert adapter and a reusable delete statement, both tied
 * to the single RoomDatabase held in a field. insert and insertAll run on the caller's thread,
 * each inside its own transaction. deleteAll wraps its work in a Completable that runs on
 * subscription. getAll returns a Flowable that re-reads the whole table whenever Room reports a
 * change to it.
 */
package app.cloudfiles.dao;

import android.database.Cursor;

import androidx.room.RxRoom;

import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFolderDao;
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData;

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

public final class FolderDaoImpl implements CloudFolderDao {
    /**
     * Every transaction, statement and query in this class runs against this one database.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE statement that both insert and insertAll go through.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCloudFolderTable;

    /**
     * Compiled once and reused: deleteAll acquires it for a run and releases it afterwards for the
     * next run.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FolderDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE means a new row that clashes with an existing row on a primary-key or
        // unique constraint replaces that row instead of failing. Inserting the same folder twice
        // therefore leaves one row holding the later values.
        this.__insertionAdapterOfCloudFolderTable = new EntityInsertionAdapter<CloudFolderData>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CloudFolderTable` (`folder_id`,`userid`,`nodename`,`nodetype`,`nodepath`,`nodeid`,`parentid`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CloudFolderData value) {
                // Placeholders are numbered from 1 in the column order of the query. Each getter
                // is checked for null first, because passing a null Long to bindLong would throw
                // while unboxing, so absent values become SQL NULL instead.
                if (value.getFolder_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getFolder_id());
                }
                if (value.getUserid() == null) {
                    stmt.bindNull(2);
                } else {
                    // folder_id and userid are bound as integers, and the five node fields that
                    // follow are bound as text.
                    stmt.bindLong(2, value.getUserid());
                }
                if (value.getNodename() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNodename());
                }
                if (value.getNodetype() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getNodetype());
                }
                if (value.getNodepath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNodepath());
                }
                if (value.getNodeid() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNodeid());
                }
                if (value.getParentid() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getParentid());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from CloudFolderTable";
                return _query;
            }
        };
    }

    /**
     * No Room type converters are needed, because every column is read and written as a Long or a
     * String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable deleteAll() {
        // Nothing runs until a subscriber arrives, and every new subscription runs the delete
        // again on the thread it subscribes on.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                // The statement is acquired before the transaction and released in finally after
                // the transaction ends, so a failing delete still hands it back for reuse.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // Without this mark, endTransaction rolls back. An exception from the delete
                    // skips it, which leaves the table unchanged.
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
    public void insert(CloudFolderData cloudFolderData) {
        // Room check that this blocking call is not being made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One row is written and committed, or rolled back if binding or the insert throws.
            __insertionAdapterOfCloudFolderTable.insert(cloudFolderData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insertAll(CloudFolderData... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row ids in the same order as the arguments; an empty argument list gives
            // an empty array. All rows commit together, or none do if an exception interrupts the
            // loop.
            long[] _result = __insertionAdapterOfCloudFolderTable.insertAndReturnIdsArray(list);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<CloudFolderData>> getAll() {
        final String _sql = "SELECT * from CloudFolderTable";
        // Zero bind arguments. The query object lives as long as the flowable and is released in
        // finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The flowable re-runs the callable each time the listed table changes.
        return RxRoom.createFlowable(__db, false, new String[]{"CloudFolderTable"}, new Callable<List<CloudFolderData>>() {
            @Override
            public List<CloudFolderData> call() {
                // The false argument means the cursor is not copied first, and the null means no
                // cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run of the query, so a
                    // missing column throws before any row is read.
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfNodename = CursorUtil.getColumnIndexOrThrow(_cursor, "nodename");
                    final int _cursorIndexOfNodetype = CursorUtil.getColumnIndexOrThrow(_cursor, "nodetype");
                    final int _cursorIndexOfNodepath = CursorUtil.getColumnIndexOrThrow(_cursor, "nodepath");
                    final int _cursorIndexOfNodeid = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeid");
                    final int _cursorIndexOfParentid = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
                    // Presized to the row count. An empty table yields an empty list, never null.
                    final List<CloudFolderData> _result = new ArrayList<CloudFolderData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CloudFolderData _item;
                        // Every stored column is read into the item.
                        _item = new CloudFolderData();
                        final Long _tmpFolder_id;
                        // Integer columns go through a boxed Long, so an SQL NULL stays null
                        // instead of being read as a number.
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolder_id = null;
                        } else {
                            _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        _item.setFolder_id(_tmpFolder_id);
                        final Long _tmpUserid;
                        if (_cursor.isNull(_cursorIndexOfUserid)) {
                            _tmpUserid = null;
                        } else {
                            _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
                        }
                        _item.setUserid(_tmpUserid);
                        _item.setNodename(_cursor.isNull(_cursorIndexOfNodename) ? null : _cursor.getString(_cursorIndexOfNodename));
                        _item.setNodetype(_cursor.isNull(_cursorIndexOfNodetype) ? null : _cursor.getString(_cursorIndexOfNodetype));
                        _item.setNodepath(_cursor.isNull(_cursorIndexOfNodepath) ? null : _cursor.getString(_cursorIndexOfNodepath));
                        _item.setNodeid(_cursor.isNull(_cursorIndexOfNodeid) ? null : _cursor.getString(_cursorIndexOfNodeid));
                        final String _tmpParentid;
                        if (_cursor.isNull(_cursorIndexOfParentid)) {
                            _tmpParentid = null;
                        } else {
                            _tmpParentid = _cursor.getString(_cursorIndexOfParentid);
                        }
                        _item.setParentid(_tmpParentid);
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

}
