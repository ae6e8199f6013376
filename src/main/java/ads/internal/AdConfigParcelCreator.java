/*
 * Rebuilds an AdConfigParcel from a parcel. It reads field headers until the end position taken
 * from the object header and dispatches on each id to fill name, enabled, priority or label. A
 * field absent from the parcel keeps its local start value (null, false or 0), so a writer that
 * sends fewer fields still yields an instance.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdConfigParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int priority = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String label = null;
        boolean enabled = false;
        String name = null;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    name = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 3: {
                    priority = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    label = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
            
            // Ids other than 1 to 4 are skipped by their recorded size, so extra fields from
            // another writer do not stop reading.
            SafeParcelReader.skipUnknownField(parcel, header);
        }

        // Throws if reading did not stop exactly at end, which rejects a parcel whose fields
        // overran the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdConfigParcel(name, enabled, priority, label);
    }

    public final Object[] newArray(int size) {
        return new AdConfigParcel[size];
    }
}
