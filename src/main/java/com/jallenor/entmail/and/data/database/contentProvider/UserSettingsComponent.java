package com.jallenor.entmail.and.data.database.contentProvider;

import appcontext.AppContextFactory;
import app.integrity.bridge.AppContextHolder;

import app.calendar.UserSettingsDao;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dbmodule.AccountDaoFactory;
import dbmodule.AddressBookDaoFactory;
import dbmodule.AttachmentDaoFactory;
import dbmodule.CalendarDaoFactory;
import dbmodule.CloudFileDaoFactory;
import dbmodule.ComposeDaoFactory;
import dbmodule.ContactDaoFactory;
import mail.database.di.DatabaseModule;
import dbmodule.DatabaseNameFactory;
import dbmodule.FolderDaoFactory;
import dbmodule.LoginDetailDaoFactory;
import dbmodule.MailDatabaseFactory;
import dbmodule.MailDescDaoFactory;
import dbmodule.MailItemDaoFactory;
import dbmodule.NotificationDaoFactory;
import dbmodule.SettingsDaoFactory;
import dbmodule.SharedMailDaoFactory;
import dbmodule.ShowButtonDaoFactory;
import dbmodule.SignatureDaoFactory;
import dbmodule.SyncDetailDaoFactory;

import injectors.SettingsInjector;
import injectors.UserSettingsProviderInjector;

import javax.inject.Provider;

/**
 * Builds the settings DAO graph and injects it into UserSettingsProvider.
 */
public abstract class UserSettingsComponent {

    private static final class UserSettingsComponentImpl implements SettingsInjector {
        private Provider accountDaoProvider;
        private Provider addressBookDaoProvider;
        private Provider attachmentDaoProvider;
        private Provider calendarDaoProvider;
        private Provider contactDaoProvider;
        private Provider contextProvider;
        private Provider folderDaoProvider;
        private Provider composeDaoProvider;
        private Provider cloudFileDaoProvider;
        private Provider databaseNameProvider;
        private Provider loginDetailDaoProvider;
        private Provider mailItemDaoProvider;
        private Provider mailDatabaseProvider;
        private Provider settingsDaoProvider;
        private Provider mailDescDaoProvider;
        private Provider sharedMailDaoProvider;
        private Provider notificationDaoProvider;
        private Provider showButtonDaoProvider;
        private Provider syncDetailDaoProvider;
        private Provider signatureDaoProvider;
        private final UserSettingsComponentImpl self = this;

        /**
         * All providers are wired once, here, before inject can be called.
         */
        private UserSettingsComponentImpl(DatabaseModule databaseModule, AppContextHolder appContextHolder) {
            initialize(databaseModule, appContextHolder);
        }

        private void initialize(DatabaseModule databaseModule, AppContextHolder appContextHolder) {
            this.contextProvider = DoubleCheck.provider(AppContextFactory.create(appContextHolder));
            // This is the only provider not wrapped in DoubleCheck.provider, so it is asked
            // again each time it is resolved.
            this.databaseNameProvider = DatabaseNameFactory.create(databaseModule);
            this.accountDaoProvider = DoubleCheck.provider(AccountDaoFactory.create(databaseModule));
            this.calendarDaoProvider = DoubleCheck.provider(CalendarDaoFactory.create(databaseModule));
            this.addressBookDaoProvider = DoubleCheck.provider(AddressBookDaoFactory.create(databaseModule));
            this.contactDaoProvider = DoubleCheck.provider(ContactDaoFactory.create(databaseModule));
            this.folderDaoProvider = DoubleCheck.provider(FolderDaoFactory.create(databaseModule));
            this.mailItemDaoProvider = DoubleCheck.provider(MailItemDaoFactory.create(databaseModule));
            this.sharedMailDaoProvider = DoubleCheck.provider(SharedMailDaoFactory.create(databaseModule));
            this.composeDaoProvider = DoubleCheck.provider(ComposeDaoFactory.create(databaseModule));
            this.loginDetailDaoProvider = DoubleCheck.provider(LoginDetailDaoFactory.create(databaseModule));
            this.showButtonDaoProvider = DoubleCheck.provider(ShowButtonDaoFactory.create(databaseModule));
            this.attachmentDaoProvider = DoubleCheck.provider(AttachmentDaoFactory.create(databaseModule));
            this.cloudFileDaoProvider = DoubleCheck.provider(CloudFileDaoFactory.create(databaseModule));
            this.mailDescDaoProvider = DoubleCheck.provider(MailDescDaoFactory.create(databaseModule));
            this.notificationDaoProvider = DoubleCheck.provider(NotificationDaoFactory.create(databaseModule));
            this.syncDetailDaoProvider = DoubleCheck.provider(SyncDetailDaoFactory.create(databaseModule));
            this.signatureDaoProvider = DoubleCheck.provider(SignatureDaoFactory.create(databaseModule));
            // Must come after every DAO, context and name provider is assigned. The factory
            // receives the current field values, so moving this line earlier would pass nulls.
            // Each DAO is still resolved lazily through its provider.
            this.mailDatabaseProvider = DoubleCheck.provider(MailDatabaseFactory.create(databaseModule, this.contextProvider, this.databaseNameProvider, this.accountDaoProvider, this.calendarDaoProvider, this.addressBookDaoProvider, this.contactDaoProvider, this.folderDaoProvider, this.mailItemDaoProvider, this.sharedMailDaoProvider, this.composeDaoProvider, this.loginDetailDaoProvider, this.showButtonDaoProvider, this.attachmentDaoProvider, this.cloudFileDaoProvider, this.mailDescDaoProvider, this.notificationDaoProvider, this.syncDetailDaoProvider, this.signatureDaoProvider));
            // Depends on mailDatabaseProvider, so it must be assigned after it.
            this.settingsDaoProvider = DoubleCheck.provider(SettingsDaoFactory.create(databaseModule, this.mailDatabaseProvider));
        }

        private UserSettingsProvider injectSettings(UserSettingsProvider userSettingsProvider) {
            // Each inject call asks settingsDaoProvider.get() for the DAO set on the given
            // provider.
            UserSettingsProviderInjector.injectSettings(userSettingsProvider, (UserSettingsDao) this.settingsDaoProvider.get());
            return userSettingsProvider;
        }

        @Override
        public void inject(UserSettingsProvider userSettingsProvider) {
            injectSettings(userSettingsProvider);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppContextHolder appModule;
        private DatabaseModule dataModule;

        private Builder() {
        }

        public Builder appModule(AppContextHolder appModule) {
            // An explicit null is rejected here rather than treated as "not set".
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder dataModule(DatabaseModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }



        /**
         * dataModule falls back to a fresh DatabaseModule when none was given. appModule has no
         * default and is checked before the component is built.
         */
        public SettingsInjector build() {
            if (this.dataModule == null) {
                this.dataModule = new DatabaseModule();
            }
            Preconditions.checkBuilderRequirement(this.appModule, AppContextHolder.class);
            return new UserSettingsComponentImpl(this.dataModule, this.appModule);
        }
    }
}
