/*
 * Failure callback that accepts any throwable, even null, and ignores it.
 */
package app.ralbenix

object NoOpLoadHandler : (Throwable?) -> Unit {

  override fun invoke(error: Throwable?) {
  }
}
