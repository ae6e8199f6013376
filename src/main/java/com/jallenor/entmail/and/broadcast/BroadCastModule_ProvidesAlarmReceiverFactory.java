/*
 * Produces AlarmReceiver instances by delegating each get call to
 * BroadCastModule.providesAlarmReceiver and rejecting a null result. The static create and
 * providesAlarmReceiver methods let callers build the factory, or obtain a receiver from a module,
 * without holding a factory.
 */
package com.jallenor.entmail.and.broadcast;

import com.jallenor.entmail.and.backgroundTask.AlarmReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class BroadCastModule_ProvidesAlarmReceiverFactory implements Factory<AlarmReceiver> {
  private final BroadCastModule module;

  public BroadCastModule_ProvidesAlarmReceiverFactory(BroadCastModule module) {
    this.module = module;
  }

  @Override
  public AlarmReceiver get() {
    return providesAlarmReceiver(module);
  }

  public static BroadCastModule_ProvidesAlarmReceiverFactory create(BroadCastModule module) {
    return new BroadCastModule_ProvidesAlarmReceiverFactory(module);
  }

  public static AlarmReceiver providesAlarmReceiver(BroadCastModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a receiver obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesAlarmReceiver());
  }
}
