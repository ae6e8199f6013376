/*
 * Static resource ids: two style ids kept as literal ints, and the activity layout id taken from
 * the app's R class.
 */
package app.sdk.wiring;

public abstract class ResourceIds {
    public static final int dialogStyleRes = 2131558452;
    public static final int themeStyleRes = 2131558761;
    public static final int upswingActivityLayout = com.jallenor.entmail.and.R.layout.activity_upswing;
}
