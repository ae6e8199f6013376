/*
 * Declares a binder-style view state that reports visibility and exposes the view through an
 * IObjectWrapper.
 */
package ads.internal;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdsViewState extends IInterface {
    boolean isVisible();

    IObjectWrapper getWrappedView();
}
