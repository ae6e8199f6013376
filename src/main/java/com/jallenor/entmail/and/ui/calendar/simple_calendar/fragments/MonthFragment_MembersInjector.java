package com.jallenor.entmail.and.ui.calendar.simple_calendar.fragments;

import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter;

/** Sets the injected fields of MonthFragment; DaggerControllerComponent calls the static methods. */
public final class MonthFragment_MembersInjector {
  private MonthFragment_MembersInjector() {
  }

  public static void injectMPresenter(MonthFragment instance, CalendarViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
