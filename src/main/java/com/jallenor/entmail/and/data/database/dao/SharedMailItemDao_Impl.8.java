package com.jallenor.entmail.and.data.database.dao;

import android.database.Cursor;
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
 * Room DAO implementation for paged reads of shared-mailbox items. Each call binds its filters
 * once and returns a Single that runs the query lazily.
 */
public final class SharedMailItemDao_Impl implements SharedMailItemDao {

    /**
     * Database that every query in this DAO is run against.
     */
    private final RoomDatabase __db;

    /**
     * Reads one page of shared mail items for one folder, filtered by shared-mailbox
     * id and grantor, and maps each row to a SharedMailItemData.
     */
    @Override
    public Single<List<SharedMailItemData>> getMailByFolderNameSingle(final String desfolder_,
            final int offset_, final int limit_, final String smb_id_,
            final String smb_grantor_) {
        // The query returns nothing for a null folder, mailbox id or grantor, because in SQL "=
        // NULL" is never true. So a null argument yields an empty list, not an unfiltered one.
        // Only rows with deleteStatus 0 qualify, and the page is cut after sorting by timestamp,
        // newest first.
        final String _sql = "SELECT DISTINCT * from SharedMailItemTable where (desfolder = (?)) AND deleteStatus = (0) AND smb_id = (?) AND smb_grantor = (?)  ORDER BY timestamp DESC LIMIT ? OFFSET ?";
        // The argument count of 5 must match the five placeholders in the SQL. Adding or removing
        // a "?" without changing this count breaks binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        if (desfolder_ == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, desfolder_);
        }
        _argIndex = 2;
        if (smb_id_ == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, smb_id_);
        }
        _argIndex = 3;
        if (smb_grantor_ == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, smb_grantor_);
        }
        // LIMIT comes before OFFSET in the SQL, so limit_ must go to slot 4 and offset_ to slot 5,
        // even though the method takes offset_ first. For example, offset_ 40 and limit_ 20 return
        // the 41st to 60th matching rows. SQLite treats a negative limit as no limit and a
        // negative offset as zero.
        _argIndex = 4;
        _statement.bindLong(_argIndex, limit_);
        _argIndex = 5;
        _statement.bindLong(_argIndex, offset_);
        // Nothing is read until subscription, and every subscription reruns the query with the
        // arguments bound above. The callable never returns null, so a page with no rows arrives
        // as an empty list rather than an error.
        return RxRoom.createSingle(new Callable<List<SharedMailItemData>>() {
            @Override
            public List<SharedMailItemData> call() throws Exception {
                // The cursor is opened inside the callable, so it is created on whatever thread
                // subscribes, never on the caller of this method.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All column positions are resolved once, before the loop. A missing column
                    // fails the whole query with an exception instead of yielding partly filled
                    // items.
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
                    final int _cursorIndexOfHtinserttime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
                    final int _cursorIndexOfCclist = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
                    final int _cursorIndexOfBcclist = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
                    final int _cursorIndexOfTolist = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
                    final int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
                    final int _cursorIndexOfDesfolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
                    final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    final int _cursorIndexOfComposeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
                    final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
                    final int _cursorIndexOfMailsensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
                    final int _cursorIndexOfChksavesent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
                    final int _cursorIndexOfChknotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
                    final int _cursorIndexOfPrevmode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
                    final int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
                    final int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
                    // The list is sized to the row count up front, so it does not grow while rows
                    // are added.
                    final List<SharedMailItemData> _result = new ArrayList<SharedMailItemData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SharedMailItemData _item;
                        final long _tmpId;
                        // The id is read without a null check and kept as a primitive long, unlike
                        // the nullable columns around it.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Long _tmpUserid;
                        // Nullable columns are tested with isNull first so that a NULL reaches the
                        // entity as null rather than as 0 or an empty value.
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
                        // This value is read without a null check. The WHERE clause admits only
                        // rows whose deleteStatus is 0, so every item built here carries 0.
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        final String _tmpComposekey;
                        if (_cursor.isNull(_cursorIndexOfComposeKey)) {
                            _tmpComposekey = null;
                        } else {
                            _tmpComposekey = _cursor.getString(_cursorIndexOfComposeKey);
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
                        // Boxed Integer keeps a NULL flag distinct from a stored 0. The same
                        // applies to chknotify below.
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
                        // Arguments are positional and must follow the SharedMailItemData
                        // constructor order exactly. Several neighbours are all Strings, so a swap
                        // still compiles but puts values in the wrong fields.
                        _item = new SharedMailItemData(_tmpId,_tmpUserid,_tmpFolderid,_tmpDate,_tmpMailtype,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrindex,_tmpType,_tmpDoprefetch,_tmpFlagreadstatus,_tmpMailflag,_tmpPop,_tmpFromemail,_tmpFlagpop3mail,_tmpFilename,_tmpAutosaveid,_tmpSize,_tmpSender,_tmpReplyto,_tmpTimestamp,_tmpHtinserttime,_tmpCclist,_tmpBcclist,_tmpTolist,_tmpRecipient,_tmpDesfolder,_tmpDeleteStatus,_tmpComposekey,_tmpDraftContent,_tmpMailsensitivity,_tmpChksavesent,_tmpChknotify,_tmpPrevmode,_tmpSmbId,_tmpSmbGrantor);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a column lookup or row read throws, so a
                    // failed query does not leave it open.
                    _cursor.close();
                }
            }

            // The pooled statement is released only when this callable is garbage-collected, not
            // after each call. Releasing it inside call() would leave a second subscription with
            // an unbound statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

}
