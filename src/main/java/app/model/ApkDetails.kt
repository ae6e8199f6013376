/*
 * Data holder pairing a SHA-256 string with a package manager string.
 */
package app.model

internal data class ApkDetails(val sha256: String, val packageManager: String)
