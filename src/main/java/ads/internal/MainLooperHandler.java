/*
 * A Handler bound to the given looper. Its final dispatchMessage routes every message through the
 * overridable dispatchToHandler, so subclasses change dispatch there.
 */
package ads.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainLooperHandler extends Handler {
    private final Looper mainLooper;

    public MainLooperHandler(Looper looper) {
        super(looper);
        this.mainLooper = Looper.getMainLooper();
    }

    protected void dispatchToHandler(Message message) {
        super.dispatchMessage(message);
    }

    @Override
    public final void dispatchMessage(Message message) {
        this.dispatchToHandler(message);
    }
}
