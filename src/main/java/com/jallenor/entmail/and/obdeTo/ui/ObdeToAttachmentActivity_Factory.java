/*
 * Builds the activity with its no-argument constructor, then writes its fields through the static
 * setters of ObdeToAttachmentActivity_MembersInjector, so the field-setting code lives in one
 * place. The fragment dependency is handed over as the Provider itself, so the activity can make
 * fragments later when it asks. The presenter is resolved once for each get call.
 */
package com.jallenor.entmail.and.obdeTo.ui;

import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToShareAttachmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ObdeToAttachmentActivity and fills its members in one step.
 */
public final class ObdeToAttachmentActivity_Factory implements Factory<ObdeToAttachmentActivity> {
  private final Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider;

  private final Provider<ObdeToShareAttachmentPresenter> mPresenterProvider;

  public ObdeToAttachmentActivity_Factory(
      Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider,
      Provider<ObdeToShareAttachmentPresenter> mPresenterProvider) {
    this.mObdeToSaveAttachmentFragmentProvider = mObdeToSaveAttachmentFragmentProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public ObdeToAttachmentActivity get() {
    ObdeToAttachmentActivity instance = newInstance();
    // The provider is stored without calling get, so no fragment is built while the activity is
    // being built.
    ObdeToAttachmentActivity_MembersInjector.injectMRCloudSaveAttachmentFragmentProvider(instance, mObdeToSaveAttachmentFragmentProvider);
    // The presenter provider is asked again each time get runs.
    ObdeToAttachmentActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static ObdeToAttachmentActivity_Factory create(
      Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider,
      Provider<ObdeToShareAttachmentPresenter> mPresenterProvider) {
    return new ObdeToAttachmentActivity_Factory(mObdeToSaveAttachmentFragmentProvider, mPresenterProvider);
  }

  public static ObdeToAttachmentActivity newInstance() {
    return new ObdeToAttachmentActivity();
  }
}
