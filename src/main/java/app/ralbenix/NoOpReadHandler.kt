/*
 * Error callback that accepts any throwable, even null, and ignores it.
 */
package app.ralbenix

object NoOpReadHandler : (Throwable?) -> Unit {

  override fun invoke(it: Throwable?) {
  }
}
