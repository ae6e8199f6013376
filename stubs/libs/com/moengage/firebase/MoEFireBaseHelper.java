// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.firebase;

import android.content.Context;

import java.util.Map;

/** Takes the SDK's pushes from the app's Firebase service. */
public final class MoEFireBaseHelper {
    private static final MoEFireBaseHelper INSTANCE = new MoEFireBaseHelper();

    private MoEFireBaseHelper() {
    }

    public static MoEFireBaseHelper getInstance() {
        return INSTANCE;
    }

    /** The SDK would show or track the campaign; with no campaign service here the payload is dropped. */
    public void passPushPayload(Context context, Map<String, String> payload) {
    }
}
