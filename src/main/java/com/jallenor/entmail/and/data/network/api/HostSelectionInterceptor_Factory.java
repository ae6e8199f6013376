/*
 * Provides HostSelectionInterceptor objects, which need no injected inputs. get() builds a new one
 * on every call, while create() always returns the same shared factory.
 */
package com.jallenor.entmail.and.data.network.api;

import dagger.internal.Factory;

public final class HostSelectionInterceptor_Factory implements Factory<HostSelectionInterceptor> {
  @Override
  public HostSelectionInterceptor get() {
    return newInstance();
  }

  public static HostSelectionInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HostSelectionInterceptor newInstance() {
    return new HostSelectionInterceptor();
  }

  /**
   * The holder class defers creating the single factory until create() first reads INSTANCE. JVM
   * class initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    private static final HostSelectionInterceptor_Factory INSTANCE = new HostSelectionInterceptor_Factory();
  }
}
