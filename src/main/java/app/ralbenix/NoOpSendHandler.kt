/*
 * Failure callback that accepts any throwable, even null, and ignores it.
 */
package app.ralbenix

object NoOpSendHandler : (Throwable?) -> Unit {

  override fun invoke(error: Throwable?) {
  }
}
