/*
 * Declares the binder-style view of a loaded native ad: text assets such as headline, body, call
 * to action, advertiser, store and price, along with images, star rating, and media and video
 * state. It also declares calls to record clicks, track impressions on wrapped views, untrack a
 * view and destroy the ad.
 */
package ads.internal;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

import ads.remote.VideoController;

public interface NativeAdInterface extends IInterface {
    IObjectWrapper getMediaView();

    String getHeadline();

    List<AdImage> getImages();

    String getBody();

    AdImage getAdImage();

    String getCallToAction();

    String getAdvertiser();

    double getStarRating();

    String getStore();

    String getPrice();

    VideoController getVideoController();

    void destroy();

    Bundle getExtras();

    float getCurrentTime();

    float getVideoDuration();

    float getMediaAspectRatio();

    IObjectWrapper getAdChoicesView();

    IObjectWrapper getOverlayView();

    void recordClick(IObjectWrapper iObjectWrapper);

    boolean isMuted();

    boolean hasVideoContent();

    void trackImpressions(IObjectWrapper iObjectWrapper, IObjectWrapper iObjectWrapper2, IObjectWrapper iObjectWrapper3);

    void untrackView(IObjectWrapper iObjectWrapper);
}
