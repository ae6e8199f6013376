/*
 * UiEvent holding a nullable Boolean; instances with equal item are equal.
 */
package app.sdk.wiring

data class Success(val item: Boolean?) : UiEvent()
