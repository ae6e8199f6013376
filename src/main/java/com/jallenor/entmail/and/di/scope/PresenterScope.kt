/*
 * Dagger scope annotation, kept at runtime, for bindings shared per component.
 */
package com.jallenor.entmail.and.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PresenterScope
