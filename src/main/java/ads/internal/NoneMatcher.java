/*
 * Single shared matcher instance, created at class load behind a private constructor.
 */
package ads.internal;

final class NoneMatcher extends AbstractNamedMatcher {
    static final NoneMatcher instance;

    static {
        instance = new NoneMatcher();
    }

    private NoneMatcher() {
        super("CharMatcher.none()");
    }
}
