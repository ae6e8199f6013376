/*
 * Success callback that ignores every folder response, so a subscription runs only for its
 * upstream side effects.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse

internal object FolderResponseConsumer : (FolderResponse) -> Unit {
    override fun invoke(folderResponse: FolderResponse) = Unit
}
