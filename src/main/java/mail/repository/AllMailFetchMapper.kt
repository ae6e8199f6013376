/*
 * Handles an all-mail list response by copying a non-empty folder name into the shared folderRef
 * for later steps, then running an AllMailSaveAction for this response through the repository's
 * folder list. The response is passed to f_2.L and that is returned.
 */
package mail.repository

import stream.MailItemResult
import android.text.TextUtils
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import io.reactivex.f_2
import kotlin.jvm.internal.Ref

internal class AllMailFetchMapper(
    private val folderRef: Ref.ObjectRef<String>,
    private val repository: MailItemRepository
) : (AllMailListResponse) -> MailItemResult {
    override fun invoke(it: AllMailListResponse): MailItemResult {
        // An empty or missing folder name leaves the earlier folderRef value in place.
        if (!TextUtils.isEmpty(it.rmail?.folderName)) {
            folderRef.element = it.rmail?.folderName!!
        }
        repository.observeFolderList().f(AllMailSaveAction(repository, it)).m()
        return f_2.L(it)
    }
}
