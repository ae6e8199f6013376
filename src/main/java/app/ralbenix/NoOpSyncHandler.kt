/*
 * Failure callback that swallows any throwable, including null, and does nothing.
 */
package app.ralbenix

object NoOpSyncHandler : (Throwable?) -> Unit {

  override fun invoke(error: Throwable?) {
  }
}
