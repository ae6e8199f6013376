package com.jallenor.entmail.and.data.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jallenor.entmail.and.data.database.table.SharedMailItemData;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of {@link SharedMailItemDao}. Query methods read shared mail
 * items from SharedMailItemTable as reactive lists.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SharedMailItemDao_Impl implements SharedMailItemDao {
  // The database the queries run on. Its invalidation tracker drives the Flowables' re-emission.
  private final RoomDatabase __db;

  // Emits all shared mail items with deleteStatus 0, and a new list after every change to
  // SharedMailItemTable.
  @Override
  public Flowable<List<SharedMailItemData>> getAll() {
    // Only rows whose deleteStatus equals 0 are returned. There is no ORDER BY, so callers cannot
    // rely on row order.
    final String _sql = "SELECT * from SharedMailItemTable where deleteStatus = (0)";
    // Takes a statement from Room's shared pool. The 0 is the placeholder count and must match the
    // number of '?' marks in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable and emits a fresh list whenever SharedMailItemTable is invalidated
    // by a write through this database. The false means the read is not wrapped in a transaction.
    // An exception thrown from call() ends the stream with an error.
    return RxRoom.createFlowable(__db, false, new String[]{"SharedMailItemTable"}, new Callable<List<SharedMailItemData>>() {
      // Runs once on first subscription and again after each invalidation. Every run builds a new
      // list from a new cursor.
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // false skips copying the cursor into memory. No cancellation signal is passed, so a read
        // already running is not cut short.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per run, not per row. getColumnIndexOrThrow fails the whole
          // query with an exception if a column is missing or renamed, rather than reading the
          // wrong column.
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
          // Presized to the row count. A query with no matching rows yields an empty list, never
          // null.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext both advances and ends the loop
          // when rows run out.
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
            final long _tmpId;
            // id is read as a primitive with no null check, unlike the nullable columns that
            // follow, because the constructor takes a plain long here.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            // The isNull check keeps SQL NULL as a null Long. getLong alone cannot return null, so
            // a NULL would turn into a number.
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
            final int _tmpDeleteStatus;
            // deleteStatus is read as a primitive int with no null check, matching the int
            // constructor parameter. getAll has already filtered on deleteStatus being 0.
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
            // Boxed Integer so that a NULL value stays null instead of collapsing into 0.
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
            // Arguments follow the SharedMailItemData constructor's parameter order, 37 values in
            // all. Many neighbours are Strings, so swapping two still compiles but silently stores
            // values in the wrong fields. A new column needs an index lookup, a read, and a slot
            // here in the matching position.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode,_tmpSmbId,_tmpSmbGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor in finally so that a failed column lookup or row mapping does not
          // leak it. Any partly built list is discarded.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement only when this callable is garbage-collected. It must not
        // be released inside call(), because the Flowable reruns this same statement on every
        // table invalidation for as long as it is subscribed.
        _statement.release();
      }
    });
  }

  // Emits the items in one folder, newest timestamp first, and re-emits on every change to
  // SharedMailItemTable, including changes outside that folder.
  @Override
  public Flowable<List<SharedMailItemData>> getMailByFolderId(final long folderId) {
    // Unlike getAll, there is no deleteStatus filter, so rows of any delete status in the folder
    // are returned. Rows are ordered by the stored timestamp value under SQLite's comparison
    // rules. Because the value is read back as a String, newest-first holds only if the stored
    // values sort in time order.
    final String _sql = "SELECT * from SharedMailItemTable where folderid = (?) ORDER BY timestamp DESC ";
    // The 1 matches the single '?' in _sql. Adding a parameter means raising this count and
    // binding the new index.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes are 1-based. folderId is bound once, when the Flowable is built, so every
    // re-emission queries that same folder. Watching a different folder needs a new call.
    _statement.bindLong(_argIndex, folderId);
    // Invalidation is per table, not per folder. A write to any folder reruns this query and emits
    // a list even when this folder's rows did not change.
    return RxRoom.createFlowable(__db, false, new String[]{"SharedMailItemTable"}, new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and row mapping mirror getAll exactly. A column change in
          // SharedMailItemTable must be applied to both methods.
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
            final int _tmpDeleteStatus;
            // Read as a primitive int with no null check. Here it can hold any stored value,
            // because this query does not filter on it.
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
            // Same order rule as the constructor call in getAll. Both calls must change together.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode,_tmpSmbId,_tmpSmbGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Same finally-close rule as in getAll. An exception here still releases the cursor
          // before the error reaches the stream.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released at collection rather than after each run, since the statement and its bound
        // folderId must survive every re-query.
        _statement.release();
      }
    });
  }
}
