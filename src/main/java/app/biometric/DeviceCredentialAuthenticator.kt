/*
 * Asks the user to prove their identity: on API 30 and later with usable strong biometrics it
 * shows a biometric prompt, and otherwise it shows the keyguard's PIN, pattern or password
 * confirmation screen. authenticate stores the caller's callbacks in fields, because results
 * arrive later through the prompt's callback object or the activity-result launcher. The launcher
 * is created in onCreate, so this observer must reach onCreate before the keyguard path runs.
 */
package app.biometric

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricManager

class DeviceCredentialAuthenticator(
    @JvmField val activity: FragmentActivity,
    val registry: ActivityResultRegistry
) : BiometricAuthenticator(), DefaultLifecycleObserver {

    @JvmField var successCallback: () -> Unit
    @JvmField var errorCallback: (message: String) -> Unit
    @JvmField var cancelCallback: (message: String) -> Unit

    override fun authenticate(
        onSuccess: () -> Unit,
        onCancel: (message: String) -> Unit,
        onError: (message: String) -> Unit
    ) {
        // Each call replaces the previous caller's callbacks, so only the latest request is
        // answered.
        cancelCallback = onCancel
        successCallback = onSuccess
        errorCallback = onError
        // Both conditions must hold for the biometric prompt. For example, an API 29 device with
        // strong biometrics still takes the keyguard path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            BiometricManager.from(activity)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        ) {
            BiometricPrompt(
                activity,
                ContextCompat.getMainExecutor(activity),
                BiometricCallback(this),
            ).authenticate(
                BiometricPrompt.PromptInfo
                    .Builder()
                    .setTitle("Authentication")
                    .setSubtitle("Please provide the required information")
                    .setAllowedAuthenticators(32783)
                    .build()
            )
        } else {
            val keyguardManager =
                activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // With no secure lock set there is nothing to confirm, so onSuccess runs at once and
            // synchronously.
            if (keyguardManager.isDeviceSecure) {
                val intent = (activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).createConfirmDeviceCredentialIntent(
                    "Authentication",
                    "Please provide the required information"
                )
                // If onCreate has not run yet, the lateinit launcher throws
                // UninitializedPropertyAccessException here.
                launchPinOrPatternPrompt.launch(intent)
            } else {
                onSuccess()
            }
        }
    }

    override fun isAvailable(): Boolean {
        val keyguardManager =
            activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // True when either a secure lock or usable strong biometrics exists; the API-level test
        // from authenticate is not applied here.
        return keyguardManager.isDeviceSecure ||
                BiometricManager.from(activity)
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    lateinit var launchPinOrPatternPrompt: ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        // The result handler reads the callback fields when the result arrives. Any result code
        // other than RESULT_OK is reported through cancelCallback, never errorCallback.
        launchPinOrPatternPrompt = registry.register(
            KEY_PIN_PATTERN_PROMPT, owner,
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                successCallback()
            } else {
                cancelCallback("User Cancelled Pin or Pattern")
            }
        }
    }

    companion object {
        private const val KEY_PIN_PATTERN_PROMPT = "key_pin_pattern_prompt"
    }

    /**
     * No-op defaults let the callback fields be declared without initializers, so a result that
     * arrives before any authenticate call does nothing.
     */
    init {
        successCallback = {}
        cancelCallback = {}
        errorCallback = {}
    }
}
