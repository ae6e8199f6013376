/*
 * Error callback that swallows any throwable, including null, and does nothing.
 */
package app.ralbenix

object NoOpUpdateHandler : (Throwable?) -> Unit {

  override fun invoke(it: Throwable?) {
  }
}
