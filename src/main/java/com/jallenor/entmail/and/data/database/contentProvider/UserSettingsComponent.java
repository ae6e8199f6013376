/*
 * Gives a UserSettingsProvider its UserSettingsDao by building the mail database from a
 * DatabaseModule and an AppContextHolder. The Builder collects the two modules. initialize chains
 * providers from the context and database name, through the migrations, to the database and then
 * the DAO. inject writes the DAO into the provider's field. The context, database and DAO are each
 * made at most once per built component and shared by every later inject call.
 */
package com.jallenor.entmail.and.data.database.contentProvider;

import android.content.Context;
import androidx.room.migration.Migration;

import app.integrity.bridge.AppContextHolder;

import com.jallenor.entmail.and.data.database.DatabaseModule;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideDatabaseFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideDatabaseNameFactory;
import com.jallenor.entmail.and.data.database.DatabaseModule_ProvideUserSettingsDaoFactory;
import com.jallenor.entmail.and.data.database.dao.UserSettingsDao;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class UserSettingsComponent {

    /** What the built component offers: injecting the provider's DAO. */
    public interface SettingsInjector {
        void inject(UserSettingsProvider userSettingsProvider);
    }

    /**
     * Each build() returns a new instance with its own DoubleCheck providers, so the make-once
     * guarantee holds within one component, not across components.
     */
    private static final class UserSettingsComponentImpl implements SettingsInjector {
        private Provider<Context> contextProvider;
        private Provider<String> databaseNameProvider;
        private Provider<MailDatabase> mailDatabaseProvider;
        private Provider<UserSettingsDao> settingsDaoProvider;

        private UserSettingsComponentImpl(DatabaseModule databaseModule, AppContextHolder appContextHolder) {
            initialize(databaseModule, appContextHolder);
        }

        private void initialize(DatabaseModule databaseModule, AppContextHolder appContextHolder) {
            // The holder is asked for its context lazily, on first resolution, and the result is
            // kept.
            this.contextProvider = DoubleCheck.provider(appContextHolder::getContext);
            // This is the only provider not wrapped in DoubleCheck.provider, so it is asked
            // again each time it is resolved.
            this.databaseNameProvider = DatabaseModule_ProvideDatabaseNameFactory.create(databaseModule);
            // The sixteen migrations are built eagerly when the component is created. Their array
            // order fixes what each lambda returns: m[0] is the first migration and m[15] is the
            // one from 16 to 17.
            Migration[] m = {databaseModule.provideMigration(), databaseModule.provideMigration_2_3(),
                    databaseModule.provideMigration_3_4(), databaseModule.provideMigration_4_5(),
                    databaseModule.provideMigration_5_6(), databaseModule.provideMigration_6_7(),
                    databaseModule.provideMigration_7_8(), databaseModule.provideMigration_8_9(),
                    databaseModule.provideMigration_9_10(), databaseModule.provideMigration_10_11(),
                    databaseModule.provideMigration_11_12(), databaseModule.provideMigration_12_13(),
                    databaseModule.provideMigration_13_14(), databaseModule.provideMigration_14_15(),
                    databaseModule.provideMigration_15_16(), databaseModule.provideMigration_16_17()};
            // Must come after the context and name providers are assigned. The factory receives
            // the current field values, so moving this line earlier would pass nulls.
            this.mailDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModule,
                    this.contextProvider, this.databaseNameProvider, () -> m[0], () -> m[1], () -> m[2], () -> m[3],
                    () -> m[4], () -> m[5], () -> m[6], () -> m[7], () -> m[8], () -> m[9], () -> m[10], () -> m[11],
                    () -> m[12], () -> m[13], () -> m[14], () -> m[15]));
            // The DAO is built on top of the shared database provider, so the database is created
            // on the first DAO request, not when the component is created.
            this.settingsDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUserSettingsDaoFactory.create(databaseModule, this.mailDatabaseProvider));
        }

        private UserSettingsProvider injectSettings(UserSettingsProvider userSettingsProvider) {
            // The first inject call resolves the whole chain from context to DAO, and later calls
            // get the same DAO instance.
            UserSettingsProvider_MembersInjector.injectMUserSettingsDao(userSettingsProvider, this.settingsDaoProvider.get());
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
            // A null module fails here at once rather than later at build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder dataModule(DatabaseModule dataModule) {
            this.dataModule = Preconditions.checkNotNull(dataModule);
            return this;
        }



        /**
         * The data module is optional and defaults to a new DatabaseModule. The app context holder
         * is required, and build fails if appModule was never called.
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
