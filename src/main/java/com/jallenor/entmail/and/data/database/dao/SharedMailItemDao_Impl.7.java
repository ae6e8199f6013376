package com.jallenor.entmail.and.data.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jallenor.entmail.and.data.database.table.SharedMailItemData;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for SharedMailItemTable over __db. Each method binds its arguments immediately and
 * returns a Single that runs the query when subscribed.
 */
public final class SharedMailItemDao_Impl implements SharedMailItemDao {
  private final RoomDatabase __db;

  @Override
  public Single<Integer> getMailByFolderIdMayBe(final long folderId) {
    // This count includes rows of any deleteStatus, unlike the list query below, which skips
    // deleted rows. The two can disagree for the same folder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from SharedMailItemTable where folderid = (?)", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    // No SQL runs until subscription, and each subscription reruns the query with the arguments
    // bound above.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor even when the result check throws.
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row or a NULL count becomes an
          // EmptyResultSetException error instead of a value. COUNT(*) yields one row even when
          // nothing matches, so an empty folder emits 0.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this Callable is finalized. Until
        // then it keeps the arguments bound when the method was called, so every subscription to
        // the returned Single reuses those same values.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getMailCountByFolderNameMayBe(final String foldername, final String smbId,
      final String smbGrantor) {
    // All three columns must match for a row to be counted. Slots bind desfolder, smb_id and
    // smb_grantor in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from SharedMailItemTable where desfolder = (?) AND smb_id = (?) AND smb_grantor = (?)", 3);
    int _argIndex = 1;
    // A bound NULL makes "desfolder = NULL" evaluate to NULL in SQL, which matches no row. A null
    // foldername, smbId or smbGrantor therefore gives a count of 0, not a count of rows whose
    // column is NULL.
    if (foldername == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, foldername);
    }
    _argIndex = 2;
    if (smbId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, smbId);
    }
    _argIndex = 3;
    if (smbGrantor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, smbGrantor);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  @Override
  public Single<List<SharedMailItemData>> getMailByFolderIdSingle(final String folderName,
      final long folderId, final int offset, final int count) {
    // Placeholders bind in the order folderid, desfolder, LIMIT, OFFSET. This sends count to slot
    // 3 and offset to slot 4, the reverse of the parameter order. With offset 20 and count 10 the
    // caller gets rows 21 to 30 of the non-deleted matches, newest timestamp first. A negative
    // count removes the limit in SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT * from SharedMailItemTable where (folderid = (?) OR desfolder = (?)) AND deleteStatus = (0)  ORDER BY timestamp DESC LIMIT ? OFFSET ?", 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // With a null folderName the desfolder test matches nothing, so only rows with the given
    // folderid come back.
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    // Slot 3 is LIMIT and takes count, and slot 4 is OFFSET. Swapping them would page by the wrong
    // amounts without any error.
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    return RxRoom.createSingle(new Callable<List<SharedMailItemData>>() {
      @Override
      public List<SharedMailItemData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once by name, before any row is read. If the result lacks
          // any of these columns, the call throws and the Single fails.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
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
          final int _cursorIndexOfFlagpop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfAutosaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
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
          final int _cursorIndexOfComposekey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
          final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
          final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
          final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
          final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
          final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
          final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
          final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
          // getCount only sizes the list. An empty result gives an empty list, not an error,
          // unlike the count queries.
          final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row from the first.
          while(_cursor.moveToNext()) {
            final SharedMailItemData _item;
            // id and deleteStatus are read as primitives with no NULL check, unlike the other
            // columns, so each row is expected to hold a value in both.
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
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
            final String _tmpFlagpop3Mail;
            if (_cursor.isNull(_cursorIndexOfFlagpop3Mail)) {
              _tmpFlagpop3Mail = null;
            } else {
              _tmpFlagpop3Mail = _cursor.getString(_cursorIndexOfFlagpop3Mail);
            }
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final String _tmpAutosaveId;
            if (_cursor.isNull(_cursorIndexOfAutosaveId)) {
              _tmpAutosaveId = null;
            } else {
              _tmpAutosaveId = _cursor.getString(_cursorIndexOfAutosaveId);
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
            final String _tmpSmb_id;
            if (_cursor.isNull(_cursorIndexOfSmbId)) {
              _tmpSmb_id = null;
            } else {
              _tmpSmb_id = _cursor.getString(_cursorIndexOfSmbId);
            }
            final String _tmpSmb_grantor;
            if (_cursor.isNull(_cursorIndexOfSmbGrantor)) {
              _tmpSmb_grantor = null;
            } else {
              _tmpSmb_grantor = _cursor.getString(_cursorIndexOfSmbGrantor);
            }
            // Arguments are positional and must follow the SharedMailItemData constructor order
            // exactly. Most neighbours are Strings, so a swap would still compile and quietly put
            // values in the wrong fields.
            _item = new SharedMailItemData(_tmpId,_tmpUserId,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3Mail,_tmpFilename,_tmpAutosaveId,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode,_tmpSmb_id,_tmpSmb_grantor);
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

}
