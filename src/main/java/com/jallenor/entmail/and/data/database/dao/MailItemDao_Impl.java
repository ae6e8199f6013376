package com.jallenor.entmail.and.data.database.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenor.entmail.and.data.database.table.MailItemData;

/**
 * Room DAO over MailItemTable. Every write runs in its own transaction, and every targeted update
 * matches rows by uidl.
 */
public final class MailItemDao_Impl implements MailItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MailItemData> __insertionAdapterOfMailItemData;

  private final EntityDeletionOrUpdateAdapter<MailItemData> __updateAdapterOfMailItemData;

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

  public MailItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMailItemData = new EntityInsertionAdapter<MailItemData>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of throwing, so a duplicate
        // reaches the caller as no error at all. The column order here fixes every bind index
        // below: 35 columns, 35 placeholders.
        return "INSERT OR IGNORE INTO `MailItemTable` (`id`,`userid`,`folderid`,`date`,`mailtype`,`attachments`,`subject`,`uidl`,`currindex`,`type`,`doprefetch`,`flagreadstatus`,`mailflag`,`pop`,`fromemail`,`flagpop3mail`,`filename`,`autosaveid`,`size`,`sender`,`replyto`,`timestamp`,`htinserttime`,`cclist`,`bcclist`,`tolist`,`recipient`,`desfolder`,`deleteStatus`,`composekey`,`draftContent`,`mailsensitivity`,`chksavesent`,`chknotify`,`prevmode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailItemData value) {
        // Only id and deleteStatus are bound without a null check. Every other column becomes NULL
        // when its getter returns null.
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
        // No null branch here: deleteStatus is always written as a number.
        stmt.bindLong(29, value.getDeleteStatus());
        // getCkey feeds the composekey column.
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
      }
    };
    this.__updateAdapterOfMailItemData = new EntityDeletionOrUpdateAdapter<MailItemData>(__db) {
      @Override
      public String createQuery() {
        // The row is found by uidl, not by id, so id is overwritten with whatever the object
        // holds. A row whose uidl is null is never matched, because uidl = NULL is never true in
        // SQL. OR IGNORE means a constraint conflict on the new values skips that row without
        // raising an error.
        return "UPDATE OR IGNORE `MailItemTable` SET `id` = ?,`userid` = ?,`folderid` = ?,`date` = ?,`mailtype` = ?,`attachments` = ?,`subject` = ?,`uidl` = ?,`currindex` = ?,`type` = ?,`doprefetch` = ?,`flagreadstatus` = ?,`mailflag` = ?,`pop` = ?,`fromemail` = ?,`flagpop3mail` = ?,`filename` = ?,`autosaveid` = ?,`size` = ?,`sender` = ?,`replyto` = ?,`timestamp` = ?,`htinserttime` = ?,`cclist` = ?,`bcclist` = ?,`tolist` = ?,`recipient` = ?,`desfolder` = ?,`deleteStatus` = ?,`composekey` = ?,`draftContent` = ?,`mailsensitivity` = ?,`chksavesent` = ?,`chknotify` = ?,`prevmode` = ? WHERE `uidl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MailItemData value) {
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
        // This 36th binding fills the WHERE uidl placeholder. It must stay last, after the 35 SET
        // values, or the statement would target a different row.
        if (value.getUidl() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUidl());
        }
      }
    };
    // Each shared statement is compiled once and reused across calls through acquire and release.
    // A caller that arrives while it is in use gets a separate statement.
    this.__preparedStmtOfUpdateDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes deleteStatus 1, where the permanent variant writes 2. The folder changes in the
        // same statement, so both columns update together or not at all.
        final String _query = "UPDATE MailItemTable SET deleteStatus = (1),folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePermanentDeleteStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the soft variant, but writes deleteStatus 2.
        final String _query = "UPDATE MailItemTable SET deleteStatus = (2),folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MailItemTable SET folderid = (?)  where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFolderIdAndDesFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MailItemTable SET folderid = (?) , desfolder = (?)  where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlagStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MailItemTable SET mailflag = (?)  where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both columns are always written, so a null newFileName clears filename instead of
        // leaving it as it was.
        final String _query = "UPDATE MailItemTable SET flagreadstatus = (?),filename =(?) where uidl = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table, with no filter.
        final String _query = "DELETE from MailItemTable";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftByComposeKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Drafts are matched by composekey. A NULL binding matches no row, here and in the other
        // single-column deletes below.
        final String _query = "DELETE from MailItemTable where composekey = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMailFromFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose folderid equals the bound value.
        final String _query = "DELETE from MailItemTable where folderid = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMailFromFolderName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches desfolder, the folder name column, not folderid.
        final String _query = "DELETE from MailItemTable where desfolder = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMailByFileName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row sharing the bound filename is removed, not just one.
        final String _query = "DELETE from MailItemTable where filename = (?) ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDraftByUidl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by uidl alone, so any row with this uidl is removed, whether or not it is a
        // draft.
        final String _query = "DELETE from MailItemTable where uidl = (?) ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final MailItemData mailItemData) {
    // Fails fast if this blocking call is made inside a suspending transaction, where it could
    // stall waiting on the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the new rowid, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfMailItemData.insertAndReturnId(mailItemData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final MailItemData... mailItemData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so if any insert throws, none of them is kept. Rows
      // skipped by OR IGNORE do not count as failures. An empty array commits without changing
      // anything.
      __insertionAdapterOfMailItemData.insert(mailItemData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MailItemData mailItemData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the single row matched by the object's uidl. Matching zero rows is not an error.
      __updateAdapterOfMailItemData.handle(mailItemData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDeleteStatus(final String uidl, final long folderId) {
    // folderId is a primitive, so folderid is never written as NULL through this call or the other
    // folder updates.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeleteStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null uidl binds NULL, which matches no row, so the call silently changes nothing.
    if (uidl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uidl);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so callers cannot tell whether the uidl existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; an exception before that
      // point rolls back. The release comes after it in finally, so a failed run still hands the
      // statement back for reuse.
      __db.endTransaction();
      __preparedStmtOfUpdateDeleteStatus.release(_stmt);
    }
  }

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
  public void updateFolderIdAndDesFolder(final String uidl, final String newDesfolder, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderIdAndDesFolder.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL: folderid first, then desfolder, then uidl.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // A null newDesfolder writes NULL to desfolder.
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

  @Override
  public void updateFlagStatus(final String uidl, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlagStatus.acquire();
    int _argIndex = 1;
    // A null value clears mailflag on the matched row.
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

  @Override
  public void updateReadStatus(final String uidl, final String status,
      final String newFileName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    _argIndex = 2;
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
}
