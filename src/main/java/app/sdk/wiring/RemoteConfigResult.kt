package app.sdk.wiring

/** The outcome of a remote config fetch: RemoteConfigSuccess or ApiError. */
abstract class RemoteConfigResult
