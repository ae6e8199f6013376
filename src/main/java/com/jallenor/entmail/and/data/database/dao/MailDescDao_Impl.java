/*
 * Stores and reads rows of the MailDescTable SQLite table through Room, mapping each row to a
 * MailDescData object with 45 nullable fields. Writes use two prepared insert statements that
 * differ only in their conflict rule (replace or ignore), plus one shared delete-all statement,
 * and each write runs inside its own database transaction. Reads select every column, find each
 * column by name in the cursor, and copy the values field by field into new objects, so that SQL
 * NULL stays Java null. Most queries are RxJava Maybe, Flowable and Completable sources that touch
 * the database only when subscribed. One lookup runs synchronously on the caller's thread.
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

import com.jallenor.entmail.and.data.database.table.MailDescData;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation over one RoomDatabase. The three write statements are built once in the
 * constructor and shared by every call to the write methods. Each read method acquires its own
 * pooled query object when it is called, binds its argument at that moment, and holds the object
 * for as long as the returned source can still run the query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailDescDao_Impl implements MailDescDao {
  // The database that every statement is compiled against and every transaction runs on. It also
  // supplies the table invalidation tracking that the Flowable from getMailByUidl listens to.
  private final RoomDatabase __db;

  // Insert statement with the INSERT OR REPLACE conflict rule, used only by insertIfExist. A new
  // row that collides with a stored row on a uniqueness constraint takes that row's place instead
  // of failing.
  private final EntityInsertionAdapter<MailDescData> __insertionAdapterOfMailDescData;

  // Insert statement with INSERT OR IGNORE, used only by insert. A colliding row is skipped and
  // the stored row is left as it was. Its bind code is the same as the replace adapter's, because
  // both statements list the same 45 columns in the same order.
  private final EntityInsertionAdapter<MailDescData> __insertionAdapterOfMailDescData_1;

  // One reusable DELETE statement shared across deleteAll subscriptions. Each use must acquire it
  // and hand it back with release; while one caller holds it, Room gives other callers a
  // separately compiled statement instead of the shared one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the two insert adapters and the delete statement once per DAO instance. Room compiles
  // each SQL string the first time a statement is acquired and then reuses the compiled statement
  // whenever it is free, so the text returned by each createQuery has to stay constant for the
  // life of the DAO.
  public MailDescDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The replace adapter. EntityInsertionAdapter.insert acquires the compiled statement, calls
    // bind with the entity, executes the insert and releases the statement, so bind only has to
    // fill the placeholders and does not execute anything itself.
    this.__insertionAdapterOfMailDescData = new EntityInsertionAdapter<MailDescData>(__db) {
      // createQuery supplies the SQL that Room compiles when the adapter first needs a statement.
      // It is not called again for each insert while the compiled statement can be reused.
      @Override
      public String createQuery() {
        // The column list and the 45 question marks must line up with the bind indexes below:
        // placeholder n receives the value bound at index n, so uidl is 1 and nliframeurl is 45.
        // The index column is back-quoted because INDEX is an SQL keyword. Adding a column means
        // adding a name, a placeholder and a bind call at the same position, and doing it in both
        // adapters.
        return "INSERT OR REPLACE INTO `MailDescTable` (`uidl`,`mail_content_path`,`date`,`msgbodythreaded`,`bcc`,`subject`,`foldername`,`messageid`,`sessionid`,`login`,`mailsynclasttime`,`fromemail`,`iscalendar`,`returnpath`,`replyto`,`action`,`msgcount`,`sortorder`,`startcount`,`previndex`,`cc`,`displaybulk`,`newfilename`,`showimageslink`,`index`,`msgid`,`fromname`,`mailcount`,`existattachment`,`nxtindex`,`filename`,`sender`,`ols`,`selected_sendas_id`,`recipient`,`sortfield`,`msgbody`,`userid`,`status`,`smb_onbehalf`,`mailrecall`,`return_receipt`,`mail_sensitivity`,`mail_preFetch`,`nliframeurl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 45 placeholders from the entity's getters, counting from one. Each field is
      // checked for null first and bound with bindNull, because bindLong takes a primitive and
      // unboxing a null Long would throw, and bindNull is the only way to store SQL NULL. An
      // object with only uidl set therefore binds one string at position 1 and NULL at the other
      // 44 positions.
      @Override
      public void bind(SupportSQLiteStatement stmt, MailDescData value) {
        // Position 1 is uidl, the column that the three uidl lookups filter on. A null uidl is
        // stored as NULL and can then never be found by those lookups.
        if (value.getUidl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUidl());
        }
        if (value.getMailContentPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMailContentPath());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getMsgbodythreaded() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgbodythreaded());
        }
        if (value.getBcc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBcc());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getFoldername() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFoldername());
        }
        if (value.getMessageid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageid());
        }
        if (value.getSessionid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionid());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLogin());
        }
        if (value.getMailsynclasttime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMailsynclasttime());
        }
        if (value.getFromemail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFromemail());
        }
        if (value.getIscalendar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIscalendar());
        }
        if (value.getReturnpath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReturnpath());
        }
        if (value.getReplyto() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReplyto());
        }
        if (value.getAction() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAction());
        }
        if (value.getMsgcount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMsgcount());
        }
        if (value.getSortorder() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSortorder());
        }
        if (value.getStartcount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStartcount());
        }
        if (value.getPrevindex() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrevindex());
        }
        if (value.getCc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCc());
        }
        if (value.getDisplaybulk() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDisplaybulk());
        }
        if (value.getNewfilename() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNewfilename());
        }
        if (value.getShowimageslink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShowimageslink());
        }
        // Column 25 is the back-quoted index column. Its getter returns a String, so the value is
        // bound and stored as text rather than as a number.
        if (value.getIndex() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIndex());
        }
        if (value.getMsgid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMsgid());
        }
        if (value.getFromname() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFromname());
        }
        if (value.getMailcount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMailcount());
        }
        if (value.getExistattachment() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getExistattachment());
        }
        if (value.getNxtindex() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNxtindex());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFilename());
        }
        if (value.getSender() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSender());
        }
        if (value.getOls() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOls());
        }
        // The getter for column 34, selected_sendas_id, is named differently from the column. The
        // mapping therefore depends on position 34 in the SQL and not on the name.
        if (value.getSelectedSendasId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSelectedSendasId());
        }
        if (value.getRecipient() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRecipient());
        }
        if (value.getSortfield() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSortfield());
        }
        if (value.getMsgbody() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMsgbody());
        }
        // userid is a Long and is bound with bindLong at position 38. It is one of only three
        // numeric columns; the other 42 are bound as text.
        if (value.getUserid() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getUserid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStatus());
        }
        if (value.getSmb_onbehalf() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSmb_onbehalf());
        }
        if (value.getMailrecall() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMailrecall());
        }
        // return_receipt is read back as an Integer by the queries but bound here with bindLong,
        // which widens the int to a long. A stored 1 is read back as 1 by getInt.
        if (value.getReturn_receipt() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getReturn_receipt());
        }
        if (value.getMail_sensitivity() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMail_sensitivity());
        }
        // mail_preFetch at position 44 goes through the same Integer-to-long widening as
        // return_receipt.
        if (value.getMail_preFetch() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getMail_preFetch());
        }
        // Position 45 is the last placeholder. Any new column would need index 46 here and a
        // matching name and placeholder at the end of the SQL above.
        if (value.getNliframeurl() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getNliframeurl());
        }
      }
    };
    // The ignore adapter, used by insert. It binds exactly as the replace adapter does; only the
    // conflict clause in its SQL differs.
    this.__insertionAdapterOfMailDescData_1 = new EntityInsertionAdapter<MailDescData>(__db) {
      // SQL for the ignore adapter. It is compiled on first use and reused in the same way as the
      // replace adapter's SQL.
      @Override
      public String createQuery() {
        // With INSERT OR IGNORE, a new row that would break a uniqueness constraint is simply not
        // written, and no error is reported. The caller of insert therefore cannot tell from the
        // call whether the row was stored.
        return "INSERT OR IGNORE INTO `MailDescTable` (`uidl`,`mail_content_path`,`date`,`msgbodythreaded`,`bcc`,`subject`,`foldername`,`messageid`,`sessionid`,`login`,`mailsynclasttime`,`fromemail`,`iscalendar`,`returnpath`,`replyto`,`action`,`msgcount`,`sortorder`,`startcount`,`previndex`,`cc`,`displaybulk`,`newfilename`,`showimageslink`,`index`,`msgid`,`fromname`,`mailcount`,`existattachment`,`nxtindex`,`filename`,`sender`,`ols`,`selected_sendas_id`,`recipient`,`sortfield`,`msgbody`,`userid`,`status`,`smb_onbehalf`,`mailrecall`,`return_receipt`,`mail_sensitivity`,`mail_preFetch`,`nliframeurl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Same 45-position binding as the replace adapter. A change to one bind method has to be
      // made to the other at the same indexes, or the two write paths would store fields in
      // different columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, MailDescData value) {
        if (value.getUidl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUidl());
        }
        if (value.getMailContentPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMailContentPath());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getMsgbodythreaded() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgbodythreaded());
        }
        if (value.getBcc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBcc());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getFoldername() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFoldername());
        }
        if (value.getMessageid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageid());
        }
        if (value.getSessionid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSessionid());
        }
        if (value.getLogin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLogin());
        }
        if (value.getMailsynclasttime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMailsynclasttime());
        }
        if (value.getFromemail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFromemail());
        }
        if (value.getIscalendar() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIscalendar());
        }
        if (value.getReturnpath() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReturnpath());
        }
        if (value.getReplyto() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReplyto());
        }
        if (value.getAction() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAction());
        }
        if (value.getMsgcount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMsgcount());
        }
        if (value.getSortorder() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSortorder());
        }
        if (value.getStartcount() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getStartcount());
        }
        if (value.getPrevindex() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPrevindex());
        }
        if (value.getCc() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCc());
        }
        if (value.getDisplaybulk() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDisplaybulk());
        }
        if (value.getNewfilename() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getNewfilename());
        }
        if (value.getShowimageslink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShowimageslink());
        }
        if (value.getIndex() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getIndex());
        }
        if (value.getMsgid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMsgid());
        }
        if (value.getFromname() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFromname());
        }
        if (value.getMailcount() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMailcount());
        }
        if (value.getExistattachment() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getExistattachment());
        }
        if (value.getNxtindex() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNxtindex());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFilename());
        }
        if (value.getSender() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getSender());
        }
        if (value.getOls() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOls());
        }
        if (value.getSelectedSendasId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSelectedSendasId());
        }
        if (value.getRecipient() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getRecipient());
        }
        if (value.getSortfield() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSortfield());
        }
        if (value.getMsgbody() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMsgbody());
        }
        // userid is bound again at 38 with bindLong, so the column's storage type is the same
        // whichever insert path wrote the row.
        if (value.getUserid() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindLong(38, value.getUserid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getStatus());
        }
        if (value.getSmb_onbehalf() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getSmb_onbehalf());
        }
        if (value.getMailrecall() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMailrecall());
        }
        // return_receipt at 42 is widened from Integer to long, as in the other adapter.
        if (value.getReturn_receipt() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getReturn_receipt());
        }
        if (value.getMail_sensitivity() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getMail_sensitivity());
        }
        if (value.getMail_preFetch() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindLong(44, value.getMail_preFetch());
        }
        // This is the last of the 45 bindings on the ignore path.
        if (value.getNliframeurl() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getNliframeurl());
        }
      }
    };
    // Holding the delete in a SharedSQLiteStatement lets repeated deleteAll subscriptions reuse
    // one compiled statement instead of compiling the SQL each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      // The delete SQL is compiled on first acquire and reused whenever the statement is free.
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of MailDescTable is removed whatever its uidl or
        // filename.
        final String _query = "DELETE from MailDescTable";
        return _query;
      }
    };
  }

  // Writes one row with INSERT OR REPLACE inside its own transaction, synchronously on the calling
  // thread. If the row collides with a stored one, SQLite deletes the old row and writes the whole
  // new one. Every field the new object leaves null becomes NULL in the table instead of keeping
  // the old value. For example, a new object that matches a stored row's key but has a null
  // msgbody leaves msgbody NULL after the call. With no collision this is a plain insert.
  @Override
  public void insertIfExist(final MailDescData mailDescData) {
    // Room's guard that fails fast if this blocking write is called while a suspending transaction
    // is active.
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the insert so that the write and its commit form one unit. If
    // the caller is already inside a transaction, this one nests inside it and the change is
    // committed only when the outer transaction commits.
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the 45 fields, executes the insert and
      // releases the statement. An SQLite error here is thrown before the success mark below is
      // set.
      __insertionAdapterOfMailDescData.insert(mailDescData);
      // Marks the transaction for commit. This line runs only when insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction in every case. It commits if the success mark was set and rolls back
      // otherwise, so a failed insert leaves the table unchanged and the exception still reaches
      // the caller.
      __db.endTransaction();
    }
  }

  // Writes one row with INSERT OR IGNORE in its own transaction, synchronously on the calling
  // thread. When a stored row already conflicts with the new one on a unique column, the stored
  // row keeps all its old values and the call still returns normally. For example, inserting two
  // objects with the same key, the second with a different subject, leaves one row holding the
  // first subject. The transaction handling is the same as in insertIfExist; only the adapter
  // differs.
  @Override
  public void insert(final MailDescData mailDescData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ignore adapter. Using the replace adapter here instead would change which of two
      // colliding rows survives: ignore keeps the stored row, replace keeps the new one.
      __insertionAdapterOfMailDescData_1.insert(mailDescData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Completable that deletes all rows only when it is subscribed; calling deleteAll
  // without subscribing changes nothing. Each subscription runs the delete again. An SQLite
  // failure reaches the subscriber as onError instead of being thrown to the caller of deleteAll.
  @Override
  public Completable deleteAll() {
    // fromCallable defers the body to subscription time and signals completion once call returns.
    // The returned value is ignored.
    return Completable.fromCallable(new Callable<Void>() {
      // call runs on the thread that subscribes. deleteAll sets no scheduler, so the caller
      // chooses the thread with subscribeOn.
      @Override
      public Void call() throws Exception {
        // Takes the shared delete statement, or a newly compiled one if another caller holds it.
        // It is acquired before the try block so that the finally block releases only a statement
        // that was actually obtained.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // Room refreshes its table-change tracking when the outermost transaction ends. Observers
        // of MailDescTable, such as the getMailByUidl Flowable, therefore learn of the delete only
        // after it commits.
        __db.beginTransaction();
        try {
          // Runs the DELETE. The count of removed rows that it returns is discarded, so deleting
          // from an empty table completes in the same way.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Callable<Void> still needs a return value; null is the only Void value, and
          // Completable does not read it.
          return null;
        } finally {
          // Commits if the success mark was set; otherwise rolls the delete back so that no rows
          // are removed.
          __db.endTransaction();
          // Hands the statement back after the transaction ends, whether the delete succeeded or
          // threw, so the next subscription can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Reads every row of MailDescTable into a list when the returned Maybe is subscribed. The list
  // is always created, so the Maybe emits either a list or an error and never completes empty; an
  // empty table gives an empty list. Rows come in whatever order SQLite returns them, because the
  // query has no ORDER BY.
  @Override
  public Maybe<List<MailDescData>> getAll() {
    // SELECT * returns all the table's columns. Each one is located by name below, so their
    // positions in the result do not matter.
    final String _sql = "SELECT * from MailDescTable";
    // Takes a query object from Room's shared pool with room for zero arguments. It is acquired
    // once per getAll call and reused by every subscription to the returned Maybe, which is why it
    // is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Maybe.fromCallable defers the query until subscription and emits the callable's non-null
    // result as its success value.
    return Maybe.fromCallable(new Callable<List<MailDescData>>() {
      // Runs on subscription, so every subscriber reruns the full table read and gets its own
      // list.
      @Override
      public List<MailDescData> call() throws Exception {
        // Runs the query on the database without asking for a copied cursor and with no
        // cancellation signal. The cursor it returns must be closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up each column's position by name once, before the row loop, so the loop reads
          // by index. A column missing from the result makes this throw, and the error surfaces
          // through the Maybe.
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfMailContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_content_path");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMsgbodythreaded = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbodythreaded");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfMessageid = CursorUtil.getColumnIndexOrThrow(_cursor, "messageid");
          final int _cursorIndexOfSessionid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfMailsynclasttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsynclasttime");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfIscalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "iscalendar");
          final int _cursorIndexOfReturnpath = CursorUtil.getColumnIndexOrThrow(_cursor, "returnpath");
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfMsgcount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
          final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
          final int _cursorIndexOfStartcount = CursorUtil.getColumnIndexOrThrow(_cursor, "startcount");
          final int _cursorIndexOfPrevindex = CursorUtil.getColumnIndexOrThrow(_cursor, "previndex");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfDisplaybulk = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybulk");
          final int _cursorIndexOfNewfilename = CursorUtil.getColumnIndexOrThrow(_cursor, "newfilename");
          final int _cursorIndexOfShowimageslink = CursorUtil.getColumnIndexOrThrow(_cursor, "showimageslink");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfMsgid = CursorUtil.getColumnIndexOrThrow(_cursor, "msgid");
          final int _cursorIndexOfFromname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromname");
          final int _cursorIndexOfMailcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailcount");
          final int _cursorIndexOfExistattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "existattachment");
          final int _cursorIndexOfNxtindex = CursorUtil.getColumnIndexOrThrow(_cursor, "nxtindex");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfSelectedSendasId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_sendas_id");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfSortfield = CursorUtil.getColumnIndexOrThrow(_cursor, "sortfield");
          final int _cursorIndexOfMsgbody = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbody");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSmbOnbehalf = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_onbehalf");
          final int _cursorIndexOfMailrecall = CursorUtil.getColumnIndexOrThrow(_cursor, "mailrecall");
          final int _cursorIndexOfReturnReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_receipt");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_sensitivity");
          final int _cursorIndexOfMailPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_preFetch");
          final int _cursorIndexOfNliframeurl = CursorUtil.getColumnIndexOrThrow(_cursor, "nliframeurl");
          // Presizes the list to the cursor's row count. For example, 3 rows give a list with
          // capacity 3 that ends up holding 3 objects, and 0 rows give an empty list that is still
          // returned.
          final List<MailDescData> _result = new ArrayList<MailDescData>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0, and
          // the loop ends after the last row.
          while(_cursor.moveToNext()) {
            final MailDescData _item;
            // A new object is created for each row and filled through its setters, so no object is
            // shared between list entries.
            _item = new MailDescData();
            final String _tmpUidl;
            // For text columns the isNull check turns SQL NULL into Java null explicitly before
            // getString is called. Every field below follows the same pattern.
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            _item.setUidl(_tmpUidl);
            final String _tmpMailContentPath;
            if (_cursor.isNull(_cursorIndexOfMailContentPath)) {
              _tmpMailContentPath = null;
            } else {
              _tmpMailContentPath = _cursor.getString(_cursorIndexOfMailContentPath);
            }
            _item.setMailContentPath(_tmpMailContentPath);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpMsgbodythreaded;
            if (_cursor.isNull(_cursorIndexOfMsgbodythreaded)) {
              _tmpMsgbodythreaded = null;
            } else {
              _tmpMsgbodythreaded = _cursor.getString(_cursorIndexOfMsgbodythreaded);
            }
            _item.setMsgbodythreaded(_tmpMsgbodythreaded);
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            _item.setBcc(_tmpBcc);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            _item.setSubject(_tmpSubject);
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            _item.setFoldername(_tmpFoldername);
            final String _tmpMessageid;
            if (_cursor.isNull(_cursorIndexOfMessageid)) {
              _tmpMessageid = null;
            } else {
              _tmpMessageid = _cursor.getString(_cursorIndexOfMessageid);
            }
            _item.setMessageid(_tmpMessageid);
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
            final String _tmpMailsynclasttime;
            if (_cursor.isNull(_cursorIndexOfMailsynclasttime)) {
              _tmpMailsynclasttime = null;
            } else {
              _tmpMailsynclasttime = _cursor.getString(_cursorIndexOfMailsynclasttime);
            }
            _item.setMailsynclasttime(_tmpMailsynclasttime);
            final String _tmpFromemail;
            if (_cursor.isNull(_cursorIndexOfFromemail)) {
              _tmpFromemail = null;
            } else {
              _tmpFromemail = _cursor.getString(_cursorIndexOfFromemail);
            }
            _item.setFromemail(_tmpFromemail);
            final String _tmpIscalendar;
            if (_cursor.isNull(_cursorIndexOfIscalendar)) {
              _tmpIscalendar = null;
            } else {
              _tmpIscalendar = _cursor.getString(_cursorIndexOfIscalendar);
            }
            _item.setIscalendar(_tmpIscalendar);
            final String _tmpReturnpath;
            if (_cursor.isNull(_cursorIndexOfReturnpath)) {
              _tmpReturnpath = null;
            } else {
              _tmpReturnpath = _cursor.getString(_cursorIndexOfReturnpath);
            }
            _item.setReturnpath(_tmpReturnpath);
            final String _tmpReplyto;
            if (_cursor.isNull(_cursorIndexOfReplyto)) {
              _tmpReplyto = null;
            } else {
              _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
            }
            _item.setReplyto(_tmpReplyto);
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
            final String _tmpPrevindex;
            if (_cursor.isNull(_cursorIndexOfPrevindex)) {
              _tmpPrevindex = null;
            } else {
              _tmpPrevindex = _cursor.getString(_cursorIndexOfPrevindex);
            }
            _item.setPrevindex(_tmpPrevindex);
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            _item.setCc(_tmpCc);
            final String _tmpDisplaybulk;
            if (_cursor.isNull(_cursorIndexOfDisplaybulk)) {
              _tmpDisplaybulk = null;
            } else {
              _tmpDisplaybulk = _cursor.getString(_cursorIndexOfDisplaybulk);
            }
            _item.setDisplaybulk(_tmpDisplaybulk);
            final String _tmpNewfilename;
            if (_cursor.isNull(_cursorIndexOfNewfilename)) {
              _tmpNewfilename = null;
            } else {
              _tmpNewfilename = _cursor.getString(_cursorIndexOfNewfilename);
            }
            _item.setNewfilename(_tmpNewfilename);
            final String _tmpShowimageslink;
            if (_cursor.isNull(_cursorIndexOfShowimageslink)) {
              _tmpShowimageslink = null;
            } else {
              _tmpShowimageslink = _cursor.getString(_cursorIndexOfShowimageslink);
            }
            _item.setShowimageslink(_tmpShowimageslink);
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            _item.setIndex(_tmpIndex);
            final String _tmpMsgid;
            if (_cursor.isNull(_cursorIndexOfMsgid)) {
              _tmpMsgid = null;
            } else {
              _tmpMsgid = _cursor.getString(_cursorIndexOfMsgid);
            }
            _item.setMsgid(_tmpMsgid);
            final String _tmpFromname;
            if (_cursor.isNull(_cursorIndexOfFromname)) {
              _tmpFromname = null;
            } else {
              _tmpFromname = _cursor.getString(_cursorIndexOfFromname);
            }
            _item.setFromname(_tmpFromname);
            final String _tmpMailcount;
            if (_cursor.isNull(_cursorIndexOfMailcount)) {
              _tmpMailcount = null;
            } else {
              _tmpMailcount = _cursor.getString(_cursorIndexOfMailcount);
            }
            _item.setMailcount(_tmpMailcount);
            final String _tmpExistattachment;
            if (_cursor.isNull(_cursorIndexOfExistattachment)) {
              _tmpExistattachment = null;
            } else {
              _tmpExistattachment = _cursor.getString(_cursorIndexOfExistattachment);
            }
            _item.setExistattachment(_tmpExistattachment);
            final String _tmpNxtindex;
            if (_cursor.isNull(_cursorIndexOfNxtindex)) {
              _tmpNxtindex = null;
            } else {
              _tmpNxtindex = _cursor.getString(_cursorIndexOfNxtindex);
            }
            _item.setNxtindex(_tmpNxtindex);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            _item.setFilename(_tmpFilename);
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            _item.setSender(_tmpSender);
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            _item.setOls(_tmpOls);
            final String _tmpSelectedSendasId;
            if (_cursor.isNull(_cursorIndexOfSelectedSendasId)) {
              _tmpSelectedSendasId = null;
            } else {
              _tmpSelectedSendasId = _cursor.getString(_cursorIndexOfSelectedSendasId);
            }
            _item.setSelectedSendasId(_tmpSelectedSendasId);
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            _item.setRecipient(_tmpRecipient);
            final String _tmpSortfield;
            if (_cursor.isNull(_cursorIndexOfSortfield)) {
              _tmpSortfield = null;
            } else {
              _tmpSortfield = _cursor.getString(_cursorIndexOfSortfield);
            }
            _item.setSortfield(_tmpSortfield);
            final String _tmpMsgbody;
            if (_cursor.isNull(_cursorIndexOfMsgbody)) {
              _tmpMsgbody = null;
            } else {
              _tmpMsgbody = _cursor.getString(_cursorIndexOfMsgbody);
            }
            _item.setMsgbody(_tmpMsgbody);
            // For the Long userid the isNull check matters: getLong returns a primitive and cannot
            // return null. Without the check, a missing userid would come back as a number instead
            // of null.
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            _item.setUserid(_tmpUserid);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpSmb_onbehalf;
            if (_cursor.isNull(_cursorIndexOfSmbOnbehalf)) {
              _tmpSmb_onbehalf = null;
            } else {
              _tmpSmb_onbehalf = _cursor.getString(_cursorIndexOfSmbOnbehalf);
            }
            _item.setSmb_onbehalf(_tmpSmb_onbehalf);
            final String _tmpMailrecall;
            if (_cursor.isNull(_cursorIndexOfMailrecall)) {
              _tmpMailrecall = null;
            } else {
              _tmpMailrecall = _cursor.getString(_cursorIndexOfMailrecall);
            }
            _item.setMailrecall(_tmpMailrecall);
            // return_receipt is read with getInt into an Integer, matching the value the insert
            // adapters widened to long.
            final Integer _tmpReturn_receipt;
            if (_cursor.isNull(_cursorIndexOfReturnReceipt)) {
              _tmpReturn_receipt = null;
            } else {
              _tmpReturn_receipt = _cursor.getInt(_cursorIndexOfReturnReceipt);
            }
            _item.setReturn_receipt(_tmpReturn_receipt);
            final String _tmpMail_sensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMail_sensitivity = null;
            } else {
              _tmpMail_sensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            _item.setMail_sensitivity(_tmpMail_sensitivity);
            // mail_preFetch, the last numeric column, has the same null guard, so an unset value
            // stays null in the object.
            final Integer _tmpMail_preFetch;
            if (_cursor.isNull(_cursorIndexOfMailPreFetch)) {
              _tmpMail_preFetch = null;
            } else {
              _tmpMail_preFetch = _cursor.getInt(_cursorIndexOfMailPreFetch);
            }
            _item.setMail_preFetch(_tmpMail_preFetch);
            final String _tmpNliframeurl;
            if (_cursor.isNull(_cursorIndexOfNliframeurl)) {
              _tmpNliframeurl = null;
            } else {
              _tmpNliframeurl = _cursor.getString(_cursorIndexOfNliframeurl);
            }
            _item.setNliframeurl(_tmpNliframeurl);
            // The object is added only after all 45 columns are copied. An exception on any column
            // abandons the whole list, and the Maybe signals the error.
            _result.add(_item);
          }
          // The returned list holds exactly one object per row that was read.
          return _result;
        } finally {
          // Closing in finally frees the cursor whether the mapping succeeded or threw. The query
          // object stays acquired for later subscriptions.
          _cursor.close();
        }
      }

      // Releases the pooled query object only when the callable is garbage-collected, because any
      // new subscription to the Maybe still needs the statement until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flowable that runs the uidl lookup on subscription and runs it again each time
  // MailDescTable is reported changed, emitting a new list each time. Changes made through insert,
  // insertIfExist and deleteAll reach its subscribers after their transactions end. A uidl with no
  // matching rows emits an empty list rather than nothing.
  @Override
  public Flowable<List<MailDescData>> getMailByUidl(final String uidl) {
    // The parentheses around the placeholder do not change the comparison; this is a plain
    // equality test on uidl.
    final String _sql = "SELECT * from MailDescTable WHERE uidl = (?)";
    // A pooled query object with one argument slot. It is bound once here with the uidl passed to
    // this call, and every re-query of the Flowable reuses that binding, so the Flowable can never
    // switch to a different uidl.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uidl is bound as SQL NULL. Because uidl = NULL is never true in SQL, a null argument
    // always gives an empty list, even for rows whose uidl is NULL.
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    // Watches only the table name MailDescTable, so a change to any other table does not rerun
    // this query. The false flag runs each query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"MailDescTable"}, new Callable<List<MailDescData>>() {
      // Called for the first emission and again after each reported change to MailDescTable.
      @Override
      public List<MailDescData> call() throws Exception {
        // Each re-query executes the same bound statement again, and each run opens and closes its
        // own cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up on every run instead of being cached across runs, so
          // each emission is mapped against the cursor it came from.
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfMailContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_content_path");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMsgbodythreaded = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbodythreaded");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfMessageid = CursorUtil.getColumnIndexOrThrow(_cursor, "messageid");
          final int _cursorIndexOfSessionid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfMailsynclasttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsynclasttime");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfIscalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "iscalendar");
          final int _cursorIndexOfReturnpath = CursorUtil.getColumnIndexOrThrow(_cursor, "returnpath");
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfMsgcount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
          final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
          final int _cursorIndexOfStartcount = CursorUtil.getColumnIndexOrThrow(_cursor, "startcount");
          final int _cursorIndexOfPrevindex = CursorUtil.getColumnIndexOrThrow(_cursor, "previndex");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfDisplaybulk = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybulk");
          final int _cursorIndexOfNewfilename = CursorUtil.getColumnIndexOrThrow(_cursor, "newfilename");
          final int _cursorIndexOfShowimageslink = CursorUtil.getColumnIndexOrThrow(_cursor, "showimageslink");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfMsgid = CursorUtil.getColumnIndexOrThrow(_cursor, "msgid");
          final int _cursorIndexOfFromname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromname");
          final int _cursorIndexOfMailcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailcount");
          final int _cursorIndexOfExistattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "existattachment");
          final int _cursorIndexOfNxtindex = CursorUtil.getColumnIndexOrThrow(_cursor, "nxtindex");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfSelectedSendasId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_sendas_id");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfSortfield = CursorUtil.getColumnIndexOrThrow(_cursor, "sortfield");
          final int _cursorIndexOfMsgbody = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbody");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSmbOnbehalf = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_onbehalf");
          final int _cursorIndexOfMailrecall = CursorUtil.getColumnIndexOrThrow(_cursor, "mailrecall");
          final int _cursorIndexOfReturnReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_receipt");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_sensitivity");
          final int _cursorIndexOfMailPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_preFetch");
          final int _cursorIndexOfNliframeurl = CursorUtil.getColumnIndexOrThrow(_cursor, "nliframeurl");
          // Holds the rows of one emission. Each re-query builds a new list, so a subscriber can
          // keep an earlier list without it changing underneath.
          final List<MailDescData> _result = new ArrayList<MailDescData>(_cursor.getCount());
          // One object is built per matching row. If the same uidl is stored on several rows, all
          // of them appear in this list.
          while(_cursor.moveToNext()) {
            final MailDescData _item;
            _item = new MailDescData();
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            _item.setUidl(_tmpUidl);
            final String _tmpMailContentPath;
            if (_cursor.isNull(_cursorIndexOfMailContentPath)) {
              _tmpMailContentPath = null;
            } else {
              _tmpMailContentPath = _cursor.getString(_cursorIndexOfMailContentPath);
            }
            _item.setMailContentPath(_tmpMailContentPath);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpMsgbodythreaded;
            if (_cursor.isNull(_cursorIndexOfMsgbodythreaded)) {
              _tmpMsgbodythreaded = null;
            } else {
              _tmpMsgbodythreaded = _cursor.getString(_cursorIndexOfMsgbodythreaded);
            }
            _item.setMsgbodythreaded(_tmpMsgbodythreaded);
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            _item.setBcc(_tmpBcc);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            _item.setSubject(_tmpSubject);
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            _item.setFoldername(_tmpFoldername);
            final String _tmpMessageid;
            if (_cursor.isNull(_cursorIndexOfMessageid)) {
              _tmpMessageid = null;
            } else {
              _tmpMessageid = _cursor.getString(_cursorIndexOfMessageid);
            }
            _item.setMessageid(_tmpMessageid);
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
            final String _tmpMailsynclasttime;
            if (_cursor.isNull(_cursorIndexOfMailsynclasttime)) {
              _tmpMailsynclasttime = null;
            } else {
              _tmpMailsynclasttime = _cursor.getString(_cursorIndexOfMailsynclasttime);
            }
            _item.setMailsynclasttime(_tmpMailsynclasttime);
            final String _tmpFromemail;
            if (_cursor.isNull(_cursorIndexOfFromemail)) {
              _tmpFromemail = null;
            } else {
              _tmpFromemail = _cursor.getString(_cursorIndexOfFromemail);
            }
            _item.setFromemail(_tmpFromemail);
            final String _tmpIscalendar;
            if (_cursor.isNull(_cursorIndexOfIscalendar)) {
              _tmpIscalendar = null;
            } else {
              _tmpIscalendar = _cursor.getString(_cursorIndexOfIscalendar);
            }
            _item.setIscalendar(_tmpIscalendar);
            final String _tmpReturnpath;
            if (_cursor.isNull(_cursorIndexOfReturnpath)) {
              _tmpReturnpath = null;
            } else {
              _tmpReturnpath = _cursor.getString(_cursorIndexOfReturnpath);
            }
            _item.setReturnpath(_tmpReturnpath);
            final String _tmpReplyto;
            if (_cursor.isNull(_cursorIndexOfReplyto)) {
              _tmpReplyto = null;
            } else {
              _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
            }
            _item.setReplyto(_tmpReplyto);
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
            final String _tmpPrevindex;
            if (_cursor.isNull(_cursorIndexOfPrevindex)) {
              _tmpPrevindex = null;
            } else {
              _tmpPrevindex = _cursor.getString(_cursorIndexOfPrevindex);
            }
            _item.setPrevindex(_tmpPrevindex);
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            _item.setCc(_tmpCc);
            final String _tmpDisplaybulk;
            if (_cursor.isNull(_cursorIndexOfDisplaybulk)) {
              _tmpDisplaybulk = null;
            } else {
              _tmpDisplaybulk = _cursor.getString(_cursorIndexOfDisplaybulk);
            }
            _item.setDisplaybulk(_tmpDisplaybulk);
            final String _tmpNewfilename;
            if (_cursor.isNull(_cursorIndexOfNewfilename)) {
              _tmpNewfilename = null;
            } else {
              _tmpNewfilename = _cursor.getString(_cursorIndexOfNewfilename);
            }
            _item.setNewfilename(_tmpNewfilename);
            final String _tmpShowimageslink;
            if (_cursor.isNull(_cursorIndexOfShowimageslink)) {
              _tmpShowimageslink = null;
            } else {
              _tmpShowimageslink = _cursor.getString(_cursorIndexOfShowimageslink);
            }
            _item.setShowimageslink(_tmpShowimageslink);
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            _item.setIndex(_tmpIndex);
            final String _tmpMsgid;
            if (_cursor.isNull(_cursorIndexOfMsgid)) {
              _tmpMsgid = null;
            } else {
              _tmpMsgid = _cursor.getString(_cursorIndexOfMsgid);
            }
            _item.setMsgid(_tmpMsgid);
            final String _tmpFromname;
            if (_cursor.isNull(_cursorIndexOfFromname)) {
              _tmpFromname = null;
            } else {
              _tmpFromname = _cursor.getString(_cursorIndexOfFromname);
            }
            _item.setFromname(_tmpFromname);
            final String _tmpMailcount;
            if (_cursor.isNull(_cursorIndexOfMailcount)) {
              _tmpMailcount = null;
            } else {
              _tmpMailcount = _cursor.getString(_cursorIndexOfMailcount);
            }
            _item.setMailcount(_tmpMailcount);
            final String _tmpExistattachment;
            if (_cursor.isNull(_cursorIndexOfExistattachment)) {
              _tmpExistattachment = null;
            } else {
              _tmpExistattachment = _cursor.getString(_cursorIndexOfExistattachment);
            }
            _item.setExistattachment(_tmpExistattachment);
            final String _tmpNxtindex;
            if (_cursor.isNull(_cursorIndexOfNxtindex)) {
              _tmpNxtindex = null;
            } else {
              _tmpNxtindex = _cursor.getString(_cursorIndexOfNxtindex);
            }
            _item.setNxtindex(_tmpNxtindex);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            _item.setFilename(_tmpFilename);
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            _item.setSender(_tmpSender);
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            _item.setOls(_tmpOls);
            final String _tmpSelectedSendasId;
            if (_cursor.isNull(_cursorIndexOfSelectedSendasId)) {
              _tmpSelectedSendasId = null;
            } else {
              _tmpSelectedSendasId = _cursor.getString(_cursorIndexOfSelectedSendasId);
            }
            _item.setSelectedSendasId(_tmpSelectedSendasId);
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            _item.setRecipient(_tmpRecipient);
            final String _tmpSortfield;
            if (_cursor.isNull(_cursorIndexOfSortfield)) {
              _tmpSortfield = null;
            } else {
              _tmpSortfield = _cursor.getString(_cursorIndexOfSortfield);
            }
            _item.setSortfield(_tmpSortfield);
            final String _tmpMsgbody;
            if (_cursor.isNull(_cursorIndexOfMsgbody)) {
              _tmpMsgbody = null;
            } else {
              _tmpMsgbody = _cursor.getString(_cursorIndexOfMsgbody);
            }
            _item.setMsgbody(_tmpMsgbody);
            // userid keeps its null guard here too, so this Flowable and getAll agree on null
            // versus a number for the same row.
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            _item.setUserid(_tmpUserid);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpSmb_onbehalf;
            if (_cursor.isNull(_cursorIndexOfSmbOnbehalf)) {
              _tmpSmb_onbehalf = null;
            } else {
              _tmpSmb_onbehalf = _cursor.getString(_cursorIndexOfSmbOnbehalf);
            }
            _item.setSmb_onbehalf(_tmpSmb_onbehalf);
            final String _tmpMailrecall;
            if (_cursor.isNull(_cursorIndexOfMailrecall)) {
              _tmpMailrecall = null;
            } else {
              _tmpMailrecall = _cursor.getString(_cursorIndexOfMailrecall);
            }
            _item.setMailrecall(_tmpMailrecall);
            final Integer _tmpReturn_receipt;
            if (_cursor.isNull(_cursorIndexOfReturnReceipt)) {
              _tmpReturn_receipt = null;
            } else {
              _tmpReturn_receipt = _cursor.getInt(_cursorIndexOfReturnReceipt);
            }
            _item.setReturn_receipt(_tmpReturn_receipt);
            final String _tmpMail_sensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMail_sensitivity = null;
            } else {
              _tmpMail_sensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            _item.setMail_sensitivity(_tmpMail_sensitivity);
            final Integer _tmpMail_preFetch;
            if (_cursor.isNull(_cursorIndexOfMailPreFetch)) {
              _tmpMail_preFetch = null;
            } else {
              _tmpMail_preFetch = _cursor.getInt(_cursorIndexOfMailPreFetch);
            }
            _item.setMail_preFetch(_tmpMail_preFetch);
            final String _tmpNliframeurl;
            if (_cursor.isNull(_cursorIndexOfNliframeurl)) {
              _tmpNliframeurl = null;
            } else {
              _tmpNliframeurl = _cursor.getString(_cursorIndexOfNliframeurl);
            }
            _item.setNliframeurl(_tmpNliframeurl);
            _result.add(_item);
          }
          // The list is emitted as the Flowable's next item. An exception thrown instead reaches
          // subscribers as onError and ends the stream.
          return _result;
        } finally {
          // The cursor is closed after every run, so repeated emissions do not keep cursors open.
          _cursor.close();
        }
      }

      // The query object is released only when this callable is collected, after the Flowable and
      // its subscribers let go of it. Later re-queries rely on the statement still being
      // available.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The same uidl query as getMailByUidl, but returned as a Maybe. It runs once per subscription
  // and does not watch for table changes, so a later insert does not update a list that was
  // already emitted. It emits the list, possibly empty, or an error.
  @Override
  public Maybe<List<MailDescData>> getMailByUidlMaybe(final String uidl) {
    // The SQL text is the same as in the other two uidl lookups, but each lookup acquires its own
    // pooled query object from it.
    final String _sql = "SELECT * from MailDescTable WHERE uidl = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the Flowable version, a null uidl matches no row, and the Maybe emits an empty list.
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    // Maybe.fromCallable runs the callable once per subscription. Subscribing twice reads the
    // table twice with the same bound uidl.
    return Maybe.fromCallable(new Callable<List<MailDescData>>() {
      // Runs the lookup once per subscriber, with no invalidation tracking attached.
      @Override
      public List<MailDescData> call() throws Exception {
        // The query runs on whichever thread subscribes, because this method sets no scheduler.
        // Room rejects queries on the main thread unless the database allows them, so subscribing
        // there ends in an error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfMailContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_content_path");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMsgbodythreaded = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbodythreaded");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfMessageid = CursorUtil.getColumnIndexOrThrow(_cursor, "messageid");
          final int _cursorIndexOfSessionid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfMailsynclasttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsynclasttime");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfIscalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "iscalendar");
          final int _cursorIndexOfReturnpath = CursorUtil.getColumnIndexOrThrow(_cursor, "returnpath");
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfMsgcount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
          final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
          final int _cursorIndexOfStartcount = CursorUtil.getColumnIndexOrThrow(_cursor, "startcount");
          final int _cursorIndexOfPrevindex = CursorUtil.getColumnIndexOrThrow(_cursor, "previndex");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfDisplaybulk = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybulk");
          final int _cursorIndexOfNewfilename = CursorUtil.getColumnIndexOrThrow(_cursor, "newfilename");
          final int _cursorIndexOfShowimageslink = CursorUtil.getColumnIndexOrThrow(_cursor, "showimageslink");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfMsgid = CursorUtil.getColumnIndexOrThrow(_cursor, "msgid");
          final int _cursorIndexOfFromname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromname");
          final int _cursorIndexOfMailcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailcount");
          final int _cursorIndexOfExistattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "existattachment");
          final int _cursorIndexOfNxtindex = CursorUtil.getColumnIndexOrThrow(_cursor, "nxtindex");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfSelectedSendasId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_sendas_id");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfSortfield = CursorUtil.getColumnIndexOrThrow(_cursor, "sortfield");
          final int _cursorIndexOfMsgbody = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbody");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSmbOnbehalf = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_onbehalf");
          final int _cursorIndexOfMailrecall = CursorUtil.getColumnIndexOrThrow(_cursor, "mailrecall");
          final int _cursorIndexOfReturnReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_receipt");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_sensitivity");
          final int _cursorIndexOfMailPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_preFetch");
          final int _cursorIndexOfNliframeurl = CursorUtil.getColumnIndexOrThrow(_cursor, "nliframeurl");
          // Sized from the cursor's row count; a uidl stored once gives a one-element list.
          final List<MailDescData> _result = new ArrayList<MailDescData>(_cursor.getCount());
          // Every row becomes one MailDescData. The loop does not stop after the first match.
          while(_cursor.moveToNext()) {
            final MailDescData _item;
            _item = new MailDescData();
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            _item.setUidl(_tmpUidl);
            final String _tmpMailContentPath;
            if (_cursor.isNull(_cursorIndexOfMailContentPath)) {
              _tmpMailContentPath = null;
            } else {
              _tmpMailContentPath = _cursor.getString(_cursorIndexOfMailContentPath);
            }
            _item.setMailContentPath(_tmpMailContentPath);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpMsgbodythreaded;
            if (_cursor.isNull(_cursorIndexOfMsgbodythreaded)) {
              _tmpMsgbodythreaded = null;
            } else {
              _tmpMsgbodythreaded = _cursor.getString(_cursorIndexOfMsgbodythreaded);
            }
            _item.setMsgbodythreaded(_tmpMsgbodythreaded);
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            _item.setBcc(_tmpBcc);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            _item.setSubject(_tmpSubject);
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            _item.setFoldername(_tmpFoldername);
            final String _tmpMessageid;
            if (_cursor.isNull(_cursorIndexOfMessageid)) {
              _tmpMessageid = null;
            } else {
              _tmpMessageid = _cursor.getString(_cursorIndexOfMessageid);
            }
            _item.setMessageid(_tmpMessageid);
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
            final String _tmpMailsynclasttime;
            if (_cursor.isNull(_cursorIndexOfMailsynclasttime)) {
              _tmpMailsynclasttime = null;
            } else {
              _tmpMailsynclasttime = _cursor.getString(_cursorIndexOfMailsynclasttime);
            }
            _item.setMailsynclasttime(_tmpMailsynclasttime);
            final String _tmpFromemail;
            if (_cursor.isNull(_cursorIndexOfFromemail)) {
              _tmpFromemail = null;
            } else {
              _tmpFromemail = _cursor.getString(_cursorIndexOfFromemail);
            }
            _item.setFromemail(_tmpFromemail);
            final String _tmpIscalendar;
            if (_cursor.isNull(_cursorIndexOfIscalendar)) {
              _tmpIscalendar = null;
            } else {
              _tmpIscalendar = _cursor.getString(_cursorIndexOfIscalendar);
            }
            _item.setIscalendar(_tmpIscalendar);
            final String _tmpReturnpath;
            if (_cursor.isNull(_cursorIndexOfReturnpath)) {
              _tmpReturnpath = null;
            } else {
              _tmpReturnpath = _cursor.getString(_cursorIndexOfReturnpath);
            }
            _item.setReturnpath(_tmpReturnpath);
            final String _tmpReplyto;
            if (_cursor.isNull(_cursorIndexOfReplyto)) {
              _tmpReplyto = null;
            } else {
              _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
            }
            _item.setReplyto(_tmpReplyto);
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
            final String _tmpPrevindex;
            if (_cursor.isNull(_cursorIndexOfPrevindex)) {
              _tmpPrevindex = null;
            } else {
              _tmpPrevindex = _cursor.getString(_cursorIndexOfPrevindex);
            }
            _item.setPrevindex(_tmpPrevindex);
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            _item.setCc(_tmpCc);
            final String _tmpDisplaybulk;
            if (_cursor.isNull(_cursorIndexOfDisplaybulk)) {
              _tmpDisplaybulk = null;
            } else {
              _tmpDisplaybulk = _cursor.getString(_cursorIndexOfDisplaybulk);
            }
            _item.setDisplaybulk(_tmpDisplaybulk);
            final String _tmpNewfilename;
            if (_cursor.isNull(_cursorIndexOfNewfilename)) {
              _tmpNewfilename = null;
            } else {
              _tmpNewfilename = _cursor.getString(_cursorIndexOfNewfilename);
            }
            _item.setNewfilename(_tmpNewfilename);
            final String _tmpShowimageslink;
            if (_cursor.isNull(_cursorIndexOfShowimageslink)) {
              _tmpShowimageslink = null;
            } else {
              _tmpShowimageslink = _cursor.getString(_cursorIndexOfShowimageslink);
            }
            _item.setShowimageslink(_tmpShowimageslink);
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            _item.setIndex(_tmpIndex);
            final String _tmpMsgid;
            if (_cursor.isNull(_cursorIndexOfMsgid)) {
              _tmpMsgid = null;
            } else {
              _tmpMsgid = _cursor.getString(_cursorIndexOfMsgid);
            }
            _item.setMsgid(_tmpMsgid);
            final String _tmpFromname;
            if (_cursor.isNull(_cursorIndexOfFromname)) {
              _tmpFromname = null;
            } else {
              _tmpFromname = _cursor.getString(_cursorIndexOfFromname);
            }
            _item.setFromname(_tmpFromname);
            final String _tmpMailcount;
            if (_cursor.isNull(_cursorIndexOfMailcount)) {
              _tmpMailcount = null;
            } else {
              _tmpMailcount = _cursor.getString(_cursorIndexOfMailcount);
            }
            _item.setMailcount(_tmpMailcount);
            final String _tmpExistattachment;
            if (_cursor.isNull(_cursorIndexOfExistattachment)) {
              _tmpExistattachment = null;
            } else {
              _tmpExistattachment = _cursor.getString(_cursorIndexOfExistattachment);
            }
            _item.setExistattachment(_tmpExistattachment);
            final String _tmpNxtindex;
            if (_cursor.isNull(_cursorIndexOfNxtindex)) {
              _tmpNxtindex = null;
            } else {
              _tmpNxtindex = _cursor.getString(_cursorIndexOfNxtindex);
            }
            _item.setNxtindex(_tmpNxtindex);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            _item.setFilename(_tmpFilename);
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            _item.setSender(_tmpSender);
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            _item.setOls(_tmpOls);
            final String _tmpSelectedSendasId;
            if (_cursor.isNull(_cursorIndexOfSelectedSendasId)) {
              _tmpSelectedSendasId = null;
            } else {
              _tmpSelectedSendasId = _cursor.getString(_cursorIndexOfSelectedSendasId);
            }
            _item.setSelectedSendasId(_tmpSelectedSendasId);
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            _item.setRecipient(_tmpRecipient);
            final String _tmpSortfield;
            if (_cursor.isNull(_cursorIndexOfSortfield)) {
              _tmpSortfield = null;
            } else {
              _tmpSortfield = _cursor.getString(_cursorIndexOfSortfield);
            }
            _item.setSortfield(_tmpSortfield);
            final String _tmpMsgbody;
            if (_cursor.isNull(_cursorIndexOfMsgbody)) {
              _tmpMsgbody = null;
            } else {
              _tmpMsgbody = _cursor.getString(_cursorIndexOfMsgbody);
            }
            _item.setMsgbody(_tmpMsgbody);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            _item.setUserid(_tmpUserid);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpSmb_onbehalf;
            if (_cursor.isNull(_cursorIndexOfSmbOnbehalf)) {
              _tmpSmb_onbehalf = null;
            } else {
              _tmpSmb_onbehalf = _cursor.getString(_cursorIndexOfSmbOnbehalf);
            }
            _item.setSmb_onbehalf(_tmpSmb_onbehalf);
            final String _tmpMailrecall;
            if (_cursor.isNull(_cursorIndexOfMailrecall)) {
              _tmpMailrecall = null;
            } else {
              _tmpMailrecall = _cursor.getString(_cursorIndexOfMailrecall);
            }
            _item.setMailrecall(_tmpMailrecall);
            final Integer _tmpReturn_receipt;
            if (_cursor.isNull(_cursorIndexOfReturnReceipt)) {
              _tmpReturn_receipt = null;
            } else {
              _tmpReturn_receipt = _cursor.getInt(_cursorIndexOfReturnReceipt);
            }
            _item.setReturn_receipt(_tmpReturn_receipt);
            final String _tmpMail_sensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMail_sensitivity = null;
            } else {
              _tmpMail_sensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            _item.setMail_sensitivity(_tmpMail_sensitivity);
            final Integer _tmpMail_preFetch;
            if (_cursor.isNull(_cursorIndexOfMailPreFetch)) {
              _tmpMail_preFetch = null;
            } else {
              _tmpMail_preFetch = _cursor.getInt(_cursorIndexOfMailPreFetch);
            }
            _item.setMail_preFetch(_tmpMail_preFetch);
            final String _tmpNliframeurl;
            if (_cursor.isNull(_cursorIndexOfNliframeurl)) {
              _tmpNliframeurl = null;
            } else {
              _tmpNliframeurl = _cursor.getString(_cursorIndexOfNliframeurl);
            }
            _item.setNliframeurl(_tmpNliframeurl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release is deferred as in the other Maybe reads, because the bound uidl has to survive
      // until no subscription can run the callable again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up rows by filename instead of uidl and returns every match in a list when the Maybe is
  // subscribed. Several rows that share a filename all come back, in whatever order SQLite returns
  // them. Like the other Maybe reads, it emits a list, possibly empty, or an error, and ignores
  // later table changes.
  @Override
  public Maybe<List<MailDescData>> getMailItemFromFileName(final String fileName) {
    // An exact match on the filename column. SQLite compares text with binary collation by
    // default, so a name that differs only in letter case finds nothing.
    final String _sql = "SELECT * from MailDescTable WHERE filename = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fileName binds NULL and so matches no row, not even rows whose filename is NULL; the
    // result is an empty list.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // Deferred like the other Maybe reads: nothing touches the database until subscription.
    return Maybe.fromCallable(new Callable<List<MailDescData>>() {
      // Body of the filename read, run once per subscription.
      @Override
      public List<MailDescData> call() throws Exception {
        // Opens the cursor for the filename query. The mapping below is column for column the same
        // as in the uidl queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfMailContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_content_path");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMsgbodythreaded = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbodythreaded");
          final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
          final int _cursorIndexOfMessageid = CursorUtil.getColumnIndexOrThrow(_cursor, "messageid");
          final int _cursorIndexOfSessionid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfMailsynclasttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsynclasttime");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfIscalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "iscalendar");
          final int _cursorIndexOfReturnpath = CursorUtil.getColumnIndexOrThrow(_cursor, "returnpath");
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfMsgcount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
          final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
          final int _cursorIndexOfStartcount = CursorUtil.getColumnIndexOrThrow(_cursor, "startcount");
          final int _cursorIndexOfPrevindex = CursorUtil.getColumnIndexOrThrow(_cursor, "previndex");
          final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
          final int _cursorIndexOfDisplaybulk = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybulk");
          final int _cursorIndexOfNewfilename = CursorUtil.getColumnIndexOrThrow(_cursor, "newfilename");
          final int _cursorIndexOfShowimageslink = CursorUtil.getColumnIndexOrThrow(_cursor, "showimageslink");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfMsgid = CursorUtil.getColumnIndexOrThrow(_cursor, "msgid");
          final int _cursorIndexOfFromname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromname");
          final int _cursorIndexOfMailcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailcount");
          final int _cursorIndexOfExistattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "existattachment");
          final int _cursorIndexOfNxtindex = CursorUtil.getColumnIndexOrThrow(_cursor, "nxtindex");
          // The filename column is mapped back as well, so each returned object carries the
          // filename that was searched for.
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
          final int _cursorIndexOfSelectedSendasId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_sendas_id");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfSortfield = CursorUtil.getColumnIndexOrThrow(_cursor, "sortfield");
          final int _cursorIndexOfMsgbody = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbody");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSmbOnbehalf = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_onbehalf");
          final int _cursorIndexOfMailrecall = CursorUtil.getColumnIndexOrThrow(_cursor, "mailrecall");
          final int _cursorIndexOfReturnReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_receipt");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_sensitivity");
          final int _cursorIndexOfMailPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_preFetch");
          final int _cursorIndexOfNliframeurl = CursorUtil.getColumnIndexOrThrow(_cursor, "nliframeurl");
          // Capacity equals the number of rows with that filename; 0 rows still give an empty
          // list.
          final List<MailDescData> _result = new ArrayList<MailDescData>(_cursor.getCount());
          // Walks every row the filename filter returned.
          while(_cursor.moveToNext()) {
            final MailDescData _item;
            _item = new MailDescData();
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            _item.setUidl(_tmpUidl);
            final String _tmpMailContentPath;
            if (_cursor.isNull(_cursorIndexOfMailContentPath)) {
              _tmpMailContentPath = null;
            } else {
              _tmpMailContentPath = _cursor.getString(_cursorIndexOfMailContentPath);
            }
            _item.setMailContentPath(_tmpMailContentPath);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpMsgbodythreaded;
            if (_cursor.isNull(_cursorIndexOfMsgbodythreaded)) {
              _tmpMsgbodythreaded = null;
            } else {
              _tmpMsgbodythreaded = _cursor.getString(_cursorIndexOfMsgbodythreaded);
            }
            _item.setMsgbodythreaded(_tmpMsgbodythreaded);
            final String _tmpBcc;
            if (_cursor.isNull(_cursorIndexOfBcc)) {
              _tmpBcc = null;
            } else {
              _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
            }
            _item.setBcc(_tmpBcc);
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            _item.setSubject(_tmpSubject);
            final String _tmpFoldername;
            if (_cursor.isNull(_cursorIndexOfFoldername)) {
              _tmpFoldername = null;
            } else {
              _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
            }
            _item.setFoldername(_tmpFoldername);
            final String _tmpMessageid;
            if (_cursor.isNull(_cursorIndexOfMessageid)) {
              _tmpMessageid = null;
            } else {
              _tmpMessageid = _cursor.getString(_cursorIndexOfMessageid);
            }
            _item.setMessageid(_tmpMessageid);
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
            final String _tmpMailsynclasttime;
            if (_cursor.isNull(_cursorIndexOfMailsynclasttime)) {
              _tmpMailsynclasttime = null;
            } else {
              _tmpMailsynclasttime = _cursor.getString(_cursorIndexOfMailsynclasttime);
            }
            _item.setMailsynclasttime(_tmpMailsynclasttime);
            final String _tmpFromemail;
            if (_cursor.isNull(_cursorIndexOfFromemail)) {
              _tmpFromemail = null;
            } else {
              _tmpFromemail = _cursor.getString(_cursorIndexOfFromemail);
            }
            _item.setFromemail(_tmpFromemail);
            final String _tmpIscalendar;
            if (_cursor.isNull(_cursorIndexOfIscalendar)) {
              _tmpIscalendar = null;
            } else {
              _tmpIscalendar = _cursor.getString(_cursorIndexOfIscalendar);
            }
            _item.setIscalendar(_tmpIscalendar);
            final String _tmpReturnpath;
            if (_cursor.isNull(_cursorIndexOfReturnpath)) {
              _tmpReturnpath = null;
            } else {
              _tmpReturnpath = _cursor.getString(_cursorIndexOfReturnpath);
            }
            _item.setReturnpath(_tmpReturnpath);
            final String _tmpReplyto;
            if (_cursor.isNull(_cursorIndexOfReplyto)) {
              _tmpReplyto = null;
            } else {
              _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
            }
            _item.setReplyto(_tmpReplyto);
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
            final String _tmpPrevindex;
            if (_cursor.isNull(_cursorIndexOfPrevindex)) {
              _tmpPrevindex = null;
            } else {
              _tmpPrevindex = _cursor.getString(_cursorIndexOfPrevindex);
            }
            _item.setPrevindex(_tmpPrevindex);
            final String _tmpCc;
            if (_cursor.isNull(_cursorIndexOfCc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getString(_cursorIndexOfCc);
            }
            _item.setCc(_tmpCc);
            final String _tmpDisplaybulk;
            if (_cursor.isNull(_cursorIndexOfDisplaybulk)) {
              _tmpDisplaybulk = null;
            } else {
              _tmpDisplaybulk = _cursor.getString(_cursorIndexOfDisplaybulk);
            }
            _item.setDisplaybulk(_tmpDisplaybulk);
            final String _tmpNewfilename;
            if (_cursor.isNull(_cursorIndexOfNewfilename)) {
              _tmpNewfilename = null;
            } else {
              _tmpNewfilename = _cursor.getString(_cursorIndexOfNewfilename);
            }
            _item.setNewfilename(_tmpNewfilename);
            final String _tmpShowimageslink;
            if (_cursor.isNull(_cursorIndexOfShowimageslink)) {
              _tmpShowimageslink = null;
            } else {
              _tmpShowimageslink = _cursor.getString(_cursorIndexOfShowimageslink);
            }
            _item.setShowimageslink(_tmpShowimageslink);
            final String _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
            }
            _item.setIndex(_tmpIndex);
            final String _tmpMsgid;
            if (_cursor.isNull(_cursorIndexOfMsgid)) {
              _tmpMsgid = null;
            } else {
              _tmpMsgid = _cursor.getString(_cursorIndexOfMsgid);
            }
            _item.setMsgid(_tmpMsgid);
            final String _tmpFromname;
            if (_cursor.isNull(_cursorIndexOfFromname)) {
              _tmpFromname = null;
            } else {
              _tmpFromname = _cursor.getString(_cursorIndexOfFromname);
            }
            _item.setFromname(_tmpFromname);
            final String _tmpMailcount;
            if (_cursor.isNull(_cursorIndexOfMailcount)) {
              _tmpMailcount = null;
            } else {
              _tmpMailcount = _cursor.getString(_cursorIndexOfMailcount);
            }
            _item.setMailcount(_tmpMailcount);
            final String _tmpExistattachment;
            if (_cursor.isNull(_cursorIndexOfExistattachment)) {
              _tmpExistattachment = null;
            } else {
              _tmpExistattachment = _cursor.getString(_cursorIndexOfExistattachment);
            }
            _item.setExistattachment(_tmpExistattachment);
            final String _tmpNxtindex;
            if (_cursor.isNull(_cursorIndexOfNxtindex)) {
              _tmpNxtindex = null;
            } else {
              _tmpNxtindex = _cursor.getString(_cursorIndexOfNxtindex);
            }
            _item.setNxtindex(_tmpNxtindex);
            // Under the exact-match filter, setFilename receives a value equal to the fileName
            // argument for every returned row.
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            _item.setFilename(_tmpFilename);
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            _item.setSender(_tmpSender);
            final String _tmpOls;
            if (_cursor.isNull(_cursorIndexOfOls)) {
              _tmpOls = null;
            } else {
              _tmpOls = _cursor.getString(_cursorIndexOfOls);
            }
            _item.setOls(_tmpOls);
            final String _tmpSelectedSendasId;
            if (_cursor.isNull(_cursorIndexOfSelectedSendasId)) {
              _tmpSelectedSendasId = null;
            } else {
              _tmpSelectedSendasId = _cursor.getString(_cursorIndexOfSelectedSendasId);
            }
            _item.setSelectedSendasId(_tmpSelectedSendasId);
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            _item.setRecipient(_tmpRecipient);
            final String _tmpSortfield;
            if (_cursor.isNull(_cursorIndexOfSortfield)) {
              _tmpSortfield = null;
            } else {
              _tmpSortfield = _cursor.getString(_cursorIndexOfSortfield);
            }
            _item.setSortfield(_tmpSortfield);
            final String _tmpMsgbody;
            if (_cursor.isNull(_cursorIndexOfMsgbody)) {
              _tmpMsgbody = null;
            } else {
              _tmpMsgbody = _cursor.getString(_cursorIndexOfMsgbody);
            }
            _item.setMsgbody(_tmpMsgbody);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            _item.setUserid(_tmpUserid);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            final String _tmpSmb_onbehalf;
            if (_cursor.isNull(_cursorIndexOfSmbOnbehalf)) {
              _tmpSmb_onbehalf = null;
            } else {
              _tmpSmb_onbehalf = _cursor.getString(_cursorIndexOfSmbOnbehalf);
            }
            _item.setSmb_onbehalf(_tmpSmb_onbehalf);
            final String _tmpMailrecall;
            if (_cursor.isNull(_cursorIndexOfMailrecall)) {
              _tmpMailrecall = null;
            } else {
              _tmpMailrecall = _cursor.getString(_cursorIndexOfMailrecall);
            }
            _item.setMailrecall(_tmpMailrecall);
            final Integer _tmpReturn_receipt;
            if (_cursor.isNull(_cursorIndexOfReturnReceipt)) {
              _tmpReturn_receipt = null;
            } else {
              _tmpReturn_receipt = _cursor.getInt(_cursorIndexOfReturnReceipt);
            }
            _item.setReturn_receipt(_tmpReturn_receipt);
            final String _tmpMail_sensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMail_sensitivity = null;
            } else {
              _tmpMail_sensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            _item.setMail_sensitivity(_tmpMail_sensitivity);
            final Integer _tmpMail_preFetch;
            if (_cursor.isNull(_cursorIndexOfMailPreFetch)) {
              _tmpMail_preFetch = null;
            } else {
              _tmpMail_preFetch = _cursor.getInt(_cursorIndexOfMailPreFetch);
            }
            _item.setMail_preFetch(_tmpMail_preFetch);
            final String _tmpNliframeurl;
            if (_cursor.isNull(_cursorIndexOfNliframeurl)) {
              _tmpNliframeurl = null;
            } else {
              _tmpNliframeurl = _cursor.getString(_cursorIndexOfNliframeurl);
            }
            _item.setNliframeurl(_tmpNliframeurl);
            _result.add(_item);
          }
          // Returns every row for the filename, not just the first.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the callable is collected, for the same reason as in the other Maybe
      // queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of the uidl lookup: it runs the query on the calling thread and returns the list
  // directly. Unlike the Rx versions, it acquires and releases its query object within the one
  // call, and errors are thrown to the caller. An unknown or null uidl gives an empty list.
  @Override
  public List<MailDescData> getMailByUidlSynchronised(final String uidl) {
    final String _sql = "SELECT * from MailDescTable WHERE uidl = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens before any database access, so a null uidl still runs the query and returns
    // an empty list.
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    // Fails fast if this blocking read is called while a suspending transaction is active, as the
    // insert methods do.
    __db.assertNotSuspendingTransaction();
    // Executes immediately on this thread. Room's main-thread check applies here as well, so the
    // caller has to be on a background thread unless main-thread queries are allowed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name. A missing column throws straight to the caller, and
      // the finally block still closes the cursor and releases the query object.
      final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
      final int _cursorIndexOfMailContentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_content_path");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMsgbodythreaded = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbodythreaded");
      final int _cursorIndexOfBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "bcc");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfFoldername = CursorUtil.getColumnIndexOrThrow(_cursor, "foldername");
      final int _cursorIndexOfMessageid = CursorUtil.getColumnIndexOrThrow(_cursor, "messageid");
      final int _cursorIndexOfSessionid = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionid");
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfMailsynclasttime = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsynclasttime");
      final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
      final int _cursorIndexOfIscalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "iscalendar");
      final int _cursorIndexOfReturnpath = CursorUtil.getColumnIndexOrThrow(_cursor, "returnpath");
      final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfMsgcount = CursorUtil.getColumnIndexOrThrow(_cursor, "msgcount");
      final int _cursorIndexOfSortorder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortorder");
      final int _cursorIndexOfStartcount = CursorUtil.getColumnIndexOrThrow(_cursor, "startcount");
      final int _cursorIndexOfPrevindex = CursorUtil.getColumnIndexOrThrow(_cursor, "previndex");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc");
      final int _cursorIndexOfDisplaybulk = CursorUtil.getColumnIndexOrThrow(_cursor, "displaybulk");
      final int _cursorIndexOfNewfilename = CursorUtil.getColumnIndexOrThrow(_cursor, "newfilename");
      final int _cursorIndexOfShowimageslink = CursorUtil.getColumnIndexOrThrow(_cursor, "showimageslink");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfMsgid = CursorUtil.getColumnIndexOrThrow(_cursor, "msgid");
      final int _cursorIndexOfFromname = CursorUtil.getColumnIndexOrThrow(_cursor, "fromname");
      final int _cursorIndexOfMailcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mailcount");
      final int _cursorIndexOfExistattachment = CursorUtil.getColumnIndexOrThrow(_cursor, "existattachment");
      final int _cursorIndexOfNxtindex = CursorUtil.getColumnIndexOrThrow(_cursor, "nxtindex");
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfOls = CursorUtil.getColumnIndexOrThrow(_cursor, "ols");
      final int _cursorIndexOfSelectedSendasId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_sendas_id");
      final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
      final int _cursorIndexOfSortfield = CursorUtil.getColumnIndexOrThrow(_cursor, "sortfield");
      final int _cursorIndexOfMsgbody = CursorUtil.getColumnIndexOrThrow(_cursor, "msgbody");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSmbOnbehalf = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_onbehalf");
      final int _cursorIndexOfMailrecall = CursorUtil.getColumnIndexOrThrow(_cursor, "mailrecall");
      final int _cursorIndexOfReturnReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "return_receipt");
      final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_sensitivity");
      final int _cursorIndexOfMailPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "mail_preFetch");
      final int _cursorIndexOfNliframeurl = CursorUtil.getColumnIndexOrThrow(_cursor, "nliframeurl");
      // Sized by the number of rows with this uidl. The result is complete before the method
      // returns, so later table changes do not affect it.
      final List<MailDescData> _result = new ArrayList<MailDescData>(_cursor.getCount());
      // Rows are mapped on the calling thread while the cursor is open.
      while(_cursor.moveToNext()) {
        final MailDescData _item;
        _item = new MailDescData();
        final String _tmpUidl;
        if (_cursor.isNull(_cursorIndexOfUidl)) {
          _tmpUidl = null;
        } else {
          _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
        }
        _item.setUidl(_tmpUidl);
        final String _tmpMailContentPath;
        if (_cursor.isNull(_cursorIndexOfMailContentPath)) {
          _tmpMailContentPath = null;
        } else {
          _tmpMailContentPath = _cursor.getString(_cursorIndexOfMailContentPath);
        }
        _item.setMailContentPath(_tmpMailContentPath);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpMsgbodythreaded;
        if (_cursor.isNull(_cursorIndexOfMsgbodythreaded)) {
          _tmpMsgbodythreaded = null;
        } else {
          _tmpMsgbodythreaded = _cursor.getString(_cursorIndexOfMsgbodythreaded);
        }
        _item.setMsgbodythreaded(_tmpMsgbodythreaded);
        final String _tmpBcc;
        if (_cursor.isNull(_cursorIndexOfBcc)) {
          _tmpBcc = null;
        } else {
          _tmpBcc = _cursor.getString(_cursorIndexOfBcc);
        }
        _item.setBcc(_tmpBcc);
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        _item.setSubject(_tmpSubject);
        final String _tmpFoldername;
        if (_cursor.isNull(_cursorIndexOfFoldername)) {
          _tmpFoldername = null;
        } else {
          _tmpFoldername = _cursor.getString(_cursorIndexOfFoldername);
        }
        _item.setFoldername(_tmpFoldername);
        final String _tmpMessageid;
        if (_cursor.isNull(_cursorIndexOfMessageid)) {
          _tmpMessageid = null;
        } else {
          _tmpMessageid = _cursor.getString(_cursorIndexOfMessageid);
        }
        _item.setMessageid(_tmpMessageid);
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
        final String _tmpMailsynclasttime;
        if (_cursor.isNull(_cursorIndexOfMailsynclasttime)) {
          _tmpMailsynclasttime = null;
        } else {
          _tmpMailsynclasttime = _cursor.getString(_cursorIndexOfMailsynclasttime);
        }
        _item.setMailsynclasttime(_tmpMailsynclasttime);
        final String _tmpFromemail;
        if (_cursor.isNull(_cursorIndexOfFromemail)) {
          _tmpFromemail = null;
        } else {
          _tmpFromemail = _cursor.getString(_cursorIndexOfFromemail);
        }
        _item.setFromemail(_tmpFromemail);
        final String _tmpIscalendar;
        if (_cursor.isNull(_cursorIndexOfIscalendar)) {
          _tmpIscalendar = null;
        } else {
          _tmpIscalendar = _cursor.getString(_cursorIndexOfIscalendar);
        }
        _item.setIscalendar(_tmpIscalendar);
        final String _tmpReturnpath;
        if (_cursor.isNull(_cursorIndexOfReturnpath)) {
          _tmpReturnpath = null;
        } else {
          _tmpReturnpath = _cursor.getString(_cursorIndexOfReturnpath);
        }
        _item.setReturnpath(_tmpReturnpath);
        final String _tmpReplyto;
        if (_cursor.isNull(_cursorIndexOfReplyto)) {
          _tmpReplyto = null;
        } else {
          _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
        }
        _item.setReplyto(_tmpReplyto);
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
        final String _tmpPrevindex;
        if (_cursor.isNull(_cursorIndexOfPrevindex)) {
          _tmpPrevindex = null;
        } else {
          _tmpPrevindex = _cursor.getString(_cursorIndexOfPrevindex);
        }
        _item.setPrevindex(_tmpPrevindex);
        final String _tmpCc;
        if (_cursor.isNull(_cursorIndexOfCc)) {
          _tmpCc = null;
        } else {
          _tmpCc = _cursor.getString(_cursorIndexOfCc);
        }
        _item.setCc(_tmpCc);
        final String _tmpDisplaybulk;
        if (_cursor.isNull(_cursorIndexOfDisplaybulk)) {
          _tmpDisplaybulk = null;
        } else {
          _tmpDisplaybulk = _cursor.getString(_cursorIndexOfDisplaybulk);
        }
        _item.setDisplaybulk(_tmpDisplaybulk);
        final String _tmpNewfilename;
        if (_cursor.isNull(_cursorIndexOfNewfilename)) {
          _tmpNewfilename = null;
        } else {
          _tmpNewfilename = _cursor.getString(_cursorIndexOfNewfilename);
        }
        _item.setNewfilename(_tmpNewfilename);
        final String _tmpShowimageslink;
        if (_cursor.isNull(_cursorIndexOfShowimageslink)) {
          _tmpShowimageslink = null;
        } else {
          _tmpShowimageslink = _cursor.getString(_cursorIndexOfShowimageslink);
        }
        _item.setShowimageslink(_tmpShowimageslink);
        final String _tmpIndex;
        if (_cursor.isNull(_cursorIndexOfIndex)) {
          _tmpIndex = null;
        } else {
          _tmpIndex = _cursor.getString(_cursorIndexOfIndex);
        }
        _item.setIndex(_tmpIndex);
        final String _tmpMsgid;
        if (_cursor.isNull(_cursorIndexOfMsgid)) {
          _tmpMsgid = null;
        } else {
          _tmpMsgid = _cursor.getString(_cursorIndexOfMsgid);
        }
        _item.setMsgid(_tmpMsgid);
        final String _tmpFromname;
        if (_cursor.isNull(_cursorIndexOfFromname)) {
          _tmpFromname = null;
        } else {
          _tmpFromname = _cursor.getString(_cursorIndexOfFromname);
        }
        _item.setFromname(_tmpFromname);
        final String _tmpMailcount;
        if (_cursor.isNull(_cursorIndexOfMailcount)) {
          _tmpMailcount = null;
        } else {
          _tmpMailcount = _cursor.getString(_cursorIndexOfMailcount);
        }
        _item.setMailcount(_tmpMailcount);
        final String _tmpExistattachment;
        if (_cursor.isNull(_cursorIndexOfExistattachment)) {
          _tmpExistattachment = null;
        } else {
          _tmpExistattachment = _cursor.getString(_cursorIndexOfExistattachment);
        }
        _item.setExistattachment(_tmpExistattachment);
        final String _tmpNxtindex;
        if (_cursor.isNull(_cursorIndexOfNxtindex)) {
          _tmpNxtindex = null;
        } else {
          _tmpNxtindex = _cursor.getString(_cursorIndexOfNxtindex);
        }
        _item.setNxtindex(_tmpNxtindex);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        _item.setFilename(_tmpFilename);
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        _item.setSender(_tmpSender);
        final String _tmpOls;
        if (_cursor.isNull(_cursorIndexOfOls)) {
          _tmpOls = null;
        } else {
          _tmpOls = _cursor.getString(_cursorIndexOfOls);
        }
        _item.setOls(_tmpOls);
        final String _tmpSelectedSendasId;
        if (_cursor.isNull(_cursorIndexOfSelectedSendasId)) {
          _tmpSelectedSendasId = null;
        } else {
          _tmpSelectedSendasId = _cursor.getString(_cursorIndexOfSelectedSendasId);
        }
        _item.setSelectedSendasId(_tmpSelectedSendasId);
        final String _tmpRecipient;
        if (_cursor.isNull(_cursorIndexOfRecipient)) {
          _tmpRecipient = null;
        } else {
          _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
        }
        _item.setRecipient(_tmpRecipient);
        final String _tmpSortfield;
        if (_cursor.isNull(_cursorIndexOfSortfield)) {
          _tmpSortfield = null;
        } else {
          _tmpSortfield = _cursor.getString(_cursorIndexOfSortfield);
        }
        _item.setSortfield(_tmpSortfield);
        final String _tmpMsgbody;
        if (_cursor.isNull(_cursorIndexOfMsgbody)) {
          _tmpMsgbody = null;
        } else {
          _tmpMsgbody = _cursor.getString(_cursorIndexOfMsgbody);
        }
        _item.setMsgbody(_tmpMsgbody);
        // The userid null guard keeps a NULL as null in the returned object, as in the Rx readers.
        final Long _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
        }
        _item.setUserid(_tmpUserid);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpSmb_onbehalf;
        if (_cursor.isNull(_cursorIndexOfSmbOnbehalf)) {
          _tmpSmb_onbehalf = null;
        } else {
          _tmpSmb_onbehalf = _cursor.getString(_cursorIndexOfSmbOnbehalf);
        }
        _item.setSmb_onbehalf(_tmpSmb_onbehalf);
        final String _tmpMailrecall;
        if (_cursor.isNull(_cursorIndexOfMailrecall)) {
          _tmpMailrecall = null;
        } else {
          _tmpMailrecall = _cursor.getString(_cursorIndexOfMailrecall);
        }
        _item.setMailrecall(_tmpMailrecall);
        // return_receipt and, below, mail_preFetch are read with getInt. Their null guards keep
        // unset values null.
        final Integer _tmpReturn_receipt;
        if (_cursor.isNull(_cursorIndexOfReturnReceipt)) {
          _tmpReturn_receipt = null;
        } else {
          _tmpReturn_receipt = _cursor.getInt(_cursorIndexOfReturnReceipt);
        }
        _item.setReturn_receipt(_tmpReturn_receipt);
        final String _tmpMail_sensitivity;
        if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
          _tmpMail_sensitivity = null;
        } else {
          _tmpMail_sensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
        }
        _item.setMail_sensitivity(_tmpMail_sensitivity);
        final Integer _tmpMail_preFetch;
        if (_cursor.isNull(_cursorIndexOfMailPreFetch)) {
          _tmpMail_preFetch = null;
        } else {
          _tmpMail_preFetch = _cursor.getInt(_cursorIndexOfMailPreFetch);
        }
        _item.setMail_preFetch(_tmpMail_preFetch);
        final String _tmpNliframeurl;
        if (_cursor.isNull(_cursorIndexOfNliframeurl)) {
          _tmpNliframeurl = null;
        } else {
          _tmpNliframeurl = _cursor.getString(_cursorIndexOfNliframeurl);
        }
        _item.setNliframeurl(_tmpNliframeurl);
        _result.add(_item);
      }
      // The list is returned directly; the finally block runs before the caller receives it.
      return _result;
    } finally {
      // The cursor is closed first, and the query object is then returned to the pool.
      _cursor.close();
      // The query object is released at once because nothing else holds it: unlike the Maybe and
      // Flowable readers, this query cannot run again after the method returns.
      _statement.release();
    }
  }

  // Reports the type converters this DAO needs. The list is empty because every column maps
  // directly to String, Long or Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
