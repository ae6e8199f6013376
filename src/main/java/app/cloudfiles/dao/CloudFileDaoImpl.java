/*
 * Keeps CloudFileTable rows in a RoomDatabase and hands them back as CloudFileData objects, with
 * writes, deletes and reads each handled differently. insert and insertAll write at once on the
 * calling thread, inside their own transaction. The three deletes return Completables, so each
 * runs only when subscribed: it borrows one compiled shared statement, runs it in a transaction
 * and returns it in finally. Each read binds a pooled RoomSQLiteQuery once and wraps it in an
 * RxRoom Flowable. That Flowable re-runs the query whenever CloudFileTable changes, and the
 * statement is released only from the callable's finalize. All state is created in the constructor
 * around one shared __db.
 */
package app.cloudfiles.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFileDao;
import com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData;

import android.database.Cursor;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import static com.jallenor.entmail.and.data.database.dao.RoomQueriesKt.lng;
import static com.jallenor.entmail.and.data.database.dao.RoomQueriesKt.str;

/**
 * Room-style DAO over the single table CloudFileTable. Every query, insert and delete below
 * touches only that table, and every read returns CloudFileData rows mapped from the same 20 columns.
 */
public final class CloudFileDaoImpl implements CloudFileDao {
    /**
     * Every adapter, shared statement, transaction and Flowable in this class is built on this one
     * database. The constructor binds the adapter and the three delete statements to it, so they
     * cannot be moved to another database later.
     */
    private final RoomDatabase __db;

    /**
     * Created once in the constructor and reused by insert and insertAll. Its createQuery text and
     * its typed bind method together decide how a CloudFileData is turned into a row.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCloudFileData;

    /**
     * A SharedSQLiteStatement caches one compiled DELETE for reuse. A caller must acquire it,
     * bind, execute and then release it, in that order, as each delete method below does.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByParent;

    /**
     * Used only by deleteWithId. Its single placeholder is bound again on every call, in both the
     * null and non-null branch, so no value from an earlier call carries over.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * This statement has no placeholders, so deleteAll executes it right after acquire without
     * binding anything.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only builds the adapter and statement objects and hands each one its SQL through a
     * createQuery override. No SQL runs here, so constructing the DAO does not touch the table.
     */
    public CloudFileDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter pairs the INSERT text with the binders below. The twenty column
        // names, the twenty placeholders and the twenty bind indexes must stay in the same
        // one-to-one order.
        this.__insertionAdapterOfCloudFileData = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a new row that conflicts with an existing one on any
                // UNIQUE or PRIMARY KEY constraint makes SQLite delete the old row and insert the
                // new one. So writing a file again with the same key overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `CloudFileTable` (`id`,`folder_id`,`userid`,`tsago`,`unsavedtsago`,`size`,`name`,`link`,`previewlink`,`uidl`,`cls`,`type`,`parentid`,`sysfolder`,`ts`,`share`,`share_email`,`share_key`,`expiry`,`owner`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Untyped entry point of the adapter; forwards to the typed binder below.
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // The cast throws ClassCastException if the adapter is ever given an object that
                // is not a CloudFileData.
                bind(stmt, (CloudFileData) value);
            }

            // Binds every field of one CloudFileData, indexes 1 to 20, in the column order of the
            // INSERT above. Each field takes one of two branches depending on whether its getter
            // returns null. A null field is never passed to the value-binding call.
            public void bind(SupportSQLiteStatement stmt, CloudFileData value) {
                // Example: a value with id "f1", folder_id null and userid 7 binds the text "f1"
                // at index 1, SQL NULL at index 2 and the integer 7 at index 3. SQLite
                // placeholders count from 1, not 0.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // folder_id and userid are the only fields bound as integers. Their getters return
                // a boxed type, and this null check is what stops the unboxing into bindLong from
                // throwing NullPointerException.
                if (value.getFolder_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getFolder_id());
                }
                // A null userid is stored as SQL NULL, not as 0, so a later read of this row gives
                // back null.
                if (value.getUserid() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getUserid());
                }
                // From index 4 onward, every field is bound with bindString, including tsago,
                // size, ts and expiry. Nothing here parses or converts them, so the stored text is
                // exactly what each getter returned.
                if (value.getTsago() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTsago());
                }
                if (value.getUnsavedtsago() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUnsavedtsago());
                }
                if (value.getSize() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSize());
                }
                if (value.getName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getName());
                }
                if (value.getLink() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLink());
                }
                if (value.getPreviewlink() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPreviewlink());
                }
                if (value.getUidl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUidl());
                }
                if (value.getCls() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCls());
                }
                // type is the column that getFilesWithFilter matches its first argument against.
                if (value.getType() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getType());
                }
                // parentid is the column that the parent-based queries and deleteWithParentId
                // filter on. The value bound here decides which of those calls will find this row.
                if (value.getParentid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getParentid());
                }
                if (value.getSysfolder() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSysfolder());
                }
                if (value.getTs() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getTs());
                }
                if (value.getShare() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getShare());
                }
                if (value.getShare_email() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getShare_email());
                }
                if (value.getShare_key() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getShare_key());
                }
                if (value.getExpiry() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getExpiry());
                }
                // Index 20 is the last placeholder. A new column has to be added to the INSERT
                // column list, the VALUES placeholders and this binder together, or the statement
                // fails or every later value shifts into the wrong column.
                if (value.getOwner() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getOwner());
                }
            }
        };
        // Statement used by deleteWithParentId. It takes one parameter, matched against parentid.
        this.__preparedStmtOfDeleteByParent = new SharedSQLiteStatement(__db) {
            // createQuery supplies the SQL when the shared statement is compiled. The text is
            // fixed, so one compiled form can serve every later call.
            @Override
            public String createQuery() {
                // If a null value is bound, parentid = NULL is never true in SQL. In that case
                // nothing is deleted, and rows whose parentid is NULL are not removed either.
                final String _query = "DELETE from CloudFileTable where parentid =(?)";
                return _query;
            }
        };
        // Statement used by deleteWithId. It deletes by `id`.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A row is removed only when its id equals the bound value. Binding NULL matches
                // no row, for the same reason as the parentid delete.
                final String _query = "DELETE from CloudFileTable where id =(?)";
                return _query;
            }
        };
        // Each SharedSQLiteStatement compiles one fixed SQL text, so clearing the table needs its
        // own statement apart from the two keyed deletes.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this one statement removes every row of
                // CloudFileTable.
                final String _query = "DELETE from CloudFileTable";
                return _query;
            }
        };
    }

    /**
     * Writes one CloudFileData at once on the calling thread, in its own transaction. Unlike the
     * deletes, it is not wrapped in a Completable, so the work happens before the method returns.
     */
    @Override
    public void insert(CloudFileData info) {
        // insert and insertAll make this d() call before e(). The three Completable-based
        // deletes below do not make it.
        __db.assertNotSuspendingTransaction();
        // These three calls must stay in this order. If the insert throws,
        // setTransactionSuccessful is never reached and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            // The row id that the adapter produces is not returned here. insertAll is the variant
            // that returns ids.
            __insertionAdapterOfCloudFileData.insert(info);
            __db.setTransactionSuccessful();
        } finally {
            // This call is in finally so the transaction is closed even when the insert throws.
            // The exception still reaches the caller.
            __db.endTransaction();
        }
    }

    /**
     * Inserts all items through one adapter call, between the same e(), C() and i() calls as
     * insert. An empty varargs array still goes through that sequence. It returns whatever
     * array m(list) produces.
     */
    @Override
    public long[] insertAll(CloudFileData... list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one long per element, in array order, each being the SQLite row id of that
            // insert. For example, inserting three files gives a long[3] whose entry i belongs to
            // list[i]. All inserts share one transaction, so a failure on any element also rolls
            // back the ones before it.
            long[] _result = __insertionAdapterOfCloudFileData.insertAndReturnIdsArray(list);
            __db.setTransactionSuccessful();
            // The result is returned from inside try. The finally block still runs endTransaction,
            // which commits, before the caller receives the array.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Nothing is deleted when this method returns. Completable.fromCallable runs the callable only
     * on subscription, once for each subscriber, on whatever thread subscribes.
     */
    @Override
    public Completable deleteWithParentId(final String nodeId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // acquire hands out the cached compiled statement. It must come back through
                // release in the finally below, or later calls do not get the cached statement
                // again.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByParent.acquire();
                // Binding happens before the transaction opens, so only the execute step is
                // covered by the transaction.
                if (nodeId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, nodeId);
                }
                // The e(), C() and i() order matches insert. C() is reached only when W() did
                // not throw.
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed. That count is
                    // dropped here, so a subscriber cannot tell whether any row matched.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // A Callable<Void> must return something, and null is the only Void value. The
                    // Completable ignores it and only signals completion.
                    return null;
                } finally {
                    __db.endTransaction();
                    // release runs even when the delete throws, so a failure never leaves the
                    // statement checked out.
                    __preparedStmtOfDeleteByParent.release(_stmt);
                }
            }
        });
    }

    /**
     * Going by the shown code, this deletes the row whose id equals nodeId and produces no rows.
     * It uses the same b(), bind, e(), W(), C(), i(), h() sequence as deleteWithParentId.
     */
    @Override
    public Completable deleteWithId(final String nodeId) {
        // Each subscription runs the DELETE again. Subscribing twice deletes twice, and the second
        // run finds no row unless one with that id was written in between.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                // Example: nodeId "f1" binds the text "f1", so only a row whose id equals "f1" is
                // deleted.
                if (nodeId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, nodeId);
                }
                __db.beginTransaction();
                try {
                    // If this throws, setTransactionSuccessful is skipped, endTransaction rolls
                    // back, and the Completable passes the exception to the subscriber's onError.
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

    /**
     * Clears the table when subscribed. Every Flowable query in this class watches CloudFileTable,
     * so its active subscribers are re-queried after the commit and then get an empty list.
     */
    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // There is no bind step, because the statement has no placeholders.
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

    /**
     * The statement is bound once here, before the Flowable exists. Every re-run of the callable
     * after a table change reuses these same bound values.
     */
    @Override
    public Flowable getFilesWithParentId(String uidl) {
        // With a null uidl, the bound NULL makes parentid = NULL unknown for every row. The result
        // is then an empty list, not the rows whose parentid is NULL.
        final String _sql = "SELECT * from CloudFileTable where parentid = (?)";
        // acquire takes a query object from Room's shared pool, sized for one argument. The
        // finalize override at the end of this method gives it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // _argIndex counts SQLite placeholders from 1.
        int _argIndex = 1;
        if (uidl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uidl);
        }
        // RxRoom.createFlowable emits the list when subscribed and runs the callable again
        // whenever a write invalidates CloudFileTable. The false argument means each read runs
        // without a surrounding transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"CloudFileTable"}, new Callable<List<CloudFileData>>() {
            @Override
            public List<CloudFileData> call() {
                // Each run opens a new cursor over the reused statement. The finally block below
                // closes it even if mapping a row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, not once per row. If a
                    // column is missing, getColumnIndexOrThrow throws and the Flowable ends with
                    // an error.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfTsAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "tsago");
                    final int _cursorIndexOfUnsavedTsAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "unsavedtsago");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPreviewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "previewlink");
                    final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
                    final int _cursorIndexOfCls = CursorUtil.getColumnIndexOrThrow(_cursor, "cls");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
                    final int _cursorIndexOfSysFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sysfolder");
                    final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
                    final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
                    final int _cursorIndexOfShareEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "share_email");
                    final int _cursorIndexOfShareKey = CursorUtil.getColumnIndexOrThrow(_cursor, "share_key");
                    final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    // getCount sizes the list in advance. A query that matches nothing gives an
                    // empty list, never null.
                    final List<CloudFileData> _result = new ArrayList<CloudFileData>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once. The query has no ORDER BY, so the order of the list is not
                    // fixed by it.
                    while (_cursor.moveToNext()) {
                        final CloudFileData _item;
                        final String _tmpId;
                        // Every column is checked with isNull first, so a NULL in the table
                        // becomes a Java null in the matching CloudFileData field.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            // getLong is called only after the isNull check, so a NULL folder_id
                            // comes back as null, not 0.
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final String _tmpTsAgo;
                        if (_cursor.isNull(_cursorIndexOfTsAgo)) {
                            _tmpTsAgo = null;
                        } else {
                            _tmpTsAgo = _cursor.getString(_cursorIndexOfTsAgo);
                        }
                        final String _tmpUnsavedTsAgo;
                        if (_cursor.isNull(_cursorIndexOfUnsavedTsAgo)) {
                            _tmpUnsavedTsAgo = null;
                        } else {
                            _tmpUnsavedTsAgo = _cursor.getString(_cursorIndexOfUnsavedTsAgo);
                        }
                        final String _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpPreviewLink;
                        if (_cursor.isNull(_cursorIndexOfPreviewLink)) {
                            _tmpPreviewLink = null;
                        } else {
                            _tmpPreviewLink = _cursor.getString(_cursorIndexOfPreviewLink);
                        }
                        final String _tmpUidl;
                        if (_cursor.isNull(_cursorIndexOfUidl)) {
                            _tmpUidl = null;
                        } else {
                            _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
                        }
                        final String _tmpCls;
                        if (_cursor.isNull(_cursorIndexOfCls)) {
                            _tmpCls = null;
                        } else {
                            _tmpCls = _cursor.getString(_cursorIndexOfCls);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final String _tmpSysFolder;
                        if (_cursor.isNull(_cursorIndexOfSysFolder)) {
                            _tmpSysFolder = null;
                        } else {
                            _tmpSysFolder = _cursor.getString(_cursorIndexOfSysFolder);
                        }
                        final String _tmpTs;
                        if (_cursor.isNull(_cursorIndexOfTs)) {
                            _tmpTs = null;
                        } else {
                            _tmpTs = _cursor.getString(_cursorIndexOfTs);
                        }
                        final String _tmpShare;
                        if (_cursor.isNull(_cursorIndexOfShare)) {
                            _tmpShare = null;
                        } else {
                            _tmpShare = _cursor.getString(_cursorIndexOfShare);
                        }
                        final String _tmpShareEmail;
                        if (_cursor.isNull(_cursorIndexOfShareEmail)) {
                            _tmpShareEmail = null;
                        } else {
                            _tmpShareEmail = _cursor.getString(_cursorIndexOfShareEmail);
                        }
                        final String _tmpShareKey;
                        if (_cursor.isNull(_cursorIndexOfShareKey)) {
                            _tmpShareKey = null;
                        } else {
                            _tmpShareKey = _cursor.getString(_cursorIndexOfShareKey);
                        }
                        final String _tmpExpiry;
                        if (_cursor.isNull(_cursorIndexOfExpiry)) {
                            _tmpExpiry = null;
                        } else {
                            _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        // The 20 arguments follow the table's column order and must match the
                        // CloudFileData constructor's parameter order. Swapping two String fields would
                        // still compile but would put each value in the wrong field.
                        _item = new CloudFileData(_tmpId,_tmpFolderId,_tmpUserId,_tmpTsAgo,_tmpUnsavedTsAgo,_tmpSize,_tmpName,_tmpLink,_tmpPreviewLink,_tmpUidl,_tmpCls,_tmpType,_tmpParentId,_tmpSysFolder,_tmpTs,_tmpShare,_tmpShareEmail,_tmpShareKey,_tmpExpiry,_tmpOwner);
                        _result.add(_item);
                    }
                    // Each run builds a new list, so a list already emitted is not changed by
                    // later re-queries.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The garbage collector calls finalize once this callable is unreachable. Only then
            // does the pooled statement go back, so it stays bound for every re-query in between.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The first parameter, uidl, is bound to the type column, and the second to parentid.
     */
    @Override
    public Flowable getFilesWithFilter(String uidl, String parentId) {
        // Both conditions must hold. A null in either argument matches no row, so passing null for
        // the type gives an empty list, not every type. getFilesWithAllFilter covers the case
        // without a type.
        final String _sql = "SELECT * from CloudFileTable where type = (?) and parentid = (?)";
        // 2 is the number of placeholders in this SQL, and the binds at indexes 1 and 2 below must
        // match it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (uidl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uidl);
        }
        // _argIndex is set directly, not incremented. Index 2 is the parentid placeholder.
        _argIndex = 2;
        if (parentId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentId);
        }
        // The watch covers the whole table. A write to a row of another type or parent still makes
        // this callable run again.
        return RxRoom.createFlowable(__db, false, new String[]{"CloudFileTable"}, new Callable<List<CloudFileData>>() {
            @Override
            public List<CloudFileData> call() {
                // From here on, the cursor handling and row mapping are the same as in
                // getFilesWithParentId.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfTsAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "tsago");
                    final int _cursorIndexOfUnsavedTsAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "unsavedtsago");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPreviewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "previewlink");
                    final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
                    final int _cursorIndexOfCls = CursorUtil.getColumnIndexOrThrow(_cursor, "cls");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
                    final int _cursorIndexOfSysFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sysfolder");
                    final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
                    final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
                    final int _cursorIndexOfShareEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "share_email");
                    final int _cursorIndexOfShareKey = CursorUtil.getColumnIndexOrThrow(_cursor, "share_key");
                    final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final List<CloudFileData> _result = new ArrayList<CloudFileData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CloudFileData _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            // As in the insert binder, folder_id is the integer column, so this is
                            // read with getLong and boxed into a Long.
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final String _tmpTsAgo;
                        if (_cursor.isNull(_cursorIndexOfTsAgo)) {
                            _tmpTsAgo = null;
                        } else {
                            _tmpTsAgo = _cursor.getString(_cursorIndexOfTsAgo);
                        }
                        final String _tmpUnsavedTsAgo;
                        if (_cursor.isNull(_cursorIndexOfUnsavedTsAgo)) {
                            _tmpUnsavedTsAgo = null;
                        } else {
                            _tmpUnsavedTsAgo = _cursor.getString(_cursorIndexOfUnsavedTsAgo);
                        }
                        final String _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpPreviewLink;
                        if (_cursor.isNull(_cursorIndexOfPreviewLink)) {
                            _tmpPreviewLink = null;
                        } else {
                            _tmpPreviewLink = _cursor.getString(_cursorIndexOfPreviewLink);
                        }
                        final String _tmpUidl;
                        if (_cursor.isNull(_cursorIndexOfUidl)) {
                            _tmpUidl = null;
                        } else {
                            _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
                        }
                        final String _tmpCls;
                        if (_cursor.isNull(_cursorIndexOfCls)) {
                            _tmpCls = null;
                        } else {
                            _tmpCls = _cursor.getString(_cursorIndexOfCls);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final String _tmpSysFolder;
                        if (_cursor.isNull(_cursorIndexOfSysFolder)) {
                            _tmpSysFolder = null;
                        } else {
                            _tmpSysFolder = _cursor.getString(_cursorIndexOfSysFolder);
                        }
                        final String _tmpTs;
                        if (_cursor.isNull(_cursorIndexOfTs)) {
                            _tmpTs = null;
                        } else {
                            _tmpTs = _cursor.getString(_cursorIndexOfTs);
                        }
                        final String _tmpShare;
                        if (_cursor.isNull(_cursorIndexOfShare)) {
                            _tmpShare = null;
                        } else {
                            _tmpShare = _cursor.getString(_cursorIndexOfShare);
                        }
                        final String _tmpShareEmail;
                        if (_cursor.isNull(_cursorIndexOfShareEmail)) {
                            _tmpShareEmail = null;
                        } else {
                            _tmpShareEmail = _cursor.getString(_cursorIndexOfShareEmail);
                        }
                        final String _tmpShareKey;
                        if (_cursor.isNull(_cursorIndexOfShareKey)) {
                            _tmpShareKey = null;
                        } else {
                            _tmpShareKey = _cursor.getString(_cursorIndexOfShareKey);
                        }
                        final String _tmpExpiry;
                        if (_cursor.isNull(_cursorIndexOfExpiry)) {
                            _tmpExpiry = null;
                        } else {
                            _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        // Same 20-argument order as the mapping in getFilesWithParentId.
                        _item = new CloudFileData(_tmpId,_tmpFolderId,_tmpUserId,_tmpTsAgo,_tmpUnsavedTsAgo,_tmpSize,_tmpName,_tmpLink,_tmpPreviewLink,_tmpUidl,_tmpCls,_tmpType,_tmpParentId,_tmpSysFolder,_tmpTs,_tmpShare,_tmpShareEmail,_tmpShareKey,_tmpExpiry,_tmpOwner);
                        _result.add(_item);
                    }
                    // Example: with type "pdf" and parentId "p1", a row with type "pdf" and
                    // parentid "p1" is included, while a row with type "pdf" and parentid "p2" is
                    // not.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Works the same way as in getFilesWithParentId. Each call of this method acquires,
            // and later releases, its own statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the rows whose parentid equals cuidl, excluding those whose folder_id is 1 or 2 (the
     * shared files).
     */
    @Override
    public Flowable getFilesWithParentIdWithoutShareFolder(String cuidl) {
        // A row whose folder_id is NULL is also left out, because NULL != 1 is unknown in SQL, not
        // true. Example: with cuidl "p1", rows under p1 with folder_id 3 are kept, while those
        // with folder_id 1, 2 or NULL are dropped.
        final String _sql = "SELECT * from CloudFileTable where parentid = (?) and folder_id != (1) and folder_id != (2)";
        // There is only one placeholder. The two folder_id values are written into the SQL, not
        // bound as arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cuidl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cuidl);
        }
        return RxRoom.createFlowable(__db, false, new String[]{"CloudFileTable"}, new Callable<List<CloudFileData>>() {
            @Override
            public List<CloudFileData> call() {
                // The cursor handling and row mapping match getFilesWithParentId.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfTsAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "tsago");
                    final int _cursorIndexOfUnsavedTsAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "unsavedtsago");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPreviewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "previewlink");
                    final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
                    final int _cursorIndexOfCls = CursorUtil.getColumnIndexOrThrow(_cursor, "cls");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
                    final int _cursorIndexOfSysFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sysfolder");
                    final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
                    final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
                    final int _cursorIndexOfShareEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "share_email");
                    final int _cursorIndexOfShareKey = CursorUtil.getColumnIndexOrThrow(_cursor, "share_key");
                    final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    // The count and the list hold only the rows that passed the folder_id filter.
                    // Excluded rows are never read.
                    final List<CloudFileData> _result = new ArrayList<CloudFileData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CloudFileData _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final String _tmpTsAgo;
                        if (_cursor.isNull(_cursorIndexOfTsAgo)) {
                            _tmpTsAgo = null;
                        } else {
                            _tmpTsAgo = _cursor.getString(_cursorIndexOfTsAgo);
                        }
                        final String _tmpUnsavedTsAgo;
                        if (_cursor.isNull(_cursorIndexOfUnsavedTsAgo)) {
                            _tmpUnsavedTsAgo = null;
                        } else {
                            _tmpUnsavedTsAgo = _cursor.getString(_cursorIndexOfUnsavedTsAgo);
                        }
                        final String _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpPreviewLink;
                        if (_cursor.isNull(_cursorIndexOfPreviewLink)) {
                            _tmpPreviewLink = null;
                        } else {
                            _tmpPreviewLink = _cursor.getString(_cursorIndexOfPreviewLink);
                        }
                        final String _tmpUidl;
                        if (_cursor.isNull(_cursorIndexOfUidl)) {
                            _tmpUidl = null;
                        } else {
                            _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
                        }
                        final String _tmpCls;
                        if (_cursor.isNull(_cursorIndexOfCls)) {
                            _tmpCls = null;
                        } else {
                            _tmpCls = _cursor.getString(_cursorIndexOfCls);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final String _tmpSysFolder;
                        if (_cursor.isNull(_cursorIndexOfSysFolder)) {
                            _tmpSysFolder = null;
                        } else {
                            _tmpSysFolder = _cursor.getString(_cursorIndexOfSysFolder);
                        }
                        final String _tmpTs;
                        if (_cursor.isNull(_cursorIndexOfTs)) {
                            _tmpTs = null;
                        } else {
                            _tmpTs = _cursor.getString(_cursorIndexOfTs);
                        }
                        final String _tmpShare;
                        if (_cursor.isNull(_cursorIndexOfShare)) {
                            _tmpShare = null;
                        } else {
                            _tmpShare = _cursor.getString(_cursorIndexOfShare);
                        }
                        final String _tmpShareEmail;
                        if (_cursor.isNull(_cursorIndexOfShareEmail)) {
                            _tmpShareEmail = null;
                        } else {
                            _tmpShareEmail = _cursor.getString(_cursorIndexOfShareEmail);
                        }
                        final String _tmpShareKey;
                        if (_cursor.isNull(_cursorIndexOfShareKey)) {
                            _tmpShareKey = null;
                        } else {
                            _tmpShareKey = _cursor.getString(_cursorIndexOfShareKey);
                        }
                        final String _tmpExpiry;
                        if (_cursor.isNull(_cursorIndexOfExpiry)) {
                            _tmpExpiry = null;
                        } else {
                            _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        // The WHERE clause ensures that every item built here has a non-null
                        // folder_id that is neither 1 nor 2.
                        _item = new CloudFileData(_tmpId,_tmpFolderId,_tmpUserId,_tmpTsAgo,_tmpUnsavedTsAgo,_tmpSize,_tmpName,_tmpLink,_tmpPreviewLink,_tmpUidl,_tmpCls,_tmpType,_tmpParentId,_tmpSysFolder,_tmpTs,_tmpShare,_tmpShareEmail,_tmpShareKey,_tmpExpiry,_tmpOwner);
                        _result.add(_item);
                    }
                    // The list follows the cursor's order, which the query does not fix.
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

    /**
     * Returns the rows whose folder_id equals folderId. The query and the mapping match
     * getSharedWithMeFiles.
     */
    @Override
    public Flowable getSharedByMeFiles(long folderId) {
        // folderId is a primitive long, so there is no null branch. bindLong is always used, and a
        // row whose folder_id is NULL never matches.
        final String _sql = "SELECT * from CloudFileTable where folder_id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Example: folderId 2 binds the integer 2, and only rows whose folder_id is 2 are listed.
        _statement.bindLong(_argIndex, folderId);
        // Like the other queries, this one watches the whole table, so adding a file to a
        // different folder still makes it run again.
        return RxRoom.createFlowable(__db, false, new String[]{"CloudFileTable"}, new Callable<List<CloudFileData>>() {
            @Override
            public List<CloudFileData> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfTsAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "tsago");
                    final int _cursorIndexOfUnsavedTsAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "unsavedtsago");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPreviewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "previewlink");
                    final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
                    final int _cursorIndexOfCls = CursorUtil.getColumnIndexOrThrow(_cursor, "cls");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
                    final int _cursorIndexOfSysFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sysfolder");
                    final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
                    final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
                    final int _cursorIndexOfShareEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "share_email");
                    final int _cursorIndexOfShareKey = CursorUtil.getColumnIndexOrThrow(_cursor, "share_key");
                    final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final List<CloudFileData> _result = new ArrayList<CloudFileData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CloudFileData _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final String _tmpTsAgo;
                        if (_cursor.isNull(_cursorIndexOfTsAgo)) {
                            _tmpTsAgo = null;
                        } else {
                            _tmpTsAgo = _cursor.getString(_cursorIndexOfTsAgo);
                        }
                        final String _tmpUnsavedTsAgo;
                        if (_cursor.isNull(_cursorIndexOfUnsavedTsAgo)) {
                            _tmpUnsavedTsAgo = null;
                        } else {
                            _tmpUnsavedTsAgo = _cursor.getString(_cursorIndexOfUnsavedTsAgo);
                        }
                        final String _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpPreviewLink;
                        if (_cursor.isNull(_cursorIndexOfPreviewLink)) {
                            _tmpPreviewLink = null;
                        } else {
                            _tmpPreviewLink = _cursor.getString(_cursorIndexOfPreviewLink);
                        }
                        final String _tmpUidl;
                        if (_cursor.isNull(_cursorIndexOfUidl)) {
                            _tmpUidl = null;
                        } else {
                            _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
                        }
                        final String _tmpCls;
                        if (_cursor.isNull(_cursorIndexOfCls)) {
                            _tmpCls = null;
                        } else {
                            _tmpCls = _cursor.getString(_cursorIndexOfCls);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final String _tmpSysFolder;
                        if (_cursor.isNull(_cursorIndexOfSysFolder)) {
                            _tmpSysFolder = null;
                        } else {
                            _tmpSysFolder = _cursor.getString(_cursorIndexOfSysFolder);
                        }
                        final String _tmpTs;
                        if (_cursor.isNull(_cursorIndexOfTs)) {
                            _tmpTs = null;
                        } else {
                            _tmpTs = _cursor.getString(_cursorIndexOfTs);
                        }
                        final String _tmpShare;
                        if (_cursor.isNull(_cursorIndexOfShare)) {
                            _tmpShare = null;
                        } else {
                            _tmpShare = _cursor.getString(_cursorIndexOfShare);
                        }
                        final String _tmpShareEmail;
                        if (_cursor.isNull(_cursorIndexOfShareEmail)) {
                            _tmpShareEmail = null;
                        } else {
                            _tmpShareEmail = _cursor.getString(_cursorIndexOfShareEmail);
                        }
                        final String _tmpShareKey;
                        if (_cursor.isNull(_cursorIndexOfShareKey)) {
                            _tmpShareKey = null;
                        } else {
                            _tmpShareKey = _cursor.getString(_cursorIndexOfShareKey);
                        }
                        final String _tmpExpiry;
                        if (_cursor.isNull(_cursorIndexOfExpiry)) {
                            _tmpExpiry = null;
                        } else {
                            _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        // Because of the WHERE clause, every item in this list has a folder_id
                        // equal to the folderId that was passed in.
                        _item = new CloudFileData(_tmpId,_tmpFolderId,_tmpUserId,_tmpTsAgo,_tmpUnsavedTsAgo,_tmpSize,_tmpName,_tmpLink,_tmpPreviewLink,_tmpUidl,_tmpCls,_tmpType,_tmpParentId,_tmpSysFolder,_tmpTs,_tmpShare,_tmpShareEmail,_tmpShareKey,_tmpExpiry,_tmpOwner);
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

    /**
     * Lists every row whose folder_id equals folderID, mapped the same way as getFilesWithParentId.
     */
    @Override
    public Flowable getSharedWithMeFiles(long folderID) {
        // This is the same SQL as getSharedByMeFiles, so for the same number both methods list the
        // same rows. They differ only in which value is passed.
        final String _sql = "SELECT * from CloudFileTable where folder_id = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // folderID is bound once. Watching another folder needs a new call and a new Flowable.
        _statement.bindLong(_argIndex, folderID);
        return RxRoom.createFlowable(__db, false, new String[]{"CloudFileTable"}, new Callable<List<CloudFileData>>() {
            @Override
            public List<CloudFileData> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfTsAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "tsago");
                    final int _cursorIndexOfUnsavedTsAgo = CursorUtil.getColumnIndexOrThrow(_cursor, "unsavedtsago");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
                    final int _cursorIndexOfPreviewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "previewlink");
                    final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
                    final int _cursorIndexOfCls = CursorUtil.getColumnIndexOrThrow(_cursor, "cls");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentid");
                    final int _cursorIndexOfSysFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "sysfolder");
                    final int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
                    final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
                    final int _cursorIndexOfShareEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "share_email");
                    final int _cursorIndexOfShareKey = CursorUtil.getColumnIndexOrThrow(_cursor, "share_key");
                    final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry");
                    final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    final List<CloudFileData> _result = new ArrayList<CloudFileData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CloudFileData _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final String _tmpTsAgo;
                        if (_cursor.isNull(_cursorIndexOfTsAgo)) {
                            _tmpTsAgo = null;
                        } else {
                            _tmpTsAgo = _cursor.getString(_cursorIndexOfTsAgo);
                        }
                        final String _tmpUnsavedTsAgo;
                        if (_cursor.isNull(_cursorIndexOfUnsavedTsAgo)) {
                            _tmpUnsavedTsAgo = null;
                        } else {
                            _tmpUnsavedTsAgo = _cursor.getString(_cursorIndexOfUnsavedTsAgo);
                        }
                        final String _tmpSize;
                        if (_cursor.isNull(_cursorIndexOfSize)) {
                            _tmpSize = null;
                        } else {
                            _tmpSize = _cursor.getString(_cursorIndexOfSize);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpLink;
                        if (_cursor.isNull(_cursorIndexOfLink)) {
                            _tmpLink = null;
                        } else {
                            _tmpLink = _cursor.getString(_cursorIndexOfLink);
                        }
                        final String _tmpPreviewLink;
                        if (_cursor.isNull(_cursorIndexOfPreviewLink)) {
                            _tmpPreviewLink = null;
                        } else {
                            _tmpPreviewLink = _cursor.getString(_cursorIndexOfPreviewLink);
                        }
                        final String _tmpUidl;
                        if (_cursor.isNull(_cursorIndexOfUidl)) {
                            _tmpUidl = null;
                        } else {
                            _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
                        }
                        final String _tmpCls;
                        if (_cursor.isNull(_cursorIndexOfCls)) {
                            _tmpCls = null;
                        } else {
                            _tmpCls = _cursor.getString(_cursorIndexOfCls);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpParentId;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParentId = null;
                        } else {
                            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
                        }
                        final String _tmpSysFolder;
                        if (_cursor.isNull(_cursorIndexOfSysFolder)) {
                            _tmpSysFolder = null;
                        } else {
                            _tmpSysFolder = _cursor.getString(_cursorIndexOfSysFolder);
                        }
                        final String _tmpTs;
                        if (_cursor.isNull(_cursorIndexOfTs)) {
                            _tmpTs = null;
                        } else {
                            _tmpTs = _cursor.getString(_cursorIndexOfTs);
                        }
                        final String _tmpShare;
                        if (_cursor.isNull(_cursorIndexOfShare)) {
                            _tmpShare = null;
                        } else {
                            _tmpShare = _cursor.getString(_cursorIndexOfShare);
                        }
                        final String _tmpShareEmail;
                        if (_cursor.isNull(_cursorIndexOfShareEmail)) {
                            _tmpShareEmail = null;
                        } else {
                            _tmpShareEmail = _cursor.getString(_cursorIndexOfShareEmail);
                        }
                        final String _tmpShareKey;
                        if (_cursor.isNull(_cursorIndexOfShareKey)) {
                            _tmpShareKey = null;
                        } else {
                            _tmpShareKey = _cursor.getString(_cursorIndexOfShareKey);
                        }
                        final String _tmpExpiry;
                        if (_cursor.isNull(_cursorIndexOfExpiry)) {
                            _tmpExpiry = null;
                        } else {
                            _tmpExpiry = _cursor.getString(_cursorIndexOfExpiry);
                        }
                        final String _tmpOwner;
                        if (_cursor.isNull(_cursorIndexOfOwner)) {
                            _tmpOwner = null;
                        } else {
                            _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
                        }
                        _item = new CloudFileData(_tmpId,_tmpFolderId,_tmpUserId,_tmpTsAgo,_tmpUnsavedTsAgo,_tmpSize,_tmpName,_tmpLink,_tmpPreviewLink,_tmpUidl,_tmpCls,_tmpType,_tmpParentId,_tmpSysFolder,_tmpTs,_tmpShare,_tmpShareEmail,_tmpShareKey,_tmpExpiry,_tmpOwner);
                        _result.add(_item);
                    }
                    // Even a folder with no rows gives a non-null empty list, so subscribers still
                    // receive an emission.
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

    /**
     * Unlike the queries above, this one builds a statement with no parameters inline and hands it
     * to __rows, which becomes responsible for releasing it.
     */
    @Override
    public Flowable getAll() {
        // With zero arguments, acquire takes a pooled statement sized for none, and nothing is
        // bound before __rows wraps it.
        return __rows(RoomSQLiteQuery.acquire("SELECT * from CloudFileTable", 0));
    }

    /**
     * Lists every row except those whose parentid equals the bound value. Rows with a NULL
     * parentid are left out too, since NULL != the value is not true in SQL.
     */
    @Override
    public Flowable getAllFilesWithoutSharedFolder() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from CloudFileTable where parentid != (?)", 1);
        // The value is bound with bindString at the single placeholder rather than written into
        // the SQL.
        _statement.bindString(1, "-5");
        return __rows(_statement);
    }

    /**
     * The "all types" filter: every row of the folder, as getFilesWithParentId gives them.
     */
    @Override
    public Flowable getFilesWithAllFilter(String parentId) {
        // Each call builds a new Flowable with its own pooled statement, so two calls with the
        // same parentId do not share one.
        return getFilesWithParentId(parentId);
    }

    // Watches CloudFileTable and maps each row of the bound query as getFilesWithParentId does.
    private Flowable __rows(final RoomSQLiteQuery _statement) {
        // The contract matches the other queries: the callable runs again on any change to
        // CloudFileTable, and the statement passed in is released only in finalize. A caller must
        // not release or rebind it after handing it over.
        return RxRoom.createFlowable(__db, false, new String[]{"CloudFileTable"}, new Callable<List<CloudFileData>>() {
            @Override
            public List<CloudFileData> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // No indexes are looked up in advance. str and lng receive each column name on
                    // every row, so those names must match the table's columns exactly.
                    final List<CloudFileData> _result = new ArrayList<CloudFileData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The arguments follow the same 20-field constructor order as the indexed
                        // mappings. folder_id and userid go through lng, and every other column
                        // goes through str.
                        _result.add(new CloudFileData(str(_cursor, "id"), lng(_cursor, "folder_id"), lng(_cursor, "userid"),
                                str(_cursor, "tsago"), str(_cursor, "unsavedtsago"), str(_cursor, "size"),
                                str(_cursor, "name"), str(_cursor, "link"), str(_cursor, "previewlink"),
                                str(_cursor, "uidl"), str(_cursor, "cls"), str(_cursor, "type"),
                                str(_cursor, "parentid"), str(_cursor, "sysfolder"), str(_cursor, "ts"),
                                str(_cursor, "share"), str(_cursor, "share_email"), str(_cursor, "share_key"),
                                str(_cursor, "expiry"), str(_cursor, "owner")));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading a row throws, so it is not left open
                    // between re-runs.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement came from the caller of __rows. Releasing it here makes this
                // callable its last owner.
                _statement.release();
            }
        });
    }

    /**
     * Returns the shared immutable empty list from Collections, so adding to it throws
     * UnsupportedOperationException. The return type is raw, so assigning it to a typed List
     * compiles with an unchecked warning.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
