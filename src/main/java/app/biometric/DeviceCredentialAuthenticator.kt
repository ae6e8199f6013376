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
import g.i_2

class DeviceCredentialAuthenticator(
    val activity: FragmentActivity,
    val registry: e.e_2
) : BiometricAuthenticator(), DefaultLifecycleObserver {

    var successCallback: () -> Unit
    var errorCallback: (message: String) -> Unit
    var cancelCallback: (message: String) -> Unit

    override fun authenticate(
        onSuccess: () -> Unit,
        onCancel: (message: String) -> Unit,
        onError: (message: String) -> Unit
    ) {
        cancelCallback = onCancel
        successCallback = onSuccess
        errorCallback = onError
        // 0 means authentication with authenticator mask 15 is possible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            p.e_2.g(activity)
                .a(15) == 0
        ) {
            p.f_2(
                activity,
                ContextCompat.getMainExecutor(activity),
                BiometricCallback(this),
            ).a(
                p.f_2.d_2
                    .a_2()
                    .g("Authentication")
                    .f("Please provide the required information")
                    .b(32783)
                    .a()
            )
        } else {
            val keyguardManager =
                activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isDeviceSecure) {
                val keyguardManager1 =
                    activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                val intent = keyguardManager1.createConfirmDeviceCredentialIntent(
                    "Authentication",
                    "Please provide the required information"
                )
                launchPinOrPatternPrompt.a(intent)
            } else {
                onSuccess()
            }
        }
    }

    override fun isAvailable(): Boolean {
        val keyguardManager =
            activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isDeviceSecure ||
                p.e_2.g(activity)
                    .a(15) == 0
    }

    lateinit var launchPinOrPatternPrompt: e.c_2<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        launchPinOrPatternPrompt = registry.l(
            KEY_PIN_PATTERN_PROMPT, owner,
            i_2()
        ) { result: e.a_2 ->
            if (result.b() == Activity.RESULT_OK) {
                successCallback()
            } else {
                cancelCallback("User Cancelled Pin or Pattern")
            }
        }
    }

    companion object {
        private const val KEY_PIN_PATTERN_PROMPT = "key_pin_pattern_prompt"
    }

    init {
        successCallback = {}
        cancelCallback = {}
        errorCallback = {}
    }
}
