/*
 * Takes an all-mail list response and copies a non-empty folder name into the shared folderRef,
 * then runs an AllMailListSaveAction for it through the repository's folder list. The response is
 * passed to f_2.L and that is returned.
 */
package mail.repository

import stream.MailItemResult
import android.text.TextUtils
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import io.reactivex.f_2
import kotlin.jvm.internal.Ref

internal class AllMailListFetchMapper(
    private val folderRef: Ref.ObjectRef<String>,
    private val repository: MailItemRepository
) : (AllMailListResponse) -> MailItemResult {
    override fun invoke(it: AllMailListResponse): MailItemResult {
        // If the folder name is null or empty, folderRef keeps whatever it held before.
        if (!TextUtils.isEmpty(it.rmail?.folderName)) {
            folderRef.element = it.rmail?.folderName!!
        }
        repository.observeFolderList().f(AllMailListSaveAction(repository, it)).m()
        return f_2.L(it)
    }
}
