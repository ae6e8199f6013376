/*
 * Stores and reads rows of ShowButtonTable, a 42-column table holding one ShowButtonData per row.
 * Each row has two long identifiers, two text columns and thirty-eight nullable integer columns.
 * One database handle, a prepared insert adapter and a prepared delete statement are built once in
 * the constructor and shared by every call. insertAll writes one entity synchronously inside a
 * transaction and replaces any conflicting row. deleteAll clears the whole table when its
 * Completable is subscribed, getAll returns a Flowable that re-reads every row whenever the table
 * changes, and observeCount reads every row once per subscription. Four things must stay in the
 * same column order: the insert SQL, the bind positions, and the positional ShowButtonData
 * constructor call in each of the two readers.
 */
package app.calendar;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import app.mail.model.ShowButtonData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import androidx.room.RxRoom;
import io.reactivex.Completable;

/**
 * Every method except emptyList overrides MailItemStore, so the raw Flowable and Maybe return
 * types and the single-entity insert signature have to stay compatible with that interface.
 */
public final class ShowButtonDaoImpl implements MailItemStore {
    /**
     * The Room database that every statement runs against. It supplies the transactions and
     * compiled statements, and the invalidation tracking that getAll relies on to emit again after
     * a write.
     */
    private final RoomDatabase database;

    /**
     * Holds one compiled INSERT OR REPLACE statement for ShowButtonTable, reused across calls to
     * insertAll. The adapter is raw-typed, so bind receives the entity as Object and casts it.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Reusable compiled statement that empties ShowButtonTable. deleteAll borrows it with acquire
     * and must hand it back with release so that a later call can reuse the same compiled
     * statement.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Only stores the database and builds the two statement holders; no SQL runs here. Each holder
     * asks for its query text and compiles it the first time a statement is acquired, so a wrong
     * column name surfaces on the first insert or delete, not at construction.
     */
    public ShowButtonDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter supplies its SQL through createQuery and fills the 42 placeholders through
        // bind. insertAll calls insert, which acquires the compiled statement, binds the entity,
        // executes the insert and releases the statement.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that collides with an existing one on a uniqueness
                // constraint makes SQLite delete the old row first instead of failing. Hyphenated
                // names such as sharedmailbox-ishandler must stay inside backticks, or SQLite
                // would parse the hyphen as subtraction. The 42 question marks map to bind indexes
                // 1 to 42 in the order of this column list. Adding or moving a column here needs
                // the same change in bindValues and in both readers.
                return "INSERT OR REPLACE INTO `ShowButtonTable` (`id`,`userid`,`blocksender`,`rcloudpreview`,`signature`,`rcloudshareinternal`,`previewattachment`,`sapablock`,`sharedmailbox-ishandler`,`idprotect-notification-for-admin`,`sharedmailbox_monitor`,`rcloudupload`,`sharedmailbox_isgrantor`,`rbolchat`,`rcloudedit`,`resetpassword`,`downloadattachment`,`rbolchatdownload`,`conversation`,`changepassword`,`savetorcloud`,`pullothermails`,`idprotect-notification-for-user`,`composebcc`,`save-sent-smtp`,`obdeto`,`rbolchatupload`,`autoforward`,`chat`,`idprotectBypass`,`rclouddownload`,`rbolindividualchat`,`privacypolicy-data`,`vacationreply`,`savedraft`,`rbolchatcreategroup`,`rcloudshareexternal`,`screenshot_mobileapp`,`office_openwebview`,`enablesweepdelete`,`disable_download`,`uploadattachment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Receives the entity as Object because the adapter is raw-typed. The cast throws
            // ClassCastException if anything other than a ShowButtonData reaches insert.
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // Delegates to bindValues so the per-column logic works on the typed entity;
                // insert calls bind once for the entity it writes.
                bindValues(stmt, (ShowButtonData) value);
            }

            // Binds every field of the entity at its SQLite index, starting at 1, in the column
            // order of createQuery. Every field is boxed, so a null check comes first: null is
            // written as SQL NULL and any other value is bound as it is. For example, an entity
            // whose getBlockSender returns 1 and getSignature returns null binds 1 at index 3 and
            // NULL at index 5.
            public void bindValues(SupportSQLiteStatement stmt,
                                   final ShowButtonData entity) {
                // The null check must come before the bind: passing a null Long to bindLong would
                // throw NullPointerException while unboxing, and the whole insert would roll back.
                if (entity.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    // The Long is unboxed to the primitive long that bindLong takes, so the value
                    // is stored unchanged.
                    stmt.bindLong(1, entity.getId());
                }

                // Index 2 is userid, which follows the same null-or-long pattern as id.
                if (entity.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, entity.getUserId());
                }

                // From index 3 on, the flag getters return Integer. A non-null value is unboxed
                // and widened to long for bindLong, so Integer 1 is stored as the SQLite integer
                // 1.
                if (entity.getBlockSender() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, entity.getBlockSender());
                }

                // Index 4 is the column named rcloudpreview, filled from getObdetoPreview. Several
                // getter and column names differ like this, so the position, not the name, decides
                // which value lands in which column.
                if (entity.getObdetoPreview() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, entity.getObdetoPreview());
                }

                // Index 5, signature, is an integer flag column like its neighbours, not text. A
                // null getSignature leaves the column NULL.
                if (entity.getSignature() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, entity.getSignature());
                }

                // Index 6, rcloudshareinternal, is filled from getObdetoShareInternal. The same
                // pairing appears in both readers and must stay aligned there.
                if (entity.getObdetoShareInternal() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, entity.getObdetoShareInternal());
                }

                if (entity.getPreviewAttachment() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, entity.getPreviewAttachment());
                }

                if (entity.getSapaBlock() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, entity.getSapaBlock());
                }

                // Index 9 writes the hyphenated sharedmailbox-ishandler column, which only works
                // because the insert SQL quotes it in backticks.
                if (entity.getSharedMailboxIsHandler() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, entity.getSharedMailboxIsHandler());
                }

                // Index 10 is one of only two text columns. It is bound with bindString, and both
                // readers use getString for the same column, so the stored String comes back
                // unchanged.
                if (entity.getIdProtectNotificationForAdmin() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, entity.getIdProtectNotificationForAdmin());
                }

                if (entity.getSharedMailboxMonitor() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, entity.getSharedMailboxMonitor());
                }

                // Index 12, rcloudupload, takes the value of getObdetoUpload.
                if (entity.getObdetoUpload() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, entity.getObdetoUpload());
                }

                if (entity.getSharedMailboxIsGrantor() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, entity.getSharedMailboxIsGrantor());
                }

                if (entity.getRbolChat() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, entity.getRbolChat());
                }

                // Index 15, rcloudedit, takes the value of getObdetoEdit.
                if (entity.getObdetoEdit() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, entity.getObdetoEdit());
                }

                if (entity.getResetPassword() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, entity.getResetPassword());
                }

                if (entity.getDownloadAttachment() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, entity.getDownloadAttachment());
                }

                if (entity.getRbolChatDownload() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, entity.getRbolChatDownload());
                }

                if (entity.getConversation() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, entity.getConversation());
                }

                if (entity.getChangePassword() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, entity.getChangePassword());
                }

                // Index 21, savetorcloud, is filled from getSaveToObdeto. As with the other
                // renamed pairs, only the position ties the getter to the column.
                if (entity.getSaveToObdeto() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, entity.getSaveToObdeto());
                }

                if (entity.getPullOtherMails() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, entity.getPullOtherMails());
                }

                // Index 23 is an integer column, while its admin counterpart at index 10 is text.
                // The two use different bind methods, and the readers keep the same split.
                if (entity.getIdProtectNotificationForUser() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, entity.getIdProtectNotificationForUser());
                }

                if (entity.getComposeBcc() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, entity.getComposeBcc());
                }

                // Index 25, save-sent-smtp, is another hyphenated column that relies on the
                // backtick quoting in the insert SQL.
                if (entity.getSaveSentSmtp() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, entity.getSaveSentSmtp());
                }

                if (entity.getObdeto() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, entity.getObdeto());
                }

                if (entity.getRbolChatUpload() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, entity.getRbolChatUpload());
                }

                if (entity.getAutoForward() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, entity.getAutoForward());
                }

                if (entity.getChat() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, entity.getChat());
                }

                // Index 30, idprotectBypass, is the only column name with an upper-case letter.
                // Both readers look it up with exactly this spelling.
                if (entity.getIdProtectBypass() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, entity.getIdProtectBypass());
                }

                // Index 31, rclouddownload, takes the value of getObdetoDownload.
                if (entity.getObdetoDownload() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, entity.getObdetoDownload());
                }

                if (entity.getRbolIndividualChat() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, entity.getRbolIndividualChat());
                }

                // Index 33, privacypolicy-data, is the second text column and also uses
                // bindString. Its hyphenated name depends on the backtick quoting as well.
                if (entity.getPrivacyPolicyData() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, entity.getPrivacyPolicyData());
                }

                if (entity.getVacationReply() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, entity.getVacationReply());
                }

                if (entity.getSaveDraft() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, entity.getSaveDraft());
                }

                if (entity.getRbolChatCreateGroup() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindLong(36, entity.getRbolChatCreateGroup());
                }

                // Index 37, rcloudshareexternal, takes the value of getObdetoShareExternal.
                if (entity.getObdetoShareExternal() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindLong(37, entity.getObdetoShareExternal());
                }

                if (entity.getScreenshotMobileApp() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindLong(38, entity.getScreenshotMobileApp());
                }

                if (entity.getOfficeOpenWebview() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindLong(39, entity.getOfficeOpenWebview());
                }

                if (entity.getEnableSweepDelete() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindLong(40, entity.getEnableSweepDelete());
                }

                if (entity.getDisableDownload() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindLong(41, entity.getDisableDownload());
                }

                // Index 42 is the last placeholder. A new column would need index 43 here, a 43rd
                // question mark in createQuery and a matching constructor argument in both
                // readers.
                if (entity.getUploadAttachment() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindLong(42, entity.getUploadAttachment());
                }
            }
        };
        // Compiled on its first acquire and then shared. SharedSQLiteStatement hands out the
        // cached statement while nobody holds it, and builds a fresh one if it is already
        // borrowed.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of ShowButtonTable is removed whatever
                // its id or userid.
                return "DELETE from ShowButtonTable";
            }
        };
    }

    /**
     * Writes exactly one ShowButtonData despite the plural name. It blocks the calling thread
     * until the row is committed or rolled back. Subscribers of getAll receive a new list only
     * after the commit.
     */
    @Override
    public void insertAll(final ShowButtonData profiles) {
        // Room's check that throws IllegalStateException when a blocking call comes from a context
        // tied to a suspending transaction that this thread is not inside.
        this.database.assertNotSuspendingTransaction();
        // The transaction makes the replace atomic. Removing a conflicting row and inserting the
        // new one are committed together or not at all.
        this.database.beginTransaction();
        try {
            // insert acquires the adapter's compiled statement, calls bind with the entity,
            // executes the insert, and releases the statement even when execution throws.
            insertAdapter.insert(profiles);
            // Reached only if insert returned normally. If insert throws, this line is skipped,
            // endTransaction rolls the work back, and the exception continues to the caller.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on every path, so a failed insert never leaves the transaction open. Whether it
            // commits or rolls back depends only on whether setTransactionSuccessful was called.
            this.database.endTransaction();
        }
    }

    /**
     * Returns a cold Completable: nothing is deleted when deleteAll is called, only when the
     * result is subscribed, and each new subscription deletes again. The delete runs on the
     * subscribing thread unless the caller adds a scheduler. Completion means the delete
     * committed, and an SQLite exception reaches onError instead.
     */
    @Override
    public Completable deleteAll() {
        // fromCallable ignores the value call returns and completes once call finishes without
        // throwing.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // Borrows the shared compiled DELETE before the transaction begins. The finally
                // block returns it after the transaction ends.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of removed rows, which is discarded.
                    // An already empty table still completes normally, with a count of zero.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    // Void has no instances, so null is the only value call can return, and the
                    // Completable never looks at it.
                    return null;
                } finally {
                    // Commits when setTransactionSuccessful ran and rolls back otherwise, for
                    // example when the delete threw.
                    database.endTransaction();
                    // Releasing in finally keeps the statement reusable even after a failed
                    // delete. If it were never released, every later acquire would find it still
                    // held and compile a new statement each time.
                    deleteStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Returns a Flowable that reads every row on subscription and emits the list. It then re-runs
     * the same query and emits a fresh list each time Room's invalidation tracker reports a
     * committed write to ShowButtonTable, such as from insertAll or deleteAll. An empty table
     * emits an empty list rather than nothing. The Flowable is raw-typed, so subscribers receive
     * each List<ShowButtonData> as Object.
     */
    @Override
    public Flowable getAll() {
        // SELECT * returns every column, so the lookups below find each column by name instead of
        // depending on the table's column order.
        final String _sql = "SELECT * from ShowButtonTable";
        // Takes a query object from Room's shared pool with zero bind arguments, because the SQL
        // has no placeholders. The same object serves every emission of this Flowable, so it is
        // not released after each read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // False means each read is not wrapped in a transaction. The string array names the tables
        // to watch, so only writes to ShowButtonTable cause the callable to run again.
        return RxRoom.createFlowable(database, false, new String[]{"ShowButtonTable"}, new Callable<List<ShowButtonData>>() {
            @Override
            public List<ShowButtonData> call() {
                // Runs the pooled query against the database. False requests the cursor as
                // returned rather than a copied one, and null passes no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per read, before the loop, and
                    // reused for every row. getColumnIndexOrThrow throws IllegalArgumentException
                    // when a name is absent from the result. A table that drops or renames any of
                    // these 42 columns therefore fails the whole read instead of returning partial
                    // rows.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfBlockSender = CursorUtil.getColumnIndexOrThrow(_cursor, "blocksender");
                    // The rcloudpreview column feeds the local for the ObdetoPreview field. These
                    // name pairs must match the ones used in bindValues.
                    final int _cursorIndexOfObdetoPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudpreview");
                    final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
                    final int _cursorIndexOfObdetoShareInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareinternal");
                    final int _cursorIndexOfPreviewAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "previewattachment");
                    final int _cursorIndexOfSapaBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "sapablock");
                    // Hyphenated names are looked up without backticks. The quoting is only SQL
                    // syntax, and the cursor reports the plain column name.
                    final int _cursorIndexOfSharedMailboxIsHandler = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox-ishandler");
                    final int _cursorIndexOfIdProtectNotificationForAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotect-notification-for-admin");
                    final int _cursorIndexOfSharedMailboxMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox_monitor");
                    final int _cursorIndexOfObdetoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudupload");
                    final int _cursorIndexOfSharedMailboxIsGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox_isgrantor");
                    final int _cursorIndexOfRbolChat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchat");
                    final int _cursorIndexOfObdetoEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudedit");
                    final int _cursorIndexOfResetPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "resetpassword");
                    final int _cursorIndexOfDownloadAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadattachment");
                    final int _cursorIndexOfRbolChatDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatdownload");
                    final int _cursorIndexOfConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation");
                    final int _cursorIndexOfChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "changepassword");
                    final int _cursorIndexOfSaveToObdeto = CursorUtil.getColumnIndexOrThrow(_cursor, "savetorcloud");
                    final int _cursorIndexOfPullOtherMails = CursorUtil.getColumnIndexOrThrow(_cursor, "pullothermails");
                    final int _cursorIndexOfIdProtectNotificationForUser = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotect-notification-for-user");
                    final int _cursorIndexOfComposeBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "composebcc");
                    final int _cursorIndexOfSaveSentSmtp = CursorUtil.getColumnIndexOrThrow(_cursor, "save-sent-smtp");
                    final int _cursorIndexOfObdeto = CursorUtil.getColumnIndexOrThrow(_cursor, "obdeto");
                    final int _cursorIndexOfRbolChatUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatupload");
                    final int _cursorIndexOfAutoForward = CursorUtil.getColumnIndexOrThrow(_cursor, "autoforward");
                    final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
                    final int _cursorIndexOfIdProtectBypass = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotectBypass");
                    final int _cursorIndexOfObdetoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rclouddownload");
                    final int _cursorIndexOfRbolIndividualChat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolindividualchat");
                    final int _cursorIndexOfPrivacyPolicyData = CursorUtil.getColumnIndexOrThrow(_cursor, "privacypolicy-data");
                    final int _cursorIndexOfVacationReply = CursorUtil.getColumnIndexOrThrow(_cursor, "vacationreply");
                    final int _cursorIndexOfSaveDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "savedraft");
                    final int _cursorIndexOfRbolChatCreateGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatcreategroup");
                    final int _cursorIndexOfObdetoShareExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareexternal");
                    final int _cursorIndexOfScreenshotMobileApp = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_mobileapp");
                    final int _cursorIndexOfOfficeOpenWebview = CursorUtil.getColumnIndexOrThrow(_cursor, "office_openwebview");
                    final int _cursorIndexOfEnableSweepDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "enablesweepdelete");
                    final int _cursorIndexOfDisableDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_download");
                    final int _cursorIndexOfUploadAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadattachment");
                    // Pre-sizes the list to the row count. For a table with three rows the list
                    // starts with capacity 3 and ends holding three entities. For an empty table
                    // the loop never runs and an empty list is returned.
                    final List<ShowButtonData> _result = new ArrayList<ShowButtonData>(_cursor.getCount());
                    // moveToNext starts before the first row and returns false after the last, so
                    // each row is visited once. SELECT * has no ORDER BY, so nothing here fixes
                    // the order of the rows.
                    while (_cursor.moveToNext()) {
                        final ShowButtonData _item;
                        final Long _tmpId;
                        // isNull is checked first because getLong cannot express NULL. A NULL id
                        // therefore reaches the entity as null rather than as a number, while a
                        // stored 0 stays 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        // userid is read as a Long like id. These two identifier columns are the
                        // only ones read with getLong.
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        // The flag columns are read with getInt into an Integer. A stored 1
                        // becomes Integer 1, and a NULL becomes null.
                        final Integer _tmpBlockSender;
                        if (_cursor.isNull(_cursorIndexOfBlockSender)) {
                            _tmpBlockSender = null;
                        } else {
                            _tmpBlockSender = _cursor.getInt(_cursorIndexOfBlockSender);
                        }
                        final Integer _tmpObdetoPreview;
                        if (_cursor.isNull(_cursorIndexOfObdetoPreview)) {
                            _tmpObdetoPreview = null;
                        } else {
                            _tmpObdetoPreview = _cursor.getInt(_cursorIndexOfObdetoPreview);
                        }
                        final Integer _tmpSignature;
                        if (_cursor.isNull(_cursorIndexOfSignature)) {
                            _tmpSignature = null;
                        } else {
                            _tmpSignature = _cursor.getInt(_cursorIndexOfSignature);
                        }
                        final Integer _tmpObdetoShareInternal;
                        if (_cursor.isNull(_cursorIndexOfObdetoShareInternal)) {
                            _tmpObdetoShareInternal = null;
                        } else {
                            _tmpObdetoShareInternal = _cursor.getInt(_cursorIndexOfObdetoShareInternal);
                        }
                        final Integer _tmpPreviewAttachment;
                        if (_cursor.isNull(_cursorIndexOfPreviewAttachment)) {
                            _tmpPreviewAttachment = null;
                        } else {
                            _tmpPreviewAttachment = _cursor.getInt(_cursorIndexOfPreviewAttachment);
                        }
                        final Integer _tmpSapaBlock;
                        if (_cursor.isNull(_cursorIndexOfSapaBlock)) {
                            _tmpSapaBlock = null;
                        } else {
                            _tmpSapaBlock = _cursor.getInt(_cursorIndexOfSapaBlock);
                        }
                        final Integer _tmpSharedMailboxIsHandler;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxIsHandler)) {
                            _tmpSharedMailboxIsHandler = null;
                        } else {
                            _tmpSharedMailboxIsHandler = _cursor.getInt(_cursorIndexOfSharedMailboxIsHandler);
                        }
                        // Text column read with getString, matching the bindString used for insert
                        // index 10.
                        final String _tmpIdProtectNotificationForAdmin;
                        if (_cursor.isNull(_cursorIndexOfIdProtectNotificationForAdmin)) {
                            _tmpIdProtectNotificationForAdmin = null;
                        } else {
                            _tmpIdProtectNotificationForAdmin = _cursor.getString(_cursorIndexOfIdProtectNotificationForAdmin);
                        }
                        final Integer _tmpSharedMailboxMonitor;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxMonitor)) {
                            _tmpSharedMailboxMonitor = null;
                        } else {
                            _tmpSharedMailboxMonitor = _cursor.getInt(_cursorIndexOfSharedMailboxMonitor);
                        }
                        final Integer _tmpObdetoUpload;
                        if (_cursor.isNull(_cursorIndexOfObdetoUpload)) {
                            _tmpObdetoUpload = null;
                        } else {
                            _tmpObdetoUpload = _cursor.getInt(_cursorIndexOfObdetoUpload);
                        }
                        final Integer _tmpSharedMailboxIsGrantor;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxIsGrantor)) {
                            _tmpSharedMailboxIsGrantor = null;
                        } else {
                            _tmpSharedMailboxIsGrantor = _cursor.getInt(_cursorIndexOfSharedMailboxIsGrantor);
                        }
                        final Integer _tmpRbolChat;
                        if (_cursor.isNull(_cursorIndexOfRbolChat)) {
                            _tmpRbolChat = null;
                        } else {
                            _tmpRbolChat = _cursor.getInt(_cursorIndexOfRbolChat);
                        }
                        final Integer _tmpObdetoEdit;
                        if (_cursor.isNull(_cursorIndexOfObdetoEdit)) {
                            _tmpObdetoEdit = null;
                        } else {
                            _tmpObdetoEdit = _cursor.getInt(_cursorIndexOfObdetoEdit);
                        }
                        final Integer _tmpResetPassword;
                        if (_cursor.isNull(_cursorIndexOfResetPassword)) {
                            _tmpResetPassword = null;
                        } else {
                            _tmpResetPassword = _cursor.getInt(_cursorIndexOfResetPassword);
                        }
                        final Integer _tmpDownloadAttachment;
                        if (_cursor.isNull(_cursorIndexOfDownloadAttachment)) {
                            _tmpDownloadAttachment = null;
                        } else {
                            _tmpDownloadAttachment = _cursor.getInt(_cursorIndexOfDownloadAttachment);
                        }
                        final Integer _tmpRbolChatDownload;
                        if (_cursor.isNull(_cursorIndexOfRbolChatDownload)) {
                            _tmpRbolChatDownload = null;
                        } else {
                            _tmpRbolChatDownload = _cursor.getInt(_cursorIndexOfRbolChatDownload);
                        }
                        final Integer _tmpConversation;
                        if (_cursor.isNull(_cursorIndexOfConversation)) {
                            _tmpConversation = null;
                        } else {
                            _tmpConversation = _cursor.getInt(_cursorIndexOfConversation);
                        }
                        final Integer _tmpChangePassword;
                        if (_cursor.isNull(_cursorIndexOfChangePassword)) {
                            _tmpChangePassword = null;
                        } else {
                            _tmpChangePassword = _cursor.getInt(_cursorIndexOfChangePassword);
                        }
                        final Integer _tmpSaveToObdeto;
                        if (_cursor.isNull(_cursorIndexOfSaveToObdeto)) {
                            _tmpSaveToObdeto = null;
                        } else {
                            _tmpSaveToObdeto = _cursor.getInt(_cursorIndexOfSaveToObdeto);
                        }
                        final Integer _tmpPullOtherMails;
                        if (_cursor.isNull(_cursorIndexOfPullOtherMails)) {
                            _tmpPullOtherMails = null;
                        } else {
                            _tmpPullOtherMails = _cursor.getInt(_cursorIndexOfPullOtherMails);
                        }
                        final Integer _tmpIdProtectNotificationForUser;
                        if (_cursor.isNull(_cursorIndexOfIdProtectNotificationForUser)) {
                            _tmpIdProtectNotificationForUser = null;
                        } else {
                            _tmpIdProtectNotificationForUser = _cursor.getInt(_cursorIndexOfIdProtectNotificationForUser);
                        }
                        final Integer _tmpComposeBcc;
                        if (_cursor.isNull(_cursorIndexOfComposeBcc)) {
                            _tmpComposeBcc = null;
                        } else {
                            _tmpComposeBcc = _cursor.getInt(_cursorIndexOfComposeBcc);
                        }
                        final Integer _tmpSaveSentSmtp;
                        if (_cursor.isNull(_cursorIndexOfSaveSentSmtp)) {
                            _tmpSaveSentSmtp = null;
                        } else {
                            _tmpSaveSentSmtp = _cursor.getInt(_cursorIndexOfSaveSentSmtp);
                        }
                        final Integer _tmpObdeto;
                        if (_cursor.isNull(_cursorIndexOfObdeto)) {
                            _tmpObdeto = null;
                        } else {
                            _tmpObdeto = _cursor.getInt(_cursorIndexOfObdeto);
                        }
                        final Integer _tmpRbolChatUpload;
                        if (_cursor.isNull(_cursorIndexOfRbolChatUpload)) {
                            _tmpRbolChatUpload = null;
                        } else {
                            _tmpRbolChatUpload = _cursor.getInt(_cursorIndexOfRbolChatUpload);
                        }
                        final Integer _tmpAutoForward;
                        if (_cursor.isNull(_cursorIndexOfAutoForward)) {
                            _tmpAutoForward = null;
                        } else {
                            _tmpAutoForward = _cursor.getInt(_cursorIndexOfAutoForward);
                        }
                        final Integer _tmpChat;
                        if (_cursor.isNull(_cursorIndexOfChat)) {
                            _tmpChat = null;
                        } else {
                            _tmpChat = _cursor.getInt(_cursorIndexOfChat);
                        }
                        final Integer _tmpIdProtectBypass;
                        if (_cursor.isNull(_cursorIndexOfIdProtectBypass)) {
                            _tmpIdProtectBypass = null;
                        } else {
                            _tmpIdProtectBypass = _cursor.getInt(_cursorIndexOfIdProtectBypass);
                        }
                        final Integer _tmpObdetoDownload;
                        if (_cursor.isNull(_cursorIndexOfObdetoDownload)) {
                            _tmpObdetoDownload = null;
                        } else {
                            _tmpObdetoDownload = _cursor.getInt(_cursorIndexOfObdetoDownload);
                        }
                        final Integer _tmpRbolIndividualChat;
                        if (_cursor.isNull(_cursorIndexOfRbolIndividualChat)) {
                            _tmpRbolIndividualChat = null;
                        } else {
                            _tmpRbolIndividualChat = _cursor.getInt(_cursorIndexOfRbolIndividualChat);
                        }
                        // Second text column, also read with getString to mirror the bindString at
                        // insert index 33.
                        final String _tmpPrivacyPolicyData;
                        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyData)) {
                            _tmpPrivacyPolicyData = null;
                        } else {
                            _tmpPrivacyPolicyData = _cursor.getString(_cursorIndexOfPrivacyPolicyData);
                        }
                        final Integer _tmpVacationReply;
                        if (_cursor.isNull(_cursorIndexOfVacationReply)) {
                            _tmpVacationReply = null;
                        } else {
                            _tmpVacationReply = _cursor.getInt(_cursorIndexOfVacationReply);
                        }
                        final Integer _tmpSaveDraft;
                        if (_cursor.isNull(_cursorIndexOfSaveDraft)) {
                            _tmpSaveDraft = null;
                        } else {
                            _tmpSaveDraft = _cursor.getInt(_cursorIndexOfSaveDraft);
                        }
                        final Integer _tmpRbolChatCreateGroup;
                        if (_cursor.isNull(_cursorIndexOfRbolChatCreateGroup)) {
                            _tmpRbolChatCreateGroup = null;
                        } else {
                            _tmpRbolChatCreateGroup = _cursor.getInt(_cursorIndexOfRbolChatCreateGroup);
                        }
                        final Integer _tmpObdetoShareExternal;
                        if (_cursor.isNull(_cursorIndexOfObdetoShareExternal)) {
                            _tmpObdetoShareExternal = null;
                        } else {
                            _tmpObdetoShareExternal = _cursor.getInt(_cursorIndexOfObdetoShareExternal);
                        }
                        final Integer _tmpScreenshotMobileApp;
                        if (_cursor.isNull(_cursorIndexOfScreenshotMobileApp)) {
                            _tmpScreenshotMobileApp = null;
                        } else {
                            _tmpScreenshotMobileApp = _cursor.getInt(_cursorIndexOfScreenshotMobileApp);
                        }
                        final Integer _tmpOfficeOpenWebview;
                        if (_cursor.isNull(_cursorIndexOfOfficeOpenWebview)) {
                            _tmpOfficeOpenWebview = null;
                        } else {
                            _tmpOfficeOpenWebview = _cursor.getInt(_cursorIndexOfOfficeOpenWebview);
                        }
                        final Integer _tmpEnableSweepDelete;
                        if (_cursor.isNull(_cursorIndexOfEnableSweepDelete)) {
                            _tmpEnableSweepDelete = null;
                        } else {
                            _tmpEnableSweepDelete = _cursor.getInt(_cursorIndexOfEnableSweepDelete);
                        }
                        final Integer _tmpDisableDownload;
                        if (_cursor.isNull(_cursorIndexOfDisableDownload)) {
                            _tmpDisableDownload = null;
                        } else {
                            _tmpDisableDownload = _cursor.getInt(_cursorIndexOfDisableDownload);
                        }
                        final Integer _tmpUploadAttachment;
                        if (_cursor.isNull(_cursorIndexOfUploadAttachment)) {
                            _tmpUploadAttachment = null;
                        } else {
                            _tmpUploadAttachment = _cursor.getInt(_cursorIndexOfUploadAttachment);
                        }
                        // Arguments go by position in the same order as the insert column list.
                        // ShowButtonData's constructor must take exactly these 42 values in this
                        // order. Swapping two Integer arguments would still compile, but each
                        // value would end up in the other field.
                        _item = new ShowButtonData(_tmpId,_tmpUserId,_tmpBlockSender,_tmpObdetoPreview,_tmpSignature,_tmpObdetoShareInternal,_tmpPreviewAttachment,_tmpSapaBlock,_tmpSharedMailboxIsHandler,_tmpIdProtectNotificationForAdmin,_tmpSharedMailboxMonitor,_tmpObdetoUpload,_tmpSharedMailboxIsGrantor,_tmpRbolChat,_tmpObdetoEdit,_tmpResetPassword,_tmpDownloadAttachment,_tmpRbolChatDownload,_tmpConversation,_tmpChangePassword,_tmpSaveToObdeto,_tmpPullOtherMails,_tmpIdProtectNotificationForUser,_tmpComposeBcc,_tmpSaveSentSmtp,_tmpObdeto,_tmpRbolChatUpload,_tmpAutoForward,_tmpChat,_tmpIdProtectBypass,_tmpObdetoDownload,_tmpRbolIndividualChat,_tmpPrivacyPolicyData,_tmpVacationReply,_tmpSaveDraft,_tmpRbolChatCreateGroup,_tmpObdetoShareExternal,_tmpScreenshotMobileApp,_tmpOfficeOpenWebview,_tmpEnableSweepDelete,_tmpDisableDownload,_tmpUploadAttachment);
                        // Entities are appended in cursor order, so the list keeps the order in
                        // which the query returned the rows.
                        _result.add(_item);
                    }
                    // The list is fully built before returning, so closing the cursor in finally
                    // leaves the entities intact.
                    return _result;
                } finally {
                    // Closes the cursor whether the read returns or throws. A failure in column
                    // lookup still reaches the Flowable as an error after this runs.
                    _cursor.close();
                }
            }

            // The Flowable may run the callable again after every table change, so the pooled
            // query cannot be released after one read. It goes back to Room's pool only when this
            // callable object is garbage-collected.
            @Override
            protected void finalize() {
                // Returns the query object to Room's pool, where a later acquire can reuse it.
                _statement.release();
            }
        });
    }

    /**
     * Returns a cold Maybe that reads every row of ShowButtonTable once per subscription and emits
     * the whole list as its success value. It does not emit again when the table changes. The list
     * is never null, so an empty table still gives a success carrying an empty list. The success
     * value is the full List<ShowButtonData>, raw-typed as Object for subscribers.
     */
    @Override
    public Maybe observeCount() {
        // Same SQL as getAll: every column of every row, with no filter and no ordering.
        final String _sql = "SELECT * from ShowButtonTable";
        // Pooled query with no bind arguments. Each subscription runs it again through this same
        // object, and it returns to the pool only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Unlike getAll, the Callable is passed to Maybe.j on its own, with no table-name array and
        // no database argument at this level.
        return Maybe.fromCallable(new Callable<List<ShowButtonData>>() {
            // The body matches the getAll callable. Any change to the column set or order has to
            // be made in both, or the two readers would build entities differently.
            @Override
            public List<ShowButtonData> call() {
                // The query runs on whatever thread subscribes to the Maybe, because fromCallable
                // does not switch threads itself.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // A missing column makes this throw, and fromCallable delivers the exception
                    // to the subscriber's onError instead of a success.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
                    final int _cursorIndexOfBlockSender = CursorUtil.getColumnIndexOrThrow(_cursor, "blocksender");
                    final int _cursorIndexOfObdetoPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudpreview");
                    final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
                    final int _cursorIndexOfObdetoShareInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareinternal");
                    final int _cursorIndexOfPreviewAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "previewattachment");
                    final int _cursorIndexOfSapaBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "sapablock");
                    final int _cursorIndexOfSharedMailboxIsHandler = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox-ishandler");
                    final int _cursorIndexOfIdProtectNotificationForAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotect-notification-for-admin");
                    final int _cursorIndexOfSharedMailboxMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox_monitor");
                    final int _cursorIndexOfObdetoUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudupload");
                    final int _cursorIndexOfSharedMailboxIsGrantor = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedmailbox_isgrantor");
                    final int _cursorIndexOfRbolChat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchat");
                    final int _cursorIndexOfObdetoEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudedit");
                    final int _cursorIndexOfResetPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "resetpassword");
                    final int _cursorIndexOfDownloadAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadattachment");
                    final int _cursorIndexOfRbolChatDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatdownload");
                    final int _cursorIndexOfConversation = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation");
                    final int _cursorIndexOfChangePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "changepassword");
                    final int _cursorIndexOfSaveToObdeto = CursorUtil.getColumnIndexOrThrow(_cursor, "savetorcloud");
                    final int _cursorIndexOfPullOtherMails = CursorUtil.getColumnIndexOrThrow(_cursor, "pullothermails");
                    final int _cursorIndexOfIdProtectNotificationForUser = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotect-notification-for-user");
                    final int _cursorIndexOfComposeBcc = CursorUtil.getColumnIndexOrThrow(_cursor, "composebcc");
                    final int _cursorIndexOfSaveSentSmtp = CursorUtil.getColumnIndexOrThrow(_cursor, "save-sent-smtp");
                    final int _cursorIndexOfObdeto = CursorUtil.getColumnIndexOrThrow(_cursor, "obdeto");
                    final int _cursorIndexOfRbolChatUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatupload");
                    final int _cursorIndexOfAutoForward = CursorUtil.getColumnIndexOrThrow(_cursor, "autoforward");
                    final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
                    final int _cursorIndexOfIdProtectBypass = CursorUtil.getColumnIndexOrThrow(_cursor, "idprotectBypass");
                    final int _cursorIndexOfObdetoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "rclouddownload");
                    final int _cursorIndexOfRbolIndividualChat = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolindividualchat");
                    final int _cursorIndexOfPrivacyPolicyData = CursorUtil.getColumnIndexOrThrow(_cursor, "privacypolicy-data");
                    final int _cursorIndexOfVacationReply = CursorUtil.getColumnIndexOrThrow(_cursor, "vacationreply");
                    final int _cursorIndexOfSaveDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "savedraft");
                    final int _cursorIndexOfRbolChatCreateGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "rbolchatcreategroup");
                    final int _cursorIndexOfObdetoShareExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "rcloudshareexternal");
                    final int _cursorIndexOfScreenshotMobileApp = CursorUtil.getColumnIndexOrThrow(_cursor, "screenshot_mobileapp");
                    final int _cursorIndexOfOfficeOpenWebview = CursorUtil.getColumnIndexOrThrow(_cursor, "office_openwebview");
                    final int _cursorIndexOfEnableSweepDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "enablesweepdelete");
                    final int _cursorIndexOfDisableDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "disable_download");
                    final int _cursorIndexOfUploadAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadattachment");
                    // For an empty table getCount is 0, the loop body never runs, and the Maybe
                    // succeeds with an empty list.
                    final List<ShowButtonData> _result = new ArrayList<ShowButtonData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ShowButtonData _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            // Same NULL handling as in getAll: isNull decides between null and the
                            // stored number.
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        }
                        final Integer _tmpBlockSender;
                        if (_cursor.isNull(_cursorIndexOfBlockSender)) {
                            _tmpBlockSender = null;
                        } else {
                            _tmpBlockSender = _cursor.getInt(_cursorIndexOfBlockSender);
                        }
                        final Integer _tmpObdetoPreview;
                        if (_cursor.isNull(_cursorIndexOfObdetoPreview)) {
                            _tmpObdetoPreview = null;
                        } else {
                            _tmpObdetoPreview = _cursor.getInt(_cursorIndexOfObdetoPreview);
                        }
                        final Integer _tmpSignature;
                        if (_cursor.isNull(_cursorIndexOfSignature)) {
                            _tmpSignature = null;
                        } else {
                            _tmpSignature = _cursor.getInt(_cursorIndexOfSignature);
                        }
                        final Integer _tmpObdetoShareInternal;
                        if (_cursor.isNull(_cursorIndexOfObdetoShareInternal)) {
                            _tmpObdetoShareInternal = null;
                        } else {
                            _tmpObdetoShareInternal = _cursor.getInt(_cursorIndexOfObdetoShareInternal);
                        }
                        final Integer _tmpPreviewAttachment;
                        if (_cursor.isNull(_cursorIndexOfPreviewAttachment)) {
                            _tmpPreviewAttachment = null;
                        } else {
                            _tmpPreviewAttachment = _cursor.getInt(_cursorIndexOfPreviewAttachment);
                        }
                        final Integer _tmpSapaBlock;
                        if (_cursor.isNull(_cursorIndexOfSapaBlock)) {
                            _tmpSapaBlock = null;
                        } else {
                            _tmpSapaBlock = _cursor.getInt(_cursorIndexOfSapaBlock);
                        }
                        final Integer _tmpSharedMailboxIsHandler;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxIsHandler)) {
                            _tmpSharedMailboxIsHandler = null;
                        } else {
                            _tmpSharedMailboxIsHandler = _cursor.getInt(_cursorIndexOfSharedMailboxIsHandler);
                        }
                        // Text column read with getString, matching the bindString at insert index
                        // 10.
                        final String _tmpIdProtectNotificationForAdmin;
                        if (_cursor.isNull(_cursorIndexOfIdProtectNotificationForAdmin)) {
                            _tmpIdProtectNotificationForAdmin = null;
                        } else {
                            _tmpIdProtectNotificationForAdmin = _cursor.getString(_cursorIndexOfIdProtectNotificationForAdmin);
                        }
                        final Integer _tmpSharedMailboxMonitor;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxMonitor)) {
                            _tmpSharedMailboxMonitor = null;
                        } else {
                            _tmpSharedMailboxMonitor = _cursor.getInt(_cursorIndexOfSharedMailboxMonitor);
                        }
                        final Integer _tmpObdetoUpload;
                        if (_cursor.isNull(_cursorIndexOfObdetoUpload)) {
                            _tmpObdetoUpload = null;
                        } else {
                            _tmpObdetoUpload = _cursor.getInt(_cursorIndexOfObdetoUpload);
                        }
                        final Integer _tmpSharedMailboxIsGrantor;
                        if (_cursor.isNull(_cursorIndexOfSharedMailboxIsGrantor)) {
                            _tmpSharedMailboxIsGrantor = null;
                        } else {
                            _tmpSharedMailboxIsGrantor = _cursor.getInt(_cursorIndexOfSharedMailboxIsGrantor);
                        }
                        final Integer _tmpRbolChat;
                        if (_cursor.isNull(_cursorIndexOfRbolChat)) {
                            _tmpRbolChat = null;
                        } else {
                            _tmpRbolChat = _cursor.getInt(_cursorIndexOfRbolChat);
                        }
                        final Integer _tmpObdetoEdit;
                        if (_cursor.isNull(_cursorIndexOfObdetoEdit)) {
                            _tmpObdetoEdit = null;
                        } else {
                            _tmpObdetoEdit = _cursor.getInt(_cursorIndexOfObdetoEdit);
                        }
                        final Integer _tmpResetPassword;
                        if (_cursor.isNull(_cursorIndexOfResetPassword)) {
                            _tmpResetPassword = null;
                        } else {
                            _tmpResetPassword = _cursor.getInt(_cursorIndexOfResetPassword);
                        }
                        final Integer _tmpDownloadAttachment;
                        if (_cursor.isNull(_cursorIndexOfDownloadAttachment)) {
                            _tmpDownloadAttachment = null;
                        } else {
                            _tmpDownloadAttachment = _cursor.getInt(_cursorIndexOfDownloadAttachment);
                        }
                        final Integer _tmpRbolChatDownload;
                        if (_cursor.isNull(_cursorIndexOfRbolChatDownload)) {
                            _tmpRbolChatDownload = null;
                        } else {
                            _tmpRbolChatDownload = _cursor.getInt(_cursorIndexOfRbolChatDownload);
                        }
                        final Integer _tmpConversation;
                        if (_cursor.isNull(_cursorIndexOfConversation)) {
                            _tmpConversation = null;
                        } else {
                            _tmpConversation = _cursor.getInt(_cursorIndexOfConversation);
                        }
                        final Integer _tmpChangePassword;
                        if (_cursor.isNull(_cursorIndexOfChangePassword)) {
                            _tmpChangePassword = null;
                        } else {
                            _tmpChangePassword = _cursor.getInt(_cursorIndexOfChangePassword);
                        }
                        final Integer _tmpSaveToObdeto;
                        if (_cursor.isNull(_cursorIndexOfSaveToObdeto)) {
                            _tmpSaveToObdeto = null;
                        } else {
                            _tmpSaveToObdeto = _cursor.getInt(_cursorIndexOfSaveToObdeto);
                        }
                        final Integer _tmpPullOtherMails;
                        if (_cursor.isNull(_cursorIndexOfPullOtherMails)) {
                            _tmpPullOtherMails = null;
                        } else {
                            _tmpPullOtherMails = _cursor.getInt(_cursorIndexOfPullOtherMails);
                        }
                        final Integer _tmpIdProtectNotificationForUser;
                        if (_cursor.isNull(_cursorIndexOfIdProtectNotificationForUser)) {
                            _tmpIdProtectNotificationForUser = null;
                        } else {
                            _tmpIdProtectNotificationForUser = _cursor.getInt(_cursorIndexOfIdProtectNotificationForUser);
                        }
                        final Integer _tmpComposeBcc;
                        if (_cursor.isNull(_cursorIndexOfComposeBcc)) {
                            _tmpComposeBcc = null;
                        } else {
                            _tmpComposeBcc = _cursor.getInt(_cursorIndexOfComposeBcc);
                        }
                        final Integer _tmpSaveSentSmtp;
                        if (_cursor.isNull(_cursorIndexOfSaveSentSmtp)) {
                            _tmpSaveSentSmtp = null;
                        } else {
                            _tmpSaveSentSmtp = _cursor.getInt(_cursorIndexOfSaveSentSmtp);
                        }
                        final Integer _tmpObdeto;
                        if (_cursor.isNull(_cursorIndexOfObdeto)) {
                            _tmpObdeto = null;
                        } else {
                            _tmpObdeto = _cursor.getInt(_cursorIndexOfObdeto);
                        }
                        final Integer _tmpRbolChatUpload;
                        if (_cursor.isNull(_cursorIndexOfRbolChatUpload)) {
                            _tmpRbolChatUpload = null;
                        } else {
                            _tmpRbolChatUpload = _cursor.getInt(_cursorIndexOfRbolChatUpload);
                        }
                        final Integer _tmpAutoForward;
                        if (_cursor.isNull(_cursorIndexOfAutoForward)) {
                            _tmpAutoForward = null;
                        } else {
                            _tmpAutoForward = _cursor.getInt(_cursorIndexOfAutoForward);
                        }
                        final Integer _tmpChat;
                        if (_cursor.isNull(_cursorIndexOfChat)) {
                            _tmpChat = null;
                        } else {
                            _tmpChat = _cursor.getInt(_cursorIndexOfChat);
                        }
                        final Integer _tmpIdProtectBypass;
                        if (_cursor.isNull(_cursorIndexOfIdProtectBypass)) {
                            _tmpIdProtectBypass = null;
                        } else {
                            _tmpIdProtectBypass = _cursor.getInt(_cursorIndexOfIdProtectBypass);
                        }
                        final Integer _tmpObdetoDownload;
                        if (_cursor.isNull(_cursorIndexOfObdetoDownload)) {
                            _tmpObdetoDownload = null;
                        } else {
                            _tmpObdetoDownload = _cursor.getInt(_cursorIndexOfObdetoDownload);
                        }
                        final Integer _tmpRbolIndividualChat;
                        if (_cursor.isNull(_cursorIndexOfRbolIndividualChat)) {
                            _tmpRbolIndividualChat = null;
                        } else {
                            _tmpRbolIndividualChat = _cursor.getInt(_cursorIndexOfRbolIndividualChat);
                        }
                        // Text column read with getString, matching the bindString at insert index
                        // 33.
                        final String _tmpPrivacyPolicyData;
                        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyData)) {
                            _tmpPrivacyPolicyData = null;
                        } else {
                            _tmpPrivacyPolicyData = _cursor.getString(_cursorIndexOfPrivacyPolicyData);
                        }
                        final Integer _tmpVacationReply;
                        if (_cursor.isNull(_cursorIndexOfVacationReply)) {
                            _tmpVacationReply = null;
                        } else {
                            _tmpVacationReply = _cursor.getInt(_cursorIndexOfVacationReply);
                        }
                        final Integer _tmpSaveDraft;
                        if (_cursor.isNull(_cursorIndexOfSaveDraft)) {
                            _tmpSaveDraft = null;
                        } else {
                            _tmpSaveDraft = _cursor.getInt(_cursorIndexOfSaveDraft);
                        }
                        final Integer _tmpRbolChatCreateGroup;
                        if (_cursor.isNull(_cursorIndexOfRbolChatCreateGroup)) {
                            _tmpRbolChatCreateGroup = null;
                        } else {
                            _tmpRbolChatCreateGroup = _cursor.getInt(_cursorIndexOfRbolChatCreateGroup);
                        }
                        final Integer _tmpObdetoShareExternal;
                        if (_cursor.isNull(_cursorIndexOfObdetoShareExternal)) {
                            _tmpObdetoShareExternal = null;
                        } else {
                            _tmpObdetoShareExternal = _cursor.getInt(_cursorIndexOfObdetoShareExternal);
                        }
                        final Integer _tmpScreenshotMobileApp;
                        if (_cursor.isNull(_cursorIndexOfScreenshotMobileApp)) {
                            _tmpScreenshotMobileApp = null;
                        } else {
                            _tmpScreenshotMobileApp = _cursor.getInt(_cursorIndexOfScreenshotMobileApp);
                        }
                        final Integer _tmpOfficeOpenWebview;
                        if (_cursor.isNull(_cursorIndexOfOfficeOpenWebview)) {
                            _tmpOfficeOpenWebview = null;
                        } else {
                            _tmpOfficeOpenWebview = _cursor.getInt(_cursorIndexOfOfficeOpenWebview);
                        }
                        final Integer _tmpEnableSweepDelete;
                        if (_cursor.isNull(_cursorIndexOfEnableSweepDelete)) {
                            _tmpEnableSweepDelete = null;
                        } else {
                            _tmpEnableSweepDelete = _cursor.getInt(_cursorIndexOfEnableSweepDelete);
                        }
                        final Integer _tmpDisableDownload;
                        if (_cursor.isNull(_cursorIndexOfDisableDownload)) {
                            _tmpDisableDownload = null;
                        } else {
                            _tmpDisableDownload = _cursor.getInt(_cursorIndexOfDisableDownload);
                        }
                        final Integer _tmpUploadAttachment;
                        if (_cursor.isNull(_cursorIndexOfUploadAttachment)) {
                            _tmpUploadAttachment = null;
                        } else {
                            _tmpUploadAttachment = _cursor.getInt(_cursorIndexOfUploadAttachment);
                        }
                        // Same positional constructor call as in getAll. Both must change together
                        // with the entity's constructor.
                        _item = new ShowButtonData(_tmpId,_tmpUserId,_tmpBlockSender,_tmpObdetoPreview,_tmpSignature,_tmpObdetoShareInternal,_tmpPreviewAttachment,_tmpSapaBlock,_tmpSharedMailboxIsHandler,_tmpIdProtectNotificationForAdmin,_tmpSharedMailboxMonitor,_tmpObdetoUpload,_tmpSharedMailboxIsGrantor,_tmpRbolChat,_tmpObdetoEdit,_tmpResetPassword,_tmpDownloadAttachment,_tmpRbolChatDownload,_tmpConversation,_tmpChangePassword,_tmpSaveToObdeto,_tmpPullOtherMails,_tmpIdProtectNotificationForUser,_tmpComposeBcc,_tmpSaveSentSmtp,_tmpObdeto,_tmpRbolChatUpload,_tmpAutoForward,_tmpChat,_tmpIdProtectBypass,_tmpObdetoDownload,_tmpRbolIndividualChat,_tmpPrivacyPolicyData,_tmpVacationReply,_tmpSaveDraft,_tmpRbolChatCreateGroup,_tmpObdetoShareExternal,_tmpScreenshotMobileApp,_tmpOfficeOpenWebview,_tmpEnableSweepDelete,_tmpDisableDownload,_tmpUploadAttachment);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // fromCallable emits only after call returns or throws, so the cursor is
                    // closed before the Maybe signals success or error.
                    _cursor.close();
                }
            }

            // The same Maybe can be subscribed again, so the pooled query outlives a single read.
            // It goes back to the pool when this callable is garbage-collected, not after each
            // subscription.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the JDK's shared immutable empty list as a raw List, and any attempt to add to it
     * throws UnsupportedOperationException. It touches no database state and needs no instance.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
