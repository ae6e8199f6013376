/*
 * Takes any Throwable and does nothing with it, so the error is dropped.
 */
package mail.repository

internal object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        //ignore it
    }
}
