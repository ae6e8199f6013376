/*
 * Fills the mPresenter field of a CalendarSharedByMeFragment. injectMembers takes one presenter
 * from the stored provider and hands it to the static injectMPresenter, which writes the field
 * directly, so that field must be visible from this package.
 */
package com.jallenor.entmail.and.ui.sharedCalendar.view;

import com.jallenor.entmail.and.ui.sharedCalendar.presenter.SharedCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarSharedByMeFragment_MembersInjector implements MembersInjector<CalendarSharedByMeFragment> {
  private final Provider<SharedCalendarPresenter> mPresenterProvider;

  public CalendarSharedByMeFragment_MembersInjector(
      Provider<SharedCalendarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CalendarSharedByMeFragment> create(
      Provider<SharedCalendarPresenter> mPresenterProvider) {
    return new CalendarSharedByMeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CalendarSharedByMeFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CalendarSharedByMeFragment instance,
      SharedCalendarPresenter mPresenter) {
    // This is a plain assignment, so any presenter already in the field is replaced.
    instance.mPresenter = mPresenter;
  }
}
