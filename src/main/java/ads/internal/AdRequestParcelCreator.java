/*
 * Reads an AdRequestParcel back. Reading continues while the parcel position is below end, the
 * value obtained first. Each field header is matched on its id: 2 gives the AdSize built through
 * AdSize.CREATOR, and 3 gives the tag.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import ads.remote.AdSize;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdRequestParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.L(parcel);
        AdSize size = null;
        String tag = null;
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.E(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2: {
                    size = (AdSize) SafeParcelReader.p(parcel, header, AdSize.CREATOR);
                    continue;
                }
                case 3: {
                    tag = SafeParcelReader.q(parcel, header);
                    continue;
                }
            }
            
            // Any id other than 2 or 3 is passed to K instead of being stored.
            SafeParcelReader.K(parcel, header);
        }

        SafeParcelReader.v(parcel, end);
        // If a field was not found, size or tag is null in the result.
        return new AdRequestParcel(size, tag);
    }

    public final Object[] newArray(int size) {
        return new AdRequestParcel[size];
    }
}
