/*
 * Sets four fields on an InboxFragment that already exists. The constructor stores the Providers.
 * injectMembers takes a value from the first three and passes the fourth Provider on as it is, and
 * each static inject method does one plain field assignment. InboxFragment_Factory calls these
 * same static methods after building the fragment, so a change to any of them affects both the
 * factory path and the members-injection path.
 */
package com.jallenor.entmail.and.ui.inbox.view;

import com.jallenor.entmail.and.ui.createMail.presenter.ComposeMailPresenter;
import com.jallenor.entmail.and.ui.inbox.presenter.InboxPresenter;
import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;
import com.jallenor.entmail.and.ui.readMail.view.ReadMailFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InboxFragment_MembersInjector implements MembersInjector<InboxFragment> {
  private final Provider<InboxPresenter> mPresenterProvider;

  private final Provider<NavigationPresenter> mNavigationPresenterProvider;

  private final Provider<ComposeMailPresenter> mComposeMailPresenterProvider;

  /**
   * Unlike the other three fields, this Provider is handed on unchanged, so ReadMailFragment
   * objects are requested later by the fragment rather than during injection.
   */
  private final Provider<ReadMailFragment> mReadMailFragmentProvider;

  public InboxFragment_MembersInjector(
      Provider<InboxPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<ComposeMailPresenter> mComposeMailPresenterProvider,
      Provider<ReadMailFragment> mReadMailFragmentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mNavigationPresenterProvider = mNavigationPresenterProvider;
    this.mComposeMailPresenterProvider = mComposeMailPresenterProvider;
    this.mReadMailFragmentProvider = mReadMailFragmentProvider;
  }

  public static MembersInjector<InboxFragment> create(
      Provider<InboxPresenter> mPresenterProvider,
      Provider<NavigationPresenter> mNavigationPresenterProvider,
      Provider<ComposeMailPresenter> mComposeMailPresenterProvider,
      Provider<ReadMailFragment> mReadMailFragmentProvider) {
    return new InboxFragment_MembersInjector(
        mPresenterProvider,
        mNavigationPresenterProvider,
        mComposeMailPresenterProvider,
        mReadMailFragmentProvider);
  }

  /**
   * The order is presenter, navigation presenter, compose presenter, then the read-mail Provider.
   * If one of the get() calls throws, the fields after it are left untouched.
   */
  @Override
  public void injectMembers(InboxFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMNavigationPresenter(instance, mNavigationPresenterProvider.get());
    injectMComposeMailPresenter(instance, mComposeMailPresenterProvider.get());
    injectMReadMailFragmentProvider(instance, mReadMailFragmentProvider);
  }

  public static void injectMPresenter(InboxFragment instance, InboxPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMNavigationPresenter(InboxFragment instance, NavigationPresenter mNavigationPresenter) {
    instance.mNavigationPresenter = mNavigationPresenter;
  }

  public static void injectMComposeMailPresenter(InboxFragment instance, ComposeMailPresenter mComposeMailPresenter) {
    instance.mComposeMailPresenter = mComposeMailPresenter;
  }

  /**
   * Writes the field directly, so InboxFragment must keep mReadMailFragmentProvider non-private
   * and visible from this package.
   */
  public static void injectMReadMailFragmentProvider(InboxFragment instance,
      Provider<ReadMailFragment> mReadMailFragmentProvider) {
    instance.mReadMailFragmentProvider = mReadMailFragmentProvider;
  }
}
