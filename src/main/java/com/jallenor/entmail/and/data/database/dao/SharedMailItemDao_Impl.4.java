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

/*
 * Room-generated implementation of SharedMailItemDao. The query methods read shared mail item
 * rows from the database and return them as a Maybe of lists.
 */
public final class SharedMailItemDao_Impl implements SharedMailItemDao {
  /**
   * Every query in this class runs against this database through DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Returns the newest row older than the given timestamp, as a list of zero or one item.
   */
  @Override
  public Maybe<List<SharedMailItemData>> getLatestMailItemFromTimeStamp(final long timeStamp) {
    // Only rows strictly earlier than timeStamp qualify, so a row whose timestamp equals the
    // argument is excluded. With rows at 100, 200 and 300 and a timeStamp of 300, only the row at
    // 200 comes back. LIMIT 1 caps the list at one element. When several rows tie at the newest
    // qualifying timestamp, SQLite decides which one is returned.
    final String _sql = "SELECT * from SharedMailItemTable where timestamp < (?) ORDER BY timestamp DESC LIMIT 1 ";
    // There is one bind slot for the single "?". The statement is taken from Room's shared pool
    // and must be handed back through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeStamp);
    // The query runs only when the Maybe is subscribed, on the subscribing thread, and runs again
    // on every later subscription with the same bound argument. The callable always returns a list
    // and never null, so when nothing matches the Maybe emits an empty list instead of completing
    // empty. An exception thrown by the query arrives as onError.
    return Maybe.fromCallable(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        // false means the cursor is not copied into memory first. null means no cancellation
        // signal is passed, so the query cannot be stopped while it runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query, before the loop. If a column is missing
          // from the result, IllegalArgumentException is thrown here inside call(), so a renamed
          // column shows up as onError at subscription time.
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
          // getCount sizes the list up front, and for this query the count is 0 or 1.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
            // id is read as a primitive with no null check, and Android cursors return 0 for a
            // NULL value here.
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            // The isNull check keeps SQL NULL distinct from 0, since getLong alone returns 0 for a
            // NULL value.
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
            // The timestamp column is read back as text, while getLatestMailItemFromTimeStamp
            // binds a long against it. How "<" and ORDER BY compare the two follows SQLite's type
            // affinity rules for this column.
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
            // deleteStatus has no null check either, so a NULL value reaches the constructor as 0.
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
            // A boxed Integer lets a NULL value reach the constructor as null instead of 0.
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
            // Arguments are positional and must follow the parameter order of the
            // SharedMailItemData constructor. Most of them are Strings, so swapping two still
            // compiles and quietly puts values into the wrong fields.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrentIndex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode,_tmpSmbId,_tmpSmbGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a read throws.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage collected, not at the
      // end of call(). Each further subscription runs call() again on the same bound statement, so
      // it must stay usable until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row whose filename matches, duplicates included. The query has no ORDER BY, so
   * their order is not guaranteed.
   */
  @Override
  public Maybe<List<SharedMailItemData>> getMailItemFromFileName(final String fileName) {
    final String _sql = "SELECT * from SharedMailItemTable where filename = (?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fileName is bound as SQL NULL, and "filename = NULL" is never true in SQL, so a null
    // argument yields an empty list rather than the rows whose filename is NULL.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    return Maybe.fromCallable(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These are the same column lookups as in getLatestMailItemFromTimeStamp, and the two
          // lists have to stay in step with the table.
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
          // Here getCount may be any number of matching rows.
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
            // The positional order is the same as in the constructor call of
            // getLatestMailItemFromTimeStamp and has to match the constructor just as strictly.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrentIndex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode,_tmpSmbId,_tmpSmbGrantor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getLatestMailItemFromTimeStamp, release is tied to the callable's lifetime so that
      // repeated subscriptions can reuse the bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
