// Stand-in for the MoEngage marketing SDK (not served by the registry; the service is not rebuilt): only the members this app calls.
package com.moengage.core.internal.storage.encrypted;

import android.content.Context;
import android.content.SharedPreferences;

import com.moengage.core.internal.model.InstanceMeta;

import java.util.List;

/** What the SDK's optional encrypted-storage module provides; this build has no such module. */
public interface EncryptedStorageHandler {
    SharedPreferences getEncryptedSharedPreference(Context context, InstanceMeta instanceMeta);

    List<?> getModuleInfo();
}
