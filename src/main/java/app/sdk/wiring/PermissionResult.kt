package app.sdk.wiring

/** The outcome of a runtime permission request. */
enum class PermissionResult { GRANTED, DENIED, NEVER_ASK }
