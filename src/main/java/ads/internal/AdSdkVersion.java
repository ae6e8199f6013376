/*
 * Parcelable description of the SDK version, written as safe-parcel fields 2 to 6 that
 * AdSdkVersionCreator reads back by the same ids. The public constructor derives the version
 * string from the two numbers and the release flag. The package constructor takes every field as
 * given.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdSdkVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdSdkVersion> CREATOR = new AdSdkVersionCreator();
    public String versionString;
    public int majorVersion;
    public int minorVersion;
    public boolean isRelease;
    public boolean isTest;

    public AdSdkVersion(int majorVersion, int minorVersion, boolean isRelease, boolean unusedFlag, boolean isTest) {
        // Example: 12451000, 12451000 and isRelease true, as getCurrentVersion passes, give
        // "afma-sdk-a-v12451000.12451000.0"; a false isRelease makes it end in ".1".
        this("afma-sdk-a-v" + majorVersion + "." + minorVersion + "." + (isRelease ? "0" : "1"), majorVersion, minorVersion, isRelease, isTest);
    }

    public static AdSdkVersion getCurrentVersion() {
        return new AdSdkVersion(12451000, 12451000, true, false, false);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go between beginObjectHeader and finishObjectHeader, which fills in the size so a
        // reader knows where this object ends.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.versionString, false);
        SafeParcelWriter.writeInt(parcel, 3, this.majorVersion);
        SafeParcelWriter.writeInt(parcel, 4, this.minorVersion);
        SafeParcelWriter.writeBoolean(parcel, 5, this.isRelease);
        SafeParcelWriter.writeBoolean(parcel, 6, this.isTest);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    AdSdkVersion(String versionString, int majorVersion, int minorVersion, boolean isRelease, boolean isTest) {
        this.versionString = versionString;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.isRelease = isRelease;
        this.isTest = isTest;
    }
}
