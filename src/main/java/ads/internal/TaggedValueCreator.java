/*
 * Rebuilds a TaggedValue from a parcel by reading SafeParcel fields up to the header's end, id 2
 * as the string and id 3 as the count.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TaggedValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        // A missing count field leaves 0, and a missing value field leaves null.
        int count = 0;
        int header;
        int fieldId;
        while (parcel.dataPosition() < end) {
            header = SafeParcelReader.readHeader(parcel);
            fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    // Unknown ids are skipped so extra fields do not break decoding.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    count = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }

        // Fails if the position is not exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TaggedValue(value, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TaggedValue[size];
    }
}
