/*
 * Creates a UserSettingsProvider with its no-argument constructor and then fills its
 * mUserSettingsDao field through UserSettingsProvider_MembersInjector. The DAO is taken from the
 * provider once per get, so each instance receives the DAO the provider gives at its creation.
 */
package com.jallenor.entmail.and.data.database.contentProvider;

import com.jallenor.entmail.and.data.database.dao.UserSettingsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsProvider_Factory implements Factory<UserSettingsProvider> {
  private final Provider<UserSettingsDao> mUserSettingsDaoProvider;

  public UserSettingsProvider_Factory(Provider<UserSettingsDao> mUserSettingsDaoProvider) {
    this.mUserSettingsDaoProvider = mUserSettingsDaoProvider;
  }

  @Override
  public UserSettingsProvider get() {
    // The field is set only after construction, so the UserSettingsProvider constructor cannot
    // rely on mUserSettingsDao.
    UserSettingsProvider instance = newInstance();
    UserSettingsProvider_MembersInjector.injectMUserSettingsDao(instance, mUserSettingsDaoProvider.get());
    return instance;
  }

  public static UserSettingsProvider_Factory create(Provider<UserSettingsDao> mUserSettingsDaoProvider) {
    return new UserSettingsProvider_Factory(mUserSettingsDaoProvider);
  }

  public static UserSettingsProvider newInstance() {
    return new UserSettingsProvider();
  }
}
