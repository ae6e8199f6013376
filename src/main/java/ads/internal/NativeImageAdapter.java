/*
 * Snapshots an AdImage's drawable, URI and scale when constructed. Each remote call is caught on
 * its own, so a failure logs and falls back to null, null or a scale of 1.0 without affecting the
 * other values.
 */
package ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import nativead.NativeAdCallback;

public final class NativeImageAdapter extends NativeAdCallback.NativeImageBase {
    private final Uri imageUri;
    private final Drawable image;
    private final double scale;
    private final AdImage delegate;

    public NativeImageAdapter(AdImage delegate) {
        this.delegate = delegate;
        // Local variables collect each value so that every final field is assigned exactly once,
        // after its try block.
        Drawable drawable;
        try {
            IObjectWrapper wrapper = this.delegate.getDrawableWrapper();
            if (wrapper != null) {
                // Only RemoteException is caught, so a wrapped object that is not a Drawable
                // throws ClassCastException out of the constructor.
                drawable = (Drawable) ObjectWrapper.unwrap(wrapper);
            } else {
                drawable = null;
            }
        } catch (RemoteException e) {
            AdLogger.log("", e);
            drawable = null;
        }

        this.image = drawable;
        Uri uri;
        uri = null;

        try {
            uri = this.delegate.getUri();
        } catch (RemoteException e) {
            AdLogger.log("", e);
        }

        imageUri = uri;
        double scale;
        try {
            scale = this.delegate.getScale();
        } catch (RemoteException e) {
            AdLogger.log("", e);
            scale = 1.0D;
        }

        this.scale = scale;

        try {
            this.delegate.getWidth();
        } catch (RemoteException e) {
            AdLogger.log("", e);
        }

        try {
            this.delegate.getHeight();
        } catch (RemoteException e) {
            AdLogger.log("", e);
        }
    }

}
