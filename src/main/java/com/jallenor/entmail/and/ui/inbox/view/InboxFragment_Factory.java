/*
 * Creates InboxFragment objects, which take no constructor arguments, and fills their fields by
 * reusing the static inject methods of InboxFragment_MembersInjector. get() builds the fragment
 * with newInstance and then sets its presenter, navigation presenter, compose presenter and
 * read-mail provider. The fragment's fields are therefore set only after its constructor has
 * returned.
 */
package com.jallenor.entmail.and.ui.inbox.view;

import com.jallenor.entmail.and.ui.createMail.presenter.ComposeMailPresenter;
import com.jallenor.entmail.and.ui.inbox.presenter.InboxPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxFragment_Factory implements Factory<InboxFragment> {
  private final Provider<InboxPresenter> mPresenterProvider;

  private final Provider<NavigationPresenter> mNavigationPresenterProvider;

  private final Provider<ComposeMailPresenter> mComposeMailPresenterProvider;

  private final Provider<ReadMailFragment> mReadMailFragmentProvider;

  public InboxFragment_Factory(
      Provider<InboxPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<ComposeMailPresenter> mComposeMailPresenterProvider,
      Provider<ReadMailFragment> mReadMailFragmentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigationPresenterProvider = mNavigationPresenterProvider;
    this.mComposeMailPresenterProvider = mComposeMailPresenterProvider;
    this.mReadMailFragmentProvider = mReadMailFragmentProvider;
  }

  @Override
  public InboxFragment get() {
    // The injected fields stay unset until the four inject calls below finish, so nothing in the
    // InboxFragment constructor can rely on them.
    InboxFragment instance = newInstance();
    InboxFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    InboxFragment_MembersInjector.injectMNavigationPresenter(instance, mNavigationPresenterProvider.get());
    InboxFragment_MembersInjector.injectMComposeMailPresenter(instance, mComposeMailPresenterProvider.get());
    // The Provider itself is handed over, not a value from it, so no ReadMailFragment is built
    // here. The fragment decides when to ask the Provider for one.
    InboxFragment_MembersInjector.injectMReadMailFragmentProvider(instance, mReadMailFragmentProvider);
    return instance;
  }

  public static InboxFragment_Factory create(
      Provider<InboxPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<ComposeMailPresenter> mComposeMailPresenterProvider,
      Provider<ReadMailFragment> mReadMailFragmentProvider) {
    return new InboxFragment_Factory(
        mPresenterProvider,
        mNavigationPresenterProvider,
        mComposeMailPresenterProvider,
        mReadMailFragmentProvider);
  }

  public static InboxFragment newInstance() {
    return new InboxFragment();
  }
}
