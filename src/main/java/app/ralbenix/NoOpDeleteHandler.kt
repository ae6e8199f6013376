/*
 * Error callback that swallows any throwable, including null, and does nothing.
 */
package app.ralbenix

object NoOpDeleteHandler : (Throwable?) -> Unit {

  override fun invoke(it: Throwable?) {
  }
}
