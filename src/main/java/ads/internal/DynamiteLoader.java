/*
 * Loads the ads dynamite module, instantiates the named entry from it and hands the resulting
 * IBinder to the mapper, returning whatever the mapper makes of it.
 */
package ads.internal;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.ads.zzbzu;

public abstract class DynamiteLoader {
    public static Object runOnModule(Context context, String methodName, ObjectMapper mapper) throws zzbzu {
        try {
            DynamiteModule module = openModule(context);
            IBinder binder = module.instantiate(methodName);
            return mapper.map(binder);
        } catch (Exception ex) {
            throw new zzbzu(ex);
        }
    }

    private static DynamiteModule openModule(Context context) throws zzbzu {
        try {
            return DynamiteModule.load(context, DynamiteModule.b, "com.google.android.gms.ads.dynamite");
        } catch (Exception e) {
            throw new zzbzu(e);
        }
    }
}
