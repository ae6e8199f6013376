/*
 * Builds the MailDatabase by gathering a Context, a database name and sixteen Migration objects,
 * one per step from 1_2 through 16_17, and passing them to DatabaseModule.provideDatabase. The
 * constructor or create() only stores one Provider per input. get() resolves all eighteen
 * providers and forwards the plain values to the static provideDatabase, which rejects a null
 * result. Nothing is kept between calls, so each get() asks the module again and re-resolves every
 * input.
 */
package com.jallenor.entmail.and.data.database;

import android.content.Context;
import androidx.room.migration.Migration;
import com.jallenor.entmail.and.data.database.helper.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Suppresses warnings about raw and unchecked generic use and has no effect on behaviour.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<MailDatabase> {
  // Module whose provideDatabase method actually builds the database; it is final and is handed
  // unchanged to every call.
  private final DatabaseModule module;

  // Supplies the Android Context; it is read only inside get(), so a failure here stops get()
  // before the module is reached.
  private final Provider<Context> contextProvider;

  // Supplies the database name, which is passed to the module as its second argument.
  private final Provider<String> databaseNameProvider;

  // First of sixteen migration providers, one per schema step up to 16_17. All of them have the
  // type Provider<Migration>, so only their position tells them apart.
  private final Provider<Migration> migration1_2Provider;

  private final Provider<Migration> migration2_3Provider;

  private final Provider<Migration> migration3_4Provider;

  private final Provider<Migration> migration4_5Provider;

  private final Provider<Migration> migration5_6Provider;

  private final Provider<Migration> migration6_7Provider;

  private final Provider<Migration> migration7_8Provider;

  private final Provider<Migration> migration8_9Provider;

  private final Provider<Migration> migration9_10Provider;

  private final Provider<Migration> migration10_11Provider;

  private final Provider<Migration> migration11_12Provider;

  private final Provider<Migration> migration12_13Provider;

  private final Provider<Migration> migration13_14Provider;

  private final Provider<Migration> migration14_15Provider;

  private final Provider<Migration> migration15_16Provider;

  private final Provider<Migration> migration16_17Provider;

  // Stores the providers without calling them, so building this factory does no work and cannot
  // fail on an input. Because every migration parameter has the same type, swapping two arguments
  // still compiles but gives the module the wrong migration for that step.
  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider, Provider<String> databaseNameProvider, Provider<Migration> migration1_2Provider, Provider<Migration> migration2_3Provider, Provider<Migration> migration3_4Provider, Provider<Migration> migration4_5Provider, Provider<Migration> migration5_6Provider, Provider<Migration> migration6_7Provider, Provider<Migration> migration7_8Provider, Provider<Migration> migration8_9Provider, Provider<Migration> migration9_10Provider, Provider<Migration> migration10_11Provider, Provider<Migration> migration11_12Provider, Provider<Migration> migration12_13Provider, Provider<Migration> migration13_14Provider, Provider<Migration> migration14_15Provider, Provider<Migration> migration15_16Provider, Provider<Migration> migration16_17Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseNameProvider = databaseNameProvider;
    this.migration1_2Provider = migration1_2Provider;
    this.migration2_3Provider = migration2_3Provider;
    this.migration3_4Provider = migration3_4Provider;
    this.migration4_5Provider = migration4_5Provider;
    this.migration5_6Provider = migration5_6Provider;
    this.migration6_7Provider = migration6_7Provider;
    this.migration7_8Provider = migration7_8Provider;
    this.migration8_9Provider = migration8_9Provider;
    this.migration9_10Provider = migration9_10Provider;
    this.migration10_11Provider = migration10_11Provider;
    this.migration11_12Provider = migration11_12Provider;
    this.migration12_13Provider = migration12_13Provider;
    this.migration13_14Provider = migration13_14Provider;
    this.migration14_15Provider = migration14_15Provider;
    this.migration15_16Provider = migration15_16Provider;
    this.migration16_17Provider = migration16_17Provider;
  }

  @Override
  public MailDatabase get() {
    // Resolves the providers in declaration order: context, name, then 1_2 up to 16_17. An
    // exception from any provider ends the call before the module runs.
    return provideDatabase(module, contextProvider.get(), databaseNameProvider.get(), migration1_2Provider.get(), migration2_3Provider.get(), migration3_4Provider.get(), migration4_5Provider.get(), migration5_6Provider.get(), migration6_7Provider.get(), migration7_8Provider.get(), migration8_9Provider.get(), migration9_10Provider.get(), migration10_11Provider.get(), migration11_12Provider.get(), migration12_13Provider.get(), migration13_14Provider.get(), migration14_15Provider.get(), migration15_16Provider.get(), migration16_17Provider.get());
  }

  // Does the same as calling the constructor, and the argument order must match it exactly; for
  // example, the third Provider<Migration> argument becomes migration3_4Provider.
  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider, Provider<String> databaseNameProvider, Provider<Migration> migration1_2Provider, Provider<Migration> migration2_3Provider, Provider<Migration> migration3_4Provider, Provider<Migration> migration4_5Provider, Provider<Migration> migration5_6Provider, Provider<Migration> migration6_7Provider, Provider<Migration> migration7_8Provider, Provider<Migration> migration8_9Provider, Provider<Migration> migration9_10Provider, Provider<Migration> migration10_11Provider, Provider<Migration> migration11_12Provider, Provider<Migration> migration12_13Provider, Provider<Migration> migration13_14Provider, Provider<Migration> migration14_15Provider, Provider<Migration> migration15_16Provider, Provider<Migration> migration16_17Provider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider, databaseNameProvider, migration1_2Provider, migration2_3Provider, migration3_4Provider, migration4_5Provider, migration5_6Provider, migration6_7Provider, migration7_8Provider, migration8_9Provider, migration9_10Provider, migration10_11Provider, migration11_12Provider, migration12_13Provider, migration13_14Provider, migration14_15Provider, migration15_16Provider, migration16_17Provider);
  }

  // Lets a caller that already holds plain values build the database without a factory instance.
  // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so this
  // method never returns null.
  public static MailDatabase provideDatabase(DatabaseModule instance, Context context, String databaseName, Migration migration1_2, Migration migration2_3, Migration migration3_4, Migration migration4_5, Migration migration5_6, Migration migration6_7, Migration migration7_8, Migration migration8_9, Migration migration9_10, Migration migration10_11, Migration migration11_12, Migration migration12_13, Migration migration13_14, Migration migration14_15, Migration migration15_16, Migration migration16_17) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, databaseName, migration1_2, migration2_3, migration3_4, migration4_5, migration5_6, migration6_7, migration7_8, migration8_9, migration9_10, migration10_11, migration11_12, migration12_13, migration13_14, migration14_15, migration15_16, migration16_17));
  }
}
