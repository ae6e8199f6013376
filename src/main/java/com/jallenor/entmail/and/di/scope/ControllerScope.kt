/*
 * Dagger scope that ties bindings to each ControllerComponent instance, which carries it.
 */
package com.jallenor.entmail.and.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ControllerScope
