/*
 * Finds files by display name and reads file lists through Android's MediaStore and Storage Access
 * Framework. searchFile and searchFileAndUri scan the external Files collection in two passes and
 * stop at the first exact name match: the first pass covers rows with the MIME type derived from
 * the name's extension, the second covers rows with no media type. checkDownloadFolderForQ and
 * listFilesQ work on the Downloads collection, and checkFileContent looks through a user-granted
 * document tree. The last two methods detect virtual documents and open them through a convertible
 * stream type. Every method takes its resolver or context from the caller and keeps no state.
 */
package com.jallenor.entmail.and.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import com.jallenor.entmail.and.data.model.DownloadFolderListModel
import java.io.IOException
import java.io.InputStream

class MediaStoreUtils {


    companion object{
        /**
         * Downloads queries come back sorted by title, so checkDownloadFolderForQ returns the
         * first match in that order and listFilesQ lists files in that order.
         */
        private const val SORT_ORDER = MediaStore.Downloads.TITLE

        fun searchFile (cr: ContentResolver, fileName:String): Boolean {
            val collection = MediaStore.Files.getContentUri("external")

            // The platform map is tried first and the app's own table only when the platform knows
            // no type; if both give nothing, the first pass is skipped.
            var mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(CommonUtility.getExtension(fileName))
            if (mimeType == null) {
                mimeType = CommonUtility.getCustomMimeType(CommonUtility.getExtension(fileName))
            }

            var selection: String
            val selectionArgs: Array<String>

            if (!TextUtils.isEmpty(mimeType)) {
                // For a name whose extension maps to application/pdf, this pass reads only rows
                // stored as application/pdf and compares each display name.
                selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?"
                selectionArgs = arrayOf(mimeType!!)
                val cursor = cr.query(collection, null, selection, selectionArgs, null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        // The comparison is exact and case-sensitive, so Report.pdf does not match
                        // report.pdf.
                        if (name == fileName){
                            cursor.close()
                            return true
                        }
                    }
                    cursor.close()
                }
            }

            // Fall back to files without a media type
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
            // This pass runs whenever the first pass found nothing, including when the file has a
            // known type but was stored without one.
            val cursor = cr.query(collection, null, selection, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    if (name == fileName){
                        cursor.close()
                        return true
                    }
                }
                cursor.close()
            }
            return false
        }

        /**
         * Uses the same two-pass search as searchFile but returns where the file lives instead of
         * a flag, or an empty string when nothing matches.
         */
        fun searchFileAndUri (cr: ContentResolver, fileName:String): String {
            val collection = MediaStore.Files.getContentUri("external")

            var mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(CommonUtility.getExtension(fileName))
            if (mimeType == null) {
                mimeType = CommonUtility.getCustomMimeType(CommonUtility.getExtension(fileName))
            }

            var selection: String
            val selectionArgs: Array<String>

            if (!TextUtils.isEmpty(mimeType)) {
                selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?"
                selectionArgs = arrayOf(mimeType!!)
                val cursor = cr.query(collection, null, selection, selectionArgs, null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        if (name == fileName){
                            // From Android Q on, this returns the folder path relative to the
                            // storage volume (for example Download/); before Q it returns the
                            // absolute DATA path.
                            val path = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH))
                            } else{
                                cursor.getString(cursor.getColumnIndex(MediaStore.Downloads.DATA))
                            }
                            cursor.close()
                            return path
                        }
                    }
                    cursor.close()
                }
            }

            // Fall back to files without a media type
            selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
            val cursor = cr.query(collection, null, selection, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    if (name == fileName){
                        val path = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                            cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH))
                        } else{
                            cursor.getString(cursor.getColumnIndex(MediaStore.Downloads.DATA))
                        }
                        cursor.close()
                        return path
                    }
                }
                cursor.close()
            }
            return ""
        }

        fun checkFileContent(context: Context, treeUri: Uri, fileName: String): Uri? {
            // Only direct children of the tree are listed, not subfolders; null comes back when
            // the tree cannot be opened or no child has the exact name.
            if(DocumentFile.fromTreeUri(context, treeUri) != null) {
                val documentFile = DocumentFile.fromTreeUri(context, treeUri)
                val fileList = documentFile!!.listFiles()
                for (item in fileList) {
                    if (item.name == fileName){
                        return item.uri
                    }
                }
                return null
            }
            return null
        }

        fun checkDownloadFolderForQ(cr: ContentResolver, fileName:String): Uri? {
            return try {
                var fileUri: Uri? = null
                // Rows lacking a name or id column are skipped with continue rather than failing
                // the whole scan.
                cr.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, SORT_ORDER)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        val name = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let {
                            cursor.getString(it)
                        } ?: continue
                        if(name == fileName){
                            var id = cursor.getColumnIndex(MediaStore.Downloads._ID).takeIf { it >= 0 }?.let {
                                cursor.getLong(it)
                            } ?: continue
                            // For a row with id 57, this gives the Downloads content URI with /57
                            // appended, which a resolver can open directly.
                            fileUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
                            break
                        }
                    }
                    cursor.close()
                    return@use
                }
                fileUri
            }catch (e: Exception){
                e.printStackTrace()
                null
            }
        }

        fun listFilesQ(cr: ContentResolver): List<DownloadFolderListModel> {
            val fileList = arrayListOf<DownloadFolderListModel>()
            // Unlike in checkDownloadFolderForQ, query errors here reach the caller.
            cr.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, null, null, SORT_ORDER)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                    // DATE_MODIFIED holds seconds since the epoch and is read here as text; a
                    // missing value becomes an empty string so the row is still listed.
                    var dateModified = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED))
                    val id =  cursor.getLong(cursor.getColumnIndex(MediaStore.Downloads._ID))
                    val fileUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
                    val filesize = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE))
                    if(dateModified == null){
                        dateModified = ""
                    }
                    // Rows without a name or a size are left out of the list.
                    if(filesize != null && name != null)
                    fileList += DownloadFolderListModel(name, dateModified, fileUri, filesize)
                }
                cursor.close()
            }
            return fileList
        }

        fun isVirtualFile(context: Context, uri: Uri): Boolean {
            // Only document URIs carry document flags, so any other URI is reported as not
            // virtual.
            if (!DocumentsContract.isDocumentUri(context, uri)) {
                return false
            }

            val cursor = context.contentResolver.query(
                uri,
                arrayOf(DocumentsContract.Document.COLUMN_FLAGS),
                null, null, null
            )
            // With no cursor or no row, the flags count as 0, so the file is treated as not
            // virtual.
            val flags = if (cursor != null && cursor.moveToFirst()) {
                cursor.getInt(0)
            } else 0

            cursor?.close()
            // Infix and binds tighter than !=, so this tests the virtual-document bit itself.
            return flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT != 0
        }

        @Throws(IOException::class)
        fun getInputStreamForVirtualFile(context: Context, uri: Uri, mimeTypeFilter: String): InputStream? {
            val resolver = context.contentResolver

            val openableMimeTypes = resolver.getStreamTypes(uri, mimeTypeFilter)

            return if (openableMimeTypes?.isNotEmpty() == true) {
                // The first offered type is opened; the caller owns the returned stream, and
                // errors from opening it propagate as IOException.
                resolver.openTypedAssetFileDescriptor(uri, openableMimeTypes[0], null)?.createInputStream()
            } else {
                null
            }
        }
    }

}
