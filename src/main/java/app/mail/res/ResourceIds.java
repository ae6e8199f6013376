/*
 * Android view resource ids for the toolbar, the list and the progress indicator, set in a static
 * initializer.
 */
package app.mail.res;

public abstract class ResourceIds {
    public static final int listId;
    public static final int progressId;
    public static final int toolbarId;

    static {
        toolbarId = 2131362790;
        listId = 2131362791;
        progressId = 2131363318;
    }
}
