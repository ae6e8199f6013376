/*
 * Builds ReadMailFragment objects in two phases. newInstance() runs the no-argument constructor,
 * then get() fills the three presenter fields through the static inject methods of
 * ReadMailFragment_MembersInjector. The fragment has all three presenters set only after get()
 * returns.
 */
package com.jallenor.entmail.and.ui.readMail.view;

import com.jallenor.entmail.and.ui.inbox.presenter.InboxPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;
import com.jallenor.entmail.and.ui.readMail.presenter.ReadMailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadMailFragment_Factory implements Factory<ReadMailFragment> {
  private final Provider<ReadMailPresenter> mPresenterProvider;

  private final Provider<NavigationPresenter> mNavigationPresenterProvider;

  private final Provider<InboxPresenter> mInboxPresenterProvider;

  public ReadMailFragment_Factory(Provider<ReadMailPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<InboxPresenter> mInboxPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigationPresenterProvider = mNavigationPresenterProvider;
    this.mInboxPresenterProvider = mInboxPresenterProvider;
  }

  @Override
  public ReadMailFragment get() {
    // The fields are assigned after construction, so the fragment's constructor does not yet see
    // the injected presenters; any use of them must come later.
    ReadMailFragment instance = newInstance();
    ReadMailFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    ReadMailFragment_MembersInjector.injectMNavigationPresenter(instance, mNavigationPresenterProvider.get());
    ReadMailFragment_MembersInjector.injectMInboxPresenter(instance, mInboxPresenterProvider.get());
    return instance;
  }

  public static ReadMailFragment_Factory create(Provider<ReadMailPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<InboxPresenter> mInboxPresenterProvider) {
    return new ReadMailFragment_Factory(mPresenterProvider, mNavigationPresenterProvider, mInboxPresenterProvider);
  }

  /**
   * Creates a bare fragment with no presenters assigned. Callers that use this directly must set
   * the fields themselves, for example through ReadMailFragment_MembersInjector.
   */
  public static ReadMailFragment newInstance() {
    return new ReadMailFragment();
  }
}
