/*
 * Sets the mPresenter field of a CalendarSharedWithMeFragment. The value comes from the stored
 * provider and is written by the static injectMPresenter, which can also be called on its own with
 * a ready presenter.
 */
package com.jallenor.entmail.and.ui.sharedCalendar.view;

import com.jallenor.entmail.and.ui.sharedCalendar.presenter.SharedCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarSharedWithMeFragment_MembersInjector implements MembersInjector<CalendarSharedWithMeFragment> {
  private final Provider<SharedCalendarPresenter> mPresenterProvider;

  public CalendarSharedWithMeFragment_MembersInjector(
      Provider<SharedCalendarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CalendarSharedWithMeFragment> create(
      Provider<SharedCalendarPresenter> mPresenterProvider) {
    return new CalendarSharedWithMeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CalendarSharedWithMeFragment instance) {
    // The provider is asked again on every call, so two injected fragments share a presenter only
    // if the provider returns the same object both times.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CalendarSharedWithMeFragment instance,
      SharedCalendarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
