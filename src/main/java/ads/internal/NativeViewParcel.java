/*
 * Moves a View and a Map across a binder by wrapping each in an ObjectWrapper and writing its
 * IBinder as SafeParcel fields 1 and 2. The constructor does the reverse, unwrapping the binders
 * that NativeViewParcelCreator reads back.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Map;

public final class NativeViewParcel extends AbstractSafeParcelable {
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<NativeViewParcel> CREATOR = new NativeViewParcelCreator();
    public final Map adMap;
    public final View view;

    public NativeViewParcel(IBinder view, IBinder map) {
        this.view = (View)ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(view));
        this.adMap = (Map)ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(map));
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIBinder(dest, 1, ObjectWrapper.wrap(this.view).asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 2, ObjectWrapper.wrap(this.adMap).asBinder(), false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
