/*
 * Runs the three tap-to-pay gateway requests and publishes each answer in its own LiveData for the
 * screen to observe. Each request starts from ApiClient.orderParams and adds its own keys. On
 * success the parsed model goes into checkResult, tapPayOrder or chargeSlipResponse. On failure
 * the exception's message goes to PaymentManager.error. setChargeSlip and setErrorMessage hand the
 * final outcome to the shared PaymentManager.
 */
package app.payment.viewmodel;

import app.payment.api.ApiClient;
import app.payment.api.ApiResponseCallback;
import app.payment.sheet.OrderDetails;
import app.payment.sheet.PaymentManager;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrovex.indiasdk.model.CCTapPayCheckOption;
import com.zenrovex.indiasdk.tappaymodel.TapPayOrderDetails;

import java.util.Map;

/**
 * Tap-to-pay steps against the gateway: the eligibility check, the order for the terminal app and
 * the confirmation that returns the charge slip. The charge slip or an error ends the payment
 * through PaymentManager.
 */
public class PayCheckViewModel extends ViewModel {

    /**
     * The callbacks call setValue, which works because ApiCall delivers them on the main thread,
     * as LiveData.setValue requires.
     */
    private final MutableLiveData<CCTapPayCheckOption> checkResult = new MutableLiveData<>();
    private final MutableLiveData<TapPayOrderDetails> tapPayOrder = new MutableLiveData<>();
    private final MutableLiveData<String> chargeSlipResponse = new MutableLiveData<>();
    private Bundle checkMessage;

    public MutableLiveData<CCTapPayCheckOption> getCheckResult() {
        return checkResult;
    }

    public MutableLiveData<TapPayOrderDetails> getTapPayOrder() {
        return tapPayOrder;
    }

    public MutableLiveData<String> getChargeSlipResponse() {
        return chargeSlipResponse;
    }

    /**
     * Keeps the message of a successful check when the sheet that showed it closes.
     */
    public void storeMessage(Bundle message) {
        checkMessage = message;
    }

    public void startCheck(Context context, OrderDetails order) {
        ApiClient.getInstance(context).requestTapPayCheck(ApiClient.orderParams(order))
                .enqueue(new ApiResponseCallback<CCTapPayCheckOption>() {
                    @Override
                    public void onSuccess(CCTapPayCheckOption response) {
                        checkResult.setValue(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A null message, such as one from an exception built without a message,
                        // is passed on as null.
                        setErrorMessage(throwable.getMessage());
                    }
                });
    }

    public void requestTapPayOrder(Context context, OrderDetails order, double latitude, double longitude, String terminalLabel) {
        Map<String, Object> params = ApiClient.orderParams(order);
        // Coordinates are put as doubles and sent as their String.valueOf text; 12.9716 is sent as
        // 12.9716.
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("terminal", terminalLabel);
        ApiClient.getInstance(context).requestTapPayOrder(params)
                .enqueue(new ApiResponseCallback<TapPayOrderDetails>() {
                    @Override
                    public void onSuccess(TapPayOrderDetails response) {
                        tapPayOrder.setValue(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setErrorMessage(throwable.getMessage());
                    }
                });
    }

    public void confirmTransaction(Context context, OrderDetails order, String transactionId, String trackingId, boolean retry) {
        Map<String, Object> params = ApiClient.orderParams(order);
        params.put("transactionId", transactionId);
        // HashMap.put overwrites the trackingId that orderParams took from the order, so the
        // argument is what the gateway receives; a null argument removes the key from the form,
        // since post skips null values.
        params.put("trackingId", trackingId);
        // The gateway receives Y for a retried confirmation and N otherwise.
        params.put("retry", retry ? "Y" : "N");
        ApiClient.getInstance(context).confirmTapPayTransaction(params)
                .enqueue(new ApiResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The body is stored as raw text, because ApiClient returns String bodies
                        // unparsed.
                        chargeSlipResponse.setValue(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setErrorMessage(throwable.getMessage());
                    }
                });
    }

    public void setErrorMessage(String message) {
        // Each of the three request failures ends the whole payment through the shared
        // PaymentManager, not just the current step.
        PaymentManager.getInstance().error(message);
    }

    public void setChargeSlip(Bundle chargeSlip) {
        // The charge slip Bundle goes straight to PaymentManager.success without passing through
        // chargeSlipResponse.
        PaymentManager.getInstance().success(chargeSlip);
    }
}
