/*
 * Stores, changes and reads mail rows of the SQLite table MailItemTable through Room, turning each
 * row into a MailItemData built from thirty-five columns. The constructor prepares an insert
 * adapter, an update adapter keyed by uidl, and a set of shared single-purpose UPDATE and DELETE
 * statements. Write methods bind their arguments into one of these, run it inside a transaction on
 * the shared RoomDatabase, and hand the statement back to its pool. Read methods build a pooled
 * RoomSQLiteQuery and copy each cursor row field by field into MailItemData, either at once
 * (listByName) or lazily inside RxJava Maybe and Single sources that run the SQL only when
 * subscribed. Each acquired statement is handed back: in finally blocks for work done at once, and
 * in finalize for the deferred queries.
 */
package app.calendar;

import android.database.Cursor;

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

import app.mail.model.MailItemData;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements AccountDao over MailItemTable. The observe and get methods return raw Maybe and
 * Single types, but their Callables show what they carry at run time: a List<MailItemData> for the
 * row queries and an Integer for getAccountCount. Callers therefore have to type or cast the
 * emitted value themselves, and a mismatch only shows up when the value is used. Methods fall into
 * three groups: synchronous writes that return after commit, deferred writes wrapped in
 * Completable, and reads.
 */
public final class MailItemDaoImpl implements AccountDao {
    /**
     * Database that every adapter, shared statement and query in this class is bound to. Every
     * write is bracketed by beginTransaction, setTransactionSuccessful and endTransaction on it,
     * and DBUtil.query reads through it. Nothing else in the class holds per-call state, apart
     * from the pooled statements.
     */
    private final RoomDatabase __db;

    /**
     * Inserts one or many MailItemData rows with INSERT OR IGNORE. A row that clashes with an
     * existing key or unique constraint is silently skipped rather than replacing the stored row
     * or raising an error, so callers that need to overwrite must use updateAccount instead.
     */
    private final EntityInsertionAdapter<MailItemData> __insertionAdapterOfMailItemData;

    /**
     * Rewrites every column of the stored rows whose uidl equals the entity's uidl. The OR IGNORE
     * clause makes a constraint clash skip that row instead of failing the call, so an update can
     * quietly change nothing.
     */
    private final EntityDeletionOrUpdateAdapter<MailItemData> __updateAdapterOfMailItemData;

    /**
     * Shared statement holding the SQL for updatePassword. Like each SharedSQLiteStatement below,
     * it caches one compiled statement that acquire lends out and release takes back. Acquire and
     * release must stay paired: a statement that is never released stays locked, and later callers
     * then get freshly compiled copies.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePassword;

    /**
     * SQL that sets folderid and desfolder together for the rows of one uidl. Used only by
     * moveFolderAndDesfolder, so both columns change in one statement and one transaction.
     */
    private final SharedSQLiteStatement __preparedStmtOfMoveFolderAndDesfolder;

    /**
     * SQL that sets flagreadstatus and filename in a single UPDATE for the rows of one uidl. Used
     * only by updateReadAndFilename.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateReadAndFilename;

    /**
     * SQL that sets deleteStatus to the literal 1 and a caller-given folderid for the rows of one
     * uidl. Used by markDeleted. Rows with status 1 drop out of getAccountPage, which keeps only
     * status 0, but they stay visible to the other reads.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

    private final SharedSQLiteStatement __preparedStmtOfMarkPurged;

    private final SharedSQLiteStatement __preparedStmtOfMoveFolder;

    /**
     * Unfiltered DELETE for the whole table, run by clearAccounts on subscription.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * DELETE by composekey. It is shared by clearAccount, which runs on subscription, and
     * removeAccount, which runs at once. Both paths acquire and release this same cached
     * statement. When one holds it, the other is given a separately compiled copy.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByComposekey;

    /**
     * DELETE of every row whose folderid equals a bound long. Used by deleteById.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * DELETE of every row whose desfolder equals a bound string. Used by removeToken.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveToken;

    /**
     * DELETE of every row whose filename equals a bound string. Used by deleteAccount.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

    /**
     * DELETE of every row whose uidl equals a bound string. It is shared by markInactive, which
     * runs at once, and removeByType, which runs on subscription.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkInactive;

    /**
     * Wires each adapter and shared statement to the given database but compiles nothing yet. Each
     * createQuery runs only when Room first needs that statement, so a broken SQL text surfaces on
     * the first call of the method that uses it, not during construction.
     */
    public MailItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Insertion adapter. Room calls createQuery once to compile the INSERT, then calls bind
        // for each entity to fill its 35 placeholders before executing.
        this.__insertionAdapterOfMailItemData = new EntityInsertionAdapter<MailItemData>(__db) {
            @Override
            public String createQuery() {
                // The column list and the placeholder count must stay in step with bind below,
                // because placeholder n receives column n. For example, the 8th ? is uidl, the
                // 29th is deleteStatus and the 35th is prevmode. Adding a column means extending
                // the list, the ? count and bind together.
                return "INSERT OR IGNORE INTO `MailItemTable` (`id`,`userid`,`folderid`,`date`,`mailtype`,`attachments`,`subject`,`uidl`,`currindex`,`type`,`doprefetch`,`flagreadstatus`,`mailflag`,`pop`,`fromemail`,`flagpop3mail`,`filename`,`autosaveid`,`size`,`sender`,`replyto`,`timestamp`,`htinserttime`,`cclist`,`bcclist`,`tolist`,`recipient`,`desfolder`,`deleteStatus`,`composekey`,`draftContent`,`mailsensitivity`,`chksavesent`,`chknotify`,`prevmode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MailItemData value) {
                // The mail id is bound with no null check. All the object fields that follow take
                // the null branch when absent, except deleteStatus, which is likewise bound
                // directly.
                stmt.bindLong(1, value.getMailId());
                // Each nullable field goes through the same two-way choice. bindNull stores SQL
                // NULL rather than a default such as 0 or an empty string, and the read paths turn
                // it back into null through isNull. userid and folderid are numeric columns bound
                // with bindLong.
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
                    // uidl is the key every UPDATE and most single-row DELETEs in this class
                    // filter on. A null uidl is stored as NULL, and such a row can never be
                    // matched again by those `uidl = ?` statements, since equality with NULL is
                    // never true in SQL.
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
                    // mailflag is the column that updatePassword later overwrites.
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
                if (value.getFileName() == null) {
                    stmt.bindNull(17);
                } else {
                    // filename is later changed by updateReadAndFilename and is the key of
                    // deleteAccount and observeByFilename.
                    stmt.bindString(17, value.getFileName());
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
                    // timestamp is written as text. observeBefore later compares this column with
                    // a bound long, and getAccountSingle, getAccountPage and observeAllAccounts
                    // sort by it. SQLite applies the column's declared affinity in those
                    // comparisons.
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
                    // desfolder is the grouping key read by getAccountSingle, getAccountPage and
                    // getAccountCount, and deleted by removeToken.
                    stmt.bindString(28, value.getDesFolder());
                }
                // deleteStatus is bound unconditionally as a number. markDeleted later sets it to
                // 1, and getAccountPage lists only rows where it is 0.
                stmt.bindLong(29, value.getDeleteStatus());
                if (value.getCkey() == null) {
                    stmt.bindNull(30);
                } else {
                    // getCkey feeds the composekey column, which clearAccount, removeAccount and
                    // observeByType filter on.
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
                    // The Integer flags chksavesent and chknotify are widened to long for
                    // bindLong, while a null Integer stays NULL rather than becoming 0. The reads
                    // map them back to Integer with the same null rule.
                    stmt.bindLong(33, value.getChkSaveSent());
                }
                if (value.getChkNotify() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.getChkNotify());
                }
                if (value.getPrevMode() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getPrevMode());
                }
            }
        };
        // Update adapter. handle in updateAccount calls bind with the entity, then executes the
        // UPDATE and reports how many rows changed.
        this.__updateAdapterOfMailItemData = new EntityDeletionOrUpdateAdapter<MailItemData>(__db) {
            @Override
            public String createQuery() {
                // Updates by uidl rather than by id. All 35 columns, id included, are overwritten
                // from the entity, and the 36th placeholder selects the rows. With uidl "u1",
                // every row whose uidl is "u1" receives the entity's values, unless OR IGNORE
                // skips a row because of a constraint clash.
                return "UPDATE OR IGNORE `MailItemTable` SET `id` = ?,`userid` = ?,`folderid` = ?,`date` = ?,`mailtype` = ?,`attachments` = ?,`subject` = ?,`uidl` = ?,`currindex` = ?,`type` = ?,`doprefetch` = ?,`flagreadstatus` = ?,`mailflag` = ?,`pop` = ?,`fromemail` = ?,`flagpop3mail` = ?,`filename` = ?,`autosaveid` = ?,`size` = ?,`sender` = ?,`replyto` = ?,`timestamp` = ?,`htinserttime` = ?,`cclist` = ?,`bcclist` = ?,`tolist` = ?,`recipient` = ?,`desfolder` = ?,`deleteStatus` = ?,`composekey` = ?,`draftContent` = ?,`mailsensitivity` = ?,`chksavesent` = ?,`chknotify` = ?,`prevmode` = ? WHERE `uidl` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MailItemData value) {
                // Positions 1 to 35 mirror the insert adapter's bind exactly, so both bind methods
                // must change together when a column is added, removed or reordered.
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
                if (value.getFileName() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getFileName());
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
                // deleteStatus is copied from the entity as well. An update can therefore undo
                // markDeleted by writing 0 back, or set any other status the entity carries.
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
                    stmt.bindLong(33, value.getChkSaveSent());
                }
                if (value.getChkNotify() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.getChkNotify());
                }
                if (value.getPrevMode() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getPrevMode());
                }
                // Position 36 is the WHERE key and repeats the uidl already bound at position 8. A
                // null uidl binds NULL there, and since `uidl = NULL` is never true, such an
                // update touches no rows.
                if (value.getUidl() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getUidl());
                }
            }
        };
        // SQL run by updatePassword. Placeholder 1 is the value written into mailflag, and
        // placeholder 2 is the uidl that picks the rows.
        this.__preparedStmtOfUpdatePassword = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE MailItemTable SET mailflag = (?)  where uidl = (?) ";
                return _query;
            }
        };
        // Placeholder order here is folderid, then desfolder, then uidl. moveFolderAndDesfolder
        // binds in that order even though its parameters arrive as mail, desFolder, folder.
        this.__preparedStmtOfMoveFolderAndDesfolder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE MailItemTable SET folderid = (?) , desfolder = (?)  where uidl = (?) ";
                return _query;
            }
        };
        // Read status and filename share one statement, so both change together under one
        // transaction or neither does.
        this.__preparedStmtOfUpdateReadAndFilename = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE MailItemTable SET flagreadstatus = (?),filename =(?) where uidl = (?) ";
                return _query;
            }
        };
        // deleteStatus is fixed at 1 inside the SQL, so only the folder and the uidl are bound at
        // run time.
        this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE MailItemTable SET deleteStatus = (1),folderid = (?)  where uidl = (?) ";
                return _query;
            }
        };
        this.__preparedStmtOfMarkPurged = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE MailItemTable SET deleteStatus = (2),folderid = (?)  where uidl = (?) ";
                return _query;
            }
        };
        this.__preparedStmtOfMoveFolder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE MailItemTable SET folderid = (?)  where uidl = (?) ";
                return _query;
            }
        };
        // No WHERE clause, so every row in MailItemTable is removed by one execution.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE from MailItemTable";
                return _query;
            }
        };
        // Matched by composekey. A NULL key deletes nothing, because equality with NULL is never
        // true.
        this.__preparedStmtOfDeleteByComposekey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE from MailItemTable where composekey = (?) ";
                return _query;
            }
        };
        // Compares the numeric folderid column with a value bound through bindLong in deleteById.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE from MailItemTable where folderid = (?) ";
                return _query;
            }
        };
        // Removes every row sharing one desfolder value, which may be many rows at once.
        this.__preparedStmtOfRemoveToken = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE from MailItemTable where desfolder = (?) ";
                return _query;
            }
        };
        // Removes every row whose filename equals the bound string.
        this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE from MailItemTable where filename = (?) ";
                return _query;
            }
        };
        // Removes every row whose uidl equals the bound string. Several rows go if several share
        // that uidl.
        this.__preparedStmtOfMarkInactive = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE from MailItemTable where uidl = (?) ";
                return _query;
            }
        };
    }

    /**
     * Inserts one row and returns its SQLite row id, or -1 when OR IGNORE skipped it because of a
     * conflict. For example, inserting an entity that clashes with a stored row leaves that row
     * untouched and returns -1, so callers must check the result rather than assume the new values
     * were saved.
     */
    @Override
    public long insertRecord(final MailItemData account) {
        // Room's guard, which throws IllegalStateException when a suspending transaction is open
        // and this blocking call is not running inside it. It comes before any statement work.
        __db.assertNotSuspendingTransaction();
        // -1 is only a starting value. The try either assigns the real result and returns it, or
        // an exception leaves the method before the variable is read.
        long _result = -1;
        __db.beginTransaction();
        try {
            // insertAndReturnId acquires the adapter's shared statement, binds the entity through
            // bind, executes it and releases the statement before returning the row id.
            _result = __insertionAdapterOfMailItemData.insertAndReturnId(account);
            // Marking success before endTransaction is what makes the insert commit. If
            // insertAndReturnId throws, this line is skipped and endTransaction rolls the insert
            // back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both the normal and the exception path, so a transaction opened above is
            // always closed.
            __db.endTransaction();
        }
    }

    /**
     * Inserts all given items inside one transaction, so they become visible together. A clashing
     * item is skipped by OR IGNORE without aborting the rest, and no row ids come back. An empty
     * array just opens and commits an empty transaction.
     */
    @Override
    public void insertAll(final MailItemData... items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insert loops over the array, binding and executing the same compiled statement once
            // per item, so many items cost one compile.
            __insertionAdapterOfMailItemData.insert(items);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets mailflag to password on every row whose uidl matches. Matching no row is not an error:
     * the statement simply changes nothing, and the caller is not told.
     */
    @Override
    public void updatePassword(final String uidl, final String password) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled UPDATE. If another caller already holds it, Room hands out a
        // fresh statement instead, which the release below discards.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassword.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens. Placeholder 1 is the new mailflag value
        // and placeholder 2 is the uidl filter, so the parameter order (uidl, password) is
        // reversed relative to the SQL.
        if (password == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, password);
        }
        _argIndex = 2;
        if (uidl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uidl);
        }
        // The transaction covers only the execution, not the binding above, which touches no data.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of changed rows, which is discarded here, so
            // callers cannot tell a hit from a miss.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction in the same finally, so the statement returns to the
            // pool even if executeUpdateDelete throws.
            __preparedStmtOfUpdatePassword.release(_stmt);
        }
    }

    /**
     * Moves the rows of one uidl to another folder and desfolder in one statement. For
     * moveFolderAndDesfolder("u1", "d2", 7) the bindings are ?1 = 7, ?2 = "d2" and ?3 = "u1",
     * giving SET folderid = 7, desfolder = 'd2' WHERE uidl = 'u1'.
     */
    @Override
    public void moveFolderAndDesfolder(final String mail, final String desFolder, final long folder) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMoveFolderAndDesfolder.acquire();
        int _argIndex = 1;
        // folder goes first because it fills folderid, the statement's first placeholder. It is a
        // primitive long, so there is no null branch.
        _stmt.bindLong(_argIndex, folder);
        _argIndex = 2;
        if (desFolder == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, desFolder);
        }
        _argIndex = 3;
        // mail is the uidl filter. A null value binds NULL, which matches no row.
        if (mail == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, mail);
        }
        __db.beginTransaction();
        try {
            // Both columns change in this single execution, so a reader never sees the new
            // folderid paired with the old desfolder.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMoveFolderAndDesfolder.release(_stmt);
        }
    }

    /**
     * Sets read status and filename on the rows of one uidl. For updateReadAndFilename("u1", "r",
     * "f1") the bindings are ?1 = "r", ?2 = "f1" and ?3 = "u1". Passing null for read or filename
     * stores NULL in that column rather than leaving it unchanged.
     */
    @Override
    public void updateReadAndFilename(final String uidl, final String read, final String filename) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadAndFilename.acquire();
        int _argIndex = 1;
        if (read == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, read);
        }
        _argIndex = 2;
        if (filename == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, filename);
        }
        _argIndex = 3;
        // uidl is bound last because it sits in the WHERE clause after both SET placeholders.
        if (uidl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uidl);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateReadAndFilename.release(_stmt);
        }
    }

    /**
     * Marks the rows of one uidl with deleteStatus 1 and moves them to folder in one statement.
     * The rows stay in the table: listByName, the observe queries and getAccountSingle still
     * return them, but getAccountPage no longer does.
     */
    @Override
    public void markDeleted(final String uidl, final long folder) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
        int _argIndex = 1;
        // folder fills placeholder 1, the folderid in the SET clause. The status value needs no
        // binding because it is part of the SQL.
        _stmt.bindLong(_argIndex, folder);
        _argIndex = 2;
        if (uidl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uidl);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkDeleted.release(_stmt);
        }
    }

    /**
     * Overwrites the stored rows matching account's uidl with every field of account. If none
     * match, nothing is inserted and no error is raised, so a new row must go through insertRecord
     * or insertAll.
     */
    @Override
    public void updateAccount(final MailItemData account) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity, runs the UPDATE and returns the changed-row count, which is
            // dropped here.
            __updateAdapterOfMailItemData.handle(account);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns a Completable that empties MailItemTable when subscribed. Calling the method alone
     * deletes nothing, and each subscription runs the DELETE again.
     */
    @Override
    public Completable clearAccounts() {
        // fromCallable defers the work to subscription time. No scheduler is applied here, so the
        // DELETE runs on whichever thread subscribes.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired here, at subscription time and on the subscribing
                // thread, not when clearAccounts is called.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // Completable.fromCallable ignores the returned value, so null merely signals
                    // completion. An exception instead reaches the subscriber through onError,
                    // after endTransaction has rolled the delete back.
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        });
    }

    /**
     * Deferred delete by composekey, with removeAccount running the same SQL at once. The key is
     * captured when the method is called but bound only when the Completable is subscribed, and
     * each subscription deletes again.
     */
    @Override
    public Completable clearAccount(final String composekey) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired inside call, so every subscription takes and returns its own loan of
                // the shared statement.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByComposekey.acquire();
                int _argIndex = 1;
                if (composekey == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, composekey);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByComposekey.release(_stmt);
                }
            }
        });
    }

    /**
     * Deletes every row in the given folderid, however many. For example, deleteById(3) removes
     * all rows with folderid 3 and leaves the other folders intact. A folder with no rows produces
     * no change and no error.
     */
    @Override
    public void deleteById(final long folder) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The folder id is a primitive long, so no null branch is needed before bindLong.
        _stmt.bindLong(_argIndex, folder);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Deletes, in one transaction, every row whose desfolder equals desFolder. A null argument
     * binds NULL and deletes nothing.
     */
    @Override
    public void removeToken(final String desFolder) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveToken.acquire();
        int _argIndex = 1;
        if (desFolder == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, desFolder);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfRemoveToken.release(_stmt);
        }
    }

    /**
     * Deletes every row whose filename equals filename. A null argument matches nothing, and the
     * count of removed rows is not returned.
     */
    @Override
    public void deleteAccount(final String filename) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
        int _argIndex = 1;
        if (filename == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, filename);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAccount.release(_stmt);
        }
    }

    /**
     * Removes the rows with this uidl from the table entirely; no column is changed on them. It
     * runs at once and uses the statement that removeByType also uses.
     */
    @Override
    public void markInactive(final String uidl) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkInactive.acquire();
        int _argIndex = 1;
        if (uidl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uidl);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkInactive.release(_stmt);
        }
    }

    /**
     * Immediate counterpart of clearAccount. It deletes the rows with this composekey before
     * returning, on the calling thread.
     */
    @Override
    public void removeAccount(final String composekey) {
        __db.assertNotSuspendingTransaction();
        // Same shared statement as clearAccount. If a clearAccount subscription holds it at this
        // moment, acquire supplies a separate compiled copy.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByComposekey.acquire();
        int _argIndex = 1;
        if (composekey == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, composekey);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByComposekey.release(_stmt);
        }
    }

    /**
     * Deferred counterpart of markInactive. On subscription it deletes the rows whose uidl equals
     * uidl, again on the subscribing thread with no scheduler applied.
     */
    @Override
    public Completable removeByType(final String uidl) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Shares the DELETE-by-uidl statement with markInactive. Each subscription
                // acquires and releases it inside this call.
                final SupportSQLiteStatement _stmt = __preparedStmtOfMarkInactive.acquire();
                int _argIndex = 1;
                if (uidl == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, uidl);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfMarkInactive.release(_stmt);
                }
            }
        });
    }

    /**
     * Returns all rows whose uidl equals uidl, read at once on the calling thread. With no match
     * the list is empty, never null, and the rows come back in no guaranteed order, since the SQL
     * has no ORDER BY.
     */
    @Override
    public List<MailItemData> listByName(final String uidl) {
        final String _sql = "SELECT * from MailItemTable where uidl = (?) ";
        // RoomSQLiteQuery.acquire takes a pooled query object with room for one argument. The
        // release in the finally below returns it to the pool once the rows are copied.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uidl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uidl);
        }
        // The suspending-transaction guard runs after binding, because binding touches only the
        // pooled object, and before the database is read.
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal. The live cursor must therefore be closed in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query, so the mapping survives
            // reordered table columns. A missing column throws IllegalArgumentException before any
            // row is read.
            final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
            final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
            final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
            final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
            final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
            final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
            final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
            // Pre-sized to the row count so the list does not grow while filling.
            final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
            // The cursor starts before the first row, so an empty result skips the loop and
            // returns the empty list.
            while(_cursor.moveToNext()) {
                final MailItemData _item;
                final long _tmpMailId;
                // id is read as a primitive long with no isNull check, unlike the nullable columns
                // that follow.
                _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
                final Long _tmpUserId;
                // isNull keeps a stored NULL as a null Long instead of a number, so MailItemData
                // can tell a missing userid from zero.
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
                // deleteStatus is, like id, read straight into a primitive with no isNull check.
                _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                final String _tmpCkey;
                if (_cursor.isNull(_cursorIndexOfCkey)) {
                    _tmpCkey = null;
                } else {
                    _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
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
                // chksavesent comes back as a boxed Integer, null when the column is NULL,
                // matching how the insert bound it.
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
                // The constructor arguments follow the same 35-field order as the insert bind,
                // from id to prevmode. Reordering either side swaps values of equal type without
                // any compile error.
                _item = new MailItemData(_tmpMailId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpCkey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released on every exit, including a throw from a
            // column lookup, so the pool is not drained by failures.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a Maybe that, when subscribed, queries the rows by uidl and emits them as a list.
     * The uidl is bound now, at call time, so every subscription to this Maybe re-runs the same
     * filter and sees the table as it is at that moment.
     */
    @Override
    public Maybe observeByName(final String uidl) {
        final String _sql = "SELECT * from MailItemTable where uidl = (?) ";
        // This query object lives as long as the returned Maybe, not just this call. It is
        // released in finalize below rather than in a finally, because the Callable may run many
        // times later.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (uidl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uidl);
        }
        // Maybe.fromCallable completes empty only if call returns null. This call always returns a
        // list, so subscribers get onSuccess even when no row matches, with an empty list rather
        // than an onComplete.
        return Maybe.fromCallable(new Callable<List<MailItemData>>() {
            @Override
            public List<MailItemData> call() throws Exception {
                // Runs on the thread that subscribes, since no scheduler is applied here. Each run
                // opens a new cursor over the same bound query.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The lookups repeat on every subscription because they belong to that run's
                    // cursor. A missing column fails the Maybe with onError.
                    final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
                    final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
                    final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
                    final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
                    final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
                    final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
                    final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
                    // Builds one MailItemData per row, in whatever order SQLite returns them,
                    // since this query has no ORDER BY.
                    while(_cursor.moveToNext()) {
                        final MailItemData _item;
                        final long _tmpMailId;
                        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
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
                        // deleteStatus is again taken as a plain int. Only it and id skip the null
                        // check in this mapping.
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        final String _tmpCkey;
                        if (_cursor.isNull(_cursorIndexOfCkey)) {
                            _tmpCkey = null;
                        } else {
                            _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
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
                        // The argument order must match the MailItemData constructor, the same as
                        // in listByName, so a change to the entity's fields has to be repeated in
                        // every mapping in this class.
                        _item = new MailItemData(_tmpMailId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpCkey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The query stays bound and pooled for any
                    // later subscription of the same Maybe.
                    _cursor.close();
                }
            }

            // Releases the pooled query once the Callable is finalized by the garbage collector,
            // so the bound query stays usable for repeated subscriptions until then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same deferred pattern as observeByName, filtered on filename. For example, three rows
     * sharing filename "f1" come back as a three-element list, and no match yields an empty list
     * rather than an empty Maybe.
     */
    @Override
    public Maybe observeByFilename(final String filename) {
        final String _sql = "SELECT * from MailItemTable where filename = (?) ";
        // Acquired per call to observeByFilename, so each call holds its own pooled query until
        // its Callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (filename == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filename);
        }
        return Maybe.fromCallable(new Callable<List<MailItemData>>() {
            @Override
            public List<MailItemData> call() throws Exception {
                // Executed on each subscription. A database error here becomes onError on the
                // Maybe, and the cursor is not opened.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
                    final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
                    final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
                    final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
                    final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
                    final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
                    // Sized from the rows of this run, which may differ between subscriptions if
                    // the table changed meanwhile.
                    final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MailItemData _item;
                        final long _tmpMailId;
                        // id is read without a null check, as in the other mappings.
                        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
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
                            // filename is read back as stored. For every row here it equals the
                            // bound filter, since only matching rows are selected.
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
                        // deleteStatus is returned as stored, so rows marked by markDeleted appear
                        // here with status 1.
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        final String _tmpCkey;
                        if (_cursor.isNull(_cursorIndexOfCkey)) {
                            _tmpCkey = null;
                        } else {
                            _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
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
                        // Each row becomes a new MailItemData, so emitted objects are independent
                        // of the cursor, which closes right after.
                        _item = new MailItemData(_tmpMailId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpCkey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed per run; the query itself waits for finalize.
                    _cursor.close();
                }
            }

            // Same deferred release as in observeByName: the pooled query is returned only when
            // this Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Single that emits every row in a desfolder, largest timestamp first. There is no
     * deleteStatus filter, so rows flagged by markDeleted stay in this list, unlike
     * getAccountPage.
     */
    @Override
    public Single getAccountSingle(final String desfolder) {
        // ORDER BY timestamp DESC puts the largest stored timestamp first. Rows with equal
        // timestamps have no fixed order between them.
        final String _sql = "SELECT * from MailItemTable where desfolder = (?) ORDER BY timestamp DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (desfolder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, desfolder);
        }
        // RxRoom.createSingle runs call on subscription and emits its result. An exception thrown
        // by call reaches the subscriber as onError.
        return RxRoom.createSingle(new Callable<List<MailItemData>>() {
            @Override
            public List<MailItemData> call() throws Exception {
                // Each subscription opens a fresh cursor, so a re-subscribed Single reflects rows
                // inserted or deleted since the last run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
                    final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
                    final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
                    final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
                    final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
                    final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
                    // An empty desfolder produces an empty list, and the Single still succeeds.
                    final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MailItemData _item;
                        final long _tmpMailId;
                        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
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
                            // timestamp is read back as a String even though it drives the sort
                            // order.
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
                        final String _tmpCkey;
                        if (_cursor.isNull(_cursorIndexOfCkey)) {
                            _tmpCkey = null;
                        } else {
                            _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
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
                        // Rows are added in cursor order, which here is the descending timestamp
                        // order from the SQL.
                        _item = new MailItemData(_tmpMailId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpCkey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor in finally keeps a failed mapping from leaking it, while
                    // the bound query stays for later runs.
                    _cursor.close();
                }
            }

            // The pooled query is released on finalization of the Callable, after which the Single
            // must not be subscribed again.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns one page of a desfolder's rows that have deleteStatus 0, newest first. Paging
     * through it with growing offsets lists each such row once, as long as the table does not
     * change between pages and no two rows share a timestamp.
     */
    @Override
    public Single getAccountPage(final String desfolder, final int offset, final int limit) {
        // DISTINCT compares whole rows, dropping a row only when every column equals another
        // row's. deleteStatus = (0) hides rows set to 1 by markDeleted.
        final String _sql = "SELECT DISTINCT * from MailItemTable where (desfolder = (?)) AND deleteStatus = (0)  ORDER BY timestamp DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (desfolder == null) {
            _statement.bindNull(_argIndex);
        } else {
            // desfolder fills placeholder 1 inside the parentheses. A null value matches no row,
            // giving an empty page.
            _statement.bindString(_argIndex, desfolder);
        }
        _argIndex = 2;
        // Placeholder 2 is LIMIT and gets limit, while placeholder 3 is OFFSET and gets offset,
        // even though the method takes offset before limit.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 3;
        // For example, offset 20 and limit 10 skip the 20 newest matching rows and return the next
        // 10, ranks 21 to 30. SQLite treats a negative LIMIT as no limit, and an offset past the
        // end yields an empty list.
        _statement.bindLong(_argIndex, offset);
        // Limit and offset are bound now, so each subscription of this Single returns the same
        // page window over the current rows.
        return RxRoom.createSingle(new Callable<List<MailItemData>>() {
            @Override
            public List<MailItemData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
                    final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
                    final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
                    final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
                    final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
                    final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
                    // At most limit entries, and fewer on the last page.
                    final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MailItemData _item;
                        final long _tmpMailId;
                        // id is read without a null check here too.
                        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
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
                        // deleteStatus is always 0 in this result, because of the WHERE clause.
                        _tmpDeleteStatus = _cursor.getInt(_cursorIndexOfDeleteStatus);
                        final String _tmpCkey;
                        if (_cursor.isNull(_cursorIndexOfCkey)) {
                            _tmpCkey = null;
                        } else {
                            _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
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
                        // The constructor order matches the other mappings; every copy must follow
                        // the same field order.
                        _item = new MailItemData(_tmpMailId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpCkey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
                        _result.add(_item);
                    }
                    // The list may be empty, and a short page tells the caller the end of the
                    // desfolder was reached.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the three-argument query when the Callable is finalized, not after each
                // run.
                _statement.release();
            }
        });
    }

    /**
     * Returns a Single that emits how many rows have this desfolder, counting every deleteStatus.
     * The count can therefore exceed the number of rows getAccountPage can page through, for
     * example 12 stored rows with 2 marked by markDeleted give a count of 12 but only 10 pageable
     * rows.
     */
    @Override
    public Single getAccountCount(final String desfolder) {
        final String _sql = "SELECT COUNT(*) from MailItemTable where desfolder = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (desfolder == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, desfolder);
        }
        // The Callable returns an Integer, not a list, so the raw Single carries an Integer at run
        // time.
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) yields exactly one row even with no matches, holding 0, so
                    // moveToFirst succeeds and the Single emits 0.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Column 0 is the only column of the result, the COUNT(*) value.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Only the cursor closes here; the query goes back to the pool in finalize.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Deferred lookup of the rows with a given composekey, the same key that clearAccount and
     * removeAccount delete by. Subscribing after such a delete emits an empty list.
     */
    @Override
    public Maybe observeByType(final String ckey) {
        // No ORDER BY, so several rows sharing a key come back in no guaranteed order.
        final String _sql = "SELECT * from MailItemTable where composekey = (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (ckey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, ckey);
        }
        return Maybe.fromCallable(new Callable<List<MailItemData>>() {
            @Override
            public List<MailItemData> call() throws Exception {
                // Runs per subscription on the subscribing thread, with no scheduler applied here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
                    final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
                    final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
                    final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
                    final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
                    final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
                    // Sized to the matching rows; zero gives an empty list and still a success
                    // signal.
                    final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MailItemData _item;
                        final long _tmpMailId;
                        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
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
                        final String _tmpCkey;
                        if (_cursor.isNull(_cursorIndexOfCkey)) {
                            _tmpCkey = null;
                        } else {
                            // composekey is read back into the field named Ckey, mirroring how the
                            // insert read getCkey into column 30.
                            _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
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
                        // Built in the same field order as every other mapping in this class.
                        _item = new MailItemData(_tmpMailId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpCkey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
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

    /**
     * Emits at most one row: the row with the largest timestamp strictly below the given value.
     * With stored 100, 200 and 300 and timestamp 250, the list holds the 200 row; with 100 or less
     * it is empty.
     */
    @Override
    public Maybe observeBefore(final long timestamp) {
        // The strict < excludes a row whose timestamp equals the bound value, and LIMIT 1 keeps
        // only the nearest earlier one.
        final String _sql = "SELECT * from MailItemTable where timestamp < (?) ORDER BY timestamp DESC LIMIT 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The bound value is a long, while insert writes timestamp as text. SQLite applies the
        // column's affinity when comparing the two.
        _statement.bindLong(_argIndex, timestamp);
        return Maybe.fromCallable(new Callable<List<MailItemData>>() {
            @Override
            public List<MailItemData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
                    final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
                    final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
                    final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
                    final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
                    final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
                    // The capacity is at most 1 here, because of LIMIT 1.
                    final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MailItemData _item;
                        final long _tmpMailId;
                        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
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
                            // The emitted row's timestamp is a String, so a caller chaining
                            // observeBefore calls must convert it back to a long first.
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
                        final String _tmpCkey;
                        if (_cursor.isNull(_cursorIndexOfCkey)) {
                            _tmpCkey = null;
                        } else {
                            _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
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
                        // With LIMIT 1 this runs at most once per subscription.
                        _item = new MailItemData(_tmpMailId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpCkey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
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

    /**
     * Reads across the whole table, but LIMIT 1 keeps only the row with the largest timestamp, so
     * the emitted list has zero or one element.
     */
    @Override
    public Maybe observeAllAccounts() {
        // No WHERE clause, so every deleteStatus and every desfolder competes for the single row.
        final String _sql = "SELECT * from MailItemTable ORDER BY timestamp DESC LIMIT 1 ";
        // Zero arguments, so nothing is bound. The pooled query is still released only in
        // finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<List<MailItemData>>() {
            @Override
            public List<MailItemData> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMailId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
                    final int _cursorIndexOfCkey = CursorUtil.getColumnIndexOrThrow(_cursor, "composekey");
                    final int _cursorIndexOfDraftContent = CursorUtil.getColumnIndexOrThrow(_cursor, "draftContent");
                    final int _cursorIndexOfMailSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "mailsensitivity");
                    final int _cursorIndexOfChkSaveSent = CursorUtil.getColumnIndexOrThrow(_cursor, "chksavesent");
                    final int _cursorIndexOfChkNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "chknotify");
                    final int _cursorIndexOfPrevMode = CursorUtil.getColumnIndexOrThrow(_cursor, "prevmode");
                    // Either empty, on an empty table, or holding the single newest row.
                    final List<MailItemData> _result = new ArrayList<MailItemData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MailItemData _item;
                        final long _tmpMailId;
                        _tmpMailId = _cursor.getLong(_cursorIndexOfMailId);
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
                        final String _tmpCkey;
                        if (_cursor.isNull(_cursorIndexOfCkey)) {
                            _tmpCkey = null;
                        } else {
                            _tmpCkey = _cursor.getString(_cursorIndexOfCkey);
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
                        _item = new MailItemData(_tmpMailId,_tmpUserId,_tmpFolderId,_tmpDate,_tmpMailType,_tmpAttachments,_tmpSubject,_tmpUidl,_tmpCurrIndex,_tmpType,_tmpDoPrefetch,_tmpFlagReadStatus,_tmpMailFlag,_tmpPop,_tmpFromEmail,_tmpFlagPop3Mail,_tmpFileName,_tmpAutoSaveId,_tmpSize,_tmpSender,_tmpReplyTo,_tmpTimestamp,_tmpHtInsertTime,_tmpCcList,_tmpBccList,_tmpToList,_tmpRecipient,_tmpDesFolder,_tmpDeleteStatus,_tmpCkey,_tmpDraftContent,_tmpMailSensitivity,_tmpChkSaveSent,_tmpChkNotify,_tmpPrevMode);
                        _result.add(_item);
                    }
                    // An empty table yields an empty list, not an empty Maybe.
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

    /**
     * Lists the type converter classes this DAO depends on. It is empty because every column is
     * bound and read directly as long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
