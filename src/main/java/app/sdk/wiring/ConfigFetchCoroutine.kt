package app.sdk.wiring

/**
 * Fetches the remote configuration asynchronously.
 */
internal suspend fun fetchConfigCoroutine (viewModel: SdkRemoteConfigViewModel){
    // Runs on the caller's dispatcher. loadConfigCoroutine wraps this call in Dispatchers.IO.
    return viewModel.fetchRemoteConfig()
}
