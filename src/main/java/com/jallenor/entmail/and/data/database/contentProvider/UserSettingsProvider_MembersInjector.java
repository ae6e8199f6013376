/*
 * Sets the mUserSettingsDao field of an existing UserSettingsProvider. injectMembers pulls a DAO
 * from the stored provider, while the static injectMUserSettingsDao takes one directly and is what
 * UserSettingsProvider_Factory calls after constructing an instance.
 */
package com.jallenor.entmail.and.data.database.contentProvider;

import com.jallenor.entmail.and.data.database.dao.UserSettingsDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingsProvider_MembersInjector implements MembersInjector<UserSettingsProvider> {
  private final Provider<UserSettingsDao> mUserSettingsDaoProvider;

  public UserSettingsProvider_MembersInjector(Provider<UserSettingsDao> mUserSettingsDaoProvider) {
    this.mUserSettingsDaoProvider = mUserSettingsDaoProvider;
  }

  public static MembersInjector<UserSettingsProvider> create(Provider<UserSettingsDao> mUserSettingsDaoProvider) {
    return new UserSettingsProvider_MembersInjector(mUserSettingsDaoProvider);
  }

  @Override
  public void injectMembers(UserSettingsProvider instance) {
    injectMUserSettingsDao(instance, mUserSettingsDaoProvider.get());
  }

  public static void injectMUserSettingsDao(UserSettingsProvider instance, UserSettingsDao mUserSettingsDao) {
    // Plain assignment: a second injection replaces the earlier DAO, and a null argument is stored
    // as null.
    instance.mUserSettingsDao = mUserSettingsDao;
  }
}
