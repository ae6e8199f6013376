/*
 * Contract for presenters that bind to and release a view.
 */
package com.jallenor.entmail.and.ui.base

interface BasePresenter<in V> {

    fun onAttach(view: V)
    fun onDetach()
}
