/*
 * Serves a shared IAdMarker2 through a volatile field that starts out holding a NullAdMarker.
 */
package ads.internal;

public abstract class MarkerProvider {
    private static final IAdMarker2 NULL_MARKER = new NullAdMarker((null));
    private static volatile IAdMarker2 marker = NULL_MARKER;

    public static IAdMarker2 getMarker() {
        return marker;
    }
}
