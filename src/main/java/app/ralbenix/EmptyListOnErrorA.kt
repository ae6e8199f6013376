/*
 * Error fallback that discards the throwable and yields an empty GabItem list.
 */
package app.ralbenix

import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem

object EmptyListOnErrorA : (Throwable) -> List<GabItem> {

  override fun invoke(error: Throwable): List<GabItem> = emptyList()

}
