/*
 * IValueProvider that initializes RemoteInitializer with the stored context when provide is
 * called.
 */
package ads.internal;

import android.content.Context;

import ads.remote.RemoteInitializer;

public final class InitTask implements IValueProvider {
    public final Context context;

    public InitTask(Context context) {
        this.context = context;
    }

    @Override
    public final Object provide() {
        Context context = this.context;
        // Reading the field makes sure the flag definitions are loaded.
        Flag flag = FlagDefinitions.anchorFlag;
        RemoteInitializer.getInstance().initialize(context);
        // The work is the side effect, so there is no value to return.
        return null;
    }
}
