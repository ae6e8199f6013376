/*
 * Empty final class with no fields or methods.
 */
package app.sdk.wiring;

public final class Placeholder {
}
