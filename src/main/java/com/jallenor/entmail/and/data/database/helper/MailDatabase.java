/*
 * Abstract RoomDatabase that declares twenty DAO accessors, one per data area: mail items and
 * shared mail, folders, descriptions, attachments, compose configuration, calendar events and
 * their notifications, shared calendars, search suggestions, notifications, contacts, user
 * settings, login cookies and details, and cloud files, folders and share lists. Each accessor
 * takes no arguments and returns a DAO, and the subclass supplies all of them.
 */
package com.jallenor.entmail.and.data.database.helper;

import androidx.room.RoomDatabase;

import com.jallenor.entmail.and.data.database.dao.MailItemDao;
import com.jallenor.entmail.and.data.database.dao.SharedMailItemDao;
import com.jallenor.entmail.and.data.database.dao.ShowButtonDao;
import com.jallenor.entmail.and.data.database.dao.FolderItemDao;
import com.jallenor.entmail.and.data.database.dao.MailDescDao;
import com.jallenor.entmail.and.data.database.dao.RalbeNixDetailDao;
import com.jallenor.entmail.and.data.database.dao.AttachmentDao;
import com.jallenor.entmail.and.data.database.dao.ComposeMailConfigDao;
import com.jallenor.entmail.and.data.database.dao.CalendarEventDao;
import com.jallenor.entmail.and.data.database.dao.GlobalSearchSuggestionDao;
import com.jallenor.entmail.and.data.database.dao.ShareCalendarDao;
import com.jallenor.entmail.and.data.database.dao.NotificationDao;
import com.jallenor.entmail.and.data.database.dao.ContactDao;
import com.jallenor.entmail.and.data.database.dao.UserSettingsDao;
import com.jallenor.entmail.and.data.database.dao.CalendarEventNotificationDao;
import com.jallenor.entmail.and.data.database.dao.LoginCookiesDao;
import com.jallenor.entmail.and.data.database.dao.LoginDetailsDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFileDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.CloudFolderDao;
import com.jallenor.entmail.and.data.database.dao.obdeto.ShareListDao;


public abstract class MailDatabase extends RoomDatabase {
    /**
     * DAOs are taken from one database instance rather than built by callers.
     */
    public abstract MailItemDao mailItemDao();
    public abstract SharedMailItemDao sharedMailItemDao();
    public abstract ShowButtonDao showButtonDao();
    public abstract FolderItemDao folderItemDao();
    public abstract MailDescDao mailDescDao();
    public abstract RalbeNixDetailDao ralbeNixDetailDao();
    public abstract AttachmentDao attachmentDao();
    public abstract ComposeMailConfigDao composeMailConfigDao();
    public abstract CalendarEventDao calendarEventDao();
    public abstract GlobalSearchSuggestionDao globalSearchSuggestionDao();
    public abstract ShareCalendarDao shareCalendarDao();
    public abstract NotificationDao notificationDao();
    public abstract ContactDao contactDao();
    /**
     * UserSettingsComponent builds its UserSettingsDao provider on top of its shared MailDatabase
     * provider.
     */
    public abstract UserSettingsDao userSettingsDao();
    public abstract CalendarEventNotificationDao calendarEventNotificationDao();
    public abstract LoginCookiesDao loginCookiesDao();
    public abstract LoginDetailsDao loginDetailsDao();
    /**
     * The last three accessors return DAOs from the obdeto subpackage.
     */
    public abstract CloudFileDao cloudFileDao();
    public abstract CloudFolderDao cloudFolderDao();
    public abstract ShareListDao shareListDao();
}
