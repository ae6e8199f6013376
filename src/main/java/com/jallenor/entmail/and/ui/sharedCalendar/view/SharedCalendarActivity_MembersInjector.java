/*
 * Injects three fields into a SharedCalendarActivity: the presenter and the by-me and with-me
 * fragment objects. injectMembers queries each provider once, in the order presenter, by-me
 * fragment, with-me fragment. It passes each value to a static setter that assigns the matching
 * field directly. Each setter can also be called alone to set a single field.
 */
package com.jallenor.entmail.and.ui.sharedCalendar.view;

import com.jallenor.entmail.and.ui.sharedCalendar.presenter.SharedCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharedCalendarActivity_MembersInjector implements MembersInjector<SharedCalendarActivity> {
  private final Provider<SharedCalendarPresenter> mPresenterProvider;

  /**
   * The fragments themselves come from these providers. Whatever a provider returns on that single
   * get() becomes the activity's fragment for that field.
   */
  private final Provider<CalendarSharedByMeFragment> mSharedByMeFragmentProvider;

  private final Provider<CalendarSharedWithMeFragment> mSharedWithMeFragmentProvider;

  public SharedCalendarActivity_MembersInjector(
      Provider<SharedCalendarPresenter> mPresenterProvider,
      Provider<CalendarSharedByMeFragment> mSharedByMeFragmentProvider,
      Provider<CalendarSharedWithMeFragment> mSharedWithMeFragmentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSharedByMeFragmentProvider = mSharedByMeFragmentProvider;
    this.mSharedWithMeFragmentProvider = mSharedWithMeFragmentProvider;
  }

  public static MembersInjector<SharedCalendarActivity> create(
      Provider<SharedCalendarPresenter> mPresenterProvider,
      Provider<CalendarSharedByMeFragment> mSharedByMeFragmentProvider,
      Provider<CalendarSharedWithMeFragment> mSharedWithMeFragmentProvider) {
    return new SharedCalendarActivity_MembersInjector(mPresenterProvider, mSharedByMeFragmentProvider, mSharedWithMeFragmentProvider);
  }

  @Override
  public void injectMembers(SharedCalendarActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSharedByMeFragment(instance, mSharedByMeFragmentProvider.get());
    // The three writes do not depend on each other, so their order matters only if a provider's
    // get() has side effects.
    injectMSharedWithMeFragment(instance, mSharedWithMeFragmentProvider.get());
  }

  public static void injectMPresenter(SharedCalendarActivity instance,
      SharedCalendarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSharedByMeFragment(SharedCalendarActivity instance,
      CalendarSharedByMeFragment mSharedByMeFragment) {
    instance.mSharedByMeFragment = mSharedByMeFragment;
  }

  public static void injectMSharedWithMeFragment(SharedCalendarActivity instance,
      CalendarSharedWithMeFragment mSharedWithMeFragment) {
    instance.mSharedWithMeFragment = mSharedWithMeFragment;
  }
}
