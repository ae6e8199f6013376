/*
 * Stores mail rows in MailItemTable and reads them back as MailItemData objects, using Room's
 * SQLite wrappers and RxJava types. Inserts and updates run at once on the calling thread, each
 * inside its own transaction. Deletes come in two forms: blocking calls, and Completables that do
 * the same work only when subscribed. Reads are one-shot (Maybe, Single or a plain list) or
 * Flowable streams that rerun their query whenever the table is written. Every update finds its
 * row by the uidl column, while deletes and reads key by folderid, desfolder, filename,
 * composekey, uidl or timestamp. Rows are soft-deleted through a numeric deleteStatus, and only
 * some reads filter on it.
 */
package com.jallenor.entmail.and.data.database.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenor.entmail.and.data.database.table.MailItemData;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RxRoom;
import io.reactivex.Flowable;
import androidx.room.EmptyResultSetException;
import io.reactivex.Single;
import java.util.Collections;

/**
 * Implements MailItemDao with one adapter or reusable statement per write, while each read builds
 * its query when the method is called. All fields are final and set in the constructor. Each
 * reusable statement hands its compiled copy to one caller at a time and compiles a spare one when
 * that copy is busy. Each read method decodes rows on its own, column by column. A column added to
 * the table must therefore be added to both binders and to every cursor block, in the same
 * position each time.
 */
public final class MailItemDao_Impl implements MailItemDao {
  /**
   * The database that every adapter, statement and query below runs against. Its transactions wrap
   * each write, and the Flowable reads register with its invalidation tracking for MailItemTable,
   * so a write made through this instance reaches them.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole MailItemData rows with INSERT OR IGNORE, so a row that breaks a table constraint
   * is skipped rather than replacing what is stored. Used by insert and insertAll.
   */
  private final EntityInsertionAdapter<MailItemData> __insertionAdapterOfMailItemData;

  /**
   * Overwrites every column of the rows whose uidl equals the object's uidl. Only update uses it,
   * and no delete statement is built from this adapter here.
   */
  private final EntityDeletionOrUpdateAdapter<MailItemData> __updateAdapterOfMailItemData;

  /**
   * Soft-delete statement: in one UPDATE it marks the uidl's row with deleteStatus 1 and moves the
   * row to the given folder id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeleteStatus;

  /**
   * Same shape as the soft-delete statement but writes deleteStatus 2. The reads in this class
   * that filter on deleteStatus only ask for 0, so 1 and 2 both hide a row from them.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePermanentDeleteStatus;

  /**
   * Moves a row, found by uidl, to a new folder id without touching desfolder or deleteStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderId;

  /**
   * Moves a row, found by uidl, and sets both the folder id and the desfolder name in one
   * statement, so the queries by id and by name agree on where the row lives.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderIdAndDesFolder;

  /**
   * Rewrites mailflag for one uidl. getFlaggedMail selects on this column.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlagStatus;

  /**
   * Sets flagreadstatus and filename together for one uidl. Every call to updateReadStatus goes
   * through it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  /**
   * DELETE with no condition, used by deleteAll. It empties the table in a single statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes by composekey. deleteDraftByComposeKey and deleteOutboxByComposeKey both run this
   * exact SQL. They differ only in running deferred or at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftByComposeKey;

  /**
   * Deletes every row whose folderid matches. Used by deleteMailFromFolderId.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMailFromFolderId;

  /**
   * Deletes every row whose desfolder matches. Used by deleteMailFromFolderName.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMailFromFolderName;

  /**
   * Deletes by exact filename. Used by deleteMailByFileName.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMailByFileName;

  /**
   * Deletes by uidl. deleteDraftByUidl and deleteByUidl share it, so both remove a row with that
   * uidl whatever folder or status the row has.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftByUidl;

  /**
   * Builds every write helper up front but compiles none of them. Room prepares each SQL string
   * the first time its statement is acquired, so constructing the DAO does no database work.
   */
  public MailItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Pairs one INSERT string with a binder. Room compiles the string once and rebinds it for each
    // object passed to insert or insertAll.
    this.__insertionAdapterOfMailItemData = new EntityInsertionAdapter<MailItemData>(__db) {
      @Override
      public String createQuery() {
        // Thirty-five columns and thirty-five placeholders, in the order the binder below fills
        // them. Bind index N always refers to the Nth column named here, so adding or reordering a
        // column means renumbering every bind call after it, in both binders.
        return "INSERT OR IGNORE INTO `MailItemTable` (`id`,`userid`,`folderid`,`date`,`mailtype`,`attachments`,`subject`,`uidl`,`currindex`,`type`,`doprefetch`,`flagreadstatus`,`mailflag`,`pop`,`fromemail`,`flagpop3mail`,`filename`,`autosaveid`,`size`,`sender`,`replyto`,`timestamp`,`htinserttime`,`cclist`,`bcclist`,`tolist`,`recipient`,`desfolder`,`deleteStatus`,`composekey`,`draftContent`,`mailsensitivity`,`chksavesent`,`chknotify`,`prevmode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one object's fields into the placeholders. Boxed fields are checked for null first
      // for two reasons: bindLong takes a primitive, so unboxing a null Long or Integer would
      // throw a NullPointerException, and a NULL column has to be written with bindNull.
      @Override
      public void bind(SupportSQLiteStatement stmt, MailItemData value) {
        // The id is a primitive, so it is always bound as a number, 0 included. No null case
        // exists for it.
        stmt.bindLong(1, value.getId());
        // userid is a boxed Long. A null here stores SQL NULL rather than failing on unboxing, and
        // the readers below turn that NULL back into null.
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        if (value.getFolderid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFolderid());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getMailtype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMailtype());
        }
        if (value.getAttachments() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAttachments());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubject());
        }
        // Placeholder 8 is uidl, the column that update and every single-row update statement
        // match on. A row inserted with a null uidl can never be reached by those methods, because
        // SQL NULL equals nothing.
        if (value.getUidl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUidl());
        }
        if (value.getCurrindex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrindex());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getDoprefetch() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDoprefetch());
        }
        if (value.getFlagreadstatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFlagreadstatus());
        }
        if (value.getMailflag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMailflag());
        }
        if (value.getPop() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPop());
        }
        if (value.getFromemail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFromemail());
        }
        if (value.getFlagpop3mail() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFlagpop3mail());
        }
        // Placeholder 17 is filename. getMailItemFromFileName and deleteMailByFileName match on
        // it, and updateReadStatus rewrites it.
        if (value.getFilename() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFilename());
        }
        if (value.getAutosaveid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAutosaveid());
        }
        if (value.getSize() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSize());
        }
        if (value.getSender() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSender());
        }
        if (value.getReplyto() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReplyto());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTimestamp());
        }
        if (value.getHtinserttime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHtinserttime());
        }
        if (value.getCclist() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCclist());
        }
        if (value.getBcclist() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBcclist());
        }
        if (value.getTolist() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTolist());
        }
        if (value.getRecipient() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRecipient());
        }
        // Placeholder 28 is desfolder, the folder name that the name-based reads, counts and
        // deletes match on alongside or instead of folderid.
        if (value.getDesfolder() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDesfolder());
        }
        // deleteStatus is a primitive int, so it is always bound. 0 is the value that getAll and
        // the paged Single reads treat as live.
        stmt.bindLong(29, value.getDeleteStatus());
        // The getter is named getCkey but it fills placeholder 30, the composekey column that the
        // compose-key lookup and deletes match on.
        if (value.getCkey() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCkey());
        }
        if (value.getDraftContent() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDraftContent());
        }
        if (value.getMailsensitivity() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMailsensitivity());
        }
        // chksavesent and chknotify are boxed Integers, widened to long for binding. A null stays
        // NULL in the table and reads back as null.
        if (value.getChksavesent() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getChksavesent());
        }
        if (value.getChknotify() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getChknotify());
        }
        // prevmode is the 35th and last placeholder of the insert. A new column would follow it as
        // placeholder 36.
        if (value.getPrevmode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPrevmode());
        }
      }
    };
    // The update binder repeats the insert binder's layout for placeholders 1 to 35 and adds a
    // 36th for the WHERE clause.
    this.__updateAdapterOfMailItemData = new EntityDeletionOrUpdateAdapter<MailItemData>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten for the rows whose uidl matches, id included. Any field that
        // is null on the object becomes NULL in the row, so a partly filled object wipes the
        // columns it leaves empty. OR IGNORE makes a constraint violation skip the row without
        // raising an error.
        return "UPDATE OR IGNORE `MailItemTable` SET `id` = ?,`userid` = ?,`folderid` = ?,`date` = ?,`mailtype` = ?,`attachments` = ?,`subject` = ?,`uidl` = ?,`currindex` = ?,`type` = ?,`doprefetch` = ?,`flagreadstatus` = ?,`mailflag` = ?,`pop` = ?,`fromemail` = ?,`flagpop3mail` = ?,`filename` = ?,`autosaveid` = ?,`size` = ?,`sender` = ?,`replyto` = ?,`timestamp` = ?,`htinserttime` = ?,`cclist` = ?,`bcclist` = ?,`tolist` = ?,`recipient` = ?,`desfolder` = ?,`deleteStatus` = ?,`composekey` = ?,`draftContent` = ?,`mailsensitivity` = ?,`chksavesent` = ?,`chknotify` = ?,`prevmode` = ? WHERE `uidl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailItemData value) {
        // Placeholders 1 to 35 are filled exactly as in the insert binder. A change to one binder
        // has to be copied into the other, or updates will write fields into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        if (value.getFolderid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFolderid());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getMailtype() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMailtype());
        }
        if (value.getAttachments() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAttachments());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubject());
        }
        if (value.getUidl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUidl());
        }
        if (value.getCurrindex() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrindex());
        }
        if (value.getType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getType());
        }
        if (value.getDoprefetch() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDoprefetch());
        }
        if (value.getFlagreadstatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFlagreadstatus());
        }
        if (value.getMailflag() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMailflag());
        }
        if (value.getPop() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPop());
        }
        if (value.getFromemail() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFromemail());
        }
        if (value.getFlagpop3mail() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFlagpop3mail());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFilename());
        }
        if (value.getAutosaveid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAutosaveid());
        }
        if (value.getSize() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSize());
        }
        if (value.getSender() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSender());
        }
        if (value.getReplyto() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getReplyto());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTimestamp());
        }
        if (value.getHtinserttime() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHtinserttime());
        }
        if (value.getCclist() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCclist());
        }
        if (value.getBcclist() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBcclist());
        }
        if (value.getTolist() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTolist());
        }
        if (value.getRecipient() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRecipient());
        }
        if (value.getDesfolder() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDesfolder());
        }
        // Placeholder 29 again takes the primitive deleteStatus. An update therefore also writes
        // whatever status the object carries, which can turn a soft-deleted row live again if the
        // object holds 0.
        stmt.bindLong(29, value.getDeleteStatus());
        if (value.getCkey() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCkey());
        }
        if (value.getDraftContent() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDraftContent());
        }
        if (value.getMailsensitivity() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMailsensitivity());
        }
        if (value.getChksavesent() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getChksavesent());
        }
        if (value.getChknotify() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getChknotify());
        }
        if (value.getPrevmode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPrevmode());
        }
        // Placeholder 36 repeats the uidl for WHERE uidl = ?. The same value was bound at 8, so
        // this statement never changes a row's key. A null uidl binds NULL here and matches no
        // row.
        if (value.getUidl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUidl());
        }
      }
    };
    // deleteStatus is fixed at 1 in the SQL text, so only the folder id and the uidl are bound at
    // call time.
    this.__preparedStmtOfUpdateDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MailItemTable SET deleteStatus = (1),folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
    // Identical to the soft-delete SQL except for the literal 2.
    this.__preparedStmtOfUpdatePermanentDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MailItemTable SET deleteStatus = (2),folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
    // Only folderid changes, and desfolder keeps its old value.
    this.__preparedStmtOfUpdateFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MailItemTable SET folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
    // The placeholders run folderid, desfolder, uidl. updateFolderIdAndDesFolder binds them in
    // that order, not in the order of its parameters.
    this.__preparedStmtOfUpdateFolderIdAndDesFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MailItemTable SET folderid = (?) , desfolder = (?)  where uidl = (?) ";
        return _query;
      }
    };
    // mailflag takes whatever string the caller passes. getFlaggedMail matches only the exact text
    // 'flagged'.
    this.__preparedStmtOfUpdateFlagStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MailItemTable SET mailflag = (?)  where uidl = (?) ";
        return _query;
      }
    };
    // Both columns change in one statement, so no read can see the new read flag with the old file
    // name, or the other way round.
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MailItemTable SET flagreadstatus = (?),filename =(?) where uidl = (?) ";
        return _query;
      }
    };
    // With no WHERE clause every row goes, soft-deleted rows included.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from MailItemTable";
        return _query;
      }
    };
    // A null compose key binds NULL and matches nothing, because composekey = NULL is never true
    // in SQL.
    this.__preparedStmtOfDeleteDraftByComposeKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from MailItemTable where composekey = (?) ";
        return _query;
      }
    };
    // Rows that belong to the folder only through desfolder, with a different folderid, are not
    // touched by this statement.
    this.__preparedStmtOfDeleteMailFromFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from MailItemTable where folderid = (?) ";
        return _query;
      }
    };
    // Matches desfolder only. A row whose folderid points at the folder but whose desfolder
    // differs is kept.
    this.__preparedStmtOfDeleteMailFromFolderName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from MailItemTable where desfolder = (?) ";
        return _query;
      }
    };
    // The match is exact text equality on filename, so the name has to be the one currently
    // stored.
    this.__preparedStmtOfDeleteMailByFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from MailItemTable where filename = (?) ";
        return _query;
      }
    };
    // Despite the field's name the SQL has no draft condition. Any row with the uidl is removed.
    this.__preparedStmtOfDeleteDraftByUidl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from MailItemTable where uidl = (?) ";
        return _query;
      }
    };
  }

  /**
   * Inserts one row inside its own transaction. It returns the new row id, or -1 when INSERT OR
   * IGNORE skipped the row because of a conflict.
   */
  @Override
  public long insert(final MailItemData mailItemData) {
    // Room's check that throws if this blocking call is made while a suspending Room transaction
    // is open, before any transaction work starts.
    __db.assertNotSuspendingTransaction();
    // The begin, successful, end sequence commits only if setTransactionSuccessful ran. An
    // exception from the insert skips that step, and endTransaction in the finally block then
    // rolls back.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the compiled INSERT, binds this object, executes it, and
      // returns SQLite's row id for the new row.
      long _result = __insertionAdapterOfMailItemData.insertAndReturnId(mailItemData);
      __db.setTransactionSuccessful();
      // The id is returned after success is marked, but the finally block still runs
      // endTransaction, and so commits, before the caller receives the value.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts any number of rows in one transaction, so the whole array costs one commit instead of
   * one per row. A row that conflicts is skipped and the rest still go in, and no ids come back.
   * An empty array commits an empty transaction.
   */
  @Override
  public void insertAll(final MailItemData... mailItemData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement once, then binds and executes it for each element in
      // turn, and releases it at the end.
      __insertionAdapterOfMailItemData.insert(mailItemData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that shares this object's uidl, inside a transaction. If no row has
   * that uidl, nothing changes and no error is raised.
   */
  @Override
  public void update(final MailItemData mailItemData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but this method drops the count, so callers
      // cannot tell whether a row matched.
      __updateAdapterOfMailItemData.handle(mailItemData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Soft-deletes one row: it sets deleteStatus to 1 and moves the row to folderId. Afterwards
   * getAll and the paged Single reads stop returning it, while getMailByFolderId and the other
   * reads without a status filter still do.
   */
  @Override
  public void updateDeleteStatus(final String uidl, final long folderId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if another caller holds it. It
    // must be paired with the release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleteStatus.acquire();
    int _argIndex = 1;
    // folderId goes to placeholder 1 because the SQL names folderid before the uidl condition,
    // even though uidl is the method's first parameter.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null uidl binds NULL, and uidl = NULL is never true, so the update then changes no row.
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    // Binding happens before the transaction opens, because only the execution needs to run inside
    // it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, and that number is dropped. An
      // unknown uidl therefore passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction, even on failure, and returns the compiled statement for
      // the next call. If it were skipped, the shared copy would stay marked busy and every later
      // call would compile a spare one.
      __preparedStmtOfUpdateDeleteStatus.release(_stmt);
    }
  }

  /**
   * Same flow as updateDeleteStatus but writes deleteStatus 2. Both values keep the row out of the
   * reads that ask for deleteStatus 0, and neither removes the row from the table.
   */
  @Override
  public void updatePermanentDeleteStatus(final String uidl, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePermanentDeleteStatus.acquire();
    int _argIndex = 1;
    // Placeholder 1 is folderId and placeholder 2 is the uidl, matching the SQL. The method's
    // parameters arrive in the reverse order.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePermanentDeleteStatus.release(_stmt);
    }
  }

  /**
   * Moves the uidl's row to folderId only. desfolder keeps its old value, so
   * getMailByFolderIdSingle can still match the row through its old folder name.
   */
  @Override
  public void updateFolderId(final String uidl, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderId.release(_stmt);
    }
  }

  /**
   * Moves a row and renames its destination folder in one statement. The parameters arrive as
   * uidl, newDesfolder, folderId but are bound in reverse: 1 is folderId, 2 is newDesfolder, 3 is
   * uidl, because that is the placeholder order in the SQL.
   */
  @Override
  public void updateFolderIdAndDesFolder(final String uidl, final String newDesfolder, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderIdAndDesFolder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null newDesfolder clears desfolder to NULL. After that the row can be found only by folder
    // id.
    if (newDesfolder == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newDesfolder);
    }
    _argIndex = 3;
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderIdAndDesFolder.release(_stmt);
    }
  }

  /**
   * Sets mailflag for one uidl to value. Only the value 'flagged' puts the row into
   * getFlaggedMail. Any other text, or null, takes the row out of that list at the stream's next
   * emission.
   */
  @Override
  public void updateFlagStatus(final String uidl, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlagStatus.acquire();
    int _argIndex = 1;
    // A null value clears mailflag to NULL rather than leaving the old flag.
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 2;
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFlagStatus.release(_stmt);
    }
  }

  /**
   * Writes the read status and a new file name together for one uidl. From then on
   * getMailItemFromFileName and deleteMailByFileName find the row by newFileName, no longer by its
   * old name.
   */
  @Override
  public void updateReadStatus(final String uidl, final String status,
      final String newFileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    int _argIndex = 1;
    // Placeholder 1 is status, 2 is the file name and 3 is the uidl, following the SQL rather than
    // the parameter list, which starts with uidl.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
    // A null newFileName erases the stored file name. It does not keep the old one.
    if (newFileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newFileName);
    }
    _argIndex = 3;
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }


  /**
   * Empties MailItemTable, deferred. Nothing runs until the Completable is subscribed, and each
   * subscription runs the delete again.
   */
  @Override
  public Completable deleteAll() {
    // fromCallable runs the body on the subscribing thread, or on whatever scheduler subscribeOn
    // picks, and turns a thrown exception into onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Unlike the blocking writers, this path makes no suspending-transaction check. It
        // acquires the shared statement inside the callable, so the acquire happens at
        // subscription time, not when deleteAll is called.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // A Callable<Void> has to return something. null is the only Void value, and the
          // Completable ignores it and completes.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  /**
   * Deferred delete of every row that carries composeKey. The key is captured when the method is
   * called but bound only when the Completable is subscribed.
   */
  @Override
  public Completable deleteDraftByComposeKey(final String composeKey) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftByComposeKey.acquire();
        int _argIndex = 1;
        // A null key binds NULL, so the DELETE matches no row and the Completable still completes
        // normally.
        if (composeKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, composeKey);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraftByComposeKey.release(_stmt);
        }
      }
    });
  }

  /**
   * Blocking twin of deleteDraftByComposeKey. It uses the same shared statement and SQL, so it
   * removes every row with the key whatever folder the row is in. It differs only in running at
   * once on the caller's thread, with the suspending-transaction check.
   */
  @Override
  public void deleteOutboxByComposeKey(final String composeKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftByComposeKey.acquire();
    int _argIndex = 1;
    if (composeKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, composeKey);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDraftByComposeKey.release(_stmt);
    }
  }

  /**
   * Deletes all rows of one folder by id, in a transaction on the calling thread. Rows tied to the
   * folder only through desfolder stay.
   */
  @Override
  public void deleteMailFromFolderId(final long folderid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailFromFolderId.acquire();
    int _argIndex = 1;
    // folderid is a primitive long, so no null case exists and the value is bound directly.
    _stmt.bindLong(_argIndex, folderid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMailFromFolderId.release(_stmt);
    }
  }

  /**
   * Deletes all rows whose desfolder equals the given name. A null name deletes nothing.
   */
  @Override
  public void deleteMailFromFolderName(final String desfolder) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailFromFolderName.acquire();
    int _argIndex = 1;
    if (desfolder == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, desfolder);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMailFromFolderName.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose filename matches exactly. updateReadStatus may have renamed the file,
   * so the caller must pass the current name.
   */
  @Override
  public void deleteMailByFileName(final String filename) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailByFileName.acquire();
    int _argIndex = 1;
    if (filename == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filename);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMailByFileName.release(_stmt);
    }
  }

  /**
   * Deferred delete by uidl through the shared uidl statement. Nothing is removed until the
   * Completable is subscribed.
   */
  @Override
  public Completable deleteDraftByUidl(final String uidl) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftByUidl.acquire();
        int _argIndex = 1;
        if (uidl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uidl);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraftByUidl.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes by uidl at once on the caller's thread, using the same statement as deleteDraftByUidl.
   * If both run at the same moment, one of them gets a freshly compiled copy.
   */
  @Override
  public void deleteByUidl(final String uidl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDraftByUidl.acquire();
    int _argIndex = 1;
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDraftByUidl.release(_stmt);
    }
  }

  /**
   * Looks up rows by uidl, deferred inside a Maybe. The result is a list because the query does
   * not limit itself to one row.
   */
  @Override
  public Maybe<List<MailItemData>> getMailItemFromUidl(final String uidl) {
    // The query has no deleteStatus filter, so a soft-deleted row with this uidl is returned too.
    final String _sql = "SELECT * from MailItemTable where uidl = (?) ";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It returns to
    // the pool only through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound now, when the method is called, not at subscription. Every subscriber
    // to the returned Maybe runs the query with this same uidl.
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    // Maybe.fromCallable emits the returned value on success. The list is never null, so this
    // Maybe always succeeds, with an empty list when no row matches, and never completes empty.
    return Maybe.fromCallable(new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // DBUtil.query runs the bound query. false means the cursor is not copied into memory
        // first, and null means no cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run and reused for every row.
          // getColumnIndexOrThrow throws if a name is absent, so a renamed column fails here
          // instead of filling a field from the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderid = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailtype = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoPrefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagpop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutosaveid = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtinserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposekey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          // getCount gives the number of rows, so the list is sized once and never grows.
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last. An empty
          // cursor skips the loop and the method returns an empty list.
          while (_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            // id is read straight into a primitive. A stored NULL there would come back as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserid;
            // Each nullable column is checked with isNull first, so NULL becomes a null field
            // rather than 0.
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final Long _tmpFolderid;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderid = null;
            } else {
              _tmpFolderid = _cursor.getLong(_cursorIndexOfFolderid);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailtype;
            if (_cursor.isNull(_cursorIndexOfMailtype)) {
              _tmpMailtype = null;
            } else {
              _tmpMailtype = _cursor.getString(_cursorIndexOfMailtype);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrIndex;
            if (_cursor.isNull(_cursorIndexOfCurrIndex)) {
              _tmpCurrIndex = null;
            } else {
              _tmpCurrIndex = _cursor.getString(_cursorIndexOfCurrIndex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoPrefetch;
            if (_cursor.isNull(_cursorIndexOfDoPrefetch)) {
              _tmpDoPrefetch = null;
            } else {
              _tmpDoPrefetch = _cursor.getString(_cursorIndexOfDoPrefetch);
            }
            final String _tmpFlagReadStatus;
            if (_cursor.isNull(_cursorIndexOfFlagReadStatus)) {
              _tmpFlagReadStatus = null;
            } else {
              _tmpFlagReadStatus = _cursor.getString(_cursorIndexOfFlagReadStatus);
            }
            final String _tmpMailFlag;
            if (_cursor.isNull(_cursorIndexOfMailFlag)) {
              _tmpMailFlag = null;
            } else {
              _tmpMailFlag = _cursor.getString(_cursorIndexOfMailFlag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromemail;
            if (_cursor.isNull(_cursorIndexOfFromemail)) {
              _tmpFromemail = null;
            } else {
              _tmpFromemail = _cursor.getString(_cursorIndexOfFromemail);
            }
            final String _tmpFlagpop3Mail;
            if (_cursor.isNull(_cursorIndexOfFlagpop3Mail)) {
              _tmpFlagpop3Mail = null;
            } else {
              _tmpFlagpop3Mail = _cursor.getString(_cursorIndexOfFlagpop3Mail);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpAutosaveid;
            if (_cursor.isNull(_cursorIndexOfAutosaveid)) {
              _tmpAutosaveid = null;
            } else {
              _tmpAutosaveid = _cursor.getString(_cursorIndexOfAutosaveid);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyto;
            if (_cursor.isNull(_cursorIndexOfReplyto)) {
              _tmpReplyto = null;
            } else {
              _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpHtinserttime;
            if (_cursor.isNull(_cursorIndexOfHtinserttime)) {
              _tmpHtinserttime = null;
            } else {
              _tmpHtinserttime = _cursor.getString(_cursorIndexOfHtinserttime);
            }
            final String _tmpCclist;
            if (_cursor.isNull(_cursorIndexOfCclist)) {
              _tmpCclist = null;
            } else {
              _tmpCclist = _cursor.getString(_cursorIndexOfCclist);
            }
            final String _tmpBcclist;
            if (_cursor.isNull(_cursorIndexOfBcclist)) {
              _tmpBcclist = null;
            } else {
              _tmpBcclist = _cursor.getString(_cursorIndexOfBcclist);
            }
            final String _tmpTolist;
            if (_cursor.isNull(_cursorIndexOfTolist)) {
              _tmpTolist = null;
            } else {
              _tmpTolist = _cursor.getString(_cursorIndexOfTolist);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesfolder;
            if (_cursor.isNull(_cursorIndexOfDesfolder)) {
              _tmpDesfolder = null;
            } else {
              _tmpDesfolder = _cursor.getString(_cursorIndexOfDesfolder);
            }
            final int _tmpDeleteStatus;
            // deleteStatus is read as a plain int with no null check, matching the primitive that
            // the binders always write.
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposekey;
            if (_cursor.isNull(_cursorIndexOfComposekey)) {
              _tmpComposekey = null;
            } else {
              _tmpComposekey = _cursor.getString(_cursorIndexOfComposekey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailsensitivity;
            if (_cursor.isNull(_cursorIndexOfMailsensitivity)) {
              _tmpMailsensitivity = null;
            } else {
              _tmpMailsensitivity = _cursor.getString(_cursorIndexOfMailsensitivity);
            }
            // The two check flags come back as Integer, so a NULL written by the binders returns
            // as null rather than 0.
            final Integer _tmpChksavesent;
            if (_cursor.isNull(_cursorIndexOfChksavesent)) {
              _tmpChksavesent = null;
            } else {
              _tmpChksavesent = _cursor.getInt(_cursorIndexOfChksavesent);
            }
            final Integer _tmpChknotify;
            if (_cursor.isNull(_cursorIndexOfChknotify)) {
              _tmpChknotify = null;
            } else {
              _tmpChknotify = _cursor.getInt(_cursorIndexOfChknotify);
            }
            final String _tmpPrevmode;
            if (_cursor.isNull(_cursorIndexOfPrevmode)) {
              _tmpPrevmode = null;
            } else {
              _tmpPrevmode = _cursor.getString(_cursorIndexOfPrevmode);
            }
            // The constructor takes all 35 values by position, in table column order. Swapping two
            // arguments of the same type would still compile and would quietly exchange fields.
            _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromemail,_tmpFlagpop3Mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path. The query object is not released here because a
          // later subscription to the same Maybe may run it again.
          _cursor.close();
        }
      }

      // The pooled query object goes back to the pool only when this callable is
      // garbage-collected, since the Maybe may run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  /**
   * Same uidl lookup as getMailItemFromUidl, but it runs at once on the calling thread and returns
   * a plain list, empty when nothing matches.
   */
  @Override
  public List<MailItemData> getMailItemFromUidlMainThread(final String uidl) {
    final String _sql = "SELECT * from MailItemTable where uidl = (?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    // The suspending-transaction check comes after binding and before the query runs.
    __db.assertNotSuspendingTransaction();
    // The query executes at once and blocks the caller until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index lookups and row decoding follow the same pattern as the Maybe version; only the
      // local names differ.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfFolderid = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
      final int _cursorIndexOfCurrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDoPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
      final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
      final int _cursorIndexOfMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
      final int _cursorIndexOfPopFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
      final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
      final int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
      final int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
      final int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
      final int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
      final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
      final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
      final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
      final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
      final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
      final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
      final int _cursorIndexOfPreviousMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
      final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MailItemData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserid;
        if (_cursor.isNull(_cursorIndexOfUserid)) {
          _tmpUserid = null;
        } else {
          _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
        }
        final Long _tmpFolderid;
        if (_cursor.isNull(_cursorIndexOfFolderid)) {
          _tmpFolderid = null;
        } else {
          _tmpFolderid = _cursor.getLong(_cursorIndexOfFolderid);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpMailType;
        if (_cursor.isNull(_cursorIndexOfMailType)) {
          _tmpMailType = null;
        } else {
          _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
        }
        final String _tmpAttachments;
        if (_cursor.isNull(_cursorIndexOfAttachments)) {
          _tmpAttachments = null;
        } else {
          _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
        }
        final String _tmpSubject;
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _tmpSubject = null;
        } else {
          _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        }
        final String _tmpUidl;
        if (_cursor.isNull(_cursorIndexOfUidl)) {
          _tmpUidl = null;
        } else {
          _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
        }
        final String _tmpCurrIndex;
        if (_cursor.isNull(_cursorIndexOfCurrIndex)) {
          _tmpCurrIndex = null;
        } else {
          _tmpCurrIndex = _cursor.getString(_cursorIndexOfCurrIndex);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpDoPreFetch;
        if (_cursor.isNull(_cursorIndexOfDoPreFetch)) {
          _tmpDoPreFetch = null;
        } else {
          _tmpDoPreFetch = _cursor.getString(_cursorIndexOfDoPreFetch);
        }
        final String _tmpFlagReadStatus;
        if (_cursor.isNull(_cursorIndexOfFlagReadStatus)) {
          _tmpFlagReadStatus = null;
        } else {
          _tmpFlagReadStatus = _cursor.getString(_cursorIndexOfFlagReadStatus);
        }
        final String _tmpMailFlag;
        if (_cursor.isNull(_cursorIndexOfMailFlag)) {
          _tmpMailFlag = null;
        } else {
          _tmpMailFlag = _cursor.getString(_cursorIndexOfMailFlag);
        }
        final String _tmpPopFlag;
        if (_cursor.isNull(_cursorIndexOfPopFlag)) {
          _tmpPopFlag = null;
        } else {
          _tmpPopFlag = _cursor.getString(_cursorIndexOfPopFlag);
        }
        final String _tmpFromEmail;
        if (_cursor.isNull(_cursorIndexOfFromEmail)) {
          _tmpFromEmail = null;
        } else {
          _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
        }
        final String _tmpFlagPop3Mail;
        if (_cursor.isNull(_cursorIndexOfFlagPop3Mail)) {
          _tmpFlagPop3Mail = null;
        } else {
          _tmpFlagPop3Mail = _cursor.getString(_cursorIndexOfFlagPop3Mail);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpAutoSaveId;
        if (_cursor.isNull(_cursorIndexOfAutoSaveId)) {
          _tmpAutoSaveId = null;
        } else {
          _tmpAutoSaveId = _cursor.getString(_cursorIndexOfAutoSaveId);
        }
        final String _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getString(_cursorIndexOfSize);
        }
        final String _tmpSender;
        if (_cursor.isNull(_cursorIndexOfSender)) {
          _tmpSender = null;
        } else {
          _tmpSender = _cursor.getString(_cursorIndexOfSender);
        }
        final String _tmpReplyTo;
        if (_cursor.isNull(_cursorIndexOfReplyTo)) {
          _tmpReplyTo = null;
        } else {
          _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
        }
        final String _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        }
        final String _tmpHtInsertTime;
        if (_cursor.isNull(_cursorIndexOfHtInsertTime)) {
          _tmpHtInsertTime = null;
        } else {
          _tmpHtInsertTime = _cursor.getString(_cursorIndexOfHtInsertTime);
        }
        final String _tmpCcList;
        if (_cursor.isNull(_cursorIndexOfCcList)) {
          _tmpCcList = null;
        } else {
          _tmpCcList = _cursor.getString(_cursorIndexOfCcList);
        }
        final String _tmpBccList;
        if (_cursor.isNull(_cursorIndexOfBccList)) {
          _tmpBccList = null;
        } else {
          _tmpBccList = _cursor.getString(_cursorIndexOfBccList);
        }
        final String _tmpToList;
        if (_cursor.isNull(_cursorIndexOfToList)) {
          _tmpToList = null;
        } else {
          _tmpToList = _cursor.getString(_cursorIndexOfToList);
        }
        final String _tmpRecipient;
        if (_cursor.isNull(_cursorIndexOfRecipient)) {
          _tmpRecipient = null;
        } else {
          _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
        }
        final String _tmpDesFolder;
        if (_cursor.isNull(_cursorIndexOfDesFolder)) {
          _tmpDesFolder = null;
        } else {
          _tmpDesFolder = _cursor.getString(_cursorIndexOfDesFolder);
        }
        final int _tmpDeleteStatus;
        // deleteStatus arrives as a bare int. Rows marked 1 or 2 are returned by this lookup as
        // well, since it does not filter on status.
        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
        final String _tmpComposeKey;
        if (_cursor.isNull(_cursorIndexOfComposeKey)) {
          _tmpComposeKey = null;
        } else {
          _tmpComposeKey = _cursor.getString(_cursorIndexOfComposeKey);
        }
        final String _tmpDraftContent;
        if (_cursor.isNull(_cursorIndexOfDraftContent)) {
          _tmpDraftContent = null;
        } else {
          _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
        }
        final String _tmpMailSensitivity;
        if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
          _tmpMailSensitivity = null;
        } else {
          _tmpMailSensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
        }
        final Integer _tmpChkSaveSent;
        if (_cursor.isNull(_cursorIndexOfChkSaveSent)) {
          _tmpChkSaveSent = null;
        } else {
          _tmpChkSaveSent = _cursor.getInt(_cursorIndexOfChkSaveSent);
        }
        final Integer _tmpChkNotify;
        if (_cursor.isNull(_cursorIndexOfChkNotify)) {
          _tmpChkNotify = null;
        } else {
          _tmpChkNotify = _cursor.getInt(_cursorIndexOfChkNotify);
        }
        final String _tmpPreviousMode;
        if (_cursor.isNull(_cursorIndexOfPreviousMode)) {
          _tmpPreviousMode = null;
        } else {
          _tmpPreviousMode = _cursor.getString(_cursorIndexOfPreviousMode);
        }
        // Argument order follows column order. pop, for example, is passed in the fourteenth
        // position, matching placeholder 14 of the insert.
        _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPreFetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPopFlag,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPreviousMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in the finally block, so the pooled object
      // goes straight back for reuse. No one can run this query again after the method returns.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with the greatest timestamp in a list of one, or an empty list when the table
   * is empty.
   */
  @Override
  public Maybe<List<MailItemData>> getLatestMailItem() {
    // ORDER BY timestamp DESC LIMIT 1 keeps only the first row of the sorted result. When several
    // rows share the top timestamp, which one comes first is not defined.
    final String _sql = "SELECT * from MailItemTable ORDER BY timestamp DESC LIMIT 1 ";
    // The query takes zero arguments, so nothing is bound, but the object still comes from the
    // pool and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // Each subscription reads whatever row is newest at that moment, so two subscriptions at
        // different times can emit different rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderid = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPopFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPreviousMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          // With LIMIT 1 the list gets a capacity of zero or one.
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final Long _tmpFolderid;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderid = null;
            } else {
              _tmpFolderid = _cursor.getLong(_cursorIndexOfFolderid);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrIndex;
            if (_cursor.isNull(_cursorIndexOfCurrIndex)) {
              _tmpCurrIndex = null;
            } else {
              _tmpCurrIndex = _cursor.getString(_cursorIndexOfCurrIndex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoPreFetch;
            if (_cursor.isNull(_cursorIndexOfDoPreFetch)) {
              _tmpDoPreFetch = null;
            } else {
              _tmpDoPreFetch = _cursor.getString(_cursorIndexOfDoPreFetch);
            }
            final String _tmpFlagReadStatus;
            if (_cursor.isNull(_cursorIndexOfFlagReadStatus)) {
              _tmpFlagReadStatus = null;
            } else {
              _tmpFlagReadStatus = _cursor.getString(_cursorIndexOfFlagReadStatus);
            }
            final String _tmpMailFlag;
            if (_cursor.isNull(_cursorIndexOfMailFlag)) {
              _tmpMailFlag = null;
            } else {
              _tmpMailFlag = _cursor.getString(_cursorIndexOfMailFlag);
            }
            final String _tmpPopFlag;
            if (_cursor.isNull(_cursorIndexOfPopFlag)) {
              _tmpPopFlag = null;
            } else {
              _tmpPopFlag = _cursor.getString(_cursorIndexOfPopFlag);
            }
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            final String _tmpFlagPop3Mail;
            if (_cursor.isNull(_cursorIndexOfFlagPop3Mail)) {
              _tmpFlagPop3Mail = null;
            } else {
              _tmpFlagPop3Mail = _cursor.getString(_cursorIndexOfFlagPop3Mail);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpAutoSaveId;
            if (_cursor.isNull(_cursorIndexOfAutoSaveId)) {
              _tmpAutoSaveId = null;
            } else {
              _tmpAutoSaveId = _cursor.getString(_cursorIndexOfAutoSaveId);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpHtInsertTime;
            if (_cursor.isNull(_cursorIndexOfHtInsertTime)) {
              _tmpHtInsertTime = null;
            } else {
              _tmpHtInsertTime = _cursor.getString(_cursorIndexOfHtInsertTime);
            }
            final String _tmpCcList;
            if (_cursor.isNull(_cursorIndexOfCcList)) {
              _tmpCcList = null;
            } else {
              _tmpCcList = _cursor.getString(_cursorIndexOfCcList);
            }
            final String _tmpBccList;
            if (_cursor.isNull(_cursorIndexOfBccList)) {
              _tmpBccList = null;
            } else {
              _tmpBccList = _cursor.getString(_cursorIndexOfBccList);
            }
            final String _tmpToList;
            if (_cursor.isNull(_cursorIndexOfToList)) {
              _tmpToList = null;
            } else {
              _tmpToList = _cursor.getString(_cursorIndexOfToList);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesFolder;
            if (_cursor.isNull(_cursorIndexOfDesFolder)) {
              _tmpDesFolder = null;
            } else {
              _tmpDesFolder = _cursor.getString(_cursorIndexOfDesFolder);
            }
            final int _tmpDeleteStatus;
            // Rows of any deleteStatus qualify, so the newest row returned may be a soft-deleted
            // one.
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposeKey;
            if (_cursor.isNull(_cursorIndexOfComposeKey)) {
              _tmpComposeKey = null;
            } else {
              _tmpComposeKey = _cursor.getString(_cursorIndexOfComposeKey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailSensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMailSensitivity = null;
            } else {
              _tmpMailSensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            final Integer _tmpChkSaveSent;
            if (_cursor.isNull(_cursorIndexOfChkSaveSent)) {
              _tmpChkSaveSent = null;
            } else {
              _tmpChkSaveSent = _cursor.getInt(_cursorIndexOfChkSaveSent);
            }
            final Integer _tmpChkNotify;
            if (_cursor.isNull(_cursorIndexOfChkNotify)) {
              _tmpChkNotify = null;
            } else {
              _tmpChkNotify = _cursor.getInt(_cursorIndexOfChkNotify);
            }
            final String _tmpPreviousMode;
            if (_cursor.isNull(_cursorIndexOfPreviousMode)) {
              _tmpPreviousMode = null;
            } else {
              _tmpPreviousMode = _cursor.getString(_cursorIndexOfPreviousMode);
            }
            _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPreFetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPopFlag,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPreviousMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is collected. Until then, each subscription
      // reruns the same statement with nothing bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds rows by exact file name, deferred inside a Maybe that always succeeds with a list.
   */
  @Override
  public Maybe<List<MailItemData>> getMailItemFromFileName(final String fileName) {
    // More than one row may share a file name. All of them are returned, with no ORDER BY, so
    // their order is not defined.
    final String _sql = "SELECT * from MailItemTable where filename = (?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The name is bound as given, with no trimming or case folding, so the lookup is exact.
      _statement.bindString(_argIndex, fileName);
    }
    return Maybe.fromCallable(new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // The query runs only when the Maybe is subscribed, so a rename by updateReadStatus made
        // before that moment is already visible.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderid = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailtype = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrindex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoprefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagreadstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagpop3mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutosaveid = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfInserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposekey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final Long _tmpFolderid;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderid = null;
            } else {
              _tmpFolderid = _cursor.getLong(_cursorIndexOfFolderid);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailtype;
            if (_cursor.isNull(_cursorIndexOfMailtype)) {
              _tmpMailtype = null;
            } else {
              _tmpMailtype = _cursor.getString(_cursorIndexOfMailtype);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrindex;
            if (_cursor.isNull(_cursorIndexOfCurrindex)) {
              _tmpCurrindex = null;
            } else {
              _tmpCurrindex = _cursor.getString(_cursorIndexOfCurrindex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoprefetch;
            if (_cursor.isNull(_cursorIndexOfDoprefetch)) {
              _tmpDoprefetch = null;
            } else {
              _tmpDoprefetch = _cursor.getString(_cursorIndexOfDoprefetch);
            }
            final String _tmpFlagreadstatus;
            if (_cursor.isNull(_cursorIndexOfFlagreadstatus)) {
              _tmpFlagreadstatus = null;
            } else {
              _tmpFlagreadstatus = _cursor.getString(_cursorIndexOfFlagreadstatus);
            }
            final String _tmpMailflag;
            if (_cursor.isNull(_cursorIndexOfMailflag)) {
              _tmpMailflag = null;
            } else {
              _tmpMailflag = _cursor.getString(_cursorIndexOfMailflag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromemail;
            if (_cursor.isNull(_cursorIndexOfFromemail)) {
              _tmpFromemail = null;
            } else {
              _tmpFromemail = _cursor.getString(_cursorIndexOfFromemail);
            }
            final String _tmpFlagpop3mail;
            if (_cursor.isNull(_cursorIndexOfFlagpop3mail)) {
              _tmpFlagpop3mail = null;
            } else {
              _tmpFlagpop3mail = _cursor.getString(_cursorIndexOfFlagpop3mail);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpAutosaveid;
            if (_cursor.isNull(_cursorIndexOfAutosaveid)) {
              _tmpAutosaveid = null;
            } else {
              _tmpAutosaveid = _cursor.getString(_cursorIndexOfAutosaveid);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyto;
            if (_cursor.isNull(_cursorIndexOfReplyto)) {
              _tmpReplyto = null;
            } else {
              _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpInserttime;
            if (_cursor.isNull(_cursorIndexOfInserttime)) {
              _tmpInserttime = null;
            } else {
              _tmpInserttime = _cursor.getString(_cursorIndexOfInserttime);
            }
            final String _tmpCclist;
            if (_cursor.isNull(_cursorIndexOfCclist)) {
              _tmpCclist = null;
            } else {
              _tmpCclist = _cursor.getString(_cursorIndexOfCclist);
            }
            final String _tmpBcclist;
            if (_cursor.isNull(_cursorIndexOfBcclist)) {
              _tmpBcclist = null;
            } else {
              _tmpBcclist = _cursor.getString(_cursorIndexOfBcclist);
            }
            final String _tmpTolist;
            if (_cursor.isNull(_cursorIndexOfTolist)) {
              _tmpTolist = null;
            } else {
              _tmpTolist = _cursor.getString(_cursorIndexOfTolist);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesfolder;
            if (_cursor.isNull(_cursorIndexOfDesfolder)) {
              _tmpDesfolder = null;
            } else {
              _tmpDesfolder = _cursor.getString(_cursorIndexOfDesfolder);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposekey;
            if (_cursor.isNull(_cursorIndexOfComposekey)) {
              _tmpComposekey = null;
            } else {
              _tmpComposekey = _cursor.getString(_cursorIndexOfComposekey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailsensitivity;
            if (_cursor.isNull(_cursorIndexOfMailsensitivity)) {
              _tmpMailsensitivity = null;
            } else {
              _tmpMailsensitivity = _cursor.getString(_cursorIndexOfMailsensitivity);
            }
            final Integer _tmpChksavesent;
            if (_cursor.isNull(_cursorIndexOfChksavesent)) {
              _tmpChksavesent = null;
            } else {
              _tmpChksavesent = _cursor.getInt(_cursorIndexOfChksavesent);
            }
            final Integer _tmpChknotify;
            if (_cursor.isNull(_cursorIndexOfChknotify)) {
              _tmpChknotify = null;
            } else {
              _tmpChknotify = _cursor.getInt(_cursorIndexOfChknotify);
            }
            final String _tmpPrevmode;
            if (_cursor.isNull(_cursorIndexOfPrevmode)) {
              _tmpPrevmode = null;
            } else {
              _tmpPrevmode = _cursor.getString(_cursorIndexOfPrevmode);
            }
            _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpInserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The bound query stays attached to this callable for any
          // further subscription.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the newest row strictly older than the given timestamp, in a list of at most one.
   * Passing the timestamp of the row just returned steps one row further back each call. Rows that
   * share that exact timestamp are skipped, because the comparison is strict.
   */
  @Override
  public Maybe<List<MailItemData>> getLatestMailItemFromTimeStamp(final long timestamp) {
    // Less-than, not less-or-equal: a row whose timestamp equals the argument never qualifies, and
    // no deleteStatus filter applies.
    final String _sql = "SELECT * from MailItemTable where timestamp < (?) ORDER BY timestamp DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The timestamp is a primitive long, so it is bound at once with no null branch.
    _statement.bindLong(_argIndex, timestamp);
    return Maybe.fromCallable(new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // Like the other Maybe reads, the query waits until subscription and then reads the table
        // as it stands at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderid = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailtype = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrindex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoprefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagreadstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagpop3mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutosaveid = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfInserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposekey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final Long _tmpFolderid;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderid = null;
            } else {
              _tmpFolderid = _cursor.getLong(_cursorIndexOfFolderid);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailtype;
            if (_cursor.isNull(_cursorIndexOfMailtype)) {
              _tmpMailtype = null;
            } else {
              _tmpMailtype = _cursor.getString(_cursorIndexOfMailtype);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrindex;
            if (_cursor.isNull(_cursorIndexOfCurrindex)) {
              _tmpCurrindex = null;
            } else {
              _tmpCurrindex = _cursor.getString(_cursorIndexOfCurrindex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoprefetch;
            if (_cursor.isNull(_cursorIndexOfDoprefetch)) {
              _tmpDoprefetch = null;
            } else {
              _tmpDoprefetch = _cursor.getString(_cursorIndexOfDoprefetch);
            }
            final String _tmpFlagreadstatus;
            if (_cursor.isNull(_cursorIndexOfFlagreadstatus)) {
              _tmpFlagreadstatus = null;
            } else {
              _tmpFlagreadstatus = _cursor.getString(_cursorIndexOfFlagreadstatus);
            }
            final String _tmpMailflag;
            if (_cursor.isNull(_cursorIndexOfMailflag)) {
              _tmpMailflag = null;
            } else {
              _tmpMailflag = _cursor.getString(_cursorIndexOfMailflag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromemail;
            if (_cursor.isNull(_cursorIndexOfFromemail)) {
              _tmpFromemail = null;
            } else {
              _tmpFromemail = _cursor.getString(_cursorIndexOfFromemail);
            }
            final String _tmpFlagpop3mail;
            if (_cursor.isNull(_cursorIndexOfFlagpop3mail)) {
              _tmpFlagpop3mail = null;
            } else {
              _tmpFlagpop3mail = _cursor.getString(_cursorIndexOfFlagpop3mail);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpAutosaveid;
            if (_cursor.isNull(_cursorIndexOfAutosaveid)) {
              _tmpAutosaveid = null;
            } else {
              _tmpAutosaveid = _cursor.getString(_cursorIndexOfAutosaveid);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyto;
            if (_cursor.isNull(_cursorIndexOfReplyto)) {
              _tmpReplyto = null;
            } else {
              _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpInserttime;
            if (_cursor.isNull(_cursorIndexOfInserttime)) {
              _tmpInserttime = null;
            } else {
              _tmpInserttime = _cursor.getString(_cursorIndexOfInserttime);
            }
            final String _tmpCclist;
            if (_cursor.isNull(_cursorIndexOfCclist)) {
              _tmpCclist = null;
            } else {
              _tmpCclist = _cursor.getString(_cursorIndexOfCclist);
            }
            final String _tmpBcclist;
            if (_cursor.isNull(_cursorIndexOfBcclist)) {
              _tmpBcclist = null;
            } else {
              _tmpBcclist = _cursor.getString(_cursorIndexOfBcclist);
            }
            final String _tmpTolist;
            if (_cursor.isNull(_cursorIndexOfTolist)) {
              _tmpTolist = null;
            } else {
              _tmpTolist = _cursor.getString(_cursorIndexOfTolist);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesfolder;
            if (_cursor.isNull(_cursorIndexOfDesfolder)) {
              _tmpDesfolder = null;
            } else {
              _tmpDesfolder = _cursor.getString(_cursorIndexOfDesfolder);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposekey;
            if (_cursor.isNull(_cursorIndexOfComposekey)) {
              _tmpComposekey = null;
            } else {
              _tmpComposekey = _cursor.getString(_cursorIndexOfComposekey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailsensitivity;
            if (_cursor.isNull(_cursorIndexOfMailsensitivity)) {
              _tmpMailsensitivity = null;
            } else {
              _tmpMailsensitivity = _cursor.getString(_cursorIndexOfMailsensitivity);
            }
            final Integer _tmpChksavesent;
            if (_cursor.isNull(_cursorIndexOfChksavesent)) {
              _tmpChksavesent = null;
            } else {
              _tmpChksavesent = _cursor.getInt(_cursorIndexOfChksavesent);
            }
            final Integer _tmpChknotify;
            if (_cursor.isNull(_cursorIndexOfChknotify)) {
              _tmpChknotify = null;
            } else {
              _tmpChknotify = _cursor.getInt(_cursorIndexOfChknotify);
            }
            final String _tmpPrevmode;
            if (_cursor.isNull(_cursorIndexOfPrevmode)) {
              _tmpPrevmode = null;
            } else {
              _tmpPrevmode = _cursor.getString(_cursorIndexOfPrevmode);
            }
            _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpInserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Flowable<List<MailItemData>> getAll() {
    // Streams only rows with deleteStatus 0. Rows that updateDeleteStatus or
    // updatePermanentDeleteStatus mark with 1 or 2 drop out at the next emission.
    final String _sql = "SELECT * from MailItemTable where deleteStatus = (0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlowable emits once on subscription and again whenever Room sees a write to
    // MailItemTable, rerunning this callable on Room's query executor. false means the query is
    // not wrapped in a transaction. Any write to the table, even to unrelated rows, produces a
    // fresh full list.
    return RxRoom.createFlowable(__db, false, new String[]{"MailItemTable"}, new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // Each emission reruns the same bound query object, so every emission uses the arguments
        // bound when the method was called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are resolved again on every rerun, because each rerun gets a new
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoPrefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrIndex;
            if (_cursor.isNull(_cursorIndexOfCurrIndex)) {
              _tmpCurrIndex = null;
            } else {
              _tmpCurrIndex = _cursor.getString(_cursorIndexOfCurrIndex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoPrefetch;
            if (_cursor.isNull(_cursorIndexOfDoPrefetch)) {
              _tmpDoPrefetch = null;
            } else {
              _tmpDoPrefetch = _cursor.getString(_cursorIndexOfDoPrefetch);
            }
            final String _tmpFlagReadStatus;
            if (_cursor.isNull(_cursorIndexOfFlagReadStatus)) {
              _tmpFlagReadStatus = null;
            } else {
              _tmpFlagReadStatus = _cursor.getString(_cursorIndexOfFlagReadStatus);
            }
            final String _tmpMailFlag;
            if (_cursor.isNull(_cursorIndexOfMailFlag)) {
              _tmpMailFlag = null;
            } else {
              _tmpMailFlag = _cursor.getString(_cursorIndexOfMailFlag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            final String _tmpFlagPop3Mail;
            if (_cursor.isNull(_cursorIndexOfFlagPop3Mail)) {
              _tmpFlagPop3Mail = null;
            } else {
              _tmpFlagPop3Mail = _cursor.getString(_cursorIndexOfFlagPop3Mail);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpAutoSaveId;
            if (_cursor.isNull(_cursorIndexOfAutoSaveId)) {
              _tmpAutoSaveId = null;
            } else {
              _tmpAutoSaveId = _cursor.getString(_cursorIndexOfAutoSaveId);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpHtInsertTime;
            if (_cursor.isNull(_cursorIndexOfHtInsertTime)) {
              _tmpHtInsertTime = null;
            } else {
              _tmpHtInsertTime = _cursor.getString(_cursorIndexOfHtInsertTime);
            }
            final String _tmpCcList;
            if (_cursor.isNull(_cursorIndexOfCcList)) {
              _tmpCcList = null;
            } else {
              _tmpCcList = _cursor.getString(_cursorIndexOfCcList);
            }
            final String _tmpBccList;
            if (_cursor.isNull(_cursorIndexOfBccList)) {
              _tmpBccList = null;
            } else {
              _tmpBccList = _cursor.getString(_cursorIndexOfBccList);
            }
            final String _tmpToList;
            if (_cursor.isNull(_cursorIndexOfToList)) {
              _tmpToList = null;
            } else {
              _tmpToList = _cursor.getString(_cursorIndexOfToList);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesFolder;
            if (_cursor.isNull(_cursorIndexOfDesFolder)) {
              _tmpDesFolder = null;
            } else {
              _tmpDesFolder = _cursor.getString(_cursorIndexOfDesFolder);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposeKey;
            if (_cursor.isNull(_cursorIndexOfComposeKey)) {
              _tmpComposeKey = null;
            } else {
              _tmpComposeKey = _cursor.getString(_cursorIndexOfComposeKey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailSensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMailSensitivity = null;
            } else {
              _tmpMailSensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            final Integer _tmpChkSaveSent;
            if (_cursor.isNull(_cursorIndexOfChkSaveSent)) {
              _tmpChkSaveSent = null;
            } else {
              _tmpChkSaveSent = _cursor.getInt(_cursorIndexOfChkSaveSent);
            }
            final Integer _tmpChkNotify;
            if (_cursor.isNull(_cursorIndexOfChkNotify)) {
              _tmpChkNotify = null;
            } else {
              _tmpChkNotify = _cursor.getInt(_cursorIndexOfChkNotify);
            }
            final String _tmpPrevMode;
            if (_cursor.isNull(_cursorIndexOfPrevMode)) {
              _tmpPrevMode = null;
            } else {
              _tmpPrevMode = _cursor.getString(_cursorIndexOfPrevMode);
            }
            // Each row becomes a new object built from that row's column values.
            _item = new MailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
            _result.add(_item);
          }
          // A new list is built for each emission. Lists already emitted are not changed by later
          // emissions.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable is collected, which happens after the
      // Flowable and its subscribers have been dropped.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Flowable<List<MailItemData>> getMailByFolderId(final long folderId) {
    // Streams one folder's rows, newest timestamp first, with no deleteStatus filter, so
    // soft-deleted rows stay visible here.
    final String _sql = "SELECT * from MailItemTable where folderid = (?) ORDER BY timestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // folderId is bound once. Every re-emission triggered by a table write queries this same
    // folder.
    _statement.bindLong(_argIndex, folderId);
    // Because the stream reruns on any write to MailItemTable, an insert into another folder also
    // makes it emit this folder's list again, unchanged.
    return RxRoom.createFlowable(__db, false, new String[]{"MailItemTable"}, new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // The sort happens in SQLite, so the list arrives already ordered by timestamp, newest
        // first, and no sorting is done in Java.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoPrefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrIndex;
            if (_cursor.isNull(_cursorIndexOfCurrIndex)) {
              _tmpCurrIndex = null;
            } else {
              _tmpCurrIndex = _cursor.getString(_cursorIndexOfCurrIndex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoPrefetch;
            if (_cursor.isNull(_cursorIndexOfDoPrefetch)) {
              _tmpDoPrefetch = null;
            } else {
              _tmpDoPrefetch = _cursor.getString(_cursorIndexOfDoPrefetch);
            }
            final String _tmpFlagReadStatus;
            if (_cursor.isNull(_cursorIndexOfFlagReadStatus)) {
              _tmpFlagReadStatus = null;
            } else {
              _tmpFlagReadStatus = _cursor.getString(_cursorIndexOfFlagReadStatus);
            }
            final String _tmpMailFlag;
            if (_cursor.isNull(_cursorIndexOfMailFlag)) {
              _tmpMailFlag = null;
            } else {
              _tmpMailFlag = _cursor.getString(_cursorIndexOfMailFlag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            final String _tmpFlagPop3Mail;
            if (_cursor.isNull(_cursorIndexOfFlagPop3Mail)) {
              _tmpFlagPop3Mail = null;
            } else {
              _tmpFlagPop3Mail = _cursor.getString(_cursorIndexOfFlagPop3Mail);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpAutoSaveId;
            if (_cursor.isNull(_cursorIndexOfAutoSaveId)) {
              _tmpAutoSaveId = null;
            } else {
              _tmpAutoSaveId = _cursor.getString(_cursorIndexOfAutoSaveId);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpHtInsertTime;
            if (_cursor.isNull(_cursorIndexOfHtInsertTime)) {
              _tmpHtInsertTime = null;
            } else {
              _tmpHtInsertTime = _cursor.getString(_cursorIndexOfHtInsertTime);
            }
            final String _tmpCcList;
            if (_cursor.isNull(_cursorIndexOfCcList)) {
              _tmpCcList = null;
            } else {
              _tmpCcList = _cursor.getString(_cursorIndexOfCcList);
            }
            final String _tmpBccList;
            if (_cursor.isNull(_cursorIndexOfBccList)) {
              _tmpBccList = null;
            } else {
              _tmpBccList = _cursor.getString(_cursorIndexOfBccList);
            }
            final String _tmpToList;
            if (_cursor.isNull(_cursorIndexOfToList)) {
              _tmpToList = null;
            } else {
              _tmpToList = _cursor.getString(_cursorIndexOfToList);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesFolder;
            if (_cursor.isNull(_cursorIndexOfDesFolder)) {
              _tmpDesFolder = null;
            } else {
              _tmpDesFolder = _cursor.getString(_cursorIndexOfDesFolder);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposeKey;
            if (_cursor.isNull(_cursorIndexOfComposeKey)) {
              _tmpComposeKey = null;
            } else {
              _tmpComposeKey = _cursor.getString(_cursorIndexOfComposeKey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailSensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMailSensitivity = null;
            } else {
              _tmpMailSensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            final Integer _tmpChkSaveSent;
            if (_cursor.isNull(_cursorIndexOfChkSaveSent)) {
              _tmpChkSaveSent = null;
            } else {
              _tmpChkSaveSent = _cursor.getInt(_cursorIndexOfChkSaveSent);
            }
            final Integer _tmpChkNotify;
            if (_cursor.isNull(_cursorIndexOfChkNotify)) {
              _tmpChkNotify = null;
            } else {
              _tmpChkNotify = _cursor.getInt(_cursorIndexOfChkNotify);
            }
            final String _tmpPrevMode;
            if (_cursor.isNull(_cursorIndexOfPrevMode)) {
              _tmpPrevMode = null;
            } else {
              _tmpPrevMode = _cursor.getString(_cursorIndexOfPrevMode);
            }
            _item = new MailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Paged version of the folder stream: newest first, count rows, starting after the first offset
   * rows. The parameters arrive as offset then count, but the SQL needs LIMIT before OFFSET.
   */
  @Override
  public Flowable<List<MailItemData>> getMailByFolderId(long folderId, int offset, int count) {
    // For example, offset 20 and count 10 give rows 21 to 30 of the folder in descending timestamp
    // order. SQLite treats a negative count as no limit.
    final String _sql = "SELECT * from MailItemTable where folderid = (?) ORDER BY timestamp DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // count fills placeholder 2 (LIMIT) and offset fills placeholder 3 (OFFSET). Swapping them
    // would return the wrong window.
    _statement.bindLong(_argIndex, count);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // The window is fixed by position, so a new row at the top shifts every page down by one in
    // the next emission.
    return RxRoom.createFlowable(__db, false, new String[]{"MailItemTable"}, new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoPrefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          // The local is spelled Deletestatus but resolves the same deleteStatus column as the
          // other reads.
          final int _cursorIndexOfDeletestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrIndex;
            if (_cursor.isNull(_cursorIndexOfCurrIndex)) {
              _tmpCurrIndex = null;
            } else {
              _tmpCurrIndex = _cursor.getString(_cursorIndexOfCurrIndex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoPrefetch;
            if (_cursor.isNull(_cursorIndexOfDoPrefetch)) {
              _tmpDoPrefetch = null;
            } else {
              _tmpDoPrefetch = _cursor.getString(_cursorIndexOfDoPrefetch);
            }
            final String _tmpFlagReadStatus;
            if (_cursor.isNull(_cursorIndexOfFlagReadStatus)) {
              _tmpFlagReadStatus = null;
            } else {
              _tmpFlagReadStatus = _cursor.getString(_cursorIndexOfFlagReadStatus);
            }
            final String _tmpMailFlag;
            if (_cursor.isNull(_cursorIndexOfMailFlag)) {
              _tmpMailFlag = null;
            } else {
              _tmpMailFlag = _cursor.getString(_cursorIndexOfMailFlag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            final String _tmpFlagPop3Mail;
            if (_cursor.isNull(_cursorIndexOfFlagPop3Mail)) {
              _tmpFlagPop3Mail = null;
            } else {
              _tmpFlagPop3Mail = _cursor.getString(_cursorIndexOfFlagPop3Mail);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpAutoSaveId;
            if (_cursor.isNull(_cursorIndexOfAutoSaveId)) {
              _tmpAutoSaveId = null;
            } else {
              _tmpAutoSaveId = _cursor.getString(_cursorIndexOfAutoSaveId);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpHtInsertTime;
            if (_cursor.isNull(_cursorIndexOfHtInsertTime)) {
              _tmpHtInsertTime = null;
            } else {
              _tmpHtInsertTime = _cursor.getString(_cursorIndexOfHtInsertTime);
            }
            final String _tmpCcList;
            if (_cursor.isNull(_cursorIndexOfCcList)) {
              _tmpCcList = null;
            } else {
              _tmpCcList = _cursor.getString(_cursorIndexOfCcList);
            }
            final String _tmpBccList;
            if (_cursor.isNull(_cursorIndexOfBccList)) {
              _tmpBccList = null;
            } else {
              _tmpBccList = _cursor.getString(_cursorIndexOfBccList);
            }
            final String _tmpToList;
            if (_cursor.isNull(_cursorIndexOfToList)) {
              _tmpToList = null;
            } else {
              _tmpToList = _cursor.getString(_cursorIndexOfToList);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesFolder;
            if (_cursor.isNull(_cursorIndexOfDesFolder)) {
              _tmpDesFolder = null;
            } else {
              _tmpDesFolder = _cursor.getString(_cursorIndexOfDesFolder);
            }
            final int _tmpDeletestatus;
            _tmpDeletestatus = _cursor.getInt(_cursorIndexOfDeletestatus);
            final String _tmpComposeKey;
            if (_cursor.isNull(_cursorIndexOfComposeKey)) {
              _tmpComposeKey = null;
            } else {
              _tmpComposeKey = _cursor.getString(_cursorIndexOfComposeKey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailSensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMailSensitivity = null;
            } else {
              _tmpMailSensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            final Integer _tmpChkSaveSent;
            if (_cursor.isNull(_cursorIndexOfChkSaveSent)) {
              _tmpChkSaveSent = null;
            } else {
              _tmpChkSaveSent = _cursor.getInt(_cursorIndexOfChkSaveSent);
            }
            final Integer _tmpChkNotify;
            if (_cursor.isNull(_cursorIndexOfChkNotify)) {
              _tmpChkNotify = null;
            } else {
              _tmpChkNotify = _cursor.getInt(_cursorIndexOfChkNotify);
            }
            final String _tmpPrevMode;
            if (_cursor.isNull(_cursorIndexOfPrevMode)) {
              _tmpPrevMode = null;
            } else {
              _tmpPrevMode = _cursor.getString(_cursorIndexOfPrevMode);
            }
            _item = new MailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeletestatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor here lets the next write-triggered rerun open a new one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lists the rows whose desfolder equals name, newest first, as a Single, with no paging and no
   * deleteStatus filter.
   */
  @Override
  public Single<List<MailItemData>> getMailByFolderName(String name) {
    final String _sql = "SELECT * from MailItemTable where desfolder = (?) ORDER BY timestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no row, so the Single emits an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // createSingle runs the callable on subscription and emits its result. The list is never null,
    // so an unknown folder name gives an empty list, not an error.
    return RxRoom.createSingle(new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // The query runs on the subscribing thread each time the Single is subscribed. Unlike the
        // Flowable reads, it does not track later writes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoPrefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeletestatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrIndex;
            if (_cursor.isNull(_cursorIndexOfCurrIndex)) {
              _tmpCurrIndex = null;
            } else {
              _tmpCurrIndex = _cursor.getString(_cursorIndexOfCurrIndex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoPrefetch;
            if (_cursor.isNull(_cursorIndexOfDoPrefetch)) {
              _tmpDoPrefetch = null;
            } else {
              _tmpDoPrefetch = _cursor.getString(_cursorIndexOfDoPrefetch);
            }
            final String _tmpFlagReadStatus;
            if (_cursor.isNull(_cursorIndexOfFlagReadStatus)) {
              _tmpFlagReadStatus = null;
            } else {
              _tmpFlagReadStatus = _cursor.getString(_cursorIndexOfFlagReadStatus);
            }
            final String _tmpMailFlag;
            if (_cursor.isNull(_cursorIndexOfMailFlag)) {
              _tmpMailFlag = null;
            } else {
              _tmpMailFlag = _cursor.getString(_cursorIndexOfMailFlag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            final String _tmpFlagPop3Mail;
            if (_cursor.isNull(_cursorIndexOfFlagPop3Mail)) {
              _tmpFlagPop3Mail = null;
            } else {
              _tmpFlagPop3Mail = _cursor.getString(_cursorIndexOfFlagPop3Mail);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpAutoSaveId;
            if (_cursor.isNull(_cursorIndexOfAutoSaveId)) {
              _tmpAutoSaveId = null;
            } else {
              _tmpAutoSaveId = _cursor.getString(_cursorIndexOfAutoSaveId);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpHtInsertTime;
            if (_cursor.isNull(_cursorIndexOfHtInsertTime)) {
              _tmpHtInsertTime = null;
            } else {
              _tmpHtInsertTime = _cursor.getString(_cursorIndexOfHtInsertTime);
            }
            final String _tmpCcList;
            if (_cursor.isNull(_cursorIndexOfCcList)) {
              _tmpCcList = null;
            } else {
              _tmpCcList = _cursor.getString(_cursorIndexOfCcList);
            }
            final String _tmpBccList;
            if (_cursor.isNull(_cursorIndexOfBccList)) {
              _tmpBccList = null;
            } else {
              _tmpBccList = _cursor.getString(_cursorIndexOfBccList);
            }
            final String _tmpToList;
            if (_cursor.isNull(_cursorIndexOfToList)) {
              _tmpToList = null;
            } else {
              _tmpToList = _cursor.getString(_cursorIndexOfToList);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesFolder;
            if (_cursor.isNull(_cursorIndexOfDesFolder)) {
              _tmpDesFolder = null;
            } else {
              _tmpDesFolder = _cursor.getString(_cursorIndexOfDesFolder);
            }
            final int _tmpDeletestatus;
            _tmpDeletestatus = _cursor.getInt(_cursorIndexOfDeletestatus);
            final String _tmpComposeKey;
            if (_cursor.isNull(_cursorIndexOfComposeKey)) {
              _tmpComposeKey = null;
            } else {
              _tmpComposeKey = _cursor.getString(_cursorIndexOfComposeKey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailSensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMailSensitivity = null;
            } else {
              _tmpMailSensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
            }
            final Integer _tmpChkSaveSent;
            if (_cursor.isNull(_cursorIndexOfChkSaveSent)) {
              _tmpChkSaveSent = null;
            } else {
              _tmpChkSaveSent = _cursor.getInt(_cursorIndexOfChkSaveSent);
            }
            final Integer _tmpChkNotify;
            if (_cursor.isNull(_cursorIndexOfChkNotify)) {
              _tmpChkNotify = null;
            } else {
              _tmpChkNotify = _cursor.getInt(_cursorIndexOfChkNotify);
            }
            final String _tmpPrevMode;
            if (_cursor.isNull(_cursorIndexOfPrevMode)) {
              _tmpPrevMode = null;
            } else {
              _tmpPrevMode = _cursor.getString(_cursorIndexOfPrevMode);
            }
            // Built exactly as in the other readers, in the same 35-column order.
            _item = new MailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeletestatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Single keeps the query until its callable is collected, which lets a later
        // subscription run it again.
        _statement.release();
      }
    });
  }

  /**
   * Counts the rows with the given folderid. Whatever the name suggests, it returns a number, not
   * mail items.
   */
  @Override
  public Single<Integer> getMailByFolderIdMayBe(long folderId) {
    // COUNT(*) yields exactly one row, holding 0 when nothing matches. With three rows in folder
    // 5, the Single emits 3.
    final String _sql = "SELECT COUNT(*) from MailItemTable where folderid = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The cursor holds a single row with a single column, the count.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst moves onto that row. If it returns false, the result stays null.
          if (_cursor.moveToFirst()) {
            // Column 0 is the only column. It is checked for NULL before being read.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A null result becomes EmptyResultSetException, which the Single reports through
          // onError. The message names the SQL that produced it.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether the count was read or the exception thrown.
          _cursor.close();
        }
      }

      // The pooled query is returned when the callable is collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts the rows whose desfolder equals folderName. A null name binds NULL, so the count is 0.
   */
  @Override
  public Single<Integer> getMailCountByFolderNameMayBe(final String folderName) {
    final String _sql = "SELECT COUNT(*) from MailItemTable where desfolder = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    return RxRoom.createSingle(new Callable<Integer>() {

      // Declared before call but it acts the same as the others: the query object goes back to the
      // pool only when this callable is collected.
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        // Runs the COUNT query and returns a cursor with one row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false,  null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
           // The value passes through an extra local before reaching _result. The outcome is the
           // same as reading it directly.
           final Integer _tmp;
           if (_cursor.isNull(0)) {
             _tmp = null;
           } else {
             _tmp = _cursor.getInt(0);
           }
            _result = _tmp;
          } else {
            _result = null;
          }
          // The same empty-result guard as the folder-id count, so a normal run emits the count, 0
          // included.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Loads one page of a folder, matched by id or by name, and leaves out soft-deleted rows. A row
   * belongs to the folder when its folderid equals folderId or its desfolder equals folderName.
   */
  @Override
  public Single<List<MailItemData>> getMailByFolderIdSingle(final String folderName, final long folderId,
      final int offset, final int count) {
    // The OR also catches rows moved by updateFolderId, which keep their old name, and rows known
    // only by name. DISTINCT drops only rows identical in every column; since id is selected, two
    // different rows are never merged. For example, offset 0 and count 25 give the 25 newest live
    // rows.
    final String _sql = "SELECT DISTINCT * from MailItemTable where (folderid = (?) OR desfolder = (?)) AND deleteStatus = (0)  ORDER BY timestamp DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The placeholders are 1 folderId, 2 folderName, 3 count (LIMIT) and 4 offset (OFFSET),
    // following the SQL rather than the parameter list.
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // With a null folderName, desfolder = NULL never matches, so the page is chosen by folder id
    // alone.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    _argIndex = 3;
    // count goes in before offset because LIMIT comes first in the SQL. Swapping them would use
    // the page size as the skip count.
    _statement.bindLong(_argIndex, count);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<MailItemData>>() {

      // The bound page query stays attached to this callable, so a second subscription reruns the
      // same page.
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<MailItemData> call() throws Exception {
        // The query runs at subscription. Rows written after the method call but before
        // subscription are included.
        final Cursor _cursor = DBUtil.query(__db, _statement, false,  null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderid = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailtype = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrindex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoprefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagreadstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagpop3mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutosaveid = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtinserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposekey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          // A page has at most count rows, so the list holds that many or fewer.
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final Long _tmpFolderid;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderid = null;
            } else {
              _tmpFolderid = _cursor.getLong(_cursorIndexOfFolderid);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailtype;
            if (_cursor.isNull(_cursorIndexOfMailtype)) {
              _tmpMailtype = null;
            } else {
              _tmpMailtype = _cursor.getString(_cursorIndexOfMailtype);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrindex;
            if (_cursor.isNull(_cursorIndexOfCurrindex)) {
              _tmpCurrindex = null;
            } else {
              _tmpCurrindex = _cursor.getString(_cursorIndexOfCurrindex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoprefetch;
            if (_cursor.isNull(_cursorIndexOfDoprefetch)) {
              _tmpDoprefetch = null;
            } else {
              _tmpDoprefetch = _cursor.getString(_cursorIndexOfDoprefetch);
            }
            final String _tmpFlagreadstatus;
            if (_cursor.isNull(_cursorIndexOfFlagreadstatus)) {
              _tmpFlagreadstatus = null;
            } else {
              _tmpFlagreadstatus = _cursor.getString(_cursorIndexOfFlagreadstatus);
            }
            final String _tmpMailflag;
            if (_cursor.isNull(_cursorIndexOfMailflag)) {
              _tmpMailflag = null;
            } else {
              _tmpMailflag = _cursor.getString(_cursorIndexOfMailflag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromemail;
            if (_cursor.isNull(_cursorIndexOfFromemail)) {
              _tmpFromemail = null;
            } else {
              _tmpFromemail = _cursor.getString(_cursorIndexOfFromemail);
            }
            final String _tmpFlagpop3mail;
            if (_cursor.isNull(_cursorIndexOfFlagpop3mail)) {
              _tmpFlagpop3mail = null;
            } else {
              _tmpFlagpop3mail = _cursor.getString(_cursorIndexOfFlagpop3mail);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpAutosaveid;
            if (_cursor.isNull(_cursorIndexOfAutosaveid)) {
              _tmpAutosaveid = null;
            } else {
              _tmpAutosaveid = _cursor.getString(_cursorIndexOfAutosaveid);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyto;
            if (_cursor.isNull(_cursorIndexOfReplyto)) {
              _tmpReplyto = null;
            } else {
              _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpHtinserttime;
            if (_cursor.isNull(_cursorIndexOfHtinserttime)) {
              _tmpHtinserttime = null;
            } else {
              _tmpHtinserttime = _cursor.getString(_cursorIndexOfHtinserttime);
            }
            final String _tmpCclist;
            if (_cursor.isNull(_cursorIndexOfCclist)) {
              _tmpCclist = null;
            } else {
              _tmpCclist = _cursor.getString(_cursorIndexOfCclist);
            }
            final String _tmpBcclist;
            if (_cursor.isNull(_cursorIndexOfBcclist)) {
              _tmpBcclist = null;
            } else {
              _tmpBcclist = _cursor.getString(_cursorIndexOfBcclist);
            }
            final String _tmpTolist;
            if (_cursor.isNull(_cursorIndexOfTolist)) {
              _tmpTolist = null;
            } else {
              _tmpTolist = _cursor.getString(_cursorIndexOfTolist);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesfolder;
            if (_cursor.isNull(_cursorIndexOfDesfolder)) {
              _tmpDesfolder = null;
            } else {
              _tmpDesfolder = _cursor.getString(_cursorIndexOfDesfolder);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposekey;
            if (_cursor.isNull(_cursorIndexOfComposekey)) {
              _tmpComposekey = null;
            } else {
              _tmpComposekey = _cursor.getString(_cursorIndexOfComposekey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailsensitivity;
            if (_cursor.isNull(_cursorIndexOfMailsensitivity)) {
              _tmpMailsensitivity = null;
            } else {
              _tmpMailsensitivity = _cursor.getString(_cursorIndexOfMailsensitivity);
            }
            final Integer _tmpChksavesent;
            if (_cursor.isNull(_cursorIndexOfChksavesent)) {
              _tmpChksavesent = null;
            } else {
              _tmpChksavesent = _cursor.getInt(_cursorIndexOfChksavesent);
            }
            final Integer _tmpChknotify;
            if (_cursor.isNull(_cursorIndexOfChknotify)) {
              _tmpChknotify = null;
            } else {
              _tmpChknotify = _cursor.getInt(_cursorIndexOfChknotify);
            }
            final String _tmpPrevmode;
            if (_cursor.isNull(_cursorIndexOfPrevmode)) {
              _tmpPrevmode = null;
            } else {
              _tmpPrevmode = _cursor.getString(_cursorIndexOfPrevmode);
            }
            // Each live row on the page becomes one object, in the same 35-column order.
            _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, and the query is kept for a possible
          // resubscription.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Name-only page of live rows. It has the same shape as getMailByFolderIdSingle but matches
   * desfolder alone, so rows linked to the folder only by id are left out.
   */
  @Override
  public Single<List<MailItemData>> getMailByFolderNameSingle(final String folderName, final int offset,
      final int count) {
    // Three placeholders: the name, then LIMIT, then OFFSET. Only rows with deleteStatus 0 are
    // returned.
    final String _sql = "SELECT DISTINCT * from MailItemTable where (desfolder = (?)) AND deleteStatus = (0)  ORDER BY timestamp DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null folderName matches nothing and yields an empty page.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    _argIndex = 2;
    // count is bound before offset, because the SQL puts LIMIT before OFFSET.
    _statement.bindLong(_argIndex, count);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<MailItemData>>() {

      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<MailItemData> call() throws Exception {
        // The query runs once per subscription against the table as it stands at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false,  null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderid = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailtype = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrindex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoprefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagreadstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagpop3mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutosaveid = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtinserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposekey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          // The list is sized to this page's row count, which is at most count.
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getLong(_cursorIndexOfUserid);
            }
            final Long _tmpFolderid;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderid = null;
            } else {
              _tmpFolderid = _cursor.getLong(_cursorIndexOfFolderid);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailtype;
            if (_cursor.isNull(_cursorIndexOfMailtype)) {
              _tmpMailtype = null;
            } else {
              _tmpMailtype = _cursor.getString(_cursorIndexOfMailtype);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrindex;
            if (_cursor.isNull(_cursorIndexOfCurrindex)) {
              _tmpCurrindex = null;
            } else {
              _tmpCurrindex = _cursor.getString(_cursorIndexOfCurrindex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoprefetch;
            if (_cursor.isNull(_cursorIndexOfDoprefetch)) {
              _tmpDoprefetch = null;
            } else {
              _tmpDoprefetch = _cursor.getString(_cursorIndexOfDoprefetch);
            }
            final String _tmpFlagreadstatus;
            if (_cursor.isNull(_cursorIndexOfFlagreadstatus)) {
              _tmpFlagreadstatus = null;
            } else {
              _tmpFlagreadstatus = _cursor.getString(_cursorIndexOfFlagreadstatus);
            }
            final String _tmpMailflag;
            if (_cursor.isNull(_cursorIndexOfMailflag)) {
              _tmpMailflag = null;
            } else {
              _tmpMailflag = _cursor.getString(_cursorIndexOfMailflag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromemail;
            if (_cursor.isNull(_cursorIndexOfFromemail)) {
              _tmpFromemail = null;
            } else {
              _tmpFromemail = _cursor.getString(_cursorIndexOfFromemail);
            }
            final String _tmpFlagpop3mail;
            if (_cursor.isNull(_cursorIndexOfFlagpop3mail)) {
              _tmpFlagpop3mail = null;
            } else {
              _tmpFlagpop3mail = _cursor.getString(_cursorIndexOfFlagpop3mail);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpAutosaveid;
            if (_cursor.isNull(_cursorIndexOfAutosaveid)) {
              _tmpAutosaveid = null;
            } else {
              _tmpAutosaveid = _cursor.getString(_cursorIndexOfAutosaveid);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyto;
            if (_cursor.isNull(_cursorIndexOfReplyto)) {
              _tmpReplyto = null;
            } else {
              _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpHtinserttime;
            if (_cursor.isNull(_cursorIndexOfHtinserttime)) {
              _tmpHtinserttime = null;
            } else {
              _tmpHtinserttime = _cursor.getString(_cursorIndexOfHtinserttime);
            }
            final String _tmpCclist;
            if (_cursor.isNull(_cursorIndexOfCclist)) {
              _tmpCclist = null;
            } else {
              _tmpCclist = _cursor.getString(_cursorIndexOfCclist);
            }
            final String _tmpBcclist;
            if (_cursor.isNull(_cursorIndexOfBcclist)) {
              _tmpBcclist = null;
            } else {
              _tmpBcclist = _cursor.getString(_cursorIndexOfBcclist);
            }
            final String _tmpTolist;
            if (_cursor.isNull(_cursorIndexOfTolist)) {
              _tmpTolist = null;
            } else {
              _tmpTolist = _cursor.getString(_cursorIndexOfTolist);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesfolder;
            if (_cursor.isNull(_cursorIndexOfDesfolder)) {
              _tmpDesfolder = null;
            } else {
              _tmpDesfolder = _cursor.getString(_cursorIndexOfDesfolder);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposekey;
            if (_cursor.isNull(_cursorIndexOfComposekey)) {
              _tmpComposekey = null;
            } else {
              _tmpComposekey = _cursor.getString(_cursorIndexOfComposekey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailsensitivity;
            if (_cursor.isNull(_cursorIndexOfMailsensitivity)) {
              _tmpMailsensitivity = null;
            } else {
              _tmpMailsensitivity = _cursor.getString(_cursorIndexOfMailsensitivity);
            }
            final Integer _tmpChksavesent;
            if (_cursor.isNull(_cursorIndexOfChksavesent)) {
              _tmpChksavesent = null;
            } else {
              _tmpChksavesent = _cursor.getInt(_cursorIndexOfChksavesent);
            }
            final Integer _tmpChknotify;
            if (_cursor.isNull(_cursorIndexOfChknotify)) {
              _tmpChknotify = null;
            } else {
              _tmpChknotify = _cursor.getInt(_cursorIndexOfChknotify);
            }
            final String _tmpPrevmode;
            if (_cursor.isNull(_cursorIndexOfPrevmode)) {
              _tmpPrevmode = null;
            } else {
              _tmpPrevmode = _cursor.getString(_cursorIndexOfPrevmode);
            }
            // The object is built from this row's 35 values, in table column order.
            _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Streams a folder's flagged rows, newest first. The query reruns on every table write, so a
   * call to updateFlagStatus adds or removes a row at the next emission.
   */
  @Override
  public Flowable<List<MailItemData>> getFlaggedMail(final long folderId) {
    // The literal 'flagged' is compared with SQLite's default binary collation, which is
    // case-sensitive, so 'Flagged' does not match. No deleteStatus filter applies.
    final String _sql = "SELECT * from MailItemTable where folderid = (?) and mailflag = ('flagged') ORDER BY timestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the folder id is bound. The flag value is part of the SQL text.
    _statement.bindLong(_argIndex, folderId);
    // The stream also reruns on writes that touch no flagged row, and then emits an identical
    // list.
    return RxRoom.createFlowable(__db, false, new String[]{"MailItemTable"}, new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // Each rerun opens a new cursor over the flagged rows.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoPrefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposekey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrIndex;
            if (_cursor.isNull(_cursorIndexOfCurrIndex)) {
              _tmpCurrIndex = null;
            } else {
              _tmpCurrIndex = _cursor.getString(_cursorIndexOfCurrIndex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoPrefetch;
            if (_cursor.isNull(_cursorIndexOfDoPrefetch)) {
              _tmpDoPrefetch = null;
            } else {
              _tmpDoPrefetch = _cursor.getString(_cursorIndexOfDoPrefetch);
            }
            final String _tmpFlagReadStatus;
            if (_cursor.isNull(_cursorIndexOfFlagReadStatus)) {
              _tmpFlagReadStatus = null;
            } else {
              _tmpFlagReadStatus = _cursor.getString(_cursorIndexOfFlagReadStatus);
            }
            final String _tmpMailFlag;
            if (_cursor.isNull(_cursorIndexOfMailFlag)) {
              _tmpMailFlag = null;
            } else {
              _tmpMailFlag = _cursor.getString(_cursorIndexOfMailFlag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            final String _tmpFlagPop3Mail;
            if (_cursor.isNull(_cursorIndexOfFlagPop3Mail)) {
              _tmpFlagPop3Mail = null;
            } else {
              _tmpFlagPop3Mail = _cursor.getString(_cursorIndexOfFlagPop3Mail);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpAutoSaveId;
            if (_cursor.isNull(_cursorIndexOfAutoSaveId)) {
              _tmpAutoSaveId = null;
            } else {
              _tmpAutoSaveId = _cursor.getString(_cursorIndexOfAutoSaveId);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpHtInsertTime;
            if (_cursor.isNull(_cursorIndexOfHtInsertTime)) {
              _tmpHtInsertTime = null;
            } else {
              _tmpHtInsertTime = _cursor.getString(_cursorIndexOfHtInsertTime);
            }
            final String _tmpCclist;
            if (_cursor.isNull(_cursorIndexOfCclist)) {
              _tmpCclist = null;
            } else {
              _tmpCclist = _cursor.getString(_cursorIndexOfCclist);
            }
            final String _tmpBcclist;
            if (_cursor.isNull(_cursorIndexOfBcclist)) {
              _tmpBcclist = null;
            } else {
              _tmpBcclist = _cursor.getString(_cursorIndexOfBcclist);
            }
            final String _tmpTolist;
            if (_cursor.isNull(_cursorIndexOfTolist)) {
              _tmpTolist = null;
            } else {
              _tmpTolist = _cursor.getString(_cursorIndexOfTolist);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesFolder;
            if (_cursor.isNull(_cursorIndexOfDesFolder)) {
              _tmpDesFolder = null;
            } else {
              _tmpDesFolder = _cursor.getString(_cursorIndexOfDesFolder);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposekey;
            if (_cursor.isNull(_cursorIndexOfComposekey)) {
              _tmpComposekey = null;
            } else {
              _tmpComposekey = _cursor.getString(_cursorIndexOfComposekey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailsensitivity;
            if (_cursor.isNull(_cursorIndexOfMailsensitivity)) {
              _tmpMailsensitivity = null;
            } else {
              _tmpMailsensitivity = _cursor.getString(_cursorIndexOfMailsensitivity);
            }
            final Integer _tmpChksavesent;
            if (_cursor.isNull(_cursorIndexOfChksavesent)) {
              _tmpChksavesent = null;
            } else {
              _tmpChksavesent = _cursor.getInt(_cursorIndexOfChksavesent);
            }
            final Integer _tmpChknotify;
            if (_cursor.isNull(_cursorIndexOfChknotify)) {
              _tmpChknotify = null;
            } else {
              _tmpChknotify = _cursor.getInt(_cursorIndexOfChknotify);
            }
            final String _tmpPrevmode;
            if (_cursor.isNull(_cursorIndexOfPrevmode)) {
              _tmpPrevmode = null;
            } else {
              _tmpPrevmode = _cursor.getString(_cursorIndexOfPrevmode);
            }
            // Flagged rows decode exactly like any other row. The filter applies only in the SQL.
            _item = new MailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor releases it before the next write-triggered rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only after the stream's callable is no longer referenced.
        _statement.release();
      }
    });
  }

  /**
   * Finds rows by compose key, deferred inside a Maybe that always succeeds with a list.
   * deleteDraftByComposeKey and deleteOutboxByComposeKey remove the same set of rows.
   */
  @Override
  public Maybe<List<MailItemData>> getMailByComposeKey(final String key) {
    // No deleteStatus or folder filter applies, so every row with the key is returned, in no
    // stated order.
    final String _sql = "SELECT * from MailItemTable where composekey = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which matches no row, so the Maybe emits an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    return Maybe.fromCallable(new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // The query runs at subscription, so a compose-key delete that completes first leaves an
        // empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCurrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoPrefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposekey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          // The list holds every matching row, possibly more than one.
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderId)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpMailType;
            if (_cursor.isNull(_cursorIndexOfMailType)) {
              _tmpMailType = null;
            } else {
              _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
            }
            final String _tmpAttachments;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmpAttachments = null;
            } else {
              _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUidl;
            if (_cursor.isNull(_cursorIndexOfUidl)) {
              _tmpUidl = null;
            } else {
              _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
            }
            final String _tmpCurrIndex;
            if (_cursor.isNull(_cursorIndexOfCurrIndex)) {
              _tmpCurrIndex = null;
            } else {
              _tmpCurrIndex = _cursor.getString(_cursorIndexOfCurrIndex);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpDoPrefetch;
            if (_cursor.isNull(_cursorIndexOfDoPrefetch)) {
              _tmpDoPrefetch = null;
            } else {
              _tmpDoPrefetch = _cursor.getString(_cursorIndexOfDoPrefetch);
            }
            final String _tmpFlagReadStatus;
            if (_cursor.isNull(_cursorIndexOfFlagReadStatus)) {
              _tmpFlagReadStatus = null;
            } else {
              _tmpFlagReadStatus = _cursor.getString(_cursorIndexOfFlagReadStatus);
            }
            final String _tmpMailFlag;
            if (_cursor.isNull(_cursorIndexOfMailFlag)) {
              _tmpMailFlag = null;
            } else {
              _tmpMailFlag = _cursor.getString(_cursorIndexOfMailFlag);
            }
            final String _tmpPop;
            if (_cursor.isNull(_cursorIndexOfPop)) {
              _tmpPop = null;
            } else {
              _tmpPop = _cursor.getString(_cursorIndexOfPop);
            }
            final String _tmpFromEmail;
            if (_cursor.isNull(_cursorIndexOfFromEmail)) {
              _tmpFromEmail = null;
            } else {
              _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
            }
            final String _tmpFlagPop3Mail;
            if (_cursor.isNull(_cursorIndexOfFlagPop3Mail)) {
              _tmpFlagPop3Mail = null;
            } else {
              _tmpFlagPop3Mail = _cursor.getString(_cursorIndexOfFlagPop3Mail);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpAutoSaveId;
            if (_cursor.isNull(_cursorIndexOfAutoSaveId)) {
              _tmpAutoSaveId = null;
            } else {
              _tmpAutoSaveId = _cursor.getString(_cursorIndexOfAutoSaveId);
            }
            final String _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getString(_cursorIndexOfSize);
            }
            final String _tmpSender;
            if (_cursor.isNull(_cursorIndexOfSender)) {
              _tmpSender = null;
            } else {
              _tmpSender = _cursor.getString(_cursorIndexOfSender);
            }
            final String _tmpReplyTo;
            if (_cursor.isNull(_cursorIndexOfReplyTo)) {
              _tmpReplyTo = null;
            } else {
              _tmpReplyTo = _cursor.getString(_cursorIndexOfReplyTo);
            }
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpHtInsertTime;
            if (_cursor.isNull(_cursorIndexOfHtInsertTime)) {
              _tmpHtInsertTime = null;
            } else {
              _tmpHtInsertTime = _cursor.getString(_cursorIndexOfHtInsertTime);
            }
            final String _tmpCclist;
            if (_cursor.isNull(_cursorIndexOfCclist)) {
              _tmpCclist = null;
            } else {
              _tmpCclist = _cursor.getString(_cursorIndexOfCclist);
            }
            final String _tmpBcclist;
            if (_cursor.isNull(_cursorIndexOfBcclist)) {
              _tmpBcclist = null;
            } else {
              _tmpBcclist = _cursor.getString(_cursorIndexOfBcclist);
            }
            final String _tmpTolist;
            if (_cursor.isNull(_cursorIndexOfTolist)) {
              _tmpTolist = null;
            } else {
              _tmpTolist = _cursor.getString(_cursorIndexOfTolist);
            }
            final String _tmpRecipient;
            if (_cursor.isNull(_cursorIndexOfRecipient)) {
              _tmpRecipient = null;
            } else {
              _tmpRecipient = _cursor.getString(_cursorIndexOfRecipient);
            }
            final String _tmpDesFolder;
            if (_cursor.isNull(_cursorIndexOfDesFolder)) {
              _tmpDesFolder = null;
            } else {
              _tmpDesFolder = _cursor.getString(_cursorIndexOfDesFolder);
            }
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposekey;
            if (_cursor.isNull(_cursorIndexOfComposekey)) {
              _tmpComposekey = null;
            } else {
              _tmpComposekey = _cursor.getString(_cursorIndexOfComposekey);
            }
            final String _tmpDraftContent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftContent = null;
            } else {
              _tmpDraftContent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailsensitivity;
            if (_cursor.isNull(_cursorIndexOfMailsensitivity)) {
              _tmpMailsensitivity = null;
            } else {
              _tmpMailsensitivity = _cursor.getString(_cursorIndexOfMailsensitivity);
            }
            final Integer _tmpChksavesent;
            if (_cursor.isNull(_cursorIndexOfChksavesent)) {
              _tmpChksavesent = null;
            } else {
              _tmpChksavesent = _cursor.getInt(_cursorIndexOfChksavesent);
            }
            final Integer _tmpChknotify;
            if (_cursor.isNull(_cursorIndexOfChknotify)) {
              _tmpChknotify = null;
            } else {
              _tmpChknotify = _cursor.getInt(_cursorIndexOfChknotify);
            }
            final String _tmpPrevmode;
            if (_cursor.isNull(_cursorIndexOfPrevmode)) {
              _tmpPrevmode = null;
            } else {
              _tmpPrevmode = _cursor.getString(_cursorIndexOfPrevmode);
            }
            // The object is built from the 35 columns in table order, the same order both binders
            // write.
            _item = new MailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed, and the bound query stays available for a later subscription.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because this DAO needs no type converters: every column maps directly to
   * a long, an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
