/*
 * Stores and reads SharedMailItemData rows in SharedMailItemTable through Room. Writes take one of
 * two paths. The entity adapters bind all 37 columns of an object by position. The small prepared
 * statements change a status, flag or folder, or delete rows matched by uidl, compose key, folder
 * id, folder name or file name. Each blocking write runs inside its own transaction and hands its
 * pooled statement back in a finally block. Reads return RxJava types whose callables query only
 * when subscribed, and list reads turn every cursor row into one SharedMailItemData by column
 * name. The one synchronous read releases its query at once; the reactive reads release theirs in
 * finalize.
 */
package com.jallenor.entmail.and.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenor.entmail.and.data.database.table.SharedMailItemData;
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
import io.reactivex.Single;
import androidx.room.EmptyResultSetException;
import java.util.Collections;

/**
 * Room-generated implementation of SharedMailItemDao. Sets up the insert and update adapters
 * and the prepared statements for shared mail items, and carries out the insert, update and
 * folder or status change operations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedMailItemDao_Impl implements SharedMailItemDao {
  // The database that every adapter, shared statement and query in this class is bound to. All
  // transactions here are begun and ended on it. A caller that already holds a transaction on the
  // same database therefore has these writes nested inside its own, and they commit only when that
  // outer transaction does.
  private final RoomDatabase __db;

  // Backs insert and insertAll. Its statement uses INSERT OR IGNORE, so a row that would break a
  // UNIQUE, NOT NULL or primary key constraint is dropped silently. The stored row is neither
  // replaced nor changed, and no exception reaches the caller.
  private final EntityInsertionAdapter<SharedMailItemData> __insertionAdapterOfSharedMailItemData;

  // Backs update only. It rewrites all 37 columns of every row whose uidl equals the entity's
  // uidl. Its OR IGNORE clause leaves a row unchanged when the new values would cause a constraint
  // conflict, again without raising an error.
  private final EntityDeletionOrUpdateAdapter<SharedMailItemData> __updateAdapterOfSharedMailItemData;

  // Writes deleteStatus 1 and a new folderid for every row with one uidl; used only by
  // updateDeleteStatus.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeleteStatus;

  // Same shape as the statement above but writes deleteStatus 2; used only by
  // updatePermanentDeleteStatus.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePermanentDeleteStatus;

  // Moves the rows of one uidl to another folderid, leaving deleteStatus and desfolder as they
  // were.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderId;

  // Moves the rows of one uidl by writing folderid and desfolder in one UPDATE, so both columns
  // change together or not at all.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderIdAndDesFolder;

  // Writes the mailflag column for one uidl. getFlaggedMail later compares this same column with
  // the text 'flagged'.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlagStatus;

  // Three-placeholder update used by updateReadStatus; its last placeholder is the uidl that picks
  // the rows.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  // Unfiltered DELETE that empties the whole table; it is run only through the deferred deleteAll
  // Completable.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes by composekey. It is shared by deleteDraftByComposeKey and deleteOutboxByComposeKey,
  // which differ only in being deferred or blocking.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftByComposeKey;

  // Deletes every row with a given folderid, whatever its deleteStatus or desfolder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMailFromFolderId;

  // Deletes every row whose desfolder equals the given name, whatever its folderid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMailFromFolderName;

  // Deletes every row whose filename equals the given value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMailByFileName;

  // Deletes by uidl and is shared by deleteDraftByUidl and deleteByUidl. When one caller already
  // holds the cached compiled statement, acquire compiles a separate one, so both methods can run
  // at the same time without waiting on each other.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftByUidl;

  // Only stores SQL text in anonymous subclasses. Room compiles each statement against __db on its
  // first acquire or first adapter use, so constructing this object does no database work. It also
  // cannot fail on SQL errors until the matching method is first called.
  public SharedMailItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind together define the insert. The bind call for
    // index n must fill the n-th column named in the SQL; nothing else links a value to its
    // column.
    this.__insertionAdapterOfSharedMailItemData = new EntityInsertionAdapter<SharedMailItemData>(__db) {
      @Override
      public String createQuery() {
        // Lists 37 column names and 37 placeholders. The order here is the only link between a
        // column and its bind index. Inserting a column in the middle shifts every later index in
        // both bind methods and in the constructor calls of the read methods.
        return "INSERT OR IGNORE INTO `SharedMailItemTable` (`id`,`userid`,`folderid`,`date`,`mailtype`,`attachments`,`subject`,`uidl`,`currindex`,`type`,`doprefetch`,`flagreadstatus`,`mailflag`,`pop`,`fromemail`,`flagpop3mail`,`filename`,`autosaveid`,`size`,`sender`,`replyto`,`timestamp`,`htinserttime`,`cclist`,`bcclist`,`tolist`,`recipient`,`desfolder`,`deleteStatus`,`composekey`,`draftContent`,`mailsensitivity`,`chksavesent`,`chknotify`,`prevmode`,`smb_id`,`smb_grantor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SharedMailItemData value) {
        // id comes from a primitive getter, so it is always written as a number and can never be
        // NULL here, unlike userid and folderid just below.
        stmt.bindLong(1, value.getId());
        // userid is a boxed Long, so a null is stored as SQL NULL rather than 0. The read methods
        // test isNull before getLong, which keeps "no value" distinct from a real id of 0 after a
        // round trip.
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserid());
        }
        // folderid follows the same null rule as userid. The folder-id queries compare it with a
        // bound number, so a row stored with NULL here never appears in getMailByFolderId, the
        // folder count, getFlaggedMail or deleteMailFromFolderId.
        if (value.getFolderid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFolderid());
        }
        // From date through desfolder every value is a String and is bound as text, including
        // fields such as size and timestamp whose content is numeric. Each null String becomes SQL
        // NULL, never an empty string.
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
        // currindex is kept as text, and no SQL in this class compares or sorts on it. Any numeric
        // meaning it carries is left to the callers.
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
        // timestamp is bound as text, and the ordering and range queries below sort and compare on
        // this column. The stored values therefore decide which row counts as latest and how pages
        // are cut.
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
        // desfolder is the folder-name key for getMailByFolderName, getMailByFolderIdSingle,
        // getMailByFolderNameSingle, the folder-name count and deleteMailFromFolderName. A null
        // here keeps the row out of every one of them.
        if (value.getDesfolder() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDesfolder());
        }
        // deleteStatus is primitive and is bound without a null check. The listing queries treat 0
        // as visible, and the two status statements in this class set it to 1 or 2.
        stmt.bindLong(29, value.getDeleteStatus());
        // The entity's compose key getter feeds the composekey column at index 30. That column is
        // matched by getMailByComposeKey and by both compose-key deletes.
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
        // chksavesent is a boxed Integer widened to long for binding. A null becomes SQL NULL, and
        // the reads bring it back as a null Integer rather than 0.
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
        // smb_id and smb_grantor are the filters in getMailCountByFolderNameMayBe and
        // getMailByFolderNameSingle. A null value is stored as NULL, and because '= NULL' is never
        // true in SQL, such a row is never counted or listed by those two queries.
        if (value.getSmbId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSmbId());
        }
        if (value.getSmbGrantor() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSmbGrantor());
        }
      }
    };
    // Anonymous update adapter. Its bind repeats the insert bindings for indexes 1 to 37 and then
    // adds the uidl again as index 38 for the WHERE clause.
    this.__updateAdapterOfSharedMailItemData = new EntityDeletionOrUpdateAdapter<SharedMailItemData>(__db) {
      @Override
      public String createQuery() {
        // Rows are found by uidl, not by id. Every row sharing the entity's uidl is overwritten
        // with the same 37 values, including id, and a conflict this causes is skipped by OR
        // IGNORE.
        return "UPDATE OR IGNORE `SharedMailItemTable` SET `id` = ?,`userid` = ?,`folderid` = ?,`date` = ?,`mailtype` = ?,`attachments` = ?,`subject` = ?,`uidl` = ?,`currindex` = ?,`type` = ?,`doprefetch` = ?,`flagreadstatus` = ?,`mailflag` = ?,`pop` = ?,`fromemail` = ?,`flagpop3mail` = ?,`filename` = ?,`autosaveid` = ?,`size` = ?,`sender` = ?,`replyto` = ?,`timestamp` = ?,`htinserttime` = ?,`cclist` = ?,`bcclist` = ?,`tolist` = ?,`recipient` = ?,`desfolder` = ?,`deleteStatus` = ?,`composekey` = ?,`draftContent` = ?,`mailsensitivity` = ?,`chksavesent` = ?,`chknotify` = ?,`prevmode` = ?,`smb_id` = ?,`smb_grantor` = ? WHERE `uidl` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SharedMailItemData value) {
        // Indexes 1 to 37 must stay identical to the insert adapter's bind method, because both
        // statements list the columns in the same order.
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
        // uidl is bound here as the new value and again at 38 as the match key, both from getUidl.
        // As a result this update never changes a row's uidl.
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
        if (value.getSmbId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSmbId());
        }
        if (value.getSmbGrantor() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSmbGrantor());
        }
        // Index 38 fills WHERE uidl = ?. When getUidl is null, the comparison with NULL is never
        // true and the update changes no row.
        if (value.getUidl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getUidl());
        }
      }
    };
    // deleteStatus is a literal 1 in the SQL, so only the folder id and the uidl are bound at call
    // time.
    this.__preparedStmtOfUpdateDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is folderid then uidl, the reverse of updateDeleteStatus's
        // parameter order. That is why the method binds folderId at index 1.
        final String _query = "UPDATE SharedMailItemTable SET deleteStatus = (1),folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
    // Identical to the statement above except for the literal 2. getAll and the two paged Single
    // reads require deleteStatus = 0, so they hide rows with 1 and rows with 2 alike.
    this.__preparedStmtOfUpdatePermanentDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SharedMailItemTable SET deleteStatus = (2),folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
    // Changes only folderid. A row that was marked deleted stays marked after being moved, and its
    // desfolder keeps the old name.
    this.__preparedStmtOfUpdateFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SharedMailItemTable SET folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderIdAndDesFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in the order folderid, desfolder, uidl, which differs from the
        // method's parameter order.
        final String _query = "UPDATE SharedMailItemTable SET folderid = (?) , desfolder = (?)  where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlagStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One value placeholder, then the uidl key.
        final String _query = "UPDATE SharedMailItemTable SET mailflag = (?)  where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SharedMailItemTable SET flagreadstatus = (?),filename =(?) where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed: drafts, soft-deleted rows and rows of every
        // shared mailbox alike.
        final String _query = "DELETE from SharedMailItemTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftByComposeKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on composekey only; no folder, status or mailbox filter narrows it.
        final String _query = "DELETE from SharedMailItemTable where composekey = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMailFromFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on folderid only, ignoring deleteStatus and desfolder.
        final String _query = "DELETE from SharedMailItemTable where folderid = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMailFromFolderName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on desfolder only. A row whose folderid points elsewhere is still deleted if its
        // desfolder matches.
        final String _query = "DELETE from SharedMailItemTable where desfolder = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMailByFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from SharedMailItemTable where filename = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftByUidl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on uidl alone; every row with that uidl is removed, whatever its folder or
        // status.
        final String _query = "DELETE from SharedMailItemTable where uidl = (?) ";
        return _query;
      }
    };
  }

  // Returns the row id produced by the insert. Under INSERT OR IGNORE, a row skipped because of a
  // conflict yields -1 instead of an id, so callers can detect the skip by that value.
  @Override
  public long insert(final SharedMailItemData shareSharedMailItemData) {
    // Room check that fails at once when this blocking call is made inside one of Room's
    // suspending transactions.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the adapter's bind-and-execute step. If this call is nested in a
    // caller's transaction, it commits only with the outer one.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSharedMailItemData.insertAndReturnId(shareSharedMailItemData);
      // Marked successful only after the insert has returned. If insertAndReturnId throws, this
      // line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path. It commits when the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Inserts all rows in one transaction. Rows that hit a conflict are skipped one by one by OR
  // IGNORE while the rest are kept. An exception on any row rolls back the whole batch. An empty
  // array simply commits an empty transaction.
  @Override
  public void insertAll(final SharedMailItemData... SharedMailItemData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement once and rebinds it for each element in array
      // order.
      __insertionAdapterOfSharedMailItemData.insert(SharedMailItemData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites whole rows matched by uidl. The affected-row count that handle returns is dropped,
  // so an entity whose uidl matches no row passes silently.
  @Override
  public void update(final SharedMailItemData shareSharedMailItemData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all 38 values for this entity and executes the UPDATE once.
      __updateAdapterOfSharedMailItemData.handle(shareSharedMailItemData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Soft delete: writes deleteStatus 1 and the given folderId to every row with this uidl.
  // Afterwards the rows drop out of getAll and the paged Single reads, but getMailByFolderId for
  // folderId lists them.
  @Override
  public void updateDeleteStatus(final String uidl, final long folderId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a newly compiled one if another caller holds it. It
    // must be handed back with release, which the finally block guarantees.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleteStatus.acquire();
    int _argIndex = 1;
    // folderId is primitive, so it is always bound as a number; a value of 0 is written as 0, not
    // NULL.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null uidl binds NULL, and uidl = NULL is never true in SQL. The update then changes
    // nothing rather than matching rows whose uidl is null.
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    // Binding is finished before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, which is ignored here. Zero
      // matches is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Both cleanup steps run even when the execution throws, so the transaction is closed and
      // the statement returned on failure too.
      __db.endTransaction();
      __preparedStmtOfUpdateDeleteStatus.release(_stmt);
    }
  }

  // Same as updateDeleteStatus but writes deleteStatus 2. Like status 1, it hides the row from
  // getAll, getMailByFolderIdSingle and getMailByFolderNameSingle, while getMailByFolderId and the
  // folder count still include it.
  @Override
  public void updatePermanentDeleteStatus(final String uidl, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePermanentDeleteStatus.acquire();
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
      // Any exception from this execution skips setTransactionSuccessful, so the status change is
      // rolled back and reaches the caller as the thrown exception.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePermanentDeleteStatus.release(_stmt);
    }
  }

  // Moves the rows with this uidl to folderId. deleteStatus and desfolder keep their values, so
  // queries by folder name still find the row under its old desfolder.
  @Override
  public void updateFolderId(final String uidl, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderId.acquire();
    int _argIndex = 1;
    // folderId goes to index 1 and uidl to index 2, matching the SQL's placeholder order rather
    // than the parameter order.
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

  // Moves the rows with this uidl by setting both the numeric folder and the folder name.
  // Afterwards, queries by folderid and queries by desfolder agree on where the row lives.
  @Override
  public void updateFolderIdAndDesFolder(final String uidl, final String newDesfolder,
      final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderIdAndDesFolder.acquire();
    int _argIndex = 1;
    // Index 1 is folderId although it is the last parameter, because the SQL sets folderid first.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null newDesfolder stores NULL, after which no desfolder = ? query or folder-name delete
    // can match the row.
    if (newDesfolder == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newDesfolder);
    }
    // uidl is bound last because it is the WHERE key.
    _argIndex = 3;
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    // The single UPDATE changes both columns atomically inside this transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderIdAndDesFolder.release(_stmt);
    }
  }


  // Writes two string columns for every row with this uidl. Each string binds as NULL when null,
  // and uidl, bound to the last placeholder, selects the rows.
  @Override
  public void updateReadStatus(String uidl, String flagReadStatus, String mailFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    int _argIndex = 1;
    if (flagReadStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, flagReadStatus);
    }
    _argIndex = 2;
    if (mailFlag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mailFlag);
    }
    _argIndex = 3;
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    // As in the other updates, all binding is done before the transaction begins, so a binding
    // error leaves no transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }

  // Sets mailflag for the rows with this uidl. Writing the text 'flagged' makes those rows match
  // getFlaggedMail, whose Flowable re-queries because this write invalidates SharedMailItemTable.
  @Override
  public void updateFlagStatus(String uidl, String mailFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlagStatus.acquire();
    int _argIndex = 1;
    // A null mailFlag stores NULL, which never equals 'flagged', so such rows leave the flagged
    // list.
    if (mailFlag == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mailFlag);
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

  // Deferred delete of every row. Nothing happens until the Completable is subscribed, each
  // subscription deletes again, and the work runs on the subscribing thread unless the caller adds
  // a scheduler.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired inside call, so each subscription takes and returns its own
        // use of it. Calling deleteAll without subscribing holds nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value; returning null only signals
          // completion, and any thrown exception becomes onError.
          return null;
        } finally {
          __db.endTransaction();
          // Released even when the delete throws, so a failed subscription does not keep the
          // shared statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Blocking delete of every row in one numeric folder, whether soft-deleted or not, and whatever
  // their desfolder.
  @Override
  public void deleteMailFromFolderId(long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailFromFolderId.acquire();
    int _argIndex = 1;
    // folderId is always bound as a number; there is no null case for a primitive.
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMailFromFolderId.release(_stmt);
    }
  }

  // Blocking delete by folder name. A null name binds NULL and deletes nothing.
  @Override
  public void deleteMailFromFolderName(String folderName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailFromFolderName.acquire();
    int _argIndex = 1;
    if (folderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderName);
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

  // Blocking delete by file name. Rows in any folder that carry this filename are removed
  // together.
  @Override
  public void deleteMailByFileName(String fileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailByFileName.acquire();
    int _argIndex = 1;
    if (fileName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileName);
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

  // Deferred delete by compose key. composeKey is captured when this method is called but bound
  // only when a subscriber runs call.
  @Override
  public Completable deleteDraftByComposeKey(final String composeKey) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquire, bind and execute all happen per subscription, so resubscribing repeats the
        // delete with the same key.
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
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDraftByComposeKey.release(_stmt);
        }
      }
    });
  }

  // Blocking counterpart of deleteDraftByComposeKey, using the same statement and SQL. It removes
  // every row with this compose key and returns only after the commit or rollback.
  @Override
  public void deleteOutboxByComposeKey(String composeKey) {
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

  // Deferred delete by uidl, run when the returned Completable is subscribed. Errors reach the
  // subscriber through onError instead of being thrown to this method's caller.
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

  // Blocking counterpart of deleteDraftByUidl that shares its statement. It returns only after the
  // delete has committed or rolled back.
  @Override
  public void deleteByUidl(String uidl) {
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

  // Returns all rows with this uidl. The callable always returns a list, empty when nothing
  // matches, so the Maybe signals success and never completes empty.
  @Override
  public Maybe<List<SharedMailItemData>> getMailItemFromUidl(final String uidl) {
    final String _sql = "SELECT * from SharedMailItemTable where uidl = (?) ";
    // Takes a pooled query object sized for one argument. It stays bound with this uidl for the
    // life of the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The uidl is bound now, when the method is called, not at subscription; a null uidl matches
    // no row.
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    return Maybe.fromCallable(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // No copy of the cursor is made and no cancellation signal is passed, so rows are read
        // straight from the live cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on their position in SELECT
          // *. A missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachmentList = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUIDL = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          final int _cursorIndexOfCorrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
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
          final int _cursorIndexOfChkSaveAsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSMBId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSMBGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // The list is sized from the cursor's row count to avoid regrowth; zero rows gives an
          // empty list.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances it and ends the
          // loop when the rows run out.
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
            final long _tmpId;
            // id is read with no null check because the entity takes a primitive long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            // isNull is checked first because a bare getLong cannot tell a stored NULL from a
            // number. NULL therefore maps to a null Long.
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
            final String _tmpAttachmentList;
            if (_cursor.isNull(_cursorIndexOfAttachmentList)) {
              _tmpAttachmentList = null;
            } else {
              _tmpAttachmentList = _cursor.getString(_cursorIndexOfAttachmentList);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpUIDL;
            if (_cursor.isNull(_cursorIndexOfUIDL)) {
              _tmpUIDL = null;
            } else {
              _tmpUIDL = _cursor.getString(_cursorIndexOfUIDL);
            }
            final String _tmpCorrIndex;
            if (_cursor.isNull(_cursorIndexOfCorrIndex)) {
              _tmpCorrIndex = null;
            } else {
              _tmpCorrIndex = _cursor.getString(_cursorIndexOfCorrIndex);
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
            // deleteStatus is read as a primitive int with no null check, matching how it is
            // written. The values used in this class, 0, 1 and 2, fit easily in an int.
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
            // Boxed Integer, so a stored NULL survives as null rather than turning into 0.
            final Integer _tmpChkSaveAsSent;
            if (_cursor.isNull(_cursorIndexOfChkSaveAsSent)) {
              _tmpChkSaveAsSent = null;
            } else {
              _tmpChkSaveAsSent = _cursor.getInt(_cursorIndexOfChkSaveAsSent);
            }
            final Integer _tmpChkNotification;
            if (_cursor.isNull(_cursorIndexOfChkNotification)) {
              _tmpChkNotification = null;
            } else {
              _tmpChkNotification = _cursor.getInt(_cursorIndexOfChkNotification);
            }
            final String _tmpPrevMode;
            if (_cursor.isNull(_cursorIndexOfPrevMode)) {
              _tmpPrevMode = null;
            } else {
              _tmpPrevMode = _cursor.getString(_cursorIndexOfPrevMode);
            }
            final String _tmpSMBId;
            if (_cursor.isNull(_cursorIndexOfSMBId)) {
              _tmpSMBId = null;
            } else {
              _tmpSMBId = _cursor.getString(_cursorIndexOfSMBId);
            }
            final String _tmpSMBGrantor;
            if (_cursor.isNull(_cursorIndexOfSMBGrantor)) {
              _tmpSMBGrantor = null;
            } else {
              _tmpSMBGrantor = _cursor.getString(_cursorIndexOfSMBGrantor);
            }
            // Arguments are positional and follow the INSERT column order, id first and
            // smb_grantor thirty-seventh. Swapping two String arguments would still compile, so
            // the order must be checked by eye whenever a column changes.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachmentList,_tmpSubject,_tmpUIDL,_tmpCorrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveAsSent,_tmpChkNotification,_tmpPrevMode,_tmpSMBId,_tmpSMBGrantor);
            _result.add(_item);
          }
          // The filled list is returned; the finally block closes the cursor before the value
          // leaves the method.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a read throws partway
          // through the rows.
          _cursor.close();
        }
      }

      // The pooled query is released only when this Callable is garbage collected. The Maybe may
      // be subscribed again and needs the bound query each time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous version of getMailItemFromUidl. It queries on the calling thread and returns the
  // list directly, empty when no row has this uidl.
  @Override
  public List<SharedMailItemData> getMailItemFromUidlMainThread(final String uidl) {
    final String _sql = "SELECT * from SharedMailItemTable where uidl = (?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    // Checked after binding but before querying, so no cursor is opened when the call is made
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread until the query has run and the cursor is available.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Uses the same name-based column lookup as the reactive reads. The local names differ from
      // those methods, but each one maps to the same column.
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
      final int _cursorIndexOfDoPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
      final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
      final int _cursorIndexOfFlagMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
      final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
      final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
      final int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
      final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
      final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfHTInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
      final int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
      final int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
      final int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
      final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
      final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
      final int _cursorIndexOfDraftContents = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
      final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
      final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
      final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
      final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
      final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
      final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
      final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
      // One SharedMailItemData is built per row, in the order SQLite returns them. No ORDER BY is
      // given, so that order is not fixed.
      while (_cursor.moveToNext()) {
        final SharedMailItemData _item;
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
        // uidl is read back so callers can pass it to the update and delete methods keyed on uidl.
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
        final String _tmpFlagMailFlag;
        if (_cursor.isNull(_cursorIndexOfFlagMailFlag)) {
          _tmpFlagMailFlag = null;
        } else {
          _tmpFlagMailFlag = _cursor.getString(_cursorIndexOfFlagMailFlag);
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
        // filename is read back as text; it is the key of getMailItemFromFileName and
        // deleteMailByFileName.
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
        final String _tmpHTInsertTime;
        if (_cursor.isNull(_cursorIndexOfHTInsertTime)) {
          _tmpHTInsertTime = null;
        } else {
          _tmpHTInsertTime = _cursor.getString(_cursorIndexOfHTInsertTime);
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
        final String _tmpDraftContents;
        if (_cursor.isNull(_cursorIndexOfDraftContents)) {
          _tmpDraftContents = null;
        } else {
          _tmpDraftContents = _cursor.getString(_cursorIndexOfDraftContents);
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
        final String _tmpSmbId;
        if (_cursor.isNull(_cursorIndexOfSmbId)) {
          _tmpSmbId = null;
        } else {
          _tmpSmbId = _cursor.getString(_cursorIndexOfSmbId);
        }
        final String _tmpSmbGrantor;
        if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
          _tmpSmbGrantor = null;
        } else {
          _tmpSmbGrantor = _cursor.getString(_cursorIndexOfSmbGrantor);
        }
        // Same 37-argument order as every other read. The constructor is the one place where all
        // the columns meet the entity.
        _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPreFetch,_tmpFlagReadStatus,_tmpFlagMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHTInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContents,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode,_tmpSmbId,_tmpSmbGrantor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after use here, unlike in the reactive reads, because this query object is
      // never run again.
      _statement.release();
    }
  }

  // Returns at most one row: the row that sorts first by timestamp in descending order. An empty
  // table gives an empty list, not an empty Maybe.
  @Override
  public Maybe<List<SharedMailItemData>> getLatestMailItem() {
    // LIMIT 1 keeps only the top row. When several rows share the top timestamp, SQLite may return
    // any one of them.
    final String _sql = "SELECT * from SharedMailItemTable ORDER BY timestamp DESC LIMIT 1 ";
    // Zero arguments, so nothing is bound before the Maybe is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // The same query runs on every subscription, each time giving the row that is latest at
        // that moment.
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
          final int _cursorIndexOfDoPreFetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfFlagMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHTInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContents = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // Because of LIMIT 1 the count here is 0 or 1, so the list holds at most one item.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SharedMailItemData _item;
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
            final String _tmpFlagMailFlag;
            if (_cursor.isNull(_cursorIndexOfFlagMailFlag)) {
              _tmpFlagMailFlag = null;
            } else {
              _tmpFlagMailFlag = _cursor.getString(_cursorIndexOfFlagMailFlag);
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
            final String _tmpHTInsertTime;
            if (_cursor.isNull(_cursorIndexOfHTInsertTime)) {
              _tmpHTInsertTime = null;
            } else {
              _tmpHTInsertTime = _cursor.getString(_cursorIndexOfHTInsertTime);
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
            // There is no deleteStatus filter in this query, so the latest row may be one marked 1
            // or 2. The value is carried on the item so the caller can check it.
            final int _tmpDeleteStatus;
            _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
            final String _tmpComposeKey;
            if (_cursor.isNull(_cursorIndexOfComposeKey)) {
              _tmpComposeKey = null;
            } else {
              _tmpComposeKey = _cursor.getString(_cursorIndexOfComposeKey);
            }
            final String _tmpDraftContents;
            if (_cursor.isNull(_cursorIndexOfDraftContents)) {
              _tmpDraftContents = null;
            } else {
              _tmpDraftContents = _cursor.getString(_cursorIndexOfDraftContents);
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
            final String _tmpSmbId;
            if (_cursor.isNull(_cursorIndexOfSmbId)) {
              _tmpSmbId = null;
            } else {
              _tmpSmbId = _cursor.getString(_cursorIndexOfSmbId);
            }
            final String _tmpSmbGrantor;
            if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
              _tmpSmbGrantor = null;
            } else {
              _tmpSmbGrantor = _cursor.getString(_cursorIndexOfSmbGrantor);
            }
            // Built with the same positional order as the other reads.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPreFetch,_tmpFlagReadStatus,_tmpFlagMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHTInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContents,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode,_tmpSmbId,_tmpSmbGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the Maybe's callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the row just before a given timestamp: the one with the highest timestamp strictly
  // below timeStamp. With stored timestamps 100, 200 and 300 and timeStamp 300, the 200 row comes
  // back. With timeStamp 100 the list is empty.
  @Override
  public Maybe<List<SharedMailItemData>> getLatestMailItemFromTimeStamp(final long timeStamp) {
    // The strict < excludes rows equal to the argument. Calling again with the timestamp just
    // returned steps back one distinct timestamp, and rows sharing that timestamp are skipped
    // together.
    final String _sql = "SELECT * from SharedMailItemTable where timestamp < (?) ORDER BY timestamp DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as an integer while the adapters bind the column as text. The
    // comparison follows SQLite's type rules for the column.
    _statement.bindLong(_argIndex, timeStamp);
    return Maybe.fromCallable(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // The query runs on each subscription against the bound timestamp, so resubscribing later
        // can return a different row if the table changed.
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
          final int _cursorIndexOfCurrentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoprefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagreadstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagpop3mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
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
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // Sized by the row count, which LIMIT 1 caps at one.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserid);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderid);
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
            // This local has a different name from those in the other methods, but it is still the
            // currindex column.
            final String _tmpCurrentIndex;
            if (_cursor.isNull(_cursorIndexOfCurrentIndex)) {
              _tmpCurrentIndex = null;
            } else {
              _tmpCurrentIndex = _cursor.getString(_cursorIndexOfCurrentIndex);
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
            final String _tmpReplyto;
            if (_cursor.isNull(_cursorIndexOfReplyto)) {
              _tmpReplyto = null;
            } else {
              _tmpReplyto = _cursor.getString(_cursorIndexOfReplyto);
            }
            // The timestamp is returned as the string that was stored; the ordering and the < test
            // were done in SQL.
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
            final String _tmpSmbId;
            if (_cursor.isNull(_cursorIndexOfSmbId)) {
              _tmpSmbId = null;
            } else {
              _tmpSmbId = _cursor.getString(_cursorIndexOfSmbId);
            }
            final String _tmpSmbGrantor;
            if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
              _tmpSmbGrantor = null;
            } else {
              _tmpSmbGrantor = _cursor.getString(_cursorIndexOfSmbGrantor);
            }
            // Positional constructor call, in the same order as the INSERT columns.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrentIndex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode,_tmpSmbId,_tmpSmbGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same finalize release as the other Maybe reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns all rows with this filename as a list that is empty when none match. A null fileName
  // binds NULL and so always gives an empty list.
  @Override
  public Maybe<List<SharedMailItemData>> getMailItemFromFileName(final String fileName) {
    final String _sql = "SELECT * from SharedMailItemTable where filename = (?) ";
    // Pooled query with one argument, bound immediately below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    return Maybe.fromCallable(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // Executed once per subscription with the file name bound at call time.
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
          final int _cursorIndexOfCurrentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDoprefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagreadstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagpop3mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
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
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // Presized from the number of rows sharing the file name.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserid);
            }
            final Long _tmpFolderId;
            if (_cursor.isNull(_cursorIndexOfFolderid)) {
              _tmpFolderId = null;
            } else {
              _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderid);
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
            final String _tmpCurrentIndex;
            if (_cursor.isNull(_cursorIndexOfCurrentIndex)) {
              _tmpCurrentIndex = null;
            } else {
              _tmpCurrentIndex = _cursor.getString(_cursorIndexOfCurrentIndex);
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
            // This is the column the query filtered on, so every returned item carries the
            // requested file name.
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
            final String _tmpSmbId;
            if (_cursor.isNull(_cursorIndexOfSmbId)) {
              _tmpSmbId = null;
            } else {
              _tmpSmbId = _cursor.getString(_cursorIndexOfSmbId);
            }
            final String _tmpSmbGrantor;
            if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
              _tmpSmbGrantor = null;
            } else {
              _tmpSmbGrantor = _cursor.getString(_cursorIndexOfSmbGrantor);
            }
            // All 37 values are handed to the constructor in column order.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrentIndex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode,_tmpSmbId,_tmpSmbGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released on finalize so it can be reused by later queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of the rows with deleteStatus 0 across all folders. The Flowable re-runs the query
  // whenever Room sees SharedMailItemTable change, so soft-deleting a row with updateDeleteStatus
  // removes it from the next emission.
  @Override
  public Flowable<List<SharedMailItemData>> getAll() {
    // Only status 0 is kept; both 1 and 2 are filtered out. No ORDER BY is given, so the row order
    // is whatever SQLite returns.
    final String _sql = "SELECT * from SharedMailItemTable where deleteStatus = (0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the callable is not wrapped in a transaction. The table array names what Room
    // watches for invalidation; any write through this class touches that table and triggers a
    // re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"SharedMailItemTable"}, new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // Runs on Room's query executor, once at subscription and again after each invalidation.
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
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposekey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // A fresh list is built on every emission, so earlier emissions are never changed in
          // place.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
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
            // Always 0 in this method's results because the SQL filters on it.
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
            final String _tmpSmbId;
            if (_cursor.isNull(_cursorIndexOfSmbId)) {
              _tmpSmbId = null;
            } else {
              _tmpSmbId = _cursor.getString(_cursorIndexOfSmbId);
            }
            final String _tmpSmbGrantor;
            if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
              _tmpSmbGrantor = null;
            } else {
              _tmpSmbGrantor = _cursor.getString(_cursorIndexOfSmbGrantor);
            }
            // Same positional construction as the other reads.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode,_tmpSmbId,_tmpSmbGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Flowable's callable is collected; until then every re-query reuses
      // this bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of one folder's rows, newest timestamp first, with no deleteStatus filter. Rows
  // marked 1 or 2 stay visible here if their folderid matches. Because updateDeleteStatus also
  // changes folderid, such rows move to the target folder's list.
  @Override
  public Flowable<List<SharedMailItemData>> getMailByFolderId(final long folderId) {
    final String _sql = "SELECT * from SharedMailItemTable where folderid = (?) ORDER BY timestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // folderId is bound once; every re-query of the Flowable uses this same folder.
    _statement.bindLong(_argIndex, folderId);
    // Watches the whole table, so a write to any row, even one in another folder, makes the list
    // be queried again.
    return RxRoom.createFlowable(__db, false, new String[]{"SharedMailItemTable"}, new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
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
          final int _cursorIndexOfReplyto = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposekey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // Each re-query allocates a new list sized to the folder's current row count.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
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
            // Carried on each item so callers of this unfiltered list can tell soft-deleted rows
            // apart.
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
            final String _tmpSmbId;
            if (_cursor.isNull(_cursorIndexOfSmbId)) {
              _tmpSmbId = null;
            } else {
              _tmpSmbId = _cursor.getString(_cursorIndexOfSmbId);
            }
            final String _tmpSmbGrantor;
            if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
              _tmpSmbGrantor = null;
            } else {
              _tmpSmbGrantor = _cursor.getString(_cursorIndexOfSmbGrantor);
            }
            // Positional constructor call in INSERT column order.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode,_tmpSmbId,_tmpSmbGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the Flowable's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live page of one folder's rows, newest first. With offset 40 and count 20, the Flowable emits
  // rows 41 to 60 of the timestamp-descending order. Near the end of the folder it emits fewer
  // rows, and past the end an empty list.
  @Override
  public Flowable<List<SharedMailItemData>> getMailByFolderId(long folderId, int offset, int count) {
    // The page placeholders come in LIMIT then OFFSET order, so count is bound before offset even
    // though the parameters list them the other way round.
    final String _sql = "SELECT * from SharedMailItemTable where folderid = (?) ORDER BY timestamp DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // count fills LIMIT. A negative count means no limit in SQLite, so the page then runs to the
    // end of the folder.
    _statement.bindLong(_argIndex, count);
    _argIndex = 3;
    // offset fills OFFSET. An offset past the last row yields an empty list rather than an error.
    _statement.bindLong(_argIndex, offset);
    // Because the page is live, a new row with a newer timestamp shifts every later row down by
    // one in the next emission, and the last row of the page moves to the next page.
    return RxRoom.createFlowable(__db, false, new String[]{"SharedMailItemTable"}, new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // Queries with the page bounds bound at call time; they do not change across re-queries.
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
          final int _cursorIndexOfHtinserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSmBId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmBGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // At most count rows fit in the list, since the query is capped by LIMIT.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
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
            // Not filtered here, so the page can contain rows marked 1 or 2.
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
            final String _tmpSMBid;
            if (_cursor.isNull(_cursorIndexOfSmBId)) {
              _tmpSMBid = null;
            } else {
              _tmpSMBid = _cursor.getString(_cursorIndexOfSmBId);
            }
            final String _tmpSmBGrantor;
            if (_cursor.isNull(_cursorIndexOfSmBGrantor)) {
              _tmpSmBGrantor = null;
            } else {
              _tmpSmBGrantor = _cursor.getString(_cursorIndexOfSmBGrantor);
            }
            // Positional constructor call in INSERT column order.
            _item = new SharedMailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode,_tmpSMBid,_tmpSmBGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of the rows whose desfolder equals this name, newest first, with no deleteStatus
  // or mailbox filter. Unlike the Flowable reads it does not watch the table, so later writes are
  // not reflected in a result already delivered.
  @Override
  public Single<List<SharedMailItemData>> getMailByFolderName(String folder) {
    final String _sql = "SELECT * from SharedMailItemTable where desfolder = (?) ORDER BY timestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The folder name is bound now. A null binds NULL and matches no row, giving an empty list.
    if (folder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder);
    }
    // createSingle runs the callable once per subscription and delivers the list as success;
    // exceptions become the Single's error.
    return RxRoom.createSingle(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // Executed per subscription with the folder name bound at call time.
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
          final int _cursorIndexOfHtinserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
          final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
          final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
          final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
          final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
          final int _cursorIndexOfDesfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSmBId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmBGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // Sized to the number of rows sharing this desfolder.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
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
            // Every item returned here carries the requested folder name in this field.
            final String _tmpDesfolder;
            if (_cursor.isNull(_cursorIndexOfDesfolder)) {
              _tmpDesfolder = null;
            } else {
              _tmpDesfolder = _cursor.getString(_cursorIndexOfDesfolder);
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
            final String _tmpSMBid;
            if (_cursor.isNull(_cursorIndexOfSmBId)) {
              _tmpSMBid = null;
            } else {
              _tmpSMBid = _cursor.getString(_cursorIndexOfSmBId);
            }
            final String _tmpSmBGrantor;
            if (_cursor.isNull(_cursorIndexOfSmBGrantor)) {
              _tmpSmBGrantor = null;
            } else {
              _tmpSmBGrantor = _cursor.getString(_cursorIndexOfSmBGrantor);
            }
            // Same 37-argument positional construction as the other reads.
            _item = new SharedMailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode,_tmpSMBid,_tmpSmBGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the number of rows with this folderid through a Single, counting rows of every
  // deleteStatus.
  @Override
  public Single<Integer> getMailByFolderIdMayBe(final long folderId) {
    // COUNT(*) is read from column 0 of the single result row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from SharedMailItemTable where folderid = (?)", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst positions on that row; if it fails, the result stays null.
          if(_cursor.moveToFirst()) {
            // A NULL in the count column is also turned into a null result.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A null result is turned into EmptyResultSetException, whose message carries the SQL.
          // It reaches the subscriber as the Single's error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed before the count is delivered, even if the exception above is thrown.
          _cursor.close();
        }
      }

      // The pooled query is released on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the rows that match all three values: folder name, shared-mailbox id and grantor. Each
  // is compared with =, so passing null for any of them gives a count of 0, since NULL never
  // compares equal.
  @Override
  public Single<Integer> getMailCountByFolderNameMayBe(final String foldername, final String smbId,
      final String smbGrantor) {
    // AND joins the three filters. deleteStatus is not among them, so soft-deleted rows are
    // counted too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from SharedMailItemTable where desfolder = (?) AND smb_id = (?) AND smb_grantor = (?)", 3);
    int _argIndex = 1;
    if (foldername == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, foldername);
    }
    _argIndex = 2;
    if (smbId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, smbId);
    }
    _argIndex = 3;
    if (smbGrantor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, smbGrantor);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Same single-row read as getMailByFolderIdMayBe: one row, column 0.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            // A missing or NULL count becomes EmptyResultSetException, delivered as the Single's
            // error.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot page of visible rows that belong to a folder either by folderid or by desfolder,
  // newest first.
  @Override
  public Single<List<SharedMailItemData>> getMailByFolderIdSingle(final String folderName,
      final long folderId, final int offset, final int count) {
    // The OR lets a row match by id or by name, and deleteStatus = 0 hides soft-deleted rows.
    // DISTINCT compares whole rows, so it drops only rows identical in all 37 columns; a row
    // matching both conditions appears once anyway. With offset 0 and count 50, the first 50 such
    // rows are returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT * from SharedMailItemTable where (folderid = (?) OR desfolder = (?)) AND deleteStatus = (0)  ORDER BY timestamp DESC LIMIT ? OFFSET ?", 4);
    int _argIndex = 1;
    // folderId fills the first placeholder and is always a number.
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null folderName binds NULL, so only the folderid test can match.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    _argIndex = 3;
    // count fills LIMIT and offset fills OFFSET, in that order.
    _statement.bindLong(_argIndex, count);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // Runs once per subscription with all four values bound at call time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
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
          final int _cursorIndexOfFlagpop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutosaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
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
          final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // Sized to the page, which LIMIT caps at count rows.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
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
            final String _tmpAutosaveId;
            if (_cursor.isNull(_cursorIndexOfAutosaveId)) {
              _tmpAutosaveId = null;
            } else {
              _tmpAutosaveId = _cursor.getString(_cursorIndexOfAutosaveId);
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
            // Always 0 here because the query filters out other statuses.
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
            final String _tmpSmb_id;
            if (_cursor.isNull(_cursorIndexOfSmbId)) {
              _tmpSmb_id = null;
            } else {
              _tmpSmb_id = _cursor.getString(_cursorIndexOfSmbId);
            }
            final String _tmpSmb_grantor;
            if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
              _tmpSmb_grantor = null;
            } else {
              _tmpSmb_grantor = _cursor.getString(_cursorIndexOfSmbGrantor);
            }
            // Positional constructor call in INSERT column order.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3Mail,_tmpFilename,_tmpAutosaveId,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode,_tmpSmb_id,_tmpSmb_grantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

    /**
     * Reads one page of shared mail items for one folder, filtered by shared-mailbox
     * id and grantor, and maps each row to a SharedMailItemData.
     */
    @Override
    public Single<List<SharedMailItemData>> getMailByFolderNameSingle(final String desfolder_,
            final int offset_, final int limit_, final String smb_id_,
            final String smb_grantor_) {
        // Placeholders in order: folder name, mailbox id, grantor, then LIMIT and OFFSET. All
        // three filters must match, and only deleteStatus 0 is kept.
        final String _sql = "SELECT DISTINCT * from SharedMailItemTable where (desfolder = (?)) AND deleteStatus = (0) AND smb_id = (?) AND smb_grantor = (?)  ORDER BY timestamp DESC LIMIT ? OFFSET ?";
        // Pooled query sized for five arguments, which must equal the number of question marks in
        // the SQL above.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // Each string filter binds NULL when null, and then no row can match that filter, so the
        // page is empty.
        if (desfolder_ == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, desfolder_);
        }
        _argIndex = 2;
        if (smb_id_ == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, smb_id_);
        }
        _argIndex = 3;
        if (smb_grantor_ == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, smb_grantor_);
        }
        _argIndex = 4;
        // limit_ fills LIMIT and offset_ fills OFFSET. With offset_ 25 and limit_ 25, the second
        // page of 25 rows is returned.
        _statement.bindLong(_argIndex, limit_);
        _argIndex = 5;
        _statement.bindLong(_argIndex, offset_);
        // Delivers the page once per subscription as the Single's success value.
        return RxRoom.createSingle(new Callable<List<SharedMailItemData>>() {
            @Override
            public List<SharedMailItemData> call() throws Exception {
                // Runs the five-argument query bound at call time.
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
                    final int _cursorIndexOfHtinserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
                    final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
                    final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
                    final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
                    final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
                    final int _cursorIndexOfDesfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
                    final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
                    final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
                    final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
                    final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
                    final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
                    final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
                    final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
                    // Sized to the page, at most limit_ rows.
                    final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SharedMailItemData _item;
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
                        // Always 0 here, since rows with status 1 or 2 are excluded.
                        final int _tmpDeleteStatus;
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        final String _tmpComposekey;
                        if (_cursor.isNull(_cursorIndexOfComposeKey)) {
                            _tmpComposekey = null;
                        } else {
                            _tmpComposekey = _cursor.getString(_cursorIndexOfComposeKey);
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
                        final String _tmpSmbId;
                        if (_cursor.isNull(_cursorIndexOfSmbId)) {
                            _tmpSmbId = null;
                        } else {
                            _tmpSmbId = _cursor.getString(_cursorIndexOfSmbId);
                        }
                        final String _tmpSmbGrantor;
                        if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
                            _tmpSmbGrantor = null;
                        } else {
                            _tmpSmbGrantor = _cursor.getString(_cursorIndexOfSmbGrantor);
                        }
                        // Positional constructor call in INSERT column order.
                        _item = new SharedMailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode,_tmpSmbId,_tmpSmbGrantor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released on finalize.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

  // Live list of one folder's rows whose mailflag is exactly 'flagged', newest first.
  // updateFlagStatus invalidates the table when it changes mailflag, so rows enter or leave this
  // list on the next emission.
  @Override
  public Flowable<List<SharedMailItemData>> getFlaggedMail(final long folderId) {
    // 'flagged' is a literal in the SQL. Any other text in mailflag, including NULL, does not
    // match, and neither does a different letter case under SQLite's default collation.
    final String _sql = "SELECT * from SharedMailItemTable where folderid = (?) and mailflag = ('flagged') ORDER BY timestamp DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The folder id is fixed for the life of this Flowable; a different folder needs another call.
    _statement.bindLong(_argIndex, folderId);
    // Watches SharedMailItemTable, so any write, not only flag changes, triggers a re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"SharedMailItemTable"}, new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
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
          final int _cursorIndexOfDoPrefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagpop3mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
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
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // Re-allocated on every emission, sized to the current number of flagged rows.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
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
            // On every item emitted here this value equals 'flagged', because the query filters on
            // it.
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
            if (_cursor.isNull(_cursorIndexOfAutoSaveId)) {
              _tmpAutosaveid = null;
            } else {
              _tmpAutosaveid = _cursor.getString(_cursorIndexOfAutoSaveId);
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
            final String _tmpComposeKey;
            if (_cursor.isNull(_cursorIndexOfComposeKey)) {
              _tmpComposeKey = null;
            } else {
              _tmpComposeKey = _cursor.getString(_cursorIndexOfComposeKey);
            }
            final String _tmpDraftcontent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftcontent = null;
            } else {
              _tmpDraftcontent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailsensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMailsensitivity = null;
            } else {
              _tmpMailsensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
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
            final String _tmpSmb_id;
            if (_cursor.isNull(_cursorIndexOfSmbId)) {
              _tmpSmb_id = null;
            } else {
              _tmpSmb_id = _cursor.getString(_cursorIndexOfSmbId);
            }
            final String _tmpSmb_grantor;
            if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
              _tmpSmb_grantor = null;
            } else {
              _tmpSmb_grantor = _cursor.getString(_cursorIndexOfSmbGrantor);
            }
            // Positional constructor call in INSERT column order.
            _item = new SharedMailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftcontent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode,_tmpSmb_id,_tmpSmb_grantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns all rows with this compose key, in no fixed order, as a list that may be empty. A null
  // key never matches.
  @Override
  public Maybe<List<SharedMailItemData>> getMailByComposeKey(final String composeKey) {
    final String _sql = "SELECT * from SharedMailItemTable where composekey = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The compose key is bound at call time, before the Maybe exists.
    if (composeKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, composeKey);
    }
    // Like the other Maybe reads, it always signals success with a list, possibly empty.
    return Maybe.fromCallable(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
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
          final int _cursorIndexOfDoPrefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
          final int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
          final int _cursorIndexOfMailflag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
          final int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
          final int _cursorIndexOfFromemail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
          final int _cursorIndexOfFlagpop3mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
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
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // Sized from the number of rows sharing the compose key.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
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
            if (_cursor.isNull(_cursorIndexOfAutoSaveId)) {
              _tmpAutosaveid = null;
            } else {
              _tmpAutosaveid = _cursor.getString(_cursorIndexOfAutoSaveId);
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
            // This is the filtered column, so every item carries the requested compose key.
            final String _tmpComposeKey;
            if (_cursor.isNull(_cursorIndexOfComposeKey)) {
              _tmpComposeKey = null;
            } else {
              _tmpComposeKey = _cursor.getString(_cursorIndexOfComposeKey);
            }
            final String _tmpDraftcontent;
            if (_cursor.isNull(_cursorIndexOfDraftContent)) {
              _tmpDraftcontent = null;
            } else {
              _tmpDraftcontent = _cursor.getString(_cursorIndexOfDraftContent);
            }
            final String _tmpMailsensitivity;
            if (_cursor.isNull(_cursorIndexOfMailSensitivity)) {
              _tmpMailsensitivity = null;
            } else {
              _tmpMailsensitivity = _cursor.getString(_cursorIndexOfMailSensitivity);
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
            final String _tmpSmb_id;
            if (_cursor.isNull(_cursorIndexOfSmbId)) {
              _tmpSmb_id = null;
            } else {
              _tmpSmb_id = _cursor.getString(_cursorIndexOfSmbId);
            }
            final String _tmpSmb_grantor;
            if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
              _tmpSmb_grantor = null;
            } else {
              _tmpSmb_grantor = _cursor.getString(_cursorIndexOfSmbGrantor);
            }
            // Positional constructor call in INSERT column order.
            _item = new SharedMailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftcontent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode,_tmpSmb_id,_tmpSmb_grantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released on finalize.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns no type converters: every column maps straight to a long, Long, int, Integer or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
