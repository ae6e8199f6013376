/*
 * Maps AttachmentsItemData objects to rows of the twenty-column AttachmentsTable and back. The
 * constructor builds one insert adapter and two shared delete statements, which later calls
 * acquire, run and release. Inserts run at once on the caller's thread inside a transaction.
 * Deletes are wrapped in Completables and run only on subscription. Each read binds a
 * RoomSQLiteQuery up front and wraps a Callable that opens a cursor, turns each row into an
 * AttachmentsItemData and closes the cursor. The Flowables re-run that callable whenever the table
 * changes, and the Maybes run it once per subscription. Column order in the insert must stay in
 * step with the bind indices and the constructor argument order used by every reader.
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

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import com.jallenor.entmail.and.data.database.dao.AttachmentDao;
import com.jallenor.entmail.and.data.database.table.AttachmentsItemData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import static com.jallenor.entmail.and.data.database.dao.RoomQueriesKt.str;

/**
 * The rawtypes and unchecked suppressions cover the raw Flowable, Maybe and List return types of
 * the overrides below, whose callables are typed.
 */
@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class AttachmentsDaoImpl implements AttachmentDao {
  // Every statement, query and transaction below runs against this one handle, so all writes begin
  // and end their transactions on it.
  private final RoomDatabase database;

  // Built once and reused for every insert. For a batch, the same compiled statement is bound and
  // executed once per element.
  private final EntityInsertionAdapter<AttachmentsItemData> insertAdapter;

  // Shared statements are compiled lazily and handed out by acquire(). Each user must call
  // release() with what it acquired, and both delete methods do so in their finally blocks.
  private final SharedSQLiteStatement deleteAllStatement;

  // Its single placeholder is bound on each call, so the one compiled statement serves any
  // filename.
  private final SharedSQLiteStatement deleteByFilenameStatement;

  // Nothing is executed here; the adapter and statements only define SQL that the methods below
  // run later.
  public AttachmentsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<AttachmentsItemData>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes an insert overwrite any existing row that conflicts on the
        // table's primary or unique key, so re-inserting an attachment replaces it instead of
        // failing. The column list fixes the placeholder numbers used in bind: id is 1, and
        // filename is 20.
        return "INSERT OR REPLACE INTO `AttachmentsTable` (`id`,`uidl`,`userid`,`size`,`inlineimg`,"
            + "`subtype`,`displayname`,`name`,`downloadurl`,`previewlink`,`type`,`dispositiontype`"
            + ",`msg`,`action`,`sessionid`,`login`,`message`,`status`,`composekey`,`filename`) VALUES "
            + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttachmentsItemData value) {
        // Each getter is bound to the placeholder of its column in createQuery, and a null field
        // is written as SQL NULL. Reordering either list without the other would store values in
        // the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUidl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUidl());
        }
        // userid is the only numeric column here: a non-null Long is unboxed and bound as an
        // integer, so 42L is stored as 42.
        if (value.getUserid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserid());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSize());
        }
        if (value.getInlineimg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInlineimg());
        }
        if (value.getSubtype() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubtype());
        }
        if (value.getDisplayname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayname());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getDownloadurl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDownloadurl());
        }
        if (value.getPreviewlink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPreviewlink());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getDispositiontype() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDispositiontype());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMsg());
        }
        if (value.getAction() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAction());
        }
        if (value.getSessionid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSessionid());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLogin());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMessage());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStatus());
        }
        // getCkey supplies the composekey column at placeholder 19, and every reader passes that
        // column back into the same constructor position.
        if (value.getCkey() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCkey());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFilename());
        }
      }
    };
    // Removes every attachment row unconditionally; the query has no placeholder, so nothing needs
    // binding before execution.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from AttachmentsTable";
        return _query;
      }
    };
    // Placeholder 1 is bound by deletebyFileName before each run.
    this.deleteByFilenameStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from AttachmentsTable where filename =(?)";
        return _query;
      }
    };
  }

  // This DAO needs no type converters.
  @Override
  public Flowable getAttachmentByFilename(final String filename) {
    // The query is acquired and bound once, here. The stream re-runs this same bound query on
    // every change to the table, so the filename stays fixed for the stream's whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from AttachmentsTable where filename =(?) ", 1);
    _statement.bindString(1, filename);
    // The false argument marks the query as run outside a transaction. The table array names the
    // only table whose changes trigger a new emission.
    return RxRoom.createFlowable(database, false, new String[]{"AttachmentsTable"}, rows(_statement));
  }

  @Override
  public Maybe getLastItem() {
    // ORDER BY rowid DESC LIMIT 1 selects the row with the largest rowid, so the list holds zero
    // or one item. Because the callable never returns null, an empty table gives an empty list
    // rather than an empty Maybe.
    return Maybe.fromCallable(rows(RoomSQLiteQuery.acquire("SELECT * from AttachmentsTable ORDER BY rowid DESC LIMIT 1", 0)));
  }

  // Runs the bound query on each call() and maps every row as getAttachmentByComposeKey does.
  private Callable<List<AttachmentsItemData>> rows(final RoomSQLiteQuery _statement) {
    return new Callable<List<AttachmentsItemData>>() {
      @Override
      public List<AttachmentsItemData> call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
        // signal; each call() opens a new cursor.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The list is sized from the row count, so no rows gives an empty list and the loop body
          // never runs.
          final List<AttachmentsItemData> _result = new ArrayList<AttachmentsItemData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Here the userid index is resolved inside the loop, once per row, and
            // getColumnIndexOrThrow throws if that column is missing from the result.
            final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
            // Arguments follow the insert's column order. userid goes through an isNull check
            // because getLong would turn NULL into 0: a stored 7 becomes Long 7, and NULL stays
            // null.
            _result.add(new AttachmentsItemData(str(_cursor, "id"), str(_cursor, "uidl"),
                _cursor.isNull(_userId) ? null : _cursor.getLong(_userId), str(_cursor, "size"), str(_cursor, "inlineimg"),
                str(_cursor, "subtype"), str(_cursor, "displayname"), str(_cursor, "name"), str(_cursor, "downloadurl"),
                str(_cursor, "previewlink"), str(_cursor, "type"), str(_cursor, "dispositiontype"), str(_cursor, "msg"),
                str(_cursor, "action"), str(_cursor, "sessionid"), str(_cursor, "login"), str(_cursor, "message"),
                str(_cursor, "status"), str(_cursor, "composekey"), str(_cursor, "filename")));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is finalized, which keeps it usable for
        // every re-run of a stream that holds the callable.
        _statement.release();
      }
    };
  }

  public static List getRequiredConverters() {
    // Collections.emptyList is immutable, so callers must not add to the returned list.
    return Collections.emptyList();
  }

  @Override
  public Completable deleteAll() {
    // fromCallable defers the delete until subscription, and each new subscription runs it again.
    // Returning null from call() just completes the Completable.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction starts and released only after it ends,
        // so it is not handed back for reuse while this delete still holds it.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // If executeUpdateDelete throws, this line is skipped, endTransaction rolls the delete
          // back and the Completable errors, leaving every row in place.
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public void insert(final AttachmentsItemData attachmentsItemData) {
    // A single insert is a one-element call to insertAll, so it shares that method's transaction
    // and replace-on-conflict behaviour.
    insertAll(attachmentsItemData);
  }

  @Override
  public Flowable getAttachmentByComposeKey(final String composekey) {
    final String _sql = "SELECT * from AttachmentsTable where composekey =(?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL. Since composekey = NULL is never true in SQL, a null key
    // yields a stream of empty lists.
    if (composekey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, composekey);
    }
    // The stream emits a fresh list each time AttachmentsTable is invalidated, including after
    // inserts and deletes made through this class.
    return RxRoom.createFlowable(database, false, new String[]{"AttachmentsTable"}, new Callable<List<AttachmentsItemData>>() {
      @Override
      protected void finalize() {
        // The query is released on finalization rather than after the first run because the
        // Flowable calls this callable again on each table change.
        _statement.release();
      }

      @Override
      public List<AttachmentsItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // All twenty column indices are resolved once per run, before iterating, and reused for
          // every row. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfInlineImg = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineimg");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayname");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadurl");
          final int _cursorIndexOfPreviewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "previewlink");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDispositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositiontype");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          // Pre-sizing from the row count avoids regrowth, and an empty result leaves the list
          // empty.
          final List<AttachmentsItemData> _result = new ArrayList<AttachmentsItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttachmentsItemData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final Long _tmpUserId;
            // The isNull check keeps a NULL userid as null instead of the 0 that getLong would
            // return; every other column is read as a nullable string.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpInlineImg;
            if (_cursor.isNull(_cursorIndexOfInlineImg)) {
              _tmpInlineImg = null;
            } else {
              _tmpInlineImg = _cursor.getString(_cursorIndexOfInlineImg);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String _tmpPreviewLink;
            if (_cursor.isNull(_cursorIndexOfPreviewLink)) {
              _tmpPreviewLink = null;
            } else {
              _tmpPreviewLink = _cursor.getString(_cursorIndexOfPreviewLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDispositionType;
            if (_cursor.isNull(_cursorIndexOfDispositionType)) {
              _tmpDispositionType = null;
            } else {
              _tmpDispositionType = _cursor.getString(_cursorIndexOfDispositionType);
            }
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCkey;
            if (_cursor.isNull(_cursorIndexOfCkey)) {
              _tmpCkey = null;
            } else {
              _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            // Constructor arguments are in table-column order, with _tmpCkey carrying the
            // composekey column into its slot.
            _item = new AttachmentsItemData(_tmpId,_tmpUidl,_tmpUserId,_tmpSize,_tmpInlineImg,_tmpSubtype,_tmpDisplayName,_tmpName,_tmpDownloadUrl,_tmpPreviewLink,_tmpType,_tmpDispositionType,_tmpMsg,_tmpAction,_tmpSessionId,_tmpLogin,_tmpMessage,_tmpStatus,_tmpCkey,_tmpFilename);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even if a column read throws, while the bound
          // query stays acquired for the next run.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void insertAll(final AttachmentsItemData... attachmentsItemData) {
    // Room checks that no suspending transaction is in progress before this blocking write opens
    // its own.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole batch is written in one transaction. If any element fails,
      // setTransactionSuccessful is skipped and every element is rolled back. Two items with the
      // same key leave only the later one because of INSERT OR REPLACE, and an empty array commits
      // an empty transaction.
      insertAdapter.insert(attachmentsItemData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Completable deletebyFileName(final String filename) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Unlike the readers, the filename is bound inside call(), so each subscription binds the
        // value captured when the Completable was built.
        final SupportSQLiteStatement _stmt = deleteByFilenameStatement.acquire();
        int _argIndex = 1;
        // A null filename binds SQL NULL, and filename = NULL matches no row, so the Completable
        // completes having removed nothing.
        if (filename == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filename);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // The count of removed rows from executeUpdateDelete is dropped; callers only see
          // completion or an error.
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          // The statement is released after endTransaction, in finally, so it is returned even
          // when the delete fails.
          deleteByFilenameStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable getAttachmentByUidl(final String uidl) {
    // Same shape as getAttachmentByComposeKey but filtered on uidl; a null uidl matches no row.
    final String _sql = "SELECT * from AttachmentsTable where uidl =(?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    // Each invalidation of AttachmentsTable re-runs this same query with the uidl bound above and
    // emits a new list.
    return RxRoom.createFlowable(database, false, new String[]{"AttachmentsTable"}, new Callable<List<AttachmentsItemData>>() {
      // Released only on finalization, as in getAttachmentByComposeKey, so the binding lives as long as
      // this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AttachmentsItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are resolved once per run, before the loop, and reused for every row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfInlineImg = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineimg");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayname");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadurl");
          final int _cursorIndexOfPreviewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "previewlink");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDispositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositiontype");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final List<AttachmentsItemData> _result = new ArrayList<AttachmentsItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttachmentsItemData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              // userid is read with getLong only after isNull fails, so a NULL stays null rather
              // than becoming 0.
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpInlineImg;
            if (_cursor.isNull(_cursorIndexOfInlineImg)) {
              _tmpInlineImg = null;
            } else {
              _tmpInlineImg = _cursor.getString(_cursorIndexOfInlineImg);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String _tmpPreviewLink;
            if (_cursor.isNull(_cursorIndexOfPreviewLink)) {
              _tmpPreviewLink = null;
            } else {
              _tmpPreviewLink = _cursor.getString(_cursorIndexOfPreviewLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDispositionType;
            if (_cursor.isNull(_cursorIndexOfDispositionType)) {
              _tmpDispositionType = null;
            } else {
              _tmpDispositionType = _cursor.getString(_cursorIndexOfDispositionType);
            }
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCkey;
            if (_cursor.isNull(_cursorIndexOfCkey)) {
              _tmpCkey = null;
            } else {
              _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            // The same twenty-argument constructor as in the other readers, in table-column order.
            _item = new AttachmentsItemData(_tmpId,_tmpUidl,_tmpUserId,_tmpSize,_tmpInlineImg,_tmpSubtype,_tmpDisplayName,_tmpName,_tmpDownloadUrl,_tmpPreviewLink,_tmpType,_tmpDispositionType,_tmpMsg,_tmpAction,_tmpSessionId,_tmpLogin,_tmpMessage,_tmpStatus,_tmpCkey,_tmpFilename);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the query stays acquired until
          // finalization.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Maybe getAttachmentByComposeKeyForwardMail(final String composekey) {
    // Same SQL and row mapping as getAttachmentByComposeKey, wrapped in a Maybe instead of a Flowable.
    final String _sql = "SELECT * from AttachmentsTable where composekey =(?) ";
    // The key is bound once here, before the Maybe exists, so every subscription queries with this
    // same key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (composekey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, composekey);
    }
    // Maybe.fromCallable completes empty only when the callable returns null. This callable always
    // returns a list, so the Maybe always succeeds, with an empty list when no row has this key.
    return Maybe.fromCallable(new Callable<List<AttachmentsItemData>>() {
      @Override
      protected void finalize() {
        // Holding the query until finalization lets repeated subscriptions to the same Maybe
        // re-run it.
        _statement.release();
      }

      @Override
      public List<AttachmentsItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indices are resolved once per subscription before any row is mapped; a missing column
          // makes the Maybe error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfInlineImg = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineimg");
          final int _cursorIndexOfSubtype = CursorUtil.getColumnIndexOrThrow(_cursor, "subtype");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayname");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadurl");
          final int _cursorIndexOfPreviewLink = CursorUtil.getColumnIndexOrThrow(_cursor, "previewlink");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDispositionType = CursorUtil.getColumnIndexOrThrow(_cursor, "dispositiontype");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final List<AttachmentsItemData> _result = new ArrayList<AttachmentsItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AttachmentsItemData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              // A NULL userid stays null rather than the 0 that getLong would give.
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpInlineImg;
            if (_cursor.isNull(_cursorIndexOfInlineImg)) {
              _tmpInlineImg = null;
            } else {
              _tmpInlineImg = _cursor.getString(_cursorIndexOfInlineImg);
            }
            final String _tmpSubtype;
            if (_cursor.isNull(_cursorIndexOfSubtype)) {
              _tmpSubtype = null;
            } else {
              _tmpSubtype = _cursor.getString(_cursorIndexOfSubtype);
            }
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDownloadUrl;
            if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
              _tmpDownloadUrl = null;
            } else {
              _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
            }
            final String _tmpPreviewLink;
            if (_cursor.isNull(_cursorIndexOfPreviewLink)) {
              _tmpPreviewLink = null;
            } else {
              _tmpPreviewLink = _cursor.getString(_cursorIndexOfPreviewLink);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDispositionType;
            if (_cursor.isNull(_cursorIndexOfDispositionType)) {
              _tmpDispositionType = null;
            } else {
              _tmpDispositionType = _cursor.getString(_cursorIndexOfDispositionType);
            }
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCkey;
            if (_cursor.isNull(_cursorIndexOfCkey)) {
              _tmpCkey = null;
            } else {
              _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            // Arguments follow the insert's column order, with _tmpCkey filling the composekey
            // slot.
            _item = new AttachmentsItemData(_tmpId,_tmpUidl,_tmpUserId,_tmpSize,_tmpInlineImg,_tmpSubtype,_tmpDisplayName,_tmpName,_tmpDownloadUrl,_tmpPreviewLink,_tmpType,_tmpDispositionType,_tmpMsg,_tmpAction,_tmpSessionId,_tmpLogin,_tmpMessage,_tmpStatus,_tmpCkey,_tmpFilename);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the bound query remains for a later subscription.
          _cursor.close();
        }
      }
    });
  }
}
