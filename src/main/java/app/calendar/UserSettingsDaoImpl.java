/*
 * Stores user settings as attribute/value string pairs in the user_settings table. The constructor
 * compiles an insert adapter, an update adapter and two shared delete statements, which the
 * methods acquire, run and release. Inserts, updates and deletes by attribute run at once on the
 * caller's thread, each in its own transaction, while deleteAll is deferred in a Completable that
 * runs on subscription. Reads either map matching rows into UserSettingsData lists or hand back an
 * open Cursor, which the caller then owns and must close.
 */
package app.calendar;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;

import com.jallenor.entmail.and.data.database.dao.UserSettingsDao;
import com.jallenor.entmail.and.data.database.table.UserSettingsData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserSettingsDaoImpl implements UserSettingsDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UserSettingsData> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<UserSettingsData> updateAdapter;

  private final SharedSQLiteStatement deleteByAttributeStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public UserSettingsDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<UserSettingsData>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes an insert that conflicts with an existing row's key overwrite
        // that row instead of failing, so inserting a known attribute updates its value.
        return "INSERT OR REPLACE INTO `user_settings` (`attribute`,`value`) VALUES "
            + "(?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSettingsData value) {
        if (value.getAttribute() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttribute());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserSettingsData>(database) {
      @Override
      public String createQuery() {
        // The attribute appears both as the new attribute value and as the WHERE key. An update
        // can therefore change only the value of the row whose attribute matches, and a setting
        // with no matching row changes nothing.
        return "UPDATE OR REPLACE `user_settings` SET `attribute` = ?,`value` = ? WHERE `attribute`"
            + " = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSettingsData value) {
        if (value.getAttribute() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttribute());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // Placeholder 3 repeats the attribute so the WHERE clause targets the existing row; a null
        // attribute binds NULL, which matches no row.
        if (value.getAttribute() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttribute());
        }
      }
    };
    this.deleteByAttributeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from user_settings where `attribute`=(?)";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from user_settings";
        return _query;
      }
    };
  }

  // This DAO needs no type converters.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction and released after it ends, so the shared statement is
        // not reused while this delete holds it.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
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
  public int deleteByAttribute(final String attr) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByAttributeStatement.acquire();
    int _argIndex = 1;
    // A null attribute binds SQL NULL, and attribute = NULL matches nothing, so the method returns
    // 0.
    if (attr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attr);
    }
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, for example 0 when the attribute
      // is absent, and that count is returned to the caller.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      deleteByAttributeStatement.release(_stmt);
    }
  }

  @Override
  public List getUserSettingsByAttribute(final String attr) {
    final String _sql = "SELECT * from user_settings where `attribute`=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (attr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attr);
    }
    // This query runs at once on the calling thread, and the finally block releases the statement
    // together with the cursor.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAttribute = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<UserSettingsData> _result = new ArrayList<UserSettingsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserSettingsData _item;
        final String _tmpAttribute;
        // A NULL attribute or value becomes null in the resulting UserSettingsData rather than an
        // empty string.
        if (_cursor.isNull(_cursorIndexOfAttribute)) {
          _tmpAttribute = null;
        } else {
          _tmpAttribute = _cursor.getString(_cursorIndexOfAttribute);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new UserSettingsData(_tmpAttribute,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final UserSettingsData setting) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the written row, or -1 if SQLite reports the insert
      // as failed.
      final long _result = insertAdapter.insertAndReturnId(setting);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int update(final UserSettingsData setting) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle returns how many rows were changed, so 0 tells the caller that no row had this
      // attribute.
      final int _total = updateAdapter.handle(setting);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Cursor getAll() {
    final String _sql = "SELECT * from user_settings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is returned open; the caller owns it and must close it.
    final Cursor _cursor = database.query(_statement);
    return _cursor;
  }

  @Override
  public Cursor getByAttribute(final String attribute) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from user_settings where `attribute`=(?)", 1);
    // Unlike getUserSettingsByAttribute, this returns the raw cursor without mapping, and the
    // caller must close it.
    _statement.bindString(1, attribute);
    return database.query(_statement);
  }

  @Override
  public long[] insertAll(final UserSettingsData... userSettingsData) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns one rowid per input element, in input order. All elements are written in one
      // transaction that rolls back if any insert throws.
      final long[] _result = insertAdapter.insertAndReturnIdsArray(userSettingsData);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertSelf(final UserSettingsData userSettingsData) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The same replace-on-conflict write as insert, but the rowid is not returned.
      insertAdapter.insert(userSettingsData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
