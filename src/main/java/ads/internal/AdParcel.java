/*
 * Carries two strings, an AdOptions and an AdSize as an immutable value that travels through a
 * Parcel in the safe-parcel format, and AdParcelCreator reads it back.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;

import ads.remote.AdOptions;
import ads.remote.AdSize;

public final class AdParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<AdParcel> CREATOR = new AdParcelCreator();

    public final String first;

    public final String second;

    public final AdOptions adOptions;

    public final AdSize adSize;

    public AdParcel(String first, String second, AdOptions adOptions, AdSize adSize) {
        this.first = first;
        this.second = second;
        this.adOptions = adOptions;
        this.adSize = adSize;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields are written with ids 1 to 4 between the header begin and finish calls;
        // AdParcelCreator matches on these same ids, so renumbering one side breaks the other.
        int header = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 1, this.first, false);
        ParcelWriter.writeString(out, 2, this.second, false);
        ParcelWriter.writeParcelable(out, 3, this.adOptions, flags, false);
        ParcelWriter.writeParcelable(out, 4, this.adSize, flags, false);
        ParcelWriter.finishObjectHeader(out, header);
    }
}
