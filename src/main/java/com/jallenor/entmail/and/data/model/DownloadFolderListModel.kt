/*
 * Value type for one listed entry: its name, modified text, Uri and size.
 */
package com.jallenor.entmail.and.data.model

import android.net.Uri

data class DownloadFolderListModel(var name: String, var modified: String, var uri: Uri, var size: String)
