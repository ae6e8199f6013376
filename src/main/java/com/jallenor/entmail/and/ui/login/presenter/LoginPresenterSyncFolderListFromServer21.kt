/*
 * Zip function that ignores both the error and the attempt number, returning the errors stream
 * given at construction.
 */
package com.jallenor.entmail.and.ui.login.presenter

import io.reactivex.Flowable

internal class LoginPresenterSyncFolderListFromServer21 constructor(private val errors: Flowable<Throwable>) :
    (Throwable, Int) -> Flowable<Throwable> {
    override fun invoke(e: Throwable, attempt: Int): Flowable<Throwable> {
        return errors
    }
}
