/*
 * Empty abstract base with a public no-argument constructor and no members.
 */
package ads.internal;

public abstract class ConfigBase {
    public ConfigBase() {
        super();
    }
}
