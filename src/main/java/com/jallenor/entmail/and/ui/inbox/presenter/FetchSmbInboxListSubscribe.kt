/*
 * Requests unbounded demand (Long.MAX_VALUE) as soon as the subscription starts.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

import org.reactivestreams.Subscription

object FetchSmbInboxListSubscribe : (Subscription) -> Unit {
    override fun invoke(s: Subscription) {
        s.request(Long.MAX_VALUE)
    }
}
