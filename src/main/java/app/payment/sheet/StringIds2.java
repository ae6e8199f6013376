/*
 * Holds one string resource identifier as a literal integer constant.
 */
package app.payment.sheet;

public abstract class StringIds2 {
    public static final int stringPayNow = 2132017816;
}
