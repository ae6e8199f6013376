/*
 * Maps file names between their remote, asset and internal-storage forms, and reads, decodes,
 * deletes, copies and verifies files through a FileUtilCallback host, reporting failures to a
 * TrackerCallback. For a remote name such as "core.zip", assets and metadata use "core.jsa", while
 * internal storage uses "core_<sdkNameAndVersion>.jsajs"; encodeFileName turns a stored name back
 * into the remote one. Reads try internal storage first and then assets, where .jsa content is
 * decrypted and gunzipped through OTAEncryptionHelper. Downloaded .zip archives go through
 * verifyFileForHyperSDK, which unpacks them and checks a DSA signature before handing the content
 * back.
 */
package `in`.dortarix.hyperutil

import android.os.Build
import android.util.Base64

import dalvik.system.ZipPathValidator

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipInputStream

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the SDK name-and-version tag that is inserted into every internal-storage name, plus the
 * two host callbacks that do all file access and reporting.
 */
class HyperFileUtil(
    private val sdkNameAndVersion: String,
    private val fileUtilCallback: FileUtilCallback,
    private val trackerCallback: TrackerCallback
) {

    /**
     * Passed only as the log tag to trackAndLogException in unzipAndVerify.
     */
    private val LOG_TAG = "HyperFileUtil"

    /**
     * Returned by decodeFileContent: the name the content should be stored under, paired with the
     * bytes, which are decrypted only on the .jsa path.
     */
    class DecodeFileResponse(
        val fileName: String,
        val content: ByteArray
    )

    fun getSdkNameAndVersion(): String {
        return sdkNameAndVersion
    }

    fun getFileUtilCallback(): FileUtilCallback {
        return fileUtilCallback
    }

    fun getTrackerCallback(): TrackerCallback {
        return trackerCallback
    }

    /**
     * String.replace swaps every occurrence, not just the suffix, so "a.jsa_b.jsa" becomes
     * "a.zip_b.zip"; a plain "core.jsa" becomes "core.zip".
     */
    private fun getZippedFileName(fileName: String): String {
        return if (fileName.endsWith(".jsa")) {
            fileName.replace(".jsa", ".zip")
        } else {
            fileName
        }
    }

    /**
     * Inverse of getZippedFileName: "core.zip" becomes "core.jsa", and names that do not end in
     * .zip come back unchanged.
     */
    private fun getUnzippedFileName(fileName: String): String {
        return if (fileName.endsWith(".zip")) {
            fileName.replace(".zip", ".jsa")
        } else {
            fileName
        }
    }

    /**
     * Removes every "_<sdkNameAndVersion>" substring, undoing appendSdkNameAndVersion so a stored
     * name can be mapped back to its remote form.
     */
    private fun stripSdkNameAndVersion(fileName: String): String {
        return try {
            fileName.replace("_$sdkNameAndVersion", "")
        } catch (e: Exception) { fileName }
    }

    /**
     * Inserts the tag before the first dot. With tag "sdk_1", "core.v2.jsa" becomes
     * "core_sdk_1.v2.jsa". With no dot, a leading dot, or a dot as the last character, the tag
     * goes at the end instead: ".env" becomes ".env_sdk_1" and "core." becomes "core._sdk_1".
     */
    fun appendSdkNameAndVersion(file: String): String {
        val dotIndex = file.indexOf('.')
        if (dotIndex <= 0 || dotIndex >= file.length - 1) {
            return "${file}_$sdkNameAndVersion"
        }
        val firstPart = file.substring(0, dotIndex)
        val secondPart = file.substring(dotIndex)
        return "${firstPart}_$sdkNameAndVersion$secondPart"
    }

    /**
     * Gives the tagged local base name, so "core.zip" becomes "core.jsa" and then
     * "core_sdk_1.jsa".
     */
    private fun decodeFileName(fileName: String): String {
        return appendSdkNameAndVersion(getUnzippedFileName(fileName))
    }

    private fun asEncryptedJSA(fileName: String): String {
        return replaceExtension(fileName, ".jsajs", ".jsa")
    }

    /**
     * A name already ending in ".jsajs" is left alone, because it does not end with ".jsa"; so
     * "core_sdk_1.jsa" becomes "core_sdk_1.jsajs", and applying this a second time changes
     * nothing.
     */
    private fun asDecryptedJSA(fileName: String): String {
        return replaceExtension(fileName, ".jsa", ".jsajs")
    }

    private fun replaceExtension(
        fileName: String,
        suffixToReplace: String,
        replacement: String
    ): String = if (fileName.endsWith(suffixToReplace)) {
        fileName.replace(suffixToReplace, replacement)
    } else {
        fileName
    }

    private fun decryptContent(fileName: String, content: ByteArray): ByteArray {
        return if (fileName.endsWith(".jsa")) decryptJsa(content) else content
    }

    /** Decrypts a .jsa stream fully into memory; other streams are returned as they are. */
    private fun decryptContentAsStream(fileName: String, inputStream: InputStream): InputStream {
        // Only names ending in .jsa are decrypted. The whole stream is read into memory, and use
        // closes the original stream before the in-memory copy is returned.
        if (fileName.endsWith(".jsa")) {
            inputStream.use { jsa ->
                val content = decryptJsa(jsa.readBytes())
                return ByteArrayInputStream(content)
            }
        }

        return inputStream
    }

    private fun decryptJsa(content: ByteArray): ByteArray {
        // Uses the same "v1" scheme label as decodeFileContent, so asset files and downloaded
        // files are decrypted the same way.
        return OTAEncryptionHelper.decryptThenGunzip(content, "v1")
    }

    fun isFilePresent(fileName: String): Boolean {
        // Checks three places in order. For "core.zip" these are "core_sdk_1.jsajs" and then
        // "core_sdk_1.jsa" in internal storage, and finally the untagged asset "core.jsa".
        val decodedFileName = decodeFileName(fileName)
        if (fileUtilCallback.getFileInInternalStorage(asDecryptedJSA(decodedFileName)).exists()) {
            return true
        }
        if (fileUtilCallback.getFileInInternalStorage(decodedFileName).exists()) {
            return true
        }
        val unzippedFileName = getUnzippedFileName(fileName)
        // Opening the asset and closing it at once serves as the existence test; any exception
        // counts as absent.
        try {
            fileUtilCallback.getAssetFileAsInputStream(unzippedFileName).close()
            return true
        } catch (_: Exception) { }
        return false
    }

    /** Metadata keyed by unzipped file name. */
    @Throws(JSONException::class)
    fun getMetadata(fileName: String): JSONObject {
        // Metadata is keyed by the untagged, unzipped name, the same key that
        // deleteFileFromInternalStorage resets.
        val unzippedFileName = getUnzippedFileName(fileName)
        return fileUtilCallback.getMetadata(unzippedFileName)
    }

    /** Remote name: .jsajs -> .jsa, strip the SDK name and version, then .jsa -> .zip. */
    fun encodeFileName(fileName: String): String {
        // Example with tag "sdk_1": "core_sdk_1.jsajs" becomes "core_sdk_1.jsa", then "core.jsa",
        // and finally "core.zip".
        var fileNameTemp = asEncryptedJSA(fileName)
        fileNameTemp = stripSdkNameAndVersion(fileNameTemp)
        fileNameTemp = getZippedFileName(fileNameTemp)
        return fileNameTemp
    }

    /** Metadata name: the unzipped file name. */
    fun getFileNameForMetadata(fileName: String): String {
        return getUnzippedFileName(fileName)
    }

    fun deleteFileFromInternalStorage(filePath: String): Boolean {
        // Only the .jsajs copy is targeted. Its metadata is reset before the delete, and only when
        // the file exists; the result comes from the callback's deleteFile, or is false if nothing
        // was there.
        val decodedFileName = asDecryptedJSA(decodeFileName(filePath))
        val fileInInternalStorage = fileUtilCallback.getFileInInternalStorage(decodedFileName)
        return if (fileInInternalStorage.exists()) {
            fileUtilCallback.resetMetadata(getUnzippedFileName(filePath))
            fileUtilCallback.deleteFile(fileUtilCallback.getFileInInternalStorage(decodedFileName))
        } else {
            false
        }
    }

    fun getFileFromInternalStorage(fileName: String): File? {
        val fileNameTemp = decodeFileName(fileName)
        // The File is returned even when it does not exist, so callers must check exists()
        // themselves.
        return fileUtilCallback.getFileInInternalStorage(asDecryptedJSA(fileNameTemp))
    }

    fun readFileFromInternalStorage(fileName: String): String? {
        // The whole file is read into a String using the platform default charset; the result is
        // null when no stored copy exists.
        return readFileFromInternalStorageAsStream(fileName).use {
            it?.readBytes()?.let { bytes -> String(bytes) }
        }
    }

    fun readFileFromInternalStorageAsStream(fileName: String): BufferedInputStream? {
        // Resolves to the .jsajs name and returns its bytes as stored, with no decryption, unlike
        // the asset path. The caller owns the returned stream and must close it.
        val decodedFileName = decodeFileName(fileName)
        try {
            val file =
                fileUtilCallback.getFileInInternalStorage(
                    asDecryptedJSA(decodedFileName)
                )
            return if (file.exists()) {
                BufferedInputStream(FileInputStream(file))
            } else {
                null
            }
        } catch (e: FileNotFoundException) {
            // A FileNotFoundException, for example when the file vanishes between exists() and the
            // open, resets metadata under the name as passed. Any other exception returns null
            // with no reset.
            fileUtilCallback.resetMetadata(fileName)
            return null
        } catch (e: Exception) {
            return null
        }
    }

    fun decodeFileContent(fileName: String, content: ByteArray): DecodeFileResponse {
        // "core.zip" becomes "core_sdk_1.jsa", which contains ".jsa", so the name becomes
        // "core_sdk_1.jsajs" and the content is decrypted and gunzipped. A test with contains
        // rather than endsWith sends any name with ".jsa" anywhere down this path. "config.json"
        // becomes "config_sdk_1.json" with its content untouched.
        val decodedFileName = decodeFileName(fileName)
        val finalFileName: String
        val finalContent: ByteArray
        if (decodedFileName.contains(".jsa")) {
            val jsaFileName = asDecryptedJSA(decodedFileName)
            finalFileName = jsaFileName
            finalContent = OTAEncryptionHelper.decryptThenGunzip(content, "v1")
        } else {
            finalFileName = decodedFileName
            finalContent = content
        }
        return DecodeFileResponse(finalFileName, finalContent)
    }

    private fun readFileFromAssets(fileName: String): String? {
        return readFileFromAssetsAsStream(fileName).use { it?.readBytes()?.let { content ->
            String(content) } }
    }

    private fun readFileFromAssetsAsStream(fileName: String): BufferedInputStream? {
        // The asset is looked up by the name as given, with no tag. Any failure, including a
        // missing asset or a decryption error, is tracked and turned into null.
        try {
            return BufferedInputStream(decryptContentAsStream(fileName, fileUtilCallback.getAssetFileAsInputStream(fileName)))
        } catch (e: Exception) {

            trackerCallback.trackException(
                "action",
                "system",
                "file_provider_service",
                "Exception trying to read file from assets: $fileName", e)
            return null
        }
    }

    fun readFileForHyperSDK(fileName: String): String {
        // Returns an empty string when neither source has the file, so a missing file cannot be
        // told apart from an empty one.
        return readFileForHyperSDKAsStream(fileName).use { it?.readBytes()?.let { content -> String(content) } } ?: ""
    }

    fun readFileForHyperSDKAsStream(fileName: String): BufferedInputStream? {
        // For "core.zip" this tries the internal "core_sdk_1.jsajs" first, then falls back to the
        // asset "core.jsa".
        val unzippedFileName = getUnzippedFileName(fileName)
        val stream = readFileFromInternalStorageAsStream(unzippedFileName)
        return stream ?: readFileFromAssetsAsStream(unzippedFileName)
    }

    fun verifyFileForHyperSDK(content: ByteArray?, fileName: String): ByteArray? {
        // Only .zip names are verified; the public key asset is read again on every call. Other
        // content, including null, passes through unchanged, and a null result for a .zip name
        // means it was rejected or could not be checked.
        return if (fileName.endsWith(".zip")) {
            val publicKeyFileContent =
                fileUtilCallback.getFileInAssets("remoteAssetPublicKey")
            unzipAndVerify(content, fileName, publicKeyFileContent)
        } else {
            content
        }
    }

    fun copyFile(
        sourceDir: File,
        destDir: String,
        fileName: String
    ): Boolean {
        // The same decoded .jsajs name is used for the source inside sourceDir and for the
        // destination under destDir in internal storage; the result comes from the callback.
        val decodedFileName = asDecryptedJSA( decodeFileName(fileName))
        val srcFile = File(sourceDir, decodedFileName)
        val destFile =
            fileUtilCallback.getFileInInternalStorage("$destDir/$decodedFileName")
        return fileUtilCallback.copyFile(srcFile, destFile)
    }

    /**
     * Unzips the downloaded archive, then checks the DSA signature entry against the
     * content entry using the public key bundled in assets. Returns the content only
     * when the signature is valid.
     */
    private fun unzipAndVerify(
        zipFileContent: ByteArray?,
        fileName: String,
        publicKeyByteContent: ByteArray
    ): ByteArray? {
        // Null content, or a name without ".zip", is returned unchanged, so null stays null.
        if (zipFileContent == null || !fileName.contains(".zip")
        ) {
            return zipFileContent
        }
        try {
            ByteArrayInputStream(zipFileContent).use { ins ->
                ZipInputStream(ins).use { zipIns ->
                    var ze: ZipEntry? = null
                    // On API 34 and above, ZipInputStream asks the process-wide ZipPathValidator
                    // callback to check each entry name, and by default names with ".." or a
                    // leading "/" are rejected. Clearing it lets every entry be read here. Entries
                    // are only buffered in memory and matched by name. The check is put back once
                    // this archive is done, for all later zip reading in the process.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ZipPathValidator.clearCallback()
                    }
                    try {
                        var jsaContent: ByteArray? = null
                        var signatureContent: ByteArray? = null
                        // Every entry is buffered fully in memory in 1024-byte chunks. If several
                        // entries match the same rule, the last one read wins.
                        while ((zipIns.nextEntry.also { ze = it }) != null) {
                            ByteArrayOutputStream().use { baos ->
                                val buffer = ByteArray(1024)
                                var len: Int
                                while (zipIns.read(buffer).also { len = it } != -1) {
                                    baos.write(buffer, 0, len)
                                }
                                zipIns.closeEntry()
                                val zipFileName = ze?.name
                                    ?: ""
                                // The signature test runs first, so "core.jsa.signature" is read
                                // as the signature and not as content. It is Base64-decoded with
                                // NO_WRAP. Entries containing ".jsa", or ".zip" entries when the
                                // archive name contains "certificate", become the content, and all
                                // other entries are ignored.
                                if (zipFileName.contains("signature")) {
                                    signatureContent = Base64.decode(baos.toByteArray(), Base64.NO_WRAP)
                                } else if (zipFileName.contains(".jsa") || fileName.contains("certificate") && zipFileName.contains(
                                        ".zip"
                                    )
                                ) {
                                    jsaContent = baos.toByteArray()
                                }
                            }
                        }
                        try {
                            // The key asset holds a Java-serialized PublicKey object, read with
                            // ObjectInputStream; DSA verification then runs over the raw content
                            // bytes.
                            ObjectInputStream(ByteArrayInputStream(publicKeyByteContent)).use { inputStream ->
                                val publicKey = inputStream.readObject() as PublicKey
                                val signature = Signature.getInstance("DSA")
                                signature.initVerify(publicKey)
                                signature.update(jsaContent)
                                // A failed check is tracked as "signature_not_verified" and gives
                                // null. On success, the content entry's bytes are returned as they
                                // are, without decryption here.
                                if (!signature.verify(signatureContent)) {
                                    trackerCallback.track(
                                        "action",
                                        "system",
                                        "info",
                                        "remote_asset_service",
                                        "signature_not_verified",
                                        JSONObject().put("signature verification failed for", fileName)
                                    )
                                    return null
                                }
                                trackerCallback.track(
                                    "action",
                                    "system",
                                    "info",
                                    "remote_asset_service",
                                    "signature_verified",
                                    JSONObject().put("signature verified for", fileName)
                                )
                                return jsaContent
                            }
                        } catch (e: ClassNotFoundException) {
                            // Key and signature failures are each tracked with their own message,
                            // then fall out of this try and reach the null return once the zip
                            // streams close.
                            trackerCallback.trackAndLogException(
                                LOG_TAG,
                                "action",
                                "system",
                                "remote_asset_service",
                                "Exception while Reading Public Key",
                                e
                            )
                        } catch (e: NoSuchAlgorithmException) {
                            trackerCallback.trackAndLogException(
                                LOG_TAG,
                                "action",
                                "system",
                                "remote_asset_service",
                                "DSA Algorithm not found",
                                e
                            )
                        } catch (e: InvalidKeyException) {
                            trackerCallback.trackAndLogException(
                                LOG_TAG,
                                "action",
                                "system",
                                "remote_asset_service",
                                "Key Used was Invalid",
                                e
                            )
                        } catch (e: SignatureException) {
                            trackerCallback.trackAndLogException(
                                LOG_TAG,
                                "action",
                                "system",
                                "remote_asset_service",
                                "Exception while matching Signature for file",
                                e
                            )
                        }
                    } catch (e: Exception) {
                        // Any other exception while reading entries or verifying is tracked with a
                        // generic message and also ends in null.
                        trackerCallback.trackAndLogException(
                            LOG_TAG,
                            "action",
                            "system",
                            "remote_asset_service",
                            "Exception while verifying Signature",
                            e
                        )
                    } finally {
                        // Because this is a finally block, it runs on every path, including the
                        // early returns inside use, so on API 34+ a validator is always put back.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            ZipPathValidator.setCallback(object : ZipPathValidator.Callback {
                                override fun onZipEntryAccess(path: String) {
                                    // Rejects absolute paths and any whole ".." segment: "a/../b"
                                    // throws ZipException, while "a..b" passes because only whole
                                    // segments are compared.
                                    if (path.startsWith("/") || path.split("/").contains("..")) {
                                        throw ZipException("Invalid zip entry path: $path")
                                    }
                                }
                            })
                        }
                    }
                }
            }
            // Reached only when verification did not already return content.
            return null
        } catch (e: IOException) {
            // Handles an IOException that escapes the inner handlers, such as one from closing the
            // streams; it is tracked and gives null.
            trackerCallback.trackAndLogException(
                LOG_TAG,
                "action",
                "system",
                "remote_asset_service",
                "IOException while verifying Signature",
                e
            )
            return null
        }
    }
}
