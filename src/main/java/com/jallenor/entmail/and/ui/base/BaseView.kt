/*
 * Marker interface for views tied to a presenter type.
 */
package com.jallenor.entmail.and.ui.base

interface BaseView<out T>
