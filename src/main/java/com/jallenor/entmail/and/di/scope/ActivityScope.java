/*
 * Dagger scope annotation, kept at runtime, for bindings tied to an activity.
 */
package com.jallenor.entmail.and.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
