/*
 * Stores and reads compose-mail settings in ComposeMailConfigTable through Room, implementing
 * ReminderDao. The constructor builds one INSERT OR REPLACE adapter and one shared DELETE
 * statement on the given RoomDatabase. insert writes synchronously inside a transaction, and clear
 * returns a Completable that empties the table only when subscribed. loadAll returns a Maybe that
 * reads the table and maps the first row, column by column through setters, into a
 * ComposeMailConfig. If the table has no rows, the Maybe completes empty.
 */
package app.calendar;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.mail.model.ComposeMailConfig;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ComposeMailConfigDaoImpl implements ReminderDao {
  /**
   * The adapter, the DELETE statement and every transaction in this class use this database.
   */
  private final RoomDatabase __db;

  /**
   * It writes every column of a ComposeMailConfig with OR REPLACE, so a row that conflicts with a
   * stored one replaces it instead of failing.
   */
  private final EntityInsertionAdapter<ComposeMailConfig> __insertionAdapterOfComposeMailConfig;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public ComposeMailConfigDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComposeMailConfig = new EntityInsertionAdapter<ComposeMailConfig>(__db) {
      @Override
      public String createQuery() {
        // There are thirteen placeholders in column order, and bind fills them from 1 to 13 in the
        // same order. Unlike the contact inserts, id is bound as given, with no nullif.
        return "INSERT OR REPLACE INTO `ComposeMailConfigTable` (`id`,`userid`,`send_as_list`,`issignatureon`,`maxparallelpost`,`signature`,`autosavesent`,`url`,`uploadstatusfrequency`,`maxattachlimit`,`max_each_file_size`,`selectedSendasId`,`autosavedraftpolltime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComposeMailConfig value) {
        // Every field is a nullable wrapper, id and userId included. Null is written as NULL,
        // because bindLong and bindString take no null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getSendAsList() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSendAsList());
        }
        // From here on every value is bound as text, even those named like flags, limits, sizes
        // and times, and loadAll reads them back as strings unchanged.
        if (value.getIsSignatureOn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIsSignatureOn());
        }
        if (value.getMaxParallelPost() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaxParallelPost());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSignature());
        }
        if (value.getAutoSaveSent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAutoSaveSent());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getUploadStatusFrequency() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUploadStatusFrequency());
        }
        if (value.getMaxAttachLimit() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaxAttachLimit());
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
        if (value.getAutoSaveDraftPollTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAutoSaveDraftPollTime());
        }
      }
    };
    // It is compiled once, and clear reuses it through acquire and release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from ComposeMailConfigTable";
        return _query;
      }
    };
  }

  /**
   * No converters are needed, because every column maps to a Long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable clear() {
    // The delete is deferred: it runs on each subscription, on whatever thread the subscriber
    // chooses.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in finally, so it goes
        // back even if the delete throws. On failure, setTransactionSuccessful is never reached,
        // so endTransaction rolls the delete back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  @Override
  public void insert(ComposeMailConfig user) {
    // This throws rather than run this blocking write from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the write
      // back.
      __insertionAdapterOfComposeMailConfig.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe loadAll() {
    final String _sql = "SELECT * from ComposeMailConfigTable";
    // The query has no placeholders, so nothing is bound, and the same query object serves every
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable runs the query again on each subscription. When the callable returns
    // null, the Maybe completes without a value instead of emitting one.
    return Maybe.fromCallable(new Callable<ComposeMailConfig>() {
      @Override
      public ComposeMailConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name before any row is read; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfSendAsList = CursorUtil.getColumnIndexOrThrow(_cursor, "send_as_list");
          final int _cursorIndexOfIsSignatureOn = CursorUtil.getColumnIndexOrThrow(_cursor, "issignatureon");
          final int _cursorIndexOfMaxParallelPost = CursorUtil.getColumnIndexOrThrow(_cursor, "maxparallelpost");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfAutoSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "autosavesent");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfUploadStatusFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadstatusfrequency");
          final int _cursorIndexOfMaxAttachLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxattachlimit");
          final int _cursorIndexOfMaxEachFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "max_each_file_size");
          final int _cursorIndexOfSelectedSendasId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedSendasId");
          final int _cursorIndexOfAutoSaveDraftPollTime = CursorUtil.getColumnIndexOrThrow(_cursor, "autosavedraftpolltime");
          final ComposeMailConfig _result;
          // Only the first row is mapped, and any others are ignored. There is no ORDER BY, so
          // when the table holds several rows, SQLite decides which one comes first. An empty
          // table skips this branch.
          if(_cursor.moveToFirst()) {
            // The object is built with the no-argument constructor and filled through one setter
            // per column, whereas ContactData is built in a single constructor call.
            _result = new ComposeMailConfig();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpSendAsList;
            if (_cursor.isNull(_cursorIndexOfSendAsList)) {
              _tmpSendAsList = null;
            } else {
              _tmpSendAsList = _cursor.getString(_cursorIndexOfSendAsList);
            }
            _result.setSendAsList(_tmpSendAsList);
            final String _tmpIsSignatureOn;
            if (_cursor.isNull(_cursorIndexOfIsSignatureOn)) {
              _tmpIsSignatureOn = null;
            } else {
              _tmpIsSignatureOn = _cursor.getString(_cursorIndexOfIsSignatureOn);
            }
            _result.setIsSignatureOn(_tmpIsSignatureOn);
            final String _tmpMaxParallelPost;
            if (_cursor.isNull(_cursorIndexOfMaxParallelPost)) {
              _tmpMaxParallelPost = null;
            } else {
              _tmpMaxParallelPost = _cursor.getString(_cursorIndexOfMaxParallelPost);
            }
            _result.setMaxParallelPost(_tmpMaxParallelPost);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            _result.setSignature(_tmpSignature);
            final String _tmpAutoSaveSent;
            if (_cursor.isNull(_cursorIndexOfAutoSaveSent)) {
              _tmpAutoSaveSent = null;
            } else {
              _tmpAutoSaveSent = _cursor.getString(_cursorIndexOfAutoSaveSent);
            }
            _result.setAutoSaveSent(_tmpAutoSaveSent);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.setUrl(_tmpUrl);
            final String _tmpUploadStatusFrequency;
            if (_cursor.isNull(_cursorIndexOfUploadStatusFrequency)) {
              _tmpUploadStatusFrequency = null;
            } else {
              _tmpUploadStatusFrequency = _cursor.getString(_cursorIndexOfUploadStatusFrequency);
            }
            _result.setUploadStatusFrequency(_tmpUploadStatusFrequency);
            final String _tmpMaxAttachLimit;
            if (_cursor.isNull(_cursorIndexOfMaxAttachLimit)) {
              _tmpMaxAttachLimit = null;
            } else {
              _tmpMaxAttachLimit = _cursor.getString(_cursorIndexOfMaxAttachLimit);
            }
            _result.setMaxAttachLimit(_tmpMaxAttachLimit);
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
            final String _tmpAutoSaveDraftPollTime;
            if (_cursor.isNull(_cursorIndexOfAutoSaveDraftPollTime)) {
              _tmpAutoSaveDraftPollTime = null;
            } else {
              _tmpAutoSaveDraftPollTime = _cursor.getString(_cursorIndexOfAutoSaveDraftPollTime);
            }
            _result.setAutoSaveDraftPollTime(_tmpAutoSaveDraftPollTime);
          } else {
            // Returning null here makes the Maybe complete empty, not fail.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is garbage collected, because every
        // subscription reruns the same query.
        _statement.release();
      }
    });
  }
}
