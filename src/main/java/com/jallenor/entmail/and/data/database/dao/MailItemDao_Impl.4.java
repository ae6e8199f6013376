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

/**
 * Room DAO implementation for MailItemTable. Both queries run lazily through an RxJava Maybe and
 * map every column into a MailItemData through its full constructor.
 */
public final class MailItemDao_Impl implements MailItemDao {
  private final RoomDatabase __db;

  /**
   * Returns every row whose filename equals fileName as one list. There is no ORDER BY, so the row
   * order is unspecified.
   */
  @Override
  public Maybe<List<MailItemData>> getMailItemFromFileName(final String fileName) {
    // The parentheses around the placeholder only wrap a single value; this is a plain equality
    // test.
    final String _sql = "SELECT * from MailItemTable where filename = (?) ";
    // The second argument is the number of placeholders in _sql. acquire takes a query object from
    // Room's shared pool, which is why it must be released later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    // Binding NULL makes the clause read filename = NULL, which SQL never treats as true. A null
    // fileName therefore yields an empty list, not the rows whose filename is NULL.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // Maybe.fromCallable defers the query until subscription and runs it on whatever scheduler the
    // subscriber picks. call() always returns a list, so the Maybe always emits success, with an
    // empty list when nothing matches, and never completes empty. A missing column or a database
    // error arrives as onError.
    return Maybe.fromCallable(new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // The false flag tells Room not to copy the cursor into memory first. The null passes no
        // cancellation signal, so a running query cannot be cancelled through this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per query, not once per row. Every column named
          // here must be present in the SELECT * result, or getColumnIndexOrThrow throws an
          // IllegalArgumentException before any row is read.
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
          // The property is called Inserttime but the column is htinserttime. A column rename must
          // update this string, and a missing column makes getColumnIndexOrThrow throw, failing
          // the Maybe.
          final int _cursorIndexOfInserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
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
          // Capacity comes from the row count, so adding never regrows the list.
          final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once,
          // and an empty result skips the loop entirely.
          while(_cursor.moveToNext()) {
            final MailItemData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserid;
            // Nullable columns are checked with isNull first, so a NULL reaches MailItemData as
            // null rather than as whatever getLong returns for an empty cell. The same pattern
            // repeats for every boxed Long, Integer and String below.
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
            final String _tmpInserttime;
            if (_cursor.isNull(_cursorIndexOfInserttime)) {
              _tmpInserttime = null;
            } else {
              _tmpInserttime = _cursor.getString(_cursorIndexOfInserttime);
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
            // deleteStatus, like id above, goes into a primitive with no isNull check, so the
            // schema is expected to keep it non-null. A NULL here cannot reach MailItemData as
            // null.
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
            // chksavesent and chknotify are boxed Integers, so unlike deleteStatus they keep NULL
            // distinct from 0.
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
            // Arguments are positional and must follow the parameter order of MailItemData's
            // constructor. Most neighbours are Strings, so swapping two of them still compiles and
            // silently stores values in the wrong fields.
            _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpInserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a row mapping throws.
          _cursor.close();
        }
      }

      // The statement goes back to Room's query pool only when this callable is collected, not
      // when call() returns. The argument was bound once, before the Maybe was built, so every new
      // subscription re-runs call() against the same bound statement. Releasing it at the end of
      // call() would hand it to other queries while this Maybe can still be subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a list holding at most the one newest row older than timestamp.
   */
  @Override
  public Maybe<List<MailItemData>> getLatestMailItemFromTimeStamp(final long timestamp) {
    // The comparison is strictly less than, so a row at exactly the given timestamp is skipped,
    // and LIMIT 1 keeps at most the newest earlier row. With stored timestamps 100, 200 and 300,
    // an argument of 300 returns the row at 200, and an argument of 100 returns an empty list.
    // When several rows share the top timestamp, SQL leaves unspecified which one comes back.
    final String _sql = "SELECT * from MailItemTable where timestamp < (?) ORDER BY timestamp DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The timestamp is a primitive, so unlike fileName there is no null branch.
    _statement.bindLong(_argIndex, timestamp);
    return Maybe.fromCallable(new Callable<List<MailItemData>>() {
      @Override
      public List<MailItemData> call() throws Exception {
        // Same mapping as in getMailItemFromFileName. The notes there on column lookup, nullable
        // columns and constructor order apply here as well.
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
          // Property Inserttime again reads column htinserttime; keep both in step with the table.
          final int _cursorIndexOfInserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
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
          // With LIMIT 1 in the query, this list holds zero or one element.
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
            // timestamp is mapped as text even though the query above binds a long against this
            // column, and MailItemData holds it as a String.
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            final String _tmpInserttime;
            if (_cursor.isNull(_cursorIndexOfInserttime)) {
              _tmpInserttime = null;
            } else {
              _tmpInserttime = _cursor.getString(_cursorIndexOfInserttime);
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
            _item = new MailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpInserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally for the same reason as in getMailItemFromFileName.
          _cursor.close();
        }
      }

      // Released only on collection, for the same reason as in getMailItemFromFileName:
      // re-subscribing re-runs call() on the statement bound above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

}
