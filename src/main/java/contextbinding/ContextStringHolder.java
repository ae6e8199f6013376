/*
 * Holds a Context and a String, both fixed at construction; the shown code never reads them again.
 */
package contextbinding;

import android.content.Context;

import base.BaseHolder;

final class ContextStringHolder extends BaseHolder {
    private final Context context;
    private final String name;

    ContextStringHolder(Context context, String str) {
        this.context = context;
        this.name = str;
    }
}
