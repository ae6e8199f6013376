package com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments;

import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter;

/** Sets the injected fields of DayFragment; DaggerControllerComponent calls the static methods. */
public final class DayFragment_MembersInjector {
  private DayFragment_MembersInjector() {
  }

  public static void injectMPresenter(DayFragment instance, CalendarViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
