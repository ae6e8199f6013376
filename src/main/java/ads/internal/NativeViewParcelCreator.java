/*
 * Reads a NativeViewParcel back. Inside the validated object header it takes the IBinder in field
 * 1 as the view and the one in field 2 as the map, then passes both to the constructor, which
 * unwraps them.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NativeViewParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        IBinder view = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder map = null;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1: {
                    view = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 2: {
                    map = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                }
            }
            
            // Unknown ids are skipped by their recorded size, so extra fields from another writer
            // do not stop reading.
            SafeParcelReader.skipUnknownField(parcel, header);
        }

        // Throws if reading did not end exactly at the recorded end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new NativeViewParcel(view, map);
    }

    public final Object[] newArray(int size) {
        return new NativeViewParcel[size];
    }
}
