/*
 * Reads the shared Downloads collection through MediaStore, which requires API 29. listDownloads
 * builds a model with name, date, Uri and size for each usable row. findDownloadUri scans the rows
 * for an exact display-name match and returns that entry's content Uri. openDownloadStream opens
 * the first stream type a provider offers for a MIME filter. isVirtualDocument tests a document
 * Uri's flags.
 */
package app.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.jallenor.entmail.and.data.model.DownloadFolderListModel
import java.io.IOException
import java.io.InputStream

/** Callers name these helpers DownloadsUtils. */
typealias DownloadsUtils = Helper

abstract class Helper {
    companion object {
        fun listDownloads(cr: ContentResolver): List<DownloadFolderListModel> {
            val list = java.util.ArrayList<DownloadFolderListModel>()
            // A null projection returns all columns, and the rows are sorted by TITLE.
            val cursor = cr.query(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                null, null, null,
                MediaStore.Downloads.TITLE
            )
            cursor?.use { c ->
                while (c.moveToNext()) {
                    val title = c.getString(c.getColumnIndex(MediaStore.Downloads.DISPLAY_NAME))
                    // MediaStore stores DATE_MODIFIED in seconds since the epoch. Here it is read
                    // as text, not converted.
                    var modifiedDate = c.getString(c.getColumnIndex(MediaStore.Downloads.DATE_MODIFIED))
                    val id = c.getLong(c.getColumnIndex(MediaStore.Downloads._ID))
                    val contentUri = ContentUris.withAppendedId(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI, id
                    )
                    // The size is kept as the column's text form, not as a number.
                    val sizeBytes = c.getString(c.getColumnIndex(MediaStore.Downloads.SIZE))

                    // A missing date becomes an empty string, while a missing size or name drops
                    // the row entirely.
                    if (modifiedDate == null) modifiedDate = ""

                    if (sizeBytes != null && title != null) {
                        list.add(
                            DownloadFolderListModel(
                                name = title,
                                modified = modifiedDate,
                                uri = contentUri,
                                size = sizeBytes
                            )
                        )
                    }
                }
                c.close()
            }
            return list
        }

        /**
         * Resolve a file by display name in the system Downloads collection.
         * Returns a content Uri if found, or null.
         */
        fun findDownloadUri(cr: ContentResolver, fileName: String): Uri? {
            // Any exception from the query, such as one caused by missing access, makes the method
            // return null.
            val cursor = try {
                cr.query(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    null,
                    null, null,
                    MediaStore.Downloads.TITLE
                )
            } catch (se: Exception) {
                return null
            }
            var uri: Uri? = null
            try {
                // Rows are scanned in title order, and the first exact, case-sensitive
                // DISPLAY_NAME match wins. For example, "report.pdf" does not match "Report.pdf".
                // Rows that lack the name or id column are skipped.
                cursor?.use { c ->
                    while (c.moveToNext()) {
                        val nameIdx = c.getColumnIndex(MediaStore.Downloads.DISPLAY_NAME)
                        if (nameIdx < 0) continue
                        val title = c.getString(nameIdx) ?: continue
                        if (title != fileName) continue
                        val idIdx = c.getColumnIndex(MediaStore.Downloads._ID)
                        if (idIdx < 0) continue
                        val id = c.getLong(idIdx)
                        uri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
                        break
                    }
                    c.close()
                }
            } catch (e: Exception) {
            }
            return uri
        }

        /**
         * Open an InputStream for a Uri through openTypedAssetFileDescriptor, using the first
         * stream type that matches mimeTypeFilter. Returns null if there is none.
         */
        @Throws(IOException::class)
        fun openDownloadStream(context: Context, uri: Uri, mimeTypeFilter: String): InputStream? {
            val cr = context.contentResolver
            val types = cr.getStreamTypes(uri, mimeTypeFilter)
            if (types != null && types.size != 0) {
                // A FileNotFoundException from the provider propagates as the declared
                // IOException.
                return cr.openTypedAssetFileDescriptor(uri, types[0], null)?.createInputStream()
            } else {
                return null
            }
        }

        /**
         * Check if a document URI has DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT set.
         */
        fun isVirtualDocument(context: Context, uri: Uri): Boolean {
            // A Uri that is not a document Uri, such as a plain MediaStore Uri, is reported as not
            // virtual.
            if (!DocumentsContract.isDocumentUri(context, uri)) {
                return false
            }
            val cursor = context.contentResolver.query(uri, arrayOf(DocumentsContract.Document.COLUMN_FLAGS), null, null, null)
            var flags = 0
            // An empty or null cursor leaves flags at 0, which reads as not virtual.
            if (cursor != null && cursor.moveToFirst()) {
                flags = cursor.getInt(0)
            }
            cursor?.close()
            // The result is true only when the FLAG_VIRTUAL_DOCUMENT bit is set, whatever the
            // other flag bits are.
            return (flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0
        }
    }
}
