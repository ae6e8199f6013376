/*
 * Creates directories on demand and records each one it creates in an in-memory set. deleteAppDirs
 * later removes every recorded directory recursively, together with a fixed app folder under a
 * given root. The record covers only directories created by this process.
 */
package app.util

import java.io.File

/** Most callers name these helpers DirectoryRegistry. */
typealias DirectoryRegistry = DirectoryHelper

abstract class DirectoryHelper {
    companion object {
        // directories created by ensureDirectory, removed again by deleteAppDirs
        private val createdDirs: MutableSet<String> = LinkedHashSet<String>()

        private fun deleteRecursively(f: File) {
            // listFiles() returns null for non-directories or on an I/O error. Children are
            // deleted first, because File.delete fails on a non-empty directory.
            if (f.isDirectory() && f.listFiles() != null) {
                for (c in f.listFiles()!!) {
                    deleteRecursively(c)
                }
            }
            f.delete()
        }

        /**
         * An existing path is returned untouched and is not recorded for deletion.
         */
        fun ensureDirectory(path: String, addNoMedia: kotlin.Boolean): File {
            val f = File(path)
            if (!f.exists()) {
                createdDirs.add(path)
                f.mkdirs()
                if (addNoMedia) {
                    val noMedia = File(path + "/.nomedia")
                    noMedia.createNewFile()
                }
            }
            return f
        }

        fun deleteAppDirs(root: String) {
            // Nothing is deleted while AppSettings.isAutoDownload is true.
            if(AppSettings.isAutoDownload) return;
            // The fixed folder is added to the set, so it stays recorded after this call.
            createdDirs.add(root + "/rediffmail/")
            for (s in createdDirs) {
                deleteDirectory(s)
            }
        }

        fun deleteDirectory(path: String) {
            val f = File(path)
            deleteRecursively(f)
        }
    }
}
