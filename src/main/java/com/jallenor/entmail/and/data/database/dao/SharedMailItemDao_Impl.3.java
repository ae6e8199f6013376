package com.jallenor.entmail.and.data.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jallenor.entmail.and.data.database.table.SharedMailItemData;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for SharedMailItemTable: both queries map every column of each row into a
 * SharedMailItemData by column name.
 */
public final class SharedMailItemDao_Impl implements SharedMailItemDao {
  /**
   * Every query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Blocking lookup by uidl on the calling thread; returns every matching row in query order,
   * possibly none.
   */
  @Override
  public List<SharedMailItemData> getMailItemFromUidlMainThread(final String uidl) {
    // A null uidl is bound as SQL NULL, and "uidl = NULL" is never true in SQL, so a null argument
    // always yields an empty list, not the rows whose uidl is NULL.
    final String _sql = "SELECT * from SharedMailItemTable where uidl = (?) ";
    // The statement is taken from a shared pool with one argument slot and must be released, which
    // the finally block below does on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind positions start at 1, not 0.
    int _argIndex = 1;
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    // Throws when a suspending transaction is open, because this blocking read on the calling
    // thread would not take part in it.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread with no cancellation signal, so the caller blocks until every row
    // has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the row loop; a missing column throws
      // at once instead of reading the wrong slot, so renaming a table column without updating
      // these names fails on the first query.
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
      // These two names are mixed case, unlike the rest; keep them exactly as the table declares
      // them.
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
      final int _cursorIndexOfDraftContents = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
      final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
      final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
      final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
      final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
      final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
      final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
      // Sized from the row count so adding rows never grows the list; for the latest-item query
      // the count is 0 or 1 because of LIMIT 1.
      final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SharedMailItemData _item;
        final long _tmpId;
        // No null check: id is a primitive long, so this column is treated as never NULL.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserId;
        // Boxed Long keeps SQL NULL as null; reading it with getLong alone could not tell NULL
        // from 0.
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
        // Every text column keeps SQL NULL as null, so callers must expect null for any of these
        // String fields.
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
        final int _tmpDeleteStatus;
        // Read as a primitive int with no null check, unlike chksavesent and chknotify below,
        // which stay nullable Integer.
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
        // Nullable Integer: a NULL column gives null here, never 0.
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
        // Arguments are positional and most are String, so swapping two same-typed parameters here
        // or in the SharedMailItemData constructor still compiles but silently moves values into
        // the wrong fields; keep this order in step with that constructor.
        _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPreFetch,_tmpFlagReadStatus,_tmpFlagMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHTInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContents,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode,_tmpSmbId,_tmpSmbGrantor);
        _result.add(_item);
      }
      // Never null; no matching row gives an empty list.
      return _result;
    } finally {
      // Closing in finally keeps the cursor from leaking when mapping a row throws; the statement
      // is released after the cursor that reads from it.
      _cursor.close();
      // Returns the statement to the shared pool; it must not be used after this line.
      _statement.release();
    }
  }

  /**
   * Deferred read of the single row with the greatest timestamp, wrapped in a list.
   */
  @Override
  public Maybe<List<SharedMailItemData>> getLatestMailItem() {
    // The newest row is picked by comparing stored timestamp values; where they are stored as
    // text, SQLite compares them character by character, so "9" sorts above "10".
    final String _sql = "SELECT * from SharedMailItemTable ORDER BY timestamp DESC LIMIT 1 ";
    // No arguments to bind, so the slot count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription, and each subscription runs the query again on the
    // subscribing thread. The callable never returns null, so the Maybe always emits a list, which
    // is empty when the table has no rows, rather than completing empty.
    return Maybe.fromCallable(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // Each call opens a fresh cursor over the held statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same name lookup as in the uidl query; the two lists must name the same columns.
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
            // Same positional order as the uidl query; when SharedMailItemData's constructor
            // changes, both call sites must change together.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPreFetch,_tmpFlagReadStatus,_tmpFlagMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHTInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContents,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode,_tmpSmbId,_tmpSmbGrantor);
            _result.add(_item);
          }
          // Holds at most one row, because of LIMIT 1.
          return _result;
        } finally {
          // Only the cursor is closed per call; the statement is kept because every new
          // subscription runs call() again with it.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable object is finalized, so it stays
      // reserved while the Maybe can still be subscribed, and each subscription reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
