/*
 * On subscription, requests Long.MAX_VALUE items, which Reactive Streams treats as unbounded
 * demand for the inbox list.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import org.reactivestreams.Subscription

internal object FetchInboxListSubscribe : (Subscription) -> Unit {
    override fun invoke(s: Subscription) {
        s.request(Long.MAX_VALUE)
    }
}
