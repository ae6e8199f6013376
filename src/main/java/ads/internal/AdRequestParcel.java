/*
 * Carries an AdSize and a tag string as a SafeParcel. writeToParcel stores them under ids 2 and 3,
 * the ids AdRequestParcelCreator matches when reading back.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelWriter;
import ads.remote.AdSize;

public final class AdRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
    public final AdSize request;
    public final String tag;

    public AdRequestParcel(AdSize request, String tagId) {
        super();
        this.request = request;
        this.tag = tagId;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The flags are passed on, so the nested AdSize is written with the same parcelling flags
        // as this object.
        SafeParcelWriter.writeParcelable(dest, 2, this.request, flags, false);
        SafeParcelWriter.writeString(dest, 3, this.tag, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
