/*
 * Empty abstract root of the matcher types, with only a protected constructor.
 */
package ads.internal;

public abstract class CharMatcherBase {
    protected CharMatcherBase() {
        super();
    }
}
