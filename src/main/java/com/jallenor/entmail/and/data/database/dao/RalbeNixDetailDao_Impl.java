/*
 * Stores and reads rows of RalbeNixDetailTable through Room, with writes offered as a blocking
 * call or an RxJava Completable and reads offered as RxJava streams. The constructor builds two
 * reusable statement holders on the shared RoomDatabase: an INSERT OR REPLACE adapter whose bind
 * step copies each getter into a numbered parameter, and a DELETE with no WHERE clause. insert
 * runs at once on the caller's thread inside its own transaction, while deleteAll and the two
 * Maybe readers do nothing until subscribed. Each reader runs its SELECT through DBUtil.query,
 * looks up every column index by name, then walks the cursor and fills a fresh RalbeNixDetailData
 * per row through its setters, turning SQL NULL into Java null.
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

import com.jallenor.entmail.and.data.database.table.RalbeNixDetailData;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for RalbeNixDetailTable. Rows are written through one insert adapter and removed all
 * at once. They are read back by three queries that each map a full row into a RalbeNixDetailData.
 * Of the 51 columns, id, userid and folderid are read and written as Long; every other column is
 * read and written as String.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RalbeNixDetailDao_Impl implements RalbeNixDetailDao {
  // The database every statement and query in this class runs against. It supplies the
  // transactions used by insert and deleteAll, the pool that RoomSQLiteQuery objects come from,
  // and the change tracking that getAll relies on to re-query after writes.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insert call. Its createQuery and bind must
  // stay in step: the column list, the number of question marks and the highest bound index must
  // all describe the same 51 columns in the same order.
  private final EntityInsertionAdapter<RalbeNixDetailData> __insertionAdapterOfRalbeNixDetailData;

  // A single shared DELETE statement. acquire hands out the cached compiled statement, and release
  // must follow every acquire, as it does in deleteAll's finally block, so that the next deleteAll
  // can reuse it instead of compiling a new one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the statement holders. No SQL is compiled or run here; each statement is prepared
  // the first time insert or deleteAll acquires it, so constructing this object does not touch the
  // database file.
  public RalbeNixDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter holds one insert statement that is compiled once and then rebound for
    // each entity, which avoids parsing the long SQL string on every insert.
    this.__insertionAdapterOfRalbeNixDetailData = new EntityInsertionAdapter<RalbeNixDetailData>(__db) {
      @Override
      public String createQuery() {
        // On a clash with any primary key or unique constraint, OR REPLACE makes SQLite delete the
        // existing row and insert this one instead of failing. A clashing insert therefore
        // overwrites the whole old row, and any column this object leaves null becomes NULL rather
        // than keeping its earlier value. The 51 question marks are filled by position in bind
        // below.
        return "INSERT OR REPLACE INTO `RalbeNixDetailTable` (`id`,`userid`,`folderid`,`mailend`,`nextfn`,`foldername`,`sessionid`,`login`,`pagenumber`,`mailsynclasttime`,`lastsynctime`,`prevCount`,`action`,`msgcount`,`sortorder`,`startcount`,`nextCount`,`hasMoreMails`,`displaybulk`,`lastCount`,`els`,`newmessages`,`mailstart`,`cloud2htmlweb`,`ols`,`rm`,`sortfield`,`threaded`,`status`,`msgscreen`,`cloud2html`,`message`,`reason`,`user_home_number_fallback`,`gab_sns_call`,`syncts`,`chatEnabled`,`versionupdate`,`mobilejsVersion`,`gab_api`,`nodeservercount`,`refreshlist`,`jsVersion`,`nextpollsecond`,`currtime`,`caluser`,`mailcount`,`user_home_number`,`domChangeRedUrl`,`profile_update_webview_url`,`chpass_webview_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameters 1 to 51 in the same order as the column list in createQuery: parameter n
      // receives the n-th named column. For example, chpass_webview_url is the 51st column, so
      // getChangePasswordURL is bound at index 51. Swapping two entries in only one of the two
      // places would write values into the wrong columns without any error, because all but the
      // first three are plain strings.
      @Override
      public void bind(SupportSQLiteStatement stmt, RalbeNixDetailData value) {
        // The null test comes first because getId returns a Long while bindLong takes a primitive
        // long. Unboxing a null Long would throw NullPointerException, so a null id is bound as
        // SQL NULL instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // A non-null id is written as an SQLite integer. Reading it back with getLong in the
          // queries below gives the same value.
          stmt.bindLong(1, value.getId());
        }
        // userid follows the same Long pattern as id. id, userid and folderid are the only
        // parameters bound with bindLong; every later parameter goes through bindString.
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        // folderid is the last numeric column. From parameter 4 on, the pattern switches to
        // strings.
        if (value.getFolderid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFolderid());
        }
        // Every value from here to the end is a String bound as text. A null String is bound as
        // SQL NULL, so reading it back gives null rather than an empty string, and the two stay
        // distinguishable.
        if (value.getMailend() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMailend());
        }
        if (value.getNextfn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNextfn());
        }
        if (value.getFoldername() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFoldername());
        }
        if (value.getSessionid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSessionid());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogin());
        }
        if (value.getPagenumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPagenumber());
        }
        // mailsynclasttime is written as text through bindString. getLastItemFromTimeStamp later
        // filters and sorts on this stored column in SQL.
        if (value.getMailsynclasttime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMailsynclasttime());
        }
        // lastsynctime is a separate column from mailsynclasttime and syncts. Only the latter two
        // are used by the timestamp query below.
        if (value.getLastsynctime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastsynctime());
        }
        if (value.getPrevCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPrevCount());
        }
        if (value.getAction() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAction());
        }
        if (value.getMsgcount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMsgcount());
        }
        if (value.getSortorder() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSortorder());
        }
        if (value.getStartcount() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStartcount());
        }
        if (value.getNextCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNextCount());
        }
        // hasMoreMails is stored as a String like its neighbours. Whatever text the object holds
        // is written unchanged, with no conversion to a boolean or a number.
        if (value.getHasMoreMails() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHasMoreMails());
        }
        if (value.getDisplaybulk() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDisplaybulk());
        }
        if (value.getLastCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastCount());
        }
        if (value.getEls() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEls());
        }
        if (value.getNewmessages() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getNewmessages());
        }
        if (value.getMailstart() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMailstart());
        }
        // cloud2htmlweb at 24 and cloud2html at 31 are distinct columns with distinct getters.
        // Keeping each one at its own index is what keeps them from being swapped.
        if (value.getCloud2htmlweb() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCloud2htmlweb());
        }
        if (value.getOls() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOls());
        }
        if (value.getRm() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRm());
        }
        if (value.getSortfield() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSortfield());
        }
        if (value.getThreaded() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getThreaded());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStatus());
        }
        if (value.getMsgscreen() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMsgscreen());
        }
        if (value.getCloud2html() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCloud2html());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMessage());
        }
        if (value.getReason() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getReason());
        }
        // Here the getter name and the column name start to differ. getUserHomeNumberFallback
        // fills parameter 34, which is the user_home_number_fallback column, so a rename has to
        // follow the column list, not the getter.
        if (value.getUserHomeNumberFallback() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUserHomeNumberFallback());
        }
        // getGabSnsCall fills parameter 35, which is the gab_sns_call column. The read side maps
        // that column back through setGabSnsCall.
        if (value.getGabSnsCall() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getGabSnsCall());
        }
        // syncts is parameter 36 and, like mailsynclasttime, is written as text. It is the primary
        // sort key of getLastItemFromTimeStamp.
        if (value.getSyncts() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSyncts());
        }
        if (value.getChatEnabled() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getChatEnabled());
        }
        if (value.getVersionupdate() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getVersionupdate());
        }
        if (value.getMobilejsVersion() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMobilejsVersion());
        }
        // getGabApi fills parameter 40, the gab_api column. This is another case where the getter
        // name does not match the column name.
        if (value.getGabApi() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getGabApi());
        }
        if (value.getNodeservercount() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getNodeservercount());
        }
        if (value.getRefreshlist() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getRefreshlist());
        }
        if (value.getJsVersion() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getJsVersion());
        }
        if (value.getNextpollsecond() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getNextpollsecond());
        }
        if (value.getCurrtime() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCurrtime());
        }
        if (value.getCaluser() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getCaluser());
        }
        if (value.getMailcount() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getMailcount());
        }
        // getUserHomeNumber fills parameter 48, the user_home_number column, which is a different
        // column from user_home_number_fallback at 34. The two must not be swapped.
        if (value.getUserHomeNumber() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getUserHomeNumber());
        }
        if (value.getDomChangeRedUrl() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getDomChangeRedUrl());
        }
        // getProfileUpdateURL fills parameter 50, the profile_update_webview_url column. The
        // queries read that column back through setProfileUpdateURL.
        if (value.getProfileUpdateURL() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getProfileUpdateURL());
        }
        // This is the last parameter. The highest index bound here must equal the number of
        // question marks in createQuery: a larger index fails when binding, and any placeholder
        // left unbound would be stored as NULL.
        if (value.getChangePasswordURL() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getChangePasswordURL());
        }
      }
    };
    // The DELETE has no WHERE clause and no parameters, so it removes every row. Because nothing
    // needs binding, the shared statement can be executed again without any rebinding.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from RalbeNixDetailTable";
        return _query;
      }
    };
  }

  // Runs synchronously on the calling thread inside its own transaction, so the write commits as a
  // single unit and getAll observers are notified once, at commit. Room's beginTransaction rejects
  // the main thread unless the database was built to allow main-thread queries.
  @Override
  public void insert(final RalbeNixDetailData ralbeNixDetailData) {
    // Throws if the current thread is already inside a suspending Room transaction. This blocking
    // transaction is not allowed to be nested inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, calls bind with this object, executes the
      // insert and then releases the statement. Any exception from binding or executing skips
      // setTransactionSuccessful.
      __insertionAdapterOfRalbeNixDetailData.insert(ralbeNixDetailData);
      // Marks the transaction for commit. This line is reached only if the insert did not throw,
      // so a failed insert leaves the table as it was.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction. It commits if the transaction was marked successful;
      // otherwise it rolls back, and the original exception still propagates to the caller.
      __db.endTransaction();
    }
  }

  // Returns a cold Completable: nothing is deleted when this method is called, only when the
  // result is subscribed, and each subscription deletes again. The work runs on the subscribing
  // thread unless the caller adds subscribeOn. The Completable completes after the commit, or
  // signals the exception through onError.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired inside call rather than when deleteAll is invoked, so the
        // shared statement is held only while a subscribed delete is actually running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The returned row count is not used. An empty table simply deletes zero rows, and the
          // Completable still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value. The null is there only to satisfy
          // the Callable<Void> signature.
          return null;
        } finally {
          // The transaction is ended, committing or rolling back, before the statement is
          // released. The shared statement therefore goes back for reuse only after the
          // transaction it ran in has finished, on both the success and the failure path.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // The returned Flowable emits the whole table once on subscription, then again after every
  // committed write to RalbeNixDetailTable through this database, such as insert or deleteAll.
  // After deleteAll, it emits an empty list, never null. It does not complete on its own; it keeps
  // emitting until it is disposed.
  @Override
  public Flowable<List<RalbeNixDetailData>> getAll() {
    // The SELECT has no ORDER BY, so the order of rows in each emitted list is whatever SQLite
    // returns.
    final String _sql = "SELECT * from RalbeNixDetailTable";
    // Takes a pooled query object sized for zero arguments. It is returned to the pool only in
    // finalize below, so it stays held for as long as the returned Flowable's callable is
    // reachable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each re-query is not wrapped in a transaction. The table-name array is what
    // Room's invalidation tracker watches, so writes to other tables never cause a new emission.
    // RxRoom runs call on Room's query executor, so subscribers receive lists on that executor's
    // thread unless they add observeOn.
    return RxRoom.createFlowable(__db, false, new String[]{"RalbeNixDetailTable"}, new Callable<List<RalbeNixDetailData>>() {
      @Override
      public List<RalbeNixDetailData> call() throws Exception {
        // Runs the SELECT against the database. false leaves the cursor as returned rather than
        // copying it into memory first, and null means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before any row is read.
          // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from the
          // result, which ends this run and reaches the subscriber as an error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderid = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfMailend = CursorUtil.getColumnIndexOrThrow(_cursor, "mailend");
          final int _cursorIndexOfNextfn = CursorUtil.getColumnIndexOrThrow(_cursor, "nextfn");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfSessionid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfPagenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pagenumber");
          final int _cursorIndexOfMailsynclasttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsynclasttime");
          final int _cursorIndexOfLastsynctime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastsynctime");
          final int _cursorIndexOfPrevCount = CursorUtil.getColumnIndexOrThrow(_cursor, "prevCount");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfMsgcount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
          final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
          final int _cursorIndexOfStartcount = CursorUtil.getColumnIndexOrThrow(_cursor, "startcount");
          final int _cursorIndexOfNextCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCount");
          final int _cursorIndexOfHasMoreMails = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMoreMails");
          final int _cursorIndexOfDisplaybulk = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybulk");
          final int _cursorIndexOfLastCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCount");
          final int _cursorIndexOfEls = CursorUtil.getColumnIndexOrThrow(_cursor, "els");
          final int _cursorIndexOfNewmessages = CursorUtil.getColumnIndexOrThrow(_cursor, "newmessages");
          final int _cursorIndexOfMailstart = CursorUtil.getColumnIndexOrThrow(_cursor, "mailstart");
          final int _cursorIndexOfCloud2htmlweb = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud2htmlweb");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfRm = CursorUtil.getColumnIndexOrThrow(_cursor, "rm");
          final int _cursorIndexOfSortfield = CursorUtil.getColumnIndexOrThrow(_cursor, "sortfield");
          final int _cursorIndexOfThreaded = CursorUtil.getColumnIndexOrThrow(_cursor, "threaded");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMsgscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "msgscreen");
          final int _cursorIndexOfCloud2html = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud2html");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          // Snake-case column names such as user_home_number_fallback are looked up exactly as
          // written in the schema. The local variable names follow the setter names instead.
          final int _cursorIndexOfUserHomeNumberFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "user_home_number_fallback");
          final int _cursorIndexOfGabSnsCall = CursorUtil.getColumnIndexOrThrow(_cursor, "gab_sns_call");
          final int _cursorIndexOfSyncts = CursorUtil.getColumnIndexOrThrow(_cursor, "syncts");
          final int _cursorIndexOfChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chatEnabled");
          final int _cursorIndexOfVersionupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "versionupdate");
          final int _cursorIndexOfMobilejsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilejsVersion");
          final int _cursorIndexOfGabApi = CursorUtil.getColumnIndexOrThrow(_cursor, "gab_api");
          final int _cursorIndexOfNodeservercount = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeservercount");
          final int _cursorIndexOfRefreshlist = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshlist");
          final int _cursorIndexOfJsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "jsVersion");
          final int _cursorIndexOfNextpollsecond = CursorUtil.getColumnIndexOrThrow(_cursor, "nextpollsecond");
          final int _cursorIndexOfCurrtime = CursorUtil.getColumnIndexOrThrow(_cursor, "currtime");
          final int _cursorIndexOfCaluser = CursorUtil.getColumnIndexOrThrow(_cursor, "caluser");
          final int _cursorIndexOfMailcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailcount");
          final int _cursorIndexOfUserHomeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_home_number");
          final int _cursorIndexOfDomChangeRedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domChangeRedUrl");
          // profile_update_webview_url and chpass_webview_url are read into setProfileUpdateURL
          // and setChangePasswordURL below. This repeats the same name mapping used by bind at
          // parameters 50 and 51.
          final int _cursorIndexOfProfileUpdateURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_update_webview_url");
          final int _cursorIndexOfChangePasswordURL = CursorUtil.getColumnIndexOrThrow(_cursor, "chpass_webview_url");
          // getCount gives the row total, which is used only as the initial capacity of the list.
          // An empty table yields an empty list, not null, which is why the comment above can
          // promise an empty emission after deleteAll.
          final List<RalbeNixDetailData> _result = new ArrayList<RalbeNixDetailData>(_cursor.getCount());
          // The cursor starts before the first row, and moveToNext returns false once it moves
          // past the last row. Each row is therefore visited exactly once, in the order SQLite
          // returned them.
          while(_cursor.moveToNext()) {
            final RalbeNixDetailData _item;
            // A new object is created for each row, so items in the returned list share no state.
            // Every emission of the Flowable carries a fresh list of fresh objects.
            _item = new RalbeNixDetailData();
            final Long _tmpId;
            // Cursor.getLong has no way to report SQL NULL, so this isNull check is what keeps a
            // NULL id as null instead of turning it into a number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            _item.setUserid(_tmpUserid);
            final Long _tmpFolderid;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderid = null;
            } else {
              _tmpFolderid = _cursor.getLong(_cursorIndexOfFolderid);
            }
            _item.setFolderid(_tmpFolderid);
            final String _tmpMailend;
            // For text columns, getString is guarded by the same isNull check. A stored NULL
            // therefore always reaches the setter as null, matching how bind wrote a null String.
            if (_cursor.isNull(_cursorIndexOfMailend)) {
              _tmpMailend = null;
            } else {
              _tmpMailend = _cursor.getString(_cursorIndexOfMailend);
            }
            _item.setMailend(_tmpMailend);
            final String _tmpNextfn;
            if (_cursor.isNull(_cursorIndexOfNextfn)) {
              _tmpNextfn = null;
            } else {
              _tmpNextfn = _cursor.getString(_cursorIndexOfNextfn);
            }
            _item.setNextfn(_tmpNextfn);
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            _item.setFoldername(_tmpFoldername);
            final String _tmpSessionid;
            if (_cursor.isNull(_cursorIndexOfSessionid)) {
              _tmpSessionid = null;
            } else {
              _tmpSessionid = _cursor.getString(_cursorIndexOfSessionid);
            }
            _item.setSessionid(_tmpSessionid);
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            _item.setLogin(_tmpLogin);
            final String _tmpPagenumber;
            if (_cursor.isNull(_cursorIndexOfPagenumber)) {
              _tmpPagenumber = null;
            } else {
              _tmpPagenumber = _cursor.getString(_cursorIndexOfPagenumber);
            }
            _item.setPagenumber(_tmpPagenumber);
            // mailsynclasttime comes back as the same text that bind wrote, unchanged. Any numeric
            // meaning is left to the caller.
            final String _tmpMailsynclasttime;
            if (_cursor.isNull(_cursorIndexOfMailsynclasttime)) {
              _tmpMailsynclasttime = null;
            } else {
              _tmpMailsynclasttime = _cursor.getString(_cursorIndexOfMailsynclasttime);
            }
            _item.setMailsynclasttime(_tmpMailsynclasttime);
            final String _tmpLastsynctime;
            if (_cursor.isNull(_cursorIndexOfLastsynctime)) {
              _tmpLastsynctime = null;
            } else {
              _tmpLastsynctime = _cursor.getString(_cursorIndexOfLastsynctime);
            }
            _item.setLastsynctime(_tmpLastsynctime);
            final String _tmpPrevCount;
            if (_cursor.isNull(_cursorIndexOfPrevCount)) {
              _tmpPrevCount = null;
            } else {
              _tmpPrevCount = _cursor.getString(_cursorIndexOfPrevCount);
            }
            _item.setPrevCount(_tmpPrevCount);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            _item.setAction(_tmpAction);
            final String _tmpMsgcount;
            if (_cursor.isNull(_cursorIndexOfMsgcount)) {
              _tmpMsgcount = null;
            } else {
              _tmpMsgcount = _cursor.getString(_cursorIndexOfMsgcount);
            }
            _item.setMsgcount(_tmpMsgcount);
            final String _tmpSortorder;
            if (_cursor.isNull(_cursorIndexOfSortorder)) {
              _tmpSortorder = null;
            } else {
              _tmpSortorder = _cursor.getString(_cursorIndexOfSortorder);
            }
            _item.setSortorder(_tmpSortorder);
            final String _tmpStartcount;
            if (_cursor.isNull(_cursorIndexOfStartcount)) {
              _tmpStartcount = null;
            } else {
              _tmpStartcount = _cursor.getString(_cursorIndexOfStartcount);
            }
            _item.setStartcount(_tmpStartcount);
            final String _tmpNextCount;
            if (_cursor.isNull(_cursorIndexOfNextCount)) {
              _tmpNextCount = null;
            } else {
              _tmpNextCount = _cursor.getString(_cursorIndexOfNextCount);
            }
            _item.setNextCount(_tmpNextCount);
            final String _tmpHasMoreMails;
            if (_cursor.isNull(_cursorIndexOfHasMoreMails)) {
              _tmpHasMoreMails = null;
            } else {
              _tmpHasMoreMails = _cursor.getString(_cursorIndexOfHasMoreMails);
            }
            _item.setHasMoreMails(_tmpHasMoreMails);
            final String _tmpDisplaybulk;
            if (_cursor.isNull(_cursorIndexOfDisplaybulk)) {
              _tmpDisplaybulk = null;
            } else {
              _tmpDisplaybulk = _cursor.getString(_cursorIndexOfDisplaybulk);
            }
            _item.setDisplaybulk(_tmpDisplaybulk);
            final String _tmpLastCount;
            if (_cursor.isNull(_cursorIndexOfLastCount)) {
              _tmpLastCount = null;
            } else {
              _tmpLastCount = _cursor.getString(_cursorIndexOfLastCount);
            }
            _item.setLastCount(_tmpLastCount);
            final String _tmpEls;
            if (_cursor.isNull(_cursorIndexOfEls)) {
              _tmpEls = null;
            } else {
              _tmpEls = _cursor.getString(_cursorIndexOfEls);
            }
            _item.setEls(_tmpEls);
            final String _tmpNewmessages;
            if (_cursor.isNull(_cursorIndexOfNewmessages)) {
              _tmpNewmessages = null;
            } else {
              _tmpNewmessages = _cursor.getString(_cursorIndexOfNewmessages);
            }
            _item.setNewmessages(_tmpNewmessages);
            final String _tmpMailstart;
            if (_cursor.isNull(_cursorIndexOfMailstart)) {
              _tmpMailstart = null;
            } else {
              _tmpMailstart = _cursor.getString(_cursorIndexOfMailstart);
            }
            _item.setMailstart(_tmpMailstart);
            final String _tmpCloud2htmlweb;
            if (_cursor.isNull(_cursorIndexOfCloud2htmlweb)) {
              _tmpCloud2htmlweb = null;
            } else {
              _tmpCloud2htmlweb = _cursor.getString(_cursorIndexOfCloud2htmlweb);
            }
            _item.setCloud2htmlweb(_tmpCloud2htmlweb);
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            _item.setOls(_tmpOls);
            final String _tmpRm;
            if (_cursor.isNull(_cursorIndexOfRm)) {
              _tmpRm = null;
            } else {
              _tmpRm = _cursor.getString(_cursorIndexOfRm);
            }
            _item.setRm(_tmpRm);
            final String _tmpSortfield;
            if (_cursor.isNull(_cursorIndexOfSortfield)) {
              _tmpSortfield = null;
            } else {
              _tmpSortfield = _cursor.getString(_cursorIndexOfSortfield);
            }
            _item.setSortfield(_tmpSortfield);
            final String _tmpThreaded;
            if (_cursor.isNull(_cursorIndexOfThreaded)) {
              _tmpThreaded = null;
            } else {
              _tmpThreaded = _cursor.getString(_cursorIndexOfThreaded);
            }
            _item.setThreaded(_tmpThreaded);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpMsgscreen;
            if (_cursor.isNull(_cursorIndexOfMsgscreen)) {
              _tmpMsgscreen = null;
            } else {
              _tmpMsgscreen = _cursor.getString(_cursorIndexOfMsgscreen);
            }
            _item.setMsgscreen(_tmpMsgscreen);
            final String _tmpCloud2html;
            if (_cursor.isNull(_cursorIndexOfCloud2html)) {
              _tmpCloud2html = null;
            } else {
              _tmpCloud2html = _cursor.getString(_cursorIndexOfCloud2html);
            }
            _item.setCloud2html(_tmpCloud2html);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            _item.setReason(_tmpReason);
            // This reads the user_home_number_fallback column looked up above and passes it to
            // setUserHomeNumberFallback, mirroring parameter 34 in bind.
            final String _tmpUserHomeNumberFallback;
            if (_cursor.isNull(_cursorIndexOfUserHomeNumberFallback)) {
              _tmpUserHomeNumberFallback = null;
            } else {
              _tmpUserHomeNumberFallback = _cursor.getString(_cursorIndexOfUserHomeNumberFallback);
            }
            _item.setUserHomeNumberFallback(_tmpUserHomeNumberFallback);
            final String _tmpGabSnsCall;
            if (_cursor.isNull(_cursorIndexOfGabSnsCall)) {
              _tmpGabSnsCall = null;
            } else {
              _tmpGabSnsCall = _cursor.getString(_cursorIndexOfGabSnsCall);
            }
            _item.setGabSnsCall(_tmpGabSnsCall);
            // syncts is read as a String like the other text columns. Filtering and sorting on it
            // happen only in the SQL of getLastItemFromTimeStamp, never on this Java value.
            final String _tmpSyncts;
            if (_cursor.isNull(_cursorIndexOfSyncts)) {
              _tmpSyncts = null;
            } else {
              _tmpSyncts = _cursor.getString(_cursorIndexOfSyncts);
            }
            _item.setSyncts(_tmpSyncts);
            final String _tmpChatEnabled;
            if (_cursor.isNull(_cursorIndexOfChatEnabled)) {
              _tmpChatEnabled = null;
            } else {
              _tmpChatEnabled = _cursor.getString(_cursorIndexOfChatEnabled);
            }
            _item.setChatEnabled(_tmpChatEnabled);
            final String _tmpVersionupdate;
            if (_cursor.isNull(_cursorIndexOfVersionupdate)) {
              _tmpVersionupdate = null;
            } else {
              _tmpVersionupdate = _cursor.getString(_cursorIndexOfVersionupdate);
            }
            _item.setVersionupdate(_tmpVersionupdate);
            final String _tmpMobilejsVersion;
            if (_cursor.isNull(_cursorIndexOfMobilejsVersion)) {
              _tmpMobilejsVersion = null;
            } else {
              _tmpMobilejsVersion = _cursor.getString(_cursorIndexOfMobilejsVersion);
            }
            _item.setMobilejsVersion(_tmpMobilejsVersion);
            final String _tmpGabApi;
            if (_cursor.isNull(_cursorIndexOfGabApi)) {
              _tmpGabApi = null;
            } else {
              _tmpGabApi = _cursor.getString(_cursorIndexOfGabApi);
            }
            _item.setGabApi(_tmpGabApi);
            final String _tmpNodeservercount;
            if (_cursor.isNull(_cursorIndexOfNodeservercount)) {
              _tmpNodeservercount = null;
            } else {
              _tmpNodeservercount = _cursor.getString(_cursorIndexOfNodeservercount);
            }
            _item.setNodeservercount(_tmpNodeservercount);
            final String _tmpRefreshlist;
            if (_cursor.isNull(_cursorIndexOfRefreshlist)) {
              _tmpRefreshlist = null;
            } else {
              _tmpRefreshlist = _cursor.getString(_cursorIndexOfRefreshlist);
            }
            _item.setRefreshlist(_tmpRefreshlist);
            final String _tmpJsVersion;
            if (_cursor.isNull(_cursorIndexOfJsVersion)) {
              _tmpJsVersion = null;
            } else {
              _tmpJsVersion = _cursor.getString(_cursorIndexOfJsVersion);
            }
            _item.setJsVersion(_tmpJsVersion);
            final String _tmpNextpollsecond;
            if (_cursor.isNull(_cursorIndexOfNextpollsecond)) {
              _tmpNextpollsecond = null;
            } else {
              _tmpNextpollsecond = _cursor.getString(_cursorIndexOfNextpollsecond);
            }
            _item.setNextpollsecond(_tmpNextpollsecond);
            final String _tmpCurrtime;
            if (_cursor.isNull(_cursorIndexOfCurrtime)) {
              _tmpCurrtime = null;
            } else {
              _tmpCurrtime = _cursor.getString(_cursorIndexOfCurrtime);
            }
            _item.setCurrtime(_tmpCurrtime);
            final String _tmpCaluser;
            if (_cursor.isNull(_cursorIndexOfCaluser)) {
              _tmpCaluser = null;
            } else {
              _tmpCaluser = _cursor.getString(_cursorIndexOfCaluser);
            }
            _item.setCaluser(_tmpCaluser);
            final String _tmpMailcount;
            if (_cursor.isNull(_cursorIndexOfMailcount)) {
              _tmpMailcount = null;
            } else {
              _tmpMailcount = _cursor.getString(_cursorIndexOfMailcount);
            }
            _item.setMailcount(_tmpMailcount);
            final String _tmpUserHomeNumber;
            if (_cursor.isNull(_cursorIndexOfUserHomeNumber)) {
              _tmpUserHomeNumber = null;
            } else {
              _tmpUserHomeNumber = _cursor.getString(_cursorIndexOfUserHomeNumber);
            }
            _item.setUserHomeNumber(_tmpUserHomeNumber);
            final String _tmpDomChangeRedUrl;
            if (_cursor.isNull(_cursorIndexOfDomChangeRedUrl)) {
              _tmpDomChangeRedUrl = null;
            } else {
              _tmpDomChangeRedUrl = _cursor.getString(_cursorIndexOfDomChangeRedUrl);
            }
            _item.setDomChangeRedUrl(_tmpDomChangeRedUrl);
            final String _tmpProfileUpdateURL;
            if (_cursor.isNull(_cursorIndexOfProfileUpdateURL)) {
              _tmpProfileUpdateURL = null;
            } else {
              _tmpProfileUpdateURL = _cursor.getString(_cursorIndexOfProfileUpdateURL);
            }
            // The profile_update_webview_url value lands in the ProfileUpdateURL property, the
            // reverse of the mapping in bind.
            _item.setProfileUpdateURL(_tmpProfileUpdateURL);
            final String _tmpChangePasswordURL;
            if (_cursor.isNull(_cursorIndexOfChangePasswordURL)) {
              _tmpChangePasswordURL = null;
            } else {
              _tmpChangePasswordURL = _cursor.getString(_cursorIndexOfChangePasswordURL);
            }
            _item.setChangePasswordURL(_tmpChangePasswordURL);
            // The item is added only after all 51 setters have run. An exception partway through a
            // row abandons the whole list, so a half-filled item is never emitted.
            _result.add(_item);
          }
          // Returns a new list on every run. Re-queries triggered by later writes do not modify a
          // list that was emitted earlier.
          return _result;
        } finally {
          // The cursor is closed on both success and failure, so a throwing lookup or setter does
          // not leave it open. The pooled _statement stays held for the next re-query.
          _cursor.close();
        }
      }

      // Returns the pooled RoomSQLiteQuery when this callable is garbage collected rather than
      // after each query, because getAll reruns the same statement on every table change while it
      // is subscribed. When that happens is up to the garbage collector, so the pooled object can
      // stay held for some time after disposal.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a list that holds at most one row: the one with the largest id. The list is never
  // null, so the Maybe always ends in onSuccess, with an empty list when the table is empty, and
  // never completes without a value. Unlike getAll, it queries once per subscription and is not
  // refreshed by later writes.
  @Override
  public Maybe<List<RalbeNixDetailData>> getLastItem() {
    // SQLite sorts NULL lowest, so with DESC a row whose id is NULL is picked only when no row has
    // a non-NULL id. For example, ids 3, 7 and 5 give the row with id 7, and LIMIT 1 drops the
    // other two.
    final String _sql = "SELECT * from RalbeNixDetailTable ORDER BY id DESC LIMIT 1";
    // Acquired when getLastItem is called, not when the result is subscribed. Every subscription
    // to the returned Maybe reruns the same SELECT on this one object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable runs call on the subscribing thread. Room rejects queries on the main
    // thread unless the database allows them, so a main-thread subscriber needs subscribeOn with a
    // background scheduler.
    return Maybe.fromCallable(new Callable<List<RalbeNixDetailData>>() {
      @Override
      public List<RalbeNixDetailData> call() throws Exception {
        // Runs outside any transaction. A single SELECT already reads one consistent snapshot of
        // the table in SQLite.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These are the same 51 lookups as in getAll. Since SELECT * returns every column, a
          // table lacking any of these names fails here, and the IllegalArgumentException is
          // delivered through onError.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderid = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfMailend = CursorUtil.getColumnIndexOrThrow(_cursor, "mailend");
          final int _cursorIndexOfNextfn = CursorUtil.getColumnIndexOrThrow(_cursor, "nextfn");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfSessionid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfPagenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pagenumber");
          final int _cursorIndexOfMailsynclasttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsynclasttime");
          final int _cursorIndexOfLastsynctime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastsynctime");
          final int _cursorIndexOfPrevCount = CursorUtil.getColumnIndexOrThrow(_cursor, "prevCount");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfMsgcount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
          final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
          final int _cursorIndexOfStartcount = CursorUtil.getColumnIndexOrThrow(_cursor, "startcount");
          final int _cursorIndexOfNextCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCount");
          final int _cursorIndexOfHasMoreMails = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMoreMails");
          final int _cursorIndexOfDisplaybulk = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybulk");
          final int _cursorIndexOfLastCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCount");
          final int _cursorIndexOfEls = CursorUtil.getColumnIndexOrThrow(_cursor, "els");
          final int _cursorIndexOfNewmessages = CursorUtil.getColumnIndexOrThrow(_cursor, "newmessages");
          final int _cursorIndexOfMailstart = CursorUtil.getColumnIndexOrThrow(_cursor, "mailstart");
          final int _cursorIndexOfCloud2htmlweb = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud2htmlweb");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfRm = CursorUtil.getColumnIndexOrThrow(_cursor, "rm");
          final int _cursorIndexOfSortfield = CursorUtil.getColumnIndexOrThrow(_cursor, "sortfield");
          final int _cursorIndexOfThreaded = CursorUtil.getColumnIndexOrThrow(_cursor, "threaded");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMsgscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "msgscreen");
          final int _cursorIndexOfCloud2html = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud2html");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfUserHomeNumberFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "user_home_number_fallback");
          final int _cursorIndexOfGabSnsCall = CursorUtil.getColumnIndexOrThrow(_cursor, "gab_sns_call");
          final int _cursorIndexOfSyncts = CursorUtil.getColumnIndexOrThrow(_cursor, "syncts");
          final int _cursorIndexOfChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chatEnabled");
          final int _cursorIndexOfVersionupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "versionupdate");
          final int _cursorIndexOfMobilejsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilejsVersion");
          final int _cursorIndexOfGabApi = CursorUtil.getColumnIndexOrThrow(_cursor, "gab_api");
          final int _cursorIndexOfNodeservercount = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeservercount");
          final int _cursorIndexOfRefreshlist = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshlist");
          final int _cursorIndexOfJsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "jsVersion");
          final int _cursorIndexOfNextpollsecond = CursorUtil.getColumnIndexOrThrow(_cursor, "nextpollsecond");
          final int _cursorIndexOfCurrtime = CursorUtil.getColumnIndexOrThrow(_cursor, "currtime");
          final int _cursorIndexOfCaluser = CursorUtil.getColumnIndexOrThrow(_cursor, "caluser");
          final int _cursorIndexOfMailcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailcount");
          final int _cursorIndexOfUserHomeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_home_number");
          final int _cursorIndexOfDomChangeRedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domChangeRedUrl");
          final int _cursorIndexOfProfileUpdateURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_update_webview_url");
          final int _cursorIndexOfChangePasswordURL = CursorUtil.getColumnIndexOrThrow(_cursor, "chpass_webview_url");
          // With LIMIT 1 the cursor holds zero or one row, so the list is created with a capacity
          // of 0 or 1.
          final List<RalbeNixDetailData> _result = new ArrayList<RalbeNixDetailData>(_cursor.getCount());
          // The loop body runs at most once here, because the query returns no more than one row.
          while(_cursor.moveToNext()) {
            final RalbeNixDetailData _item;
            _item = new RalbeNixDetailData();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            // The id set here is the value ORDER BY sorted on, so it is the largest non-NULL id in
            // the table, or null if every id is NULL.
            _item.setId(_tmpId);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            _item.setUserid(_tmpUserid);
            final Long _tmpFolderid;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderid = null;
            } else {
              _tmpFolderid = _cursor.getLong(_cursorIndexOfFolderid);
            }
            _item.setFolderid(_tmpFolderid);
            final String _tmpMailend;
            if (_cursor.isNull(_cursorIndexOfMailend)) {
              _tmpMailend = null;
            } else {
              _tmpMailend = _cursor.getString(_cursorIndexOfMailend);
            }
            _item.setMailend(_tmpMailend);
            final String _tmpNextfn;
            if (_cursor.isNull(_cursorIndexOfNextfn)) {
              _tmpNextfn = null;
            } else {
              _tmpNextfn = _cursor.getString(_cursorIndexOfNextfn);
            }
            _item.setNextfn(_tmpNextfn);
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            _item.setFoldername(_tmpFoldername);
            final String _tmpSessionid;
            if (_cursor.isNull(_cursorIndexOfSessionid)) {
              _tmpSessionid = null;
            } else {
              _tmpSessionid = _cursor.getString(_cursorIndexOfSessionid);
            }
            _item.setSessionid(_tmpSessionid);
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            _item.setLogin(_tmpLogin);
            final String _tmpPagenumber;
            if (_cursor.isNull(_cursorIndexOfPagenumber)) {
              _tmpPagenumber = null;
            } else {
              _tmpPagenumber = _cursor.getString(_cursorIndexOfPagenumber);
            }
            _item.setPagenumber(_tmpPagenumber);
            final String _tmpMailsynclasttime;
            if (_cursor.isNull(_cursorIndexOfMailsynclasttime)) {
              _tmpMailsynclasttime = null;
            } else {
              _tmpMailsynclasttime = _cursor.getString(_cursorIndexOfMailsynclasttime);
            }
            _item.setMailsynclasttime(_tmpMailsynclasttime);
            final String _tmpLastsynctime;
            if (_cursor.isNull(_cursorIndexOfLastsynctime)) {
              _tmpLastsynctime = null;
            } else {
              _tmpLastsynctime = _cursor.getString(_cursorIndexOfLastsynctime);
            }
            _item.setLastsynctime(_tmpLastsynctime);
            final String _tmpPrevCount;
            if (_cursor.isNull(_cursorIndexOfPrevCount)) {
              _tmpPrevCount = null;
            } else {
              _tmpPrevCount = _cursor.getString(_cursorIndexOfPrevCount);
            }
            _item.setPrevCount(_tmpPrevCount);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            _item.setAction(_tmpAction);
            final String _tmpMsgcount;
            if (_cursor.isNull(_cursorIndexOfMsgcount)) {
              _tmpMsgcount = null;
            } else {
              _tmpMsgcount = _cursor.getString(_cursorIndexOfMsgcount);
            }
            _item.setMsgcount(_tmpMsgcount);
            final String _tmpSortorder;
            if (_cursor.isNull(_cursorIndexOfSortorder)) {
              _tmpSortorder = null;
            } else {
              _tmpSortorder = _cursor.getString(_cursorIndexOfSortorder);
            }
            _item.setSortorder(_tmpSortorder);
            final String _tmpStartcount;
            if (_cursor.isNull(_cursorIndexOfStartcount)) {
              _tmpStartcount = null;
            } else {
              _tmpStartcount = _cursor.getString(_cursorIndexOfStartcount);
            }
            _item.setStartcount(_tmpStartcount);
            final String _tmpNextCount;
            if (_cursor.isNull(_cursorIndexOfNextCount)) {
              _tmpNextCount = null;
            } else {
              _tmpNextCount = _cursor.getString(_cursorIndexOfNextCount);
            }
            _item.setNextCount(_tmpNextCount);
            final String _tmpHasMoreMails;
            if (_cursor.isNull(_cursorIndexOfHasMoreMails)) {
              _tmpHasMoreMails = null;
            } else {
              _tmpHasMoreMails = _cursor.getString(_cursorIndexOfHasMoreMails);
            }
            _item.setHasMoreMails(_tmpHasMoreMails);
            final String _tmpDisplaybulk;
            if (_cursor.isNull(_cursorIndexOfDisplaybulk)) {
              _tmpDisplaybulk = null;
            } else {
              _tmpDisplaybulk = _cursor.getString(_cursorIndexOfDisplaybulk);
            }
            _item.setDisplaybulk(_tmpDisplaybulk);
            final String _tmpLastCount;
            if (_cursor.isNull(_cursorIndexOfLastCount)) {
              _tmpLastCount = null;
            } else {
              _tmpLastCount = _cursor.getString(_cursorIndexOfLastCount);
            }
            _item.setLastCount(_tmpLastCount);
            final String _tmpEls;
            if (_cursor.isNull(_cursorIndexOfEls)) {
              _tmpEls = null;
            } else {
              _tmpEls = _cursor.getString(_cursorIndexOfEls);
            }
            _item.setEls(_tmpEls);
            final String _tmpNewmessages;
            if (_cursor.isNull(_cursorIndexOfNewmessages)) {
              _tmpNewmessages = null;
            } else {
              _tmpNewmessages = _cursor.getString(_cursorIndexOfNewmessages);
            }
            _item.setNewmessages(_tmpNewmessages);
            final String _tmpMailstart;
            if (_cursor.isNull(_cursorIndexOfMailstart)) {
              _tmpMailstart = null;
            } else {
              _tmpMailstart = _cursor.getString(_cursorIndexOfMailstart);
            }
            _item.setMailstart(_tmpMailstart);
            final String _tmpCloud2htmlweb;
            if (_cursor.isNull(_cursorIndexOfCloud2htmlweb)) {
              _tmpCloud2htmlweb = null;
            } else {
              _tmpCloud2htmlweb = _cursor.getString(_cursorIndexOfCloud2htmlweb);
            }
            _item.setCloud2htmlweb(_tmpCloud2htmlweb);
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            _item.setOls(_tmpOls);
            final String _tmpRm;
            if (_cursor.isNull(_cursorIndexOfRm)) {
              _tmpRm = null;
            } else {
              _tmpRm = _cursor.getString(_cursorIndexOfRm);
            }
            _item.setRm(_tmpRm);
            final String _tmpSortfield;
            if (_cursor.isNull(_cursorIndexOfSortfield)) {
              _tmpSortfield = null;
            } else {
              _tmpSortfield = _cursor.getString(_cursorIndexOfSortfield);
            }
            _item.setSortfield(_tmpSortfield);
            final String _tmpThreaded;
            if (_cursor.isNull(_cursorIndexOfThreaded)) {
              _tmpThreaded = null;
            } else {
              _tmpThreaded = _cursor.getString(_cursorIndexOfThreaded);
            }
            _item.setThreaded(_tmpThreaded);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpMsgscreen;
            if (_cursor.isNull(_cursorIndexOfMsgscreen)) {
              _tmpMsgscreen = null;
            } else {
              _tmpMsgscreen = _cursor.getString(_cursorIndexOfMsgscreen);
            }
            _item.setMsgscreen(_tmpMsgscreen);
            final String _tmpCloud2html;
            if (_cursor.isNull(_cursorIndexOfCloud2html)) {
              _tmpCloud2html = null;
            } else {
              _tmpCloud2html = _cursor.getString(_cursorIndexOfCloud2html);
            }
            _item.setCloud2html(_tmpCloud2html);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            _item.setReason(_tmpReason);
            final String _tmpUserHomeNumberFallback;
            if (_cursor.isNull(_cursorIndexOfUserHomeNumberFallback)) {
              _tmpUserHomeNumberFallback = null;
            } else {
              _tmpUserHomeNumberFallback = _cursor.getString(_cursorIndexOfUserHomeNumberFallback);
            }
            _item.setUserHomeNumberFallback(_tmpUserHomeNumberFallback);
            final String _tmpGabSnsCall;
            if (_cursor.isNull(_cursorIndexOfGabSnsCall)) {
              _tmpGabSnsCall = null;
            } else {
              _tmpGabSnsCall = _cursor.getString(_cursorIndexOfGabSnsCall);
            }
            _item.setGabSnsCall(_tmpGabSnsCall);
            final String _tmpSyncts;
            if (_cursor.isNull(_cursorIndexOfSyncts)) {
              _tmpSyncts = null;
            } else {
              _tmpSyncts = _cursor.getString(_cursorIndexOfSyncts);
            }
            // syncts is copied as text here as well. This query neither filters nor sorts on it.
            _item.setSyncts(_tmpSyncts);
            final String _tmpChatEnabled;
            if (_cursor.isNull(_cursorIndexOfChatEnabled)) {
              _tmpChatEnabled = null;
            } else {
              _tmpChatEnabled = _cursor.getString(_cursorIndexOfChatEnabled);
            }
            _item.setChatEnabled(_tmpChatEnabled);
            final String _tmpVersionupdate;
            if (_cursor.isNull(_cursorIndexOfVersionupdate)) {
              _tmpVersionupdate = null;
            } else {
              _tmpVersionupdate = _cursor.getString(_cursorIndexOfVersionupdate);
            }
            _item.setVersionupdate(_tmpVersionupdate);
            final String _tmpMobilejsVersion;
            if (_cursor.isNull(_cursorIndexOfMobilejsVersion)) {
              _tmpMobilejsVersion = null;
            } else {
              _tmpMobilejsVersion = _cursor.getString(_cursorIndexOfMobilejsVersion);
            }
            _item.setMobilejsVersion(_tmpMobilejsVersion);
            final String _tmpGabApi;
            if (_cursor.isNull(_cursorIndexOfGabApi)) {
              _tmpGabApi = null;
            } else {
              _tmpGabApi = _cursor.getString(_cursorIndexOfGabApi);
            }
            _item.setGabApi(_tmpGabApi);
            final String _tmpNodeservercount;
            if (_cursor.isNull(_cursorIndexOfNodeservercount)) {
              _tmpNodeservercount = null;
            } else {
              _tmpNodeservercount = _cursor.getString(_cursorIndexOfNodeservercount);
            }
            _item.setNodeservercount(_tmpNodeservercount);
            final String _tmpRefreshlist;
            if (_cursor.isNull(_cursorIndexOfRefreshlist)) {
              _tmpRefreshlist = null;
            } else {
              _tmpRefreshlist = _cursor.getString(_cursorIndexOfRefreshlist);
            }
            _item.setRefreshlist(_tmpRefreshlist);
            final String _tmpJsVersion;
            if (_cursor.isNull(_cursorIndexOfJsVersion)) {
              _tmpJsVersion = null;
            } else {
              _tmpJsVersion = _cursor.getString(_cursorIndexOfJsVersion);
            }
            _item.setJsVersion(_tmpJsVersion);
            final String _tmpNextpollsecond;
            if (_cursor.isNull(_cursorIndexOfNextpollsecond)) {
              _tmpNextpollsecond = null;
            } else {
              _tmpNextpollsecond = _cursor.getString(_cursorIndexOfNextpollsecond);
            }
            _item.setNextpollsecond(_tmpNextpollsecond);
            final String _tmpCurrtime;
            if (_cursor.isNull(_cursorIndexOfCurrtime)) {
              _tmpCurrtime = null;
            } else {
              _tmpCurrtime = _cursor.getString(_cursorIndexOfCurrtime);
            }
            _item.setCurrtime(_tmpCurrtime);
            final String _tmpCaluser;
            if (_cursor.isNull(_cursorIndexOfCaluser)) {
              _tmpCaluser = null;
            } else {
              _tmpCaluser = _cursor.getString(_cursorIndexOfCaluser);
            }
            _item.setCaluser(_tmpCaluser);
            final String _tmpMailcount;
            if (_cursor.isNull(_cursorIndexOfMailcount)) {
              _tmpMailcount = null;
            } else {
              _tmpMailcount = _cursor.getString(_cursorIndexOfMailcount);
            }
            _item.setMailcount(_tmpMailcount);
            final String _tmpUserHomeNumber;
            if (_cursor.isNull(_cursorIndexOfUserHomeNumber)) {
              _tmpUserHomeNumber = null;
            } else {
              _tmpUserHomeNumber = _cursor.getString(_cursorIndexOfUserHomeNumber);
            }
            _item.setUserHomeNumber(_tmpUserHomeNumber);
            final String _tmpDomChangeRedUrl;
            if (_cursor.isNull(_cursorIndexOfDomChangeRedUrl)) {
              _tmpDomChangeRedUrl = null;
            } else {
              _tmpDomChangeRedUrl = _cursor.getString(_cursorIndexOfDomChangeRedUrl);
            }
            _item.setDomChangeRedUrl(_tmpDomChangeRedUrl);
            final String _tmpProfileUpdateURL;
            if (_cursor.isNull(_cursorIndexOfProfileUpdateURL)) {
              _tmpProfileUpdateURL = null;
            } else {
              _tmpProfileUpdateURL = _cursor.getString(_cursorIndexOfProfileUpdateURL);
            }
            _item.setProfileUpdateURL(_tmpProfileUpdateURL);
            final String _tmpChangePasswordURL;
            if (_cursor.isNull(_cursorIndexOfChangePasswordURL)) {
              _tmpChangePasswordURL = null;
            } else {
              _tmpChangePasswordURL = _cursor.getString(_cursorIndexOfChangePasswordURL);
            }
            _item.setChangePasswordURL(_tmpChangePasswordURL);
            // The single row, if there is one, becomes the only element of the list.
            _result.add(_item);
          }
          // Returns an empty list, not null, when the table has no rows, so the Maybe still
          // succeeds and callers must check isEmpty rather than wait for onComplete.
          return _result;
        } finally {
          // Closed in every case. The pooled query object is kept and released only through
          // finalize.
          _cursor.close();
        }
      }

      // Returns the zero-argument query object to Room's pool once this callable is garbage
      // collected, which may happen well after the Maybe has finished.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Picks at most one row from those whose syncts or mailsynclasttime is below timeStamp,
  // preferring the largest syncts and, among equal syncts, the largest mailsynclasttime. timeStamp
  // is bound when this method is called, so every later subscription uses the value passed here.
  // As with getLastItem, no match yields an empty list inside onSuccess, never an empty Maybe.
  @Override
  public Maybe<List<RalbeNixDetailData>> getLastItemFromTimeStamp(final long timeStamp) {
    // A row matches if either comparison is true, so a row whose syncts is below timeStamp
    // qualifies even when its mailsynclasttime is not. A NULL column makes its own comparison
    // NULL, so such a row can match only through the other column. In the DESC sort, rows with a
    // NULL syncts come after all others.
    final String _sql = "SELECT * from RalbeNixDetailTable where syncts < (?) OR mailsynclasttime < (?) ORDER BY syncts DESC, mailsynclasttime DESC LIMIT 1 ";
    // Sized for two arguments, one for each (?) placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are numbered from 1 in the order they appear in the SQL. Index 1 is the syncts
    // test.
    int _argIndex = 1;
    // The long is bound as an integer, while bind writes syncts with bindString. SQLite decides
    // how the two are compared from the affinity declared for the column in the schema.
    _statement.bindLong(_argIndex, timeStamp);
    // Index 2 is the mailsynclasttime test. It gets the same timeStamp, so both columns are held
    // to one cutoff.
    _argIndex = 2;
    _statement.bindLong(_argIndex, timeStamp);
    // A cold Maybe. The already-bound query runs on each subscription, on the subscribing thread,
    // and the later table changes that getAll reacts to do not rerun it.
    return Maybe.fromCallable(new Callable<List<RalbeNixDetailData>>() {
      @Override
      public List<RalbeNixDetailData> call() throws Exception {
        // Same cursor call as the other readers. The two bound timestamps travel with _statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The lookups are by name, so the filter and sort columns are found here like any other
          // column. A missing column fails the Maybe with IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderid = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfMailend = CursorUtil.getColumnIndexOrThrow(_cursor, "mailend");
          final int _cursorIndexOfNextfn = CursorUtil.getColumnIndexOrThrow(_cursor, "nextfn");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfSessionid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfPagenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pagenumber");
          // mailsynclasttime is the second filter and sort column. It comes back as a String even
          // though the query compared it with a long.
          final int _cursorIndexOfMailsynclasttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsynclasttime");
          final int _cursorIndexOfLastsynctime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastsynctime");
          final int _cursorIndexOfPrevCount = CursorUtil.getColumnIndexOrThrow(_cursor, "prevCount");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfMsgcount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
          final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
          final int _cursorIndexOfStartcount = CursorUtil.getColumnIndexOrThrow(_cursor, "startcount");
          final int _cursorIndexOfNextCount = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCount");
          final int _cursorIndexOfHasMoreMails = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMoreMails");
          final int _cursorIndexOfDisplaybulk = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybulk");
          final int _cursorIndexOfLastCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCount");
          final int _cursorIndexOfEls = CursorUtil.getColumnIndexOrThrow(_cursor, "els");
          final int _cursorIndexOfNewmessages = CursorUtil.getColumnIndexOrThrow(_cursor, "newmessages");
          final int _cursorIndexOfMailstart = CursorUtil.getColumnIndexOrThrow(_cursor, "mailstart");
          final int _cursorIndexOfCloud2htmlweb = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud2htmlweb");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfRm = CursorUtil.getColumnIndexOrThrow(_cursor, "rm");
          final int _cursorIndexOfSortfield = CursorUtil.getColumnIndexOrThrow(_cursor, "sortfield");
          final int _cursorIndexOfThreaded = CursorUtil.getColumnIndexOrThrow(_cursor, "threaded");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfMsgscreen = CursorUtil.getColumnIndexOrThrow(_cursor, "msgscreen");
          final int _cursorIndexOfCloud2html = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud2html");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfUserHomeNumberFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "user_home_number_fallback");
          final int _cursorIndexOfGabSnsCall = CursorUtil.getColumnIndexOrThrow(_cursor, "gab_sns_call");
          // The syncts index found here is used only to copy the value into the item. Its role as
          // a sort key has already been played in SQL.
          final int _cursorIndexOfSyncts = CursorUtil.getColumnIndexOrThrow(_cursor, "syncts");
          final int _cursorIndexOfChatEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "chatEnabled");
          final int _cursorIndexOfVersionupdate = CursorUtil.getColumnIndexOrThrow(_cursor, "versionupdate");
          final int _cursorIndexOfMobilejsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilejsVersion");
          final int _cursorIndexOfGabApi = CursorUtil.getColumnIndexOrThrow(_cursor, "gab_api");
          final int _cursorIndexOfNodeservercount = CursorUtil.getColumnIndexOrThrow(_cursor, "nodeservercount");
          final int _cursorIndexOfRefreshlist = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshlist");
          final int _cursorIndexOfJsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "jsVersion");
          final int _cursorIndexOfNextpollsecond = CursorUtil.getColumnIndexOrThrow(_cursor, "nextpollsecond");
          final int _cursorIndexOfCurrtime = CursorUtil.getColumnIndexOrThrow(_cursor, "currtime");
          final int _cursorIndexOfCaluser = CursorUtil.getColumnIndexOrThrow(_cursor, "caluser");
          final int _cursorIndexOfMailcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailcount");
          final int _cursorIndexOfUserHomeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_home_number");
          final int _cursorIndexOfDomChangeRedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domChangeRedUrl");
          final int _cursorIndexOfProfileUpdateURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_update_webview_url");
          final int _cursorIndexOfChangePasswordURL = CursorUtil.getColumnIndexOrThrow(_cursor, "chpass_webview_url");
          // LIMIT 1 keeps the capacity at 0 or 1, as in getLastItem.
          final List<RalbeNixDetailData> _result = new ArrayList<RalbeNixDetailData>(_cursor.getCount());
          // Runs at most once. When no row passes the WHERE clause, the loop is skipped and the
          // empty list is returned.
          while(_cursor.moveToNext()) {
            final RalbeNixDetailData _item;
            _item = new RalbeNixDetailData();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            _item.setUserid(_tmpUserid);
            final Long _tmpFolderid;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderid = null;
            } else {
              _tmpFolderid = _cursor.getLong(_cursorIndexOfFolderid);
            }
            _item.setFolderid(_tmpFolderid);
            final String _tmpMailend;
            if (_cursor.isNull(_cursorIndexOfMailend)) {
              _tmpMailend = null;
            } else {
              _tmpMailend = _cursor.getString(_cursorIndexOfMailend);
            }
            _item.setMailend(_tmpMailend);
            final String _tmpNextfn;
            if (_cursor.isNull(_cursorIndexOfNextfn)) {
              _tmpNextfn = null;
            } else {
              _tmpNextfn = _cursor.getString(_cursorIndexOfNextfn);
            }
            _item.setNextfn(_tmpNextfn);
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            _item.setFoldername(_tmpFoldername);
            final String _tmpSessionid;
            if (_cursor.isNull(_cursorIndexOfSessionid)) {
              _tmpSessionid = null;
            } else {
              _tmpSessionid = _cursor.getString(_cursorIndexOfSessionid);
            }
            _item.setSessionid(_tmpSessionid);
            final String _tmpLogin;
            if (_cursor.isNull(_cursorIndexOfLogin)) {
              _tmpLogin = null;
            } else {
              _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
            }
            _item.setLogin(_tmpLogin);
            final String _tmpPagenumber;
            if (_cursor.isNull(_cursorIndexOfPagenumber)) {
              _tmpPagenumber = null;
            } else {
              _tmpPagenumber = _cursor.getString(_cursorIndexOfPagenumber);
            }
            _item.setPagenumber(_tmpPagenumber);
            final String _tmpMailsynclasttime;
            if (_cursor.isNull(_cursorIndexOfMailsynclasttime)) {
              _tmpMailsynclasttime = null;
            } else {
              _tmpMailsynclasttime = _cursor.getString(_cursorIndexOfMailsynclasttime);
            }
            _item.setMailsynclasttime(_tmpMailsynclasttime);
            final String _tmpLastsynctime;
            if (_cursor.isNull(_cursorIndexOfLastsynctime)) {
              _tmpLastsynctime = null;
            } else {
              _tmpLastsynctime = _cursor.getString(_cursorIndexOfLastsynctime);
            }
            _item.setLastsynctime(_tmpLastsynctime);
            final String _tmpPrevCount;
            if (_cursor.isNull(_cursorIndexOfPrevCount)) {
              _tmpPrevCount = null;
            } else {
              _tmpPrevCount = _cursor.getString(_cursorIndexOfPrevCount);
            }
            _item.setPrevCount(_tmpPrevCount);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            _item.setAction(_tmpAction);
            final String _tmpMsgcount;
            if (_cursor.isNull(_cursorIndexOfMsgcount)) {
              _tmpMsgcount = null;
            } else {
              _tmpMsgcount = _cursor.getString(_cursorIndexOfMsgcount);
            }
            _item.setMsgcount(_tmpMsgcount);
            final String _tmpSortorder;
            if (_cursor.isNull(_cursorIndexOfSortorder)) {
              _tmpSortorder = null;
            } else {
              _tmpSortorder = _cursor.getString(_cursorIndexOfSortorder);
            }
            _item.setSortorder(_tmpSortorder);
            final String _tmpStartcount;
            if (_cursor.isNull(_cursorIndexOfStartcount)) {
              _tmpStartcount = null;
            } else {
              _tmpStartcount = _cursor.getString(_cursorIndexOfStartcount);
            }
            _item.setStartcount(_tmpStartcount);
            final String _tmpNextCount;
            if (_cursor.isNull(_cursorIndexOfNextCount)) {
              _tmpNextCount = null;
            } else {
              _tmpNextCount = _cursor.getString(_cursorIndexOfNextCount);
            }
            _item.setNextCount(_tmpNextCount);
            final String _tmpHasMoreMails;
            if (_cursor.isNull(_cursorIndexOfHasMoreMails)) {
              _tmpHasMoreMails = null;
            } else {
              _tmpHasMoreMails = _cursor.getString(_cursorIndexOfHasMoreMails);
            }
            _item.setHasMoreMails(_tmpHasMoreMails);
            final String _tmpDisplaybulk;
            if (_cursor.isNull(_cursorIndexOfDisplaybulk)) {
              _tmpDisplaybulk = null;
            } else {
              _tmpDisplaybulk = _cursor.getString(_cursorIndexOfDisplaybulk);
            }
            _item.setDisplaybulk(_tmpDisplaybulk);
            final String _tmpLastCount;
            if (_cursor.isNull(_cursorIndexOfLastCount)) {
              _tmpLastCount = null;
            } else {
              _tmpLastCount = _cursor.getString(_cursorIndexOfLastCount);
            }
            _item.setLastCount(_tmpLastCount);
            final String _tmpEls;
            if (_cursor.isNull(_cursorIndexOfEls)) {
              _tmpEls = null;
            } else {
              _tmpEls = _cursor.getString(_cursorIndexOfEls);
            }
            _item.setEls(_tmpEls);
            final String _tmpNewmessages;
            if (_cursor.isNull(_cursorIndexOfNewmessages)) {
              _tmpNewmessages = null;
            } else {
              _tmpNewmessages = _cursor.getString(_cursorIndexOfNewmessages);
            }
            _item.setNewmessages(_tmpNewmessages);
            final String _tmpMailstart;
            if (_cursor.isNull(_cursorIndexOfMailstart)) {
              _tmpMailstart = null;
            } else {
              _tmpMailstart = _cursor.getString(_cursorIndexOfMailstart);
            }
            _item.setMailstart(_tmpMailstart);
            final String _tmpCloud2htmlweb;
            if (_cursor.isNull(_cursorIndexOfCloud2htmlweb)) {
              _tmpCloud2htmlweb = null;
            } else {
              _tmpCloud2htmlweb = _cursor.getString(_cursorIndexOfCloud2htmlweb);
            }
            _item.setCloud2htmlweb(_tmpCloud2htmlweb);
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            _item.setOls(_tmpOls);
            final String _tmpRm;
            if (_cursor.isNull(_cursorIndexOfRm)) {
              _tmpRm = null;
            } else {
              _tmpRm = _cursor.getString(_cursorIndexOfRm);
            }
            _item.setRm(_tmpRm);
            final String _tmpSortfield;
            if (_cursor.isNull(_cursorIndexOfSortfield)) {
              _tmpSortfield = null;
            } else {
              _tmpSortfield = _cursor.getString(_cursorIndexOfSortfield);
            }
            _item.setSortfield(_tmpSortfield);
            final String _tmpThreaded;
            if (_cursor.isNull(_cursorIndexOfThreaded)) {
              _tmpThreaded = null;
            } else {
              _tmpThreaded = _cursor.getString(_cursorIndexOfThreaded);
            }
            _item.setThreaded(_tmpThreaded);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpMsgscreen;
            if (_cursor.isNull(_cursorIndexOfMsgscreen)) {
              _tmpMsgscreen = null;
            } else {
              _tmpMsgscreen = _cursor.getString(_cursorIndexOfMsgscreen);
            }
            _item.setMsgscreen(_tmpMsgscreen);
            final String _tmpCloud2html;
            if (_cursor.isNull(_cursorIndexOfCloud2html)) {
              _tmpCloud2html = null;
            } else {
              _tmpCloud2html = _cursor.getString(_cursorIndexOfCloud2html);
            }
            _item.setCloud2html(_tmpCloud2html);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.setMessage(_tmpMessage);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            _item.setReason(_tmpReason);
            final String _tmpUserHomeNumberFallback;
            if (_cursor.isNull(_cursorIndexOfUserHomeNumberFallback)) {
              _tmpUserHomeNumberFallback = null;
            } else {
              _tmpUserHomeNumberFallback = _cursor.getString(_cursorIndexOfUserHomeNumberFallback);
            }
            _item.setUserHomeNumberFallback(_tmpUserHomeNumberFallback);
            final String _tmpGabSnsCall;
            if (_cursor.isNull(_cursorIndexOfGabSnsCall)) {
              _tmpGabSnsCall = null;
            } else {
              _tmpGabSnsCall = _cursor.getString(_cursorIndexOfGabSnsCall);
            }
            _item.setGabSnsCall(_tmpGabSnsCall);
            final String _tmpSyncts;
            if (_cursor.isNull(_cursorIndexOfSyncts)) {
              _tmpSyncts = null;
            } else {
              // The stored syncts text of the chosen row is handed to the caller unchanged, so the
              // caller can see which cutoff the row fell below.
              _tmpSyncts = _cursor.getString(_cursorIndexOfSyncts);
            }
            _item.setSyncts(_tmpSyncts);
            final String _tmpChatEnabled;
            if (_cursor.isNull(_cursorIndexOfChatEnabled)) {
              _tmpChatEnabled = null;
            } else {
              _tmpChatEnabled = _cursor.getString(_cursorIndexOfChatEnabled);
            }
            _item.setChatEnabled(_tmpChatEnabled);
            final String _tmpVersionupdate;
            if (_cursor.isNull(_cursorIndexOfVersionupdate)) {
              _tmpVersionupdate = null;
            } else {
              _tmpVersionupdate = _cursor.getString(_cursorIndexOfVersionupdate);
            }
            _item.setVersionupdate(_tmpVersionupdate);
            final String _tmpMobilejsVersion;
            if (_cursor.isNull(_cursorIndexOfMobilejsVersion)) {
              _tmpMobilejsVersion = null;
            } else {
              _tmpMobilejsVersion = _cursor.getString(_cursorIndexOfMobilejsVersion);
            }
            _item.setMobilejsVersion(_tmpMobilejsVersion);
            final String _tmpGabApi;
            if (_cursor.isNull(_cursorIndexOfGabApi)) {
              _tmpGabApi = null;
            } else {
              _tmpGabApi = _cursor.getString(_cursorIndexOfGabApi);
            }
            _item.setGabApi(_tmpGabApi);
            final String _tmpNodeservercount;
            if (_cursor.isNull(_cursorIndexOfNodeservercount)) {
              _tmpNodeservercount = null;
            } else {
              _tmpNodeservercount = _cursor.getString(_cursorIndexOfNodeservercount);
            }
            _item.setNodeservercount(_tmpNodeservercount);
            final String _tmpRefreshlist;
            if (_cursor.isNull(_cursorIndexOfRefreshlist)) {
              _tmpRefreshlist = null;
            } else {
              _tmpRefreshlist = _cursor.getString(_cursorIndexOfRefreshlist);
            }
            _item.setRefreshlist(_tmpRefreshlist);
            final String _tmpJsVersion;
            if (_cursor.isNull(_cursorIndexOfJsVersion)) {
              _tmpJsVersion = null;
            } else {
              _tmpJsVersion = _cursor.getString(_cursorIndexOfJsVersion);
            }
            _item.setJsVersion(_tmpJsVersion);
            final String _tmpNextpollsecond;
            if (_cursor.isNull(_cursorIndexOfNextpollsecond)) {
              _tmpNextpollsecond = null;
            } else {
              _tmpNextpollsecond = _cursor.getString(_cursorIndexOfNextpollsecond);
            }
            _item.setNextpollsecond(_tmpNextpollsecond);
            final String _tmpCurrtime;
            if (_cursor.isNull(_cursorIndexOfCurrtime)) {
              _tmpCurrtime = null;
            } else {
              _tmpCurrtime = _cursor.getString(_cursorIndexOfCurrtime);
            }
            _item.setCurrtime(_tmpCurrtime);
            final String _tmpCaluser;
            if (_cursor.isNull(_cursorIndexOfCaluser)) {
              _tmpCaluser = null;
            } else {
              _tmpCaluser = _cursor.getString(_cursorIndexOfCaluser);
            }
            _item.setCaluser(_tmpCaluser);
            final String _tmpMailcount;
            if (_cursor.isNull(_cursorIndexOfMailcount)) {
              _tmpMailcount = null;
            } else {
              _tmpMailcount = _cursor.getString(_cursorIndexOfMailcount);
            }
            _item.setMailcount(_tmpMailcount);
            final String _tmpUserHomeNumber;
            if (_cursor.isNull(_cursorIndexOfUserHomeNumber)) {
              _tmpUserHomeNumber = null;
            } else {
              _tmpUserHomeNumber = _cursor.getString(_cursorIndexOfUserHomeNumber);
            }
            _item.setUserHomeNumber(_tmpUserHomeNumber);
            final String _tmpDomChangeRedUrl;
            if (_cursor.isNull(_cursorIndexOfDomChangeRedUrl)) {
              _tmpDomChangeRedUrl = null;
            } else {
              _tmpDomChangeRedUrl = _cursor.getString(_cursorIndexOfDomChangeRedUrl);
            }
            _item.setDomChangeRedUrl(_tmpDomChangeRedUrl);
            final String _tmpProfileUpdateURL;
            if (_cursor.isNull(_cursorIndexOfProfileUpdateURL)) {
              _tmpProfileUpdateURL = null;
            } else {
              _tmpProfileUpdateURL = _cursor.getString(_cursorIndexOfProfileUpdateURL);
            }
            _item.setProfileUpdateURL(_tmpProfileUpdateURL);
            final String _tmpChangePasswordURL;
            if (_cursor.isNull(_cursorIndexOfChangePasswordURL)) {
              _tmpChangePasswordURL = null;
            } else {
              _tmpChangePasswordURL = _cursor.getString(_cursorIndexOfChangePasswordURL);
            }
            _item.setChangePasswordURL(_tmpChangePasswordURL);
            // The matching row, if any, is the only element of the list.
            _result.add(_item);
          }
          // Returns an empty list when no row is older than timeStamp by either column. The Maybe
          // still succeeds with it.
          return _result;
        } finally {
          // Closed on both paths. The query object with both bound arguments stays held until
          // finalize.
          _cursor.close();
        }
      }

      // Returns the two-argument query object to Room's pool when this callable is garbage
      // collected. Until then, any resubscription reuses it with the same timeStamp.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converter classes are needed, since every column maps directly to Long or
  // String. The list returned is empty and cannot be modified.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
