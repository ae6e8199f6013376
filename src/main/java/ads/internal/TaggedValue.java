/*
 * Parcelable pair of a string and an int count with value equality, written as SafeParcel fields 2
 * and 3 that TaggedValueCreator reads back.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class TaggedValue extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TaggedValue> CREATOR = new TaggedValueCreator();
    public final String value;
    public final int count;

    public TaggedValue(String value, int count) {
        this.value = value;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another TaggedValue whose value and count match; two null values count as
        // equal.
        if (other != null && other instanceof TaggedValue) {
            TaggedValue tagged = (TaggedValue) other;
            if (Objects.equal(this.value, tagged.value) && Objects.equal(this.count, tagged.count)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields equals compares, so equal objects share a hash code.
        return Objects.hashCode(this.value, this.count);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Ids 2 and 3 must match the ids TaggedValueCreator dispatches on.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.value, false);
        SafeParcelWriter.writeInt(dest, 3, this.count);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
