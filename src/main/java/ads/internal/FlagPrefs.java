package ads.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class FlagPrefs {
    public static final SharedPreferences getFlagPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is visible only to this app.
        return context.getSharedPreferences("google_ads_flags", 0);
    }
}
