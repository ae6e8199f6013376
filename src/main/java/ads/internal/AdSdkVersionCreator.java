/*
 * Rebuilds an AdSdkVersion from a safe-parcel by reading fields by id until the object's end,
 * using the same ids as AdSdkVersion.writeToParcel.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdSdkVersionCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand for fields absent from the parcel: one without id 5 yields
        // isRelease false, and one without id 2 leaves versionString null.
        boolean isRelease = false;
        boolean isTest = false;
        String versionString = null;
        int majorVersion = 0;
        int minorVersion = 0;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2:
                    versionString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    majorVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    minorVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    isRelease = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    isTest = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels that carry extra
                    // fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdSdkVersion(versionString, majorVersion, minorVersion, isRelease, isTest);
    }

    public final Object[] newArray(int size) {
        return new AdSdkVersion[size];
    }
}
