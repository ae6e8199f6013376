package com.jallenor.entmail.and.data.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenor.entmail.and.data.database.table.SharedMailItemData;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for SharedMailItemTable. The blocking methods run on the calling thread, while the
 * Completable and Maybe methods do nothing until subscribed and then run on the subscriber's
 * thread.
 */
public final class SharedMailItemDao_Impl implements SharedMailItemDao {
  private final RoomDatabase __db;

  /**
   * Each SharedSQLiteStatement holds one compiled statement. Every acquire must be matched by a
   * release in a finally block, or later calls will keep compiling new statements instead of
   * reusing it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlagStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMailFromFolderId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMailFromFolderName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMailByFileName;

  /**
   * This statement is shared by deleteDraftByComposeKey and deleteOutboxByComposeKey, so both run
   * the same SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftByComposeKey;

  /**
   * This statement is shared by deleteDraftByUidl and deleteByUidl, so both run the same SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDraftByUidl;

  @Override
  public void updateReadStatus(String uidl, String flagReadStatus, String mailFlag) {
    // Room throws here if the call is made inside a suspending transaction, where a blocking call
    // would not join that transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadStatus.acquire();
    // Bind positions must follow the placeholder order in the prepared SQL: flagReadStatus is 1,
    // mailFlag is 2 and uidl is 3, the reverse of the parameter order.
    int _argIndex = 1;
    // A null argument is bound as SQL NULL rather than skipped, so every placeholder always
    // receives a value.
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
    // A single UPDATE runs in its own transaction. When this call is nested in an outer
    // transaction, it joins that one instead.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // This must come before endTransaction. Without it, endTransaction rolls back the update,
      // including when executeUpdateDelete throws.
      __db.setTransactionSuccessful();
    } finally {
      // The transaction ends before the statement is released, so the statement is not returned
      // while its work is still uncommitted.
      __db.endTransaction();
      __preparedStmtOfUpdateReadStatus.release(_stmt);
    }
  }

  @Override
  public void updateFlagStatus(String uidl, String mailFlag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlagStatus.acquire();
    // mailFlag is bound at 1 and uidl at 2, so the key comes last here as well.
    int _argIndex = 1;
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

  @Override
  public Completable deleteAll() {
    // The callable runs once per subscription, so subscribing twice deletes twice. Returning null
    // makes the Completable complete normally.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // Unlike the blocking methods, this makes no assertNotSuspendingTransaction check before
        // starting its own transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public void deleteMailFromFolderId(long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMailFromFolderId.acquire();
    int _argIndex = 1;
    // folderId is a primitive long, so it is always bound as a value and never as NULL.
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

  @Override
  public Completable deleteDraftByComposeKey(final String composeKey) {
    // composeKey is bound inside call(), so it is read again at each subscription rather than once
    // when the method is called.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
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

  @Override
  public void deleteOutboxByComposeKey(String composeKey) {
    __db.assertNotSuspendingTransaction();
    // This uses the same statement as deleteDraftByComposeKey, so it removes exactly the rows that
    // method would, but it runs blocking on the caller's thread.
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

  @Override
  public void deleteByUidl(String uidl) {
    __db.assertNotSuspendingTransaction();
    // This uses the same statement as deleteDraftByUidl and runs it synchronously.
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

  @Override
  public Maybe<List<SharedMailItemData>> getMailItemFromUidl(final String uidl) {
    // With a null uidl, "uidl = NULL" matches no row in SQL, so the result is an empty list rather
    // than every row.
    final String _sql = "SELECT * from SharedMailItemTable where uidl = (?) ";
    // The argument is bound here, when the method is called and before any subscription. Later
    // subscriptions reuse this bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    // call() always returns a list, never null, so the Maybe always emits a success value. A
    // missing uidl gives an empty list, not an empty Maybe.
    return Maybe.fromCallable(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // This is a plain query with no cancellation signal. The cursor is owned by this block and
        // closed in the finally clause.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
          // table, which fails the Maybe with that error.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
          final int _cursorIndexOfAttachmentList = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfUIDL = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
          // The column is named "currindex" and feeds the CorrIndex argument.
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
          // The column name is mixed-case ("deleteStatus") while its neighbours are lower-case. It
          // must match the table exactly.
          final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
          final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChkSaveAsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChkNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSMBId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSMBGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // The list is pre-sized to the row count, which is 0 when nothing matches.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
            final long _tmpId;
            // id is read with no null check because it is stored as a primitive long. A NULL in
            // this column would be read as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            // Nullable numeric columns are checked with isNull first. Otherwise getLong would turn
            // NULL into 0, and NULL and 0 could no longer be told apart.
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
            // deleteStatus is a primitive int with no null check, so a NULL here reaches the
            // entity as 0.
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
            // The chk columns are read as boxed Integer, so NULL is kept as null rather than being
            // turned into 0.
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
            // The arguments are positional: there are 37 of them, in the exact order of the
            // SharedMailItemData constructor. Adding or reordering a column means changing both
            // places together.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachmentList,_tmpSubject,_tmpUIDL,_tmpCorrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveAsSent,_tmpChkNotification,_tmpPrevMode,_tmpSMBId,_tmpSMBGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a row read throws, so a failed read
          // does not leave the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is finalized, because any later
        // subscription would still need the bound statement.
        _statement.release();
      }
    });
  }
}
