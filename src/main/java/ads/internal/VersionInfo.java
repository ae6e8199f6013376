/*
 * Immutable major.minor.micro version triple with value semantics, written as safe-parcel fields
 * 1, 2 and 3 that VersionInfoCreator reads back. equals and hashCode use the same three ints, so
 * equal instances hash alike and work as map keys.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import safeparcel.ParcelWriter;
import sdk.AdRequestInfo;

import java.util.Arrays;

public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    public final int major;
    public final int minor;
    public final int micro;

    /**
     * Package-private, so instances come from VersionInfoCreator or other code in this package.
     */
    VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public static VersionInfo fromRequestInfo(AdRequestInfo info) {
        // Always throws a NullPointerException.
        throw null;
    }

    public final boolean equals(Object other) {
        boolean equals = false;
        // null and objects of other types are never equal; all three parts must match.
        if (other != null) {
            if (other instanceof VersionInfo) {
                VersionInfo info = (VersionInfo)other;
                if (info.micro == micro && info.minor == minor && info.major == major) {
                    equals = true;
                }
            }

            return equals;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        final int[] args = new int[]{major, minor, micro};
        return Arrays.hashCode(args);
    }

    public final String toString() {
        int major = this.major;
        int minor = this.minor;
        int micro = this.micro;
        // Example: major 21, minor 3 and micro 0 give "21.3.0".
        StringBuilder sb = new StringBuilder(32);
        sb.append(major);
        sb.append(".");
        sb.append(minor);
        sb.append(".");
        sb.append(micro);
        return sb.toString();
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Ids 1 to 3 must stay in step with the cases in VersionInfoCreator.
        int header = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeInt(dest, 1, this.major);
        ParcelWriter.writeInt(dest, 2, this.minor);
        ParcelWriter.writeInt(dest, 3, this.micro);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
