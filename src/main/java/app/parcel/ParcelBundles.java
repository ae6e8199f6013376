package app.parcel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

/**
 * Static utility methods for saving and restoring {@link SyncScheduler} instances
 * to bundles.
 *
 */
public abstract class ParcelBundles {

    /**
     * Restores a previously saved, API-parcelable {@link SyncScheduler} from a bundle.
     */
    public static SyncScheduler readFromBundle(Bundle from, String key) {
        // Any runtime failure while reading, such as a wrong parcel type or an unresolved class,
        // returns null, the same as a missing key.
        try {
            Bundle bundle = from.getParcelable(key);
            if (bundle == null) {
                return null;
            }
            // The class loader must be set before reading "a" so the nested parcelable can be
            // resolved.
            bundle.setClassLoader(ParcelBundles.class.getClassLoader());
            // Key "a" must match the inner key used by writeToBundle.
            Parcelable intermediate = bundle.getParcelable("a");
            return unwrap(intermediate);
        } catch (RuntimeException e) {

            return null;
        }
    }

    /**
     * Store a {@link SyncScheduler} in an bundle as an API-parcelable.
     */
    public static void writeToBundle(Bundle into, String key, SyncScheduler valueSettings) {
        // A null value writes nothing, so a later readFromBundle for this key returns null.
        if (valueSettings == null) {
            return;
        }
        Bundle val = new Bundle();
        Parcelable valAsAParcelable = wrap(valueSettings);
        val.putParcelable("a", valAsAParcelable);
        into.putParcelable(key, val);
    }

    public static Parcelable wrap(SyncScheduler valueSettings) {
        // Create a ParcelImpl by passing it a VersionedParcelable.
        return new ParcelImpl(valueSettings);
    }

    public static SyncScheduler unwrap(Parcelable p) {
        if (p instanceof ParcelImpl) {
            ParcelImpl parcelImpl = (ParcelImpl)p;
            return parcelImpl.getVersionedParcel();
        } else {
            throw new IllegalArgumentException("Invalid parcel");
        }
    }
}
