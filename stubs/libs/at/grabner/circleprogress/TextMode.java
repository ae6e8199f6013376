// Stand-in for the Circle-Progress-View library (not served by the registry): only the members this app calls.
package at.grabner.circleprogress;

/** What a {@link CircleProgressView} writes in its middle. */
public enum TextMode {
    /** The value as a percentage of the maximum. */
    PERCENT,
    /** The text set with setText. */
    TEXT
}
