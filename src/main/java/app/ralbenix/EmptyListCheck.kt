/*
 * Passes only when the outer list holds no inner lists at all.
 */
package app.ralbenix

object EmptyListCheck : (MutableList<List<MailItem>>) -> Boolean {

  override fun invoke(it: MutableList<List<MailItem>>): Boolean {
    return it.isEmpty()
  }

}
