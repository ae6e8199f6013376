/*
 * Builds a local snapshot of a UnifiedNativeAdApi when constructed. It makes image adapters from
 * getCustomTemplateIds, RemoteIdentityHolder media views from getImages, an icon from getStore and
 * an images adapter from getImageInfo. Each remote read sits in its own try block, so a failing
 * call is logged and leaves its field empty or null without stopping the others.
 */
package ads.internal;

import android.os.IBinder;
import android.os.RemoteException;

import ads.remote.RemoteIdentity;
import ads.remote.RemoteIdentityHolder;

import com.google.android.gms.ads.internal.client.zzcv;
import com.google.android.gms.internal.ads.zzbeq;

import nativead.NativeAdCallback;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdWrapper extends NativeAdCallback {
    private final UnifiedNativeAdApi nativeAdDelegate;
    private final List images;
    private final NativeImageAdapter icon;
    private final NativeAdCallback.NativeAdHolderBase adapter;
    private final List mediaViews;

    public NativeAdWrapper(UnifiedNativeAdApi nativeAdData) {
        images = new ArrayList();
        mediaViews = new ArrayList();

        // Must be assigned before the second block, which reads this field rather than the
        // parameter.
        nativeAdDelegate = nativeAdData;
        NativeAdImagesAdapter imagesAdapter = null;
        try {
            List ids;
            // A null list leaves images empty. Non-IBinder elements and null conversions are
            // skipped, and a failure partway through the loop keeps what was already added.
            if ((ids = nativeAdData.getCustomTemplateIds()) != null) {
                for (Object obj : ids) {
                    AdImage image;
                    if (obj instanceof IBinder) {
                        image = zzbeq.zzg((IBinder) obj);
                    } else {
                        image = null;
                    }

                    if (image != null) {
                        images.add(new NativeImageAdapter(image));
                    }
                }
            }
        } catch (RemoteException e) {
            AdLogger.log("", e);
        }

        try {
            List ids;
            if ((ids = nativeAdDelegate.getImages()) != null) {
                for (Object obj : ids) {
                    RemoteIdentity identity;
                    if (obj instanceof IBinder) {
                        identity = zzcv.zzb((IBinder) obj);
                    } else {
                        identity = null;
                    }

                    if (identity != null) {
                        mediaViews.add(new RemoteIdentityHolder(identity));
                    }
                }
            }
        } catch (RemoteException e) {
            AdLogger.log("", e);
        }

        // Local variables carry the icon and adapter because a final field cannot be assigned in
        // both a try and its catch; each field is then set once afterwards.
        NativeImageAdapter iconAdapter;
        try {
            AdImage image = nativeAdDelegate.getStore();
            if (image != null) {
                iconAdapter = new NativeImageAdapter(image);
            } else {
                iconAdapter = null;
            }
        } catch (RemoteException e) {
            AdLogger.log("", e);
            iconAdapter = null;
        }

        icon = iconAdapter;

        try {
            // adapter stays null when getImageInfo returns null or throws.
            if (nativeAdDelegate.getImageInfo() != null) {
                imagesAdapter = new NativeAdImagesAdapter(nativeAdDelegate.getImageInfo());
            }
        } catch (RemoteException e) {
            AdLogger.log("", e);
        }

        adapter = imagesAdapter;
    }
}
