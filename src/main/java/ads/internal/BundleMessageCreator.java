/*
 * Rebuilds a BundleMessage from a parcel by reading SafeParcel fields up to the object's end and
 * mapping id 1 to the message and id 2 to the extras.
 */
package ads.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String message = null;
        Bundle extras = null;

        // Fields may come in any order; a field that is absent leaves its value null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Fields with other ids are skipped, so parcels carrying extra fields still
                    // parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    extras = SafeParcelReader.createBundle(parcel, header);
                }
            } else {
                message = SafeParcelReader.createString(parcel, header);
            }
        }

        // Fails if reading stopped anywhere other than the end reported by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleMessage(message, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleMessage[size];
    }
}
