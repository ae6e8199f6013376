/*
 * Decodes a ConfigRecord from a parcel, reading each SafeParcel field header up to the end given
 * by the object header and dispatching on the field id.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Ints default to 0 and name to null when their field is missing from the parcel.
        int version = 0;
        int flagType = 0;
        String name = null;
        int flagId = 0;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // Id 1000 holds the version, matching the id ConfigRecord writes it under.
                        if (fieldId != 1000) {
                            // Any other id is skipped, so newer writers adding fields do not break
                            // parsing.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            version = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        flagType = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    name = SafeParcelReader.createString(parcel, header);
                }
            } else {
                flagId = SafeParcelReader.readInt(parcel, header);
            }
        }

        // Throws if the read position does not land exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConfigRecord(version, flagId, name, flagType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConfigRecord[size];
    }
}
