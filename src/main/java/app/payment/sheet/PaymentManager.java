/*
 * Holds one process-wide payment session. start checks that the context implements
 * PaymentCallback, stores it, creates a PaymentViewModel for PayOptionsActivity, and sets static
 * theme colours from the order details. Screens later end the flow through success, error or
 * abort. Each of these invokes the matching callback and then reset, which drops the singleton so
 * the next getInstance builds a fresh one with no callback.
 */
package app.payment.sheet;

import app.payment.viewmodel.PaymentViewModel;
import session.PaymentState;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.zenrovex.indiasdk.PayOptionsActivity;

public final class PaymentManager {

    private static PaymentManager instance;

    private PaymentViewModel paymentSession;
    private PaymentCallback callback;
    public static int backgroundColor;
    public static int buttonColor;
    public static int textColor;
    public static int backgroundRes;

    private PaymentManager() {
    }

    /**
     * Reset this Singleton instance
     */
    private synchronized void reset() {
        // Static colour fields are not touched here, so they carry into the next session until
        // start sets them again.
        instance = null;
        paymentSession.clear();
        PaymentState.reset();
    }

    public static synchronized PaymentManager getInstance() {
        if (instance == null)
            instance = new PaymentManager();
        return instance;
    }

    public static void start(Context activity, OrderDetails details) {
        try {
            // A context that is not a PaymentCallback throws here; the outer catch swallows it, so
            // start returns with nothing stored.
            if (!(activity instanceof PaymentCallback))
                throw new Exception("");
            getInstance().setCallback((PaymentCallback) activity);
            getInstance().paymentSession = new PaymentViewModel(activity, PayOptionsActivity.class, details);
            try {

                if ((details.getCustomerEmail() == null) || (details.getCustomerPhone() == null) || (details.getCustomerName() == null))
                    throw new IllegalArgumentException();

                // The customer email, phone and name values are parsed as colour strings; a null
                // field or a string Color.parseColor rejects sends all three colours to the
                // defaults.
                backgroundColor = Color.parseColor(details.getCustomerEmail());
                buttonColor = Color.parseColor(details.getCustomerPhone());
                textColor = Color.parseColor(details.getCustomerName());
            } catch (IllegalArgumentException e) {
                backgroundColor = activity.getResources().getColor(ColorIds.default_background);
                buttonColor = activity.getResources().getColor(ColorIds.default_button);
                textColor = Color.WHITE;
            } finally {
                // Runs after either branch; a nonzero value is later used by the sheet as a
                // drawable resource in place of backgroundColor.
                backgroundRes = details.getOrderType() != 0 ? details.getOrderType() : 0;
            }
        } catch (Exception innerException) {
        }
    }

    void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    public PaymentCallback getCallback() {
        return callback;
    }

    public void abort(String reason) {
        // Without a registered callback nothing happens and the singleton is kept; the same holds
        // for error and success.
        if (getCallback() != null) {
            getCallback().onAbort(reason);
            reset();
        }
    }

    public void error(String errorMessage) {
        if (getCallback() != null) {
            getCallback().onError(errorMessage);
            reset();
        }
    }

    public void success(Bundle resultData) {
        if (getCallback() != null) {
            getCallback().onSuccess(resultData);
            reset();
        }
    }
}
