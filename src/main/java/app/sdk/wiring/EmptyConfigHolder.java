/*
 * Single shared instance of ConfigHolderBase that adds no members of its own.
 */
package app.sdk.wiring;

public final class EmptyConfigHolder extends ConfigHolderBase {

    public static final EmptyConfigHolder INSTANCE = new EmptyConfigHolder();
}
