/*
 * Logs the size and contents of the user list, then passes only when at least one user exists.
 */
package app.ralbenix

import app.util.DebugLogger

object UserListNotEmptyCheck : (List<UserEntity>) -> Boolean {

  override fun invoke(it: List<UserEntity>): Boolean {
    DebugLogger.writeToFile(DebugLogger.getDebugLogFileName(),"----NON_SYNC_STATE NavigationPresenter SyncmailFromService getUserList() => ${it.size} ---- $it")
    return it.isNotEmpty()
  }

}
