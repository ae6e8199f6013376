/*
 * Used when the activity instance comes from elsewhere, such as the Android framework, rather than
 * from the factory. injectMembers writes a fragment Provider and a presenter into fields of that
 * instance, fragment provider first and presenter second. The static setters are shared with
 * ObdeToAttachmentActivity_Factory, so both the construction path and the injection path write the
 * same fields in the same way.
 */
package com.jallenor.entmail.and.obdeTo.ui;

import com.jallenor.entmail.and.ui.obdeto.presenter.ObdeToShareAttachmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects members into an ObdeToAttachmentActivity created elsewhere.
 */
public final class ObdeToAttachmentActivity_MembersInjector implements MembersInjector<ObdeToAttachmentActivity> {
  private final Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider;

  private final Provider<ObdeToShareAttachmentPresenter> mPresenterProvider;

  public ObdeToAttachmentActivity_MembersInjector(
      Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider,
      Provider<ObdeToShareAttachmentPresenter> mPresenterProvider) {
    this.mObdeToSaveAttachmentFragmentProvider = mObdeToSaveAttachmentFragmentProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ObdeToAttachmentActivity> create(
      Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider,
      Provider<ObdeToShareAttachmentPresenter> mPresenterProvider) {
    return new ObdeToAttachmentActivity_MembersInjector(mObdeToSaveAttachmentFragmentProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ObdeToAttachmentActivity instance) {
    // The provider is stored unresolved, so injecting builds no fragment. Only the presenter is
    // fetched now.
    injectMRCloudSaveAttachmentFragmentProvider(instance, mObdeToSaveAttachmentFragmentProvider);
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Public and static, so the factory can set this field on an instance it just built without
   * making an injector.
   */
  public static void injectMRCloudSaveAttachmentFragmentProvider(
      ObdeToAttachmentActivity instance,
      Provider<ObdeToSaveAttachmentFragment> mObdeToSaveAttachmentFragmentProvider) {
    // Assigns a field of the activity directly, which needs that field to be visible from this
    // package.
    instance.mObdeToSaveAttachmentFragmentProvider = mObdeToSaveAttachmentFragmentProvider;
  }

  public static void injectMPresenter(ObdeToAttachmentActivity instance,
      ObdeToShareAttachmentPresenter mPresenter) {
    // Whatever the presenter provider returned is assigned as is; nothing here checks it for null.
    instance.mPresenter = mPresenter;
  }
}
