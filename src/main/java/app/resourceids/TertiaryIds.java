/*
 * Declares three int constants that step up by 46 and then by 51.
 */
package app.resourceids;

public abstract class TertiaryIds
{
    public static final int firstId  = 2131231132;
    public static final int secondId = 2131231178;
    public static final int thirdId  = 2131231229;
}
