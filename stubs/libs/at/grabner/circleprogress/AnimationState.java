// Stand-in for the Circle-Progress-View library (not served by the registry): only the members this app calls.
package at.grabner.circleprogress;

/** Where a {@link CircleProgressView} is in its animation. */
public enum AnimationState {
    IDLE,
    SPINNING,
    END_SPINNING,
    END_SPINNING_START_ANIMATING,
    ANIMATING,
    START_ANIMATING_AFTER_SPINNING
}
