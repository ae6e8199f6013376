/*
 * Rebuilds a ParcelableNamePair from a safe-parcel written by ParcelableNamePair.writeToParcel. It
 * walks field headers up to the object's end, stores field 1 as displayName and field 2 as tag,
 * and skips any other id.
 */
package ads.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableNamePairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String displayName = null;
        String tag = null;
        // Fields may arrive in any order, and a field that never appears leaves its value null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                tag = SafeParcelReader.createString(parcel, header);
                continue;
            }
            displayName = SafeParcelReader.createString(parcel, header);
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableNamePair(displayName, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableNamePair[size];
    }
}
