/*
 * Declares two int constants; the second is 34 above the first.
 */
package app.resourceids;

public abstract class SecondaryIds
{
    public static final int firstId  = 2131165393;
    public static final int secondId = 2131165427;
}
