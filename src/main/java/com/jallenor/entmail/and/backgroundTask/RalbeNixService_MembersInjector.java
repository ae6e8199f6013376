/*
 * Supplies a RalbeNixService with its NavigationPresenter. injectMembers takes one presenter from
 * the stored provider and hands it to the static setter, which callers can also use directly with
 * a presenter they already hold.
 */
package com.jallenor.entmail.and.backgroundTask;

import com.jallenor.entmail.and.ui.navigationDrawer.presenter.NavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for RalbeNixService. It writes mPresenter directly, so that field must
 * stay reachable from this package.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RalbeNixService_MembersInjector implements MembersInjector<RalbeNixService> {
  private final Provider<NavigationPresenter> mPresenterProvider;

  public RalbeNixService_MembersInjector(Provider<NavigationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RalbeNixService> create(
      Provider<NavigationPresenter> mPresenterProvider) {
    return new RalbeNixService_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RalbeNixService instance) {
    // The provider is queried on every injection, so services injected by this one injector
    // receive whatever the binding yields per call, not necessarily one shared presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RalbeNixService instance, NavigationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
