package app.sdk.wiring

/** Why a config request failed. */
enum class ErrorStatus { GotException }
