/*
 * Fills the three presenter fields of a ReadMailFragment that already exists. injectMembers()
 * resolves each provider once and passes the value to a static inject method that writes the field
 * directly. ReadMailFragment_Factory reuses those same static methods after constructing a
 * fragment itself.
 */
package com.jallenor.entmail.and.ui.readMail.view;

import com.jallenor.entmail.and.ui.inbox.presenter.InboxPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;
import com.jallenor.entmail.and.ui.readMail.presenter.ReadMailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadMailFragment_MembersInjector implements MembersInjector<ReadMailFragment> {
  private final Provider<ReadMailPresenter> mPresenterProvider;

  private final Provider<NavigationPresenter> mNavigationPresenterProvider;

  private final Provider<InboxPresenter> mInboxPresenterProvider;

  public ReadMailFragment_MembersInjector(Provider<ReadMailPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<InboxPresenter> mInboxPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigationPresenterProvider = mNavigationPresenterProvider;
    this.mInboxPresenterProvider = mInboxPresenterProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers().
   * Creating it calls no provider.
   */
  public static MembersInjector<ReadMailFragment> create(
      Provider<ReadMailPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<InboxPresenter> mInboxPresenterProvider) {
    return new ReadMailFragment_MembersInjector(mPresenterProvider, mNavigationPresenterProvider, mInboxPresenterProvider);
  }

  @Override
  public void injectMembers(ReadMailFragment instance) {
    // Fields are set in the order presenter, navigation presenter, inbox presenter, and each
    // provider is called once per injection. Injecting the same fragment twice overwrites its
    // fields with whatever the providers return at that time.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNavigationPresenter(instance, mNavigationPresenterProvider.get());
    injectMInboxPresenter(instance, mInboxPresenterProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the field must stay visible within
   * this package. A null argument is stored as given.
   */
  public static void injectMPresenter(ReadMailFragment instance, ReadMailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNavigationPresenter(ReadMailFragment instance,
      NavigationPresenter mNavigationPresenter) {
    instance.mNavigationPresenter = mNavigationPresenter;
  }

  public static void injectMInboxPresenter(ReadMailFragment instance,
      InboxPresenter mInboxPresenter) {
    instance.mInboxPresenter = mInboxPresenter;
  }
}
