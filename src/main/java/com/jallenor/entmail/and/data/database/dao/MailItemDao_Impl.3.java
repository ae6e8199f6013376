package com.jallenor.entmail.and.data.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jallenor.entmail.and.data.database.table.MailItemData;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/*
 * Query methods that read mail item rows from the MailItemTable and map each row
 * onto a MailItemData object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MailItemDao_Impl implements MailItemDao {
  private final RoomDatabase __db;
  // Returns every row whose uidl equals the argument, reading synchronously on the calling thread.
  // Room's query path rejects main-thread calls unless the database was built to allow them.
  @Override
  public List<MailItemData> getMailItemFromUidlMainThread(final String uidl) {
    // SQL comparison with NULL is never true, so a null uidl bound below matches no row. In that
    // case the method returns an empty list, not the rows whose uidl is NULL. Several rows may
    // share a uidl, which is why the result is a list.
    final String _sql = "SELECT * from MailItemTable where uidl = (?) ";
    // The statement comes from a shared pool and is sized for one argument. It must go back to the
    // pool with release() once the cursor is done, and the finally block below guarantees that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1, matching the single (?) in the SQL.
    int _argIndex = 1;
    if (uidl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uidl);
    }
    // This is Room's check that throws if the blocking read is made inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Passing false keeps the cursor as returned instead of copying it into memory. Passing null
    // means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop, so every row reuses the
      // same indexes. Each lookup throws if the name is absent, so renaming a column in the table
      // requires the same rename in these strings.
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
      // The column is named "pop" even though its value fills the pop flag field. The string must
      // follow the column name, not the field name.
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
      // "deleteStatus" and "draftContent" keep their mixed case. The strings here must match the
      // table's column names as declared.
      final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
      final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
      final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
      final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
      final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
      final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
      final int _cursorIndexOfPreviousMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
      // The list is presized to the row count. When nothing matches, the loop never runs and an
      // empty list is returned, never null.
      final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MailItemData _item;
        final long _tmpId;
        // id is read without a null check into a primitive long, so every MailItemData gets a
        // numeric id.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpUserid;
        // Nullable columns are tested with isNull first because getLong and getInt return
        // primitives that cannot carry NULL. The same check is applied to the string columns, so a
        // missing value always becomes null in the object rather than 0 or some other default.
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
        // size is carried as a String, not as a number.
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
        // timestamp is also read as text, which is what makes the latest-item query order by text
        // comparison.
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
        // deleteStatus, like id, goes straight into a primitive int with no null check, so it
        // always holds a number.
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
        // The two chk columns map to nullable Integers, so a NULL column stays distinct from 0.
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
        // The arguments are positional and must follow the MailItemData constructor's parameter
        // order exactly. Most of them are Strings, so swapping two still compiles but silently
        // puts values into the wrong fields.
        _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPreFetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPopFlag,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPreviousMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps run even when
      // a column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<MailItemData>> getLatestMailItem() {
    // Rows are ordered by the timestamp column, which the mapping below reads as a String, so
    // values compare as text under SQLite rules. Values of equal length order as numbers, but
    // "999" sorts above "1000". NULL timestamps are the smallest values in SQLite, so they come
    // last in descending order. When several rows share the top timestamp, LIMIT 1 keeps one of
    // them with no defined choice.
    final String _sql = "SELECT * from MailItemTable ORDER BY timestamp DESC LIMIT 1 ";
    // The statement is acquired once per call to getLatestMailItem, not once per subscription.
    // With zero arguments there is nothing to rebind before each reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs at subscription time, on whatever thread subscribes, and runs again for each
    // new subscriber. The callable never returns null, so the Maybe always signals success, with
    // an empty list when the table has no rows. Failures in the query or the column lookups arrive
    // as onError.
    return Maybe.fromCallable(new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // This is the same name-based column lookup as in the uidl query. When a column changes,
          // both blocks must change together.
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
            // This is the same positional constructor call as in the uidl query, so the two
            // argument lists must stay identical.
            _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPreFetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPopFlag,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposeKey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPreviousMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays held for later subscriptions and
          // is freed in finalize.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, not after each
      // call. Every subscription to the returned Maybe reuses the same statement, so it must stay
      // usable while the query can still run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
