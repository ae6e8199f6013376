package ads.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class FlagPrefs {
    public static final SharedPreferences getFlagPreferences(Context context) {
        // MODE_PRIVATE: the file is visible only to this app.
        return context.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
    }
}
