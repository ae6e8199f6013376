/*
 * Starts asynchronous Play Integrity preparation for a cloud project number. The success listener
 * fills a singleton field, while failures are only logged, so the field stays unset until a
 * preparation succeeds.
 */
package app.integrity.bridge

import android.content.Context
import android.util.Log
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.StandardIntegrityManager.PrepareIntegrityTokenRequest
import com.google.android.play.core.integrity.StandardIntegrityManager.StandardIntegrityTokenProvider

/**
 * Prepares the Play Integrity token provider and keeps it once it is ready;
 * call [isTokenProviderReady] to check if it has been set.
 */
object AppDeviceIntegrity {
    /**
     * Reading this before a successful preparation throws UninitializedPropertyAccessException,
     * since it is lateinit.
     */
    lateinit var integrityTokenProvider: StandardIntegrityTokenProvider

    fun prepareIntegrityToken(context: Context, projectNumber: Long) {
        val integrityManager = IntegrityManagerFactory.createStandard(context)

        integrityManager.prepareIntegrityToken(
            PrepareIntegrityTokenRequest.builder().setCloudProjectNumber(projectNumber).build()
        ).addOnSuccessListener { tokenProvider ->
            Log.d("DemoWallet", "AppDeviceIntegrity: prepareIntegrityToken SUCCESS")
            // A later successful call replaces any earlier provider.
            integrityTokenProvider = tokenProvider
        }.addOnFailureListener { exception ->
            Log.e("DemoWallet", "AppDeviceIntegrity: prepareIntegrityToken FAILED \u2014 ${exception.message}")
            // Failure leaves any earlier provider in place, and logs a second time with the stack
            // trace.
            logPrepareFailure(exception)
        }
    }

    private fun logPrepareFailure(exception: Exception) {
        Log.e("DemoWallet", "Exception while creating token provider", exception)
    }

    fun isTokenProviderReady(): Boolean = ::integrityTokenProvider.isInitialized
}
