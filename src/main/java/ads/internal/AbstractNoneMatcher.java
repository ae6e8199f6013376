/*
 * Empty abstract layer between CharMatcherBase and the named matchers, adding no behaviour.
 */
package ads.internal;

abstract class AbstractNoneMatcher extends CharMatcherBase {
    protected AbstractNoneMatcher() {
        super();
    }
}
