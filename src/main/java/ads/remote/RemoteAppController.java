/*
 * Declares the binder-side interface of a remote app controller. It covers initialization with an
 * init listener, app-wide volume and mute settings, publisher, placement and content URL setters,
 * adapter and version queries, and calls that show or open an ad for a placement.
 */
package ads.remote;

import ads.internal.AdapterManager;
import ads.internal.IAppEventListener;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public interface RemoteAppController extends IInterface {
    void setAdapterCreator(AdapterManager adapterManager);
    void initialize();
    void setInitListener(RemoteInitCallback callback);
    void setAppVolumeEnabled(boolean volumeControlEnabled);
    void setAppMuted(boolean appMuted);
    void setVolume(float volumeLevel);
    float getVolume();
    void setOnAdCallback(RemoteAdCallback callback);
    void setPublisherId(String publisherId);
    List getAdapters();
    boolean isInitialized();
    void setPlacementId(String placementId);
    void setAdRecorder(IAppEventListener appEventListener);
    void setContentUrl(String contentUrl);
    String getVersion();
    void showFromView(IObjectWrapper wrapper, String placementId);
    /**
     * Takes the placement id first, the reverse of showFromView.
     */
    void openAd(String placementId, IObjectWrapper wrapper);
    void close();
}
