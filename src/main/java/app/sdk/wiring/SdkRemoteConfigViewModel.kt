package app.sdk.wiring

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SdkRemoteConfigViewModel(private val configRepository: RemoteConfigRepository,
                               private val fetchSource: RemoteConfigSource,
                               private val stateStore: ConfigProvider
                               ):ViewModel() {

    private val viewModelKey = "sdkRemoteConfigViewModel"
    private val eventChannel = MutableStateFlow<UiEvent>(IdleUiEvent)
    val eventFlow = eventChannel.asStateFlow()

    /**
     * Always ends by emitting SuccessResult(true), whether the fetch succeeded or not, so callers
     * cannot tell failures apart here.
     */
    suspend fun fetchRemoteConfig() {
        // These casts throw ClassCastException unless the injected objects are these concrete
        // types.
        when (val response = (fetchSource as DefaultRemoteConfigSource).getSdkRemoteConfigData()) {
            is RemoteConfigSuccess -> {
                val data = response.data
                (stateStore as PartnerConfigStore).saveRemoteConfig(data)
                val editor = ((stateStore as PartnerConfigStore).prefsStore.value as SharedPrefsStore).sharedPreferences.value.edit()
                // The fetched flag is written only on success, after the config is saved.
                editor.putBoolean("is_sdk_config_already_fetched", true)
                editor.apply()
            }

            is ApiError -> {}

            else -> {}
        }
        eventChannel.emit(SuccessResult(true)) // tells the UI that fetching has finished
    }
}
