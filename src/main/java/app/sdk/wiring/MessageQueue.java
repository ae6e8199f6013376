/*
 * Single process-wide ArrayList shared by every user. It has no element type, so readers must cast
 * what they take out.
 */
package app.sdk.wiring;

import java.util.ArrayList;

public abstract class MessageQueue
{
    public static final ArrayList queue = new ArrayList();
}
