/*
 * Dagger scope annotation: one binding instance per annotated component instance.
 */
package com.jallenor.entmail.and.di.scope

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
