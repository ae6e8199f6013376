package app.sdk.wiring

/** A result that CardCopyHandler passes on through copyResults (CardCopyHandler.Success, ApiFailure). */
abstract class ConfigHolderBase
