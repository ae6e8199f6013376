/*
 * Creates directories on demand and deletes directory trees. Each path that createDir actually
 * creates is recorded in a process-wide set. deleteAllFolder removes all of those paths plus a
 * fixed subfolder under the given root.
 */
package com.jallenor.entmail.and.utils

import java.io.File

class DirectoryBuilder {

    companion object {
        private val folderPathSet = mutableSetOf<String>()
        fun createDir(path: String, hasNoMedia: Boolean): File {
            val file = File(path)
            if (!file.exists()) {
                // A path is recorded only when it did not exist before this call.
                folderPathSet.add(path)
                file.mkdirs()
                if (hasNoMedia) {
                    // A .nomedia file tells the Android media scanner to skip this folder.
                    File("$path/.nomedia").createNewFile()
                }
            }
            return file
        }

        fun deleteAllFolder(root: String) {
            // The root subfolder is added to the set and stays there for later calls.
            folderPathSet.add(root + "/rediffmail/")
            for (path in folderPathSet) {
                deleteRecursive(File(path))
            }
        }

        fun deleteFolder(path: String) {
            deleteRecursive(File(path))
        }

        private fun deleteRecursive(fileOrDirectory: File) {
            // Children go first because File.delete fails on a non-empty directory. listFiles
            // gives null for an unreadable directory, and then only the directory's own delete is
            // tried.
            if (fileOrDirectory.isDirectory && fileOrDirectory.listFiles() != null) {
                for (child in fileOrDirectory.listFiles()!!) {
                    deleteRecursive(child)
                }
            }
            fileOrDirectory.delete()
        }
    }
}
