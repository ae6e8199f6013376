package com.jallenor.entmail.and.data.database.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jallenor.entmail.and.data.database.table.MailItemData;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MailItemDao_Impl implements MailItemDao {
  // Every query in this class runs against this database, and its invalidation tracker drives the
  // re-queries of the Flowable below.
  private final RoomDatabase __db;

  // Emits the flagged mails of one folder, newest first, and emits again whenever MailItemTable
  // changes.
  @Override
  public Flowable<List<MailItemData>> getFlaggedMail(final long folderId) {
    // Only rows whose mailflag equals the exact text 'flagged' match, with case and spacing as
    // stored. A row with a NULL folderid never matches, because a comparison with NULL is never
    // true. Ordering follows SQLite's comparison of the stored timestamp values; if they are
    // stored as text they compare character by character, so '9' ranks above '10'.
    final String _sql = "SELECT * from MailItemTable where folderid = (?) and mailflag = ('flagged') ORDER BY timestamp DESC ";
    // The statement comes from Room's shared pool and has exactly one argument slot, matching the
    // single placeholder. Adding a placeholder means raising this count as well.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    // Passing MailItemTable as the observed table makes Room rerun the callable after any write to
    // that table, even one that touches no flagged row. Subscribers therefore get the whole list
    // again, not a diff. The false means the query is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"MailItemTable"}, new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // The same bound statement is reused on every re-query, so folderId stays fixed for the
        // life of this Flowable. The null cancellation signal means a running query cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query, outside the row loop. A column missing
          // from the result throws here, before any row is read, so a schema that lacks one of
          // these names fails on every emission.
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
          // The list is presized to the row count. An empty result gives an empty list, never
          // null.
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            // id is read with no NULL check because the entity field is a primitive long. A NULL
            // in this column would come back from SQLite's cursor as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            // Nullable numeric columns are checked first because getLong and getInt return 0 for
            // NULL. Without the check a missing userid would be indistinguishable from a real 0;
            // the boxed Long keeps it as null.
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
            // deleteStatus is a primitive int with no NULL check, so a NULL here reads as 0 like
            // id.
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
            // chksavesent and chknotify are boxed Integers so that NULL survives as null instead
            // of turning into 0.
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
            // Arguments are positional and must follow the MailItemData constructor's parameter
            // order exactly. Most of them are Strings, so swapping two of them still compiles but
            // silently stores one column's value in another field.
            _item = new MailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or the row mapping
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot lookup of the rows whose composekey equals key. Unlike getFlaggedMail it does not
  // observe the table, so later writes are not delivered to the subscriber.
  @Override
  public Maybe<List<MailItemData>> getMailByComposeKey(final String key) {
    // More than one row may match, so the result is a list. Any limit on that comes only from the
    // schema.
    final String _sql = "SELECT * from MailItemTable where composekey = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL. Since composekey = NULL is never true, a null key always
    // yields an empty list rather than the rows whose composekey is NULL.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The callable never returns null, so this Maybe always succeeds with a list, empty when
    // nothing matches, and never completes without a value. The query runs on whichever thread
    // subscribes, and Room rejects main-thread queries unless the database allows them.
    return Maybe.fromCallable(new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // As above, the null cancellation signal means the query cannot be cancelled once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column lookup throws if that column is absent, so any schema change that drops or
          // renames one of these names breaks this method too.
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
            // The same positional order as in getFlaggedMail applies. Both constructor calls must
            // change together whenever the MailItemData constructor changes.
            _item = new MailItemData(_tmpId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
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

  // The empty list means no Room type converters are involved: every column maps directly to a
  // primitive, a boxed number or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
