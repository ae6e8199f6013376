/*
 * Gives matchers a final toString that returns the description fixed in the constructor,
 * "CharMatcher.none()".
 */
package ads.internal;

abstract class AbstractNamedMatcher extends AbstractNoneMatcher {
    private final String description;

    AbstractNamedMatcher(String name) {
        super();
        this.description = "CharMatcher.none()";
    }

    public final String toString() {
        return this.description;
    }
}
