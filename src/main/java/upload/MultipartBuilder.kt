package upload

import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse
import io.reactivex.FlowableEmitter
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MultipartBuilder {
    /**
     * Progress is a fraction: 512 of 2048 bytes gives 0.25, passed to emitter.onNext.
     */
    private fun createFileBody(file: File, emitter: FlowableEmitter<Double>): RequestBody {
        return ProgressRequestBody(
            createRequestBody(file),
            object : ProgressRequestBody.ProgressListener {
                override fun onProgress(bytesWritten: Long, contentLength: Long) {
                    // Multiplying by 1.0 forces floating-point division instead of integer
                    // division.
                    emitter.onNext(bytesWritten * 1.0 / contentLength)
                }
            }
        )
    }

    /**
     * Same as createFileBody, but each fraction goes into a new ObdeToUploadResponse.
     */
    private fun createChunkedBody(file: File, emitter: FlowableEmitter<ObdeToUploadResponse>): RequestBody {
        return ProgressRequestBody(
            createRequestBody(file),
            object : ProgressRequestBody.ProgressListener {
                override fun onProgress(bytesWritten: Long, contentLength: Long) {
                    val response = ObdeToUploadResponse()
                    response.progress = bytesWritten * 1.0 / contentLength
                    emitter.onNext(response)
                }
            }
        )
    }

    private fun createRequestBody(file: File): RequestBody {
        return file.asRequestBody("image/*".toMediaTypeOrNull())
    }

    /**
     * Create multipart request's file part from given file path
     */
    fun createFilePart(filePath: String, emitter: FlowableEmitter<Double>): MultipartBody.Part? {
        // Field name is upfile1, and the upload filename is the file's own name.
        val file = File(filePath)
        return MultipartBody.Part.createFormData(
            "upfile1",
            file.name,
            createFileBody(file, emitter)
        )
    }

    /**
     * Create multipart request's chunked part from given chunk file
     */
    fun createChunkedPart(filename: String, chunkedFile: File, emitter: FlowableEmitter<ObdeToUploadResponse>): MultipartBody.Part? {
        // Field name is file; the filename comes from the argument, not from chunkedFile.
        return MultipartBody.Part.createFormData(
            "file",
            filename,
            createChunkedBody(chunkedFile, emitter)
        )
    }
    /**
     * Create a plain text request body from given string value
     */
    fun createTextPart(value: String): RequestBody? {
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }
}
