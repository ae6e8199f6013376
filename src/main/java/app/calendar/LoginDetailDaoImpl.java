/*
 * Maps LoginDetailData objects to and from rows of the SQLite table LoginDetailTable through Room,
 * using 61 columns: 23 for the object's own fields and 38 for its nested ShowButton. Writes go
 * through one insert-or-replace adapter and one shared delete statement, both built in the
 * constructor against the database held in __db, while each read builds and binds its own query
 * when called. insertIfExist runs at once on the caller's thread; deleteAll, getUserByEmail and
 * getAll return RxJava sources whose database work happens only when subscribed. The adapter's
 * bind order, the column names the readers look up and the two constructor argument orders must
 * all agree, or a row will not survive a write and a read unchanged.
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

import com.jallenor.entmail.and.data.database.dao.LoginDetailsDao;
import com.jallenor.entmail.and.data.database.table.LoginDetailData;

import com.jallenor.entmail.and.data.network.response.login.ShowButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Stores and reads LoginDetailData rows in LoginDetailTable for LoginDetailsDao. Each row
 * holds the login fields plus a ShowButton flattened into its own columns.
 */
public final class LoginDetailDaoImpl implements LoginDetailsDao {
  /**
   * Database that every statement and query here runs against; insertIfExist and deleteAll begin
   * and end their transactions on it, and both readers pass it to DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Built once and used for every insertIfExist call; its column list and bind indexes must stay in
   * step.
   */
  private final EntityInsertionAdapter<LoginDetailData> __insertionAdapterOfLoginDetailData;

  /**
   * One statement shared by all deleteAll runs; each run pairs acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Builds the two write helpers once against the given database and runs no SQL itself; the
   * readers build their queries on each call instead, so only inserts and deletes reuse objects
   * made here.
   */
  public LoginDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter gets its SQL from createQuery and calls bind once for each object it inserts;
    // every one of the 61 placeholders must be set on every path through bind, which the null
    // branches below make sure of.
    this.__insertionAdapterOfLoginDetailData = new EntityInsertionAdapter<LoginDetailData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes on the primary key
        // or a unique constraint and then insert the new one, so saving an object whose key is
        // already stored overwrites that row instead of failing. Column k in this list receives
        // placeholder k: id is 1, profile_update_webview_url is 23, and the ShowButton columns
        // fill 24 through 61.
        return "INSERT OR REPLACE INTO `LoginDetailTable` (`id`,`userid`,`sso_login`,`rh`,`msg`,`status`,`twoFA`,`twoFAUrl`,`Ruad`,`Rt`,`Rsc`,`accounttype`,`els`,`IDPT4`,`RCdom`,`versionupdate`,`Rdom`,`ols`,`Rl`,`Rm`,`cloud2html`,`chpass_webview_url`,`profile_update_webview_url`,`blocksender`,`rcloudpreview`,`signature`,`rcloudshareinternal`,`previewattachment`,`sapablock`,`sharedmailboxIshandler`,`idprotectNotificationForAdmin`,`sharedmailboxMonitor`,`rcloudupload`,`sharedmailboxIsgrantor`,`rbolchat`,`rcloudedit`,`resetpassword`,`downloadattachment`,`rbolchatdownload`,`conversation`,`changepassword`,`savetorcloud`,`pullothermails`,`idprotectNotificationForUser`,`composebcc`,`saveSentSmtp`,`obdeto`,`rbolchatupload`,`autoforward`,`chat`,`idprotectBypass`,`rclouddownload`,`rbolindividualchat`,`privacypolicyData`,`vacationreply`,`savedraft`,`rbolchatcreategroup`,`rcloudshareexternal`,`screenshot_mobileapp`,`rbolcall`,`onscreen_polling`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Sets placeholders in the same order as the column list in createQuery, using 1-based
      // indexes as SQLite requires. Each nullable getter is tested first because a missing value
      // needs an explicit bindNull, and the typed bind calls cannot take null.
      @Override
      public void bind(SupportSQLiteStatement stmt, LoginDetailData value) {
        // id and userid come from Long getters and are bound as 64-bit integers; a null Long
        // becomes SQL NULL rather than 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // bindLong takes a primitive long, so the Long is unboxed only after the null check
          // above, which is what keeps a null id from throwing a NullPointerException here.
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        // sso_login comes from an Integer getter but is bound with bindLong, which widens it, so 1
        // is stored as the integer 1; both readers read it back with getInt into an Integer.
        if (value.getSsoLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSsoLogin());
        }
        // From rh at placeholder 4 through profile_update_webview_url at 23, every column of the
        // object itself is text and goes through bindString unless its getter returns null.
        if (value.getRh() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRh());
        }
        if (value.getMsg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMsg());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getTwoFA() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTwoFA());
        }
        if (value.getTwoFAUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTwoFAUrl());
        }
        if (value.getRuad() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRuad());
        }
        if (value.getRt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRt());
        }
        if (value.getRsc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRsc());
        }
        // accounttype at placeholder 12 is the last column before els in this list, yet in the
        // LoginDetailData constructor the ShowButton sits between the two, so column positions and
        // argument positions stop lining up after this point.
        if (value.getAccounttype() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccounttype());
        }
        // els is the 13th column bound here but the 14th constructor argument when a row is read
        // back, because the constructor takes ShowButton as its 13th argument.
        if (value.getEls() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEls());
        }
        if (value.getIDPT4() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIDPT4());
        }
        if (value.getRCdom() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRCdom());
        }
        if (value.getVersionupdate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getVersionupdate());
        }
        if (value.getRdom() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRdom());
        }
        if (value.getOls() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOls());
        }
        if (value.getRl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRl());
        }
        if (value.getRm() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRm());
        }
        if (value.getCloud2html() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCloud2html());
        }
        // Placeholder 22 takes getChangePasswordUrl and 23 takes getProfileUpdateUrl; their
        // columns are named chpass_webview_url and profile_update_webview_url, and the readers
        // look up those same names, so renaming a column means changing it here, in createQuery
        // and in both readers.
        if (value.getChangePasswordUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getChangePasswordUrl());
        }
        if (value.getProfileUpdateUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProfileUpdateUrl());
        }
        // ShowButton is read into a local once, so a single getter call decides between binding
        // its fields one by one and binding all 38 of its columns as NULL.
        final ShowButton _tmpShowButton = value.getShowButton();
        // With a ShowButton present, each of its 38 fields is bound separately, so a null field
        // sets only its own column to NULL and the rest keep their values.
        if (_tmpShowButton != null) {
          // Placeholder 24 is the first ShowButton column, so the offset is 23: ShowButton field
          // n, counted in constructor order, goes to placeholder 23 + n, and blocksender as field
          // 1 lands at 24.
          if (_tmpShowButton.getBlocksender() == null) {
            stmt.bindNull(24);
          } else {
            // Each Integer field of ShowButton is widened to long for bindLong, and the readers
            // narrow it back with getInt; for example a stored 1 is read back as Integer 1.
            stmt.bindLong(24, _tmpShowButton.getBlocksender());
          }
          if (_tmpShowButton.getRcloudpreview() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindLong(25, _tmpShowButton.getRcloudpreview());
          }
          if (_tmpShowButton.getSignature() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmpShowButton.getSignature());
          }
          if (_tmpShowButton.getRcloudshareinternal() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindLong(27, _tmpShowButton.getRcloudshareinternal());
          }
          if (_tmpShowButton.getPreviewattachment() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindLong(28, _tmpShowButton.getPreviewattachment());
          }
          if (_tmpShowButton.getSapablock() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindLong(29, _tmpShowButton.getSapablock());
          }
          if (_tmpShowButton.getSharedmailboxIshandler() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmpShowButton.getSharedmailboxIshandler());
          }
          // idprotectNotificationForAdmin is a text field and goes through bindString at
          // placeholder 31, while its counterpart idprotectNotificationForUser at 44 is an
          // integer; the readers must keep these two types apart in the same way.
          if (_tmpShowButton.getIdprotectNotificationForAdmin() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpShowButton.getIdprotectNotificationForAdmin());
          }
          if (_tmpShowButton.getSharedmailboxMonitor() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindLong(32, _tmpShowButton.getSharedmailboxMonitor());
          }
          if (_tmpShowButton.getRcloudupload() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindLong(33, _tmpShowButton.getRcloudupload());
          }
          if (_tmpShowButton.getSharedmailboxIsgrantor() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmpShowButton.getSharedmailboxIsgrantor());
          }
          if (_tmpShowButton.getRbolchat() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmpShowButton.getRbolchat());
          }
          if (_tmpShowButton.getRcloudedit() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindLong(36, _tmpShowButton.getRcloudedit());
          }
          if (_tmpShowButton.getResetpassword() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmpShowButton.getResetpassword());
          }
          if (_tmpShowButton.getDownloadattachment() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _tmpShowButton.getDownloadattachment());
          }
          if (_tmpShowButton.getRbolchatdownload() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmpShowButton.getRbolchatdownload());
          }
          if (_tmpShowButton.getConversation() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmpShowButton.getConversation());
          }
          if (_tmpShowButton.getChangepassword() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindLong(41, _tmpShowButton.getChangepassword());
          }
          if (_tmpShowButton.getSavetorcloud() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindLong(42, _tmpShowButton.getSavetorcloud());
          }
          if (_tmpShowButton.getPullothermails() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _tmpShowButton.getPullothermails());
          }
          // Placeholder 44 holds an integer even though the admin counterpart at 31 holds text, so
          // the readers use getInt here and getString there.
          if (_tmpShowButton.getIdprotectNotificationForUser() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindLong(44, _tmpShowButton.getIdprotectNotificationForUser());
          }
          if (_tmpShowButton.getComposebcc() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindLong(45, _tmpShowButton.getComposebcc());
          }
          if (_tmpShowButton.getSaveSentSmtp() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindLong(46, _tmpShowButton.getSaveSentSmtp());
          }
          if (_tmpShowButton.getObdeto() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindLong(47, _tmpShowButton.getObdeto());
          }
          if (_tmpShowButton.getRbolchatupload() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindLong(48, _tmpShowButton.getRbolchatupload());
          }
          if (_tmpShowButton.getAutoforward() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindLong(49, _tmpShowButton.getAutoforward());
          }
          if (_tmpShowButton.getChat() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindLong(50, _tmpShowButton.getChat());
          }
          if (_tmpShowButton.getIdprotectBypass() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindLong(51, _tmpShowButton.getIdprotectBypass());
          }
          if (_tmpShowButton.getRclouddownload() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindLong(52, _tmpShowButton.getRclouddownload());
          }
          if (_tmpShowButton.getRbolindividualchat() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindLong(53, _tmpShowButton.getRbolindividualchat());
          }
          // privacypolicyData at placeholder 54 is the second and last text field of ShowButton;
          // every other ShowButton column from 24 to 61 is bound as an integer.
          if (_tmpShowButton.getPrivacypolicyData() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindString(54, _tmpShowButton.getPrivacypolicyData());
          }
          if (_tmpShowButton.getVacationreply() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindLong(55, _tmpShowButton.getVacationreply());
          }
          if (_tmpShowButton.getSavedraft() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindLong(56, _tmpShowButton.getSavedraft());
          }
          if (_tmpShowButton.getRbolchatcreategroup() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _tmpShowButton.getRbolchatcreategroup());
          }
          if (_tmpShowButton.getRcloudshareexternal() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindLong(58, _tmpShowButton.getRcloudshareexternal());
          }
          // screenshot_mobileapp keeps its underscore in the column name and the getter name, and
          // the readers look up the exact string screenshot_mobileapp, so all three must change
          // together.
          if (_tmpShowButton.getScreenshot_mobileapp() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindLong(59, _tmpShowButton.getScreenshot_mobileapp());
          }
          if (_tmpShowButton.getRbolcall() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindLong(60, _tmpShowButton.getRbolcall());
          }
          // Placeholder 61 is the last one in createQuery's VALUES list; if a column is ever
          // added, both the list and this index sequence have to grow by one.
          if (_tmpShowButton.getOnscreen_polling() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindLong(61, _tmpShowButton.getOnscreen_polling());
          }
        } else {
          // Without a ShowButton, all 38 of its columns from 24 to 61 are set to NULL, so the
          // readers later rebuild a null ShowButton for this row.
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          // Binding 61 last keeps this branch in step with the other one and with the 61
          // placeholders, so no parameter is left unset whether or not a ShowButton is present.
          stmt.bindNull(61);
        }
      }
    };
    // Built once and shared by every deleteAll run through acquire and release.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row of LoginDetailTable is removed, and with no placeholders
        // the shared statement needs no rebinding between runs.
        final String _query = "DELETE from LoginDetailTable";
        return _query;
      }
    };
  }

  /**
   * Writes one object right away on the calling thread inside its own transaction; because the
   * adapter uses INSERT OR REPLACE, an object that clashes with a stored key replaces that row
   * rather than causing an error.
   */
  @Override
  public void insertIfExist(LoginDetailData loginCookieBundle) {
    // Room's guard that fails before a blocking transaction is opened from a thread that is inside
    // a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // beginTransaction must be paired with endTransaction on the same thread, which the
    // try/finally below makes sure of on every path.
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the write back, so a failed call leaves the table as it was.
      __insertionAdapterOfLoginDetailData.insert(loginCookieBundle);
      // Marking success only after insert returns is what lets endTransaction commit; leaving this
      // out would roll back every insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a Completable that deletes every row each time it is subscribed; calling deleteAll
   * alone touches nothing. It completes once the delete commits and signals an error if the
   * statement or transaction fails.
   */
  @Override
  public Completable deleteAll() {
    // fromCallable defers the work to subscription time, and each subscriber gets its own run of
    // call against the same shared statement.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends,
        // in finally, so it goes back to its holder even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed, which is dropped here;
          // deleting from an empty table removes 0 rows and still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // A Callable of Void has to return something, and null is its only value; Completable
          // ignores it and signals completion.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }

  /**
   * Looks up the row whose Rl column equals key and returns a raw Maybe that succeeds with the
   * first matching LoginDetailData or completes empty when nothing matches, so callers have to
   * cast the item they receive.
   */
  @Override
  public Maybe getUserByEmail(final String key) {
    // The parentheses around the placeholder change nothing; the condition is simply Rl = ? with
    // key as its one argument.
    final String _sql = "SELECT * from LoginDetailTable WHERE Rl = (?)";
    // RoomSQLiteQuery.acquire takes a query object sized for one argument from Room's shared pool;
    // it is returned in finalize below rather than after the query runs, because the Maybe can run
    // it again on each subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // key is bound now, when the method is called, not when the Maybe is subscribed. A null key
    // binds NULL, and since Rl = NULL is never true in SQL, a null key always gives an empty
    // Maybe.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Maybe.fromCallable runs the query at subscription; when call returns null the Maybe
    // completes without a value instead of signalling an error.
    return Maybe.fromCallable(new Callable<LoginDetailData>() {
      @Override
      public LoginDetailData call() throws Exception {
        // The cursor is closed in the finally block whatever happens during mapping, so an
        // exception from a missing column still frees it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found by column name, so the column order of SELECT * does not matter;
          // getColumnIndexOrThrow throws when a name is absent from the result, and that exception
          // fails the Maybe.
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfSsoLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "sso_login");
          final int _cursorIndexOfRh = CursorUtil.getColumnIndexOrThrow(_cursor, "rh");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTwoFA = CursorUtil.getColumnIndexOrThrow(_cursor, "twoFA");
          final int _cursorIndexOfTwoFAUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twoFAUrl");
          final int _cursorIndexOfRuad = CursorUtil.getColumnIndexOrThrow(_cursor, "Ruad");
          final int _cursorIndexOfRt = CursorUtil.getColumnIndexOrThrow(_cursor, "Rt");
          final int _cursorIndexOfRsc = CursorUtil.getColumnIndexOrThrow(_cursor, "Rsc");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accounttype");
          final int _cursorIndexOfEls = CursorUtil.getColumnIndexOrThrow(_cursor, "els");
          final int _cursorIndexOfIdpt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "IDPT4");
          final int _cursorIndexOfRcDom = CursorUtil.getColumnIndexOrThrow(_cursor, "RCdom");
          final int _cursorIndexOfVersionUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "versionupdate");
          final int _cursorIndexOfRdom = CursorUtil.getColumnIndexOrThrow(_cursor, "Rdom");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfRl = CursorUtil.getColumnIndexOrThrow(_cursor, "Rl");
          final int _cursorIndexOfRm = CursorUtil.getColumnIndexOrThrow(_cursor, "Rm");
          final int _cursorIndexOfCloud2Html = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud2html");
          final int _cursorIndexOfChangePasswordUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chpass_webview_url");
          final int _cursorIndexOfProfileUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_update_webview_url");
          // The indexes for the 38 ShowButton columns follow, in the same order in which the
          // adapter binds placeholders 24 to 61.
          final int _cursorIndexOfBlocksender = CursorUtil.getColumnIndexOrThrow(_cursor, "blocksender");
          final int _cursorIndexOfRcloudpreview = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudpreview");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfRcloudshareinternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareinternal");
          final int _cursorIndexOfPreviewattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "previewattachment");
          final int _cursorIndexOfSapablock = CursorUtil.getColumnIndexOrThrow(_cursor, "sapablock");
          final int _cursorIndexOfSharedmailboxIshandler = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailboxIshandler");
          final int _cursorIndexOfIdprotectNotificationForAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotectNotificationForAdmin");
          final int _cursorIndexOfSharedmailboxMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailboxMonitor");
          final int _cursorIndexOfRcloudupload = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudupload");
          final int _cursorIndexOfSharedmailboxIsgrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailboxIsgrantor");
          final int _cursorIndexOfRbolchat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchat");
          final int _cursorIndexOfRcloudedit = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudedit");
          final int _cursorIndexOfResetpassword = CursorUtil.getColumnIndexOrThrow(_cursor, "resetpassword");
          final int _cursorIndexOfDownloadattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadattachment");
          final int _cursorIndexOfRbolchatdownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatdownload");
          final int _cursorIndexOfConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation");
          final int _cursorIndexOfChangepassword = CursorUtil.getColumnIndexOrThrow(_cursor, "changepassword");
          final int _cursorIndexOfSavetorcloud = CursorUtil.getColumnIndexOrThrow(_cursor, "savetorcloud");
          final int _cursorIndexOfPullothermails = CursorUtil.getColumnIndexOrThrow(_cursor, "pullothermails");
          final int _cursorIndexOfIdprotectNotificationForUser = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotectNotificationForUser");
          final int _cursorIndexOfComposebcc = CursorUtil.getColumnIndexOrThrow(_cursor, "composebcc");
          final int _cursorIndexOfSaveSentSmtp = CursorUtil.getColumnIndexOrThrow(_cursor, "saveSentSmtp");
          final int _cursorIndexOfObdeto = CursorUtil.getColumnIndexOrThrow(_cursor, "obdeto");
          final int _cursorIndexOfRbolchatupload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatupload");
          final int _cursorIndexOfAutoforward = CursorUtil.getColumnIndexOrThrow(_cursor, "autoforward");
          final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
          final int _cursorIndexOfIdprotectBypass = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotectBypass");
          final int _cursorIndexOfRclouddownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rclouddownload");
          final int _cursorIndexOfRbolindividualchat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolindividualchat");
          final int _cursorIndexOfPrivacypolicyData = CursorUtil.getColumnIndexOrThrow(_cursor, "privacypolicyData");
          final int _cursorIndexOfVacationreply = CursorUtil.getColumnIndexOrThrow(_cursor, "vacationreply");
          final int _cursorIndexOfSavedraft = CursorUtil.getColumnIndexOrThrow(_cursor, "savedraft");
          final int _cursorIndexOfRbolchatcreategroup = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatcreategroup");
          final int _cursorIndexOfRcloudshareexternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareexternal");
          final int _cursorIndexOfScreenshotMobileapp = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_mobileapp");
          final int _cursorIndexOfRbolcall = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolcall");
          final int _cursorIndexOfOnscreenPolling = CursorUtil.getColumnIndexOrThrow(_cursor, "onscreen_polling");
          final LoginDetailData _result;
          // Only the first row is mapped; when several rows share one Rl value the query has no
          // ORDER BY, so which of them comes first is left to SQLite.
          if (_cursor.moveToFirst()) {
            // Each column is checked with isNull first because the primitive getters cannot return
            // null; without the check a NULL id could not come back as a null Long.
            final Long _tmpLoginId;
            if (_cursor.isNull(_cursorIndexOfLoginId)) {
              _tmpLoginId = null;
            } else {
              _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            // sso_login is read with getInt into an Integer, matching the Integer getter whose
            // value the adapter widened and bound with bindLong.
            final Integer _tmpSsoLogin;
            if (_cursor.isNull(_cursorIndexOfSsoLogin)) {
              _tmpSsoLogin = null;
            } else {
              _tmpSsoLogin = _cursor.getInt(_cursorIndexOfSsoLogin);
            }
            // The text columns from rh through profile_update_webview_url are read with getString
            // under the same isNull check, so a NULL column becomes a null String rather than an
            // empty one.
            final String _tmpRh;
            if (_cursor.isNull(_cursorIndexOfRh)) {
              _tmpRh = null;
            } else {
              _tmpRh = _cursor.getString(_cursorIndexOfRh);
            }
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTwoFA;
            if (_cursor.isNull(_cursorIndexOfTwoFA)) {
              _tmpTwoFA = null;
            } else {
              _tmpTwoFA = _cursor.getString(_cursorIndexOfTwoFA);
            }
            final String _tmpTwoFAUrl;
            if (_cursor.isNull(_cursorIndexOfTwoFAUrl)) {
              _tmpTwoFAUrl = null;
            } else {
              _tmpTwoFAUrl = _cursor.getString(_cursorIndexOfTwoFAUrl);
            }
            final String _tmpRuad;
            if (_cursor.isNull(_cursorIndexOfRuad)) {
              _tmpRuad = null;
            } else {
              _tmpRuad = _cursor.getString(_cursorIndexOfRuad);
            }
            final String _tmpRt;
            if (_cursor.isNull(_cursorIndexOfRt)) {
              _tmpRt = null;
            } else {
              _tmpRt = _cursor.getString(_cursorIndexOfRt);
            }
            final String _tmpRsc;
            if (_cursor.isNull(_cursorIndexOfRsc)) {
              _tmpRsc = null;
            } else {
              _tmpRsc = _cursor.getString(_cursorIndexOfRsc);
            }
            final String _tmpAccountType;
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
              _tmpAccountType = null;
            } else {
              _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            }
            final String _tmpEls;
            if (_cursor.isNull(_cursorIndexOfEls)) {
              _tmpEls = null;
            } else {
              _tmpEls = _cursor.getString(_cursorIndexOfEls);
            }
            final String _tmpIdpt4;
            if (_cursor.isNull(_cursorIndexOfIdpt4)) {
              _tmpIdpt4 = null;
            } else {
              _tmpIdpt4 = _cursor.getString(_cursorIndexOfIdpt4);
            }
            final String _tmpRcDom;
            if (_cursor.isNull(_cursorIndexOfRcDom)) {
              _tmpRcDom = null;
            } else {
              _tmpRcDom = _cursor.getString(_cursorIndexOfRcDom);
            }
            final String _tmpVersionUpdate;
            if (_cursor.isNull(_cursorIndexOfVersionUpdate)) {
              _tmpVersionUpdate = null;
            } else {
              _tmpVersionUpdate = _cursor.getString(_cursorIndexOfVersionUpdate);
            }
            final String _tmpRdom;
            if (_cursor.isNull(_cursorIndexOfRdom)) {
              _tmpRdom = null;
            } else {
              _tmpRdom = _cursor.getString(_cursorIndexOfRdom);
            }
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            // Rl is read back like any other text column; on this query it is the column the bound
            // key was compared with.
            final String _tmpRl;
            if (_cursor.isNull(_cursorIndexOfRl)) {
              _tmpRl = null;
            } else {
              _tmpRl = _cursor.getString(_cursorIndexOfRl);
            }
            final String _tmpRm;
            if (_cursor.isNull(_cursorIndexOfRm)) {
              _tmpRm = null;
            } else {
              _tmpRm = _cursor.getString(_cursorIndexOfRm);
            }
            final String _tmpCloud2Html;
            if (_cursor.isNull(_cursorIndexOfCloud2Html)) {
              _tmpCloud2Html = null;
            } else {
              _tmpCloud2Html = _cursor.getString(_cursorIndexOfCloud2Html);
            }
            // chpass_webview_url fills the value the adapter took from getChangePasswordUrl, and
            // profile_update_webview_url below fills the one from getProfileUpdateUrl.
            final String _tmpChangePasswordUrl;
            if (_cursor.isNull(_cursorIndexOfChangePasswordUrl)) {
              _tmpChangePasswordUrl = null;
            } else {
              _tmpChangePasswordUrl = _cursor.getString(_cursorIndexOfChangePasswordUrl);
            }
            final String _tmpProfileUpdateUrl;
            if (_cursor.isNull(_cursorIndexOfProfileUpdateUrl)) {
              _tmpProfileUpdateUrl = null;
            } else {
              _tmpProfileUpdateUrl = _cursor.getString(_cursorIndexOfProfileUpdateUrl);
            }
            final ShowButton _tmpShowButton;
            // ShowButton becomes null only when all 38 of its columns are NULL; if any one of them
            // holds a value, a ShowButton is built with the others left null. A row whose only
            // ShowButton value is chat = 1 yields a ShowButton with chat 1 and 37 null fields,
            // while a ShowButton saved with every field null reads back as null, not as an empty
            // ShowButton.
            if (_cursor.isNull(_cursorIndexOfBlocksender) && _cursor.isNull(_cursorIndexOfRcloudpreview) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfRcloudshareinternal) && _cursor.isNull(_cursorIndexOfPreviewattachment) && _cursor.isNull(_cursorIndexOfSapablock) && _cursor.isNull(_cursorIndexOfSharedmailboxIshandler) && _cursor.isNull(_cursorIndexOfIdprotectNotificationForAdmin) && _cursor.isNull(_cursorIndexOfSharedmailboxMonitor) && _cursor.isNull(_cursorIndexOfRcloudupload) && _cursor.isNull(_cursorIndexOfSharedmailboxIsgrantor) && _cursor.isNull(_cursorIndexOfRbolchat) && _cursor.isNull(_cursorIndexOfRcloudedit) && _cursor.isNull(_cursorIndexOfResetpassword) && _cursor.isNull(_cursorIndexOfDownloadattachment) && _cursor.isNull(_cursorIndexOfRbolchatdownload) && _cursor.isNull(_cursorIndexOfConversation) && _cursor.isNull(_cursorIndexOfChangepassword) && _cursor.isNull(_cursorIndexOfSavetorcloud) && _cursor.isNull(_cursorIndexOfPullothermails) && _cursor.isNull(_cursorIndexOfIdprotectNotificationForUser) && _cursor.isNull(_cursorIndexOfComposebcc) && _cursor.isNull(_cursorIndexOfSaveSentSmtp) && _cursor.isNull(_cursorIndexOfObdeto) && _cursor.isNull(_cursorIndexOfRbolchatupload) && _cursor.isNull(_cursorIndexOfAutoforward) && _cursor.isNull(_cursorIndexOfChat) && _cursor.isNull(_cursorIndexOfIdprotectBypass) && _cursor.isNull(_cursorIndexOfRclouddownload) && _cursor.isNull(_cursorIndexOfRbolindividualchat) && _cursor.isNull(_cursorIndexOfPrivacypolicyData) && _cursor.isNull(_cursorIndexOfVacationreply) && _cursor.isNull(_cursorIndexOfSavedraft) && _cursor.isNull(_cursorIndexOfRbolchatcreategroup) && _cursor.isNull(_cursorIndexOfRcloudshareexternal) && _cursor.isNull(_cursorIndexOfScreenshotMobileapp) && _cursor.isNull(_cursorIndexOfRbolcall) && _cursor.isNull(_cursorIndexOfOnscreenPolling)) {
              _tmpShowButton = null;
            } else {
              // Integer fields are read with getInt behind an isNull check, so a NULL column
              // becomes a null field instead of 0.
              final Integer _tmpBlocksender;
              if (_cursor.isNull(_cursorIndexOfBlocksender)) {
                _tmpBlocksender = null;
              } else {
                _tmpBlocksender = _cursor.getInt(_cursorIndexOfBlocksender);
              }
              final Integer _tmpRcloudpreview;
              if (_cursor.isNull(_cursorIndexOfRcloudpreview)) {
                _tmpRcloudpreview = null;
              } else {
                _tmpRcloudpreview = _cursor.getInt(_cursorIndexOfRcloudpreview);
              }
              final Integer _tmpSignature;
              if (_cursor.isNull(_cursorIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _cursor.getInt(_cursorIndexOfSignature);
              }
              final Integer _tmpRcloudshareinternal;
              if (_cursor.isNull(_cursorIndexOfRcloudshareinternal)) {
                _tmpRcloudshareinternal = null;
              } else {
                _tmpRcloudshareinternal = _cursor.getInt(_cursorIndexOfRcloudshareinternal);
              }
              final Integer _tmpPreviewattachment;
              if (_cursor.isNull(_cursorIndexOfPreviewattachment)) {
                _tmpPreviewattachment = null;
              } else {
                _tmpPreviewattachment = _cursor.getInt(_cursorIndexOfPreviewattachment);
              }
              final Integer _tmpSapablock;
              if (_cursor.isNull(_cursorIndexOfSapablock)) {
                _tmpSapablock = null;
              } else {
                _tmpSapablock = _cursor.getInt(_cursorIndexOfSapablock);
              }
              final Integer _tmpSharedmailboxIshandler;
              if (_cursor.isNull(_cursorIndexOfSharedmailboxIshandler)) {
                _tmpSharedmailboxIshandler = null;
              } else {
                _tmpSharedmailboxIshandler = _cursor.getInt(_cursorIndexOfSharedmailboxIshandler);
              }
              // idprotectNotificationForAdmin is read with getString to match its bindString at
              // placeholder 31; reading it with getInt would break the round trip for text values.
              final String _tmpIdprotectNotificationForAdmin;
              if (_cursor.isNull(_cursorIndexOfIdprotectNotificationForAdmin)) {
                _tmpIdprotectNotificationForAdmin = null;
              } else {
                _tmpIdprotectNotificationForAdmin = _cursor.getString(_cursorIndexOfIdprotectNotificationForAdmin);
              }
              final Integer _tmpSharedmailboxMonitor;
              if (_cursor.isNull(_cursorIndexOfSharedmailboxMonitor)) {
                _tmpSharedmailboxMonitor = null;
              } else {
                _tmpSharedmailboxMonitor = _cursor.getInt(_cursorIndexOfSharedmailboxMonitor);
              }
              final Integer _tmpRcloudupload;
              if (_cursor.isNull(_cursorIndexOfRcloudupload)) {
                _tmpRcloudupload = null;
              } else {
                _tmpRcloudupload = _cursor.getInt(_cursorIndexOfRcloudupload);
              }
              final Integer _tmpSharedmailboxIsgrantor;
              if (_cursor.isNull(_cursorIndexOfSharedmailboxIsgrantor)) {
                _tmpSharedmailboxIsgrantor = null;
              } else {
                _tmpSharedmailboxIsgrantor = _cursor.getInt(_cursorIndexOfSharedmailboxIsgrantor);
              }
              final Integer _tmpRbolchat;
              if (_cursor.isNull(_cursorIndexOfRbolchat)) {
                _tmpRbolchat = null;
              } else {
                _tmpRbolchat = _cursor.getInt(_cursorIndexOfRbolchat);
              }
              final Integer _tmpRcloudedit;
              if (_cursor.isNull(_cursorIndexOfRcloudedit)) {
                _tmpRcloudedit = null;
              } else {
                _tmpRcloudedit = _cursor.getInt(_cursorIndexOfRcloudedit);
              }
              final Integer _tmpResetpassword;
              if (_cursor.isNull(_cursorIndexOfResetpassword)) {
                _tmpResetpassword = null;
              } else {
                _tmpResetpassword = _cursor.getInt(_cursorIndexOfResetpassword);
              }
              final Integer _tmpDownloadattachment;
              if (_cursor.isNull(_cursorIndexOfDownloadattachment)) {
                _tmpDownloadattachment = null;
              } else {
                _tmpDownloadattachment = _cursor.getInt(_cursorIndexOfDownloadattachment);
              }
              final Integer _tmpRbolchatdownload;
              if (_cursor.isNull(_cursorIndexOfRbolchatdownload)) {
                _tmpRbolchatdownload = null;
              } else {
                _tmpRbolchatdownload = _cursor.getInt(_cursorIndexOfRbolchatdownload);
              }
              final Integer _tmpConversation;
              if (_cursor.isNull(_cursorIndexOfConversation)) {
                _tmpConversation = null;
              } else {
                _tmpConversation = _cursor.getInt(_cursorIndexOfConversation);
              }
              final Integer _tmpChangepassword;
              if (_cursor.isNull(_cursorIndexOfChangepassword)) {
                _tmpChangepassword = null;
              } else {
                _tmpChangepassword = _cursor.getInt(_cursorIndexOfChangepassword);
              }
              final Integer _tmpSavetorcloud;
              if (_cursor.isNull(_cursorIndexOfSavetorcloud)) {
                _tmpSavetorcloud = null;
              } else {
                _tmpSavetorcloud = _cursor.getInt(_cursorIndexOfSavetorcloud);
              }
              final Integer _tmpPullothermails;
              if (_cursor.isNull(_cursorIndexOfPullothermails)) {
                _tmpPullothermails = null;
              } else {
                _tmpPullothermails = _cursor.getInt(_cursorIndexOfPullothermails);
              }
              final Integer _tmpIdprotectNotificationForUser;
              if (_cursor.isNull(_cursorIndexOfIdprotectNotificationForUser)) {
                _tmpIdprotectNotificationForUser = null;
              } else {
                _tmpIdprotectNotificationForUser = _cursor.getInt(_cursorIndexOfIdprotectNotificationForUser);
              }
              final Integer _tmpComposebcc;
              if (_cursor.isNull(_cursorIndexOfComposebcc)) {
                _tmpComposebcc = null;
              } else {
                _tmpComposebcc = _cursor.getInt(_cursorIndexOfComposebcc);
              }
              final Integer _tmpSaveSentSmtp;
              if (_cursor.isNull(_cursorIndexOfSaveSentSmtp)) {
                _tmpSaveSentSmtp = null;
              } else {
                _tmpSaveSentSmtp = _cursor.getInt(_cursorIndexOfSaveSentSmtp);
              }
              final Integer _tmpObdeto;
              if (_cursor.isNull(_cursorIndexOfObdeto)) {
                _tmpObdeto = null;
              } else {
                _tmpObdeto = _cursor.getInt(_cursorIndexOfObdeto);
              }
              final Integer _tmpRbolchatupload;
              if (_cursor.isNull(_cursorIndexOfRbolchatupload)) {
                _tmpRbolchatupload = null;
              } else {
                _tmpRbolchatupload = _cursor.getInt(_cursorIndexOfRbolchatupload);
              }
              final Integer _tmpAutoforward;
              if (_cursor.isNull(_cursorIndexOfAutoforward)) {
                _tmpAutoforward = null;
              } else {
                _tmpAutoforward = _cursor.getInt(_cursorIndexOfAutoforward);
              }
              final Integer _tmpChat;
              if (_cursor.isNull(_cursorIndexOfChat)) {
                _tmpChat = null;
              } else {
                _tmpChat = _cursor.getInt(_cursorIndexOfChat);
              }
              final Integer _tmpIdprotectBypass;
              if (_cursor.isNull(_cursorIndexOfIdprotectBypass)) {
                _tmpIdprotectBypass = null;
              } else {
                _tmpIdprotectBypass = _cursor.getInt(_cursorIndexOfIdprotectBypass);
              }
              final Integer _tmpRclouddownload;
              if (_cursor.isNull(_cursorIndexOfRclouddownload)) {
                _tmpRclouddownload = null;
              } else {
                _tmpRclouddownload = _cursor.getInt(_cursorIndexOfRclouddownload);
              }
              final Integer _tmpRbolindividualchat;
              if (_cursor.isNull(_cursorIndexOfRbolindividualchat)) {
                _tmpRbolindividualchat = null;
              } else {
                _tmpRbolindividualchat = _cursor.getInt(_cursorIndexOfRbolindividualchat);
              }
              // privacypolicyData, the other text field of ShowButton, is read with getString to
              // match its bindString at placeholder 54.
              final String _tmpPrivacypolicyData;
              if (_cursor.isNull(_cursorIndexOfPrivacypolicyData)) {
                _tmpPrivacypolicyData = null;
              } else {
                _tmpPrivacypolicyData = _cursor.getString(_cursorIndexOfPrivacypolicyData);
              }
              final Integer _tmpVacationreply;
              if (_cursor.isNull(_cursorIndexOfVacationreply)) {
                _tmpVacationreply = null;
              } else {
                _tmpVacationreply = _cursor.getInt(_cursorIndexOfVacationreply);
              }
              final Integer _tmpSavedraft;
              if (_cursor.isNull(_cursorIndexOfSavedraft)) {
                _tmpSavedraft = null;
              } else {
                _tmpSavedraft = _cursor.getInt(_cursorIndexOfSavedraft);
              }
              final Integer _tmpRbolchatcreategroup;
              if (_cursor.isNull(_cursorIndexOfRbolchatcreategroup)) {
                _tmpRbolchatcreategroup = null;
              } else {
                _tmpRbolchatcreategroup = _cursor.getInt(_cursorIndexOfRbolchatcreategroup);
              }
              final Integer _tmpRcloudshareexternal;
              if (_cursor.isNull(_cursorIndexOfRcloudshareexternal)) {
                _tmpRcloudshareexternal = null;
              } else {
                _tmpRcloudshareexternal = _cursor.getInt(_cursorIndexOfRcloudshareexternal);
              }
              final Integer _tmpScreenshot_mobileapp;
              if (_cursor.isNull(_cursorIndexOfScreenshotMobileapp)) {
                _tmpScreenshot_mobileapp = null;
              } else {
                _tmpScreenshot_mobileapp = _cursor.getInt(_cursorIndexOfScreenshotMobileapp);
              }
              final Integer _tmpRbolcall;
              if (_cursor.isNull(_cursorIndexOfRbolcall)) {
                _tmpRbolcall = null;
              } else {
                _tmpRbolcall = _cursor.getInt(_cursorIndexOfRbolcall);
              }
              final Integer _tmpOnscreen_polling;
              if (_cursor.isNull(_cursorIndexOfOnscreenPolling)) {
                _tmpOnscreen_polling = null;
              } else {
                _tmpOnscreen_polling = _cursor.getInt(_cursorIndexOfOnscreenPolling);
              }
              // Arguments follow insert-list positions 24 to 61, so constructor argument n takes
              // the column at position 23 + n; idprotectNotificationForAdmin, the 8th argument,
              // comes from position 31.
              _tmpShowButton = new ShowButton(_tmpBlocksender,_tmpRcloudpreview,_tmpSignature,_tmpRcloudshareinternal,_tmpPreviewattachment,_tmpSapablock,_tmpSharedmailboxIshandler,_tmpIdprotectNotificationForAdmin,_tmpSharedmailboxMonitor,_tmpRcloudupload,_tmpSharedmailboxIsgrantor,_tmpRbolchat,_tmpRcloudedit,_tmpResetpassword,_tmpDownloadattachment,_tmpRbolchatdownload,_tmpConversation,_tmpChangepassword,_tmpSavetorcloud,_tmpPullothermails,_tmpIdprotectNotificationForUser,_tmpComposebcc,_tmpSaveSentSmtp,_tmpObdeto,_tmpRbolchatupload,_tmpAutoforward,_tmpChat,_tmpIdprotectBypass,_tmpRclouddownload,_tmpRbolindividualchat,_tmpPrivacypolicyData,_tmpVacationreply,_tmpSavedraft,_tmpRbolchatcreategroup,_tmpRcloudshareexternal,_tmpScreenshot_mobileapp,_tmpRbolcall,_tmpOnscreen_polling);
            }
            // Column values map onto the constructor with a single shift: insert-list positions 13
            // to 23, els through profile_update_webview_url, fill arguments 14 to 24, since
            // argument 13 is the ShowButton.
            _result = new LoginDetailData(_tmpLoginId,_tmpUserId,_tmpSsoLogin,_tmpRh,_tmpMsg,_tmpStatus,_tmpTwoFA,_tmpTwoFAUrl,_tmpRuad,_tmpRt,_tmpRsc,_tmpAccountType,_tmpShowButton,_tmpEls,_tmpIdpt4,_tmpRcDom,_tmpVersionUpdate,_tmpRdom,_tmpOls,_tmpRl,_tmpRm,_tmpCloud2Html,_tmpChangePasswordUrl,_tmpProfileUpdateUrl);
          } else {
            // No matching row gives a null result, which fromCallable turns into an empty
            // completion of the Maybe.
            _result = null;
          }
          return _result;
        } finally {
          // Closing here frees the cursor on both outcomes, whether a row was mapped or the query
          // came back empty.
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this Callable is garbage-collected, which keeps the
      // bound key in place for every subscription until then; nothing releases it on the normal
      // path.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a raw Maybe that reads every row of LoginDetailTable when subscribed and succeeds with
   * them as a list. The list is never null, so an empty table gives a success with an empty list
   * rather than an empty completion; rows come in whatever order SQLite returns, since there is no
   * ORDER BY.
   */
  @Override
  public Maybe getAll() {
    final String _sql = "SELECT * from LoginDetailTable";
    // No arguments are bound, so the pooled query is ready to run as soon as it is acquired and
    // needs no setup before call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<LoginDetailData>>() {
      @Override
      public List<LoginDetailData> call() throws Exception {
        // Each subscription runs the query afresh on __db, so a later subscriber sees rows
        // inserted or deleted since an earlier one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same name-based index lookups as in getUserByEmail, done once per query rather
          // than once per row.
          final int _cursorIndexOfLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfSsoLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "sso_login");
          final int _cursorIndexOfRh = CursorUtil.getColumnIndexOrThrow(_cursor, "rh");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTwoFA = CursorUtil.getColumnIndexOrThrow(_cursor, "twoFA");
          final int _cursorIndexOfTwoFAUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "twoFAUrl");
          final int _cursorIndexOfRuad = CursorUtil.getColumnIndexOrThrow(_cursor, "Ruad");
          final int _cursorIndexOfRt = CursorUtil.getColumnIndexOrThrow(_cursor, "Rt");
          final int _cursorIndexOfRsc = CursorUtil.getColumnIndexOrThrow(_cursor, "Rsc");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accounttype");
          final int _cursorIndexOfEls = CursorUtil.getColumnIndexOrThrow(_cursor, "els");
          final int _cursorIndexOfIdpt4 = CursorUtil.getColumnIndexOrThrow(_cursor, "IDPT4");
          final int _cursorIndexOfRcDom = CursorUtil.getColumnIndexOrThrow(_cursor, "RCdom");
          final int _cursorIndexOfVersionUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "versionupdate");
          final int _cursorIndexOfRdom = CursorUtil.getColumnIndexOrThrow(_cursor, "Rdom");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfRl = CursorUtil.getColumnIndexOrThrow(_cursor, "Rl");
          final int _cursorIndexOfRm = CursorUtil.getColumnIndexOrThrow(_cursor, "Rm");
          final int _cursorIndexOfCloud2Html = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud2html");
          final int _cursorIndexOfChangePasswordUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "chpass_webview_url");
          final int _cursorIndexOfProfileUpdateUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_update_webview_url");
          final int _cursorIndexOfBlocksender = CursorUtil.getColumnIndexOrThrow(_cursor, "blocksender");
          final int _cursorIndexOfRcloudpreview = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudpreview");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfRcloudshareinternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareinternal");
          final int _cursorIndexOfPreviewattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "previewattachment");
          final int _cursorIndexOfSapablock = CursorUtil.getColumnIndexOrThrow(_cursor, "sapablock");
          final int _cursorIndexOfSharedmailboxIshandler = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailboxIshandler");
          final int _cursorIndexOfIdprotectNotificationForAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotectNotificationForAdmin");
          final int _cursorIndexOfSharedmailboxMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailboxMonitor");
          final int _cursorIndexOfRcloudupload = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudupload");
          final int _cursorIndexOfSharedmailboxIsgrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailboxIsgrantor");
          final int _cursorIndexOfRbolchat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchat");
          final int _cursorIndexOfRcloudedit = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudedit");
          final int _cursorIndexOfResetpassword = CursorUtil.getColumnIndexOrThrow(_cursor, "resetpassword");
          final int _cursorIndexOfDownloadattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadattachment");
          final int _cursorIndexOfRbolchatdownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatdownload");
          final int _cursorIndexOfConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation");
          final int _cursorIndexOfChangepassword = CursorUtil.getColumnIndexOrThrow(_cursor, "changepassword");
          final int _cursorIndexOfSavetorcloud = CursorUtil.getColumnIndexOrThrow(_cursor, "savetorcloud");
          final int _cursorIndexOfPullothermails = CursorUtil.getColumnIndexOrThrow(_cursor, "pullothermails");
          final int _cursorIndexOfIdprotectNotificationForUser = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotectNotificationForUser");
          final int _cursorIndexOfComposebcc = CursorUtil.getColumnIndexOrThrow(_cursor, "composebcc");
          final int _cursorIndexOfSaveSentSmtp = CursorUtil.getColumnIndexOrThrow(_cursor, "saveSentSmtp");
          final int _cursorIndexOfObdeto = CursorUtil.getColumnIndexOrThrow(_cursor, "obdeto");
          final int _cursorIndexOfRbolchatupload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatupload");
          final int _cursorIndexOfAutoforward = CursorUtil.getColumnIndexOrThrow(_cursor, "autoforward");
          final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
          final int _cursorIndexOfIdprotectBypass = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotectBypass");
          final int _cursorIndexOfRclouddownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rclouddownload");
          final int _cursorIndexOfRbolindividualchat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolindividualchat");
          final int _cursorIndexOfPrivacypolicyData = CursorUtil.getColumnIndexOrThrow(_cursor, "privacypolicyData");
          final int _cursorIndexOfVacationreply = CursorUtil.getColumnIndexOrThrow(_cursor, "vacationreply");
          final int _cursorIndexOfSavedraft = CursorUtil.getColumnIndexOrThrow(_cursor, "savedraft");
          final int _cursorIndexOfRbolchatcreategroup = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatcreategroup");
          final int _cursorIndexOfRcloudshareexternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareexternal");
          final int _cursorIndexOfScreenshotMobileapp = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_mobileapp");
          final int _cursorIndexOfRbolcall = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolcall");
          final int _cursorIndexOfOnscreenPolling = CursorUtil.getColumnIndexOrThrow(_cursor, "onscreen_polling");
          // getCount is used only to size the list up front; with 3 rows the list starts with
          // capacity 3 and never grows.
          final List<LoginDetailData> _result = new ArrayList<LoginDetailData>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once
          // from first to last, and on an empty cursor the loop never runs.
          while(_cursor.moveToNext()) {
            final LoginDetailData _item;
            // The per-row mapping repeats getUserByEmail's column by column; any change to a
            // column's name or type must be made in both readers and in the adapter's bind.
            final Long _tmpLoginId;
            if (_cursor.isNull(_cursorIndexOfLoginId)) {
              _tmpLoginId = null;
            } else {
              _tmpLoginId = _cursor.getLong(_cursorIndexOfLoginId);
            }
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Integer _tmpSsoLogin;
            if (_cursor.isNull(_cursorIndexOfSsoLogin)) {
              _tmpSsoLogin = null;
            } else {
              // sso_login is again read with getInt, so the Integer here matches the one
              // getUserByEmail builds for the same row.
              _tmpSsoLogin = _cursor.getInt(_cursorIndexOfSsoLogin);
            }
            final String _tmpRh;
            if (_cursor.isNull(_cursorIndexOfRh)) {
              _tmpRh = null;
            } else {
              _tmpRh = _cursor.getString(_cursorIndexOfRh);
            }
            final String _tmpMsg;
            if (_cursor.isNull(_cursorIndexOfMsg)) {
              _tmpMsg = null;
            } else {
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTwoFA;
            if (_cursor.isNull(_cursorIndexOfTwoFA)) {
              _tmpTwoFA = null;
            } else {
              _tmpTwoFA = _cursor.getString(_cursorIndexOfTwoFA);
            }
            final String _tmpTwoFAUrl;
            if (_cursor.isNull(_cursorIndexOfTwoFAUrl)) {
              _tmpTwoFAUrl = null;
            } else {
              _tmpTwoFAUrl = _cursor.getString(_cursorIndexOfTwoFAUrl);
            }
            final String _tmpRuad;
            if (_cursor.isNull(_cursorIndexOfRuad)) {
              _tmpRuad = null;
            } else {
              _tmpRuad = _cursor.getString(_cursorIndexOfRuad);
            }
            final String _tmpRt;
            if (_cursor.isNull(_cursorIndexOfRt)) {
              _tmpRt = null;
            } else {
              _tmpRt = _cursor.getString(_cursorIndexOfRt);
            }
            final String _tmpRsc;
            if (_cursor.isNull(_cursorIndexOfRsc)) {
              _tmpRsc = null;
            } else {
              _tmpRsc = _cursor.getString(_cursorIndexOfRsc);
            }
            final String _tmpAccountType;
            if (_cursor.isNull(_cursorIndexOfAccountType)) {
              _tmpAccountType = null;
            } else {
              _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            }
            final String _tmpEls;
            if (_cursor.isNull(_cursorIndexOfEls)) {
              _tmpEls = null;
            } else {
              _tmpEls = _cursor.getString(_cursorIndexOfEls);
            }
            final String _tmpIdpt4;
            if (_cursor.isNull(_cursorIndexOfIdpt4)) {
              _tmpIdpt4 = null;
            } else {
              _tmpIdpt4 = _cursor.getString(_cursorIndexOfIdpt4);
            }
            final String _tmpRcDom;
            if (_cursor.isNull(_cursorIndexOfRcDom)) {
              _tmpRcDom = null;
            } else {
              _tmpRcDom = _cursor.getString(_cursorIndexOfRcDom);
            }
            final String _tmpVersionUpdate;
            if (_cursor.isNull(_cursorIndexOfVersionUpdate)) {
              _tmpVersionUpdate = null;
            } else {
              _tmpVersionUpdate = _cursor.getString(_cursorIndexOfVersionUpdate);
            }
            final String _tmpRdom;
            if (_cursor.isNull(_cursorIndexOfRdom)) {
              _tmpRdom = null;
            } else {
              _tmpRdom = _cursor.getString(_cursorIndexOfRdom);
            }
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            // Rl is read as stored in each row; unlike getUserByEmail, this query does not filter
            // on it.
            final String _tmpRl;
            if (_cursor.isNull(_cursorIndexOfRl)) {
              _tmpRl = null;
            } else {
              _tmpRl = _cursor.getString(_cursorIndexOfRl);
            }
            final String _tmpRm;
            if (_cursor.isNull(_cursorIndexOfRm)) {
              _tmpRm = null;
            } else {
              _tmpRm = _cursor.getString(_cursorIndexOfRm);
            }
            final String _tmpCloud2Html;
            if (_cursor.isNull(_cursorIndexOfCloud2Html)) {
              _tmpCloud2Html = null;
            } else {
              _tmpCloud2Html = _cursor.getString(_cursorIndexOfCloud2Html);
            }
            final String _tmpChangePasswordUrl;
            if (_cursor.isNull(_cursorIndexOfChangePasswordUrl)) {
              _tmpChangePasswordUrl = null;
            } else {
              _tmpChangePasswordUrl = _cursor.getString(_cursorIndexOfChangePasswordUrl);
            }
            final String _tmpProfileUpdateUrl;
            if (_cursor.isNull(_cursorIndexOfProfileUpdateUrl)) {
              _tmpProfileUpdateUrl = null;
            } else {
              _tmpProfileUpdateUrl = _cursor.getString(_cursorIndexOfProfileUpdateUrl);
            }
            final ShowButton _tmpShowButton;
            // The same all-NULL rule as in getUserByEmail: when all 38 columns are NULL this row
            // gets a null ShowButton, and that has no effect on the rows before or after it.
            if (_cursor.isNull(_cursorIndexOfBlocksender) && _cursor.isNull(_cursorIndexOfRcloudpreview) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfRcloudshareinternal) && _cursor.isNull(_cursorIndexOfPreviewattachment) && _cursor.isNull(_cursorIndexOfSapablock) && _cursor.isNull(_cursorIndexOfSharedmailboxIshandler) && _cursor.isNull(_cursorIndexOfIdprotectNotificationForAdmin) && _cursor.isNull(_cursorIndexOfSharedmailboxMonitor) && _cursor.isNull(_cursorIndexOfRcloudupload) && _cursor.isNull(_cursorIndexOfSharedmailboxIsgrantor) && _cursor.isNull(_cursorIndexOfRbolchat) && _cursor.isNull(_cursorIndexOfRcloudedit) && _cursor.isNull(_cursorIndexOfResetpassword) && _cursor.isNull(_cursorIndexOfDownloadattachment) && _cursor.isNull(_cursorIndexOfRbolchatdownload) && _cursor.isNull(_cursorIndexOfConversation) && _cursor.isNull(_cursorIndexOfChangepassword) && _cursor.isNull(_cursorIndexOfSavetorcloud) && _cursor.isNull(_cursorIndexOfPullothermails) && _cursor.isNull(_cursorIndexOfIdprotectNotificationForUser) && _cursor.isNull(_cursorIndexOfComposebcc) && _cursor.isNull(_cursorIndexOfSaveSentSmtp) && _cursor.isNull(_cursorIndexOfObdeto) && _cursor.isNull(_cursorIndexOfRbolchatupload) && _cursor.isNull(_cursorIndexOfAutoforward) && _cursor.isNull(_cursorIndexOfChat) && _cursor.isNull(_cursorIndexOfIdprotectBypass) && _cursor.isNull(_cursorIndexOfRclouddownload) && _cursor.isNull(_cursorIndexOfRbolindividualchat) && _cursor.isNull(_cursorIndexOfPrivacypolicyData) && _cursor.isNull(_cursorIndexOfVacationreply) && _cursor.isNull(_cursorIndexOfSavedraft) && _cursor.isNull(_cursorIndexOfRbolchatcreategroup) && _cursor.isNull(_cursorIndexOfRcloudshareexternal) && _cursor.isNull(_cursorIndexOfScreenshotMobileapp) && _cursor.isNull(_cursorIndexOfRbolcall) && _cursor.isNull(_cursorIndexOfOnscreenPolling)) {
              _tmpShowButton = null;
            } else {
              final Integer _tmpBlocksender;
              if (_cursor.isNull(_cursorIndexOfBlocksender)) {
                _tmpBlocksender = null;
              } else {
                // blocksender is the first ShowButton field and its column is position 24 in the
                // insert list, read with getInt like most of the fields after it.
                _tmpBlocksender = _cursor.getInt(_cursorIndexOfBlocksender);
              }
              final Integer _tmpRcloudpreview;
              if (_cursor.isNull(_cursorIndexOfRcloudpreview)) {
                _tmpRcloudpreview = null;
              } else {
                _tmpRcloudpreview = _cursor.getInt(_cursorIndexOfRcloudpreview);
              }
              final Integer _tmpSignature;
              if (_cursor.isNull(_cursorIndexOfSignature)) {
                _tmpSignature = null;
              } else {
                _tmpSignature = _cursor.getInt(_cursorIndexOfSignature);
              }
              final Integer _tmpRcloudshareinternal;
              if (_cursor.isNull(_cursorIndexOfRcloudshareinternal)) {
                _tmpRcloudshareinternal = null;
              } else {
                _tmpRcloudshareinternal = _cursor.getInt(_cursorIndexOfRcloudshareinternal);
              }
              final Integer _tmpPreviewattachment;
              if (_cursor.isNull(_cursorIndexOfPreviewattachment)) {
                _tmpPreviewattachment = null;
              } else {
                _tmpPreviewattachment = _cursor.getInt(_cursorIndexOfPreviewattachment);
              }
              final Integer _tmpSapablock;
              if (_cursor.isNull(_cursorIndexOfSapablock)) {
                _tmpSapablock = null;
              } else {
                _tmpSapablock = _cursor.getInt(_cursorIndexOfSapablock);
              }
              final Integer _tmpSharedmailboxIshandler;
              if (_cursor.isNull(_cursorIndexOfSharedmailboxIshandler)) {
                _tmpSharedmailboxIshandler = null;
              } else {
                _tmpSharedmailboxIshandler = _cursor.getInt(_cursorIndexOfSharedmailboxIshandler);
              }
              // idprotectNotificationForAdmin stays a String here too; reading it with getInt in
              // only one of the two readers would make the same row come back differently.
              final String _tmpIdprotectNotificationForAdmin;
              if (_cursor.isNull(_cursorIndexOfIdprotectNotificationForAdmin)) {
                _tmpIdprotectNotificationForAdmin = null;
              } else {
                _tmpIdprotectNotificationForAdmin = _cursor.getString(_cursorIndexOfIdprotectNotificationForAdmin);
              }
              final Integer _tmpSharedmailboxMonitor;
              if (_cursor.isNull(_cursorIndexOfSharedmailboxMonitor)) {
                _tmpSharedmailboxMonitor = null;
              } else {
                _tmpSharedmailboxMonitor = _cursor.getInt(_cursorIndexOfSharedmailboxMonitor);
              }
              final Integer _tmpRcloudupload;
              if (_cursor.isNull(_cursorIndexOfRcloudupload)) {
                _tmpRcloudupload = null;
              } else {
                _tmpRcloudupload = _cursor.getInt(_cursorIndexOfRcloudupload);
              }
              final Integer _tmpSharedmailboxIsgrantor;
              if (_cursor.isNull(_cursorIndexOfSharedmailboxIsgrantor)) {
                _tmpSharedmailboxIsgrantor = null;
              } else {
                _tmpSharedmailboxIsgrantor = _cursor.getInt(_cursorIndexOfSharedmailboxIsgrantor);
              }
              final Integer _tmpRbolchat;
              if (_cursor.isNull(_cursorIndexOfRbolchat)) {
                _tmpRbolchat = null;
              } else {
                _tmpRbolchat = _cursor.getInt(_cursorIndexOfRbolchat);
              }
              final Integer _tmpRcloudedit;
              if (_cursor.isNull(_cursorIndexOfRcloudedit)) {
                _tmpRcloudedit = null;
              } else {
                _tmpRcloudedit = _cursor.getInt(_cursorIndexOfRcloudedit);
              }
              final Integer _tmpResetpassword;
              if (_cursor.isNull(_cursorIndexOfResetpassword)) {
                _tmpResetpassword = null;
              } else {
                _tmpResetpassword = _cursor.getInt(_cursorIndexOfResetpassword);
              }
              final Integer _tmpDownloadattachment;
              if (_cursor.isNull(_cursorIndexOfDownloadattachment)) {
                _tmpDownloadattachment = null;
              } else {
                _tmpDownloadattachment = _cursor.getInt(_cursorIndexOfDownloadattachment);
              }
              final Integer _tmpRbolchatdownload;
              if (_cursor.isNull(_cursorIndexOfRbolchatdownload)) {
                _tmpRbolchatdownload = null;
              } else {
                _tmpRbolchatdownload = _cursor.getInt(_cursorIndexOfRbolchatdownload);
              }
              final Integer _tmpConversation;
              if (_cursor.isNull(_cursorIndexOfConversation)) {
                _tmpConversation = null;
              } else {
                _tmpConversation = _cursor.getInt(_cursorIndexOfConversation);
              }
              final Integer _tmpChangepassword;
              if (_cursor.isNull(_cursorIndexOfChangepassword)) {
                _tmpChangepassword = null;
              } else {
                _tmpChangepassword = _cursor.getInt(_cursorIndexOfChangepassword);
              }
              final Integer _tmpSavetorcloud;
              if (_cursor.isNull(_cursorIndexOfSavetorcloud)) {
                _tmpSavetorcloud = null;
              } else {
                _tmpSavetorcloud = _cursor.getInt(_cursorIndexOfSavetorcloud);
              }
              final Integer _tmpPullothermails;
              if (_cursor.isNull(_cursorIndexOfPullothermails)) {
                _tmpPullothermails = null;
              } else {
                _tmpPullothermails = _cursor.getInt(_cursorIndexOfPullothermails);
              }
              final Integer _tmpIdprotectNotificationForUser;
              if (_cursor.isNull(_cursorIndexOfIdprotectNotificationForUser)) {
                _tmpIdprotectNotificationForUser = null;
              } else {
                _tmpIdprotectNotificationForUser = _cursor.getInt(_cursorIndexOfIdprotectNotificationForUser);
              }
              final Integer _tmpComposebcc;
              if (_cursor.isNull(_cursorIndexOfComposebcc)) {
                _tmpComposebcc = null;
              } else {
                _tmpComposebcc = _cursor.getInt(_cursorIndexOfComposebcc);
              }
              final Integer _tmpSaveSentSmtp;
              if (_cursor.isNull(_cursorIndexOfSaveSentSmtp)) {
                _tmpSaveSentSmtp = null;
              } else {
                _tmpSaveSentSmtp = _cursor.getInt(_cursorIndexOfSaveSentSmtp);
              }
              final Integer _tmpObdeto;
              if (_cursor.isNull(_cursorIndexOfObdeto)) {
                _tmpObdeto = null;
              } else {
                _tmpObdeto = _cursor.getInt(_cursorIndexOfObdeto);
              }
              final Integer _tmpRbolchatupload;
              if (_cursor.isNull(_cursorIndexOfRbolchatupload)) {
                _tmpRbolchatupload = null;
              } else {
                _tmpRbolchatupload = _cursor.getInt(_cursorIndexOfRbolchatupload);
              }
              final Integer _tmpAutoforward;
              if (_cursor.isNull(_cursorIndexOfAutoforward)) {
                _tmpAutoforward = null;
              } else {
                _tmpAutoforward = _cursor.getInt(_cursorIndexOfAutoforward);
              }
              final Integer _tmpChat;
              if (_cursor.isNull(_cursorIndexOfChat)) {
                _tmpChat = null;
              } else {
                _tmpChat = _cursor.getInt(_cursorIndexOfChat);
              }
              final Integer _tmpIdprotectBypass;
              if (_cursor.isNull(_cursorIndexOfIdprotectBypass)) {
                _tmpIdprotectBypass = null;
              } else {
                _tmpIdprotectBypass = _cursor.getInt(_cursorIndexOfIdprotectBypass);
              }
              final Integer _tmpRclouddownload;
              if (_cursor.isNull(_cursorIndexOfRclouddownload)) {
                _tmpRclouddownload = null;
              } else {
                _tmpRclouddownload = _cursor.getInt(_cursorIndexOfRclouddownload);
              }
              final Integer _tmpRbolindividualchat;
              if (_cursor.isNull(_cursorIndexOfRbolindividualchat)) {
                _tmpRbolindividualchat = null;
              } else {
                _tmpRbolindividualchat = _cursor.getInt(_cursorIndexOfRbolindividualchat);
              }
              // privacypolicyData is read with getString, as in getUserByEmail, to match the
              // bindString at placeholder 54.
              final String _tmpPrivacypolicyData;
              if (_cursor.isNull(_cursorIndexOfPrivacypolicyData)) {
                _tmpPrivacypolicyData = null;
              } else {
                _tmpPrivacypolicyData = _cursor.getString(_cursorIndexOfPrivacypolicyData);
              }
              final Integer _tmpVacationreply;
              if (_cursor.isNull(_cursorIndexOfVacationreply)) {
                _tmpVacationreply = null;
              } else {
                _tmpVacationreply = _cursor.getInt(_cursorIndexOfVacationreply);
              }
              final Integer _tmpSavedraft;
              if (_cursor.isNull(_cursorIndexOfSavedraft)) {
                _tmpSavedraft = null;
              } else {
                _tmpSavedraft = _cursor.getInt(_cursorIndexOfSavedraft);
              }
              final Integer _tmpRbolchatcreategroup;
              if (_cursor.isNull(_cursorIndexOfRbolchatcreategroup)) {
                _tmpRbolchatcreategroup = null;
              } else {
                _tmpRbolchatcreategroup = _cursor.getInt(_cursorIndexOfRbolchatcreategroup);
              }
              final Integer _tmpRcloudshareexternal;
              if (_cursor.isNull(_cursorIndexOfRcloudshareexternal)) {
                _tmpRcloudshareexternal = null;
              } else {
                _tmpRcloudshareexternal = _cursor.getInt(_cursorIndexOfRcloudshareexternal);
              }
              final Integer _tmpScreenshot_mobileapp;
              if (_cursor.isNull(_cursorIndexOfScreenshotMobileapp)) {
                _tmpScreenshot_mobileapp = null;
              } else {
                _tmpScreenshot_mobileapp = _cursor.getInt(_cursorIndexOfScreenshotMobileapp);
              }
              final Integer _tmpRbolcall;
              if (_cursor.isNull(_cursorIndexOfRbolcall)) {
                _tmpRbolcall = null;
              } else {
                _tmpRbolcall = _cursor.getInt(_cursorIndexOfRbolcall);
              }
              // onscreen_polling is the 38th and last ShowButton field and comes from insert-list
              // position 61, the final placeholder in createQuery.
              final Integer _tmpOnscreen_polling;
              if (_cursor.isNull(_cursorIndexOfOnscreenPolling)) {
                _tmpOnscreen_polling = null;
              } else {
                _tmpOnscreen_polling = _cursor.getInt(_cursorIndexOfOnscreenPolling);
              }
              // Must list the same 38 values in the same order as the ShowButton built in
              // getUserByEmail.
              _tmpShowButton = new ShowButton(_tmpBlocksender,_tmpRcloudpreview,_tmpSignature,_tmpRcloudshareinternal,_tmpPreviewattachment,_tmpSapablock,_tmpSharedmailboxIshandler,_tmpIdprotectNotificationForAdmin,_tmpSharedmailboxMonitor,_tmpRcloudupload,_tmpSharedmailboxIsgrantor,_tmpRbolchat,_tmpRcloudedit,_tmpResetpassword,_tmpDownloadattachment,_tmpRbolchatdownload,_tmpConversation,_tmpChangepassword,_tmpSavetorcloud,_tmpPullothermails,_tmpIdprotectNotificationForUser,_tmpComposebcc,_tmpSaveSentSmtp,_tmpObdeto,_tmpRbolchatupload,_tmpAutoforward,_tmpChat,_tmpIdprotectBypass,_tmpRclouddownload,_tmpRbolindividualchat,_tmpPrivacypolicyData,_tmpVacationreply,_tmpSavedraft,_tmpRbolchatcreategroup,_tmpRcloudshareexternal,_tmpScreenshot_mobileapp,_tmpRbolcall,_tmpOnscreen_polling);
            }
            // Argument order differs from column order: showButton goes 13th, after accountType.
            // This call must stay identical to the one in getUserByEmail.
            _item = new LoginDetailData(_tmpLoginId,_tmpUserId,_tmpSsoLogin,_tmpRh,_tmpMsg,_tmpStatus,_tmpTwoFA,_tmpTwoFAUrl,_tmpRuad,_tmpRt,_tmpRsc,_tmpAccountType,_tmpShowButton,_tmpEls,_tmpIdpt4,_tmpRcDom,_tmpVersionUpdate,_tmpRdom,_tmpOls,_tmpRl,_tmpRm,_tmpCloud2Html,_tmpChangePasswordUrl,_tmpProfileUpdateUrl);
            // Rows are appended in cursor order, so the list keeps the order in which SQLite
            // returned them.
            _result.add(_item);
          }
          // The list is returned as built; an empty table returns it empty, and the Maybe still
          // succeeds with it.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws partway through the
          // loop.
          _cursor.close();
        }
      }

      // As in getUserByEmail, the pooled query goes back only when this Callable is collected, so
      // repeated subscriptions can reuse it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable shared list, so callers cannot add converters to
    // it.
    return Collections.emptyList();
  }
}
