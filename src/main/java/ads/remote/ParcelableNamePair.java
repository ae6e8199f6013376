/*
 * Carries a display name and a tag across a binder as a safe-parcel object: displayName is written
 * as field 1 and tag as field 2, between an object header and its finish call.
 * ParcelableNamePairCreator reads the same ids back.
 */
package ads.remote;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableNamePair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableNamePair> CREATOR = new ParcelableNamePairCreator();

    public final String displayName;

    public final String tag;

    public ParcelableNamePair(String displayName, String tag) {
        this.displayName = displayName;
        this.tag = tag;
    }

    public final void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.displayName, false);
        SafeParcelWriter.writeString(out, 2, this.tag, false);
        // Closes the header opened above, so every field write has to come before it.
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
