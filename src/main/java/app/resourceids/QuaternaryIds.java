/*
 * Declares three int constants: the second is one above the first, and the third is 17 above the
 * second.
 */
package app.resourceids;

public abstract class QuaternaryIds
{
    public static final int firstId  = 2131362199;
    public static final int secondId = 2131362200;
    public static final int thirdId  = 2131362217;
}
