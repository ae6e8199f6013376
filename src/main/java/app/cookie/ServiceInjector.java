/*
 * Static helpers that write each dependency straight into a field of InvalidSessionInterceptor:
 * context, loginClient, mailService, cacheDataSource and configDataSource. Those fields must stay
 * visible in this package, and each helper overwrites whatever value the field held before.
 */
package app.cookie;

import android.content.Context;

import app.mail.repository.MailRepository;

import app.cache.CacheRepository;

import login.LoginDataSource;

import app.prefs2.SharedPreferenceDataSource;

public abstract class ServiceInjector {
  public static void injectContext(InvalidSessionInterceptor instance, Context context) {
    instance.context = context;
  }

  public static void injectClient(InvalidSessionInterceptor instance, LoginDataSource loginClient) {
    instance.loginClient = loginClient;
  }

  public static void injectService(InvalidSessionInterceptor instance, MailRepository mailService) {
    instance.mailService = mailService;
  }

  public static void injectCache(
      InvalidSessionInterceptor instance, CacheRepository cacheDataSource) {
    instance.cacheDataSource = cacheDataSource;
  }

  public static void injectConfig(
      InvalidSessionInterceptor instance, SharedPreferenceDataSource configDataSource) {
    instance.configDataSource = configDataSource;
  }
}
