/*
 * Throws IllegalStateException, without a message, when the checked condition is false.
 */
package ads.internal;

public abstract class Preconditions {
    public static void checkState(boolean expression) {
        if(!expression) {
            throw new IllegalStateException();
        }

        return;
    }
}
