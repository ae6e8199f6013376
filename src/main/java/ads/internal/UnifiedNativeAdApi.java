/*
 * Binder interface for a remote native ad. Its getters return text assets such as the headline,
 * body, call to action, advertiser and price, as well as the star rating, images, extras and
 * template ids. Other methods attach listeners, report impressions, perform or record clicks, and
 * pause or destroy the ad. The overlay and the mediation adapter come back as IObjectWrapper.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import ads.remote.AdsManager;
import ads.remote.RemoteDisposable;
import ads.remote.RemoteEventListener;
import ads.remote.RemoteIdentity;
import ads.remote.VideoController;

import java.util.List;

public interface UnifiedNativeAdApi extends IInterface {
    void pause();

    void reportImpression(Bundle extras);

    boolean isLoaded();

    void recordCustomClick();

    boolean shouldShowAd(Bundle extras);

    void setAdListener(RemoteIdentity listener);

    void setCallback(IAdOpener callback);

    NativeAdAdvertiser getImageInfo();

    void setAppEventListener(RemoteDisposable listener);

    AdsManager getIcon();

    VideoController getMediaContent();

    List getImages();

    String getHeadline();

    String getBody();

    void destroy();

    List getCustomTemplateIds();

    String getCallToAction();

    String getAdvertiser();

    void performClick();

    double getStarRating();

    void setExtras(Bundle extras);

    Bundle getExtras();

    AdInfo getVideoController();

    boolean hasVideoContent();

    AdImage getStore();

    IObjectWrapper getOverlay();

    IObjectWrapper getMediationAdapter();

    String getPrice();

    String getMediationAdapterClassName();

    void setNativeListener(RemoteEventListener listener);

    String getResponseId();
}
