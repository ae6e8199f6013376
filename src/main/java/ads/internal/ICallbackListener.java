/*
 * Binder listener that receives lifecycle-style calls, each with an IObjectWrapper, plus ad loads
 * carrying a TaggedValue and error and status codes.
 */
package ads.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ICallbackListener extends IInterface {
    void onCreate(IObjectWrapper wrapper);

    void onDestroy(IObjectWrapper wrapper);

    void onPause(IObjectWrapper wrapper);

    void onResume(IObjectWrapper wrapper);

    void onStart(IObjectWrapper wrapper);

    void loadAd(IObjectWrapper wrapper, TaggedValue value);

    void onStop(IObjectWrapper wrapper);

    void onError(IObjectWrapper wrapper, int code);

    void onStatus(IObjectWrapper wrapper, int code);

    void onDetach(IObjectWrapper wrapper);

    void onRestart(IObjectWrapper wrapper);
}
