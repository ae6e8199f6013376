/*
 * Error callback that swallows any throwable, including null, and does nothing.
 */
package app.ralbenix

object NoOpRecallHandler : (Throwable?) -> Unit {

  override fun invoke(it: Throwable?) {
  }
}
