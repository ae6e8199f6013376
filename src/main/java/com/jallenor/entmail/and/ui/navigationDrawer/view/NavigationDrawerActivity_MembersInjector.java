package com.jallenor.entmail.and.ui.navigationDrawer.view;

import com.jallenor.entmail.and.connectivity.NetworkConnectivity;
import com.jallenor.entmail.and.ui.calendar.presenter.CalendarViewPresenter;
import com.jallenor.entmail.and.ui.createMail.presenter.ComposeMailPresenter;
import com.jallenor.entmail.and.ui.inbox.presenter.InboxPresenter;
import com.jallenor.entmail.and.ui.inbox.view.InboxFragment;
import com.jallenor.entmail.and.ui.login.presenter.LoginPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;
import com.jallenor.entmail.and.ui.readMail.presenter.ReadMailPresenter;
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment;
import com.jallenor.entmail.and.ui.search.GlobalSearchFragment;

import javax.inject.Provider;

/**
 * Sets the dependency fields of a NavigationDrawerActivity that already exists. The fragment
 * providers are stored as providers, so each get() gives a new fragment.
 */
public final class NavigationDrawerActivity_MembersInjector {
  private NavigationDrawerActivity_MembersInjector() {
  }

  public static void injectMPresenter(NavigationDrawerActivity instance, NavigationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectLoginPresenter(NavigationDrawerActivity instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectMReadMailPresenter(NavigationDrawerActivity instance, ReadMailPresenter mReadMailPresenter) {
    instance.mReadMailPresenter = mReadMailPresenter;
  }

  public static void injectMNetworkConnectivity(NavigationDrawerActivity instance, NetworkConnectivity mNetworkConnectivity) {
    instance.mNetworkConnectivity = mNetworkConnectivity;
  }

  public static void injectMCalendarPresenter(NavigationDrawerActivity instance, CalendarViewPresenter mCalendarPresenter) {
    instance.mCalendarPresenter = mCalendarPresenter;
  }

  public static void injectMComposeMailPresenter(NavigationDrawerActivity instance, ComposeMailPresenter mComposeMailPresenter) {
    instance.mComposeMailPresenter = mComposeMailPresenter;
  }

  public static void injectMInboxPresenter(NavigationDrawerActivity instance, InboxPresenter mInboxPresenter) {
    instance.mInboxPresenter = mInboxPresenter;
  }

  public static void injectMFragmentProvider(NavigationDrawerActivity instance, Provider<InboxFragment> mFragmentProvider) {
    instance.mFragmentProvider = mFragmentProvider;
  }

  public static void injectMReadMailFragmentProvider(NavigationDrawerActivity instance, Provider<ReadMailFragment> mReadMailFragmentProvider) {
    instance.mReadMailFragmentProvider = mReadMailFragmentProvider;
  }

  public static void injectMGlobalSearchFragment(NavigationDrawerActivity instance, GlobalSearchFragment mGlobalSearchFragment) {
    instance.mGlobalSearchFragment = mGlobalSearchFragment;
  }

  public static void injectMGlobalSearchFragmentProvider(NavigationDrawerActivity instance, Provider<GlobalSearchFragment> mGlobalSearchFragmentProvider) {
    instance.mGlobalSearchFragmentProvider = mGlobalSearchFragmentProvider;
  }
}
