package app.sdk.wiring

/** The state before any config event: nothing to refresh yet. */
object IdleUiEvent : UiEvent()
