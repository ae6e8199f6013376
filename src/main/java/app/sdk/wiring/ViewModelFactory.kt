/*
 * Builds SdkRemoteConfigViewModel for a ViewModelProvider, wiring in the shared dependency and the
 * activity's preference store; requests for any other class throw.
 */
package app.sdk.wiring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import one.upswing.sdk.ui.UpswingActivity

internal class ViewModelFactory(private val activity: UpswingActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype request, such as ViewModel itself, which still
        // gets this view model.
        if (modelClass.isAssignableFrom(SdkRemoteConfigViewModel::class.java)) {
            return SdkRemoteConfigViewModel(
                Placeholder(),
                DependencyHolder.sharedLazy.value,
                activity.sharedPreferenceStore
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
