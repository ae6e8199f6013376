/*
 * Failure callback that accepts any throwable, even null, and ignores it.
 */
package app.ralbenix

object NoOpFailureHandler : (Throwable?) -> Unit {

  override fun invoke(error: Throwable?) {
  }
}
