package media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/**
 * The media helpers the screens call: index a saved file, and read a picked document by its Uri.
 */
object MediaScanner {
    /** Asks the system media scanner to index the file behind uri, so galleries and pickers see it. */
    fun scan(context: Context, uri: Uri) {
        MediaScannerConnection.scanFile(context, arrayOf(uri.path), null, null)
    }

    /** The document behind a single-document Uri (its name, type and size), or null below API 19. */
    fun fromUri(context: Context, uri: Uri): DocumentFile? = DocumentFile.fromSingleUri(context, uri)
}
