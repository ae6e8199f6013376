/*
 * Reads and writes FolderItem rows in FolderTable through a Room database. It inserts with
 * replace-on-conflict, deletes by folderId, empties the table or only rows whose systemFolder is
 * 0, and maps query rows back into FolderItem objects. Each write runs in its own transaction,
 * which is marked successful only after its statement returns, so a thrown error leaves the table
 * unchanged. Blocking methods first call Room's assertNotMainThread check, while the Completable,
 * Maybe, Single and Observable methods wait for a subscription before doing any work. All methods
 * share one RoomDatabase and the adapters and statements built once in the constructor.
 */
package app.calendar;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.mail.model.FolderItem;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FolderDaoImpl implements SendAsDao {
    private final RoomDatabase database;
    /**
     * Prepared INSERT OR REPLACE statement used by insert; its bind method fills the nine
     * placeholders from one FolderItem.
     */
    private final EntityInsertionAdapter<FolderItem> insertionAdapter;
    /**
     * Prepared delete-by-folderId statement, executed by delete once for each item passed in.
     */
    private final EntityDeletionOrUpdateAdapter<FolderItem> deletionAdapter;
    /**
     * Shared statement that empties FolderTable; deleteAll acquires it for each run and must
     * release it afterwards.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    /**
     * Shared statement that removes only rows with systemFolder 0; clear uses it with the same
     * acquire and release rule.
     */
    private final SharedSQLiteStatement clearStatement;

    /**
     * Builds every prepared statement against the given database up front, so later calls only
     * bind values and execute.
     */
    public FolderDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<FolderItem>(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // When the new row conflicts with an existing key, the old row is replaced instead
                // of the insert failing, so inserting a FolderItem whose key is already stored
                // overwrites that row.
                return "INSERT OR REPLACE INTO `FolderTable` (`folderId`,`userid`,`foldername`,`systemFolder`,`newmails`,`foldersize`,`type`,`nummails`,`settingtype`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, FolderItem folderItem) {
                // Placeholders are 1-based and follow the column list order above; a null field is
                // bound as SQL NULL, so a FolderItem with no folder name puts NULL in slot 3.
                if (folderItem.getFolderId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, folderItem.getFolderId().longValue());
                }
                if (folderItem.getUserId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, folderItem.getUserId().longValue());
                }
                if (folderItem.getFolderName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, folderItem.getFolderName());
                }
                // systemFolder is a primitive int, so it is bound directly with no null branch.
                supportSQLiteStatement.bindLong(4, (long) folderItem.getSystemFolder());
                if (folderItem.getNewMails() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, folderItem.getNewMails());
                }
                if (folderItem.getFolderSize() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, folderItem.getFolderSize());
                }
                if (folderItem.getType() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, folderItem.getType());
                }
                if (folderItem.getNumMails() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, folderItem.getNumMails());
                }
                if (folderItem.getSettingType() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, folderItem.getSettingType());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FolderItem>(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `FolderTable` WHERE `folderId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement supportSQLiteStatement, FolderItem folderItem) {
                // A null folderId binds NULL, and because `folderId = NULL` is never true in SQL,
                // such an item deletes no row.
                if (folderItem.getFolderId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, folderItem.getFolderId().longValue());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE from FolderTable";
            }
        };
        this.clearStatement = new SharedSQLiteStatement(roomDatabase) {

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Rows whose systemFolder is anything other than 0 survive this statement: a row
                // with systemFolder 1 is kept, while a row with 0 is removed.
                return "DELETE from FolderTable where systemFolder = 0";
            }
        };
    }

    /**
     * Returns an empty list because every column maps directly to a long, int or String and needs
     * no type converter.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable deleteAll() {
        // Nothing runs until the Completable is subscribed, and each subscription runs the delete
        // again.
        return Completable.fromCallable(new Callable<Void>() {

            @Override // java.util.concurrent.Callable
            public Void call() {
                // The shared statement is acquired for this run and handed back in the finally
                // block, so it returns to the pool even if the delete throws.
                SupportSQLiteStatement acquire = FolderDaoImpl.this.deleteAllStatement.acquire();
                FolderDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Marking success before endTransaction commits the delete; if
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the delete back.
                    FolderDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    FolderDaoImpl.this.database.endTransaction();
                    FolderDaoImpl.this.deleteAllStatement.release(acquire);
                }
            }
        });
    }

    @Override
    public Maybe observeByName(String str) {
        // The query is built and bound when observeByName is called, not when it is subscribed. A
        // null name binds NULL, which `foldername = (?)` never matches, so the result is an empty
        // list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from FolderTable where foldername = (?)", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // The callable always returns a list, so the Maybe emits a list, which is empty when no
        // row has that name.
        return Maybe.fromCallable(new Callable<List<FolderItem>>() {

            @Override // java.util.concurrent.Callable
            public List<FolderItem> call() {
                Cursor query = DBUtil.query(FolderDaoImpl.this.database, acquire, false, null);
                try {
                    // Column positions are looked up by name once, before the loop;
                    // getColumnIndexOrThrow throws if the result lacks any of them.
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "folderId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userid");
                    int folderNameIndex = CursorUtil.getColumnIndexOrThrow(query, "foldername");
                    int systemFolderIndex = CursorUtil.getColumnIndexOrThrow(query, "systemFolder");
                    int newMailsIndex = CursorUtil.getColumnIndexOrThrow(query, "newmails");
                    int folderSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "foldersize");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int numMailsIndex = CursorUtil.getColumnIndexOrThrow(query, "nummails");
                    int settingTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "settingtype");
                    // The list is sized to the cursor's row count, so adding each row never grows
                    // it.
                    ArrayList<FolderItem> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        // Each nullable column is checked with isNull first, so a NULL becomes a
                        // null field and not a 0 or empty value.
                        Long folderId = query.isNull(folderIdIndex) ? null : Long.valueOf(query.getLong(folderIdIndex));
                        Long userId = query.isNull(userIdIndex) ? null : Long.valueOf(query.getLong(userIdIndex));
                        String folderName = query.isNull(folderNameIndex) ? null : query.getString(folderNameIndex);
                        int systemFolder = query.getInt(systemFolderIndex);
                        String newMails = query.isNull(newMailsIndex) ? null : query.getString(newMailsIndex);
                        String folderSize = query.isNull(folderSizeIndex) ? null : query.getString(folderSizeIndex);
                        String type = query.isNull(typeIndex) ? null : query.getString(typeIndex);
                        String numMails = query.isNull(numMailsIndex) ? null : query.getString(numMailsIndex);
                        String settingType = query.isNull(settingTypeIndex) ? null : query.getString(settingTypeIndex);
                        // Constructor arguments follow the same nine-column order as the insert
                        // statement, so a written item and its read-back copy line up field for
                        // field.
                        arrayList.add(new FolderItem(folderId, userId, folderName, systemFolder, newMails, folderSize, type, numMails, settingType));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    query.close();
                }
            }

            // The bound query must outlive each call because the callable can run once per
            // subscription, so it is released only when this callable is garbage collected.
            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public FolderItem getByName(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from FolderTable where foldername = (?)", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        // This lookup runs on the calling thread, so Room's check throws on the main thread unless
        // the database allows main-thread queries.
        this.database.assertNotMainThread();
        FolderItem folderItem = null;
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int folderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "folderId");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userid");
            int folderNameIndex = CursorUtil.getColumnIndexOrThrow(query, "foldername");
            int systemFolderIndex = CursorUtil.getColumnIndexOrThrow(query, "systemFolder");
            int newMailsIndex = CursorUtil.getColumnIndexOrThrow(query, "newmails");
            int folderSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "foldersize");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
            int numMailsIndex = CursorUtil.getColumnIndexOrThrow(query, "nummails");
            int settingTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "settingtype");
            // Only the first matching row is read. With no match, folderItem stays null and null
            // is returned; any further rows with the same name are ignored.
            if (query.moveToFirst()) {
                folderItem = new FolderItem(query.isNull(folderIdIndex) ? null : Long.valueOf(query.getLong(folderIdIndex)), query.isNull(userIdIndex) ? null : Long.valueOf(query.getLong(userIdIndex)), query.isNull(folderNameIndex) ? null : query.getString(folderNameIndex), query.getInt(systemFolderIndex), query.isNull(newMailsIndex) ? null : query.getString(newMailsIndex), query.isNull(folderSizeIndex) ? null : query.getString(folderSizeIndex), query.isNull(typeIndex) ? null : query.getString(typeIndex), query.isNull(numMailsIndex) ? null : query.getString(numMailsIndex), query.isNull(settingTypeIndex) ? null : query.getString(settingTypeIndex));
            }
            return folderItem;
        } finally {
            query.close();
            // The query is used only within this call, so it is released right away and not left
            // to a finalizer.
            acquire.release();
        }
    }

    @Override
    public void insert(FolderItem folderItem) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The statement replaces any conflicting row. Because it runs inside the transaction,
            // a failure during bind or execute commits nothing.
            this.insertionAdapter.insert(folderItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Completable clear() {
        return Completable.fromCallable(new Callable<Void>() {

            @Override // java.util.concurrent.Callable
            public Void call() {
                // Follows the same acquire, transaction and release steps as deleteAll, but
                // through clearStatement, so only rows with systemFolder 0 are removed.
                SupportSQLiteStatement acquire = FolderDaoImpl.this.clearStatement.acquire();
                FolderDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    FolderDaoImpl.this.database.setTransactionSuccessful();
                    return null;
                } finally {
                    FolderDaoImpl.this.database.endTransaction();
                    FolderDaoImpl.this.clearStatement.release(acquire);
                }
            }
        });
    }

    @Override
    public void delete(FolderItem... folderItemArr) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // handleMultiple binds and runs the delete once per item inside this single
            // transaction. Either every listed row is deleted or, if one call throws, the whole
            // batch is rolled back. An empty array deletes nothing and still commits.
            this.deletionAdapter.handleMultiple(folderItemArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single countAll() {
        // Selects only rows whose systemFolder is 0, so system folders never appear in the emitted
        // list.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from FolderTable where systemFolder = 0", 0);
        // Room's createSingle runs the callable once per subscription and emits the resulting
        // list, which may be empty.
        return RxRoom.createSingle(new Callable<List<FolderItem>>() {

            @Override // java.util.concurrent.Callable
            public List<FolderItem> call() {
                Cursor query = DBUtil.query(FolderDaoImpl.this.database, acquire, false, null);
                try {
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "folderId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userid");
                    int folderNameIndex = CursorUtil.getColumnIndexOrThrow(query, "foldername");
                    int systemFolderIndex = CursorUtil.getColumnIndexOrThrow(query, "systemFolder");
                    int newMailsIndex = CursorUtil.getColumnIndexOrThrow(query, "newmails");
                    int folderSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "foldersize");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int numMailsIndex = CursorUtil.getColumnIndexOrThrow(query, "nummails");
                    int settingTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "settingtype");
                    ArrayList<FolderItem> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        Long folderId = query.isNull(folderIdIndex) ? null : Long.valueOf(query.getLong(folderIdIndex));
                        Long userId = query.isNull(userIdIndex) ? null : Long.valueOf(query.getLong(userIdIndex));
                        String folderName = query.isNull(folderNameIndex) ? null : query.getString(folderNameIndex);
                        int systemFolder = query.getInt(systemFolderIndex);
                        String newMails = query.isNull(newMailsIndex) ? null : query.getString(newMailsIndex);
                        String folderSize = query.isNull(folderSizeIndex) ? null : query.getString(folderSizeIndex);
                        String type = query.isNull(typeIndex) ? null : query.getString(typeIndex);
                        String numMails = query.isNull(numMailsIndex) ? null : query.getString(numMailsIndex);
                        String settingType = query.isNull(settingTypeIndex) ? null : query.getString(settingTypeIndex);
                        arrayList.add(new FolderItem(folderId, userId, folderName, systemFolder, newMails, folderSize, type, numMails, settingType));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public Observable getAll() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from FolderTable", 0);
        // Room runs the callable again whenever FolderTable is invalidated by a write through this
        // database, for example after insert or deleteAll, so subscribers receive a fresh full
        // list each time. The false argument means the read is not wrapped in a transaction.
        return RxRoom.createObservable(this.database, false, new String[]{"FolderTable"}, new Callable<List<FolderItem>>() {

            @Override // java.util.concurrent.Callable
            public List<FolderItem> call() {
                Cursor query = DBUtil.query(FolderDaoImpl.this.database, acquire, false, null);
                try {
                    int folderIdIndex = CursorUtil.getColumnIndexOrThrow(query, "folderId");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userid");
                    int folderNameIndex = CursorUtil.getColumnIndexOrThrow(query, "foldername");
                    int systemFolderIndex = CursorUtil.getColumnIndexOrThrow(query, "systemFolder");
                    int newMailsIndex = CursorUtil.getColumnIndexOrThrow(query, "newmails");
                    int folderSizeIndex = CursorUtil.getColumnIndexOrThrow(query, "foldersize");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int numMailsIndex = CursorUtil.getColumnIndexOrThrow(query, "nummails");
                    int settingTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "settingtype");
                    ArrayList<FolderItem> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        Long folderId = query.isNull(folderIdIndex) ? null : Long.valueOf(query.getLong(folderIdIndex));
                        Long userId = query.isNull(userIdIndex) ? null : Long.valueOf(query.getLong(userIdIndex));
                        String folderName = query.isNull(folderNameIndex) ? null : query.getString(folderNameIndex);
                        int systemFolder = query.getInt(systemFolderIndex);
                        String newMails = query.isNull(newMailsIndex) ? null : query.getString(newMailsIndex);
                        String folderSize = query.isNull(folderSizeIndex) ? null : query.getString(folderSizeIndex);
                        String type = query.isNull(typeIndex) ? null : query.getString(typeIndex);
                        String numMails = query.isNull(numMailsIndex) ? null : query.getString(numMailsIndex);
                        String settingType = query.isNull(settingTypeIndex) ? null : query.getString(settingTypeIndex);
                        arrayList.add(new FolderItem(folderId, userId, folderName, systemFolder, newMails, folderSize, type, numMails, settingType));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                acquire.release();
            }
        });
    }
}
