package app.ralbenix

object NoOpSyncHandler : (Throwable?) -> Unit {

  /**
   * Ignores the throwable, null included; nothing is logged or rethrown.
   */
  override fun invoke(p1: Throwable?) {
  }
}
