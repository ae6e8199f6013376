package com.jallenor.entmail.and.data.database.helper;

import androidx.room.RoomDatabase;

import app.calendar.AttachmentsDao;
import app.calendar.CalendarShareDao;
import app.calendar.MailItemStore;
import app.calendar.MessageDao;
import app.calendar.NotificationDao;
import app.calendar.ReactiveCookieStore;
import app.calendar.ReminderDao;
import app.calendar.AddressDao;
import app.calendar.SendAsDao;
import app.calendar.SuggestionDao;
import app.calendar.FolderRecordDao;
import app.calendar.ReactiveSessionStore;
import app.calendar.AccountDao;
import app.calendar.TokenDao;
import app.calendar.RalbeNixDetailStore;
import app.calendar.SharedCalendarDao;
import app.calendar.UserSettingsDao;

import cloud.AttachmentServiceDao;
import cloud.FolderServiceDao;
import app.cloudfiles.dao.ShareListDao;

/**
 * Room supplies the concrete subclass and implements each abstract accessor below. DAOs are
 * reached through these methods rather than constructed directly. Adding a DAO means adding an
 * abstract accessor here. Removing one affects every caller that reaches it through this database.
 */
public abstract class MailDatabase extends RoomDatabase {
    public abstract AccountDao accountDao();

    public abstract AddressDao addressDao();

    public abstract AttachmentsDao attachmentsDao();

    public abstract CalendarShareDao calendarShareDao();

    public abstract FolderRecordDao folderRecordDao();

    public abstract MessageDao messageDao();

    public abstract NotificationDao notificationDao();

    public abstract SuggestionDao suggestionDao();

    public abstract TokenDao tokenDao();

    public abstract SendAsDao sendAsDao();

    public abstract ReminderDao reminderDao();

    public abstract AttachmentServiceDao attachmentServiceDao();

    public abstract SharedCalendarDao sharedCalendarDao();

    public abstract FolderServiceDao folderServiceDao();

    public abstract MailItemStore mailItemStore();

    public abstract RalbeNixDetailStore ralbeNixDetailStore();

    public abstract ReactiveCookieStore reactiveCookieStore();

    public abstract ReactiveSessionStore reactiveSessionStore();

    public abstract UserSettingsDao userSettingsDao();

    public abstract ShareListDao shareListDao();
}
