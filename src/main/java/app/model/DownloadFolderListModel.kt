/*
 * Holds one download folder entry's display strings and its content Uri.
 */
package app.model

import android.net.Uri

internal data class DownloadFolderListModel(
    val name: String,
    val modified: String,
    val uri: Uri,
    val size: String,
)
