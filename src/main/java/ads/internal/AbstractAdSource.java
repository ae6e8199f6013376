/*
 * Empty abstract base with only a public no-argument constructor and no members.
 */
package ads.internal;

public abstract class AbstractAdSource {
    public AbstractAdSource() {
        super();
    }
}
