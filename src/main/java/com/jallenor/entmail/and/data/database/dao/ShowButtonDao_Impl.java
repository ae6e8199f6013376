/*
 * Maps rows of the SQLite table ShowButtonTable to ShowButtonData objects and back through the
 * Room library, using one RoomDatabase passed to the constructor. Each row has 42 columns: two
 * Long columns (id and userid), two text columns and 38 nullable integer columns. The constructor
 * builds two reusable statements: an INSERT OR REPLACE adapter that binds each property to a
 * positional parameter, and a DELETE that clears the whole table. insert writes on the calling
 * thread inside its own transaction. deleteAll, getAll and getAllMaybe return RxJava types that do
 * their work only when subscribed; getAll re-reads the table when Room reports a change to
 * ShowButtonTable, while getAllMaybe reads it once per subscription.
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

import com.jallenor.entmail.and.data.database.table.ShowButtonData;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ShowButtonDao. Its only state is the database and the two statement holders built
 * once in the constructor, so one instance can serve every caller of that database. The column
 * list, the bind indexes, the two readers and the ShowButtonData constructor all depend on the
 * same column order, so a column change has to be made in all of them together.
 */
@SuppressWarnings("unchecked")
public final class ShowButtonDao_Impl implements ShowButtonDao {
  /**
   * Database shared by every method here. It supplies the transactions, compiles the statements,
   * and for getAll provides the change tracking that re-runs the query after a write to
   * ShowButtonTable.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert call. It supplies the INSERT text through createQuery and fills that
   * statement's parameters through bind; acquiring and releasing the compiled statement is left to
   * EntityInsertionAdapter.
   */
  private final EntityInsertionAdapter<ShowButtonData> __insertionAdapterOfShowButtonData;

  /**
   * Holds the compiled DELETE for deleteAll. Each acquire must be matched by a release so the same
   * statement can be handed out again on the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders; no SQL is executed here, and the query text is requested
   * when a statement is first acquired.
   */
  public ShowButtonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies just two things, the SQL text and how one ShowButtonData
    // fills its parameters; executing the statement happens inside EntityInsertionAdapter.insert.
    this.__insertionAdapterOfShowButtonData = new EntityInsertionAdapter<ShowButtonData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row clashes with an existing one on a primary key or
        // unique constraint, SQLite deletes the old row and inserts this one, so storing an object
        // with a clashing key overwrites rather than failing. Names containing hyphens, such as
        // sharedmailbox-ishandler, are backtick-quoted so SQLite reads them as one identifier. The
        // 42 placeholders pair up by position with the indexes used in bind.
        return "INSERT OR REPLACE INTO `ShowButtonTable` (`id`,`userid`,`blocksender`,`rcloudpreview`,`signature`,`rcloudshareinternal`,`previewattachment`,`sapablock`,`sharedmailbox-ishandler`,`idprotect-notification-for-admin`,`sharedmailbox_monitor`,`rcloudupload`,`sharedmailbox_isgrantor`,`rbolchat`,`rcloudedit`,`resetpassword`,`downloadattachment`,`rbolchatdownload`,`conversation`,`changepassword`,`savetorcloud`,`pullothermails`,`idprotect-notification-for-user`,`composebcc`,`save-sent-smtp`,`obdeto`,`rbolchatupload`,`autoforward`,`chat`,`idprotectBypass`,`rclouddownload`,`rbolindividualchat`,`privacypolicy-data`,`vacationreply`,`savedraft`,`rbolchatcreategroup`,`rcloudshareexternal`,`screenshot_mobileapp`,`office_openwebview`,`enablesweepdelete`,`disable_download`,`uploadattachment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 42 in the order of the column list in createQuery; SQLite
      // parameter indexes start at 1, so index n feeds the n-th named column. Every property is
      // nullable, and each null is bound as SQL NULL rather than as 0 or an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, ShowButtonData value) {
        // A null argument to insert fails here, on the first getter call, and the surrounding
        // transaction in insert is then rolled back.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // id and userid are Long and are passed to bindLong unboxed; for example an id of 7 is
          // stored as the integer 7.
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        if (value.getBlocksender() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer properties are widened to long by bindLong, so a value such as 1 is stored
          // as the integer 1 and reads back unchanged through getInt in the readers.
          stmt.bindLong(3, value.getBlocksender());
        }
        if (value.getRcloudpreview() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRcloudpreview());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSignature());
        }
        if (value.getRcloudshareinternal() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRcloudshareinternal());
        }
        if (value.getPreviewattachment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPreviewattachment());
        }
        if (value.getSapablock() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSapablock());
        }
        // The hyphen in sharedmailbox-ishandler matters only in the SQL text; the binding goes
        // purely by index 9.
        if (value.getSharedmailboxIshandler() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSharedmailboxIshandler());
        }
        if (value.getIdprotectNotificationForAdmin() == null) {
          stmt.bindNull(10);
        } else {
          // idprotect-notification-for-admin is one of the two String properties, so it is bound
          // as text with bindString rather than as a number.
          stmt.bindString(10, value.getIdprotectNotificationForAdmin());
        }
        if (value.getSharedmailboxMonitor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSharedmailboxMonitor());
        }
        if (value.getRcloudupload() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getRcloudupload());
        }
        if (value.getSharedmailboxIsgrantor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSharedmailboxIsgrantor());
        }
        if (value.getRbolchat() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getRbolchat());
        }
        if (value.getRcloudedit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getRcloudedit());
        }
        if (value.getResetpassword() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getResetpassword());
        }
        if (value.getDownloadattachment() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDownloadattachment());
        }
        if (value.getRbolchatdownload() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getRbolchatdownload());
        }
        if (value.getConversation() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getConversation());
        }
        if (value.getChangepassword() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getChangepassword());
        }
        if (value.getSavetorcloud() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getSavetorcloud());
        }
        if (value.getPullothermails() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getPullothermails());
        }
        if (value.getIdprotectNotificationForUser() == null) {
          stmt.bindNull(23);
        } else {
          // Unlike its admin counterpart at index 10, idprotect-notification-for-user is an
          // Integer and is bound as a number.
          stmt.bindLong(23, value.getIdprotectNotificationForUser());
        }
        if (value.getComposebcc() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getComposebcc());
        }
        if (value.getSaveSentSmtp() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getSaveSentSmtp());
        }
        if (value.getObdeto() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getObdeto());
        }
        if (value.getRbolchatupload() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getRbolchatupload());
        }
        if (value.getAutoforward() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAutoforward());
        }
        if (value.getChat() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getChat());
        }
        if (value.getIdprotectBypass() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getIdprotectBypass());
        }
        if (value.getRclouddownload() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getRclouddownload());
        }
        if (value.getRbolindividualchat() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getRbolindividualchat());
        }
        if (value.getPrivacypolicyData() == null) {
          stmt.bindNull(33);
        } else {
          // privacypolicy-data is the second String property and, like index 10, is bound with
          // bindString.
          stmt.bindString(33, value.getPrivacypolicyData());
        }
        if (value.getVacationreply() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getVacationreply());
        }
        if (value.getSavedraft() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getSavedraft());
        }
        if (value.getRbolchatcreategroup() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getRbolchatcreategroup());
        }
        if (value.getRcloudshareexternal() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getRcloudshareexternal());
        }
        if (value.getScreenshot_mobileapp() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getScreenshot_mobileapp());
        }
        if (value.getOffice_openwebview() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getOffice_openwebview());
        }
        if (value.getEnablesweepdelete() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindLong(40, value.getEnablesweepdelete());
        }
        if (value.getDisable_download() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getDisable_download());
        }
        // Index 42 is the last placeholder. Adding a column means appending a name and a
        // placeholder in createQuery and a matching index here; a bind index beyond the
        // placeholder count is rejected by SQLite.
        if (value.getUploadattachment() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getUploadattachment());
        }
      }
    };
    // Statement used by deleteAll. Its SQL has no parameters, so the same compiled statement can
    // be run again without rebinding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; on an empty table the statement succeeds and
        // removes nothing.
        final String _query = "DELETE from ShowButtonTable";
        return _query;
      }
    };
  }

  /**
   * Writes one row and returns only after the transaction has ended, all on the calling thread,
   * whereas deleteAll defers its work until subscription.
   */
  @Override
  public void insert(final ShowButtonData showButtonData) {
    // Room check that throws if this blocking call is made inside a transaction opened through its
    // suspending API, instead of going on with the write.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the single write atomic: if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // Acquires the shared statement, calls bind with this object, executes it and releases the
      // statement. This void variant does not return the new row id.
      __insertionAdapterOfShowButtonData.insert(showButtonData);
      // Marks the transaction for commit; it has to come after the insert and before
      // endTransaction, or endTransaction rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is closed either way; any exception
      // from the insert then reaches the caller.
      __db.endTransaction();
    }
  }

  /**
   * Nothing is deleted when deleteAll is called. The callable runs once per subscription, so
   * subscribing twice clears the table twice, on whatever scheduler the subscriber chooses. The
   * Completable completes after the delete and passes any exception from the statement or
   * transaction to onError.
   */
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is taken before the transaction begins and given back in finally after
        // endTransaction, so it is released even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed; the count is dropped because a
          // Completable carries no value.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Callable<Void> must return something, and null is the only value of type Void.
          return null;
        } finally {
          // The transaction is ended before the statement is released, so the statement is not
          // reused until the delete has committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the whole table as a list: once on subscription and again each time Room's invalidation
   * tracker reports a write to ShowButtonTable, including writes made by insert and deleteAll. An
   * empty table emits an empty list. The Flowable stays active until the subscriber disposes it.
   */
  @Override
  public Flowable<List<ShowButtonData>> getAll() {
    // The SQL has no parameters, which is why 0 is passed as the argument count to acquire.
    final String _sql = "SELECT * from ShowButtonTable";
    // This pooled query object is created once per getAll call and shared by every re-run of the
    // callable below, so it is released only in finalize rather than after each read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction. The table array limits the trigger for
    // re-reading: only changes to ShowButtonTable cause a new list, and writes to other tables do
    // not.
    return RxRoom.createFlowable(__db, false, new String[]{"ShowButtonTable"}, new Callable<List<ShowButtonData>>() {
      @Override
      public List<ShowButtonData> call() throws Exception {
        // Each run opens a new cursor over the current contents of the table; the finally block
        // closes it even if building an item throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from the
          // result, for example if the table lacks a column this code expects, and the exception
          // ends the Flowable with onError.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfBlocksender = CursorUtil.getColumnIndexOrThrow(_cursor, "blocksender");
          final int _cursorIndexOfRcloudpreview = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudpreview");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfRcloudshareinternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareinternal");
          final int _cursorIndexOfPreviewattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "previewattachment");
          final int _cursorIndexOfSapablock = CursorUtil.getColumnIndexOrThrow(_cursor, "sapablock");
          // Hyphenated names are looked up exactly as written in the table; only the Java variable
          // names turn the hyphen into camel case, so the string, not the variable, must match the
          // column.
          final int _cursorIndexOfSharedmailboxIshandler = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox-ishandler");
          final int _cursorIndexOfIdprotectNotificationForAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotect-notification-for-admin");
          final int _cursorIndexOfSharedmailboxMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox_monitor");
          final int _cursorIndexOfRcloudupload = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudupload");
          final int _cursorIndexOfSharedmailboxIsgrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox_isgrantor");
          final int _cursorIndexOfRbolchat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchat");
          final int _cursorIndexOfRcloudedit = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudedit");
          final int _cursorIndexOfResetpassword = CursorUtil.getColumnIndexOrThrow(_cursor, "resetpassword");
          final int _cursorIndexOfDownloadattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadattachment");
          final int _cursorIndexOfRbolchatdownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatdownload");
          final int _cursorIndexOfConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation");
          final int _cursorIndexOfChangepassword = CursorUtil.getColumnIndexOrThrow(_cursor, "changepassword");
          final int _cursorIndexOfSavetorcloud = CursorUtil.getColumnIndexOrThrow(_cursor, "savetorcloud");
          final int _cursorIndexOfPullothermails = CursorUtil.getColumnIndexOrThrow(_cursor, "pullothermails");
          final int _cursorIndexOfIdprotectNotificationForUser = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotect-notification-for-user");
          final int _cursorIndexOfComposebcc = CursorUtil.getColumnIndexOrThrow(_cursor, "composebcc");
          final int _cursorIndexOfSaveSentSmtp = CursorUtil.getColumnIndexOrThrow(_cursor, "save-sent-smtp");
          final int _cursorIndexOfObdeto = CursorUtil.getColumnIndexOrThrow(_cursor, "obdeto");
          final int _cursorIndexOfRbolchatupload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatupload");
          final int _cursorIndexOfAutoforward = CursorUtil.getColumnIndexOrThrow(_cursor, "autoforward");
          final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
          final int _cursorIndexOfIdprotectBypass = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotectBypass");
          final int _cursorIndexOfRclouddownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rclouddownload");
          final int _cursorIndexOfRbolindividualchat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolindividualchat");
          final int _cursorIndexOfPrivacypolicyData = CursorUtil.getColumnIndexOrThrow(_cursor, "privacypolicy-data");
          final int _cursorIndexOfVacationreply = CursorUtil.getColumnIndexOrThrow(_cursor, "vacationreply");
          final int _cursorIndexOfSavedraft = CursorUtil.getColumnIndexOrThrow(_cursor, "savedraft");
          final int _cursorIndexOfRbolchatcreategroup = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatcreategroup");
          final int _cursorIndexOfRcloudshareexternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareexternal");
          // screenshot_mobileapp and office_openwebview keep their underscores in the lookup
          // strings even though the variables drop them.
          final int _cursorIndexOfScreenshotMobileapp = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_mobileapp");
          final int _cursorIndexOfOfficeOpenwebview = CursorUtil.getColumnIndexOrThrow(_cursor, "office_openwebview");
          final int _cursorIndexOfEnablesweepdelete = CursorUtil.getColumnIndexOrThrow(_cursor, "enablesweepdelete");
          final int _cursorIndexOfDisableDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_download");
          final int _cursorIndexOfUploadattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadattachment");
          // getCount gives the row count in advance, so the list is sized once; with zero rows the
          // loop body never runs and the empty list is returned.
          final List<ShowButtonData> _result = new ArrayList<ShowButtonData>(_cursor.getCount());
          // A new cursor sits before the first row, so the first moveToNext lands on row 0, and
          // the loop stops when moveToNext returns false after the last row.
          while(_cursor.moveToNext()) {
            final ShowButtonData _item;
            final Long _tmpId;
            // isNull is tested before reading so that a stored NULL reaches ShowButtonData as null
            // and is not turned into a number by getLong or getInt.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // getLong keeps the full 64-bit value of the two Long columns.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final Integer _tmpBlocksender;
            if (_cursor.isNull(_cursorIndexOfBlocksender)) {
              _tmpBlocksender = null;
            } else {
              // The integer columns are read with getInt; values written through bind came from
              // Integer, so they fit and read back as written, e.g. 1 stays 1.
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
            final String _tmpIdprotectNotificationForAdmin;
            if (_cursor.isNull(_cursorIndexOfIdprotectNotificationForAdmin)) {
              _tmpIdprotectNotificationForAdmin = null;
            } else {
              // Read with getString, matching the bindString used for index 10 in bind.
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
              // idprotect-notification-for-user is read as an Integer, matching how bind stores it
              // with bindLong.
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
            final String _tmpPrivacypolicyData;
            if (_cursor.isNull(_cursorIndexOfPrivacypolicyData)) {
              _tmpPrivacypolicyData = null;
            } else {
              // The second text column, read with getString like its counterpart in bind.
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
            final Integer _tmpScreenshotMobileapp;
            if (_cursor.isNull(_cursorIndexOfScreenshotMobileapp)) {
              _tmpScreenshotMobileapp = null;
            } else {
              _tmpScreenshotMobileapp = _cursor.getInt(_cursorIndexOfScreenshotMobileapp);
            }
            final Integer _tmpOfficeOpenwebview;
            if (_cursor.isNull(_cursorIndexOfOfficeOpenwebview)) {
              _tmpOfficeOpenwebview = null;
            } else {
              _tmpOfficeOpenwebview = _cursor.getInt(_cursorIndexOfOfficeOpenwebview);
            }
            final Integer _tmpEnablesweepdelete;
            if (_cursor.isNull(_cursorIndexOfEnablesweepdelete)) {
              _tmpEnablesweepdelete = null;
            } else {
              _tmpEnablesweepdelete = _cursor.getInt(_cursorIndexOfEnablesweepdelete);
            }
            final Integer _tmpDisableDownload;
            if (_cursor.isNull(_cursorIndexOfDisableDownload)) {
              _tmpDisableDownload = null;
            } else {
              _tmpDisableDownload = _cursor.getInt(_cursorIndexOfDisableDownload);
            }
            final Integer _tmpUploadattachment;
            if (_cursor.isNull(_cursorIndexOfUploadattachment)) {
              _tmpUploadattachment = null;
            } else {
              _tmpUploadattachment = _cursor.getInt(_cursorIndexOfUploadattachment);
            }
            // Arguments follow the ShowButtonData constructor order, which equals the column
            // order; swapping two neighbours of the same type, such as two Integers, would still
            // compile but would put the values in the wrong properties.
            _item = new ShowButtonData(_tmpId,_tmpUserid,_tmpBlocksender,_tmpRcloudpreview,_tmpSignature,_tmpRcloudshareinternal,_tmpPreviewattachment,_tmpSapablock,_tmpSharedmailboxIshandler,_tmpIdprotectNotificationForAdmin,_tmpSharedmailboxMonitor,_tmpRcloudupload,_tmpSharedmailboxIsgrantor,_tmpRbolchat,_tmpRcloudedit,_tmpResetpassword,_tmpDownloadattachment,_tmpRbolchatdownload,_tmpConversation,_tmpChangepassword,_tmpSavetorcloud,_tmpPullothermails,_tmpIdprotectNotificationForUser,_tmpComposebcc,_tmpSaveSentSmtp,_tmpObdeto,_tmpRbolchatupload,_tmpAutoforward,_tmpChat,_tmpIdprotectBypass,_tmpRclouddownload,_tmpRbolindividualchat,_tmpPrivacypolicyData,_tmpVacationreply,_tmpSavedraft,_tmpRbolchatcreategroup,_tmpRcloudshareexternal,_tmpScreenshotMobileapp,_tmpOfficeOpenwebview,_tmpEnablesweepdelete,_tmpDisableDownload,_tmpUploadattachment);
            _result.add(_item);
          }
          // RxRoom emits this list downstream; a later invalidation builds a new list rather than
          // changing this one.
          return _result;
        } finally {
          // Closing here frees the cursor after every run; the pooled query object is kept for the
          // next run.
          _cursor.close();
        }
      }

      // Gives the pooled query back once this callable is garbage collected, after the Flowable
      // built on it is no longer referenced; until then the same query object serves every re-run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the table once per subscription and does not watch for changes. Because the callable
   * returns a list even for an empty table, the Maybe emits onSuccess with an empty list rather
   * than completing without a value; a failing query arrives as onError.
   */
  @Override
  public Maybe<List<ShowButtonData>> getAllMaybe() {
    final String _sql = "SELECT * from ShowButtonTable";
    // The query object is acquired when getAllMaybe is called, not when the Maybe is subscribed,
    // and is held until finalize; several subscriptions to one returned Maybe reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ShowButtonData>>() {
      @Override
      public List<ShowButtonData> call() throws Exception {
        // Runs on the subscriber's thread; Maybe.fromCallable adds no thread switch, so the caller
        // chooses one, for instance with subscribeOn.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same name lookups as in getAll; a missing column throws here, and the Maybe
          // reports it through onError.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfBlocksender = CursorUtil.getColumnIndexOrThrow(_cursor, "blocksender");
          final int _cursorIndexOfRcloudpreview = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudpreview");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfRcloudshareinternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareinternal");
          final int _cursorIndexOfPreviewattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "previewattachment");
          final int _cursorIndexOfSapablock = CursorUtil.getColumnIndexOrThrow(_cursor, "sapablock");
          final int _cursorIndexOfSharedmailboxIshandler = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox-ishandler");
          final int _cursorIndexOfIdprotectNotificationForAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotect-notification-for-admin");
          final int _cursorIndexOfSharedmailboxMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox_monitor");
          final int _cursorIndexOfRcloudupload = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudupload");
          final int _cursorIndexOfSharedmailboxIsgrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox_isgrantor");
          final int _cursorIndexOfRbolchat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchat");
          final int _cursorIndexOfRcloudedit = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudedit");
          final int _cursorIndexOfResetpassword = CursorUtil.getColumnIndexOrThrow(_cursor, "resetpassword");
          final int _cursorIndexOfDownloadattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadattachment");
          final int _cursorIndexOfRbolchatdownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatdownload");
          final int _cursorIndexOfConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation");
          final int _cursorIndexOfChangepassword = CursorUtil.getColumnIndexOrThrow(_cursor, "changepassword");
          final int _cursorIndexOfSavetorcloud = CursorUtil.getColumnIndexOrThrow(_cursor, "savetorcloud");
          final int _cursorIndexOfPullothermails = CursorUtil.getColumnIndexOrThrow(_cursor, "pullothermails");
          final int _cursorIndexOfIdprotectNotificationForUser = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotect-notification-for-user");
          final int _cursorIndexOfComposebcc = CursorUtil.getColumnIndexOrThrow(_cursor, "composebcc");
          final int _cursorIndexOfSaveSentSmtp = CursorUtil.getColumnIndexOrThrow(_cursor, "save-sent-smtp");
          final int _cursorIndexOfObdeto = CursorUtil.getColumnIndexOrThrow(_cursor, "obdeto");
          final int _cursorIndexOfRbolchatupload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatupload");
          final int _cursorIndexOfAutoforward = CursorUtil.getColumnIndexOrThrow(_cursor, "autoforward");
          final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
          final int _cursorIndexOfIdprotectBypass = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotectBypass");
          final int _cursorIndexOfRclouddownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rclouddownload");
          final int _cursorIndexOfRbolindividualchat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolindividualchat");
          final int _cursorIndexOfPrivacypolicyData = CursorUtil.getColumnIndexOrThrow(_cursor, "privacypolicy-data");
          final int _cursorIndexOfVacationreply = CursorUtil.getColumnIndexOrThrow(_cursor, "vacationreply");
          final int _cursorIndexOfSavedraft = CursorUtil.getColumnIndexOrThrow(_cursor, "savedraft");
          final int _cursorIndexOfRbolchatcreategroup = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatcreategroup");
          final int _cursorIndexOfRcloudshareexternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareexternal");
          final int _cursorIndexOfScreenshotMobileapp = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_mobileapp");
          final int _cursorIndexOfOfficeOpenwebview = CursorUtil.getColumnIndexOrThrow(_cursor, "office_openwebview");
          final int _cursorIndexOfEnablesweepdelete = CursorUtil.getColumnIndexOrThrow(_cursor, "enablesweepdelete");
          final int _cursorIndexOfDisableDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_download");
          final int _cursorIndexOfUploadattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadattachment");
          // Sized from the row count as in getAll; with no rows the empty list becomes the success
          // value.
          final List<ShowButtonData> _result = new ArrayList<ShowButtonData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ShowButtonData _item;
            final Long _tmpId;
            // The same NULL-first pattern as getAll: a NULL id yields a null Long instead of a
            // number.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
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
            final String _tmpIdprotectNotificationForAdmin;
            if (_cursor.isNull(_cursorIndexOfIdprotectNotificationForAdmin)) {
              _tmpIdprotectNotificationForAdmin = null;
            } else {
              // The admin notification column is text here as well, so getString is used.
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
              // Read as an Integer, as in getAll and bind.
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
            final String _tmpPrivacypolicyData;
            if (_cursor.isNull(_cursorIndexOfPrivacypolicyData)) {
              _tmpPrivacypolicyData = null;
            } else {
              // privacypolicy-data, the other text column, read with getString.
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
            final Integer _tmpScreenshotMobileapp;
            if (_cursor.isNull(_cursorIndexOfScreenshotMobileapp)) {
              _tmpScreenshotMobileapp = null;
            } else {
              _tmpScreenshotMobileapp = _cursor.getInt(_cursorIndexOfScreenshotMobileapp);
            }
            final Integer _tmpOfficeOpenwebview;
            if (_cursor.isNull(_cursorIndexOfOfficeOpenwebview)) {
              _tmpOfficeOpenwebview = null;
            } else {
              _tmpOfficeOpenwebview = _cursor.getInt(_cursorIndexOfOfficeOpenwebview);
            }
            final Integer _tmpEnablesweepdelete;
            if (_cursor.isNull(_cursorIndexOfEnablesweepdelete)) {
              _tmpEnablesweepdelete = null;
            } else {
              _tmpEnablesweepdelete = _cursor.getInt(_cursorIndexOfEnablesweepdelete);
            }
            final Integer _tmpDisableDownload;
            if (_cursor.isNull(_cursorIndexOfDisableDownload)) {
              _tmpDisableDownload = null;
            } else {
              _tmpDisableDownload = _cursor.getInt(_cursorIndexOfDisableDownload);
            }
            final Integer _tmpUploadattachment;
            if (_cursor.isNull(_cursorIndexOfUploadattachment)) {
              _tmpUploadattachment = null;
            } else {
              _tmpUploadattachment = _cursor.getInt(_cursorIndexOfUploadattachment);
            }
            // Same argument order as in getAll; both readers and bind must change together when
            // the column list changes.
            _item = new ShowButtonData(_tmpId,_tmpUserid,_tmpBlocksender,_tmpRcloudpreview,_tmpSignature,_tmpRcloudshareinternal,_tmpPreviewattachment,_tmpSapablock,_tmpSharedmailboxIshandler,_tmpIdprotectNotificationForAdmin,_tmpSharedmailboxMonitor,_tmpRcloudupload,_tmpSharedmailboxIsgrantor,_tmpRbolchat,_tmpRcloudedit,_tmpResetpassword,_tmpDownloadattachment,_tmpRbolchatdownload,_tmpConversation,_tmpChangepassword,_tmpSavetorcloud,_tmpPullothermails,_tmpIdprotectNotificationForUser,_tmpComposebcc,_tmpSaveSentSmtp,_tmpObdeto,_tmpRbolchatupload,_tmpAutoforward,_tmpChat,_tmpIdprotectBypass,_tmpRclouddownload,_tmpRbolindividualchat,_tmpPrivacypolicyData,_tmpVacationreply,_tmpSavedraft,_tmpRbolchatcreategroup,_tmpRcloudshareexternal,_tmpScreenshotMobileapp,_tmpOfficeOpenwebview,_tmpEnablesweepdelete,_tmpDisableDownload,_tmpUploadattachment);
            _result.add(_item);
          }
          // The list becomes the single success value of the Maybe.
          return _result;
        } finally {
          // The cursor is closed after each subscription's read, whether it succeeded or threw.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this callable is garbage collected, as in getAll.
        _statement.release();
      }
    });
  }

  /**
   * Lists the type converter classes this DAO depends on. It returns an empty list because every
   * column maps straight to Long, Integer or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
