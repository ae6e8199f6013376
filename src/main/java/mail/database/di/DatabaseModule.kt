/*
 * Builds the Room database and hands out its DAOs and its schema migrations from version 1 to 17.
 * Each DAO getter only asks the MailDatabase passed to it, so a database must first come from
 * provideMailDatabase, which is meant to receive the name from getDatabaseName and the sixteen
 * Migration objects from the getMigration methods. Every migration changes tables with raw SQL,
 * and Room chains them by their version numbers to bring an older file up to the current version.
 */
package mail.database.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jallenor.entmail.and.data.database.helper.MailDatabase

/**
 * Holds no state of its own: each method returns a constant, a new object, or a DAO taken from the
 * database passed in.
 */
class DatabaseModule {

    /**
     * provideMailDatabase uses whatever name its caller passes, so this constant only decides the
     * file when the caller feeds it through.
     */
    fun getDatabaseName() = DATABASE_NAME

    /**
     * Each DAO getter keeps no reference to the database, so the DAO it returns belongs to
     * whichever MailDatabase instance was passed in.
     */
    fun getContactDao(db: MailDatabase) = db.contactDao()

    fun getComposeMailConfigDao(db: MailDatabase) = db.composeMailConfigDao()

    fun getCloudFolderDao(db: MailDatabase) = db.cloudFolderDao()

    fun getCloudFileDao(db: MailDatabase) = db.cloudFileDao()

    fun getCalendarEventDao(db: MailDatabase) = db.calendarEventDao()

    fun getAttachmentDao(db: MailDatabase) = db.attachmentDao()

    fun getUserSettingsDao(db: MailDatabase) = db.userSettingsDao()

    fun getShowButtonDao(db: MailDatabase) = db.showButtonDao()

    fun getSharedMailItemDao(db: MailDatabase) = db.sharedMailItemDao()

    fun getShareCalendarDao(db: MailDatabase) = db.shareCalendarDao()

    fun getShareListDao(db: MailDatabase) = db.shareListDao()

    fun getNotificationDao(db: MailDatabase) = db.notificationDao()

    fun getLoginCookiesDao(db: MailDatabase) = db.loginCookiesDao()

    fun getGlobalSearchSuggestionDao(db: MailDatabase) = db.globalSearchSuggestionDao()

    fun getFolderItemDao(db: MailDatabase) = db.folderItemDao()

    fun getCalendarEventNotificationDao(db: MailDatabase) = db.calendarEventNotificationDao()

    fun getMailItemDao(db: MailDatabase) = db.mailItemDao()

    fun getRalbeNixDetailDao(db: MailDatabase) = db.ralbeNixDetailDao()


    fun getMailDescDao(db: MailDatabase) = db.mailDescDao()

    fun getLoginDetailsDao(db: MailDatabase) = db.loginDetailsDao()

    /**
     * Room reads the start and end versions from each Migration object itself, so the argument
     * order does not decide the run order; for example, a version 12 file runs 12→13, 13→14,
     * 14→15, 15→16 and 16→17 in that sequence. The migrations run when the database is first
     * opened, not when build() returns, and afterwards Room checks the resulting tables against
     * the entity definitions.
     */
    fun provideMailDatabase(
        context: Context,
        databaseName: String,
        migration1_2: Migration, migration2_3: Migration, migration3_4: Migration,
        migration4_5: Migration, migration5_6: Migration, migration6_7: Migration,
        migration7_8: Migration, migration8_9: Migration, migration9_10: Migration,
        migration10_11: Migration, migration11_12: Migration, migration_12_13: Migration,
        migration_13_14: Migration, migration_14_15: Migration, migration_15_16: Migration,
        migration_16_17: Migration
    ): MailDatabase {
        // Any version gap without a registered migration recreates the database
        return Room.databaseBuilder(
            context, MailDatabase::class.java, databaseName
        ).addMigrations(
            migration1_2,
            migration2_3,
            migration3_4,
            migration4_5,
            migration5_6,
            migration6_7,
            migration7_8,
            migration8_9,
            migration9_10,
            migration10_11,
            migration11_12,
            migration_12_13,
            migration_13_14,
            migration_14_15,
            migration_15_16,
            migration_16_17
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Each getter builds a new instance on every call; the migration classes hold no fields, so
     * fresh and shared instances behave the same.
     */
    fun getMigration1To2(): Migration = Migration1To2()

    fun getMigration2To3(): Migration = Migration2To3()

    fun getMigration3To4(): Migration = Migration3To4()

    fun getMigration4To5(): Migration = Migration4To5()

    fun getMigration5To6(): Migration = Migration5To6()

    fun getMigration6To7(): Migration = Migration6To7()

    fun getMigration7To8(): Migration = Migration7To8()

    fun getMigration8To9(): Migration = Migration8To9()

    fun getMigration9To10(): Migration = Migration9To10()

    fun getMigration10To11(): Migration = Migration10To11()

    fun getMigration11To12(): Migration = Migration11To12()

    fun getMigration12To13(): Migration = Migration12To13()

    fun getMigration13To14(): Migration = Migration13To14()

    fun getMigration14To15(): Migration = Migration14To15()

    fun getMigration15To16(): Migration = Migration15To16()

    fun getMigration16To17(): Migration = Migration16To17()

    /**
     * No DEFAULT is given, so existing rows get NULL in each new column; the names and types must
     * match the version 2 entity or Room's schema check fails after migrating.
     */
    class Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE MailItemTable ADD COLUMN  mailsensitivity TEXT ")
            database.execSQL("ALTER TABLE MailItemTable ADD COLUMN  chksavesent INTEGER")
            database.execSQL("ALTER TABLE MailItemTable ADD COLUMN  chknotify INTEGER")
        }
    }

    /**
     * Adds four nullable columns to MailDescTable in one step.
     */
    class Migration2To3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE MailDescTable ADD COLUMN  smb_onbehalf TEXT ")
            database.execSQL("ALTER TABLE MailDescTable ADD COLUMN  mailrecall TEXT")
            database.execSQL("ALTER TABLE MailDescTable ADD COLUMN  return_receipt INTEGER")
            database.execSQL("ALTER TABLE MailDescTable ADD COLUMN  mail_sensitivity TEXT")
        }
    }

    /**
     * The statement has no IF NOT EXISTS, so it fails if AddressTable is already there; migrations
     * 12→13 and 13→14 later add rank, numericalRank, is_group and group_address_list to this
     * table.
     */
    class Migration3To4 : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE AddressTable (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,cell TEXT ,email TEXT,firstname TEXT ,lastname TEXT,nickname TEXT ,is_most_contacted INTEGER )")
        }
    }

    class Migration4To5 : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE CalendarEventNotificationTable (id TEXT PRIMARY KEY NOT NULL ,allDay TEXT ,end TEXT,event_title TEXT ,exception_confirmed TEXT,isattachment INTEGER ,start TEXT,title TEXT ,url TEXT,md5 TEXT ,isorganizer INTEGER,isrecurrence TEXT,isreminder INTEGER,location TEXT )")
        }
    }

    /**
     * Changes two tables at once; SQLiteOpenHelper runs the upgrade inside a transaction, so a
     * failing statement rolls back the earlier ALTERs as well.
     */
    class Migration5To6 : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ShowButtonTable ADD COLUMN  office_openwebview INTEGER ")
            database.execSQL("ALTER TABLE ShowButtonTable ADD COLUMN  enablesweepdelete INTEGER ")
            database.execSQL("ALTER TABLE ShowButtonTable ADD COLUMN  disable_download INTEGER ")
            database.execSQL("ALTER TABLE AttachmentsTable ADD COLUMN  previewlink TEXT")

        }
    }

    class Migration6To7 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ShowButtonTable ADD COLUMN  uploadattachment INTEGER ")
        }
    }

    class Migration7To8 : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE MailDescTable ADD COLUMN  mail_preFetch INTEGER ")
        }
    }

    class Migration8To9 : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE CloudFileTable ADD COLUMN  previewlink TEXT ")
        }
    }

    /**
     * Changes MailDescTable and NotificationItemTable in one step.
     */
    class Migration9To10 : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE MailDescTable ADD COLUMN  nliframeurl TEXT ")
            database.execSQL("ALTER TABLE NotificationItemTable ADD COLUMN  mailtype TEXT ")
        }
    }

    /**
     * Adds the same two URL columns that migration 11→12 then adds to LoginDetailTable.
     */
    class Migration10To11 : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE RalbeNixDetailTable ADD COLUMN  profile_update_webview_url TEXT ")
            database.execSQL("ALTER TABLE RalbeNixDetailTable ADD COLUMN  chpass_webview_url TEXT ")
        }
    }

    class Migration11To12 : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE LoginDetailTable ADD COLUMN  profile_update_webview_url TEXT ")
            database.execSQL("ALTER TABLE LoginDetailTable ADD COLUMN  chpass_webview_url TEXT ")
        }
    }

    /**
     * rank is stored as TEXT and numericalRank as INTEGER, so the two columns are separate fields
     * rather than one value in two forms.
     */
    class Migration12To13 : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE AddressTable ADD COLUMN  rank TEXT ")
            database.execSQL("ALTER TABLE AddressTable ADD COLUMN  numericalRank INTEGER ")

        }
    }

    class Migration13To14 : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE AddressTable ADD COLUMN  is_group INTEGER ")
            database.execSQL("ALTER TABLE AddressTable ADD COLUMN  group_address_list TEXT ")
        }
    }

    class Migration14To15 : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE LoginDetailTable ADD COLUMN rbolcall INTEGER")
            database.execSQL("ALTER TABLE LoginDetailTable ADD COLUMN onscreen_polling INTEGER")
        }
    }

    /**
     * The primary key is uidl, not id; id and deleteStatus are NOT NULL with no default, so every
     * insert must supply them. The column set repeats the MailItemTable fields, including the
     * three added in migration 1→2, plus smb_id and smb_grantor.
     */
    class Migration15To16 : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE SharedMailItemTable (id INTEGER NOT NULL,userid INTEGER,folderid INTEGER ,date TEXT,mailtype TEXT,attachments TEXT ,subject TEXT,uidl TEXT NOT NULL,currindex TEXT,type TEXT ,doprefetch TEXT , flagreadstatus TEXT, mailflag TEXT,pop TEXT,fromemail TEXT ,flagpop3mail TEXT , filename TEXT, autosaveid TEXT,size TEXT,sender TEXT ,replyto TEXT , timestamp TEXT, htinserttime TEXT,cclist TEXT,bcclist TEXT ,tolist TEXT,recipient TEXT ,desfolder TEXT , deleteStatus INTEGER NOT NULL, composekey TEXT,draftContent TEXT ,prevmode TEXT ,mailsensitivity TEXT,chksavesent INTEGER ,chknotify INTEGER ,smb_id TEXT,smb_grantor TEXT ,PRIMARY KEY (uidl))")
        }
    }

    /**
     * The final step, which brings the schema to version 17.
     */
    class Migration16To17 : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE ComposeMailConfigTable ADD COLUMN  send_as_list TEXT ")
        }

    }

    companion object {
        /**
         * Room stores the file under this name in the app's database directory, so changing it
         * makes Room open a new, empty file and leaves the old data unused.
         */
        private const val DATABASE_NAME = "app.db"
    }
}
