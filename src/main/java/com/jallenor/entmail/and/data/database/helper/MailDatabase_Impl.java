/*
 * Implements a Room database of twenty SQLite tables, plus Room's own bookkeeping table, and hands
 * out one lazily built DAO object per getter. When Room builds the database it calls
 * createOpenHelper, whose RoomOpenHelper delegate creates the tables on a new file, drops them on
 * a destructive rebuild, and on later opens compares each table with the expected columns.
 * createInvalidationTracker lists the same twenty tables so changes to them reach observers, and
 * getRequiredTypeConverters tells Room which converter classes each DAO needs. All twenty getters
 * lock on this object, and each DAO receives this database instance when it is built.
 */
package com.jallenor.entmail.and.data.database.helper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jallenor.entmail.and.data.database.dao.MailItemDao;
import com.jallenor.entmail.and.data.database.dao.MailItemDao_Impl;
import com.jallenor.entmail.and.data.database.dao.SharedMailItemDao;
import com.jallenor.entmail.and.data.database.dao.SharedMailItemDao_Impl;
import com.jallenor.entmail.and.data.database.dao.ShowButtonDao;
import com.jallenor.entmail.and.data.database.dao.ShowButtonDao_Impl;
import com.jallenor.entmail.and.data.database.dao.FolderItemDao;
import com.jallenor.entmail.and.data.database.dao.FolderItemDao_Impl;
import com.jallenor.entmail.and.data.database.dao.MailDescDao;
import com.jallenor.entmail.and.data.database.dao.MailDescDao_Impl;
import com.jallenor.entmail.and.data.database.dao.RalbeNixDetailDao;
import com.jallenor.entmail.and.data.database.dao.RalbeNixDetailDao_Impl;
import com.jallenor.entmail.and.data.database.dao.AttachmentDao;
import com.jallenor.entmail.and.data.database.dao.ComposeMailConfigDao;
import com.jallenor.entmail.and.data.database.dao.ComposeMailConfigDao_Impl;
import com.jallenor.entmail.and.data.database.dao.CalendarEventDao;
import com.jallenor.entmail.and.data.database.dao.GlobalSearchSuggestionDao;
import com.jallenor.entmail.and.data.database.dao.ShareCalendarDao;
import com.jallenor.entmail.and.data.database.dao.NotificationDao;
import com.jallenor.entmail.and.data.database.dao.NotificationDao_Impl;
import com.jallenor.entmail.and.data.database.dao.ContactDao;
import com.jallenor.entmail.and.data.database.dao.UserSettingsDao;
import com.jallenor.entmail.and.data.database.dao.CalendarEventNotificationDao;
import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;
import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao_Impl;
import com.jallenor.entmail.and.data.database.dao.LoginDetailsDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFileDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFolderDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.ShareListDao;
import app.calendar.CalendarEventDaoImpl;
import app.calendar.UserSettingsDaoImpl;
import app.calendar.SharedCalendarDaoImpl;
import app.calendar.LoginDetailDaoImpl;
import app.calendar.SuggestionDaoImpl;
import app.calendar.AddressDaoImpl;
import app.calendar.NotificationDaoImpl;
import app.calendar.AttachmentsDaoImpl;
import app.cloudfiles.dao.CloudFileDaoImpl;
import app.cloudfiles.dao.FolderDaoImpl;
import app.cloudfiles.dao.ShareListDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of MailDatabase that fills in its DAO getters and the hooks Room calls while
 * building a database: the open helper, the invalidation tracker, the auto-migration lists and the
 * converter requirements. The same twenty table names appear in createAllTables, dropAllTables,
 * clearAllTables, onValidateSchema and the tracker list, and the twenty DAOs each have a field, a
 * getter and a converter entry. Adding or renaming a table means changing every one of these
 * places together. If one is left out, the parts fall out of step, for example a table that is
 * created but keeps its rows after clearAllTables.
 */
public final class MailDatabase_Impl extends MailDatabase {
  /**
   * Cache for mailItemDao(), null until the first call. The field is volatile so that a thread
   * reading it outside the lock sees either null or a fully constructed MailItemDao_Impl, never a
   * reference published before its constructor finished. The nineteen fields below follow the same
   * rule, each backing the getter of the matching name.
   */
  private volatile MailItemDao _mailItemDao;

  private volatile SharedMailItemDao _sharedMailItemDao;

  private volatile ShowButtonDao _showButtonDao;

  private volatile FolderItemDao _folderItemDao;

  private volatile MailDescDao _mailDescDao;

  /**
   * Backs ralbeNixDetailDao(). Like its neighbours, it is written once inside the synchronized
   * block and then only read.
   */
  private volatile RalbeNixDetailDao _ralbeNixDetailDao;

  /**
   * Typed as the AttachmentDao interface, but attachmentDao() stores an AttachmentsDaoImpl from
   * the app.calendar package here, not a *_Impl class from the dao package. Callers only see the
   * interface type.
   */
  private volatile AttachmentDao _attachmentDao;

  private volatile ComposeMailConfigDao _composeMailConfigDao;

  private volatile CalendarEventDao _calendarEventDao;

  private volatile GlobalSearchSuggestionDao _globalSearchSuggestionDao;

  private volatile ShareCalendarDao _shareCalendarDao;

  private volatile NotificationDao _notificationDao;

  private volatile ContactDao _contactDao;

  private volatile UserSettingsDao _userSettingsDao;

  /**
   * A separate cache from _notificationDao. That field holds a NotificationDao_Impl, while this
   * one holds a NotificationDaoImpl, so the two getters return objects of different classes that
   * never share an instance.
   */
  private volatile CalendarEventNotificationDao _calendarEventNotificationDao;

  private volatile LoginCookiesDao _loginCookiesDao;

  private volatile LoginDetailsDao _loginDetailsDao;

  /**
   * This field and the next two back the getters whose interfaces live in the dao.obdeto package
   * and whose implementations come from app.cloudfiles.dao.
   */
  private volatile CloudFileDao _cloudFileDao;

  private volatile CloudFolderDao _cloudFolderDao;

  private volatile ShareListDao _shareListDao;

  // Each DAO is created lazily on first access, guarded by double-checked locking.
  @Override
  public MailItemDao mailItemDao() {
    // Fast path without locking. Once the field is set, every later call returns here, so only
    // calls that arrive before the DAO is first published ever take the monitor.
    if (_mailItemDao != null) {
      return _mailItemDao;
    } else {
      // The lock is this database object, and all twenty getters share it. Two threads asking for
      // different DAOs for the first time therefore wait on each other. Any outside code that
      // synchronizes on the database instance also contends with them.
      synchronized(this) {
        // Second check under the lock. Suppose threads A and B both saw null above. A builds the
        // DAO. When B gets the lock, it finds the field set and skips construction, so this
        // database never holds two MailItemDao_Impl objects at once.
        if(_mailItemDao == null) {
          // The DAO receives this database instance. Nothing in this class ever clears the field,
          // not even clearAllTables, which empties rows but keeps every cached DAO.
          _mailItemDao = new MailItemDao_Impl(this);
        }
        // Returning inside the lock hands back the instance just stored, or the one another thread
        // stored first. All callers end up with the same object.
        return _mailItemDao;
      }
    }
  }

  /**
   * Builds a SharedMailItemDao_Impl on first use and returns that same object afterwards. Because
   * the fast-path read is of a volatile field, a caller on another thread that arrives after
   * construction never enters the synchronized block.
   */
  @Override
  public SharedMailItemDao sharedMailItemDao() {
    if (_sharedMailItemDao != null) {
      return _sharedMailItemDao;
    } else {
      synchronized(this) {
        if(_sharedMailItemDao == null) {
          _sharedMailItemDao = new SharedMailItemDao_Impl(this);
        }
        return _sharedMailItemDao;
      }
    }
  }

  /**
   * Returns the single ShowButtonDao_Impl for this database. If the constructor throws, the field
   * stays null and the exception leaves the synchronized block, which releases the lock. The next
   * call then tries to build the DAO again.
   */
  @Override
  public ShowButtonDao showButtonDao() {
    if (_showButtonDao != null) {
      return _showButtonDao;
    } else {
      synchronized(this) {
        if(_showButtonDao == null) {
          _showButtonDao = new ShowButtonDao_Impl(this);
        }
        return _showButtonDao;
      }
    }
  }

  /**
   * Returns the FolderItemDao_Impl, built on the first call. The getter takes no arguments and
   * keeps no per-call state, so once the DAO exists, repeated calls cost one volatile read each.
   */
  @Override
  public FolderItemDao folderItemDao() {
    if (_folderItemDao != null) {
      return _folderItemDao;
    } else {
      synchronized(this) {
        if(_folderItemDao == null) {
          _folderItemDao = new FolderItemDao_Impl(this);
        }
        return _folderItemDao;
      }
    }
  }

  /**
   * The order inside the lock matters. The null check must come before the assignment. Otherwise a
   * second thread that waited on the lock would replace the first DAO, and earlier callers would
   * hold a different object than later ones.
   */
  @Override
  public MailDescDao mailDescDao() {
    if (_mailDescDao != null) {
      return _mailDescDao;
    } else {
      synchronized(this) {
        if(_mailDescDao == null) {
          _mailDescDao = new MailDescDao_Impl(this);
        }
        return _mailDescDao;
      }
    }
  }

  /**
   * Returns the RalbeNixDetailDao_Impl cached in _ralbeNixDetailDao, building it once under the
   * shared lock.
   */
  @Override
  public RalbeNixDetailDao ralbeNixDetailDao() {
    if (_ralbeNixDetailDao != null) {
      return _ralbeNixDetailDao;
    } else {
      synchronized(this) {
        if(_ralbeNixDetailDao == null) {
          _ralbeNixDetailDao = new RalbeNixDetailDao_Impl(this);
        }
        return _ralbeNixDetailDao;
      }
    }
  }

  /**
   * The interface and the built class are named differently here: callers get an AttachmentDao
   * whose object is an AttachmentsDaoImpl. getRequiredTypeConverters files that class's converters
   * under AttachmentDao.class to match.
   */
  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          // The class name has a plural "Attachments", unlike the interface. The same class name
          // appears again in the converter map, and the two places must stay in agreement.
          _attachmentDao = new AttachmentsDaoImpl(this);
        }
        return _attachmentDao;
      }
    }
  }

  /**
   * Lazily builds the ComposeMailConfigDao_Impl and caches it in _composeMailConfigDao, with the
   * same check, lock, recheck, build and return sequence as the getters above.
   */
  @Override
  public ComposeMailConfigDao composeMailConfigDao() {
    if (_composeMailConfigDao != null) {
      return _composeMailConfigDao;
    } else {
      synchronized(this) {
        if(_composeMailConfigDao == null) {
          _composeMailConfigDao = new ComposeMailConfigDao_Impl(this);
        }
        return _composeMailConfigDao;
      }
    }
  }

  /**
   * Builds a CalendarEventDaoImpl from the app.calendar package rather than a *_Impl class from
   * the dao package. The build-once pattern is the same as for the other getters.
   */
  @Override
  public CalendarEventDao calendarEventDao() {
    if (_calendarEventDao != null) {
      return _calendarEventDao;
    } else {
      synchronized(this) {
        if(_calendarEventDao == null) {
          _calendarEventDao = new CalendarEventDaoImpl(this);
        }
        return _calendarEventDao;
      }
    }
  }

  /**
   * Returns a SuggestionDaoImpl typed as GlobalSearchSuggestionDao. Swapping the class here also
   * means swapping the SuggestionDaoImpl entry in getRequiredTypeConverters, because Room reads
   * converter needs from that map, not from the object built here.
   */
  @Override
  public GlobalSearchSuggestionDao globalSearchSuggestionDao() {
    if (_globalSearchSuggestionDao != null) {
      return _globalSearchSuggestionDao;
    } else {
      synchronized(this) {
        if(_globalSearchSuggestionDao == null) {
          _globalSearchSuggestionDao = new SuggestionDaoImpl(this);
        }
        return _globalSearchSuggestionDao;
      }
    }
  }

  /**
   * Returns the SharedCalendarDaoImpl for the ShareCalendarDao interface. The interface name uses
   * "Share" and the class name "Shared", so each must be referred to exactly as written.
   */
  @Override
  public ShareCalendarDao shareCalendarDao() {
    if (_shareCalendarDao != null) {
      return _shareCalendarDao;
    } else {
      synchronized(this) {
        if(_shareCalendarDao == null) {
          _shareCalendarDao = new SharedCalendarDaoImpl(this);
        }
        return _shareCalendarDao;
      }
    }
  }

  /**
   * Builds NotificationDao_Impl. This is a different class from the NotificationDaoImpl that
   * calendarEventNotificationDao() builds, and the two are cached in separate fields.
   */
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * Callers ask for a ContactDao and receive an AddressDaoImpl, built once and cached in
   * _contactDao.
   */
  @Override
  public ContactDao contactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new AddressDaoImpl(this);
        }
        return _contactDao;
      }
    }
  }

  /**
   * Builds the UserSettingsDaoImpl from app.calendar once and returns it on every later call.
   */
  @Override
  public UserSettingsDao userSettingsDao() {
    if (_userSettingsDao != null) {
      return _userSettingsDao;
    } else {
      synchronized(this) {
        if(_userSettingsDao == null) {
          _userSettingsDao = new UserSettingsDaoImpl(this);
        }
        return _userSettingsDao;
      }
    }
  }

  /**
   * Returns the NotificationDaoImpl typed as CalendarEventNotificationDao. Any change to which
   * class is built here must also change the CalendarEventNotificationDao entry in
   * getRequiredTypeConverters.
   */
  @Override
  public CalendarEventNotificationDao calendarEventNotificationDao() {
    if (_calendarEventNotificationDao != null) {
      return _calendarEventNotificationDao;
    } else {
      synchronized(this) {
        if(_calendarEventNotificationDao == null) {
          _calendarEventNotificationDao = new NotificationDaoImpl(this);
        }
        return _calendarEventNotificationDao;
      }
    }
  }

  /**
   * Lazily builds the LoginCookiesDao_Impl. Like every getter here, it shares the monitor of this
   * database, so its first call can wait behind another getter's first call.
   */
  @Override
  public LoginCookiesDao loginCookiesDao() {
    if (_loginCookiesDao != null) {
      return _loginCookiesDao;
    } else {
      synchronized(this) {
        if(_loginCookiesDao == null) {
          _loginCookiesDao = new LoginCookiesDao_Impl(this);
        }
        return _loginCookiesDao;
      }
    }
  }

  /**
   * Returns a LoginDetailDaoImpl typed as LoginDetailsDao. The interface name is plural and the
   * class name singular.
   */
  @Override
  public LoginDetailsDao loginDetailsDao() {
    if (_loginDetailsDao != null) {
      return _loginDetailsDao;
    } else {
      synchronized(this) {
        if(_loginDetailsDao == null) {
          _loginDetailsDao = new LoginDetailDaoImpl(this);
        }
        return _loginDetailsDao;
      }
    }
  }

  /**
   * Builds a CloudFileDaoImpl from app.cloudfiles.dao on first call and caches it in
   * _cloudFileDao.
   */
  @Override
  public CloudFileDao cloudFileDao() {
    if (_cloudFileDao != null) {
      return _cloudFileDao;
    } else {
      synchronized(this) {
        if(_cloudFileDao == null) {
          _cloudFileDao = new CloudFileDaoImpl(this);
        }
        return _cloudFileDao;
      }
    }
  }

  /**
   * Callers get a CloudFolderDao backed by FolderDaoImpl, not the FolderItemDao_Impl returned by
   * folderItemDao(). The two folder DAOs are separate objects with separate caches.
   */
  @Override
  public CloudFolderDao cloudFolderDao() {
    if (_cloudFolderDao != null) {
      return _cloudFolderDao;
    } else {
      synchronized(this) {
        if(_cloudFolderDao == null) {
          _cloudFolderDao = new FolderDaoImpl(this);
        }
        return _cloudFolderDao;
      }
    }
  }

  /**
   * The last of the twenty lazily built DAOs. Every getter in this class repeats the same check,
   * lock, recheck, build and return sequence, so a change to the locking scheme has to be made in
   * all of them.
   */
  @Override
  public ShareListDao shareListDao() {
    if (_shareListDao != null) {
      return _shareListDao;
    } else {
      synchronized(this) {
        if(_shareListDao == null) {
          _shareListDao = new ShareListDaoImpl(this);
        }
        return _shareListDao;
      }
    }
  }

  // Empties every table in one transaction; the schema stays.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries. Twenty
    // DELETEs followed by a checkpoint and a VACUUM can block for a noticeable time.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet. Opening runs the
    // open-helper callback from createOpenHelper (create, migrate or validate) before any DELETE
    // runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase rather than directly on _db, to match the
      // super.endTransaction call in the finally block. The DELETE statements themselves go
      // straight to _db.
      super.beginTransaction();
      // Each DELETE has no WHERE clause, so it removes every row but keeps the table, its columns
      // and its key. The order of the twenty statements does not matter, because no table declares
      // a foreign key; the empty foreign-key sets in onValidateSchema confirm this.
      _db.execSQL("DELETE FROM `LoginCookiesTable`");
      _db.execSQL("DELETE FROM `MailItemTable`");
      // LoginDetailTable, like the other AUTOINCREMENT tables, keeps its counter in SQLite's
      // sqlite_sequence table, and a DELETE does not reset it. If the largest id ever used was 5,
      // the first row inserted after clearAllTables gets id 6, not 1.
      _db.execSQL("DELETE FROM `LoginDetailTable`");
      _db.execSQL("DELETE FROM `ShowButtonTable`");
      _db.execSQL("DELETE FROM `FolderTable`");
      _db.execSQL("DELETE FROM `MailDescTable`");
      _db.execSQL("DELETE FROM `RalbeNixDetailTable`");
      // AttachmentsTable is keyed by a TEXT id, so it has no counter that carries over. Rows
      // inserted after the clear get whatever id the caller supplies.
      _db.execSQL("DELETE FROM `AttachmentsTable`");
      _db.execSQL("DELETE FROM `ComposeMailConfigTable`");
      _db.execSQL("DELETE FROM `CalendarEventTable`");
      _db.execSQL("DELETE FROM `GlobalSearchSuggestionTable`");
      // user_settings is emptied too, so attribute/value rows do not survive a clear, unlike
      // room_master_table, which is not in this list.
      _db.execSQL("DELETE FROM `user_settings`");
      _db.execSQL("DELETE FROM `SharedCalendarTable`");
      _db.execSQL("DELETE FROM `CloudFileTable`");
      _db.execSQL("DELETE FROM `CloudFolderTable`");
      _db.execSQL("DELETE FROM `ShareListTable`");
      _db.execSQL("DELETE FROM `NotificationItemTable`");
      _db.execSQL("DELETE FROM `AddressTable`");
      _db.execSQL("DELETE FROM `CalendarEventNotificationTable`");
      // The last of the twenty tables. This list must stay in step with createAllTables and the
      // tracker list, or a newly added table keeps its rows after a clear.
      _db.execSQL("DELETE FROM `SharedMailItemTable`");
      // Marks the transaction for commit. It is the last step inside try, so if any DELETE throws,
      // this step is skipped and endTransaction rolls back, leaving all twenty tables as they were
      // rather than half emptied.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure: it commits when the flag above was set and rolls back
      // otherwise. If clearAllTables is called inside an outer transaction, this only ends the
      // nested level, and the outer transaction settles the final outcome.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so VACUUM is skipped while one is still open.
      // For example, if a caller wrapped clearAllTables in its own transaction, endTransaction
      // above only closed the inner level, inTransaction() is still true, and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the database file so the pages freed by the DELETEs are released and the
        // file shrinks. Without it, the file keeps its size and reuses the free pages for later
        // inserts.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // An empty map, because no table in this schema has FTS shadow tables that would need mapping
    // back to a content table.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // An empty map, because the schema declares no views that the tracker would have to expand
    // into the tables they read.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The twenty tables whose changes the tracker watches, so observers of these tables learn when
    // rows change. The names must match createAllTables exactly, including the lower-case
    // user_settings, because the tracker identifies tables by these strings.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "LoginCookiesTable","MailItemTable","LoginDetailTable","ShowButtonTable","FolderTable","MailDescTable","RalbeNixDetailTable","AttachmentsTable","ComposeMailConfigTable","CalendarEventTable","GlobalSearchSuggestionTable","user_settings","SharedCalendarTable","CloudFileTable","CloudFolderTable","ShareListTable","NotificationItemTable","AddressTable","CalendarEventNotificationTable","SharedMailItemTable");
  }

  /**
   * Builds the SQLite open helper. A RoomOpenHelper wraps the delegate below, which knows how to
   * create, drop and check the schema, and is given the version and two hash strings. Room calls
   * this while building the database. On first open, the helper runs createAllTables for a new
   * file, or migrations followed by onValidateSchema for a file at an older version.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 17; the two hashes identify the expected and legacy schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
      // Creates the twenty tables and the bookkeeping table on a new file. IF NOT EXISTS makes
      // each statement do nothing when the table already exists. Each column's type, NOT NULL flag
      // and key must match the TableInfo entries in onValidateSchema, or the check fails with an
      // Expected/Found message.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an INTEGER PRIMARY KEY with AUTOINCREMENT, so inserting null gets the next id, and
        // ids of deleted rows are not handed out again. The other six columns are NOT NULL, so a
        // cookie row missing userid, key, value, domain, path or expires is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginCookiesTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` INTEGER NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `domain` TEXT NOT NULL, `path` TEXT NOT NULL, `expires` TEXT NOT NULL)");
        // The primary key is uidl, not id. Two rows may share an id, but a second row with the
        // same uidl conflicts. Besides id and uidl, deleteStatus is the only NOT NULL column; the
        // remaining thirty-two columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MailItemTable` (`id` INTEGER NOT NULL, `userid` INTEGER, `folderid` INTEGER, `date` TEXT, `mailtype` TEXT, `attachments` TEXT, `subject` TEXT, `uidl` TEXT NOT NULL, `currindex` TEXT, `type` TEXT, `doprefetch` TEXT, `flagreadstatus` TEXT, `mailflag` TEXT, `pop` TEXT, `fromemail` TEXT, `flagpop3mail` TEXT, `filename` TEXT, `autosaveid` TEXT, `size` TEXT, `sender` TEXT, `replyto` TEXT, `timestamp` TEXT, `htinserttime` TEXT, `cclist` TEXT, `bcclist` TEXT, `tolist` TEXT, `recipient` TEXT, `desfolder` TEXT, `deleteStatus` INTEGER NOT NULL, `composekey` TEXT, `draftContent` TEXT, `mailsensitivity` TEXT, `chksavesent` INTEGER, `chknotify` INTEGER, `prevmode` TEXT, PRIMARY KEY(`uidl`))");
        // A wide table of 61 columns: text fields such as status and twoFAUrl plus many INTEGER
        // columns. Every column is nullable, including id, which SQLite fills in when null is
        // inserted. Several integer columns reappear in ShowButtonTable under other spellings, for
        // example sharedmailboxIshandler here and sharedmailbox-ishandler there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoginDetailTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` INTEGER, `sso_login` INTEGER, `rh` TEXT, `msg` TEXT, `status` TEXT, `twoFA` TEXT, `twoFAUrl` TEXT, `Ruad` TEXT, `Rt` TEXT, `Rsc` TEXT, `accounttype` TEXT, `els` TEXT, `IDPT4` TEXT, `RCdom` TEXT, `versionupdate` TEXT, `Rdom` TEXT, `ols` TEXT, `Rl` TEXT, `Rm` TEXT, `cloud2html` TEXT, `chpass_webview_url` TEXT, `profile_update_webview_url` TEXT, `blocksender` INTEGER, `rcloudpreview` INTEGER, `signature` INTEGER, `rcloudshareinternal` INTEGER, `previewattachment` INTEGER, `sapablock` INTEGER, `sharedmailboxIshandler` INTEGER, `idprotectNotificationForAdmin` TEXT, `sharedmailboxMonitor` INTEGER, `rcloudupload` INTEGER, `sharedmailboxIsgrantor` INTEGER, `rbolchat` INTEGER, `rcloudedit` INTEGER, `resetpassword` INTEGER, `downloadattachment` INTEGER, `rbolchatdownload` INTEGER, `conversation` INTEGER, `changepassword` INTEGER, `savetorcloud` INTEGER, `pullothermails` INTEGER, `idprotectNotificationForUser` INTEGER, `composebcc` INTEGER, `saveSentSmtp` INTEGER, `obdeto` INTEGER, `rbolchatupload` INTEGER, `autoforward` INTEGER, `chat` INTEGER, `idprotectBypass` INTEGER, `rclouddownload` INTEGER, `rbolindividualchat` INTEGER, `privacypolicyData` TEXT, `vacationreply` INTEGER, `savedraft` INTEGER, `rbolchatcreategroup` INTEGER, `rcloudshareexternal` INTEGER, `screenshot_mobileapp` INTEGER, `rbolcall` INTEGER, `onscreen_polling` INTEGER)");
        // Several column names contain hyphens, such as sharedmailbox-ishandler and
        // save-sent-smtp. They work only because they are backtick-quoted. Any hand-written query
        // against this table must quote them the same way, or SQLite reads each hyphen as a minus
        // sign.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShowButtonTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` INTEGER, `blocksender` INTEGER, `rcloudpreview` INTEGER, `signature` INTEGER, `rcloudshareinternal` INTEGER, `previewattachment` INTEGER, `sapablock` INTEGER, `sharedmailbox-ishandler` INTEGER, `idprotect-notification-for-admin` TEXT, `sharedmailbox_monitor` INTEGER, `rcloudupload` INTEGER, `sharedmailbox_isgrantor` INTEGER, `rbolchat` INTEGER, `rcloudedit` INTEGER, `resetpassword` INTEGER, `downloadattachment` INTEGER, `rbolchatdownload` INTEGER, `conversation` INTEGER, `changepassword` INTEGER, `savetorcloud` INTEGER, `pullothermails` INTEGER, `idprotect-notification-for-user` INTEGER, `composebcc` INTEGER, `save-sent-smtp` INTEGER, `obdeto` INTEGER, `rbolchatupload` INTEGER, `autoforward` INTEGER, `chat` INTEGER, `idprotectBypass` INTEGER, `rclouddownload` INTEGER, `rbolindividualchat` INTEGER, `privacypolicy-data` TEXT, `vacationreply` INTEGER, `savedraft` INTEGER, `rbolchatcreategroup` INTEGER, `rcloudshareexternal` INTEGER, `screenshot_mobileapp` INTEGER, `office_openwebview` INTEGER, `enablesweepdelete` INTEGER, `disable_download` INTEGER, `uploadattachment` INTEGER)");
        // folderId is the AUTOINCREMENT key, and systemFolder is the only NOT NULL column. Counts
        // such as newmails and nummails are stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FolderTable` (`folderId` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` INTEGER, `foldername` TEXT, `systemFolder` INTEGER NOT NULL, `newmails` TEXT, `foldersize` TEXT, `type` TEXT, `nummails` TEXT, `settingtype` TEXT)");
        // Keyed by uidl, the same column name that keys MailItemTable, though no foreign key links
        // the two tables. One column is named index, which is an SQL keyword, so it must stay
        // backtick-quoted in any query.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MailDescTable` (`uidl` TEXT NOT NULL, `mail_content_path` TEXT, `date` TEXT, `msgbodythreaded` TEXT, `bcc` TEXT, `subject` TEXT, `foldername` TEXT, `messageid` TEXT, `sessionid` TEXT, `login` TEXT, `mailsynclasttime` TEXT, `fromemail` TEXT, `iscalendar` TEXT, `returnpath` TEXT, `replyto` TEXT, `action` TEXT, `msgcount` TEXT, `sortorder` TEXT, `startcount` TEXT, `previndex` TEXT, `cc` TEXT, `displaybulk` TEXT, `newfilename` TEXT, `showimageslink` TEXT, `index` TEXT, `msgid` TEXT, `fromname` TEXT, `mailcount` TEXT, `existattachment` TEXT, `nxtindex` TEXT, `filename` TEXT, `sender` TEXT, `ols` TEXT, `selected_sendas_id` TEXT, `recipient` TEXT, `sortfield` TEXT, `msgbody` TEXT, `userid` INTEGER, `status` TEXT, `smb_onbehalf` TEXT, `mailrecall` TEXT, `return_receipt` INTEGER, `mail_sensitivity` TEXT, `mail_preFetch` INTEGER, `nliframeurl` TEXT, PRIMARY KEY(`uidl`))");
        // Apart from the three integer columns id, userid and folderid, every column is TEXT,
        // including counters such as msgcount, nextCount and pagenumber. TEXT values compare as
        // strings in SQL, so ORDER BY or MAX on them puts '10' before '9'. Numeric order needs a
        // CAST or handling after the values are read.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RalbeNixDetailTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` INTEGER, `folderid` INTEGER, `mailend` TEXT, `nextfn` TEXT, `foldername` TEXT, `sessionid` TEXT, `login` TEXT, `pagenumber` TEXT, `mailsynclasttime` TEXT, `lastsynctime` TEXT, `prevCount` TEXT, `action` TEXT, `msgcount` TEXT, `sortorder` TEXT, `startcount` TEXT, `nextCount` TEXT, `hasMoreMails` TEXT, `displaybulk` TEXT, `lastCount` TEXT, `els` TEXT, `newmessages` TEXT, `mailstart` TEXT, `cloud2htmlweb` TEXT, `ols` TEXT, `rm` TEXT, `sortfield` TEXT, `threaded` TEXT, `status` TEXT, `msgscreen` TEXT, `cloud2html` TEXT, `message` TEXT, `reason` TEXT, `user_home_number_fallback` TEXT, `gab_sns_call` TEXT, `syncts` TEXT, `chatEnabled` TEXT, `versionupdate` TEXT, `mobilejsVersion` TEXT, `gab_api` TEXT, `nodeservercount` TEXT, `refreshlist` TEXT, `jsVersion` TEXT, `nextpollsecond` TEXT, `currtime` TEXT, `caluser` TEXT, `mailcount` TEXT, `user_home_number` TEXT, `domChangeRedUrl` TEXT, `profile_update_webview_url` TEXT, `chpass_webview_url` TEXT)");
        // The key is the TEXT id. uidl is NOT NULL but not unique, so many attachment rows can
        // carry the same uidl value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentsTable` (`id` TEXT NOT NULL, `uidl` TEXT NOT NULL, `userid` INTEGER, `size` TEXT, `inlineimg` TEXT, `subtype` TEXT, `displayname` TEXT, `name` TEXT, `downloadurl` TEXT, `previewlink` TEXT, `type` TEXT, `dispositiontype` TEXT, `msg` TEXT, `action` TEXT, `sessionid` TEXT, `login` TEXT, `message` TEXT, `status` TEXT, `composekey` TEXT, `filename` TEXT, PRIMARY KEY(`id`))");
        // Limits and intervals such as maxattachlimit, max_each_file_size and
        // autosavedraftpolltime are stored as TEXT, so SQL treats them as strings, not numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ComposeMailConfigTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` INTEGER, `send_as_list` TEXT, `issignatureon` TEXT, `maxparallelpost` TEXT, `signature` TEXT, `autosavesent` TEXT, `url` TEXT, `uploadstatusfrequency` TEXT, `maxattachlimit` TEXT, `max_each_file_size` TEXT, `selectedSendasId` TEXT, `autosavedraftpolltime` TEXT)");
        // uid is the AUTOINCREMENT key and is NOT NULL. id is a required TEXT column but not
        // unique, so several rows can share it. start_ts and end_ts are required INTEGERs and are
        // the only time columns SQL compares numerically. start, end and event_date are TEXT, and
        // end is a keyword kept in backticks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CalendarEventTable` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_ts` INTEGER NOT NULL, `end_ts` INTEGER NOT NULL, `id` TEXT NOT NULL, `userid` INTEGER, `email_shared` TEXT, `allDay` INTEGER, `isorganizer` INTEGER, `isrecurrence` TEXT, `isreminder` INTEGER, `start` TEXT, `event_date` TEXT, `color` INTEGER, `event_title` TEXT, `location` TEXT, `end` TEXT, `exception_confirmed` TEXT, `isattachment` INTEGER, `url` TEXT)");
        // Only two columns: an AUTOINCREMENT id and a nullable suggestion. The schema does not
        // prevent duplicate suggestion strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GlobalSearchSuggestionTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `suggestion` TEXT)");
        // A key/value table. attribute is the primary key, so each attribute name has at most one
        // row, and a plain INSERT of an existing attribute conflicts. value may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_settings` (`attribute` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`attribute`))");
        // The five descriptive columns are NOT NULL TEXT, so a row needs display_name,
        // permissions, shared_by, shared_to and status. An empty string is accepted where null is
        // not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SharedCalendarTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userid` INTEGER, `display_name` TEXT NOT NULL, `permissions` TEXT NOT NULL, `shared_by` TEXT NOT NULL, `shared_to` TEXT NOT NULL, `status` TEXT NOT NULL)");
        // Keyed by the TEXT id. folder_id is a nullable INTEGER and parentid is TEXT, and no
        // foreign key ties either of them to CloudFolderTable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CloudFileTable` (`id` TEXT NOT NULL, `folder_id` INTEGER, `userid` INTEGER, `tsago` TEXT, `unsavedtsago` TEXT, `size` TEXT, `name` TEXT, `link` TEXT, `previewlink` TEXT, `uidl` TEXT, `cls` TEXT, `type` TEXT, `parentid` TEXT, `sysfolder` TEXT, `ts` TEXT, `share` TEXT, `share_email` TEXT, `share_key` TEXT, `expiry` TEXT, `owner` TEXT, PRIMARY KEY(`id`))");
        // folder_id is an INTEGER PRIMARY KEY without AUTOINCREMENT. A null insert still gets a
        // key, but it is the current largest plus one, so after the row with the largest key is
        // deleted, that number can be reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CloudFolderTable` (`folder_id` INTEGER, `userid` INTEGER, `nodename` TEXT, `nodetype` TEXT, `nodepath` TEXT, `nodeid` TEXT, `parentid` TEXT, PRIMARY KEY(`folder_id`))");
        // nodeid is the key, so the table holds at most one row per nodeid. id is a separate
        // nullable TEXT column with no uniqueness.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ShareListTable` (`userid` INTEGER, `nodeid` TEXT NOT NULL, `id` TEXT, `created` TEXT, `download` TEXT, `emailid` TEXT, `expiry` TEXT, `intcode` TEXT, `mobile` TEXT, `otp` TEXT, `permission` TEXT, `share_key` TEXT, PRIMARY KEY(`nodeid`))");
        // Keyed by uidl. type and is_swiped are NOT NULL INTEGERs, so every notification row must
        // supply both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationItemTable` (`uidl` TEXT NOT NULL, `type` INTEGER NOT NULL, `mailtype` TEXT, `is_swiped` INTEGER NOT NULL, `extra_info` TEXT, `filename` TEXT, `subject` TEXT, `sender` TEXT, `desfolder` TEXT, PRIMARY KEY(`uidl`))");
        // id is an AUTOINCREMENT key declared NOT NULL. rank is TEXT while numericalRank is
        // INTEGER. Ordering by numericalRank puts 9 before 10, which ordering by rank would not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AddressTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cell` TEXT, `email` TEXT, `firstname` TEXT, `lastname` TEXT, `nickname` TEXT, `is_most_contacted` INTEGER, `is_group` INTEGER, `group_address_list` TEXT, `rank` TEXT, `numericalRank` INTEGER)");
        // Keyed by the TEXT id. Unlike in CalendarEventTable, allDay is TEXT here, and the table
        // has no userid or numeric timestamp columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CalendarEventNotificationTable` (`id` TEXT NOT NULL, `allDay` TEXT, `end` TEXT, `event_title` TEXT, `exception_confirmed` TEXT, `isattachment` INTEGER, `isorganizer` INTEGER, `isrecurrence` TEXT, `isreminder` INTEGER, `location` TEXT, `start` TEXT, `title` TEXT, `url` TEXT, `md5` TEXT, PRIMARY KEY(`id`))");
        // Repeats the thirty-five MailItemTable columns, with the same uidl key and the same NOT
        // NULL id and deleteStatus, and adds smb_id and smb_grantor at the end, for 37 in total.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SharedMailItemTable` (`id` INTEGER NOT NULL, `userid` INTEGER, `folderid` INTEGER, `date` TEXT, `mailtype` TEXT, `attachments` TEXT, `subject` TEXT, `uidl` TEXT NOT NULL, `currindex` TEXT, `type` TEXT, `doprefetch` TEXT, `flagreadstatus` TEXT, `mailflag` TEXT, `pop` TEXT, `fromemail` TEXT, `flagpop3mail` TEXT, `filename` TEXT, `autosaveid` TEXT, `size` TEXT, `sender` TEXT, `replyto` TEXT, `timestamp` TEXT, `htinserttime` TEXT, `cclist` TEXT, `bcclist` TEXT, `tolist` TEXT, `recipient` TEXT, `desfolder` TEXT, `deleteStatus` INTEGER NOT NULL, `composekey` TEXT, `draftContent` TEXT, `mailsensitivity` TEXT, `chksavesent` INTEGER, `chknotify` INTEGER, `prevmode` TEXT, `smb_id` TEXT, `smb_grantor` TEXT, PRIMARY KEY(`uidl`))");
        // Room's bookkeeping table. It is absent from the tracker list, dropAllTables and
        // clearAllTables, so it survives both a clear and a destructive rebuild.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash under a fixed id with INSERT OR REPLACE, so the table keeps one
        // row that is overwritten rather than duplicated. The string equals the first hash passed
        // to RoomOpenHelper, and on later opens Room compares the two. Changing the schema without
        // changing both makes Room refuse the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2130a02ebd7fd786a083a727b1f6d3e')");
      }

      // Drops the twenty tables; RoomOpenHelper calls this for a destructive rebuild and then
      // calls createAllTables. room_master_table is not dropped here. After the drops, each
      // registered callback's onDestructiveMigration runs while the tables are gone, before they
      // are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LoginCookiesTable`");
        _db.execSQL("DROP TABLE IF EXISTS `MailItemTable`");
        _db.execSQL("DROP TABLE IF EXISTS `LoginDetailTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ShowButtonTable`");
        _db.execSQL("DROP TABLE IF EXISTS `FolderTable`");
        _db.execSQL("DROP TABLE IF EXISTS `MailDescTable`");
        _db.execSQL("DROP TABLE IF EXISTS `RalbeNixDetailTable`");
        _db.execSQL("DROP TABLE IF EXISTS `AttachmentsTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ComposeMailConfigTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CalendarEventTable`");
        _db.execSQL("DROP TABLE IF EXISTS `GlobalSearchSuggestionTable`");
        _db.execSQL("DROP TABLE IF EXISTS `user_settings`");
        _db.execSQL("DROP TABLE IF EXISTS `SharedCalendarTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CloudFileTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CloudFolderTable`");
        _db.execSQL("DROP TABLE IF EXISTS `ShareListTable`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationItemTable`");
        _db.execSQL("DROP TABLE IF EXISTS `AddressTable`");
        _db.execSQL("DROP TABLE IF EXISTS `CalendarEventNotificationTable`");
        _db.execSQL("DROP TABLE IF EXISTS `SharedMailItemTable`");
        // mCallbacks is the list of callbacks added on the builder and is null when none were
        // added, hence the guard. The loop reads the size once and indexes by position.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called by RoomOpenHelper right after createAllTables on a new file. It only forwards to
      // each registered callback's onCreate, which therefore sees the twenty empty tables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, and the order matters. mDatabase is set first so RoomDatabase can
      // reach the open connection. The invalidation tracker is then initialised against it. Only
      // after that do the user callbacks run, against a database whose tracker is already
      // prepared.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Empty: nothing runs between opening a file at an older version and applying its
      // migrations.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After migrations, removes leftover FTS content-sync triggers. This schema has no FTS
        // tables, so the call normally finds nothing to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks every table in the file against its expected shape and returns at the first
      // mismatch. RoomOpenHelper calls it after migrations, and an invalid result stops the open,
      // reporting the Expected/Found text built below. For each table, the method builds the
      // expected column map and empty foreign-key and index sets, reads the real table, and
      // compares the two.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLoginCookiesTable = new HashMap<String, TableInfo.Column>(7);
        // The TableInfo.Column arguments are name, type, notNull, primary-key position, default
        // value and origin. Here id is INTEGER, nullable, the first and only key column, and has
        // no default. A position of 0, as on the following lines, means the column is not part of
        // the key.
        _columnsLoginCookiesTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginCookiesTable.put("userid", new TableInfo.Column("userid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginCookiesTable.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginCookiesTable.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginCookiesTable.put("domain", new TableInfo.Column("domain", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginCookiesTable.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginCookiesTable.put("expires", new TableInfo.Column("expires", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, because the schema declares no foreign keys and no indices for this
        // table. The same holds for the nineteen tables checked after it.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginCookiesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginCookiesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginCookiesTable = new TableInfo("LoginCookiesTable", _columnsLoginCookiesTable, _foreignKeysLoginCookiesTable, _indicesLoginCookiesTable);
        // Reads the table's actual columns, foreign keys and indices from the open file. If the
        // table is missing, the result has no columns and cannot equal the expected table.
        final TableInfo _existingLoginCookiesTable = TableInfo.read(_db, "LoginCookiesTable");
        // equals compares the table name, columns, foreign keys and indices. For a column, its
        // type affinity, NOT NULL flag and key position all count. For example, making userid
        // nullable in the expected map without a matching migration would fail here.
        if (! _infoLoginCookiesTable.equals(_existingLoginCookiesTable)) {
          // Returning on the first failure means only one table is reported per open. Once
          // LoginCookiesTable matches, the next mismatch, if any, shows up on a later run. The
          // message names the table and its entity class, then prints both structures.
          return new RoomOpenHelper.ValidationResult(false, "LoginCookiesTable(com.jallenor.entmail.and.data.database.table.LoginCookiesData).\n"
                  + " Expected:\n" + _infoLoginCookiesTable + "\n"
                  + " Found:\n" + _existingLoginCookiesTable);
        }
        // The 35 passed to the HashMap is only its initial capacity, equal to the column count.
        // The check is driven by the entries put, not by this number.
        final HashMap<String, TableInfo.Column> _columnsMailItemTable = new HashMap<String, TableInfo.Column>(35);
        _columnsMailItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("folderid", new TableInfo.Column("folderid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("mailtype", new TableInfo.Column("mailtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uidl has notNull true and key position 1, matching PRIMARY KEY(`uidl`) in
        // createAllTables. id above is NOT NULL but has position 0, so it is an ordinary column.
        _columnsMailItemTable.put("uidl", new TableInfo.Column("uidl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("currindex", new TableInfo.Column("currindex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("doprefetch", new TableInfo.Column("doprefetch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("flagreadstatus", new TableInfo.Column("flagreadstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("mailflag", new TableInfo.Column("mailflag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("pop", new TableInfo.Column("pop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("fromemail", new TableInfo.Column("fromemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("flagpop3mail", new TableInfo.Column("flagpop3mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("autosaveid", new TableInfo.Column("autosaveid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("replyto", new TableInfo.Column("replyto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("htinserttime", new TableInfo.Column("htinserttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("cclist", new TableInfo.Column("cclist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("bcclist", new TableInfo.Column("bcclist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("tolist", new TableInfo.Column("tolist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("desfolder", new TableInfo.Column("desfolder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // deleteStatus is expected to be NOT NULL, as in the CREATE statement. A file where it is
        // nullable fails here unless a migration rebuilds the table.
        _columnsMailItemTable.put("deleteStatus", new TableInfo.Column("deleteStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("composekey", new TableInfo.Column("composekey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("draftContent", new TableInfo.Column("draftContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("mailsensitivity", new TableInfo.Column("mailsensitivity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("chksavesent", new TableInfo.Column("chksavesent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("chknotify", new TableInfo.Column("chknotify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailItemTable.put("prevmode", new TableInfo.Column("prevmode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailItemTable = new TableInfo("MailItemTable", _columnsMailItemTable, _foreignKeysMailItemTable, _indicesMailItemTable);
        final TableInfo _existingMailItemTable = TableInfo.read(_db, "MailItemTable");
        if (! _infoMailItemTable.equals(_existingMailItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MailItemTable(com.jallenor.entmail.and.data.database.table.MailItemData).\n"
                  + " Expected:\n" + _infoMailItemTable + "\n"
                  + " Found:\n" + _existingMailItemTable);
        }
        // LoginDetailTable expects 61 columns, all with notNull false. Only id has a key position.
        final HashMap<String, TableInfo.Column> _columnsLoginDetailTable = new HashMap<String, TableInfo.Column>(61);
        _columnsLoginDetailTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("sso_login", new TableInfo.Column("sso_login", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rh", new TableInfo.Column("rh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("twoFA", new TableInfo.Column("twoFA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("twoFAUrl", new TableInfo.Column("twoFAUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("Ruad", new TableInfo.Column("Ruad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("Rt", new TableInfo.Column("Rt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("Rsc", new TableInfo.Column("Rsc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("accounttype", new TableInfo.Column("accounttype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("els", new TableInfo.Column("els", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("IDPT4", new TableInfo.Column("IDPT4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("RCdom", new TableInfo.Column("RCdom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("versionupdate", new TableInfo.Column("versionupdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("Rdom", new TableInfo.Column("Rdom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("ols", new TableInfo.Column("ols", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("Rl", new TableInfo.Column("Rl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("Rm", new TableInfo.Column("Rm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("cloud2html", new TableInfo.Column("cloud2html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("chpass_webview_url", new TableInfo.Column("chpass_webview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("profile_update_webview_url", new TableInfo.Column("profile_update_webview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("blocksender", new TableInfo.Column("blocksender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rcloudpreview", new TableInfo.Column("rcloudpreview", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("signature", new TableInfo.Column("signature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rcloudshareinternal", new TableInfo.Column("rcloudshareinternal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("previewattachment", new TableInfo.Column("previewattachment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("sapablock", new TableInfo.Column("sapablock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("sharedmailboxIshandler", new TableInfo.Column("sharedmailboxIshandler", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("idprotectNotificationForAdmin", new TableInfo.Column("idprotectNotificationForAdmin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("sharedmailboxMonitor", new TableInfo.Column("sharedmailboxMonitor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rcloudupload", new TableInfo.Column("rcloudupload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("sharedmailboxIsgrantor", new TableInfo.Column("sharedmailboxIsgrantor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rbolchat", new TableInfo.Column("rbolchat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rcloudedit", new TableInfo.Column("rcloudedit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("resetpassword", new TableInfo.Column("resetpassword", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("downloadattachment", new TableInfo.Column("downloadattachment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rbolchatdownload", new TableInfo.Column("rbolchatdownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("conversation", new TableInfo.Column("conversation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("changepassword", new TableInfo.Column("changepassword", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("savetorcloud", new TableInfo.Column("savetorcloud", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("pullothermails", new TableInfo.Column("pullothermails", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("idprotectNotificationForUser", new TableInfo.Column("idprotectNotificationForUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("composebcc", new TableInfo.Column("composebcc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("saveSentSmtp", new TableInfo.Column("saveSentSmtp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("obdeto", new TableInfo.Column("obdeto", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rbolchatupload", new TableInfo.Column("rbolchatupload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("autoforward", new TableInfo.Column("autoforward", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("chat", new TableInfo.Column("chat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("idprotectBypass", new TableInfo.Column("idprotectBypass", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rclouddownload", new TableInfo.Column("rclouddownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rbolindividualchat", new TableInfo.Column("rbolindividualchat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("privacypolicyData", new TableInfo.Column("privacypolicyData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("vacationreply", new TableInfo.Column("vacationreply", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("savedraft", new TableInfo.Column("savedraft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rbolchatcreategroup", new TableInfo.Column("rbolchatcreategroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rcloudshareexternal", new TableInfo.Column("rcloudshareexternal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("screenshot_mobileapp", new TableInfo.Column("screenshot_mobileapp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("rbolcall", new TableInfo.Column("rbolcall", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoginDetailTable.put("onscreen_polling", new TableInfo.Column("onscreen_polling", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoginDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoginDetailTable = new TableInfo("LoginDetailTable", _columnsLoginDetailTable, _foreignKeysLoginDetailTable, _indicesLoginDetailTable);
        final TableInfo _existingLoginDetailTable = TableInfo.read(_db, "LoginDetailTable");
        if (! _infoLoginDetailTable.equals(_existingLoginDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "LoginDetailTable(com.jallenor.entmail.and.data.database.table.LoginDetailData).\n"
                  + " Expected:\n" + _infoLoginDetailTable + "\n"
                  + " Found:\n" + _existingLoginDetailTable);
        }
        // ShowButtonTable expects 42 columns. The map keys below use the same hyphenated and
        // underscored spellings as the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsShowButtonTable = new HashMap<String, TableInfo.Column>(42);
        _columnsShowButtonTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("blocksender", new TableInfo.Column("blocksender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rcloudpreview", new TableInfo.Column("rcloudpreview", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("signature", new TableInfo.Column("signature", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rcloudshareinternal", new TableInfo.Column("rcloudshareinternal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("previewattachment", new TableInfo.Column("previewattachment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("sapablock", new TableInfo.Column("sapablock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The hyphenated name is used both as the map key and as the column name, so it matches
        // the column read back from SQLite character for character.
        _columnsShowButtonTable.put("sharedmailbox-ishandler", new TableInfo.Column("sharedmailbox-ishandler", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("idprotect-notification-for-admin", new TableInfo.Column("idprotect-notification-for-admin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("sharedmailbox_monitor", new TableInfo.Column("sharedmailbox_monitor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rcloudupload", new TableInfo.Column("rcloudupload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("sharedmailbox_isgrantor", new TableInfo.Column("sharedmailbox_isgrantor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rbolchat", new TableInfo.Column("rbolchat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rcloudedit", new TableInfo.Column("rcloudedit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("resetpassword", new TableInfo.Column("resetpassword", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("downloadattachment", new TableInfo.Column("downloadattachment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rbolchatdownload", new TableInfo.Column("rbolchatdownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("conversation", new TableInfo.Column("conversation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("changepassword", new TableInfo.Column("changepassword", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("savetorcloud", new TableInfo.Column("savetorcloud", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("pullothermails", new TableInfo.Column("pullothermails", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("idprotect-notification-for-user", new TableInfo.Column("idprotect-notification-for-user", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("composebcc", new TableInfo.Column("composebcc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("save-sent-smtp", new TableInfo.Column("save-sent-smtp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("obdeto", new TableInfo.Column("obdeto", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rbolchatupload", new TableInfo.Column("rbolchatupload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("autoforward", new TableInfo.Column("autoforward", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("chat", new TableInfo.Column("chat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("idprotectBypass", new TableInfo.Column("idprotectBypass", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rclouddownload", new TableInfo.Column("rclouddownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rbolindividualchat", new TableInfo.Column("rbolindividualchat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("privacypolicy-data", new TableInfo.Column("privacypolicy-data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("vacationreply", new TableInfo.Column("vacationreply", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("savedraft", new TableInfo.Column("savedraft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rbolchatcreategroup", new TableInfo.Column("rbolchatcreategroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("rcloudshareexternal", new TableInfo.Column("rcloudshareexternal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("screenshot_mobileapp", new TableInfo.Column("screenshot_mobileapp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("office_openwebview", new TableInfo.Column("office_openwebview", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("enablesweepdelete", new TableInfo.Column("enablesweepdelete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("disable_download", new TableInfo.Column("disable_download", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowButtonTable.put("uploadattachment", new TableInfo.Column("uploadattachment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowButtonTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShowButtonTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShowButtonTable = new TableInfo("ShowButtonTable", _columnsShowButtonTable, _foreignKeysShowButtonTable, _indicesShowButtonTable);
        final TableInfo _existingShowButtonTable = TableInfo.read(_db, "ShowButtonTable");
        if (! _infoShowButtonTable.equals(_existingShowButtonTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ShowButtonTable(com.jallenor.entmail.and.data.database.table.ShowButtonData).\n"
                  + " Expected:\n" + _infoShowButtonTable + "\n"
                  + " Found:\n" + _existingShowButtonTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFolderTable = new HashMap<String, TableInfo.Column>(9);
        // folderId is key position 1. systemFolder, a few lines below, is the only column in this
        // table expected NOT NULL.
        _columnsFolderTable.put("folderId", new TableInfo.Column("folderId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderTable.put("foldername", new TableInfo.Column("foldername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderTable.put("systemFolder", new TableInfo.Column("systemFolder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderTable.put("newmails", new TableInfo.Column("newmails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderTable.put("foldersize", new TableInfo.Column("foldersize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderTable.put("nummails", new TableInfo.Column("nummails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolderTable.put("settingtype", new TableInfo.Column("settingtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolderTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolderTable = new TableInfo("FolderTable", _columnsFolderTable, _foreignKeysFolderTable, _indicesFolderTable);
        final TableInfo _existingFolderTable = TableInfo.read(_db, "FolderTable");
        if (! _infoFolderTable.equals(_existingFolderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "FolderTable(com.jallenor.entmail.and.data.database.table.FolderItemData).\n"
                  + " Expected:\n" + _infoFolderTable + "\n"
                  + " Found:\n" + _existingFolderTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMailDescTable = new HashMap<String, TableInfo.Column>(45);
        // uidl is the key and NOT NULL. The other 44 columns are nullable, among them the quoted
        // index column.
        _columnsMailDescTable.put("uidl", new TableInfo.Column("uidl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("mail_content_path", new TableInfo.Column("mail_content_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("msgbodythreaded", new TableInfo.Column("msgbodythreaded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("bcc", new TableInfo.Column("bcc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("foldername", new TableInfo.Column("foldername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("messageid", new TableInfo.Column("messageid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("sessionid", new TableInfo.Column("sessionid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("mailsynclasttime", new TableInfo.Column("mailsynclasttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("fromemail", new TableInfo.Column("fromemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("iscalendar", new TableInfo.Column("iscalendar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("returnpath", new TableInfo.Column("returnpath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("replyto", new TableInfo.Column("replyto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("msgcount", new TableInfo.Column("msgcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("sortorder", new TableInfo.Column("sortorder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("startcount", new TableInfo.Column("startcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("previndex", new TableInfo.Column("previndex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("cc", new TableInfo.Column("cc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("displaybulk", new TableInfo.Column("displaybulk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("newfilename", new TableInfo.Column("newfilename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("showimageslink", new TableInfo.Column("showimageslink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("index", new TableInfo.Column("index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("msgid", new TableInfo.Column("msgid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("fromname", new TableInfo.Column("fromname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("mailcount", new TableInfo.Column("mailcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("existattachment", new TableInfo.Column("existattachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("nxtindex", new TableInfo.Column("nxtindex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("ols", new TableInfo.Column("ols", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("selected_sendas_id", new TableInfo.Column("selected_sendas_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("sortfield", new TableInfo.Column("sortfield", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("msgbody", new TableInfo.Column("msgbody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("smb_onbehalf", new TableInfo.Column("smb_onbehalf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("mailrecall", new TableInfo.Column("mailrecall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("return_receipt", new TableInfo.Column("return_receipt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("mail_sensitivity", new TableInfo.Column("mail_sensitivity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("mail_preFetch", new TableInfo.Column("mail_preFetch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMailDescTable.put("nliframeurl", new TableInfo.Column("nliframeurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMailDescTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMailDescTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMailDescTable = new TableInfo("MailDescTable", _columnsMailDescTable, _foreignKeysMailDescTable, _indicesMailDescTable);
        final TableInfo _existingMailDescTable = TableInfo.read(_db, "MailDescTable");
        if (! _infoMailDescTable.equals(_existingMailDescTable)) {
          return new RoomOpenHelper.ValidationResult(false, "MailDescTable(com.jallenor.entmail.and.data.database.table.MailDescData).\n"
                  + " Expected:\n" + _infoMailDescTable + "\n"
                  + " Found:\n" + _existingMailDescTable);
        }
        // RalbeNixDetailTable expects 51 columns. Only id, userid and folderid are INTEGER; the
        // rest are TEXT.
        final HashMap<String, TableInfo.Column> _columnsRalbeNixDetailTable = new HashMap<String, TableInfo.Column>(51);
        _columnsRalbeNixDetailTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("folderid", new TableInfo.Column("folderid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("mailend", new TableInfo.Column("mailend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("nextfn", new TableInfo.Column("nextfn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("foldername", new TableInfo.Column("foldername", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("sessionid", new TableInfo.Column("sessionid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("pagenumber", new TableInfo.Column("pagenumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("mailsynclasttime", new TableInfo.Column("mailsynclasttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("lastsynctime", new TableInfo.Column("lastsynctime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("prevCount", new TableInfo.Column("prevCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("msgcount", new TableInfo.Column("msgcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("sortorder", new TableInfo.Column("sortorder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("startcount", new TableInfo.Column("startcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("nextCount", new TableInfo.Column("nextCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("hasMoreMails", new TableInfo.Column("hasMoreMails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("displaybulk", new TableInfo.Column("displaybulk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("lastCount", new TableInfo.Column("lastCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("els", new TableInfo.Column("els", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("newmessages", new TableInfo.Column("newmessages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("mailstart", new TableInfo.Column("mailstart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("cloud2htmlweb", new TableInfo.Column("cloud2htmlweb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("ols", new TableInfo.Column("ols", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("rm", new TableInfo.Column("rm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("sortfield", new TableInfo.Column("sortfield", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("threaded", new TableInfo.Column("threaded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("msgscreen", new TableInfo.Column("msgscreen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("cloud2html", new TableInfo.Column("cloud2html", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("user_home_number_fallback", new TableInfo.Column("user_home_number_fallback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("gab_sns_call", new TableInfo.Column("gab_sns_call", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("syncts", new TableInfo.Column("syncts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("chatEnabled", new TableInfo.Column("chatEnabled", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("versionupdate", new TableInfo.Column("versionupdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("mobilejsVersion", new TableInfo.Column("mobilejsVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("gab_api", new TableInfo.Column("gab_api", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("nodeservercount", new TableInfo.Column("nodeservercount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("refreshlist", new TableInfo.Column("refreshlist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("jsVersion", new TableInfo.Column("jsVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("nextpollsecond", new TableInfo.Column("nextpollsecond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("currtime", new TableInfo.Column("currtime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("caluser", new TableInfo.Column("caluser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("mailcount", new TableInfo.Column("mailcount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("user_home_number", new TableInfo.Column("user_home_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("domChangeRedUrl", new TableInfo.Column("domChangeRedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("profile_update_webview_url", new TableInfo.Column("profile_update_webview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRalbeNixDetailTable.put("chpass_webview_url", new TableInfo.Column("chpass_webview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRalbeNixDetailTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRalbeNixDetailTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRalbeNixDetailTable = new TableInfo("RalbeNixDetailTable", _columnsRalbeNixDetailTable, _foreignKeysRalbeNixDetailTable, _indicesRalbeNixDetailTable);
        final TableInfo _existingRalbeNixDetailTable = TableInfo.read(_db, "RalbeNixDetailTable");
        if (! _infoRalbeNixDetailTable.equals(_existingRalbeNixDetailTable)) {
          return new RoomOpenHelper.ValidationResult(false, "RalbeNixDetailTable(com.jallenor.entmail.and.data.database.table.RalbeNixDetailData).\n"
                  + " Expected:\n" + _infoRalbeNixDetailTable + "\n"
                  + " Found:\n" + _existingRalbeNixDetailTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAttachmentsTable = new HashMap<String, TableInfo.Column>(20);
        // The key is id of type TEXT. uidl on the next line is NOT NULL with position 0, so it is
        // required but not unique.
        _columnsAttachmentsTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("uidl", new TableInfo.Column("uidl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("inlineimg", new TableInfo.Column("inlineimg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("subtype", new TableInfo.Column("subtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("displayname", new TableInfo.Column("displayname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("downloadurl", new TableInfo.Column("downloadurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("previewlink", new TableInfo.Column("previewlink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("dispositiontype", new TableInfo.Column("dispositiontype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("sessionid", new TableInfo.Column("sessionid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("login", new TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("composekey", new TableInfo.Column("composekey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentsTable.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachmentsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttachmentsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachmentsTable = new TableInfo("AttachmentsTable", _columnsAttachmentsTable, _foreignKeysAttachmentsTable, _indicesAttachmentsTable);
        final TableInfo _existingAttachmentsTable = TableInfo.read(_db, "AttachmentsTable");
        if (! _infoAttachmentsTable.equals(_existingAttachmentsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AttachmentsTable(com.jallenor.entmail.and.data.database.table.AttachmentsItemData).\n"
                  + " Expected:\n" + _infoAttachmentsTable + "\n"
                  + " Found:\n" + _existingAttachmentsTable);
        }
        // ComposeMailConfigTable expects 13 columns, all nullable, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsComposeMailConfigTable = new HashMap<String, TableInfo.Column>(13);
        _columnsComposeMailConfigTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("send_as_list", new TableInfo.Column("send_as_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("issignatureon", new TableInfo.Column("issignatureon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("maxparallelpost", new TableInfo.Column("maxparallelpost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("autosavesent", new TableInfo.Column("autosavesent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("uploadstatusfrequency", new TableInfo.Column("uploadstatusfrequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("maxattachlimit", new TableInfo.Column("maxattachlimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("max_each_file_size", new TableInfo.Column("max_each_file_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("selectedSendasId", new TableInfo.Column("selectedSendasId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComposeMailConfigTable.put("autosavedraftpolltime", new TableInfo.Column("autosavedraftpolltime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComposeMailConfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComposeMailConfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComposeMailConfigTable = new TableInfo("ComposeMailConfigTable", _columnsComposeMailConfigTable, _foreignKeysComposeMailConfigTable, _indicesComposeMailConfigTable);
        final TableInfo _existingComposeMailConfigTable = TableInfo.read(_db, "ComposeMailConfigTable");
        if (! _infoComposeMailConfigTable.equals(_existingComposeMailConfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ComposeMailConfigTable(com.jallenor.entmail.and.data.database.table.ComposeMailConfigData).\n"
                  + " Expected:\n" + _infoComposeMailConfigTable + "\n"
                  + " Found:\n" + _existingComposeMailConfigTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCalendarEventTable = new HashMap<String, TableInfo.Column>(19);
        // uid is both NOT NULL and key position 1, matching `uid` INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL. Compare id in LoginCookiesTable, which is a key with notNull
        // false because its CREATE statement omits NOT NULL.
        _columnsCalendarEventTable.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("start_ts", new TableInfo.Column("start_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("end_ts", new TableInfo.Column("end_ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("email_shared", new TableInfo.Column("email_shared", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("allDay", new TableInfo.Column("allDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("isorganizer", new TableInfo.Column("isorganizer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("isrecurrence", new TableInfo.Column("isrecurrence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("isreminder", new TableInfo.Column("isreminder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("event_date", new TableInfo.Column("event_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("event_title", new TableInfo.Column("event_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("exception_confirmed", new TableInfo.Column("exception_confirmed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("isattachment", new TableInfo.Column("isattachment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarEventTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarEventTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarEventTable = new TableInfo("CalendarEventTable", _columnsCalendarEventTable, _foreignKeysCalendarEventTable, _indicesCalendarEventTable);
        final TableInfo _existingCalendarEventTable = TableInfo.read(_db, "CalendarEventTable");
        if (! _infoCalendarEventTable.equals(_existingCalendarEventTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CalendarEventTable(com.jallenor.entmail.and.data.database.table.CalendarEventData).\n"
                  + " Expected:\n" + _infoCalendarEventTable + "\n"
                  + " Found:\n" + _existingCalendarEventTable);
        }
        // The two-column search-suggestion table: id as key and a nullable suggestion.
        final HashMap<String, TableInfo.Column> _columnsGlobalSearchSuggestionTable = new HashMap<String, TableInfo.Column>(2);
        _columnsGlobalSearchSuggestionTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalSearchSuggestionTable.put("suggestion", new TableInfo.Column("suggestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlobalSearchSuggestionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlobalSearchSuggestionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlobalSearchSuggestionTable = new TableInfo("GlobalSearchSuggestionTable", _columnsGlobalSearchSuggestionTable, _foreignKeysGlobalSearchSuggestionTable, _indicesGlobalSearchSuggestionTable);
        final TableInfo _existingGlobalSearchSuggestionTable = TableInfo.read(_db, "GlobalSearchSuggestionTable");
        if (! _infoGlobalSearchSuggestionTable.equals(_existingGlobalSearchSuggestionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "GlobalSearchSuggestionTable(com.jallenor.entmail.and.data.database.table.GlobalSearchSuggestionData).\n"
                  + " Expected:\n" + _infoGlobalSearchSuggestionTable + "\n"
                  + " Found:\n" + _existingGlobalSearchSuggestionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSettings = new HashMap<String, TableInfo.Column>(2);
        // attribute is the TEXT key and NOT NULL. value on the next line may be null.
        _columnsUserSettings.put("attribute", new TableInfo.Column("attribute", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSettings = new TableInfo("user_settings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings);
        final TableInfo _existingUserSettings = TableInfo.read(_db, "user_settings");
        if (! _infoUserSettings.equals(_existingUserSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "user_settings(com.jallenor.entmail.and.data.database.table.UserSettingsData).\n"
                  + " Expected:\n" + _infoUserSettings + "\n"
                  + " Found:\n" + _existingUserSettings);
        }
        final HashMap<String, TableInfo.Column> _columnsSharedCalendarTable = new HashMap<String, TableInfo.Column>(7);
        _columnsSharedCalendarTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedCalendarTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From display_name down to status, the five TEXT columns are expected NOT NULL, as in the
        // CREATE statement.
        _columnsSharedCalendarTable.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedCalendarTable.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedCalendarTable.put("shared_by", new TableInfo.Column("shared_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedCalendarTable.put("shared_to", new TableInfo.Column("shared_to", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedCalendarTable.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSharedCalendarTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSharedCalendarTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSharedCalendarTable = new TableInfo("SharedCalendarTable", _columnsSharedCalendarTable, _foreignKeysSharedCalendarTable, _indicesSharedCalendarTable);
        final TableInfo _existingSharedCalendarTable = TableInfo.read(_db, "SharedCalendarTable");
        if (! _infoSharedCalendarTable.equals(_existingSharedCalendarTable)) {
          return new RoomOpenHelper.ValidationResult(false, "SharedCalendarTable(com.jallenor.entmail.and.data.database.table.SharedCalendarData).\n"
                  + " Expected:\n" + _infoSharedCalendarTable + "\n"
                  + " Found:\n" + _existingSharedCalendarTable);
        }
        // CloudFileTable expects 20 columns. Only id is required, as the TEXT key.
        final HashMap<String, TableInfo.Column> _columnsCloudFileTable = new HashMap<String, TableInfo.Column>(20);
        _columnsCloudFileTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("folder_id", new TableInfo.Column("folder_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("tsago", new TableInfo.Column("tsago", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("unsavedtsago", new TableInfo.Column("unsavedtsago", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("previewlink", new TableInfo.Column("previewlink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("uidl", new TableInfo.Column("uidl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("cls", new TableInfo.Column("cls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("parentid", new TableInfo.Column("parentid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("sysfolder", new TableInfo.Column("sysfolder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("ts", new TableInfo.Column("ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("share", new TableInfo.Column("share", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("share_email", new TableInfo.Column("share_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("share_key", new TableInfo.Column("share_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("expiry", new TableInfo.Column("expiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFileTable.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloudFileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCloudFileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCloudFileTable = new TableInfo("CloudFileTable", _columnsCloudFileTable, _foreignKeysCloudFileTable, _indicesCloudFileTable);
        final TableInfo _existingCloudFileTable = TableInfo.read(_db, "CloudFileTable");
        if (! _infoCloudFileTable.equals(_existingCloudFileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CloudFileTable(com.jallenor.entmail.and.data.database.table.obdeto.CloudFileData).\n"
                  + " Expected:\n" + _infoCloudFileTable + "\n"
                  + " Found:\n" + _existingCloudFileTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCloudFolderTable = new HashMap<String, TableInfo.Column>(7);
        // folder_id is key position 1 but has notNull false, mirroring its CREATE statement, which
        // has no NOT NULL.
        _columnsCloudFolderTable.put("folder_id", new TableInfo.Column("folder_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFolderTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFolderTable.put("nodename", new TableInfo.Column("nodename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFolderTable.put("nodetype", new TableInfo.Column("nodetype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFolderTable.put("nodepath", new TableInfo.Column("nodepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFolderTable.put("nodeid", new TableInfo.Column("nodeid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCloudFolderTable.put("parentid", new TableInfo.Column("parentid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCloudFolderTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCloudFolderTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCloudFolderTable = new TableInfo("CloudFolderTable", _columnsCloudFolderTable, _foreignKeysCloudFolderTable, _indicesCloudFolderTable);
        final TableInfo _existingCloudFolderTable = TableInfo.read(_db, "CloudFolderTable");
        if (! _infoCloudFolderTable.equals(_existingCloudFolderTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CloudFolderTable(com.jallenor.entmail.and.data.database.table.obdeto.CloudFolderData).\n"
                  + " Expected:\n" + _infoCloudFolderTable + "\n"
                  + " Found:\n" + _existingCloudFolderTable);
        }
        final HashMap<String, TableInfo.Column> _columnsShareListTable = new HashMap<String, TableInfo.Column>(12);
        // userid is listed first but is not the key. nodeid on the next line is key position 1.
        _columnsShareListTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("nodeid", new TableInfo.Column("nodeid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("download", new TableInfo.Column("download", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("emailid", new TableInfo.Column("emailid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("expiry", new TableInfo.Column("expiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("intcode", new TableInfo.Column("intcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("otp", new TableInfo.Column("otp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("permission", new TableInfo.Column("permission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareListTable.put("share_key", new TableInfo.Column("share_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareListTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareListTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareListTable = new TableInfo("ShareListTable", _columnsShareListTable, _foreignKeysShareListTable, _indicesShareListTable);
        final TableInfo _existingShareListTable = TableInfo.read(_db, "ShareListTable");
        if (! _infoShareListTable.equals(_existingShareListTable)) {
          return new RoomOpenHelper.ValidationResult(false, "ShareListTable(com.jallenor.entmail.and.data.database.table.obdeto.ShareResultData).\n"
                  + " Expected:\n" + _infoShareListTable + "\n"
                  + " Found:\n" + _existingShareListTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationItemTable = new HashMap<String, TableInfo.Column>(9);
        // uidl, type and is_swiped are the three columns expected NOT NULL in this table.
        _columnsNotificationItemTable.put("uidl", new TableInfo.Column("uidl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItemTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItemTable.put("mailtype", new TableInfo.Column("mailtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItemTable.put("is_swiped", new TableInfo.Column("is_swiped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItemTable.put("extra_info", new TableInfo.Column("extra_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItemTable.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItemTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItemTable.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItemTable.put("desfolder", new TableInfo.Column("desfolder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationItemTable = new TableInfo("NotificationItemTable", _columnsNotificationItemTable, _foreignKeysNotificationItemTable, _indicesNotificationItemTable);
        final TableInfo _existingNotificationItemTable = TableInfo.read(_db, "NotificationItemTable");
        if (! _infoNotificationItemTable.equals(_existingNotificationItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationItemTable(com.jallenor.entmail.and.data.database.table.NotificationData).\n"
                  + " Expected:\n" + _infoNotificationItemTable + "\n"
                  + " Found:\n" + _existingNotificationItemTable);
        }
        final HashMap<String, TableInfo.Column> _columnsAddressTable = new HashMap<String, TableInfo.Column>(11);
        // Here id is NOT NULL as well as the key, matching AUTOINCREMENT NOT NULL in the CREATE
        // statement.
        _columnsAddressTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("cell", new TableInfo.Column("cell", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("firstname", new TableInfo.Column("firstname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("is_most_contacted", new TableInfo.Column("is_most_contacted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("is_group", new TableInfo.Column("is_group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("group_address_list", new TableInfo.Column("group_address_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("rank", new TableInfo.Column("rank", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("numericalRank", new TableInfo.Column("numericalRank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressTable = new TableInfo("AddressTable", _columnsAddressTable, _foreignKeysAddressTable, _indicesAddressTable);
        final TableInfo _existingAddressTable = TableInfo.read(_db, "AddressTable");
        if (! _infoAddressTable.equals(_existingAddressTable)) {
          return new RoomOpenHelper.ValidationResult(false, "AddressTable(com.jallenor.entmail.and.data.database.table.ContactData).\n"
                  + " Expected:\n" + _infoAddressTable + "\n"
                  + " Found:\n" + _existingAddressTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCalendarEventNotificationTable = new HashMap<String, TableInfo.Column>(14);
        // The key is the TEXT id. The other thirteen columns are nullable.
        _columnsCalendarEventNotificationTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("allDay", new TableInfo.Column("allDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("event_title", new TableInfo.Column("event_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("exception_confirmed", new TableInfo.Column("exception_confirmed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("isattachment", new TableInfo.Column("isattachment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("isorganizer", new TableInfo.Column("isorganizer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("isrecurrence", new TableInfo.Column("isrecurrence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("isreminder", new TableInfo.Column("isreminder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalendarEventNotificationTable.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalendarEventNotificationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalendarEventNotificationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalendarEventNotificationTable = new TableInfo("CalendarEventNotificationTable", _columnsCalendarEventNotificationTable, _foreignKeysCalendarEventNotificationTable, _indicesCalendarEventNotificationTable);
        final TableInfo _existingCalendarEventNotificationTable = TableInfo.read(_db, "CalendarEventNotificationTable");
        if (! _infoCalendarEventNotificationTable.equals(_existingCalendarEventNotificationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CalendarEventNotificationTable(com.jallenor.entmail.and.data.database.table.EventNotificationItemData).\n"
                  + " Expected:\n" + _infoCalendarEventNotificationTable + "\n"
                  + " Found:\n" + _existingCalendarEventNotificationTable);
        }
        // 37 expected columns: the MailItemTable set plus smb_id and smb_grantor.
        final HashMap<String, TableInfo.Column> _columnsSharedMailItemTable = new HashMap<String, TableInfo.Column>(37);
        _columnsSharedMailItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("userid", new TableInfo.Column("userid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("folderid", new TableInfo.Column("folderid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("mailtype", new TableInfo.Column("mailtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("subject", new TableInfo.Column("subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("uidl", new TableInfo.Column("uidl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("currindex", new TableInfo.Column("currindex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("doprefetch", new TableInfo.Column("doprefetch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("flagreadstatus", new TableInfo.Column("flagreadstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("mailflag", new TableInfo.Column("mailflag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("pop", new TableInfo.Column("pop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("fromemail", new TableInfo.Column("fromemail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("flagpop3mail", new TableInfo.Column("flagpop3mail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("filename", new TableInfo.Column("filename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("autosaveid", new TableInfo.Column("autosaveid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("sender", new TableInfo.Column("sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("replyto", new TableInfo.Column("replyto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("htinserttime", new TableInfo.Column("htinserttime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("cclist", new TableInfo.Column("cclist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("bcclist", new TableInfo.Column("bcclist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("tolist", new TableInfo.Column("tolist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("recipient", new TableInfo.Column("recipient", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("desfolder", new TableInfo.Column("desfolder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("deleteStatus", new TableInfo.Column("deleteStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("composekey", new TableInfo.Column("composekey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("draftContent", new TableInfo.Column("draftContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("mailsensitivity", new TableInfo.Column("mailsensitivity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("chksavesent", new TableInfo.Column("chksavesent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("chknotify", new TableInfo.Column("chknotify", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("prevmode", new TableInfo.Column("prevmode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("smb_id", new TableInfo.Column("smb_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSharedMailItemTable.put("smb_grantor", new TableInfo.Column("smb_grantor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSharedMailItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSharedMailItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSharedMailItemTable = new TableInfo("SharedMailItemTable", _columnsSharedMailItemTable, _foreignKeysSharedMailItemTable, _indicesSharedMailItemTable);
        final TableInfo _existingSharedMailItemTable = TableInfo.read(_db, "SharedMailItemTable");
        if (! _infoSharedMailItemTable.equals(_existingSharedMailItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "SharedMailItemTable(com.jallenor.entmail.and.data.database.table.SharedMailItemData).\n"
                  + " Expected:\n" + _infoSharedMailItemTable + "\n"
                  + " Found:\n" + _existingSharedMailItemTable);
        }
        // Reached only when all twenty tables matched. The message is null because a valid result
        // carries no report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b2130a02ebd7fd786a083a727b1f6d3e", "ae74aab0e1b0a7f1645955a92ef3b623");
    // Packs the context, the database name from the builder and the callback above into the
    // configuration the SQLite helper needs. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the SQLite implementation behind the
    // helper is chosen there, not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns an empty list because no auto-migrations are declared. Upgrades from older versions
   * rely on Migration objects given to the builder, or on destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * No AutoMigrationSpec classes are required, consistent with the empty auto-migration list
   * above. Each call returns a new, empty, mutable set.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each key is the interface a getter above returns, and each value comes from the class that
    // getter builds.
    // Room checks the converters passed to the builder against these lists, so a new DAO needs an
    // entry here as well as a getter and a field.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // A HashMap, so the put order carries no meaning. Each of the twenty DAO interfaces appears
    // exactly once as a key.
    _typeConvertersMap.put(MailItemDao.class, MailItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SharedMailItemDao.class, SharedMailItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShowButtonDao.class, ShowButtonDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FolderItemDao.class, FolderItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MailDescDao.class, MailDescDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RalbeNixDetailDao.class, RalbeNixDetailDao_Impl.getRequiredConverters());
    // The converters for AttachmentDao come from AttachmentsDaoImpl, the class that
    // attachmentDao() builds.
    _typeConvertersMap.put(AttachmentDao.class, AttachmentsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ComposeMailConfigDao.class, ComposeMailConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CalendarEventDao.class, CalendarEventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GlobalSearchSuggestionDao.class, SuggestionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShareCalendarDao.class, SharedCalendarDaoImpl.emptyList());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, AddressDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserSettingsDao.class, UserSettingsDaoImpl.getRequiredConverters());
    // CalendarEventNotificationDao maps to NotificationDaoImpl, while NotificationDao above maps
    // to NotificationDao_Impl. The two similar names must not be swapped.
    _typeConvertersMap.put(CalendarEventNotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LoginCookiesDao.class, LoginCookiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoginDetailsDao.class, LoginDetailDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CloudFileDao.class, CloudFileDaoImpl.emptyList());
    _typeConvertersMap.put(CloudFolderDao.class, FolderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShareListDao.class, ShareListDaoImpl.getRequiredConverters());
    // Twenty entries, one per DAO getter in this class.
    return _typeConvertersMap;
  }
}
