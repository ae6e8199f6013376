/*
 * Runs the remote config fetch on the IO dispatcher only while the stored
 * is_sdk_config_already_fetched flag is false; otherwise it emits Success(true) to the view
 * model's event channel.
 */
package app.sdk.wiring

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadConfigCoroutine(viewModel: SdkRemoteConfigViewModel) {
    // The cast throws ClassCastException if the store is of another type.
    val sharedPrefs = (viewModel.stateStore as PartnerConfigStore).preferences.value.prefs.value
    if (!sharedPrefs.getBoolean("is_sdk_config_already_fetched", false)) {
        withContext(Dispatchers.IO) {
            fetchConfigCoroutine(viewModel)
        }
    }else {
        viewModel.eventChannel.emit(Success(true))
    }
}
