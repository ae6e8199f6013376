/*
 * Predicate that accepts or rejects each Vb.c_2 value it is given.
 */
package app.callbacks;

public interface EventFilter {
    boolean accept(Vb.c_2 clickData);
}
