/*
 * Adapts a Kotlin lambda into an androidx Observer whose equality and hash come from the wrapped
 * lambda, so two wrappers around the same lambda compare equal.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda function so it can be used as an Observer.
 */
internal class FunctionObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: T) = function.invoke(t)
    /**
     * Equality also requires the other object to be an Observer that is a FunctionAdapter.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
