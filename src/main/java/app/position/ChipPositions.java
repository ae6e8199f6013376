/*
 * Holds one fixed table of five placement names paired with Side values, built once when the class
 * loads and returned as-is by getPositions.
 */
package app.position;

import Zf.v_2;

import ag.M_2;

import placement.Side;

import java.util.Map;

/**
 * Maps string names to Side enum values.
 */
public abstract class ChipPositions {

    private static final Map positions = M_2.k(
            v_2.a("top", Side.TOP),
            v_2.a("bottom", Side.BOTTOM),
            v_2.a("bottomLeft", Side.BOTTOM_LEFT),
            v_2.a("bottomRight", Side.BOTTOM_RIGHT),
            v_2.a("any", Side.ANY));

    public static final Map getPositions() {
        return positions;
    }}
