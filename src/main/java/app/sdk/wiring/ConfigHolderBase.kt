package app.sdk.wiring

/** A result that CardCopyHandler passes on through configEvents (CardCopyHandler.Success, ApiFailure). */
abstract class ConfigHolderBase
