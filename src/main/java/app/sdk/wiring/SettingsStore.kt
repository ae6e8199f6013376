package app.sdk.wiring

/** The SDK's plain-text settings store (SharedPrefsStore). */
interface SettingsStore
