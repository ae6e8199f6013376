/*
 * Declares a final class with no members of its own.
 */
package ads.internal;

public final class AdsHelper {
}
