/*
 * Declares one int constant, which the compiler inlines wherever it is read.
 */
package app.resourceids;

public abstract class SingleIds
{
    public static final int firstId = 2131952541;
}
