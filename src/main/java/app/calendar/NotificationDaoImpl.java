/*
 * Stores EventNotificationItemData rows in CalendarEventNotificationTable through a RoomDatabase.
 * Two insertion adapters share the same fourteen columns and bind code and differ only in how they
 * handle conflicts. insertAll runs lazily in a Completable with OR IGNORE, so stored rows win,
 * while insert runs at once with OR REPLACE, so the new row wins. deleteAll empties the table
 * lazily through a shared statement. getEventById and getAll bind their query when called and, on
 * each subscription, map every cursor row into a list, checking each field for null; the query is
 * released only when the callable is finalized.
 */
package app.calendar;

import android.database.Cursor;

import com.jallenor.entmail.and.data.database.dao.CalendarEventNotificationDao;
import com.jallenor.entmail.and.data.database.table.EventNotificationItemData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Implements CalendarEventNotificationDao on one RoomDatabase and holds no state beyond the final
 * fields below. Unlike the calendar event table, every column here maps to a nullable field, so
 * each bind and read is null-checked.
 */
@SuppressWarnings({"unchecked"})
public final class NotificationDaoImpl implements CalendarEventNotificationDao {
    // The database for every transaction and query below; the deferred callables reach it through
    // the enclosing instance.
    private final RoomDatabase __db;

    // OR IGNORE adapter, used only by insertAll. An item that breaks a uniqueness constraint is
    // skipped without error, and the stored row keeps its values.
    private final EntityInsertionAdapter __insertionAdapterOfEventNotificationItem;

    // OR REPLACE adapter, used only by insert. On a conflict, the stored row is deleted and the
    // new one written in its place.
    private final EntityInsertionAdapter __insertionAdapterOfEventNotificationItem_1;

    // Unconditional DELETE of the whole table, used only by deleteAll, which pairs acquire with
    // release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only stores the database and builds the three holders; nothing is executed here.
    public NotificationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The SQL column order fixes bind indexes 1 to 14, from id at 1 to md5 at 14. The second
        // adapter repeats the same list, so a column change has to be made in both adapters and
        // both readers.
        this.__insertionAdapterOfEventNotificationItem = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `CalendarEventNotificationTable` (`id`,`allDay`,`end`,`event_title`,`exception_confirmed`,`isattachment`,`isorganizer`,`isrecurrence`,`isreminder`,`location`,`start`,`title`,`url`,`md5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The adapter is raw-typed, so each element arrives as Object and is cast here. An
            // element of another type would throw ClassCastException.
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (EventNotificationItemData) value);
            }

            // Every field may be null, and each null is bound explicitly as NULL; passing it to
            // bindLong would throw on unboxing.
            public void bind(SupportSQLiteStatement stmt, EventNotificationItemData value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // allDay is text in this table, bound with bindString, unlike the integer flag
                // used for CalendarEventTable.
                if (value.getAllDay() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAllDay());
                }
                if (value.getEnd() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEnd());
                }
                if (value.getEventTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEventTitle());
                }
                if (value.getExceptionConfirmed() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getExceptionConfirmed());
                }
                // isattachment, isorganizer and isreminder are Integers bound as longs;
                // isrecurrence, which sits between them, is bound as text.
                if (value.getIsattachment() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getIsattachment());
                }
                if (value.getIsorganizer() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getIsorganizer());
                }
                if (value.getIsrecurrence() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIsrecurrence());
                }
                if (value.getIsreminder() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getIsreminder());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocation());
                }
                if (value.getStart() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStart());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTitle());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUrl());
                }
                // md5 is stored as whatever text the item already carries; nothing here computes
                // it.
                if (value.getMd5() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMd5());
                }
            }
        };
        // Same columns and bind code as the first adapter. Only the OR REPLACE clause differs, so
        // the two insert paths treat a conflicting row differently.
        this.__insertionAdapterOfEventNotificationItem_1 = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CalendarEventNotificationTable` (`id`,`allDay`,`end`,`event_title`,`exception_confirmed`,`isattachment`,`isorganizer`,`isrecurrence`,`isreminder`,`location`,`start`,`title`,`url`,`md5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (EventNotificationItemData) value);
            }

            // Must stay identical, index for index, to the first adapter's bind; otherwise insert
            // and insertAll would write different fields to the same column.
            public void bind(SupportSQLiteStatement stmt, EventNotificationItemData value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getAllDay() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAllDay());
                }
                if (value.getEnd() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEnd());
                }
                if (value.getEventTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEventTitle());
                }
                if (value.getExceptionConfirmed() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getExceptionConfirmed());
                }
                if (value.getIsattachment() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getIsattachment());
                }
                if (value.getIsorganizer() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getIsorganizer());
                }
                if (value.getIsrecurrence() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getIsrecurrence());
                }
                if (value.getIsreminder() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getIsreminder());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getLocation());
                }
                if (value.getStart() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStart());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getTitle());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getUrl());
                }
                if (value.getMd5() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMd5());
                }
            }
        };
        // No placeholders, so deleteAll binds nothing before executing.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from CalendarEventNotificationTable";
                return _query;
            }
        };
    }

    // Nothing is written until the Completable is subscribed, and each subscription inserts the
    // captured array again. With OR IGNORE, a repeated subscription leaves conflicting stored rows
    // unchanged and still completes.
    @Override
    public Completable insertAll(final EventNotificationItemData... eventNotificationItems) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // All items share one transaction, so an exception on any item rolls back the
                // items inserted before it and reaches the subscriber as an error.
                __db.beginTransaction();
                try {
                    // Conflicting items are skipped one at a time while the rest are inserted. For
                    // items A, B and C where only B conflicts, A and C are stored and the
                    // previously stored B is kept.
                    __insertionAdapterOfEventNotificationItem.insert(eventNotificationItems);
                    // Without this mark, endTransaction would roll the whole batch back.
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        });
    }

    // Writes immediately on the calling thread, unlike insertAll, and overwrites a conflicting row
    // instead of skipping it. After insertAll has stored item X, calling insertAll again with a
    // changed X keeps the old values, while insert with the changed X replaces them.
    @Override
    public void insert(final EventNotificationItemData contactData) {
        // Room's check that this blocking write is not made inside a suspending transaction; it
        // throws if it is.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single item goes through the OR REPLACE adapter inside its own transaction.
            __insertionAdapterOfEventNotificationItem_1.insert(contactData);
            __db.setTransactionSuccessful();
        } finally {
            // Closes the transaction even when the insert throws; the exception then reaches the
            // caller.
            __db.endTransaction();
        }
    }

    // Deferred like insertAll: each subscription empties CalendarEventNotificationTable and then
    // completes, or signals the SQL error.
    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // acquire hands out the shared compiled DELETE, or a fresh one if it is in use;
                // release in the finally gives it back.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // The deleted-row count is discarded, so an already empty table still
                    // completes normally.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    // release follows endTransaction in the same finally, so the statement is
                    // returned even when the delete throws.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
                return null;
            }
        });
    }

    // Binds id now, once, and returns a Maybe that queries again on each subscription with that
    // same id. The callable never returns null, so the Maybe emits a list, empty when nothing
    // matches, instead of completing empty.
    @Override
    public Maybe getEventById(final String id) {
        final String _sql = "SELECT * from CalendarEventNotificationTable where id =(?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, which no row equals, so the emitted list is empty.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        return Maybe.fromCallable(new Callable<List<EventNotificationItemData>>() {
            @Override
            public List<EventNotificationItemData> call() throws Exception {
                // Runs the bound query on __db, with the cursor left uncopied and no cancellation
                // signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Positions are found by name once, before the loop, and reused for every row;
                    // a missing column throws IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
                    final int _cursorIndexOfExceptionConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_confirmed");
                    final int _cursorIndexOfIsAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "isattachment");
                    final int _cursorIndexOfIsOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "isorganizer");
                    final int _cursorIndexOfIsRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurrence");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isreminder");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
                    // Presized to the row count, so the list never grows while rows are appended.
                    final List<EventNotificationItemData> _result = new ArrayList<EventNotificationItemData>(_cursor.getCount());
                    // The cursor starts before the first row, so when nothing matches the loop
                    // never runs.
                    while (_cursor.moveToNext()) {
                        final EventNotificationItemData _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // allDay comes back as the stored text; it is not decoded to a Boolean as
                        // in the calendar event reader.
                        final String _tmpAllDay;
                        if (_cursor.isNull(_cursorIndexOfAllDay)) {
                            _tmpAllDay = null;
                        } else {
                            _tmpAllDay = _cursor.getString(_cursorIndexOfAllDay);
                        }
                        final String _tmpEnd;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            _tmpEnd = null;
                        } else {
                            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
                        }
                        final String _tmpEventTitle;
                        if (_cursor.isNull(_cursorIndexOfEventTitle)) {
                            _tmpEventTitle = null;
                        } else {
                            _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
                        }
                        final String _tmpExceptionConfirmed;
                        if (_cursor.isNull(_cursorIndexOfExceptionConfirmed)) {
                            _tmpExceptionConfirmed = null;
                        } else {
                            _tmpExceptionConfirmed = _cursor.getString(_cursorIndexOfExceptionConfirmed);
                        }
                        // The Integer columns isattachment, isorganizer and isreminder are checked
                        // with isNull before getInt, so a NULL cell yields null rather than a
                        // number.
                        final Integer _tmpIsAttachment;
                        if (_cursor.isNull(_cursorIndexOfIsAttachment)) {
                            _tmpIsAttachment = null;
                        } else {
                            _tmpIsAttachment = _cursor.getInt(_cursorIndexOfIsAttachment);
                        }
                        final Integer _tmpIsOrganizer;
                        if (_cursor.isNull(_cursorIndexOfIsOrganizer)) {
                            _tmpIsOrganizer = null;
                        } else {
                            _tmpIsOrganizer = _cursor.getInt(_cursorIndexOfIsOrganizer);
                        }
                        final String _tmpIsRecurrence;
                        if (_cursor.isNull(_cursorIndexOfIsRecurrence)) {
                            _tmpIsRecurrence = null;
                        } else {
                            _tmpIsRecurrence = _cursor.getString(_cursorIndexOfIsRecurrence);
                        }
                        final Integer _tmpIsReminder;
                        if (_cursor.isNull(_cursorIndexOfIsReminder)) {
                            _tmpIsReminder = null;
                        } else {
                            _tmpIsReminder = _cursor.getInt(_cursorIndexOfIsReminder);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final String _tmpStart;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart = null;
                        } else {
                            _tmpStart = _cursor.getString(_cursorIndexOfStart);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        // md5 is read back like any other text column.
                        final String _tmpMd5;
                        if (_cursor.isNull(_cursorIndexOfMd5)) {
                            _tmpMd5 = null;
                        } else {
                            _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                        }
                        // The argument order must match EventNotificationItemData's constructor. Most
                        // neighbouring parameters are Strings, so a swap would still compile.
                        _item = new EventNotificationItemData(_tmpId,_tmpAllDay,_tmpEnd,_tmpEventTitle,_tmpExceptionConfirmed,_tmpIsAttachment,_tmpIsOrganizer,_tmpIsRecurrence,_tmpIsReminder,_tmpLocation,_tmpStart,_tmpTitle,_tmpUrl,_tmpMd5);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when a lookup or read throws.
                    _cursor.close();
                }
            }

            // The query goes back to Room's pool only when this callable is finalized, so every
            // subscription until then reuses the bound id.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // A one-shot snapshot of the whole table. Its row mapping repeats getEventById's line for
    // line, so a column change must be made in both readers as well as in both adapters.
    @Override
    public Maybe getAll() {
        final String _sql = "SELECT * from CalendarEventNotificationTable";
        // No placeholders, so the argument count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<EventNotificationItemData>>() {
            @Override
            public List<EventNotificationItemData> call() throws Exception {
                // Each subscription opens a new cursor, so rows inserted or deleted between
                // subscriptions show up in the next list.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Positions are resolved once per query; a column missing from the table
                    // throws IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
                    final int _cursorIndexOfExceptionConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_confirmed");
                    final int _cursorIndexOfIsAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "isattachment");
                    final int _cursorIndexOfIsOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "isorganizer");
                    final int _cursorIndexOfIsRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurrence");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isreminder");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
                    // Presized to the row count; an empty table yields an empty list.
                    final List<EventNotificationItemData> _result = new ArrayList<EventNotificationItemData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventNotificationItemData _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        // allDay stays as text here too, exactly as stored.
                        final String _tmpAllDay;
                        if (_cursor.isNull(_cursorIndexOfAllDay)) {
                            _tmpAllDay = null;
                        } else {
                            _tmpAllDay = _cursor.getString(_cursorIndexOfAllDay);
                        }
                        final String _tmpEnd;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            _tmpEnd = null;
                        } else {
                            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
                        }
                        final String _tmpEventTitle;
                        if (_cursor.isNull(_cursorIndexOfEventTitle)) {
                            _tmpEventTitle = null;
                        } else {
                            _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
                        }
                        final String _tmpExceptionConfirmed;
                        if (_cursor.isNull(_cursorIndexOfExceptionConfirmed)) {
                            _tmpExceptionConfirmed = null;
                        } else {
                            _tmpExceptionConfirmed = _cursor.getString(_cursorIndexOfExceptionConfirmed);
                        }
                        // NULL Integer cells become null through the isNull check rather than
                        // reading as 0.
                        final Integer _tmpIsAttachment;
                        if (_cursor.isNull(_cursorIndexOfIsAttachment)) {
                            _tmpIsAttachment = null;
                        } else {
                            _tmpIsAttachment = _cursor.getInt(_cursorIndexOfIsAttachment);
                        }
                        final Integer _tmpIsOrganizer;
                        if (_cursor.isNull(_cursorIndexOfIsOrganizer)) {
                            _tmpIsOrganizer = null;
                        } else {
                            _tmpIsOrganizer = _cursor.getInt(_cursorIndexOfIsOrganizer);
                        }
                        final String _tmpIsRecurrence;
                        if (_cursor.isNull(_cursorIndexOfIsRecurrence)) {
                            _tmpIsRecurrence = null;
                        } else {
                            _tmpIsRecurrence = _cursor.getString(_cursorIndexOfIsRecurrence);
                        }
                        final Integer _tmpIsReminder;
                        if (_cursor.isNull(_cursorIndexOfIsReminder)) {
                            _tmpIsReminder = null;
                        } else {
                            _tmpIsReminder = _cursor.getInt(_cursorIndexOfIsReminder);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final String _tmpStart;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart = null;
                        } else {
                            _tmpStart = _cursor.getString(_cursorIndexOfStart);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpMd5;
                        if (_cursor.isNull(_cursorIndexOfMd5)) {
                            _tmpMd5 = null;
                        } else {
                            _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
                        }
                        // The argument order must match EventNotificationItemData's constructor. Most
                        // neighbouring parameters are Strings, so a swap would still compile.
                        _item = new EventNotificationItemData(_tmpId,_tmpAllDay,_tmpEnd,_tmpEventTitle,_tmpExceptionConfirmed,_tmpIsAttachment,_tmpIsOrganizer,_tmpIsRecurrence,_tmpIsReminder,_tmpLocation,_tmpStart,_tmpTitle,_tmpUrl,_tmpMd5);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when mapping a row throws.
                    _cursor.close();
                }
            }

            // Releases the query at finalization. Having no bound arguments, it can be re-run
            // unchanged until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // This DAO needs no type converters
    public static List getRequiredConverters() {
        // Collections.emptyList is immutable, so callers cannot add entries to the returned list.
        return Collections.emptyList();
    }
}
