package app.position;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import placement.Side;

import java.util.Map;

/**
 * Maps string names to Side enum values.
 */
public abstract class ChipPositions {

    /**
     * Five fixed name-to-Side pairs built once at class load; getPositions returns this same map
     * on every call.
     */
    private static final Map positions = MapsKt.mapOf(
            TuplesKt.to("top", Side.TOP),
            TuplesKt.to("bottom", Side.BOTTOM),
            TuplesKt.to("bottomLeft", Side.BOTTOM_LEFT),
            TuplesKt.to("bottomRight", Side.BOTTOM_RIGHT),
            TuplesKt.to("any", Side.ANY));

    public static final Map getPositions() {
        return positions;
    }}
