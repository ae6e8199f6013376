/*
 * Maps RalbeNixDetailData objects to and from a Room table of 51 columns and offers three
 * operations on it. saveToken writes at once on the caller's thread through the insert adapter.
 * clearTokens and getTokens return RxJava Completable and Maybe values whose callables run the
 * delete or select only when subscribed. All three use the one RoomDatabase given to the
 * constructor, and each of the two write paths wraps its statement in a transaction that rolls
 * back on any exception. The INSERT column list, the bind indices in bindValues and the names
 * looked up in getTokens describe the same 51 columns in the same order, so they must be changed
 * together.
 */
package app.calendar;

import android.database.Cursor;

import app.mail.model.RalbeNixDetailData;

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
 * Stores RalbeNixDetailData rows in RalbeNixDetailTable for the TokenDao contract. Writes replace
 * on conflict. Reads return only the row with the highest id. Clearing removes every row in the
 * table.
 */
public final class RalbeNixDetailDao implements TokenDao {
    /**
     * Shared by every method: saveToken uses it directly, and the callables in clearTokens and
     * getTokens reach it through getDatabase or the outer instance. All reads, writes and
     * transactions therefore go to the same database.
     */
    private final RoomDatabase database;
    /**
     * Built once per DAO. Each insert call binds one RalbeNixDetailData into the statement from
     * createQuery and executes it, reusing the prepared statement across calls.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Holds the pooled DELETE statement. A caller acquires a statement before use and releases it
     * afterwards so the shared instance can be handed out again.
     */
    private final SharedSQLiteStatement deleteAdapter;

    /**
     * Only wires the two statement holders to the given database. No SQL runs here; the statements
     * are prepared when first acquired.
     */
    public RalbeNixDetailDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {

            @Override
            public String createQuery() {
                // Lists 51 columns against 51 placeholders, and bindValues fills placeholder n
                // with the value for the n-th column: id is 1, userid is 2, chpass_webview_url is
                // 51. Adding, removing or reordering a column here without the same change in
                // bindValues shifts every later value into the wrong column. With OR REPLACE, a
                // row that breaks a primary-key or unique constraint makes SQLite delete the
                // existing row and insert this one, instead of failing.
                return "INSERT OR REPLACE INTO `RalbeNixDetailTable` (`id`,`userid`,`folderid`,`mailend`,`nextfn`,`foldername`,`sessionid`,`login`,`pagenumber`,`mailsynclasttime`,`lastsynctime`,`prevCount`,`action`,`msgcount`,`sortorder`,`startcount`,`nextCount`,`hasMoreMails`,`displaybulk`,`lastCount`,`els`,`newmessages`,`mailstart`,`cloud2htmlweb`,`ols`,`rm`,`sortfield`,`threaded`,`status`,`msgscreen`,`cloud2html`,`message`,`reason`,`user_home_number_fallback`,`gab_sns_call`,`syncts`,`chatEnabled`,`versionupdate`,`mobilejsVersion`,`gab_api`,`nodeservercount`,`refreshlist`,`jsVersion`,`nextpollsecond`,`currtime`,`caluser`,`mailcount`,`user_home_number`,`domChangeRedUrl`,`profile_update_webview_url`,`chpass_webview_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called by EntityInsertionAdapter.insert for each entity, after the shared statement
            // is acquired and before it is executed.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object ralbeNixDetailData) {
                // The cast assumes only RalbeNixDetailData is handed to this adapter. Any other
                // type throws ClassCastException before a single value is bound.
                bindValues(supportSQLiteStatement, (RalbeNixDetailData) ralbeNixDetailData);
            }

            // Fills all 51 placeholders in order. Each field is first tested for null and bound
            // with bindNull in that case. Otherwise the three numeric fields go through bindLong
            // and every other field through bindString, so every index is set on each call.
            public void bindValues(SupportSQLiteStatement supportSQLiteStatement, RalbeNixDetailData ralbeNixDetailData) {
                // Each getter is read twice, once for the null test and once for the value, and
                // the same pattern holds for every field below. Example: if getRecordId returns
                // 42L, bindLong(1, 42) writes 42 into id; if it returns null, bindNull(1) writes
                // NULL.
                if (ralbeNixDetailData.getRecordId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    // longValue unboxes the Long; the null check above keeps it from throwing
                    // NullPointerException.
                    supportSQLiteStatement.bindLong(1, ralbeNixDetailData.getRecordId().longValue());
                }
                // userid and folderid, placeholders 2 and 3, are the other two Long fields. Like
                // id, they keep SQL NULL apart from 0.
                if (ralbeNixDetailData.getUserId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, ralbeNixDetailData.getUserId().longValue());
                }
                if (ralbeNixDetailData.getFolderId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindLong(3, ralbeNixDetailData.getFolderId().longValue());
                }
                // From mailend onward, placeholders 4 to 51, every field is a String and is bound
                // as text.
                if (ralbeNixDetailData.getMailEnd() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, ralbeNixDetailData.getMailEnd());
                }
                if (ralbeNixDetailData.getNextFn() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, ralbeNixDetailData.getNextFn());
                }
                if (ralbeNixDetailData.getFolderName() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, ralbeNixDetailData.getFolderName());
                }
                if (ralbeNixDetailData.getSessionId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, ralbeNixDetailData.getSessionId());
                }
                if (ralbeNixDetailData.getLogin() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, ralbeNixDetailData.getLogin());
                }
                if (ralbeNixDetailData.getPageNumber() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, ralbeNixDetailData.getPageNumber());
                }
                // The getter name does not match the column. This value goes to mailsynclasttime,
                // the tenth column in the INSERT list, and getTokens reads that column back into
                // setRalbeNixLastTime.
                if (ralbeNixDetailData.getRalbeNixLastTime() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, ralbeNixDetailData.getRalbeNixLastTime());
                }
                if (ralbeNixDetailData.getLastSyncTime() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, ralbeNixDetailData.getLastSyncTime());
                }
                // prevCount and the other count fields are bound with bindString. The entity hands
                // them over as strings, and this DAO does no numeric conversion on them.
                if (ralbeNixDetailData.getPrevCount() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, ralbeNixDetailData.getPrevCount());
                }
                if (ralbeNixDetailData.getAction() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, ralbeNixDetailData.getAction());
                }
                if (ralbeNixDetailData.getMsgCount() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, ralbeNixDetailData.getMsgCount());
                }
                if (ralbeNixDetailData.getSortOrder() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, ralbeNixDetailData.getSortOrder());
                }
                if (ralbeNixDetailData.getStartCount() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, ralbeNixDetailData.getStartCount());
                }
                if (ralbeNixDetailData.getNextCount() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, ralbeNixDetailData.getNextCount());
                }
                if (ralbeNixDetailData.getHasMoreMails() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, ralbeNixDetailData.getHasMoreMails());
                }
                if (ralbeNixDetailData.getDisplayBulk() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, ralbeNixDetailData.getDisplayBulk());
                }
                if (ralbeNixDetailData.getLastCount() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, ralbeNixDetailData.getLastCount());
                }
                if (ralbeNixDetailData.getEls() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, ralbeNixDetailData.getEls());
                }
                if (ralbeNixDetailData.getNewMessages() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, ralbeNixDetailData.getNewMessages());
                }
                if (ralbeNixDetailData.getMailStart() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, ralbeNixDetailData.getMailStart());
                }
                if (ralbeNixDetailData.getCloud2HtmlWeb() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, ralbeNixDetailData.getCloud2HtmlWeb());
                }
                if (ralbeNixDetailData.getOls() == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, ralbeNixDetailData.getOls());
                }
                if (ralbeNixDetailData.getRm() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, ralbeNixDetailData.getRm());
                }
                if (ralbeNixDetailData.getSortField() == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, ralbeNixDetailData.getSortField());
                }
                if (ralbeNixDetailData.getThreaded() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, ralbeNixDetailData.getThreaded());
                }
                if (ralbeNixDetailData.getStatus() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, ralbeNixDetailData.getStatus());
                }
                if (ralbeNixDetailData.getMsgScreen() == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, ralbeNixDetailData.getMsgScreen());
                }
                if (ralbeNixDetailData.getCloud2Html() == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, ralbeNixDetailData.getCloud2Html());
                }
                if (ralbeNixDetailData.getMessage() == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, ralbeNixDetailData.getMessage());
                }
                if (ralbeNixDetailData.getReason() == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, ralbeNixDetailData.getReason());
                }
                // user_home_number_fallback (34) and user_home_number (48) are separate columns
                // bound far apart. Keep both positions in step with the INSERT list when editing.
                if (ralbeNixDetailData.getUserHomeNumberFallback() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, ralbeNixDetailData.getUserHomeNumberFallback());
                }
                if (ralbeNixDetailData.getGabSnsCall() == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindString(35, ralbeNixDetailData.getGabSnsCall());
                }
                if (ralbeNixDetailData.getSyncTs() == null) {
                    supportSQLiteStatement.bindNull(36);
                } else {
                    supportSQLiteStatement.bindString(36, ralbeNixDetailData.getSyncTs());
                }
                // Flag-like fields such as chatEnabled, threaded and hasMoreMails are also bound
                // as strings. The stored value is exactly the text the entity holds, not a
                // boolean.
                if (ralbeNixDetailData.getChatEnabled() == null) {
                    supportSQLiteStatement.bindNull(37);
                } else {
                    supportSQLiteStatement.bindString(37, ralbeNixDetailData.getChatEnabled());
                }
                if (ralbeNixDetailData.getVersionUpdate() == null) {
                    supportSQLiteStatement.bindNull(38);
                } else {
                    supportSQLiteStatement.bindString(38, ralbeNixDetailData.getVersionUpdate());
                }
                if (ralbeNixDetailData.getMobileJsVersion() == null) {
                    supportSQLiteStatement.bindNull(39);
                } else {
                    supportSQLiteStatement.bindString(39, ralbeNixDetailData.getMobileJsVersion());
                }
                if (ralbeNixDetailData.getGabApi() == null) {
                    supportSQLiteStatement.bindNull(40);
                } else {
                    supportSQLiteStatement.bindString(40, ralbeNixDetailData.getGabApi());
                }
                if (ralbeNixDetailData.getNodeServerCount() == null) {
                    supportSQLiteStatement.bindNull(41);
                } else {
                    supportSQLiteStatement.bindString(41, ralbeNixDetailData.getNodeServerCount());
                }
                if (ralbeNixDetailData.getRefreshList() == null) {
                    supportSQLiteStatement.bindNull(42);
                } else {
                    supportSQLiteStatement.bindString(42, ralbeNixDetailData.getRefreshList());
                }
                if (ralbeNixDetailData.getJsVersion() == null) {
                    supportSQLiteStatement.bindNull(43);
                } else {
                    supportSQLiteStatement.bindString(43, ralbeNixDetailData.getJsVersion());
                }
                if (ralbeNixDetailData.getNextPollSecond() == null) {
                    supportSQLiteStatement.bindNull(44);
                } else {
                    supportSQLiteStatement.bindString(44, ralbeNixDetailData.getNextPollSecond());
                }
                if (ralbeNixDetailData.getCurrTime() == null) {
                    supportSQLiteStatement.bindNull(45);
                } else {
                    supportSQLiteStatement.bindString(45, ralbeNixDetailData.getCurrTime());
                }
                if (ralbeNixDetailData.getCalUser() == null) {
                    supportSQLiteStatement.bindNull(46);
                } else {
                    supportSQLiteStatement.bindString(46, ralbeNixDetailData.getCalUser());
                }
                if (ralbeNixDetailData.getMailCount() == null) {
                    supportSQLiteStatement.bindNull(47);
                } else {
                    supportSQLiteStatement.bindString(47, ralbeNixDetailData.getMailCount());
                }
                if (ralbeNixDetailData.getUserHomeNumber() == null) {
                    supportSQLiteStatement.bindNull(48);
                } else {
                    supportSQLiteStatement.bindString(48, ralbeNixDetailData.getUserHomeNumber());
                }
                if (ralbeNixDetailData.getDomChangeRedUrl() == null) {
                    supportSQLiteStatement.bindNull(49);
                } else {
                    supportSQLiteStatement.bindString(49, ralbeNixDetailData.getDomChangeRedUrl());
                }
                // getProfileUpdateUrl feeds profile_update_webview_url and getChangePasswordUrl
                // feeds chpass_webview_url, the last two columns. getTokens maps them back the
                // same way.
                if (ralbeNixDetailData.getProfileUpdateUrl() == null) {
                    supportSQLiteStatement.bindNull(50);
                } else {
                    supportSQLiteStatement.bindString(50, ralbeNixDetailData.getProfileUpdateUrl());
                }
                // Placeholder 51 is the last one. A column added after it needs its own
                // placeholder in createQuery and index 52 here.
                if (ralbeNixDetailData.getChangePasswordUrl() == null) {
                    supportSQLiteStatement.bindNull(51);
                } else {
                    supportSQLiteStatement.bindString(51, ralbeNixDetailData.getChangePasswordUrl());
                }
            }
        };
        // There is no WHERE clause, so the statement removes every row of RalbeNixDetailTable,
        // whatever user or folder it holds.
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                // executeUpdateDelete on this statement returns the number of rows removed, which
                // clearTokens discards.
                return "DELETE from RalbeNixDetailTable";
            }
        };
    }

    // Accessors used by the anonymous callables
    static RoomDatabase getDatabase(RalbeNixDetailDao dao) {
        // Static and taking the DAO as an argument. Each accessor returns the same field the
        // instance uses, so callables and instance methods share one database and one delete
        // statement.
        return dao.database;
    }

    static SharedSQLiteStatement getDeleteAdapter(RalbeNixDetailDao dao) {
        return dao.deleteAdapter;
    }

    /**
     * No TypeConverters are needed because every column is bound and read directly as a Long or a
     * String.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.calendar.TokenDao
    public Completable clearTokens() {
        // Completable.fromCallable defers the delete. Nothing runs when clearTokens returns; the
        // delete runs when the Completable is subscribed, and each new subscription deletes again.
        // An exception thrown by call reaches the subscriber as onError.
        return Completable.fromCallable(new Callable() {

            // Runs on whatever scheduler the subscriber uses, not necessarily the thread that
            // called clearTokens.
            @Override // java.util.concurrent.Callable
            public Void call() {
                // Acquired before the try, so the finally block releases only a statement that was
                // actually obtained.
                SupportSQLiteStatement statement = getDeleteAdapter(RalbeNixDetailDao.this).acquire();
                getDatabase(RalbeNixDetailDao.this).beginTransaction();
                try {
                    // Removes every row, whatever it holds. On an already empty table it changes
                    // nothing and the Completable still completes.
                    statement.executeUpdateDelete();
                    // Reached only if executeUpdateDelete returns normally. If it throws, the
                    // transaction is not marked successful, endTransaction rolls it back, and the
                    // rows stay in place.
                    getDatabase(RalbeNixDetailDao.this).setTransactionSuccessful();
                    // Returns null because the callable is Void-typed; the Completable then
                    // completes.
                    return null;
                } finally {
                    // Runs on success and on failure. endTransaction commits or rolls back, and
                    // then release returns the statement to deleteAdapter for the next call.
                    getDatabase(RalbeNixDetailDao.this).endTransaction();
                    getDeleteAdapter(RalbeNixDetailDao.this).release(statement);
                }
            }
        });
    }

    @Override // app.calendar.TokenDao
    public void saveToken(RalbeNixDetailData ralbeNixDetailData) {
        // Runs at once on the caller's thread and blocks until the row is written. Room throws
        // here if the call comes from inside a suspending (coroutine) transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Any exception from insert skips setTransactionSuccessful, so endTransaction rolls
            // the write back and the exception reaches the caller.
            this.insertAdapter.insert(ralbeNixDetailData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.calendar.TokenDao
    public Maybe getTokens() {
        // The query is acquired once, when getTokens is called, and every subscription to the
        // returned Maybe reuses it; 0 is its count of bind arguments. LIMIT 1 caps the list at one
        // element. Example: with ids 3, 7 and 5 only the id 7 row comes back. SQLite sorts NULL
        // below every number, so a NULL id is chosen only if no row has a numeric id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from RalbeNixDetailTable ORDER BY id DESC LIMIT 1", 0);
        // Maybe.fromCallable emits the returned list as a success. Because call never returns
        // null, the Maybe succeeds with a list, empty when the table has no rows, and never
        // completes empty.
        return Maybe.fromCallable(new Callable() {

            // Runs each time the Maybe is subscribed, opening a new cursor over the shared query.
            @Override // java.util.concurrent.Callable
            public List call() {
                // false means the cursor is not first copied into memory, and null means no
                // cancellation signal is used.
                Cursor cursor = DBUtil.query(RalbeNixDetailDao.this.database, query, false, null);
                try {
                    // Each index is looked up by name once, before the loop. getColumnIndexOrThrow
                    // throws IllegalArgumentException if a column is missing, so a renamed column
                    // fails here instead of reading silent nulls. The names must match the INSERT
                    // list in createQuery.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userid");
                    int folderIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "folderid");
                    int mailEndColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mailend");
                    int nextFnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nextfn");
                    int folderNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foldername");
                    int sessionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sessionid");
                    int loginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "login");
                    int pageNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pagenumber");
                    // Column mailsynclasttime, the same one bindValues writes from
                    // getRalbeNixLastTime.
                    int ralbeNixLastTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mailsynclasttime");
                    int lastSyncTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastsynctime");
                    int prevCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "prevCount");
                    int actionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "action");
                    int msgCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "msgcount");
                    int sortOrderColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sortorder");
                    int startCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startcount");
                    int nextCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nextCount");
                    int hasMoreMailsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hasMoreMails");
                    int displayBulkColumn = CursorUtil.getColumnIndexOrThrow(cursor, "displaybulk");
                    int lastCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastCount");
                    int elsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "els");
                    int newMessagesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "newmessages");
                    int mailStartColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mailstart");
                    int cloud2HtmlWebColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cloud2htmlweb");
                    int olsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ols");
                    int rmColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rm");
                    int sortFieldColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sortfield");
                    int threadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "threaded");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int msgScreenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "msgscreen");
                    int cloud2HtmlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cloud2html");
                    int messageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int reasonColumn = CursorUtil.getColumnIndexOrThrow(cursor, "reason");
                    int userHomeNumberFallbackColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_home_number_fallback");
                    int gabSnsCallColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gab_sns_call");
                    int syncTsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "syncts");
                    int chatEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chatEnabled");
                    int versionUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "versionupdate");
                    int mobileJsVersionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mobilejsVersion");
                    int gabApiColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gab_api");
                    int nodeServerCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nodeservercount");
                    int refreshListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "refreshlist");
                    int jsVersionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "jsVersion");
                    int nextPollSecondColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nextpollsecond");
                    int currTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "currtime");
                    int calUserColumn = CursorUtil.getColumnIndexOrThrow(cursor, "caluser");
                    int mailCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mailcount");
                    int userHomeNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "user_home_number");
                    int domChangeRedUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "domChangeRedUrl");
                    int profileUpdateUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profile_update_webview_url");
                    int changePasswordUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "chpass_webview_url");
                    // Sized from the row count, which LIMIT 1 keeps at zero or one.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // Runs at most once because of LIMIT 1. With an empty table, moveToNext
                    // returns false at once and the empty list is returned.
                    while (cursor.moveToNext()) {
                        RalbeNixDetailData ralbeNixDetailData = new RalbeNixDetailData();
                        // isNull is checked before getLong because getLong on a NULL column does
                        // not return null. Without the check, a NULL id would turn into a number
                        // such as 0 and could not be told apart from a stored 0.
                        ralbeNixDetailData.setRecordId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                        ralbeNixDetailData.setUserId(cursor.isNull(userIdColumn) ? null : Long.valueOf(cursor.getLong(userIdColumn)));
                        ralbeNixDetailData.setFolderId(cursor.isNull(folderIdColumn) ? null : Long.valueOf(cursor.getLong(folderIdColumn)));
                        // The same guard applies to the text columns: each String setter gets null
                        // for SQL NULL and the stored text otherwise.
                        ralbeNixDetailData.setMailEnd(cursor.isNull(mailEndColumn) ? null : cursor.getString(mailEndColumn));
                        ralbeNixDetailData.setNextFn(cursor.isNull(nextFnColumn) ? null : cursor.getString(nextFnColumn));
                        ralbeNixDetailData.setFolderName(cursor.isNull(folderNameColumn) ? null : cursor.getString(folderNameColumn));
                        ralbeNixDetailData.setSessionId(cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn));
                        ralbeNixDetailData.setLogin(cursor.isNull(loginColumn) ? null : cursor.getString(loginColumn));
                        ralbeNixDetailData.setPageNumber(cursor.isNull(pageNumberColumn) ? null : cursor.getString(pageNumberColumn));
                        // Reads mailsynclasttime into setRalbeNixLastTime, mirroring placeholder
                        // 10 in bindValues.
                        ralbeNixDetailData.setRalbeNixLastTime(cursor.isNull(ralbeNixLastTimeColumn) ? null : cursor.getString(ralbeNixLastTimeColumn));
                        ralbeNixDetailData.setLastSyncTime(cursor.isNull(lastSyncTimeColumn) ? null : cursor.getString(lastSyncTimeColumn));
                        ralbeNixDetailData.setPrevCount(cursor.isNull(prevCountColumn) ? null : cursor.getString(prevCountColumn));
                        ralbeNixDetailData.setAction(cursor.isNull(actionColumn) ? null : cursor.getString(actionColumn));
                        ralbeNixDetailData.setMsgCount(cursor.isNull(msgCountColumn) ? null : cursor.getString(msgCountColumn));
                        ralbeNixDetailData.setSortOrder(cursor.isNull(sortOrderColumn) ? null : cursor.getString(sortOrderColumn));
                        ralbeNixDetailData.setStartCount(cursor.isNull(startCountColumn) ? null : cursor.getString(startCountColumn));
                        ralbeNixDetailData.setNextCount(cursor.isNull(nextCountColumn) ? null : cursor.getString(nextCountColumn));
                        ralbeNixDetailData.setHasMoreMails(cursor.isNull(hasMoreMailsColumn) ? null : cursor.getString(hasMoreMailsColumn));
                        ralbeNixDetailData.setDisplayBulk(cursor.isNull(displayBulkColumn) ? null : cursor.getString(displayBulkColumn));
                        ralbeNixDetailData.setLastCount(cursor.isNull(lastCountColumn) ? null : cursor.getString(lastCountColumn));
                        ralbeNixDetailData.setEls(cursor.isNull(elsColumn) ? null : cursor.getString(elsColumn));
                        ralbeNixDetailData.setNewMessages(cursor.isNull(newMessagesColumn) ? null : cursor.getString(newMessagesColumn));
                        ralbeNixDetailData.setMailStart(cursor.isNull(mailStartColumn) ? null : cursor.getString(mailStartColumn));
                        ralbeNixDetailData.setCloud2HtmlWeb(cursor.isNull(cloud2HtmlWebColumn) ? null : cursor.getString(cloud2HtmlWebColumn));
                        ralbeNixDetailData.setOls(cursor.isNull(olsColumn) ? null : cursor.getString(olsColumn));
                        ralbeNixDetailData.setRm(cursor.isNull(rmColumn) ? null : cursor.getString(rmColumn));
                        ralbeNixDetailData.setSortField(cursor.isNull(sortFieldColumn) ? null : cursor.getString(sortFieldColumn));
                        ralbeNixDetailData.setThreaded(cursor.isNull(threadedColumn) ? null : cursor.getString(threadedColumn));
                        ralbeNixDetailData.setStatus(cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn));
                        ralbeNixDetailData.setMsgScreen(cursor.isNull(msgScreenColumn) ? null : cursor.getString(msgScreenColumn));
                        ralbeNixDetailData.setCloud2Html(cursor.isNull(cloud2HtmlColumn) ? null : cursor.getString(cloud2HtmlColumn));
                        ralbeNixDetailData.setMessage(cursor.isNull(messageColumn) ? null : cursor.getString(messageColumn));
                        ralbeNixDetailData.setReason(cursor.isNull(reasonColumn) ? null : cursor.getString(reasonColumn));
                        ralbeNixDetailData.setUserHomeNumberFallback(cursor.isNull(userHomeNumberFallbackColumn) ? null : cursor.getString(userHomeNumberFallbackColumn));
                        ralbeNixDetailData.setGabSnsCall(cursor.isNull(gabSnsCallColumn) ? null : cursor.getString(gabSnsCallColumn));
                        ralbeNixDetailData.setSyncTs(cursor.isNull(syncTsColumn) ? null : cursor.getString(syncTsColumn));
                        ralbeNixDetailData.setChatEnabled(cursor.isNull(chatEnabledColumn) ? null : cursor.getString(chatEnabledColumn));
                        ralbeNixDetailData.setVersionUpdate(cursor.isNull(versionUpdateColumn) ? null : cursor.getString(versionUpdateColumn));
                        ralbeNixDetailData.setMobileJsVersion(cursor.isNull(mobileJsVersionColumn) ? null : cursor.getString(mobileJsVersionColumn));
                        ralbeNixDetailData.setGabApi(cursor.isNull(gabApiColumn) ? null : cursor.getString(gabApiColumn));
                        ralbeNixDetailData.setNodeServerCount(cursor.isNull(nodeServerCountColumn) ? null : cursor.getString(nodeServerCountColumn));
                        ralbeNixDetailData.setRefreshList(cursor.isNull(refreshListColumn) ? null : cursor.getString(refreshListColumn));
                        ralbeNixDetailData.setJsVersion(cursor.isNull(jsVersionColumn) ? null : cursor.getString(jsVersionColumn));
                        ralbeNixDetailData.setNextPollSecond(cursor.isNull(nextPollSecondColumn) ? null : cursor.getString(nextPollSecondColumn));
                        ralbeNixDetailData.setCurrTime(cursor.isNull(currTimeColumn) ? null : cursor.getString(currTimeColumn));
                        ralbeNixDetailData.setCalUser(cursor.isNull(calUserColumn) ? null : cursor.getString(calUserColumn));
                        ralbeNixDetailData.setMailCount(cursor.isNull(mailCountColumn) ? null : cursor.getString(mailCountColumn));
                        ralbeNixDetailData.setUserHomeNumber(cursor.isNull(userHomeNumberColumn) ? null : cursor.getString(userHomeNumberColumn));
                        ralbeNixDetailData.setDomChangeRedUrl(cursor.isNull(domChangeRedUrlColumn) ? null : cursor.getString(domChangeRedUrlColumn));
                        // The last two columns map back to the URL setters paired with them in
                        // bindValues.
                        ralbeNixDetailData.setProfileUpdateUrl(cursor.isNull(profileUpdateUrlColumn) ? null : cursor.getString(profileUpdateUrlColumn));
                        ralbeNixDetailData.setChangePasswordUrl(cursor.isNull(changePasswordUrlColumn) ? null : cursor.getString(changePasswordUrlColumn));
                        arrayList.add(ralbeNixDetailData);
                    }
                    // A new ArrayList is built on each subscription, so a caller changing it does
                    // not affect later reads.
                    return arrayList;
                } finally {
                    // Closed on every path, including a failed column lookup.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query to RoomSQLiteQuery's shared pool only when this callable is
                // garbage-collected. Until then, every subscription can use the same query.
                query.release();
            }
        });
    }
}
