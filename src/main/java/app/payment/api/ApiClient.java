/*
 * Sends form-encoded POST requests to the payment gateway's API and parses each answer with a Gson
 * that leaves out Drawable fields. Each public request method wraps the private post without
 * sending anything yet. The first four return an Observable the caller subscribes to, and the last
 * five return an ApiCall whose enqueue reports to an ApiResponseCallback. Both kinds run post on
 * the io scheduler and deliver on the main thread. orderParams supplies the order's base
 * parameters, and callers add their own keys to them.
 */
package app.payment.api;

import app.payment.sheet.OrderDetails;
import app.payment.viewmodel.GatewayUrls;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCCvvLessModel;
import com.zenrovex.indiasdk.model.CCGatewaySettings;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCRootObject;
import com.zenrovex.indiasdk.model.CCTapPayCheckOption;
import com.zenrovex.indiasdk.tappaymodel.TapPayOrderDetails;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the payment gateway's HTTP API (GatewayUrls.getApiUrl()). Every request is a form
 * POST; the JSON answer is parsed into the model the caller expects. Requests run on the io
 * scheduler and answer on the main thread.
 */
public class ApiClient {

    private static ApiClient instance;

    private final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Fields holding a Drawable belong to the screens (set when an option is drawn), never to the
     * gateway's JSON.
     */
    private final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            // getDeclaredClass is the field's declared type, so a field typed as a Drawable
            // subclass such as BitmapDrawable is skipped too, both when parsing and when writing
            // JSON.
            return Drawable.class.isAssignableFrom(field.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

    private ApiClient() {
    }

    /**
     * Being synchronized keeps two threads from each creating an instance on first use; the
     * context argument plays no part in building the client.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (instance == null)
            instance = new ApiClient();
        return instance;
    }

    /**
     * A request whose answer goes to an ApiResponseCallback.
     */
    public class ApiCall<T> {
        private final Callable<T> request;

        ApiCall(Callable<T> request) {
            this.request = request;
        }

        /**
         * Nothing is sent until enqueue is called, and each further call sends the request again.
         * onComplete follows both outcomes, so a caller can end its loading state there. A null
         * result, such as Gson's parse of an empty body, ends in onError because RxJava's
         * fromCallable rejects null.
         */
        public void enqueue(ApiResponseCallback<T> callback) {
            Observable.fromCallable(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        callback.onSuccess(response);
                        callback.onComplete();
                    }, throwable -> {
                        callback.onError(throwable);
                        callback.onComplete();
                    });
        }
    }

    public Observable<Object> getMerchantSettings(OrderDetails orderDetails) {
        return observe("merchantSettings", orderParams(orderDetails), CCMerchantSettings.class);
    }

    public Observable<Object> getPaymentOptions(OrderDetails orderDetails, String paymentOption) {
        Map<String, Object> params = orderParams(orderDetails);
        params.put("paymentOption", paymentOption);
        params.put("promoCode", orderDetails.getPromoCode());
        return observe("paymentOptions", params, CCRootObject.class);
    }

    public Observable<Object> requestChargeToCustomer(Map params) {
        return observe("chargeToCustomer", params, CCCTCModel.class);
    }

    public Observable<Object> requestCvvLessDetails(Map params) {
        return observe("cvvLessDetails", params, CCCvvLessModel.class);
    }

    public ApiCall<CCGatewaySettings> requestGatewaySettings(Map params) {
        return new ApiCall<>(() -> post("gatewaySettings", params, CCGatewaySettings.class));
    }

    public ApiCall<String> postOrderStatus(Map params) {
        return new ApiCall<>(() -> post("orderStatus", params, String.class));
    }

    public ApiCall<CCTapPayCheckOption> requestTapPayCheck(Map params) {
        return new ApiCall<>(() -> post("tapPayCheck", params, CCTapPayCheckOption.class));
    }

    public ApiCall<TapPayOrderDetails> requestTapPayOrder(Map params) {
        return new ApiCall<>(() -> post("tapPayOrder", params, TapPayOrderDetails.class));
    }

    public ApiCall<String> confirmTapPayTransaction(Map params) {
        return new ApiCall<>(() -> post("tapPayConfirm", params, String.class));
    }

    /**
     * The order's own values under the names the gateway reads (see PaymentViewModel.validateOrder
     * for which field holds which value).
     */
    public static Map<String, Object> orderParams(OrderDetails orderDetails) {
        // A fresh map is built on each call, so callers can add or overwrite keys without
        // affecting other requests; null values are allowed and post drops them.
        Map<String, Object> params = new HashMap<>();
        params.put("merchantId", orderDetails.getBillingName());
        params.put("accessCode", orderDetails.getCurrency());
        params.put("orderId", orderDetails.getOrderId());
        params.put("trackingId", orderDetails.getTrackingId());
        params.put("amount", orderDetails.getAmount());
        params.put("currency", orderDetails.getCardType());
        params.put("request_hash", orderDetails.getRequestHash());
        return params;
    }

    private Observable<Object> observe(String path, Map params, Class<?> type) {
        // Typed as Object so one ApiObserver can receive any of the models; the request is sent
        // again on each subscription.
        return Observable.<Object>fromCallable(() -> post(path, params, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private <T> T post(String path, Map<?, ?> params, Class<T> type) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            // Null values are skipped, and every other value becomes text through String.valueOf;
            // a double latitude of 19.5 is sent as 19.5.
            if (entry.getValue() != null)
                form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        Request request = new Request.Builder().url(GatewayUrls.getApiUrl() + path).post(form.build()).build();
        try (Response response = httpClient.newCall(request).execute()) {
            // Any status outside 2xx fails the request: a 500 on tapPayCheck throws
            // IOException("HTTP 500 from tapPayCheck"), which reaches the callback's or observer's
            // onError.
            if (!response.isSuccessful())
                throw new IOException("HTTP " + response.code() + " from " + path);
            String body = response.body().string();
            // A String type returns the raw body unparsed; the try-with-resources closes the
            // response once the body has been read.
            return type == String.class ? type.cast(body) : gson.fromJson(body, type);
        }
    }
}
