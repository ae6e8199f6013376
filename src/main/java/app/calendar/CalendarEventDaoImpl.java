/*
 * Reads and writes CalendarEventData rows in CalendarEventTable through a RoomDatabase. An INSERT
 * OR REPLACE adapter and three shared DELETE statements are built once in the constructor. Inserts
 * run at once in a transaction. Deletes run lazily inside Completables, each of which acquires a
 * statement, binds its arguments, executes in a transaction and releases the statement. Reads bind
 * a RoomSQLiteQuery when called and map each cursor row back to CalendarEventData, either inline
 * in getEventFromRange or through __listOf. The getAllEvent overloads wrap that mapping in RxRoom
 * Flowables that query again whenever CalendarEventTable changes; the other reads are one-shot
 * Maybes.
 */
package app.calendar;

import android.database.Cursor;

import com.jallenor.entmail.and.data.database.dao.CalendarEventDao;
import com.jallenor.entmail.and.data.database.table.CalendarEventData;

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
import androidx.room.RxRoom;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import static com.jallenor.entmail.and.data.database.dao.RoomQueriesKt.str;
import static com.jallenor.entmail.and.data.database.dao.RoomQueriesKt.lng;
import static com.jallenor.entmail.and.data.database.dao.RoomQueriesKt.intOrNull;

/**
 * Every adapter, statement and query here targets the single RoomDatabase passed to the
 * constructor, and the DAO keeps no state beyond these final fields. The raw
 * EntityInsertionAdapter, Maybe and Flowable types are why unchecked warnings are suppressed.
 */
@SuppressWarnings({"unchecked"})
public final class CalendarEventDaoImpl implements CalendarEventDao {
    // The database every write transaction and read query runs on. The deferred delete and read
    // callables reach it through the enclosing instance.
    private final RoomDatabase __db;

    // Holds the INSERT OR REPLACE statement and the bind logic for one CalendarEventData.
    // insertAll is its only user, and insert reaches it through insertAll.
    private final EntityInsertionAdapter __insertionAdapterOfCalendarEventData;

    // DELETE by time range and shared email, used only by deleteEventFromRange. Like the other two
    // shared statements, it is handed out by acquire and must be returned by release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteInRange;

    // DELETE by id, used only by deleteById.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

    // Unconditional DELETE of the whole table, used only by deleteAll.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only stores the database and creates the adapter and statement holders, each of which
    // supplies its SQL through createQuery. No database work happens until a method below uses
    // them.
    public CalendarEventDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The column list in createQuery fixes the 1-based indexes that bind uses: uid is 1,
        // start_ts 2, end_ts 3, id 4, and so on up to url at 19. Adding or reordering a column
        // means changing the SQL, the bind indexes and both readers together.
        this.__insertionAdapterOfCalendarEventData = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // A uid of 0 is stored as NULL so that the table assigns a new one
                return "INSERT OR REPLACE INTO `CalendarEventTable` (`uid`,`start_ts`,`end_ts`,`id`,`userid`,`email_shared`,`allDay`,`isorganizer`,`isrecurrence`,`isreminder`,`start`,`event_date`,`color`,`event_title`,`location`,`end`,`exception_confirmed`,`isattachment`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The adapter is raw-typed, so insert hands each element over as Object and this
            // overload casts it. An element of another type would fail with ClassCastException.
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bind(stmt, (CalendarEventData) value);
            }

            // Every boxed or String field is checked for null first, because bindLong takes a
            // primitive and unboxing null would throw, and NULL has to be bound explicitly. Only
            // uid, startTS and endTS are bound without a check, as their getters feed bindLong
            // directly.
            public void bind(SupportSQLiteStatement stmt, CalendarEventData value) {
                // Through nullif, uid 0 becomes NULL. Any other uid, such as 42, is inserted as
                // 42, and OR REPLACE then overwrites a stored row that conflicts with it.
                stmt.bindLong(1, value.getUid());
                stmt.bindLong(2, value.getStartTS());
                stmt.bindLong(3, value.getEndTS());
                // A null id is stored as NULL. deleteById and getEventById can then never reach
                // that row, since SQL equality with NULL is never true.
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getId());
                }
                if (value.getUserid() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getUserid());
                }
                // email_shared is the column compared by getEventFromRange, getEventByDate,
                // getAllEvent(String) and deleteEventFromRange. A row stored with NULL here is
                // never matched by any of those filters.
                if (value.getEmail_shared() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEmail_shared());
                }
                // allDay passes through an Integer first: true is stored as 1, false as 0 and null
                // as NULL, so the column keeps all three states apart.
                final Integer _tmp;
                if (value.getAllDay() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getAllDay() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
                if (value.getIsorganizer() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getIsorganizer());
                }
                // isrecurrence is bound as text, unlike isorganizer, isreminder and isattachment,
                // which are Integers bound as longs.
                if (value.getIsrecurrence() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getIsrecurrence());
                }
                if (value.getIsreminder() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getIsreminder());
                }
                if (value.getStart() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getStart());
                }
                if (value.getEventDate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEventDate());
                }
                // color is a nullable Integer widened to long for binding; the readers take it
                // back with getInt or intOrNull.
                if (value.getColor() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getColor());
                }
                if (value.getEventTitle() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getEventTitle());
                }
                if (value.getLocation() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLocation());
                }
                if (value.getEnd() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getEnd());
                }
                if (value.getExceptionConfirmed() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getExceptionConfirmed());
                }
                if (value.getIsattachment() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, value.getIsattachment());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getUrl());
                }
            }
        };
        // Deletes only events lying wholly inside the range for one shared email. For range 100 to
        // 200, an event from 120 to 180 is removed. Events from 90 to 150 and from 150 to 210
        // stay, because one edge falls outside the range.
        this.__preparedStmtOfDeleteInRange = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from CalendarEventTable WHERE start_ts >= ? AND end_ts <= ? and email_shared =(?)";
                return _query;
            }
        };
        // The single placeholder is the id, compared as text because deleteById binds the key with
        // bindString.
        this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from CalendarEventTable where id = (?)";
                return _query;
            }
        };
        // No placeholders, so deleteAll binds nothing before executing.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from CalendarEventTable";
                return _query;
            }
        };
    }

    // Writes every given event in one transaction. If any insert throws, endTransaction runs
    // without the success mark, and the events already written in this call are rolled back. An
    // empty array commits an empty transaction.
    @Override
    public void insertAll(final CalendarEventData... model) {
        // Room's check that this blocking write is not being made inside a suspending (coroutine)
        // transaction; it throws if it is.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes each element in array order on one compiled
            // statement.
            __insertionAdapterOfCalendarEventData.insert(model);
            // Without this mark, the endTransaction in finally would roll back every row inserted
            // above.
            __db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed; an exception from insert still
            // reaches the caller after the rollback.
            __db.endTransaction();
        }
    }

    // The Completable completes once the delete has run, whether it removed zero rows or many, and
    // signals onError if the SQL fails. Each subscription runs the delete again on the subscribing
    // thread, so the caller picks the scheduler.
    @Override
    public Completable deleteEventFromRange(final long rangeStart,
            final long rangeEnd, final String emailShared) {
        // Nothing touches the database until call() runs. The three arguments are captured when
        // deleteEventFromRange is called.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // acquire returns the cached compiled statement, or a fresh one if another call is
                // holding it. The finally below gives it back with release.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInRange.acquire();
                // Binding follows the placeholder order: the start_ts lower bound, then the end_ts
                // upper bound, then email_shared.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, rangeStart);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, rangeEnd);
                _argIndex = 3;
                // A null emailShared binds NULL, and email_shared = NULL is never true, so the
                // delete then removes nothing.
                if (emailShared == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, emailShared);
                }
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows, but that count is
                    // discarded here.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    // release sits in the same finally, after endTransaction, so the statement
                    // goes back to the shared holder even when the delete throws.
                    __preparedStmtOfDeleteInRange.release(_stmt);
                }
                return null;
            }
        });
    }

    // Same deferred pattern as deleteEventFromRange with one argument: nothing runs until
    // subscription, and each subscription deletes the rows whose id equals key.
    @Override
    public Completable deleteById(final String key) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
                int _argIndex = 1;
                // A null key binds NULL, which matches no row, so the Completable completes
                // without deleting anything.
                if (key == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, key);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByKey.release(_stmt);
                }
                return null;
            }
        });
    }

    // Deferred like the other deletes. Each subscription empties CalendarEventTable, after which
    // the getAllEvent Flowables, which observe that table, query and emit again.
    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // There are no arguments to bind, so the acquired statement is executed straight
                // away inside the transaction.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
                return null;
            }
        });
    }

    // The callable never returns null, so on success the Maybe always emits a list and never
    // completes empty.
    @Override
    public Maybe getEventFromRange(final long rangeStart,
            final long rangeEnd, final String emailShared) {
        // This uses the same inclusive, fully-contained range test as deleteEventFromRange. A null
        // emailShared matches no rows and yields an empty list.
        final String _sql = "SELECT * from CalendarEventTable WHERE start_ts >= ? AND end_ts <= ? and email_shared =(?)";
        // Arguments are bound here, once, when getEventFromRange is called, so every later run of call()
        // reuses the same values. The second argument matches the number of ? placeholders in the
        // SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, rangeStart);
        _argIndex = 2;
        _statement.bindLong(_argIndex, rangeEnd);
        _argIndex = 3;
        if (emailShared == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, emailShared);
        }
        return Maybe.fromCallable(new Callable<List<CalendarEventData>>() {
            @Override
            public List<CalendarEventData> call() throws Exception {
                // DBUtil.query runs the bound query against __db. Passing false leaves the cursor
                // uncopied, and null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are resolved by name once, before the loop, and reused for
                    // every row. A missing column throws IllegalArgumentException rather than
                    // silently reading the wrong column.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfStartTS = CursorUtil.getColumnIndexOrThrow(_cursor, "start_ts");
                    final int _cursorIndexOfEndTS = CursorUtil.getColumnIndexOrThrow(_cursor, "end_ts");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfEmailShared = CursorUtil.getColumnIndexOrThrow(_cursor, "email_shared");
                    final int _cursorIndexOfAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "allDay");
                    final int _cursorIndexOfIsOrganizer = CursorUtil.getColumnIndexOrThrow(_cursor, "isorganizer");
                    final int _cursorIndexOfIsRecurrence = CursorUtil.getColumnIndexOrThrow(_cursor, "isrecurrence");
                    final int _cursorIndexOfIsReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "isreminder");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEventDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_date");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfEventTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
                    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfExceptionConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "exception_confirmed");
                    final int _cursorIndexOfIsAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "isattachment");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    // Presized to the row count so appending never grows the list.
                    final List<CalendarEventData> _result = new ArrayList<CalendarEventData>(_cursor.getCount());
                    // moveToNext starts before the first row, so with no matching rows the loop
                    // never runs and the empty list is returned.
                    while (_cursor.moveToNext()) {
                        final CalendarEventData _item;
                        final long _tmpUid;
                        // uid, start_ts and end_ts feed primitive long parameters and are read
                        // directly. Every later column is checked with isNull, so a NULL cell
                        // becomes null rather than a default number.
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final long _tmpStartTS;
                        _tmpStartTS = _cursor.getLong(_cursorIndexOfStartTS);
                        final long _tmpEndTS;
                        _tmpEndTS = _cursor.getLong(_cursorIndexOfEndTS);
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final String _tmpEmailShared;
                        if (_cursor.isNull(_cursorIndexOfEmailShared)) {
                            _tmpEmailShared = null;
                        } else {
                            _tmpEmailShared = _cursor.getString(_cursorIndexOfEmailShared);
                        }
                        final Boolean _tmpAllDay;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfAllDay)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfAllDay);
                        }
                        // Reverses the insert encoding: NULL stays null, 0 reads as false, and any
                        // other integer, whether 1 or 7, reads as true.
                        _tmpAllDay = _tmp == null ? null : _tmp != 0;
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
                        final String _tmpStart;
                        if (_cursor.isNull(_cursorIndexOfStart)) {
                            _tmpStart = null;
                        } else {
                            _tmpStart = _cursor.getString(_cursorIndexOfStart);
                        }
                        final String _tmpEventDate;
                        if (_cursor.isNull(_cursorIndexOfEventDate)) {
                            _tmpEventDate = null;
                        } else {
                            _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
                        }
                        final Integer _tmpColor;
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null;
                        } else {
                            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        }
                        final String _tmpEventTitle;
                        if (_cursor.isNull(_cursorIndexOfEventTitle)) {
                            _tmpEventTitle = null;
                        } else {
                            _tmpEventTitle = _cursor.getString(_cursorIndexOfEventTitle);
                        }
                        final String _tmpLocation;
                        if (_cursor.isNull(_cursorIndexOfLocation)) {
                            _tmpLocation = null;
                        } else {
                            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                        }
                        final String _tmpEnd;
                        if (_cursor.isNull(_cursorIndexOfEnd)) {
                            _tmpEnd = null;
                        } else {
                            _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
                        }
                        final String _tmpExceptionConfirmed;
                        if (_cursor.isNull(_cursorIndexOfExceptionConfirmed)) {
                            _tmpExceptionConfirmed = null;
                        } else {
                            _tmpExceptionConfirmed = _cursor.getString(_cursorIndexOfExceptionConfirmed);
                        }
                        final Integer _tmpIsAttachment;
                        if (_cursor.isNull(_cursorIndexOfIsAttachment)) {
                            _tmpIsAttachment = null;
                        } else {
                            _tmpIsAttachment = _cursor.getInt(_cursorIndexOfIsAttachment);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        // Arguments follow the insert's column order, from uid first to url last.
                        // Neighbours such as start and event_date are both String, so a swap would
                        // still compile and put values in the wrong fields.
                        _item = new CalendarEventData(_tmpUid,_tmpStartTS,_tmpEndTS,_tmpId,_tmpUserId,_tmpEmailShared,_tmpAllDay,_tmpIsOrganizer,_tmpIsRecurrence,_tmpIsReminder,_tmpStart,_tmpEventDate,_tmpColor,_tmpEventTitle,_tmpLocation,_tmpEnd,_tmpExceptionConfirmed,_tmpIsAttachment,_tmpUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when a column lookup or read
                    // throws.
                    _cursor.close();
                }
            }

            // _statement goes back to Room's query pool only when this callable is finalized.
            // Until then, its bound arguments stay available for every subscription.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Wraps the event in a one-element varargs array, so a single insert gets the same
    // transaction, nullif uid handling and OR REPLACE behaviour as insertAll.
    @Override
    public void insert(final CalendarEventData event) {
        insertAll(event);
    }

    // RxRoom.createFlowable runs the __listOf callable when subscribed, and again each time Room
    // reports a change to CalendarEventTable, emitting the full table as a new list each time.
    // Passing false means the query is not wrapped in a transaction.
    @Override
    public Flowable getAllEvent() {
        // No placeholders, so the argument count passed to acquire is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from CalendarEventTable", 0);
        return RxRoom.createFlowable(__db, false, new String[]{"CalendarEventTable"}, __listOf(_statement));
    }

    // Matches rows whose event_date text equals date exactly and whose email_shared equals
    // shareEmail, so date must be in the same format as the stored value. Both arguments are bound
    // now, once, and reused by every subscription.
    @Override
    public Maybe getEventByDate(final String date, final String shareEmail) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from CalendarEventTable WHERE event_date = (?) and email_shared =(?)", 2);
        _statement.bindString(1, date);
        _statement.bindString(2, shareEmail);
        // Since __listOf never returns null, the Maybe emits a list on success, which is empty
        // when nothing matches.
        return Maybe.fromCallable(__listOf(_statement));
    }

    // A live query like getAllEvent(), filtered to one shared email. Room tracks changes per
    // table, so a change to another email's rows also triggers a fresh query and a new emission of
    // this email's list.
    @Override
    public Flowable getAllEvent(final String shareEmail) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from CalendarEventTable WHERE email_shared =(?)", 1);
        _statement.bindString(1, shareEmail);
        return RxRoom.createFlowable(__db, false, new String[]{"CalendarEventTable"}, __listOf(_statement));
    }

    // A one-shot snapshot of the whole table, unlike the live getAllEvent(). The query is acquired
    // and handed straight to __listOf, which then owns its release.
    @Override
    public Maybe getAll() {
        return Maybe.fromCallable(__listOf(RoomSQLiteQuery.acquire("SELECT * from CalendarEventTable", 0)));
    }

    // Returns every row whose id equals the given text as a list, so callers must handle zero, one
    // or several matches.
    @Override
    public Maybe getEventById(final String id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from CalendarEventTable where id = (?)", 1);
        _statement.bindString(1, id);
        return Maybe.fromCallable(__listOf(_statement));
    }

    // Runs the bound query on each call() and reads every row as getEventFromRange does.
    private Callable<List<CalendarEventData>> __listOf(final RoomSQLiteQuery _statement) {
        // Used by both getAllEvent overloads, getEventByDate, getAll and getEventById. The
        // callable holds _statement for its whole life and can be called many times, as the
        // Flowables do on each table change.
        return new Callable<List<CalendarEventData>>() {
            @Override
            public List<CalendarEventData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<CalendarEventData> _result = new ArrayList<CalendarEventData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column indexes are looked up by name for every field of every row, not
                        // once as in getEventFromRange. allDay is read as a nullable integer and
                        // decoded below in the same way: null stays null, 0 is false, and anything
                        // else is true.
                        final Integer _allDay = _cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "allDay")) ? null : _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "allDay"));
                        // Arguments follow CalendarEventData's constructor order. uid, start_ts,
                        // end_ts and id are read straight from the cursor; the other columns go
                        // through the str, lng and intOrNull helpers, each given the cursor and a
                        // column name.
                        _result.add(new CalendarEventData(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "uid")),
                                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "start_ts")),
                                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "end_ts")),
                                _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                                lng(_cursor, "userid"), str(_cursor, "email_shared"),
                                _allDay == null ? null : _allDay != 0, intOrNull(_cursor, "isorganizer"),
                                str(_cursor, "isrecurrence"), intOrNull(_cursor, "isreminder"), str(_cursor, "start"),
                                str(_cursor, "event_date"), intOrNull(_cursor, "color"), str(_cursor, "event_title"),
                                str(_cursor, "location"), str(_cursor, "end"), str(_cursor, "exception_confirmed"),
                                intOrNull(_cursor, "isattachment"), str(_cursor, "url")));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the query only at finalization, so a Flowable or Maybe built on this
            // callable can keep re-running it until the callable is no longer referenced.
            @Override
            protected void finalize() {
                _statement.release();
            }
        };
    }

    // This DAO needs no type converters
    public static List getRequiredConverters() {
        // Collections.emptyList is immutable, so callers cannot add entries to the returned list.
        return Collections.emptyList();
    }
}
