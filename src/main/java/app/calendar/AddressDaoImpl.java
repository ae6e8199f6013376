/*
 * Implements the contact DAO against AddressTable by writing out the statements Room runs. The
 * constructor builds three reusable pieces on one RoomDatabase: an ignore-on-conflict insert
 * adapter for insertAll, a replace-on-conflict adapter for insert, and one shared DELETE statement
 * that both deleteAll and delete use. The two search methods bind their arguments up front, then
 * hand a Callable to RxRoom, so the query reruns and emits a fresh list each time AddressTable
 * changes. Each row is mapped column by column into a ContactData. Inserts run synchronously
 * inside a transaction, while deletes wait until the returned Completable is subscribed.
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

import com.jallenor.entmail.and.data.database.dao.ContactDao;
import com.jallenor.entmail.and.data.database.table.ContactData;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AddressDaoImpl implements ContactDao {
  /**
   * Every adapter, statement and transaction in this class is bound to this database, and every
   * write begins and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Its INSERT OR IGNORE leaves the stored row untouched when a new row conflicts with it; only
   * insertAll uses it.
   */
  private final EntityInsertionAdapter<ContactData> __insertionAdapterOfContactData;

  /**
   * Its INSERT OR REPLACE removes the conflicting row and writes the new one in its place; only
   * insert uses it.
   */
  private final EntityInsertionAdapter<ContactData> __replacementAdapterOfContactData;

  // Shared by deleteAll() and delete()
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AddressDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactData = new EntityInsertionAdapter<ContactData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a contact whose id is 0 is not stored
        // with the literal key 0. The eleven placeholders follow the column list in order, and
        // bind must fill them in that same order.
        return "INSERT OR IGNORE INTO `AddressTable` (`id`,`cell`,`email`,`firstname`,`lastname`,`nickname`,`is_most_contacted`,`is_group`,`group_address_list`,`rank`,`numericalRank`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactData value) {
        // id comes from a primitive and is always bound. Every other column binds NULL when its
        // getter returns null, because bindString and bindLong take no null.
        stmt.bindLong(1, value.getId());
        if (value.getCell() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCell());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstname());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastname());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickname());
        }
        // The two flags are nullable whole numbers. Null is written as NULL rather than 0, so a
        // later read can tell an unset flag from a stored 0.
        if (value.isMostContacted() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isMostContacted());
        }
        if (value.isGroup() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isGroup());
        }
        if (value.getGroupAddressList() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupAddressList());
        }
        // rank is kept as text and numericalRank as a number; the search methods read them back
        // with the same types.
        if (value.getRank() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRank());
        }
        if (value.getNumericalRank() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNumericalRank());
        }
      }
    };
    this.__replacementAdapterOfContactData = new EntityInsertionAdapter<ContactData>(__db) {
      @Override
      public String createQuery() {
        // The columns and the nullif handling are the same as in the ignore adapter, and only the
        // conflict clause differs, so bind must stay identical to the one above.
        return "INSERT OR REPLACE INTO `AddressTable` (`id`,`cell`,`email`,`firstname`,`lastname`,`nickname`,`is_most_contacted`,`is_group`,`group_address_list`,`rank`,`numericalRank`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactData value) {
        stmt.bindLong(1, value.getId());
        if (value.getCell() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCell());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getFirstname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstname());
        }
        if (value.getLastname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastname());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickname());
        }
        if (value.isMostContacted() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.isMostContacted());
        }
        if (value.isGroup() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.isGroup());
        }
        if (value.getGroupAddressList() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupAddressList());
        }
        if (value.getRank() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRank());
        }
        if (value.getNumericalRank() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNumericalRank());
        }
      }
    };
    // The statement is compiled once and handed out through acquire and release, so the two delete
    // methods reuse it rather than preparing the DELETE each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from AddressTable";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column maps to a string, a whole number or a
   * nullable wrapper of one.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long[] insertAll(final ContactData... contactData) {
    // This is Room's guard against running this blocking write from within a suspending
    // transaction; in that case it throws instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if any row throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back the rows already written. The array holds one id per input row,
      // in input order. A row skipped by OR IGNORE gets -1, so three contacts where the second
      // clashes give something like [7, -1, 8]. An empty input gives an empty array.
      long[] _result = __insertionAdapterOfContactData.insertAndReturnIdsArray(contactData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ContactData contactData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that hits a uniqueness constraint of the table is deleted, and the new values are
      // written instead of failing. A failure skips setTransactionSuccessful, so the write is
      // rolled back.
      __replacementAdapterOfContactData.insert(contactData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    // Nothing runs until the Completable is subscribed, and each subscription deletes again; the
    // subscriber's scheduler decides the thread.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is taken from the shared slot before the transaction and released in
        // finally, so a failed delete still returns it for the next caller.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returning null completes the Completable. If the delete throws, the transaction is
          // left unmarked, so endTransaction rolls it back and the error reaches the subscriber.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<ContactData>> searchStartsWithFromEmail(final String search,
      final String nonMatchingFullEmail, final String nonMatchingEmail) {
    // The caller supplies the LIKE patterns, wildcards included, and the query adds none: search
    // "abc%" matches "abcd" but not "xabc". The last clause selects a row by email only if the
    // email matches nonMatchingFullEmail and does not match nonMatchingEmail. The first four
    // clauses can still select that row.
    final String _sql = "SELECT *\n"
            + "FROM AddressTable ad\n"
            + "WHERE LOWER(ad.firstname) LIKE (?)\n"
            + "OR LOWER(ad.lastname) LIKE (?)\n"
            + "OR LOWER(ad.nickname) LIKE (?)\n"
            + "OR LOWER(ad.email) LIKE (?)\n"
            + "OR (LOWER(ad.email) LIKE (?) AND LOWER(ad.email) NOT LIKE (?))";
    // There are six placeholders: the first four all take search, the fifth takes
    // nonMatchingFullEmail and the sixth takes nonMatchingEmail. A null argument binds NULL, and
    // LIKE or NOT LIKE against NULL is never true. So a null nonMatchingEmail disables the whole
    // last clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 5;
    if (nonMatchingFullEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nonMatchingFullEmail);
    }
    _argIndex = 6;
    if (nonMatchingEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nonMatchingEmail);
    }
    // Binding happens once, here, but the callable can run many times. RxRoom reruns it on
    // subscription and after every change to AddressTable, and emits a new list each time. false
    // means the read is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"AddressTable"}, new Callable<List<ContactData>>() {
      @Override
      public List<ContactData> call() throws Exception {
        // Column positions are looked up by name once per run, before the loop; a missing column
        // throws rather than reading the wrong field.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCell = CursorUtil.getColumnIndexOrThrow(_cursor, "cell");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfIsMostContacted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_contacted");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfGroupAddressList = CursorUtil.getColumnIndexOrThrow(_cursor, "group_address_list");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfNumericalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "numericalRank");
          // The list is presized to the row count; no matching rows yields an empty list, never
          // null.
          final List<ContactData> _result = new ArrayList<ContactData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactData _item;
            final long _tmpId;
            // id is read with no null check, matching the primitive id that the inserts bind.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCell;
            if (_cursor.isNull(_cursorIndexOfCell)) {
              _tmpCell = null;
            } else {
              _tmpCell = _cursor.getString(_cursorIndexOfCell);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            // The flags are read as Integer, so a stored NULL stays null instead of becoming 0.
            final Integer _tmpIsMostContacted;
            if (_cursor.isNull(_cursorIndexOfIsMostContacted)) {
              _tmpIsMostContacted = null;
            } else {
              _tmpIsMostContacted = _cursor.getInt(_cursorIndexOfIsMostContacted);
            }
            final Integer _tmpIsGroup;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmpIsGroup = null;
            } else {
              _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            final String _tmpGroupAddressList;
            if (_cursor.isNull(_cursorIndexOfGroupAddressList)) {
              _tmpGroupAddressList = null;
            } else {
              _tmpGroupAddressList = _cursor.getString(_cursorIndexOfGroupAddressList);
            }
            final String _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getString(_cursorIndexOfRank);
            }
            final Long _tmpNumericalRank;
            if (_cursor.isNull(_cursorIndexOfNumericalRank)) {
              _tmpNumericalRank = null;
            } else {
              _tmpNumericalRank = _cursor.getLong(_cursorIndexOfNumericalRank);
            }
            // The eleven values are passed positionally, so their order must match the ContactData
            // constructor.
            _item = new ContactData(_tmpId,_tmpCell,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpNickname,_tmpIsMostContacted,_tmpIsGroup,_tmpGroupAddressList,_tmpRank,_tmpNumericalRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor belongs to this run only and is closed every time, including when mapping
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when the callable is garbage collected, because every
        // rerun of the observable reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<ContactData>> search(final String search) {
    // All three ? take search. Nickname is not searched here, unlike in searchStartsWithFromEmail.
    final String _sql = "SELECT * FROM AddressTable WHERE LOWER(email) LIKE (?) OR LOWER(firstname) LIKE (?) OR LOWER(lastname) LIKE (?)";
    // There are three placeholders, each bound to search. A null search binds NULL, so no row
    // matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The rerun-on-change behaviour and the row mapping are the same as in
    // searchStartsWithFromEmail; only the SQL and its bindings differ.
    return RxRoom.createObservable(__db, false, new String[]{"AddressTable"}, new Callable<List<ContactData>>() {
      @Override
      public List<ContactData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCell = CursorUtil.getColumnIndexOrThrow(_cursor, "cell");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfIsMostContacted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_most_contacted");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
          final int _cursorIndexOfGroupAddressList = CursorUtil.getColumnIndexOrThrow(_cursor, "group_address_list");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfNumericalRank = CursorUtil.getColumnIndexOrThrow(_cursor, "numericalRank");
          final List<ContactData> _result = new ArrayList<ContactData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCell;
            if (_cursor.isNull(_cursorIndexOfCell)) {
              _tmpCell = null;
            } else {
              _tmpCell = _cursor.getString(_cursorIndexOfCell);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final Integer _tmpIsMostContacted;
            if (_cursor.isNull(_cursorIndexOfIsMostContacted)) {
              _tmpIsMostContacted = null;
            } else {
              _tmpIsMostContacted = _cursor.getInt(_cursorIndexOfIsMostContacted);
            }
            final Integer _tmpIsGroup;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmpIsGroup = null;
            } else {
              _tmpIsGroup = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            final String _tmpGroupAddressList;
            if (_cursor.isNull(_cursorIndexOfGroupAddressList)) {
              _tmpGroupAddressList = null;
            } else {
              _tmpGroupAddressList = _cursor.getString(_cursorIndexOfGroupAddressList);
            }
            final String _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getString(_cursorIndexOfRank);
            }
            final Long _tmpNumericalRank;
            if (_cursor.isNull(_cursorIndexOfNumericalRank)) {
              _tmpNumericalRank = null;
            } else {
              _tmpNumericalRank = _cursor.getLong(_cursorIndexOfNumericalRank);
            }
            _item = new ContactData(_tmpId,_tmpCell,_tmpEmail,_tmpFirstName,_tmpLastName,_tmpNickname,_tmpIsMostContacted,_tmpIsGroup,_tmpGroupAddressList,_tmpRank,_tmpNumericalRank);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // This is released at garbage collection for the same reason as in
        // searchStartsWithFromEmail: each rerun needs the bound query.
        _statement.release();
      }
    });
  }

  @Override
  public Completable delete() {
    // This runs the same deferred, transactional DELETE as deleteAll, so either method empties
    // AddressTable.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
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

}
