/*
 * Copies a NativeAdAdvertiser's text and images into local state. Remote failures are logged,
 * leaving a headline of "" or a shorter image list.
 */
package ads.internal;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbeq;

import nativead.NativeAdCallback;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdImagesAdapter extends NativeAdCallback.NativeAdHolderBase {
    private final List images;
    private String headline;

    public NativeAdImagesAdapter(NativeAdAdvertiser info) {
        images = new ArrayList();

        try {
            this.headline = info.getText();
        } catch (RemoteException e) {
            AdLogger.log("", e);
            this.headline = "";
        }

        try {
            for (Object obj : info.getImages()) {
                AdImage image;
                // Only IBinder elements that convert to a non-null AdImage are kept; other
                // elements are dropped without a log.
                if (obj instanceof IBinder) {
                    image = zzbeq.zzg((IBinder) obj);
                } else {
                    image = null;
                }

                if (image != null) {
                    images.add(new NativeImageAdapter(image));
                }
            }
        } catch (RemoteException e) {
            // A failure partway through the loop keeps the images already added.
            AdLogger.log("", e);
        }

    }
}
