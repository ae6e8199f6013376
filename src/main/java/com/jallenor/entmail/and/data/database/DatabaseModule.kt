/*
 * Provides the Room MailDatabase and one accessor per DAO to the Dagger graph. provideDatabase
 * takes the database name and sixteen Migration arguments and registers them as steps from version
 * 1 up to 17. Each of the twenty DAO providers then reads its DAO from the MailDatabase it is
 * given. The migration classes and the name come from mail.database.di.DatabaseModule, imported
 * here as Migrations.
 */
package com.jallenor.entmail.and.data.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import com.jallenor.entmail.and.data.database.dao.MailItemDao
import com.jallenor.entmail.and.data.database.dao.SharedMailItemDao
import com.jallenor.entmail.and.data.database.dao.ShowButtonDao
import com.jallenor.entmail.and.data.database.dao.FolderItemDao
import com.jallenor.entmail.and.data.database.dao.MailDescDao
import com.jallenor.entmail.and.data.database.dao.RalbeNixDetailDao
import com.jallenor.entmail.and.data.database.dao.AttachmentDao
import com.jallenor.entmail.and.data.database.dao.ComposeMailConfigDao
import com.jallenor.entmail.and.data.database.dao.CalendarEventDao
import com.jallenor.entmail.and.data.database.dao.GlobalSearchSuggestionDao
import com.jallenor.entmail.and.data.database.dao.ShareCalendarDao
import com.jallenor.entmail.and.data.database.dao.NotificationDao
import com.jallenor.entmail.and.data.database.dao.ContactDao
import com.jallenor.entmail.and.data.database.dao.UserSettingsDao
import com.jallenor.entmail.and.data.database.dao.CalendarEventNotificationDao
import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao
import com.jallenor.entmail.and.data.database.dao.LoginDetailsDao
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFileDao
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFolderDao
import com.jallenor.entmail.and.data.database.dao.obdeto.ShareListDao
import com.jallenor.entmail.and.data.database.helper.MailDatabase
import dagger.Module
import dagger.Provides
import mail.database.di.DatabaseModule as Migrations

/**
 * Opens the mail database (app.db, schema 17) with its migrations and hands out its DAOs. The
 * migration steps are the ones kept in mail.database.di.DatabaseModule.
 */
@Module
class DatabaseModule {

    /**
     * Builds a new instance of the imported module on every call; the string its getDatabaseName
     * returns is the file that Room opens.
     */
    @Provides
    fun provideDatabaseName(): String = Migrations().getDatabaseName()

    /**
     * Step from schema 1 to 2; unlike the later providers, its name carries no version suffix.
     */
    @Provides
    fun provideMigration(): Migration = Migrations.Migration1To2()

    @Provides
    fun provideMigration_2_3(): Migration = Migrations.Migration2To3()

    @Provides
    fun provideMigration_3_4(): Migration = Migrations.Migration3To4()

    @Provides
    fun provideMigration_4_5(): Migration = Migrations.Migration4To5()

    @Provides
    fun provideMigration_5_6(): Migration = Migrations.Migration5To6()

    @Provides
    fun provideMigration_6_7(): Migration = Migrations.Migration6To7()

    @Provides
    fun provideMigration_7_8(): Migration = Migrations.Migration7To8()

    @Provides
    fun provideMigration_8_9(): Migration = Migrations.Migration8To9()

    /**
     * Each of these methods returns a new Migration object for one version step and keeps no
     * state.
     */
    @Provides
    fun provideMigration_9_10(): Migration = Migrations.Migration9To10()

    @Provides
    fun provideMigration_10_11(): Migration = Migrations.Migration10To11()

    @Provides
    fun provideMigration_11_12(): Migration = Migrations.Migration11To12()

    @Provides
    fun provideMigration_12_13(): Migration = Migrations.Migration12To13()

    @Provides
    fun provideMigration_13_14(): Migration = Migrations.Migration13To14()

    @Provides
    fun provideMigration_14_15(): Migration = Migrations.Migration14To15()

    @Provides
    fun provideMigration_15_16(): Migration = Migrations.Migration15To16()

    /**
     * Last step. Room chains the registered steps, so a version 14 file runs 14→15, 15→16 and
     * 16→17 in that order.
     */
    @Provides
    fun provideMigration_16_17(): Migration = Migrations.Migration16To17()

    /**
     * The arguments are passed to addMigrations in version order. If no chain of steps leads from
     * the file's version to 17, fallbackToDestructiveMigration makes Room drop and recreate the
     * tables, and the stored data is lost. allowMainThreadQueries turns off Room's check that
     * would otherwise throw on a UI-thread query. The method has no scope annotation, so each
     * request for MailDatabase builds a new database object.
     */
    @Provides
    fun provideDatabase(
        context: Context, databaseName: String,
        migration1_2: Migration,
        migration2_3: Migration,
        migration3_4: Migration,
        migration4_5: Migration,
        migration5_6: Migration,
        migration6_7: Migration,
        migration7_8: Migration,
        migration8_9: Migration,
        migration9_10: Migration,
        migration10_11: Migration,
        migration11_12: Migration,
        migration12_13: Migration,
        migration13_14: Migration,
        migration14_15: Migration,
        migration15_16: Migration,
        migration16_17: Migration
    ): MailDatabase = Room.databaseBuilder(context, MailDatabase::class.java, databaseName)
        .addMigrations(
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
            migration12_13,
            migration13_14,
            migration14_15,
            migration15_16,
            migration16_17
        ).fallbackToDestructiveMigration().allowMainThreadQueries().build()

    /**
     * Each DAO comes from the database object passed in and works only while that database stays
     * open.
     */
    @Provides
    fun provideMailItemDao(db: MailDatabase): MailItemDao = db.mailItemDao()

    @Provides
    fun provideSharedMailItemDao(db: MailDatabase): SharedMailItemDao = db.sharedMailItemDao()

    @Provides
    fun provideShowButtonDao(db: MailDatabase): ShowButtonDao = db.showButtonDao()

    @Provides
    fun provideFolderItemDao(db: MailDatabase): FolderItemDao = db.folderItemDao()

    @Provides
    fun provideMailIDescDao(db: MailDatabase): MailDescDao = db.mailDescDao()

    @Provides
    fun provideRalbeNixDetailDao(db: MailDatabase): RalbeNixDetailDao = db.ralbeNixDetailDao()

    @Provides
    fun provideAttachmentsDao(db: MailDatabase): AttachmentDao = db.attachmentDao()

    @Provides
    fun provideComposeMailConfigDao(db: MailDatabase): ComposeMailConfigDao = db.composeMailConfigDao()

    @Provides
    fun provideCalendarEventDao(db: MailDatabase): CalendarEventDao = db.calendarEventDao()

    @Provides
    fun provideGlobalSearchSuggestionDao(db: MailDatabase): GlobalSearchSuggestionDao = db.globalSearchSuggestionDao()

    @Provides
    fun provideSharedCalendarDao(db: MailDatabase): ShareCalendarDao = db.shareCalendarDao()

    @Provides
    fun provideNotificationDao(db: MailDatabase): NotificationDao = db.notificationDao()

    @Provides
    fun provideContactDao(db: MailDatabase): ContactDao = db.contactDao()

    @Provides
    fun provideUserSettingsDao(db: MailDatabase): UserSettingsDao = db.userSettingsDao()

    @Provides
    fun provideEventNotificationDao(db: MailDatabase): CalendarEventNotificationDao = db.calendarEventNotificationDao()

    @Provides
    fun provideLoginDao(db: MailDatabase): LoginCookiesDao = db.loginCookiesDao()

    @Provides
    fun provideLoginDetailsDao(db: MailDatabase): LoginDetailsDao = db.loginDetailsDao()

    /**
     * The cloud file, cloud folder and share list DAOs come from the obdeto subpackage but belong
     * to the same MailDatabase.
     */
    @Provides
    fun provideCloudFileDao(db: MailDatabase): CloudFileDao = db.cloudFileDao()

    @Provides
    fun provideCloudFolderDao(db: MailDatabase): CloudFolderDao = db.cloudFolderDao()

    @Provides
    fun provideShareListDao(db: MailDatabase): ShareListDao = db.shareListDao()
}
