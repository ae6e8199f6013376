/*
 * Empty base type for UI events. Subtypes are told apart with instanceof, as the refresh and idle
 * checks do.
 */
package app.sdk.wiring;

public abstract class UiEvent {
}
