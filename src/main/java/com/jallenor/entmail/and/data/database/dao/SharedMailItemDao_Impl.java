package com.jallenor.entmail.and.data.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenor.entmail.and.data.database.table.SharedMailItemData;

/**
 * Room-generated implementation of SharedMailItemDao. Sets up the insert and update adapters
 * and the prepared statements for shared mail items, and carries out the insert, update and
 * folder or status change operations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedMailItemDao_Impl implements SharedMailItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SharedMailItemData> __insertionAdapterOfSharedMailItemData;

  private final EntityDeletionOrUpdateAdapter<SharedMailItemData> __updateAdapterOfSharedMailItemData;

  // Each prepared statement is compiled once per DAO instance and reused by its method through
  // acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeleteStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePermanentDeleteStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderIdAndDesFolder;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlagStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftByComposeKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMailFromFolderId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMailFromFolderName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMailByFileName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftByUidl;

  public SharedMailItemDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSharedMailItemData = new EntityInsertionAdapter<SharedMailItemData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row that breaks a uniqueness or primary-key constraint instead
        // of throwing. The conflict is silent, so callers must check the returned id to tell
        // whether the row was stored.
        return "INSERT OR IGNORE INTO `SharedMailItemTable` (`id`,`userid`,`folderid`,`date`,`mailtype`,`attachments`,`subject`,`uidl`,`currindex`,`type`,`doprefetch`,`flagreadstatus`,`mailflag`,`pop`,`fromemail`,`flagpop3mail`,`filename`,`autosaveid`,`size`,`sender`,`replyto`,`timestamp`,`htinserttime`,`cclist`,`bcclist`,`tolist`,`recipient`,`desfolder`,`deleteStatus`,`composekey`,`draftContent`,`mailsensitivity`,`chksavesent`,`chknotify`,`prevmode`,`smb_id`,`smb_grantor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SharedMailItemData value) {
        // Each bind index must match the column's position in the INSERT list above, from 1 to 37.
        // Adding, removing or reordering a column means renumbering every later bind here and in
        // the update adapter.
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
        // deleteStatus and id are bound with no null check, so their getters must always yield a
        // value.
        stmt.bindLong(29, value.getDeleteStatus());
        // The composekey column takes its value from getCkey. The column name and the getter name
        // differ.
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
      }
    };
    this.__updateAdapterOfSharedMailItemData = new EntityDeletionOrUpdateAdapter<SharedMailItemData>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by uidl, not id, so uidl works as the update key. If uidl is null,
        // `uidl = NULL` matches no row and nothing changes. This statement also rewrites id. If
        // the new values break a uniqueness constraint, OR IGNORE leaves that row unchanged
        // without an error.
        return "UPDATE OR IGNORE `SharedMailItemTable` SET `id` = ?,`userid` = ?,`folderid` = ?,`date` = ?,`mailtype` = ?,`attachments` = ?,`subject` = ?,`uidl` = ?,`currindex` = ?,`type` = ?,`doprefetch` = ?,`flagreadstatus` = ?,`mailflag` = ?,`pop` = ?,`fromemail` = ?,`flagpop3mail` = ?,`filename` = ?,`autosaveid` = ?,`size` = ?,`sender` = ?,`replyto` = ?,`timestamp` = ?,`htinserttime` = ?,`cclist` = ?,`bcclist` = ?,`tolist` = ?,`recipient` = ?,`desfolder` = ?,`deleteStatus` = ?,`composekey` = ?,`draftContent` = ?,`mailsensitivity` = ?,`chksavesent` = ?,`chknotify` = ?,`prevmode` = ?,`smb_id` = ?,`smb_grantor` = ? WHERE `uidl` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SharedMailItemData value) {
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
        // The 38th argument is the WHERE uidl value. It repeats the entity's own uidl, so an
        // update cannot move a row to a different uidl.
        if (value.getUidl() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getUidl());
        }
      }
    };
    this.__preparedStmtOfUpdateDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The delete status is fixed at 1 in the SQL text. updatePermanentDeleteStatus writes 2
        // instead. Any code that reads deleteStatus must agree with these two literals.
        final String _query = "UPDATE SharedMailItemTable SET deleteStatus = (1),folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePermanentDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SharedMailItemTable SET deleteStatus = (2),folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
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
        final String _query = "UPDATE SharedMailItemTable SET folderid = (?) , desfolder = (?)  where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlagStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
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
        final String _query = "DELETE from SharedMailItemTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftByComposeKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from SharedMailItemTable where composekey = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMailFromFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from SharedMailItemTable where folderid = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMailFromFolderName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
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
        final String _query = "DELETE from SharedMailItemTable where uidl = (?) ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SharedMailItemData shareSharedMailItemData) {
    // This throws if a suspending transaction is open on this database. A blocking call made here
    // would not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row id. When OR IGNORE skips the row, it returns -1
      // instead.
      long _result = __insertionAdapterOfSharedMailItemData.insertAndReturnId(shareSharedMailItemData);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // endTransaction in the finally block rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final SharedMailItemData... SharedMailItemData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted inside one transaction. If any insert throws, nothing from this call
      // is kept. Rows skipped by OR IGNORE do not abort the others. An empty array commits an
      // empty transaction.
      __insertionAdapterOfSharedMailItemData.insert(SharedMailItemData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SharedMailItemData shareSharedMailItemData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are matched by the entity's uidl through the update adapter. If no row matches, the
      // call quietly does nothing.
      __updateAdapterOfSharedMailItemData.handle(shareSharedMailItemData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeleteStatus(final String uidl, final long folderId) {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared across calls. acquire hands it out, and the release in the
    // finally block returns it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleteStatus.acquire();
    int _argIndex = 1;
    // Bind order follows the placeholders in the SQL: folderId first, then uidl. This is the
    // reverse of the method's parameter order.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null uidl is bound as NULL, which matches no row. The update then changes nothing and
    // raises no error.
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
      // release must come after endTransaction and must run on every path. Otherwise the shared
      // statement stays checked out.
      __preparedStmtOfUpdateDeleteStatus.release(_stmt);
    }
  }

  @Override
  public void updatePermanentDeleteStatus(final String uidl, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePermanentDeleteStatus.acquire();
    int _argIndex = 1;
    // folderId is set in the same statement as deleteStatus 2, so the status change and the folder
    // move cannot happen separately.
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

  @Override
  public void updateFolderId(final String uidl, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderId.acquire();
    int _argIndex = 1;
    // Only folderid changes. deleteStatus and desfolder keep their old values.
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

  @Override
  public void updateFolderIdAndDesFolder(final String uidl, final String newDesfolder,
      final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderIdAndDesFolder.acquire();
    int _argIndex = 1;
    // The placeholders run folderId, desfolder, uidl. This differs from the parameter order (uidl,
    // newDesfolder, folderId), so each index is bound explicitly.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null newDesfolder stores NULL in desfolder. The row is still matched by uidl.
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
      // The transaction ends before the statement is released, which matches the other update
      // methods.
      __db.endTransaction();
      __preparedStmtOfUpdateFolderIdAndDesFolder.release(_stmt);
    }
  }

}
