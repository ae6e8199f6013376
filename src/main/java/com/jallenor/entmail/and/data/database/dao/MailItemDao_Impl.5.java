package com.jallenor.entmail.and.data.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jallenor.entmail.and.data.database.table.MailItemData;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of MailItemDao. Each query turns every row of MailItemTable into a
 * MailItemData, passing all 35 columns to its constructor by position.
 */
public final class MailItemDao_Impl implements MailItemDao {
  private final RoomDatabase __db;

  /**
   * {@inheritDoc}
   */
  @Override
  public Flowable<List<MailItemData>> getAll() {
    // Only rows whose deleteStatus equals 0 are returned. Rows with any other value are left out
    // of the result but stay in the table.
    final String _sql = "SELECT * from MailItemTable where deleteStatus = (0)";
    // Takes a statement from Room's shared pool with no bind arguments. It is released in finalize
    // below, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches "MailItemTable". Any write Room makes to that table reruns call() and emits the
    // whole list again, not a delta. The false argument means the query does not run inside a
    // transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"MailItemTable"}, new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // The false argument means the cursor is not copied first. The null argument means the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query rather than per row. Each lookup throws
          // IllegalArgumentException if the name is missing, so these strings must match the
          // MailItemTable column names exactly. Note that deleteStatus and draftContent are mixed
          // case while the rest are lower case.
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
          // Sized from the row count. An empty table or an unmatched filter gives an empty list,
          // never null.
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          // Starts before the first row. moveToNext returns false at once for an empty cursor,
          // leaving the list empty.
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            // id is a primitive long and is read without an isNull check, unlike the nullable
            // columns.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            // The isNull check keeps a SQL NULL as a Java null. Without it, a NULL could not be
            // told apart from a stored 0. Every column below is read the same way except id and
            // deleteStatus.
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
            // size is held as a String, so no numeric conversion happens here.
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
            // timestamp is read as a String even though getMailByFolderId sorts on this column.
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
            // deleteStatus is a primitive int read without a null check. Because of the WHERE
            // clause, every row reaching this point has 0 here.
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
            // chksavesent and chknotify are nullable Integers, so a NULL stays null instead of
            // being read as 0.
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
            // Arguments must follow the MailItemData constructor's parameter order exactly. Most
            // columns are Strings, so swapping two of them still compiles but silently puts data
            // in the wrong fields.
            _item = new MailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a column lookup throws.
          _cursor.close();
        }
      }

      // Puts the pooled statement back only when this Callable is garbage collected. It cannot be
      // released after each call() because the Flowable reruns call() with the same statement on
      // every table change.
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
    // Unlike getAll, there is no deleteStatus filter here, so rows of the folder are returned
    // whatever their deleteStatus. Rows come back sorted by timestamp in descending order, and
    // rows with equal timestamps have no set order.
    final String _sql = "SELECT * from MailItemTable where folderid = (?) ORDER BY timestamp DESC ";
    // One argument slot, for the single ? in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indices start at 1. The value is bound once, here, and reused on every rerun of the
    // query below.
    _statement.bindLong(_argIndex, folderId);
    // Only changes to MailItemTable trigger a new emission. Every rerun uses the folderId bound
    // above, so showing another folder needs a new call.
    return RxRoom.createFlowable(__db, false, new String[]{"MailItemTable"}, new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // Opened fresh on each rerun and closed in the finally block below before the list is
        // emitted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same column lookups as getAll. A column renamed in the table must be renamed in both
          // methods.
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
          // List order follows the cursor, so the ORDER BY above is kept.
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          // Same row walk as in getAll; each row yields exactly one MailItemData.
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            // As in getAll, id gets no null check.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            // Nullable columns keep NULL as null, just as in getAll.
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
            // No filter applies in this method, so this can be any stored value, including nonzero
            // ones.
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
            // Same nullable Integer handling as in getAll.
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
            // Same positional contract as in getAll. Any new column in MailItemTable needs a new
            // index lookup, a new read and a new argument here, in the matching slot.
            _item = new MailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including when mapping a row throws.
          _cursor.close();
        }
      }

      // As in getAll, the statement, including its bound folderId, stays acquired for as long as
      // this Callable is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
