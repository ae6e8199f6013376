/*
 * Qualifier values that select which Scheduler SchedulerModule provides.
 */
package com.jallenor.entmail.and.utils.schedulers

enum class SchedulerType {
    IO,
    UI
}
