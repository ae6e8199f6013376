/*
 * Supplies the MultipartBuilder that ApiServiceModule.provideCookieJar returns, passed through
 * Ke.b_2.d. The module is its only dependency, and each get calls the module again.
 */
package app.di.factory;

import upload.MultipartBuilder;

import com.jallenor.entmail.and.data.network.ApiServiceModule;

public final class StorageProvider implements Wf.a_2<MultipartBuilder> {
  private final ApiServiceModule module;

  public StorageProvider(ApiServiceModule module) {
    this.module = module;
  }

  public static StorageProvider create(ApiServiceModule module) {
    return new StorageProvider(module);
  }

  public static MultipartBuilder provide(ApiServiceModule instance) {
    return Ke.b_2.d(instance.provideCookieJar());
  }

  @Override
  public MultipartBuilder get() {
    return provide(module);
  }
}
