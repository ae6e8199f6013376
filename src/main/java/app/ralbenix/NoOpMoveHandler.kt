/*
 * Error callback that swallows any throwable, including null, and does nothing.
 */
package app.ralbenix

object NoOpMoveHandler : (Throwable?) -> Unit {

  override fun invoke(it: Throwable?) {
  }
}
