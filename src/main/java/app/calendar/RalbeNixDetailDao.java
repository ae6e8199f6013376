package app.calendar;

import android.database.Cursor;

import app.mail.model.RalbeNixDetailData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stores RalbeNixDetailData rows in RalbeNixDetailTable for the TokenDao contract. Writes replace
 * on conflict. Reads return only the row with the highest id. Clearing removes every row in the
 * table.
 */
public final class RalbeNixDetailDao implements TokenDao {
    private final F3.q_2 database;
    /**
     * Built once in the constructor and reused for every saveToken call. Its SQL text and
     * bindValues must list the same 51 columns in the same order.
     */
    private final F3.i_2 insertAdapter;
    private final F3.w_2 deleteAdapter;

    /**
     * Both adapters are created against the same roomDatabase that the transaction calls in this
     * class use, so reads, inserts and deletes all go to one database.
     */
    public RalbeNixDetailDao(F3.q_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new F3.i_2(roomDatabase) {

            @Override
            public String e() {
                // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique
                // or primary key constraint makes SQLite delete the old row and insert this one.
                // Saving the same id twice overwrites instead of failing. The 51 column names and
                // 51 placeholders are matched only by position. Adding a column needs a new
                // placeholder here, a new bind in bindValues and a new read in getTokens.
                return "INSERT OR REPLACE INTO `RalbeNixDetailTable` (`id`,`userid`,`folderid`,`mailend`,`nextfn`,`foldername`,`sessionid`,`login`,`pagenumber`,`mailsynclasttime`,`lastsynctime`,`prevCount`,`action`,`msgcount`,`sortorder`,`startcount`,`nextCount`,`hasMoreMails`,`displaybulk`,`lastCount`,`els`,`newmessages`,`mailstart`,`cloud2htmlweb`,`ols`,`rm`,`sortfield`,`threaded`,`status`,`msgscreen`,`cloud2html`,`message`,`reason`,`user_home_number_fallback`,`gab_sns_call`,`syncts`,`chatEnabled`,`versionupdate`,`mobilejsVersion`,`gab_api`,`nodeservercount`,`refreshlist`,`jsVersion`,`nextpollsecond`,`currtime`,`caluser`,`mailcount`,`user_home_number`,`domChangeRedUrl`,`profile_update_webview_url`,`chpass_webview_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void i(J3.k_2 supportSQLiteStatement, Object ralbeNixDetailData) {
                // The cast assumes only RalbeNixDetailData is handed to this adapter. Any other
                // type throws ClassCastException before a single value is bound.
                bindValues(supportSQLiteStatement, (RalbeNixDetailData) ralbeNixDetailData);
            }

            // Binds every position from 1 to 51 in the column order of the INSERT text. Each
            // getter is checked for null first. A null result takes the e2 branch for its
            // position; a non-null one is bound as a value. Positions 1 to 3 go through I1 as
            // longs, and all the rest go through k1 as strings.
            public void bindValues(J3.k_2 supportSQLiteStatement, RalbeNixDetailData ralbeNixDetailData) {
                // Position 1 is id. longValue() is reached only after the null check, so a null
                // Long never throws during unboxing here.
                if (ralbeNixDetailData.getRecordId() == null) {
                    supportSQLiteStatement.e2(1);
                } else {
                    supportSQLiteStatement.I1(1, ralbeNixDetailData.getRecordId().longValue());
                }
                if (ralbeNixDetailData.getUserId() == null) {
                    supportSQLiteStatement.e2(2);
                } else {
                    supportSQLiteStatement.I1(2, ralbeNixDetailData.getUserId().longValue());
                }
                if (ralbeNixDetailData.getFolderId() == null) {
                    supportSQLiteStatement.e2(3);
                } else {
                    supportSQLiteStatement.I1(3, ralbeNixDetailData.getFolderId().longValue());
                }
                // From position 4 on, every column is bound as a String, including counts, flags,
                // times and poll intervals. getTokens reads them back with getString, so a type
                // change on either side must be made on both.
                if (ralbeNixDetailData.getMailEnd() == null) {
                    supportSQLiteStatement.e2(4);
                } else {
                    supportSQLiteStatement.k1(4, ralbeNixDetailData.getMailEnd());
                }
                if (ralbeNixDetailData.getNextFn() == null) {
                    supportSQLiteStatement.e2(5);
                } else {
                    supportSQLiteStatement.k1(5, ralbeNixDetailData.getNextFn());
                }
                if (ralbeNixDetailData.getFolderName() == null) {
                    supportSQLiteStatement.e2(6);
                } else {
                    supportSQLiteStatement.k1(6, ralbeNixDetailData.getFolderName());
                }
                if (ralbeNixDetailData.getSessionId() == null) {
                    supportSQLiteStatement.e2(7);
                } else {
                    supportSQLiteStatement.k1(7, ralbeNixDetailData.getSessionId());
                }
                if (ralbeNixDetailData.getLogin() == null) {
                    supportSQLiteStatement.e2(8);
                } else {
                    supportSQLiteStatement.k1(8, ralbeNixDetailData.getLogin());
                }
                if (ralbeNixDetailData.getPageNumber() == null) {
                    supportSQLiteStatement.e2(9);
                } else {
                    supportSQLiteStatement.k1(9, ralbeNixDetailData.getPageNumber());
                }
                if (ralbeNixDetailData.getRalbeNixLastTime() == null) {
                    supportSQLiteStatement.e2(10);
                } else {
                    supportSQLiteStatement.k1(10, ralbeNixDetailData.getRalbeNixLastTime());
                }
                if (ralbeNixDetailData.getLastSyncTime() == null) {
                    supportSQLiteStatement.e2(11);
                } else {
                    supportSQLiteStatement.k1(11, ralbeNixDetailData.getLastSyncTime());
                }
                if (ralbeNixDetailData.getPrevCount() == null) {
                    supportSQLiteStatement.e2(12);
                } else {
                    supportSQLiteStatement.k1(12, ralbeNixDetailData.getPrevCount());
                }
                if (ralbeNixDetailData.getAction() == null) {
                    supportSQLiteStatement.e2(13);
                } else {
                    supportSQLiteStatement.k1(13, ralbeNixDetailData.getAction());
                }
                if (ralbeNixDetailData.getMsgCount() == null) {
                    supportSQLiteStatement.e2(14);
                } else {
                    supportSQLiteStatement.k1(14, ralbeNixDetailData.getMsgCount());
                }
                if (ralbeNixDetailData.getSortOrder() == null) {
                    supportSQLiteStatement.e2(15);
                } else {
                    supportSQLiteStatement.k1(15, ralbeNixDetailData.getSortOrder());
                }
                if (ralbeNixDetailData.getStartCount() == null) {
                    supportSQLiteStatement.e2(16);
                } else {
                    supportSQLiteStatement.k1(16, ralbeNixDetailData.getStartCount());
                }
                if (ralbeNixDetailData.getNextCount() == null) {
                    supportSQLiteStatement.e2(17);
                } else {
                    supportSQLiteStatement.k1(17, ralbeNixDetailData.getNextCount());
                }
                if (ralbeNixDetailData.getHasMoreMails() == null) {
                    supportSQLiteStatement.e2(18);
                } else {
                    supportSQLiteStatement.k1(18, ralbeNixDetailData.getHasMoreMails());
                }
                if (ralbeNixDetailData.getDisplayBulk() == null) {
                    supportSQLiteStatement.e2(19);
                } else {
                    supportSQLiteStatement.k1(19, ralbeNixDetailData.getDisplayBulk());
                }
                if (ralbeNixDetailData.getLastCount() == null) {
                    supportSQLiteStatement.e2(20);
                } else {
                    supportSQLiteStatement.k1(20, ralbeNixDetailData.getLastCount());
                }
                if (ralbeNixDetailData.getEls() == null) {
                    supportSQLiteStatement.e2(21);
                } else {
                    supportSQLiteStatement.k1(21, ralbeNixDetailData.getEls());
                }
                if (ralbeNixDetailData.getNewMessages() == null) {
                    supportSQLiteStatement.e2(22);
                } else {
                    supportSQLiteStatement.k1(22, ralbeNixDetailData.getNewMessages());
                }
                if (ralbeNixDetailData.getMailStart() == null) {
                    supportSQLiteStatement.e2(23);
                } else {
                    supportSQLiteStatement.k1(23, ralbeNixDetailData.getMailStart());
                }
                if (ralbeNixDetailData.getCloud2HtmlWeb() == null) {
                    supportSQLiteStatement.e2(24);
                } else {
                    supportSQLiteStatement.k1(24, ralbeNixDetailData.getCloud2HtmlWeb());
                }
                if (ralbeNixDetailData.getOls() == null) {
                    supportSQLiteStatement.e2(25);
                } else {
                    supportSQLiteStatement.k1(25, ralbeNixDetailData.getOls());
                }
                if (ralbeNixDetailData.getRm() == null) {
                    supportSQLiteStatement.e2(26);
                } else {
                    supportSQLiteStatement.k1(26, ralbeNixDetailData.getRm());
                }
                if (ralbeNixDetailData.getSortField() == null) {
                    supportSQLiteStatement.e2(27);
                } else {
                    supportSQLiteStatement.k1(27, ralbeNixDetailData.getSortField());
                }
                if (ralbeNixDetailData.getThreaded() == null) {
                    supportSQLiteStatement.e2(28);
                } else {
                    supportSQLiteStatement.k1(28, ralbeNixDetailData.getThreaded());
                }
                if (ralbeNixDetailData.getStatus() == null) {
                    supportSQLiteStatement.e2(29);
                } else {
                    supportSQLiteStatement.k1(29, ralbeNixDetailData.getStatus());
                }
                if (ralbeNixDetailData.getMsgScreen() == null) {
                    supportSQLiteStatement.e2(30);
                } else {
                    supportSQLiteStatement.k1(30, ralbeNixDetailData.getMsgScreen());
                }
                if (ralbeNixDetailData.getCloud2Html() == null) {
                    supportSQLiteStatement.e2(31);
                } else {
                    supportSQLiteStatement.k1(31, ralbeNixDetailData.getCloud2Html());
                }
                if (ralbeNixDetailData.getMessage() == null) {
                    supportSQLiteStatement.e2(32);
                } else {
                    supportSQLiteStatement.k1(32, ralbeNixDetailData.getMessage());
                }
                if (ralbeNixDetailData.getReason() == null) {
                    supportSQLiteStatement.e2(33);
                } else {
                    supportSQLiteStatement.k1(33, ralbeNixDetailData.getReason());
                }
                if (ralbeNixDetailData.getUserHomeNumberFallback() == null) {
                    supportSQLiteStatement.e2(34);
                } else {
                    supportSQLiteStatement.k1(34, ralbeNixDetailData.getUserHomeNumberFallback());
                }
                if (ralbeNixDetailData.getGabSnsCall() == null) {
                    supportSQLiteStatement.e2(35);
                } else {
                    supportSQLiteStatement.k1(35, ralbeNixDetailData.getGabSnsCall());
                }
                if (ralbeNixDetailData.getSyncTs() == null) {
                    supportSQLiteStatement.e2(36);
                } else {
                    supportSQLiteStatement.k1(36, ralbeNixDetailData.getSyncTs());
                }
                if (ralbeNixDetailData.getChatEnabled() == null) {
                    supportSQLiteStatement.e2(37);
                } else {
                    supportSQLiteStatement.k1(37, ralbeNixDetailData.getChatEnabled());
                }
                if (ralbeNixDetailData.getVersionUpdate() == null) {
                    supportSQLiteStatement.e2(38);
                } else {
                    supportSQLiteStatement.k1(38, ralbeNixDetailData.getVersionUpdate());
                }
                if (ralbeNixDetailData.getMobileJsVersion() == null) {
                    supportSQLiteStatement.e2(39);
                } else {
                    supportSQLiteStatement.k1(39, ralbeNixDetailData.getMobileJsVersion());
                }
                if (ralbeNixDetailData.getGabApi() == null) {
                    supportSQLiteStatement.e2(40);
                } else {
                    supportSQLiteStatement.k1(40, ralbeNixDetailData.getGabApi());
                }
                if (ralbeNixDetailData.getNodeServerCount() == null) {
                    supportSQLiteStatement.e2(41);
                } else {
                    supportSQLiteStatement.k1(41, ralbeNixDetailData.getNodeServerCount());
                }
                if (ralbeNixDetailData.getRefreshList() == null) {
                    supportSQLiteStatement.e2(42);
                } else {
                    supportSQLiteStatement.k1(42, ralbeNixDetailData.getRefreshList());
                }
                if (ralbeNixDetailData.getJsVersion() == null) {
                    supportSQLiteStatement.e2(43);
                } else {
                    supportSQLiteStatement.k1(43, ralbeNixDetailData.getJsVersion());
                }
                if (ralbeNixDetailData.getNextPollSecond() == null) {
                    supportSQLiteStatement.e2(44);
                } else {
                    supportSQLiteStatement.k1(44, ralbeNixDetailData.getNextPollSecond());
                }
                if (ralbeNixDetailData.getCurrTime() == null) {
                    supportSQLiteStatement.e2(45);
                } else {
                    supportSQLiteStatement.k1(45, ralbeNixDetailData.getCurrTime());
                }
                if (ralbeNixDetailData.getCalUser() == null) {
                    supportSQLiteStatement.e2(46);
                } else {
                    supportSQLiteStatement.k1(46, ralbeNixDetailData.getCalUser());
                }
                if (ralbeNixDetailData.getMailCount() == null) {
                    supportSQLiteStatement.e2(47);
                } else {
                    supportSQLiteStatement.k1(47, ralbeNixDetailData.getMailCount());
                }
                if (ralbeNixDetailData.getUserHomeNumber() == null) {
                    supportSQLiteStatement.e2(48);
                } else {
                    supportSQLiteStatement.k1(48, ralbeNixDetailData.getUserHomeNumber());
                }
                if (ralbeNixDetailData.getDomChangeRedUrl() == null) {
                    supportSQLiteStatement.e2(49);
                } else {
                    supportSQLiteStatement.k1(49, ralbeNixDetailData.getDomChangeRedUrl());
                }
                // Getter names and column names differ here. getProfileUpdateUrl fills
                // profile_update_webview_url, and getChangePasswordUrl below fills
                // chpass_webview_url. Only the position number ties each one to its column.
                if (ralbeNixDetailData.getProfileUpdateUrl() == null) {
                    supportSQLiteStatement.e2(50);
                } else {
                    supportSQLiteStatement.k1(50, ralbeNixDetailData.getProfileUpdateUrl());
                }
                if (ralbeNixDetailData.getChangePasswordUrl() == null) {
                    supportSQLiteStatement.e2(51);
                } else {
                    supportSQLiteStatement.k1(51, ralbeNixDetailData.getChangePasswordUrl());
                }
            }
        };
        // There is no WHERE clause, so the statement removes every row of RalbeNixDetailTable,
        // whatever user or folder it holds.
        this.deleteAdapter = new F3.w_2(roomDatabase) {

            @Override
            public String e() {
                return "DELETE from RalbeNixDetailTable";
            }
        };
    }

    // Accessors used by the anonymous callables
    static F3.q_2 getDatabase(RalbeNixDetailDao dao) {
        return dao.database;
    }

    static F3.w_2 getDeleteAdapter(RalbeNixDetailDao dao) {
        return dao.deleteAdapter;
    }

    /**
     * Always an empty list. Every column maps straight to a Long or a String, so nothing here
     * needs a type converter.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // app.calendar.TokenDao
    public io.reactivex.b_2 clearTokens() {
        return io.reactivex.b_2.k(new Callable() {

            @Override // java.util.concurrent.Callable
            public Void call() {
                // The statement is taken from deleteAdapter before the try block. The finally
                // block hands it back through h() whether the delete succeeds or throws.
                J3.k_2 statement = getDeleteAdapter(RalbeNixDetailDao.this).b();
                getDatabase(RalbeNixDetailDao.this).e();
                try {
                    statement.W();
                    // C() is reached only when W() returns normally. An exception from W() skips
                    // it and goes straight to the finally block.
                    getDatabase(RalbeNixDetailDao.this).C();
                    // The callable's result type is Void, so null is the only value it can return.
                    return null;
                } finally {
                    // i() runs before h(), and both run on success and on failure. Keep them in
                    // finally so a failed delete still reaches them.
                    getDatabase(RalbeNixDetailDao.this).i();
                    getDeleteAdapter(RalbeNixDetailDao.this).h(statement);
                }
            }
        });
    }

    @Override // app.calendar.TokenDao
    public void saveToken(RalbeNixDetailData ralbeNixDetailData) {
        // Unlike clearTokens and getTokens, this does its work directly on the calling thread when
        // called. The order is d(), then e(), then the insert. C() is reached only when j()
        // returns without throwing, and i() runs in every case. Because the statement is INSERT OR
        // REPLACE, saving a record whose id already exists replaces that row instead of adding a
        // second one.
        this.database.d();
        this.database.e();
        try {
            this.insertAdapter.j(ralbeNixDetailData);
            this.database.C();
        } finally {
            this.database.i();
        }
    }

    @Override // app.calendar.TokenDao
    public io.reactivex.j_2 getTokens() {
        // ORDER BY id DESC LIMIT 1 returns at most the single row with the highest id, so the list
        // holds zero or one element. An empty table gives an empty list, not null. SQLite treats
        // NULL as smaller than any value, so a row with a null id sorts after every numbered row
        // here.
        final F3.t_2 query = F3.t_2.c("SELECT * from RalbeNixDetailTable ORDER BY id DESC LIMIT 1", 0);
        return io.reactivex.j_2.j(new Callable() {

            @Override // java.util.concurrent.Callable
            public List call() {
                Cursor cursor = H3.b_2.b(RalbeNixDetailDao.this.database, query, false, null);
                try {
                    // Every name passed here must equal a column name used in the INSERT
                    // statement. That includes the mixed-case names such as prevCount, nextCount,
                    // hasMoreMails and chatEnabled.
                    int idColumn = H3.a_2.e(cursor, "id");
                    int userIdColumn = H3.a_2.e(cursor, "userid");
                    int folderIdColumn = H3.a_2.e(cursor, "folderid");
                    int mailEndColumn = H3.a_2.e(cursor, "mailend");
                    int nextFnColumn = H3.a_2.e(cursor, "nextfn");
                    int folderNameColumn = H3.a_2.e(cursor, "foldername");
                    int sessionIdColumn = H3.a_2.e(cursor, "sessionid");
                    int loginColumn = H3.a_2.e(cursor, "login");
                    int pageNumberColumn = H3.a_2.e(cursor, "pagenumber");
                    int ralbeNixLastTimeColumn = H3.a_2.e(cursor, "mailsynclasttime");
                    int lastSyncTimeColumn = H3.a_2.e(cursor, "lastsynctime");
                    int prevCountColumn = H3.a_2.e(cursor, "prevCount");
                    int actionColumn = H3.a_2.e(cursor, "action");
                    int msgCountColumn = H3.a_2.e(cursor, "msgcount");
                    int sortOrderColumn = H3.a_2.e(cursor, "sortorder");
                    int startCountColumn = H3.a_2.e(cursor, "startcount");
                    int nextCountColumn = H3.a_2.e(cursor, "nextCount");
                    int hasMoreMailsColumn = H3.a_2.e(cursor, "hasMoreMails");
                    int displayBulkColumn = H3.a_2.e(cursor, "displaybulk");
                    int lastCountColumn = H3.a_2.e(cursor, "lastCount");
                    int elsColumn = H3.a_2.e(cursor, "els");
                    int newMessagesColumn = H3.a_2.e(cursor, "newmessages");
                    int mailStartColumn = H3.a_2.e(cursor, "mailstart");
                    int cloud2HtmlWebColumn = H3.a_2.e(cursor, "cloud2htmlweb");
                    int olsColumn = H3.a_2.e(cursor, "ols");
                    int rmColumn = H3.a_2.e(cursor, "rm");
                    int sortFieldColumn = H3.a_2.e(cursor, "sortfield");
                    int threadedColumn = H3.a_2.e(cursor, "threaded");
                    int statusColumn = H3.a_2.e(cursor, "status");
                    int msgScreenColumn = H3.a_2.e(cursor, "msgscreen");
                    int cloud2HtmlColumn = H3.a_2.e(cursor, "cloud2html");
                    int messageColumn = H3.a_2.e(cursor, "message");
                    int reasonColumn = H3.a_2.e(cursor, "reason");
                    int userHomeNumberFallbackColumn = H3.a_2.e(cursor, "user_home_number_fallback");
                    int gabSnsCallColumn = H3.a_2.e(cursor, "gab_sns_call");
                    int syncTsColumn = H3.a_2.e(cursor, "syncts");
                    int chatEnabledColumn = H3.a_2.e(cursor, "chatEnabled");
                    int versionUpdateColumn = H3.a_2.e(cursor, "versionupdate");
                    int mobileJsVersionColumn = H3.a_2.e(cursor, "mobilejsVersion");
                    int gabApiColumn = H3.a_2.e(cursor, "gab_api");
                    int nodeServerCountColumn = H3.a_2.e(cursor, "nodeservercount");
                    int refreshListColumn = H3.a_2.e(cursor, "refreshlist");
                    int jsVersionColumn = H3.a_2.e(cursor, "jsVersion");
                    int nextPollSecondColumn = H3.a_2.e(cursor, "nextpollsecond");
                    int currTimeColumn = H3.a_2.e(cursor, "currtime");
                    int calUserColumn = H3.a_2.e(cursor, "caluser");
                    int mailCountColumn = H3.a_2.e(cursor, "mailcount");
                    int userHomeNumberColumn = H3.a_2.e(cursor, "user_home_number");
                    int domChangeRedUrlColumn = H3.a_2.e(cursor, "domChangeRedUrl");
                    int profileUpdateUrlColumn = H3.a_2.e(cursor, "profile_update_webview_url");
                    int changePasswordUrlColumn = H3.a_2.e(cursor, "chpass_webview_url");
                    // Sized from the row count, which the LIMIT 1 keeps at 0 or 1.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // This loops over all rows even though the query yields at most one, so
                    // widening the LIMIT needs no change here.
                    while (cursor.moveToNext()) {
                        RalbeNixDetailData ralbeNixDetailData = new RalbeNixDetailData();
                        // Only id, userid and folderid are read back as Long, matching the I1
                        // binds. Each isNull check keeps a stored NULL as null rather than
                        // whatever getLong returns for it.
                        ralbeNixDetailData.setRecordId(cursor.isNull(idColumn) ? null : Long.valueOf(cursor.getLong(idColumn)));
                        ralbeNixDetailData.setUserId(cursor.isNull(userIdColumn) ? null : Long.valueOf(cursor.getLong(userIdColumn)));
                        ralbeNixDetailData.setFolderId(cursor.isNull(folderIdColumn) ? null : Long.valueOf(cursor.getLong(folderIdColumn)));
                        // Every remaining column is read with getString, matching how bindValues
                        // wrote it with k1. Switching one of these to a numeric getter means
                        // changing its bind as well.
                        ralbeNixDetailData.setMailEnd(cursor.isNull(mailEndColumn) ? null : cursor.getString(mailEndColumn));
                        ralbeNixDetailData.setNextFn(cursor.isNull(nextFnColumn) ? null : cursor.getString(nextFnColumn));
                        ralbeNixDetailData.setFolderName(cursor.isNull(folderNameColumn) ? null : cursor.getString(folderNameColumn));
                        ralbeNixDetailData.setSessionId(cursor.isNull(sessionIdColumn) ? null : cursor.getString(sessionIdColumn));
                        ralbeNixDetailData.setLogin(cursor.isNull(loginColumn) ? null : cursor.getString(loginColumn));
                        ralbeNixDetailData.setPageNumber(cursor.isNull(pageNumberColumn) ? null : cursor.getString(pageNumberColumn));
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
                        ralbeNixDetailData.setProfileUpdateUrl(cursor.isNull(profileUpdateUrlColumn) ? null : cursor.getString(profileUpdateUrlColumn));
                        ralbeNixDetailData.setChangePasswordUrl(cursor.isNull(changePasswordUrlColumn) ? null : cursor.getString(changePasswordUrlColumn));
                        arrayList.add(ralbeNixDetailData);
                    }
                    return arrayList;
                } finally {
                    // This runs after a normal return and after any exception from a column
                    // lookup, a getter or a setter. The cursor is closed once call() leaves the
                    // try block.
                    cursor.close();
                }
            }

            // i() is called on the query only when the garbage collector finalizes this Callable.
            // call() itself never calls it, so repeated calls reuse the same query object.
            @Override
            protected void finalize() {
                query.i();
            }
        });
    }
}
