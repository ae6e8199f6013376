package com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments;

import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter;

/** Sets the injected fields of MonthDayFragment; DaggerControllerComponent calls the static methods. */
public final class MonthDayFragment_MembersInjector {
  private MonthDayFragment_MembersInjector() {
  }

  public static void injectMPresenter(MonthDayFragment instance, CalendarViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
