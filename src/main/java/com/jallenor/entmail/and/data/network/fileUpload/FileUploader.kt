package com.jallenor.entmail.and.data.network.fileUpload

import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse

import io.reactivex.FlowableEmitter

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class FileUploader {
    private fun createMultipartBody(filePath: String): MultipartBody.Part {
        val file = File(filePath)
        val requestFile = createImageRequestBody(file)
        // The part's file name is the last segment of the path, for example "/sdcard/a.jpg" gives
        // "a.jpg".
        return MultipartBody.Part.createFormData("upload", file.name, requestFile)
    }

    private fun createImageRequestBody(file: File): RequestBody =
        file.asRequestBody("image/*".toMediaTypeOrNull())


    fun createTextRequestBody(value: String): RequestBody =
        value.toRequestBody("text/plain".toMediaTypeOrNull())


    fun createMultipartBody(filePath: String, emitter: FlowableEmitter<Double>): MultipartBody.Part {
        val file = File(filePath)
        val requestFile = createCountingRequestBody(file, emitter)
        return MultipartBody.Part.createFormData("upfile1", file.name, requestFile)
    }

    /**
     * The name sent to the server is passed separately, so the name of the chunk file on disk is
     * never sent.
     */
    fun createMultipartBodyObdeto(
        filename:String,
        chunkedFile: File,
        emitter: FlowableEmitter<ObdeToUploadResponse>
    ): MultipartBody.Part {
        return MultipartBody.Part.createFormData(
            "file", filename, createCountingRequestBodyObdeto(chunkedFile, emitter)
        )
    }

    private fun createCountingRequestBodyObdeto(
        file: File,
        emitter: FlowableEmitter<ObdeToUploadResponse>
    ): RequestBody {
        val requestBody = createImageRequestBody(file)
        return CountingRequestBody(requestBody, object : CountingRequestBody.Listener {
            override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                // A new response object is made per progress event, with only its progress field
                // set.
                var progressResponse = ObdeToUploadResponse()
                // Multiplying by 1.0 makes the division floating-point, so 5000 of 20000 bytes
                // gives 0.25 rather than 0.
                progressResponse.progress = bytesWritten * 1.0 / contentLength
                emitter.onNext(progressResponse)
            }
        })
    }

    fun createMultipartBody(filename:String,chunkedFile: File, emitter: FlowableEmitter<Double>):MultipartBody.Part {
        return MultipartBody.Part.createFormData(
            "file", filename, createCountingRequestBody(chunkedFile, emitter)
        )
    }

    private fun createCountingRequestBody(
        file: File,
        emitter: FlowableEmitter<Double>
    ): RequestBody {
        val requestBody = createImageRequestBody(file)

        return CountingRequestBody(requestBody, object : CountingRequestBody.Listener {
            override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                // Same fraction as the Obdeto variant, emitted as a bare Double, for example 15000
                // of 20000 bytes gives 0.75.
                emitter.onNext(bytesWritten * 1.0 / contentLength)
            }
        })
    }
}
