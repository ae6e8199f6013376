/*
 * Implements the shared-mail DAO over a Room database for the single table SharedMailItemTable.
 * The constructor turns each SQL text into an insertion adapter, an update adapter or a reusable
 * SharedSQLiteStatement held in a final field. Each write method acquires one of these, binds its
 * arguments in placeholder order, runs it inside a database transaction and releases it in a
 * finally block. insert, updateStatus and updateTimestamp run on the caller's thread; deleteAll
 * defers its work until its Completable is subscribed. The two queries bind their arguments when
 * called but read the cursor only when the returned Single is subscribed.
 */
package app.calendar;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.mail.model.SharedMailItemData;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SharedMailItemDaoImpl implements CalendarShareDao {
    /**
     * Every adapter and statement below is built on this handle, and every transaction in this
     * class is begun and ended on it.
     */
    private final RoomDatabase database;

    /**
     * Writes whole entities with INSERT OR IGNORE, binding the 37 columns in the order listed in
     * its SQL text.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Rewrites all 37 columns of rows whose uidl equals the entity's own uidl, which is bound
     * again as the 38th argument.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Flags rows matched by uidl with deleteStatus 1 and sets their folderid; updateTimestamp runs
     * this statement.
     */
    private final SharedSQLiteStatement markDeletedStatementOne;

    /**
     * Same shape as the statement above, but writes deleteStatus 2 instead of 1.
     */
    private final SharedSQLiteStatement markDeletedStatementTwo;

    /**
     * Changes only folderid on rows matched by uidl, leaving deleteStatus and desfolder as they
     * were.
     */
    private final SharedSQLiteStatement updateFolderStatement;

    /**
     * Changes folderid and desfolder in one statement; updateStatus runs this one.
     */
    private final SharedSQLiteStatement updateFolderAndDesfolderStatement;

    /**
     * Replaces mailflag on rows matched by uidl; the argument is bound as text like the column's
     * other writes.
     */
    private final SharedSQLiteStatement updateMailFlagStatement;

    /**
     * Sets flagreadstatus and filename together, so a caller must supply both values even when
     * only one changes.
     */
    private final SharedSQLiteStatement updateReadStatusStatement;

    /**
     * Has no WHERE clause and takes no argument; deleteAll runs it.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Each delete statement from here down removes every row whose named column equals its one
     * bound argument; a null argument matches no row, because SQL equality with NULL is never
     * true.
     */
    private final SharedSQLiteStatement deleteByComposeKeyStatement;

    private final SharedSQLiteStatement deleteByFolderIdStatement;

    private final SharedSQLiteStatement deleteByDesFolderStatement;

    private final SharedSQLiteStatement deleteByFilenameStatement;

    private final SharedSQLiteStatement deleteByUidlStatement;

    /**
     * Builds every adapter and statement up front from fixed SQL; a SharedSQLiteStatement hands
     * back one compiled statement across calls while it is not in use, so later calls avoid
     * recompiling.
     */
    public SharedMailItemDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // OR IGNORE makes SQLite skip a row that would break a table constraint instead of failing
        // the call, so inserting a row that clashes with a stored one leaves the stored copy
        // unchanged rather than replacing it.
        this.insertAdapter = new EntityInsertionAdapter<SharedMailItemData>(__db) {
            @Override
            public String createQuery() {
                // The 37 placeholders and this column order fix the index each bind call below
                // must use; adding a column means changing this list, both bind methods and the
                // cursor mapping in queryRequestsPage together.
                return "INSERT OR IGNORE INTO `SharedMailItemTable` (`id`,`userid`,`folderid`,`date`,`mailtype`,`attachments`,`subject`,`uidl`,`currindex`,`type`,`doprefetch`,`flagreadstatus`,`mailflag`,`pop`,`fromemail`,`flagpop3mail`,`filename`,`autosaveid`,`size`,`sender`,`replyto`,`timestamp`,`htinserttime`,`cclist`,`bcclist`,`tolist`,`recipient`,`desfolder`,`deleteStatus`,`composekey`,`draftContent`,`mailsensitivity`,`chksavesent`,`chknotify`,`prevmode`,`smb_id`,`smb_grantor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SharedMailItemData value) {
                // id is bound with no null check, as is deleteStatus at index 29; the read path in
                // queryRequestsPage likewise reads both without checking for null.
                stmt.bindLong(1, value.getMailId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    // userId and folderId are Long values and are stored as integers; every other
                    // column up to index 28 is bound as text.
                    stmt.bindLong(2, value.getUserId());
                }
                if (value.getFolderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getFolderId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDate());
                }
                if (value.getMailType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMailType());
                }
                if (value.getAttachments() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAttachments());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSubject());
                }
                if (value.getUidl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUidl());
                }
                if (value.getCurrIndex() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCurrIndex());
                }
                if (value.getType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getType());
                }
                if (value.getDoPrefetch() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDoPrefetch());
                }
                if (value.getFlagReadStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFlagReadStatus());
                }
                if (value.getMailFlag() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMailFlag());
                }
                if (value.getPop() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPop());
                }
                if (value.getFromEmail() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFromEmail());
                }
                if (value.getFlagPop3Mail() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFlagPop3Mail());
                }
                if (value.getFilename() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFilename());
                }
                if (value.getAutoSaveId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAutoSaveId());
                }
                if (value.getSize() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSize());
                }
                if (value.getSender() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSender());
                }
                if (value.getReplyTo() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getReplyTo());
                }
                if (value.getTimestamp() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTimestamp());
                }
                if (value.getHtInsertTime() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getHtInsertTime());
                }
                if (value.getCcList() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCcList());
                }
                if (value.getBccList() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getBccList());
                }
                if (value.getToList() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getToList());
                }
                if (value.getRecipient() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getRecipient());
                }
                if (value.getDesFolder() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getDesFolder());
                }
                // Status 0 is the only value queryRequestsPage lists; the mark statements set 1 or
                // 2.
                stmt.bindLong(29, value.getDeleteStatus());
                if (value.getCkey() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getCkey());
                }
                if (value.getDraftContent() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getDraftContent());
                }
                if (value.getMailSensitivity() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getMailSensitivity());
                }
                if (value.getChkSaveSent() == null) {
                    stmt.bindNull(33);
                } else {
                    // The two check flags are Integers stored as integers through intValue, so a
                    // value of 1 binds as 1L and reads back through getInt.
                    stmt.bindLong(33, value.getChkSaveSent().intValue());
                }
                if (value.getChkNotify() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.getChkNotify().intValue());
                }
                if (value.getPrevMode() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getPrevMode());
                }
                if (value.getSmbId() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getSmbId());
                }
                if (value.getSmbGrantor() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getSmbGrantor());
                }
            }
        };
        // UPDATE OR IGNORE matches rows by uidl, not by id, and skips a row whose new values would
        // break a constraint, so such an update changes nothing without raising an error. Because
        // id is among the SET columns, an update can also change a row's id.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SharedMailItemData>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR IGNORE `SharedMailItemTable` SET `id` = ?,`userid` = ?,`folderid` = ?,`date` = ?,`mailtype` = ?,`attachments` = ?,`subject` = ?,`uidl` = ?,`currindex` = ?,`type` = ?,`doprefetch` = ?,`flagreadstatus` = ?,`mailflag` = ?,`pop` = ?,`fromemail` = ?,`flagpop3mail` = ?,`filename` = ?,`autosaveid` = ?,`size` = ?,`sender` = ?,`replyto` = ?,`timestamp` = ?,`htinserttime` = ?,`cclist` = ?,`bcclist` = ?,`tolist` = ?,`recipient` = ?,`desfolder` = ?,`deleteStatus` = ?,`composekey` = ?,`draftContent` = ?,`mailsensitivity` = ?,`chksavesent` = ?,`chknotify` = ?,`prevmode` = ?,`smb_id` = ?,`smb_grantor` = ? WHERE `uidl` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SharedMailItemData value) {
                // Indices 1 to 37 repeat the insert binding exactly, because the SET list names
                // the columns in the same order as the insert's column list.
                stmt.bindLong(1, value.getMailId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getUserId());
                }
                if (value.getFolderId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getFolderId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDate());
                }
                if (value.getMailType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMailType());
                }
                if (value.getAttachments() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAttachments());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSubject());
                }
                if (value.getUidl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUidl());
                }
                if (value.getCurrIndex() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCurrIndex());
                }
                if (value.getType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getType());
                }
                if (value.getDoPrefetch() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getDoPrefetch());
                }
                if (value.getFlagReadStatus() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getFlagReadStatus());
                }
                if (value.getMailFlag() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMailFlag());
                }
                if (value.getPop() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPop());
                }
                if (value.getFromEmail() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFromEmail());
                }
                if (value.getFlagPop3Mail() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getFlagPop3Mail());
                }
                if (value.getFilename() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFilename());
                }
                if (value.getAutoSaveId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getAutoSaveId());
                }
                if (value.getSize() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getSize());
                }
                if (value.getSender() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getSender());
                }
                if (value.getReplyTo() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getReplyTo());
                }
                if (value.getTimestamp() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getTimestamp());
                }
                if (value.getHtInsertTime() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getHtInsertTime());
                }
                if (value.getCcList() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getCcList());
                }
                if (value.getBccList() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getBccList());
                }
                if (value.getToList() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getToList());
                }
                if (value.getRecipient() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getRecipient());
                }
                if (value.getDesFolder() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getDesFolder());
                }
                stmt.bindLong(29, value.getDeleteStatus());
                if (value.getCkey() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getCkey());
                }
                if (value.getDraftContent() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getDraftContent());
                }
                if (value.getMailSensitivity() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getMailSensitivity());
                }
                if (value.getChkSaveSent() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, value.getChkSaveSent().intValue());
                }
                if (value.getChkNotify() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.getChkNotify().intValue());
                }
                if (value.getPrevMode() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getPrevMode());
                }
                if (value.getSmbId() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getSmbId());
                }
                if (value.getSmbGrantor() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getSmbGrantor());
                }
                // Key of the WHERE clause
                if (value.getUidl() == null) {
                    // A null uidl binds NULL here, and uidl = NULL matches no row, so an entity
                    // without a uidl is never updated.
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getUidl());
                }
            }
        };
        this.markDeletedStatementOne = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This keeps the row in the table; the status value only flags it, and
                // queryRequestsPage then leaves it out because that query requires deleteStatus 0.
                return "UPDATE SharedMailItemTable SET deleteStatus = (1),folderid = (?)  where uidl = (?) ";
            }
        };
        this.markDeletedStatementTwo = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE SharedMailItemTable SET deleteStatus = (2),folderid = (?)  where uidl = (?) ";
            }
        };
        this.updateFolderStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE SharedMailItemTable SET folderid = (?)  where uidl = (?) ";
            }
        };
        this.updateFolderAndDesfolderStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Argument 1 is folderid, 2 is desfolder and 3 is uidl; updateStatus binds in
                // exactly this order.
                return "UPDATE SharedMailItemTable SET folderid = (?) , desfolder = (?)  where uidl = (?) ";
            }
        };
        this.updateMailFlagStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE SharedMailItemTable SET mailflag = (?)  where uidl = (?) ";
            }
        };
        this.updateReadStatusStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // flagreadstatus takes argument 1, filename argument 2 and uidl argument 3.
                return "UPDATE SharedMailItemTable SET flagreadstatus = (?),filename =(?) where uidl = (?) ";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes flagged and unflagged rows alike, since no filter on deleteStatus or any
                // other column is applied.
                return "DELETE from SharedMailItemTable";
            }
        };
        this.deleteByComposeKeyStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from SharedMailItemTable where composekey = (?) ";
            }
        };
        this.deleteByFolderIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from SharedMailItemTable where folderid = (?) ";
            }
        };
        this.deleteByDesFolderStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from SharedMailItemTable where desfolder = (?) ";
            }
        };
        this.deleteByFilenameStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from SharedMailItemTable where filename = (?) ";
            }
        };
        this.deleteByUidlStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from SharedMailItemTable where uidl = (?) ";
            }
        };
    }

    @Override
    public Completable deleteAll() {
        // fromCallable defers the delete until subscription and repeats it on each subscribe;
        // nothing here picks a scheduler, so it runs on the thread that subscribes.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The statement is acquired before the transaction begins and released in finally
                // after endTransaction, so it is returned for reuse even if the delete throws.
                SupportSQLiteStatement _stmt = SharedMailItemDaoImpl.this.deleteAllStatement.acquire();
                SharedMailItemDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    // endTransaction commits only a transaction marked successful; if
                    // executeUpdateDelete throws, this line is skipped and the delete is rolled
                    // back.
                    SharedMailItemDaoImpl.this.database.setTransactionSuccessful();
                    // The Callable is typed Void, so null is the only value it can return to
                    // signal completion.
                    return null;
                } finally {
                    SharedMailItemDaoImpl.this.database.endTransaction();
                    SharedMailItemDaoImpl.this.deleteAllStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Inserts all given items in one transaction, giving a single commit for the batch; if any
     * bind or execute throws, none of them is kept. Rows skipped by OR IGNORE do not throw, so
     * they never cause that rollback.
     */
    @Override
    public void insert(SharedMailItemData... mails) {
        // Room's guard that throws if this blocking call is made inside a suspending transaction;
        // the other blocking writes here start with the same check.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(mails);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Moves rows with the given uidl: originalFolderId is written to folderid and the string
     * folderId to desfolder. For example updateStatus("u7", "F2", 12) sets folderid 12 and
     * desfolder "F2" on rows whose uidl is "u7". A null folderId clears desfolder, and a null uidl
     * updates no row.
     */
    @Override
    public void updateStatus(String uidl, String folderId, long originalFolderId) {
        this.database.assertNotSuspendingTransaction();
        // All three arguments are bound to the acquired statement before the transaction opens;
        // the finally block below releases it so the next call can reuse it.
        SupportSQLiteStatement _stmt = this.updateFolderAndDesfolderStatement.acquire();
        _stmt.bindLong(1, originalFolderId);
        if (folderId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, folderId);
        }
        if (uidl == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, uidl);
        }
        // Wrapping a single statement in begin, success and end lets a failure roll back cleanly
        // and keeps the pattern the same as the other writes.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateFolderAndDesfolderStatement.release(_stmt);
        }
    }

    /**
     * Runs markDeletedStatementOne: sets deleteStatus to 1 and folderid to originalFolderId on
     * rows with this uidl. For example updateTimestamp("u7", 5) flags row "u7" with status 1 in
     * folder 5, after which queryRequestsPage no longer returns it.
     */
    @Override
    public void updateTimestamp(String uidl, long originalFolderId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.markDeletedStatementOne.acquire();
        _stmt.bindLong(1, originalFolderId);
        if (uidl == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, uidl);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.markDeletedStatementOne.release(_stmt);
        }
    }

    /**
     * Counts rows whose desfolder, smb_id and smb_grantor equal the three arguments, flagged rows
     * included, since unlike queryRequestsPage it does not filter on deleteStatus. Any null
     * argument binds NULL, which equals nothing, so the count is then 0.
     */
    @Override
    public Single<Integer> queryPendingRequests(String original, String email, String pathValue) {
        // RoomSQLiteQuery.acquire takes a pooled query object sized for 3 arguments; they are
        // bound here at call time, so each subscription reruns the query with these same values.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT COUNT(*) from SharedMailItemTable where desfolder = (?) AND smb_id = (?) AND smb_grantor = (?)", 3);
        if (original == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, original);
        }
        if (email == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, email);
        }
        if (pathValue == null) {
            _sql.bindNull(3);
        } else {
            _sql.bindString(3, pathValue);
        }
        // createSingle runs the callable on each subscription, so subscribing again repeats the
        // count against the table's current contents.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor _cursor = DBUtil.query(SharedMailItemDaoImpl.this.database, _sql, false, (CancellationSignal) null);
                try {
                    Integer _result = null;
                    // COUNT(*) returns one non-null row even on an empty match, for example 0, so
                    // the branches that leave _result null lead to the exception below, which
                    // makes the Single fail instead of emitting null.
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    if (_result != null) {
                        return _result;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + _sql.getSql());
                } finally {
                    // Closed in finally so the cursor is freed whether the count is returned or
                    // the exception is thrown.
                    _cursor.close();
                }
            }

            // The pooled query is returned only when this callable is garbage-collected, because
            // the Single may be subscribed again and needs the bound query until then.
            @Override
            protected void finalize() {
                _sql.release();
            }
        });
    }

    /**
     * Returns one page of rows whose desfolder, smb_id and smb_grantor match and whose
     * deleteStatus is 0, newest timestamp first. The parameters come as offset then limit, while
     * the SQL takes LIMIT then OFFSET; offset 20 with limit 10 yields the 21st to 30th rows of
     * that ordering.
     */
    @Override
    public Single<List<SharedMailItemData>> queryRequestsPage(String original, int offset, int limit, String email, String pathValue) {
        // SELECT DISTINCT collapses rows that are identical in every column; deleteStatus = 0
        // hides rows flagged by either mark statement, and null filter arguments match no row.
        final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("SELECT DISTINCT * from SharedMailItemTable where (desfolder = (?)) AND deleteStatus = (0) AND smb_id = (?) AND smb_grantor = (?)  ORDER BY timestamp DESC LIMIT ? OFFSET ?", 5);
        if (original == null) {
            _sql.bindNull(1);
        } else {
            _sql.bindString(1, original);
        }
        if (email == null) {
            _sql.bindNull(2);
        } else {
            _sql.bindString(2, email);
        }
        if (pathValue == null) {
            _sql.bindNull(3);
        } else {
            _sql.bindString(3, pathValue);
        }
        // Placeholder 4 is LIMIT and 5 is OFFSET, so limit is bound before offset here even though
        // the method receives offset first.
        _sql.bindLong(4, limit);
        _sql.bindLong(5, offset);
        return RxRoom.createSingle(new Callable<List<SharedMailItemData>>() {
            @Override
            public List<SharedMailItemData> call() {
                Cursor _cursor = DBUtil.query(SharedMailItemDaoImpl.this.database, _sql, false, (CancellationSignal) null);
                try {
                    // Column positions are looked up by name once, before the loop;
                    // getColumnIndexOrThrow throws if the result lacks any of these columns, so
                    // this list must stay in step with the table schema.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderid");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfMailType = CursorUtil.getColumnIndexOrThrow(_cursor, "mailtype");
                    int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    int _cursorIndexOfUidl = CursorUtil.getColumnIndexOrThrow(_cursor, "uidl");
                    int _cursorIndexOfCurrIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currindex");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfDoPrefetch = CursorUtil.getColumnIndexOrThrow(_cursor, "doprefetch");
                    int _cursorIndexOfFlagReadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "flagreadstatus");
                    int _cursorIndexOfMailFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mailflag");
                    int _cursorIndexOfPop = CursorUtil.getColumnIndexOrThrow(_cursor, "pop");
                    int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "fromemail");
                    int _cursorIndexOfFlagPop3Mail = CursorUtil.getColumnIndexOrThrow(_cursor, "flagpop3mail");
                    int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
                    int _cursorIndexOfAutoSaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "autosaveid");
                    int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
                    int _cursorIndexOfReplyTo = CursorUtil.getColumnIndexOrThrow(_cursor, "replyto");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfHtInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "htinserttime");
                    int _cursorIndexOfCcList = CursorUtil.getColumnIndexOrThrow(_cursor, "cclist");
                    int _cursorIndexOfBccList = CursorUtil.getColumnIndexOrThrow(_cursor, "bcclist");
                    int _cursorIndexOfToList = CursorUtil.getColumnIndexOrThrow(_cursor, "tolist");
                    int _cursorIndexOfRecipient = CursorUtil.getColumnIndexOrThrow(_cursor, "recipient");
                    int _cursorIndexOfDesFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "desfolder");
                    int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteStatus");
                    int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
                    int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
                    int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
                    int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
                    int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
                    int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
                    int _cursorIndexOfSmbId = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_id");
                    int _cursorIndexOfSmbGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "smb_grantor");
                    // Sized to the cursor's row count so the list does not grow while filling; a
                    // page with no rows yields an empty list rather than an error, unlike the
                    // count query.
                    List<SharedMailItemData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // id and deleteStatus are read without null checks, matching how they are
                        // bound on write.
                        long _tmpMailId = _cursor.getLong(_cursorIndexOfId);
                        // Boxed types let a NULL column come back as null instead of 0; the
                        // following branches apply the same rule to each nullable column.
                        Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = Long.valueOf(_cursor.getLong(_cursorIndexOfUserId));
                        }
                        Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = Long.valueOf(_cursor.getLong(_cursorIndexOfFolderId));
                        }
                        String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        String _tmpMailType;
                        if (_cursor.isNull(_cursorIndexOfMailType)) {
                            _tmpMailType = null;
                        } else {
                            _tmpMailType = _cursor.getString(_cursorIndexOfMailType);
                        }
                        String _tmpAttachments;
                        if (_cursor.isNull(_cursorIndexOfAttachments)) {
                            _tmpAttachments = null;
                        } else {
                            _tmpAttachments = _cursor.getString(_cursorIndexOfAttachments);
                        }
                        String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        String _tmpUidl;
                        if (_cursor.isNull(_cursorIndexOfUidl)) {
                            _tmpUidl = null;
                        } else {
                            _tmpUidl = _cursor.getString(_cursorIndexOfUidl);
                        }
                        String _tmpCurrIndex;
                        if (_cursor.isNull(_cursorIndexOfCurrIndex)) {
                            _tmpCurrIndex = null;
                        } else {
                            _tmpCurrIndex = _cursor.getString(_cursorIndexOfCurrIndex);
                        }
                        String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        // From here the same null-to-null mapping is written as conditional
                        // expressions; each column is read as text except deleteStatus and the two
                        // Integer flags.
                        String _tmpDoPrefetch = _cursor.isNull(_cursorIndexOfDoPrefetch) ? null : _cursor.getString(_cursorIndexOfDoPrefetch);
                        String _tmpFlagReadStatus = _cursor.isNull(_cursorIndexOfFlagReadStatus) ? null : _cursor.getString(_cursorIndexOfFlagReadStatus);
                        String _tmpMailFlag = _cursor.isNull(_cursorIndexOfMailFlag) ? null : _cursor.getString(_cursorIndexOfMailFlag);
                        String _tmpPop = _cursor.isNull(_cursorIndexOfPop) ? null : _cursor.getString(_cursorIndexOfPop);
                        String _tmpFromEmail = _cursor.isNull(_cursorIndexOfFromEmail) ? null : _cursor.getString(_cursorIndexOfFromEmail);
                        String _tmpFlagPop3Mail = _cursor.isNull(_cursorIndexOfFlagPop3Mail) ? null : _cursor.getString(_cursorIndexOfFlagPop3Mail);
                        String _tmpFilename = _cursor.isNull(_cursorIndexOfFilename) ? null : _cursor.getString(_cursorIndexOfFilename);
                        String _tmpAutoSaveId = _cursor.isNull(_cursorIndexOfAutoSaveId) ? null : _cursor.getString(_cursorIndexOfAutoSaveId);
                        String _tmpSize = _cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getString(_cursorIndexOfSize);
                        String _tmpSender = _cursor.isNull(_cursorIndexOfSender) ? null : _cursor.getString(_cursorIndexOfSender);
                        String _tmpReplyTo = _cursor.isNull(_cursorIndexOfReplyTo) ? null : _cursor.getString(_cursorIndexOfReplyTo);
                        String _tmpTimestamp = _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp);
                        String _tmpHtInsertTime = _cursor.isNull(_cursorIndexOfHtInsertTime) ? null : _cursor.getString(_cursorIndexOfHtInsertTime);
                        String _tmpCcList = _cursor.isNull(_cursorIndexOfCcList) ? null : _cursor.getString(_cursorIndexOfCcList);
                        String _tmpBccList = _cursor.isNull(_cursorIndexOfBccList) ? null : _cursor.getString(_cursorIndexOfBccList);
                        String _tmpToList = _cursor.isNull(_cursorIndexOfToList) ? null : _cursor.getString(_cursorIndexOfToList);
                        String _tmpRecipient = _cursor.isNull(_cursorIndexOfRecipient) ? null : _cursor.getString(_cursorIndexOfRecipient);
                        String _tmpDesFolder = _cursor.isNull(_cursorIndexOfDesFolder) ? null : _cursor.getString(_cursorIndexOfDesFolder);
                        int _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        String _tmpCkey = _cursor.isNull(_cursorIndexOfCkey) ? null : _cursor.getString(_cursorIndexOfCkey);
                        String _tmpDraftContent = _cursor.isNull(_cursorIndexOfDraftContent) ? null : _cursor.getString(_cursorIndexOfDraftContent);
                        String _tmpMailSensitivity = _cursor.isNull(_cursorIndexOfMailSensitivity) ? null : _cursor.getString(_cursorIndexOfMailSensitivity);
                        // The check flags come back as Integers, so a stored 1 becomes Integer 1
                        // and NULL stays null, mirroring the intValue binding on write.
                        Integer _tmpChkSaveSent = _cursor.isNull(_cursorIndexOfChkSaveSent) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfChkSaveSent));
                        Integer _tmpChkNotify = _cursor.isNull(_cursorIndexOfChkNotify) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfChkNotify));
                        String _tmpPrevMode = _cursor.isNull(_cursorIndexOfPrevMode) ? null : _cursor.getString(_cursorIndexOfPrevMode);
                        String _tmpSmbId = _cursor.isNull(_cursorIndexOfSmbId) ? null : _cursor.getString(_cursorIndexOfSmbId);
                        String _tmpSmbGrantor = _cursor.isNull(_cursorIndexOfSmbGrantor) ? null : _cursor.getString(_cursorIndexOfSmbGrantor);
                        // The constructor takes all 37 values by position in the insert column
                        // order, so swapping two String arguments would still compile and store
                        // data in the wrong field.
                        _result.add(new SharedMailItemData(_tmpMailId, _tmpUserId, _tmpFolderId, _tmpDate, _tmpMailType, _tmpAttachments, _tmpSubject, _tmpUidl, _tmpCurrIndex, _tmpType, _tmpDoPrefetch, _tmpFlagReadStatus, _tmpMailFlag, _tmpPop, _tmpFromEmail, _tmpFlagPop3Mail, _tmpFilename, _tmpAutoSaveId, _tmpSize, _tmpSender, _tmpReplyTo, _tmpTimestamp, _tmpHtInsertTime, _tmpCcList, _tmpBccList, _tmpToList, _tmpRecipient, _tmpDesFolder, _tmpDeleteStatus, _tmpCkey, _tmpDraftContent, _tmpMailSensitivity, _tmpChkSaveSent, _tmpChkNotify, _tmpPrevMode, _tmpSmbId, _tmpSmbGrantor));
                    }
                    // Rows appear in the SQL ordering, newest timestamp first, because the cursor
                    // is walked front to back with moveToNext.
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even if a column read or the
                    // constructor throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released at collection time for the same reason as in the count query: a later
                // subscription still needs the bound arguments.
                _sql.release();
            }
        });
    }

    /**
     * Returns the shared immutable empty list from Collections, typed as a raw List; callers
     * cannot add to it, since add throws UnsupportedOperationException, and it reads no database
     * state.
     */
    public static List emptyMailList() {
        return Collections.emptyList();
    }
}
