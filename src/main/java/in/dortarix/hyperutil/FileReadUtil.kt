/*
 * Declares an internal class that is built from a file name, keeps nothing from it and has no
 * members.
 */
package `in`.dortarix.hyperutil

internal class FileReadUtil(fileName: String)
