package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import ads.remote.AdSize;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        AdSize size = null;
        String tag = null;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 2 and 3 mirror AdRequestParcel.writeToParcel. The size is rebuilt through
            // AdSize.CREATOR, and absent fields stay null.
            switch(SafeParcelReader.getFieldId(header)) {
                case 2: {
                    size = (AdSize) SafeParcelReader.createParcelable(parcel, header, AdSize.CREATOR);
                    continue;
                }
                case 3: {
                    tag = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
            
            SafeParcelReader.skipUnknownField(parcel, header);
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AdRequestParcel(size, tag);
    }

    public final Object[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
