/*
 * Declares one int constant, a compile-time value that the compiler inlines wherever it is read.
 */
package app.resourceids;

public abstract class PrimaryIds
{
    public static final int firstId = 2130903050;
}
