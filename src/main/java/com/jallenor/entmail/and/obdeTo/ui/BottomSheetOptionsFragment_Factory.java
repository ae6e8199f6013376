/*
 * Dagger factory for a BottomSheetOptionsFragment that needs no dependencies. get returns a new
 * fragment on every call.
 */
package com.jallenor.entmail.and.obdeTo.ui;

import dagger.internal.Factory;

public final class BottomSheetOptionsFragment_Factory implements Factory<BottomSheetOptionsFragment> {
  @Override
  public BottomSheetOptionsFragment get() {
    return newInstance();
  }

  public static BottomSheetOptionsFragment_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetOptionsFragment newInstance() {
    return new BottomSheetOptionsFragment();
  }

  /**
   * Holder class, so the single shared factory is built only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final BottomSheetOptionsFragment_Factory INSTANCE = new BottomSheetOptionsFragment_Factory();
  }
}
