package com.jallenor.entmail.and.ui.calendar.view;

import com.jallenor.entmail.and.ui.calendar.presenter.CalendarEventPresenter;

/** Sets the injected fields of CalendarEventActivity; DaggerControllerComponent calls the static methods. */
public final class CalendarEventActivity_MembersInjector {
  private CalendarEventActivity_MembersInjector() {
  }

  public static void injectMPresenter(CalendarEventActivity instance, CalendarEventPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
