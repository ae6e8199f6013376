/*
 * Sets the sharedPreferenceRepository field of an existing MailItemRepository in one of two ways:
 * from a held provider through injectMembers, or directly through the static
 * injectSharedPreferenceRepository, which the repository factory calls right after construction.
 */
package com.jallenor.entmail.and.data.repository.mailItem;

import com.jallenor.entmail.and.data.repository.preference.SharedPreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailItemRepository_MembersInjector implements MembersInjector<MailItemRepository> {
  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public MailItemRepository_MembersInjector(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  public static MembersInjector<MailItemRepository> create(
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new MailItemRepository_MembersInjector(sharedPreferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(MailItemRepository instance) {
    // The provider is asked again on each call, so injecting the same repository twice may store
    // different instances if the provider is unscoped.
    injectSharedPreferenceRepository(instance, sharedPreferenceRepositoryProvider.get());
  }

  public static void injectSharedPreferenceRepository(MailItemRepository instance,
      SharedPreferenceRepository sharedPreferenceRepository) {
    // A plain field write that overwrites any earlier value. It works only because the field is
    // visible from this package.
    instance.sharedPreferenceRepository = sharedPreferenceRepository;
  }
}
