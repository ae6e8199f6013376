/*
 * Supplier-style interface with one method that returns an Object.
 */
package ads.internal;

public interface IValueProvider {
    Object provide();
}
