/*
 * Binder interface exposing an AdapterManager and the lite SDK version.
 */
package ads.remote;

import ads.internal.AdapterManager;

import android.os.IInterface;

public interface RemoteAdapterProvider extends IInterface {
    AdapterManager getAdapterCreator();
    LiteSdkVersion getLiteSdkVersion();
}
