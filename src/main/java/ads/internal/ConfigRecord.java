/*
 * Parcelable record of a flag id, name, flag type and version, written as SafeParcel fields that
 * ConfigRecordCreator decodes.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConfigRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConfigRecord> CREATOR = new ConfigRecordCreator();
    public final int version;
    public final int flagId;
    public final String name;
    public final int flagType;

    public ConfigRecord(int version, int flagId, String name, int flagType) {
        this.version = version;
        this.flagId = flagId;
        this.name = name;
        this.flagType = flagType;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 1, 2 and 3 carry flagId, name and flagType, and version goes under id 1000;
        // any change must be made in ConfigRecordCreator too.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.flagId);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeInt(dest, 3, this.flagType);
        SafeParcelWriter.writeInt(dest, 1000, this.version);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
