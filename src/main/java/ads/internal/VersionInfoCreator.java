/*
 * Rebuilds a VersionInfo from a parcel by reading fields until the position reaches end, routing
 * ids 1, 2 and 3 to major, minor and micro.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VersionInfoCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.L(parcel);
        // Absent fields stay 0: a parcel carrying only id 2 with value 5 yields "0.5.0".
        int major = 0;
        int minor = 0;
        int micro = 0;

        while(parcel.dataPosition() < end) {
            int position = SafeParcelReader.E(parcel);
            switch(SafeParcelReader.getFieldId(position)) {
                case 1:
                    major = SafeParcelReader.G(parcel, position);
                    break;
                case 2:
                    minor = SafeParcelReader.G(parcel, position);
                    break;
                case 3:
                    micro = SafeParcelReader.G(parcel, position);
                    break;
                // Any other id leaves all three values unchanged.
                default:
                    SafeParcelReader.K(parcel, position);
            }
        }

        SafeParcelReader.v(parcel, end);
        return new VersionInfo(major, minor, micro);
    }

    public final Object[] newArray(int paramInt) {
        return new VersionInfo[paramInt];
    }
}
