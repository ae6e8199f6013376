/*
 * Ignores its input and returns a timer that emits one Long after one second, so each paired error
 * is delayed by that second.
 */
package com.jallenor.entmail.and.ui.login.presenter

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher

internal object LoginPresenterSyncFolderListFromServer22 : (Flowable<Throwable>) -> Publisher<out Long> {
    override fun invoke(errors: Flowable<Throwable>): Publisher<out Long> {
        return Flowable.timer(1L, TimeUnit.SECONDS)
    }
}
