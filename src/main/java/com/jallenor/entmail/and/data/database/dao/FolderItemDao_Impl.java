/*
 * Stores and reads folder rows of the SQLite table FolderTable through Room, turning each row into
 * a FolderItemData built from nine columns. Writes go through one insertion adapter that binds a
 * FolderItemData to an INSERT OR REPLACE statement. The two bulk deletes reuse compiled statements
 * held in fields for the life of the DAO. Reads build a fresh query object on each call and either
 * wrap the cursor-to-object mapping in an RxJava Flowable, Maybe or Single, or run it at once on
 * the calling thread. The Rx deletes and the Maybe and Single reads do nothing until subscribed,
 * while the two Flowables re-query whenever FolderTable changes.
 */
package com.jallenor.entmail.and.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenor.entmail.and.data.database.table.FolderItemData;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no per-call state: each read acquires its own query object, and the writes share the three
 * helpers created in the constructor.
 */
public final class FolderItemDao_Impl implements FolderItemDao {
  /**
   * Database handle used by every method; it supplies the transactions, the compiled statements
   * and the change tracking that the Flowable reads listen to.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by insert and insertAll; it compiles the INSERT
   * statement and binds one FolderItemData per row written.
   */
  private final EntityInsertionAdapter<FolderItemData> __insertionAdapterOfFolderItemData;

  /**
   * Compiled delete reused across deleteAll calls; each use acquires it and must release it
   * afterwards so a later call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled delete reused across deleteExceptSystemFolders calls, with the same acquire and
   * release rule as the full delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteExceptSystemFolders;

  public FolderItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFolderItemData = new EntityInsertionAdapter<FolderItemData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on a unique or primary key
        // constraint removes that row and takes its place instead of failing, so writing a folder
        // again overwrites it. The nine placeholders are filled by bind in the column order listed
        // here.
        return "INSERT OR REPLACE INTO `FolderTable` (`folderId`,`userid`,`foldername`,`systemFolder`,`newmails`,`foldersize`,`type`,`nummails`,`settingtype`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FolderItemData value) {
        // Each nullable field is bound as SQL NULL when absent, because passing a null boxed Long
        // to bindLong would unbox it and throw a NullPointerException. Placeholder 1 matches
        // folderId, the first listed column.
        if (value.getFolderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFolderId());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        if (value.getFoldername() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFoldername());
        }
        // systemFolder is a primitive int, so it has no null branch and is always written as a
        // number; both the filtered delete and getNonSystemFolders test it against 0.
        stmt.bindLong(4, value.getSystemFolder());
        if (value.getNewmails() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNewmails());
        }
        if (value.getFoldersize() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFoldersize());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getNummails() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNummails());
        }
        if (value.getSettingtype() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSettingtype());
        }
      }
    };
    // No WHERE clause, so this clears every folder of every user, system folders included.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from FolderTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExceptSystemFolders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only rows whose systemFolder is 0. For three rows with systemFolder 1, 0 and 0,
        // the two zero rows are deleted and the row with 1 stays; any non-zero value is kept.
        final String _query = "DELETE from FolderTable where systemFolder = 0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FolderItemData folderItemData) {
    // Room check that this blocking call is not made from within a suspending transaction; insert
    // runs synchronously on the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFolderItemData.insert(folderItemData);
      // Reached only if the insert did not throw; without it endTransaction rolls the write back,
      // so a failed insert leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is closed on success and on failure alike; otherwise it
      // would remain open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Writes every given row in one transaction. If the third of five rows throws, the first two are
   * rolled back as well and none are stored. An empty argument list commits a transaction that
   * writes nothing.
   */
  @Override
  public void insertAll(final FolderItemData... folderItemData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFolderItemData.insert(folderItemData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    // Nothing is deleted when this method returns. The callable runs on each subscription, on
    // whatever thread the subscriber arranges, and a failure reaches the subscriber as an error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared compiled statement; the release in finally hands it back after the
        // transaction ends, whether or not the delete succeeded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The count of removed rows is dropped here, so completion tells the subscriber nothing
          // about how many folders went.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // A Void callable has to return null; the Completable ignores the value and only signals
          // completion.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteExceptSystemFolders() {
    // Deferred like deleteAll: only rows with systemFolder 0 are removed, and only once the
    // Completable is subscribed.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExceptSystemFolders.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExceptSystemFolders.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<FolderItemData>> getAll(final long userid) {
    final String _sql = "SELECT * from FolderTable where userid = (?)";
    // Pooled query object sized for one argument. It is bound once here, before the Flowable is
    // built, so every re-query reuses the same user id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    // The table array names what to watch: a write through this database to FolderTable, such as
    // insert or either delete, triggers the callable again. false means the read is not wrapped in
    // a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"FolderTable"}, new Callable<List<FolderItemData>>() {
      @Override
      public List<FolderItemData> call() throws Exception {
        // false turns off copying the cursor into memory, and null means no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row, so the
          // column order of SELECT * does not matter; a missing column throws instead of reading
          // the wrong one.
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfSystemFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFolder");
          final int _cursorIndexOfNewmails = CursorUtil.getColumnIndexOrThrow(_cursor, "newmails");
          final int _cursorIndexOfFoldersize = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersize");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNummails = CursorUtil.getColumnIndexOrThrow(_cursor, "nummails");
          final int _cursorIndexOfSettingtype = CursorUtil.getColumnIndexOrThrow(_cursor, "settingtype");
          // Sized to the row count up front; an empty table gives an empty list, never null.
          final List<FolderItemData> _result = new ArrayList<FolderItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderItemData _item;
            final Long _tmpFolderId;
            // isNull is checked first so a NULL column becomes a null Long instead of whatever
            // getLong returns for NULL.
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            final int _tmpSystemFolder;
            // Read with no null check, matching the primitive int field it fills.
            _tmpSystemFolder = _cursor.getInt(_cursorIndexOfSystemFolder);
            final String _tmpNewmails;
            if (_cursor.isNull(_cursorIndexOfNewmails)) {
              _tmpNewmails = null;
            } else {
              _tmpNewmails = _cursor.getString(_cursorIndexOfNewmails);
            }
            final String _tmpFoldersize;
            if (_cursor.isNull(_cursorIndexOfFoldersize)) {
              _tmpFoldersize = null;
            } else {
              _tmpFoldersize = _cursor.getString(_cursorIndexOfFoldersize);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpNummails;
            if (_cursor.isNull(_cursorIndexOfNummails)) {
              _tmpNummails = null;
            } else {
              _tmpNummails = _cursor.getString(_cursorIndexOfNummails);
            }
            final String _tmpSettingtype;
            if (_cursor.isNull(_cursorIndexOfSettingtype)) {
              _tmpSettingtype = null;
            } else {
              _tmpSettingtype = _cursor.getString(_cursorIndexOfSettingtype);
            }
            // The constructor arguments follow the nine columns in their listed order; a change to
            // the FolderItemData constructor order has to be made in every read here.
            _item = new FolderItemData(_tmpFolderId,_tmpUserid,_tmpFoldername,_tmpSystemFolder,_tmpNewmails,_tmpFoldersize,_tmpType,_tmpNummails,_tmpSettingtype);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup or the mapping
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object stays alive across re-queries and goes back to the pool only
        // when the garbage collector finalizes this callable.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<FolderItemData>> getAll() {
    final String _sql = "SELECT * from FolderTable";
    // Zero arguments, because this query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"FolderTable"}, new Callable<List<FolderItemData>>() {
      @Override
      public List<FolderItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfSystemFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFolder");
          final int _cursorIndexOfNewmails = CursorUtil.getColumnIndexOrThrow(_cursor, "newmails");
          final int _cursorIndexOfFoldersize = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersize");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNummails = CursorUtil.getColumnIndexOrThrow(_cursor, "nummails");
          final int _cursorIndexOfSettingtype = CursorUtil.getColumnIndexOrThrow(_cursor, "settingtype");
          final List<FolderItemData> _result = new ArrayList<FolderItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderItemData _item;
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            final int _tmpSystemFolder;
            _tmpSystemFolder = _cursor.getInt(_cursorIndexOfSystemFolder);
            final String _tmpNewmails;
            if (_cursor.isNull(_cursorIndexOfNewmails)) {
              _tmpNewmails = null;
            } else {
              _tmpNewmails = _cursor.getString(_cursorIndexOfNewmails);
            }
            final String _tmpFoldersize;
            if (_cursor.isNull(_cursorIndexOfFoldersize)) {
              _tmpFoldersize = null;
            } else {
              _tmpFoldersize = _cursor.getString(_cursorIndexOfFoldersize);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpNummails;
            if (_cursor.isNull(_cursorIndexOfNummails)) {
              _tmpNummails = null;
            } else {
              _tmpNummails = _cursor.getString(_cursorIndexOfNummails);
            }
            final String _tmpSettingtype;
            if (_cursor.isNull(_cursorIndexOfSettingtype)) {
              _tmpSettingtype = null;
            } else {
              _tmpSettingtype = _cursor.getString(_cursorIndexOfSettingtype);
            }
            _item = new FolderItemData(_tmpFolderId,_tmpUserid,_tmpFoldername,_tmpSystemFolder,_tmpNewmails,_tmpFoldersize,_tmpType,_tmpNummails,_tmpSettingtype);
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
  public Maybe<List<FolderItemData>> getFolderIdByName(final String key) {
    final String _sql = "SELECT * from FolderTable where foldername = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and because foldername = NULL is never true in SQL, no rows match
    // and an empty list is emitted.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Maybe.fromCallable completes empty only when the callable returns null. This callable always
    // returns a list, so subscribers get a success, possibly with an empty list, or an error.
    return Maybe.fromCallable(new Callable<List<FolderItemData>>() {
      @Override
      public List<FolderItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfSystemFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFolder");
          final int _cursorIndexOfNewmails = CursorUtil.getColumnIndexOrThrow(_cursor, "newmails");
          final int _cursorIndexOfFoldersize = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersize");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNummails = CursorUtil.getColumnIndexOrThrow(_cursor, "nummails");
          final int _cursorIndexOfSettingtype = CursorUtil.getColumnIndexOrThrow(_cursor, "settingtype");
          final List<FolderItemData> _result = new ArrayList<FolderItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderItemData _item;
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            final int _tmpSystemFolder;
            _tmpSystemFolder = _cursor.getInt(_cursorIndexOfSystemFolder);
            final String _tmpNewmails;
            if (_cursor.isNull(_cursorIndexOfNewmails)) {
              _tmpNewmails = null;
            } else {
              _tmpNewmails = _cursor.getString(_cursorIndexOfNewmails);
            }
            final String _tmpFoldersize;
            if (_cursor.isNull(_cursorIndexOfFoldersize)) {
              _tmpFoldersize = null;
            } else {
              _tmpFoldersize = _cursor.getString(_cursorIndexOfFoldersize);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpNummails;
            if (_cursor.isNull(_cursorIndexOfNummails)) {
              _tmpNummails = null;
            } else {
              _tmpNummails = _cursor.getString(_cursorIndexOfNummails);
            }
            final String _tmpSettingtype;
            if (_cursor.isNull(_cursorIndexOfSettingtype)) {
              _tmpSettingtype = null;
            } else {
              _tmpSettingtype = _cursor.getString(_cursorIndexOfSettingtype);
            }
            _item = new FolderItemData(_tmpFolderId,_tmpUserid,_tmpFoldername,_tmpSystemFolder,_tmpNewmails,_tmpFoldersize,_tmpType,_tmpNummails,_tmpSettingtype);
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
  public FolderItemData getFolderIdByNameWithoutRx(final String key) {
    final String _sql = "SELECT * from FolderTable where foldername = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
      final int _cursorIndexOfSystemFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFolder");
      final int _cursorIndexOfNewmails = CursorUtil.getColumnIndexOrThrow(_cursor, "newmails");
      final int _cursorIndexOfFoldersize = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersize");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfNummails = CursorUtil.getColumnIndexOrThrow(_cursor, "nummails");
      final int _cursorIndexOfSettingtype = CursorUtil.getColumnIndexOrThrow(_cursor, "settingtype");
      final FolderItemData _result;
      // With no ORDER BY, the first row is whichever SQLite returns first, so when two folders
      // share a name, for example one per user, the query does not fix which one comes back.
      if(_cursor.moveToFirst()) {
        final Long _tmpFolderId;
        if (_cursor.isNull(_cursorIndexOfFolderId)) {
          _tmpFolderId = null;
        } else {
          _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        }
        final Long _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
        }
        final String _tmpFoldername;
        if (_cursor.isNull(_cursorIndexOfFoldername)) {
          _tmpFoldername = null;
        } else {
          _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
        }
        final int _tmpSystemFolder;
        _tmpSystemFolder = _cursor.getInt(_cursorIndexOfSystemFolder);
        final String _tmpNewmails;
        if (_cursor.isNull(_cursorIndexOfNewmails)) {
          _tmpNewmails = null;
        } else {
          _tmpNewmails = _cursor.getString(_cursorIndexOfNewmails);
        }
        final String _tmpFoldersize;
        if (_cursor.isNull(_cursorIndexOfFoldersize)) {
          _tmpFoldersize = null;
        } else {
          _tmpFoldersize = _cursor.getString(_cursorIndexOfFoldersize);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpNummails;
        if (_cursor.isNull(_cursorIndexOfNummails)) {
          _tmpNummails = null;
        } else {
          _tmpNummails = _cursor.getString(_cursorIndexOfNummails);
        }
        final String _tmpSettingtype;
        if (_cursor.isNull(_cursorIndexOfSettingtype)) {
          _tmpSettingtype = null;
        } else {
          _tmpSettingtype = _cursor.getString(_cursorIndexOfSettingtype);
        }
        _result = new FolderItemData(_tmpFolderId,_tmpUserid,_tmpFoldername,_tmpSystemFolder,_tmpNewmails,_tmpFoldersize,_tmpType,_tmpNummails,_tmpSettingtype);
      } else {
        // No matching row gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in the Rx reads, the query object is released right away because nothing reuses it
      // after this call returns.
      _statement.release();
    }
  }

  @Override
  public Single<List<FolderItemData>> getNonSystemFolders() {
    final String _sql = "Select * from FolderTable where systemFolder = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom.createSingle runs the callable on subscription. The list is never null, so the Single
    // succeeds with a possibly empty list or fails with the query's error.
    return RxRoom.createSingle(new Callable<List<FolderItemData>>() {
      @Override
      public List<FolderItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfSystemFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "systemFolder");
          final int _cursorIndexOfNewmails = CursorUtil.getColumnIndexOrThrow(_cursor, "newmails");
          final int _cursorIndexOfFoldersize = CursorUtil.getColumnIndexOrThrow(_cursor, "foldersize");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNummails = CursorUtil.getColumnIndexOrThrow(_cursor, "nummails");
          final int _cursorIndexOfSettingtype = CursorUtil.getColumnIndexOrThrow(_cursor, "settingtype");
          final List<FolderItemData> _result = new ArrayList<FolderItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FolderItemData _item;
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            final int _tmpSystemFolder;
            _tmpSystemFolder = _cursor.getInt(_cursorIndexOfSystemFolder);
            final String _tmpNewmails;
            if (_cursor.isNull(_cursorIndexOfNewmails)) {
              _tmpNewmails = null;
            } else {
              _tmpNewmails = _cursor.getString(_cursorIndexOfNewmails);
            }
            final String _tmpFoldersize;
            if (_cursor.isNull(_cursorIndexOfFoldersize)) {
              _tmpFoldersize = null;
            } else {
              _tmpFoldersize = _cursor.getString(_cursorIndexOfFoldersize);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpNummails;
            if (_cursor.isNull(_cursorIndexOfNummails)) {
              _tmpNummails = null;
            } else {
              _tmpNummails = _cursor.getString(_cursorIndexOfNummails);
            }
            final String _tmpSettingtype;
            if (_cursor.isNull(_cursorIndexOfSettingtype)) {
              _tmpSettingtype = null;
            } else {
              _tmpSettingtype = _cursor.getString(_cursorIndexOfSettingtype);
            }
            _item = new FolderItemData(_tmpFolderId,_tmpUserid,_tmpFoldername,_tmpSystemFolder,_tmpNewmails,_tmpFoldersize,_tmpType,_tmpNummails,_tmpSettingtype);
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
   * Reports no type converters, because every column maps directly to a Long, String or int field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
