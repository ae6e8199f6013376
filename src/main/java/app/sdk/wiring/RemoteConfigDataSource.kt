package app.sdk.wiring

/** Where the SDK's remote config comes from (RemoteConfigRepository). */
interface RemoteConfigDataSource {
    suspend fun fetchRemoteConfig(): RemoteConfigResult
}
