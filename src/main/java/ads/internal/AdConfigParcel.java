/*
 * Carries an ad configuration across a binder as a SafeParcel: a name, an enabled flag, a priority
 * and a label. writeToParcel writes each field under a numbered id inside an object header.
 * AdConfigParcelCreator, reached through CREATOR, reads the same ids back into a new instance.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AdConfigParcel extends AbstractSafeParcelable {
    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<AdConfigParcel> CREATOR = new AdConfigParcelCreator();
    public final boolean enabled;
    public final String label;
    public final String name;
    public final int priority;

    public AdConfigParcel(String name, boolean enabled, int priority, String label) {
        super();
        this.name = name;
        this.enabled = enabled;
        this.priority = priority;
        this.label = label;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // Ids 1 to 4 must stay in step with AdConfigParcelCreator.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.name, false);
        SafeParcelWriter.writeBoolean(dest, 2, this.enabled);
        SafeParcelWriter.writeInt(dest, 3, this.priority);
        SafeParcelWriter.writeString(dest, 4, this.label, false);
        // Closing the header records the object's total size, so a reader can find where the
        // object ends.
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
