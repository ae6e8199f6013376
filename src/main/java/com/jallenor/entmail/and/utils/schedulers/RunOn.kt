package com.jallenor.entmail.and.utils.schedulers

import javax.inject.Qualifier

/**
 * Tells the IO scheduler from the UI scheduler where both are injected as Scheduler.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RunOn(val value: SchedulerType)
