package app.sdk.wiring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SdkRemoteConfigViewModel(private val placeholder: Placeholder,
                               private val fetchSource: RemoteConfigRepository,
                               internal val stateStore: ConfigProvider
                               ):ViewModel() {

    private val viewModelKey = "sdkRemoteConfigViewModel"
    internal val eventChannel = MutableStateFlow<UiEvent>(IdleUiEvent)
    val eventFlow = eventChannel.asStateFlow()

    /**
     * Always ends by emitting Success(true), whether the fetch succeeded or not, so callers
     * cannot tell failures apart here.
     */
    suspend fun fetchRemoteConfig() {
        // The cast below throws ClassCastException unless the injected store is a
        // PartnerConfigStore.
        when (val response = fetchSource.fetchRemoteConfig()) {
            is RemoteConfigSuccess -> {
                val data = response.data
                data?.let { stateStore.saveRemoteConfig(it) }
                val editor = (stateStore as PartnerConfigStore).preferences.value.prefs.value.edit()
                // The fetched flag is written only on success, after the config is saved.
                editor.putBoolean("is_sdk_config_already_fetched", true)
                editor.apply()
            }

            is ApiError -> {}

            else -> {}
        }
        eventChannel.emit(Success(true)) // tells the UI that fetching has finished
    }

    /** Fetches the remote config once per install; later starts only emit the finished event. */
    fun loadSdkRemoteConfig() {
        viewModelScope.launch { loadConfigCoroutine(this@SdkRemoteConfigViewModel) }
    }
}
