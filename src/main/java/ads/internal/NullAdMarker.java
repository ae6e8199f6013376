/*
 * IAdMarker2 with no behavior; MarkerProvider holds one as its starting marker.
 */
package ads.internal;

final class NullAdMarker implements IAdMarker2 {
    NullAdMarker(AbstractAdConfig config) {
    }
}
