package one.upswing.sdk;

import android.content.Context;

import androidx.annotation.Keep;

import app.sdk.wiring.ConfigProvider;
import app.sdk.wiring.PartnerConfigStore;

public final class UpswingSdkKt {
    @Keep
    public static final String getUpswingSdkVersion() {
        return "1.2.7";
    }

    @Keep
    public static final void upswingSdkLogout(Context context) {
        ((PartnerConfigStore) (ConfigProvider) PartnerConfigStore.keyHelper.getInstance(context.getApplicationContext())).clearAll();
    }
}
