/*
 * Rebuilds AdParcel objects from a Parcel in the safe-parcel format by reading tagged fields until
 * the object's end offset, then building the parcel from whatever was found.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import ads.remote.AdOptions;
import ads.remote.AdSize;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = SafeParcelReader.validateObjectHeader(p);
        // Each field starts as null, so any id missing from the parcel arrives as null in the new
        // AdParcel.
        AdSize adSize = null;
        AdOptions adOptions = null;
        String first = null;
        String second = null;
        while (p.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(p);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(p, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(p, header);
                    break;
                case 3:
                    adOptions = SafeParcelReader.createParcelable(p, header, AdOptions.CREATOR);
                    break;
                case 4:
                    adSize = SafeParcelReader.createParcelable(p, header, AdSize.CREATOR);
                    break;
                // Unknown ids are skipped, so parcels that carry extra fields still read;
                // ensureAtEnd then checks that the position lands exactly on the end offset.
                default:
                    SafeParcelReader.skipUnknownField(p, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(p, end);
        return new AdParcel(first, second, adOptions, adSize);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdParcel[i];
    }
}
