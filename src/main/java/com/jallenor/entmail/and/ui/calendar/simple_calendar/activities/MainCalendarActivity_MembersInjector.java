/*
 * Each static method assigns one presenter directly to the activity's field of the same name, so
 * those fields must be reachable from this package; the private constructor keeps the class from
 * being instantiated.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.activities;

import com.jallenor.entmail.and.ui.calendar.presenter.CalendarEventPresenter;
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter;

/** Sets the injected fields of MainCalendarActivity; DaggerControllerComponent calls the static methods. */
public final class MainCalendarActivity_MembersInjector {
  private MainCalendarActivity_MembersInjector() {
  }

  public static void injectMPresenter(MainCalendarActivity instance, CalendarViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMCalendarEventPresenter(MainCalendarActivity instance, CalendarEventPresenter mCalendarEventPresenter) {
    instance.mCalendarEventPresenter = mCalendarEventPresenter;
  }
}
