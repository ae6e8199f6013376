/*
 * Turns an error stream into a delay signal: only the first three errors get paired with attempts
 * 1 to 3, and each pair becomes a Long emitted one second later.
 */
package com.jallenor.entmail.and.ui.login.presenter

import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object LoginPresenterSyncFolderListFromServer2 : (Flowable<Throwable>) -> Publisher<*> {
    override fun invoke(errors: Flowable<Throwable>): Publisher<*> {
        return errors.zipWith(Flowable.range(1, 3), LoginPresenterSyncFolderListFromServer21(errors))
            .flatMap(LoginPresenterSyncFolderListFromServer22)
    }
}
