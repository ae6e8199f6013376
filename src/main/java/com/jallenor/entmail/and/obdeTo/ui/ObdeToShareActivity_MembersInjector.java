/*
 * Holds a single presenter Provider and, for each activity passed to injectMembers, resolves it
 * once and writes the result to the activity's mPresenter field. The static injectMPresenter lets
 * other injection code set that field without creating an injector.
 */
package com.jallenor.entmail.and.obdeTo.ui;

import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field on an ObdeToShareActivity after construction.
 */
public final class ObdeToShareActivity_MembersInjector implements MembersInjector<ObdeToShareActivity> {
  private final Provider<ObdeToSharePresenter> mPresenterProvider;

  public ObdeToShareActivity_MembersInjector(
      Provider<ObdeToSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ObdeToShareActivity> create(
      Provider<ObdeToSharePresenter> mPresenterProvider) {
    return new ObdeToShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ObdeToShareActivity instance) {
    // Each call asks the provider again, so whether activities share one presenter depends on how
    // it is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ObdeToShareActivity instance,
      ObdeToSharePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
