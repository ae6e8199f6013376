package app.sdk.wiring

/** The SDK's encrypted preferences store (EncryptedPrefs). */
interface PrefsStore
