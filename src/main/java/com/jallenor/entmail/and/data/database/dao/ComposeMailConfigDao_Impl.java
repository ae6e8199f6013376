/*
 * Stores and reads a compose-mail configuration record in ComposeMailConfigTable through Room.
 * insert writes or replaces a row, deleteAll empties the table, and getConfiguration reads back
 * the first row. All three work on the one RoomDatabase given to the constructor, and both writes
 * run inside a transaction on it. insert works at once on the calling thread. deleteAll and
 * getConfiguration return RxJava sources that touch the database only when subscribed. Columns map
 * one to one onto the entity's properties: id and userid as nullable longs, the other eleven as
 * nullable strings.
 */
package com.jallenor.entmail.and.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenor.entmail.and.data.database.table.ComposeMailConfigData;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ComposeMailConfigDao_Impl implements ComposeMailConfigDao {
  /**
   * Database shared by every operation here; the insertion adapter and the delete statement are
   * both bound to it, so all reads and writes go to the same file.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call; it owns both the INSERT SQL and
   * the mapping from entity getters to statement placeholders.
   */
  private final EntityInsertionAdapter<ComposeMailConfigData> __insertionAdapterOfComposeMailConfigData;

  /**
   * One compiled DELETE statement shared across calls; each use must acquire it and release it
   * afterwards, or later callers cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ComposeMailConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComposeMailConfigData = new EntityInsertionAdapter<ComposeMailConfigData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that breaks a uniqueness constraint overwrite the stored row
        // instead of failing the insert. The order of the thirteen columns fixes the placeholder
        // numbers that bind uses below.
        return "INSERT OR REPLACE INTO `ComposeMailConfigTable` (`id`,`userid`,`send_as_list`,`issignatureon`,`maxparallelpost`,`signature`,`autosavesent`,`url`,`uploadstatusfrequency`,`maxattachlimit`,`max_each_file_size`,`selectedSendasId`,`autosavedraftpolltime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComposeMailConfigData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        if (value.getSendAsList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSendAsList());
        }
        if (value.getIssignatureon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIssignatureon());
        }
        if (value.getMaxparallelpost() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaxparallelpost());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSignature());
        }
        if (value.getAutosavesent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAutosavesent());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getUploadstatusfrequency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUploadstatusfrequency());
        }
        if (value.getMaxattachlimit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaxattachlimit());
        }
        if (value.getMaxEachFileSize() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMaxEachFileSize());
        }
        if (value.getSelectedSendasId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSelectedSendasId());
        }
        if (value.getAutosavedraftpolltime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAutosavedraftpolltime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from ComposeMailConfigTable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ComposeMailConfigData composeConfigData) {
    // Fails fast if the caller is inside a suspending transaction, because this blocking insert
    // must not run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComposeMailConfigData.insert(composeConfigData);
      // Marks the work committed. If insert throws, this line is skipped and endTransaction in the
      // finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared statement. The finally block releases it even when the delete throws,
        // so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The SQL has no WHERE clause, so every row of the table is removed.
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
  public Maybe<ComposeMailConfigData> getConfiguration() {
    final String _sql = "SELECT * from ComposeMailConfigTable";
    // The query is acquired from Room's pool now with zero bind arguments. It is released only by
    // finalize below, not after each run, so it stays usable for repeated subscriptions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<ComposeMailConfigData>() {
      @Override
      public ComposeMailConfigData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name rather than assumed. A missing column throws
          // here instead of reading from the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfSendAsList = CursorUtil.getColumnIndexOrThrow(_cursor, "send_as_list");
          final int _cursorIndexOfIssignatureon = CursorUtil.getColumnIndexOrThrow(_cursor, "issignatureon");
          final int _cursorIndexOfMaxparallelpost = CursorUtil.getColumnIndexOrThrow(_cursor, "maxparallelpost");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfAutosavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "autosavesent");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUploadstatusfrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadstatusfrequency");
          final int _cursorIndexOfMaxattachlimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxattachlimit");
          final int _cursorIndexOfMaxEachFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "max_each_file_size");
          final int _cursorIndexOfSelectedSendasId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedSendasId");
          final int _cursorIndexOfAutosavedraftpolltime = CursorUtil.getColumnIndexOrThrow(_cursor, "autosavedraftpolltime");
          final ComposeMailConfigData _result;
          // Only the first row is read, and any further rows are ignored. An empty table leaves
          // _result null.
          if(_cursor.moveToFirst()) {
            _result = new ComposeMailConfigData();
            final Long _tmpId;
            // The null check comes before getLong because getLong on a NULL column returns 0.
            // Without the check, a missing id would be stored as 0 rather than null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            _result.setUserid(_tmpUserid);
            final String _tmpSendAsList;
            if (_cursor.isNull(_cursorIndexOfSendAsList)) {
              _tmpSendAsList = null;
            } else {
              _tmpSendAsList = _cursor.getString(_cursorIndexOfSendAsList);
            }
            _result.setSendAsList(_tmpSendAsList);
            final String _tmpIssignatureon;
            if (_cursor.isNull(_cursorIndexOfIssignatureon)) {
              _tmpIssignatureon = null;
            } else {
              _tmpIssignatureon = _cursor.getString(_cursorIndexOfIssignatureon);
            }
            _result.setIssignatureon(_tmpIssignatureon);
            final String _tmpMaxparallelpost;
            if (_cursor.isNull(_cursorIndexOfMaxparallelpost)) {
              _tmpMaxparallelpost = null;
            } else {
              _tmpMaxparallelpost = _cursor.getString(_cursorIndexOfMaxparallelpost);
            }
            _result.setMaxparallelpost(_tmpMaxparallelpost);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            _result.setSignature(_tmpSignature);
            final String _tmpAutosavesent;
            if (_cursor.isNull(_cursorIndexOfAutosavesent)) {
              _tmpAutosavesent = null;
            } else {
              _tmpAutosavesent = _cursor.getString(_cursorIndexOfAutosavesent);
            }
            _result.setAutosavesent(_tmpAutosavesent);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.setUrl(_tmpUrl);
            final String _tmpUploadstatusfrequency;
            if (_cursor.isNull(_cursorIndexOfUploadstatusfrequency)) {
              _tmpUploadstatusfrequency = null;
            } else {
              _tmpUploadstatusfrequency = _cursor.getString(_cursorIndexOfUploadstatusfrequency);
            }
            _result.setUploadstatusfrequency(_tmpUploadstatusfrequency);
            final String _tmpMaxattachlimit;
            if (_cursor.isNull(_cursorIndexOfMaxattachlimit)) {
              _tmpMaxattachlimit = null;
            } else {
              _tmpMaxattachlimit = _cursor.getString(_cursorIndexOfMaxattachlimit);
            }
            _result.setMaxattachlimit(_tmpMaxattachlimit);
            final String _tmpMaxEachFileSize;
            if (_cursor.isNull(_cursorIndexOfMaxEachFileSize)) {
              _tmpMaxEachFileSize = null;
            } else {
              _tmpMaxEachFileSize = _cursor.getString(_cursorIndexOfMaxEachFileSize);
            }
            _result.setMaxEachFileSize(_tmpMaxEachFileSize);
            final String _tmpSelectedSendasId;
            if (_cursor.isNull(_cursorIndexOfSelectedSendasId)) {
              _tmpSelectedSendasId = null;
            } else {
              _tmpSelectedSendasId = _cursor.getString(_cursorIndexOfSelectedSendasId);
            }
            _result.setSelectedSendasId(_tmpSelectedSendasId);
            final String _tmpAutosavedraftpolltime;
            if (_cursor.isNull(_cursorIndexOfAutosavedraftpolltime)) {
              _tmpAutosavedraftpolltime = null;
            } else {
              _tmpAutosavedraftpolltime = _cursor.getString(_cursorIndexOfAutosavedraftpolltime);
            }
            _result.setAutosavedraftpolltime(_tmpAutosavedraftpolltime);
          } else {
            // Returning null from the callable makes Maybe.fromCallable complete without emitting
            // a value, so subscribers see "no configuration" rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in the finally block, even when a column lookup or a mapping step
          // throws.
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
   * Returns an empty list because every column maps directly to a Long or a String, so no type
   * converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
