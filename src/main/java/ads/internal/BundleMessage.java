/*
 * Parcelable value holding a message string and an extras Bundle, written in the SafeParcel field
 * layout that BundleMessageCreator reads back.
 */
package ads.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BundleMessage extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleMessage> CREATOR = new BundleMessageCreator();
    public final String message;
    public final Bundle extras;

    public BundleMessage(String message, Bundle extras) {
        this.message = message;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header brackets the fields so a reader can find the object's end; ids 1 and 2 must
        // match the ids BundleMessageCreator checks.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.message, false);
        SafeParcelWriter.writeBundle(dest, 2, this.extras, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
