package app.sdk.wiring

/** The cipher behind the SDK's encrypted preferences (KeyStoreCipher). */
interface CipherProvider
