/*
 * Rebuilds a ParcelableLimitName from a safe-parcel by reading field headers until the position
 * reaches end. Field 1 becomes the int limit, field 2 becomes the name, and any other id is passed
 * to SafeParcelReader.K.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableLimitNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.L(parcel);
        String name = null;
        // If a field is absent, limit defaults to 0 and name stays null.
        int limit = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.E(parcel);
            int fieldId = SafeParcelReader.w(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.K(parcel, header);
                    continue;
                }
                name = SafeParcelReader.q(parcel, header);
                continue;
            }
            limit = SafeParcelReader.G(parcel, header);
        }
        SafeParcelReader.v(parcel, end);
        return new ParcelableLimitName(limit, name);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableLimitName[i];
    }
}
