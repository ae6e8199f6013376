/*
 * Error callback that swallows any throwable, including null, and does nothing.
 */
package app.ralbenix

object NoOpFetchHandler : (Throwable?) -> Unit {

  override fun invoke(it: Throwable?) {
  }
}
