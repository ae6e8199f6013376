/*
 * Dagger qualifier that keeps a binding distinct from same-typed bindings without it.
 */
package com.jallenor.entmail.and.di.scope

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class Local
