/*
 * Empty abstract type; NullAdMarker's constructor accepts one and ignores it.
 */
package ads.internal;

public abstract class AbstractAdConfig {
}
