/*
 * Runs the pay button of a checkout screen. A tap builds a CCPayDataModel from the order, then
 * either opens WebViewActivity or, when a UPI package is chosen, posts the gateway form from an
 * off-screen WebView. The WebViewClient hands UPI links to that app through paymentLauncher, and a
 * JavaScript bridge returns the redirect page's HTML. onLauncherResult and HtmlBridge.processHTML
 * each set one flag under the fragment's lock, and whichever runs second calls fetchOrderStatus.
 * That method sends the outcome to PaymentManager and closes the screen.
 */
package app.payment.sheet;

import payment.ui.BasePaymentFragment;

import payment.support.PaymentValidator;

import app.payment.viewmodel.CheckoutViewModel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovex.indiasdk.PayOptionsActivity;
import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import com.zenrovex.indiasdk.WebViewActivity;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPaytmTokenModel;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.payment.api.ApiClient;

import app.payment.dialog.LoadingDialog;

import app.payment.api.ApiResponseCallback;

import app.payment.viewmodel.GatewayUrls;

import payment.support.PaymentParamBuilder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentFragment extends BasePaymentFragment {
    String lastUrl = null;
    private WebView webView;
    private LoadingDialog loadingDialog;
    private LoadingDialog progressDialog;
    /**
     * Time of the last accepted tap, from SystemClock.elapsedRealtime in milliseconds; rejected
     * taps leave it unchanged.
     */
    private long lastClickTime = 0;
    private Button payButton;
    /**
     * Set up during construction because the activity-result API needs registration before the
     * fragment starts; every result goes to onLauncherResult.
     */
    private ActivityResultLauncher<Intent> paymentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onLauncherResult);
    private CCPaytmTokenModel paytmToken = null;
    private CCPayDataModel payData;
    /**
     * Passed to PaymentParamBuilder.buildParams in startPayment; nothing in this class changes it.
     */
    private boolean sandboxMode = true;
    private Bundle responseBundle;
    /**
     * Rendezvous flags, read and written only inside synchronized blocks on this fragment.
     * callbackReady means the page result arrived, and resultReceived means the UPI app returned.
     */
    private boolean callbackReady = false, resultReceived = false;
    boolean isLoading = false;
    CheckoutViewModel viewModel;
    private Double amount = null;

    // Queries the order status once the UPI app has returned and the page result is known
    private void fetchOrderStatus() {
        // Needs payData from an earlier startPayment. The response hash is sent under the
        // request_hash key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("trackingId", payData.getTrackingId());
        map.put("amount", payData.getAmount());
        map.put("currency", payData.getCurrency());
        map.put("accessCode", payData.getAccessCode());
        map.put("request_hash", payData.getResponseHash());

        ApiClient.getInstance(getActivity())
                .postOrderStatus(map)
                .enqueue(new ApiResponseCallback<String>() {
                    @Override
                    public void onComplete() {
                        // Runs alongside success or error and closes both the progress dialog and
                        // the loading dialog that onLauncherResult opened.
                        dismissProgressDialog();
                        if (loadingDialog != null && loadingDialog.isVisible()) {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        Bundle bundle = new Bundle();
                        // An empty body forwards nothing and leaves the screen open; only the
                        // dialogs close.
                        if (!response.isEmpty()) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                // The code is compared against Integer values. A code other than 0
                                // or -1, or one sent as a JSON string such as "0", matches neither
                                // branch, so nothing is forwarded.
                                if (obj.get("code").equals(0)) {
                                    JSONObject jsonData = obj.getJSONObject("data");
                                    JSONObject orderStatus = jsonData.getJSONObject("OrderStatus");
                                    // Each member of data.OrderStatus becomes a string entry; for
                                    // example {"status":"done"} gives the bundle entry status =
                                    // "done".
                                    Iterator<String> keys = orderStatus.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        bundle.putString(key, orderStatus.getString(key));
                                    }
                                    PaymentManager.getInstance().success(bundle);
                                    closePaymentScreen();
                                } else if (obj.get("code").equals(-1)) {
                                    bundle.putString("response", response);
                                    PaymentManager.getInstance().success(bundle);
                                    closePaymentScreen();
                                }
                            } catch (JSONException e) {
                                bundle.putString("response", response);
                                PaymentManager.getInstance().success(bundle);
                                closePaymentScreen();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Bundle bundle = new Bundle();
                        bundle.putString("response", t.getMessage());
                        PaymentManager.getInstance().success(bundle);
                        closePaymentScreen();
                    }
                });
    }

    private void showProgressDialog() {
        // The same dialog instance is reused; progressDialog and loadingDialog both use the tag
        // "progress_dialog".
        if (progressDialog == null) {
            progressDialog = new LoadingDialog();
            progressDialog.show(getChildFragmentManager(), "progress_dialog");
        } else {
            progressDialog.show(getChildFragmentManager(), "progress_dialog");
        }
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.show(getChildFragmentManager(), "progress_dialog");
        } else {
            loadingDialog.show(getChildFragmentManager(), "progress_dialog");
        }
    }

    private void onPayClicked(View v) {
        final long now = SystemClock.elapsedRealtime();
        // Debounce: taps at 5000 ms and 5600 ms run startPayment once, because 600 < 1000. A
        // further tap at 6100 ms is 1100 ms after the accepted one, so it runs again.
        if (now - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        startPayment();
    }

    private void onLauncherResult(ActivityResult result) {
        // The loading dialog stays up until fetchOrderStatus completes, since the result may still
        // be waiting for the page callback.
        showLoadingDialog();
        boolean ready;
        // Setting one flag and reading the other under the same lock as HtmlBridge means exactly
        // one side sees both set, so the status is fetched once when each event fires once.
        synchronized (this) {
            resultReceived = true;
            ready = callbackReady;
        }
        if (ready) fetchOrderStatus();
    }

    private void updateAmountLabel(CCCTCModel result) {
        // The argument is ignored. The label comes from the view model's total text, or else from
        // "₹ " plus the merchantId field; merchantId "499" gives "Pay \t₹ 499".
        if(viewModel.getOrderTotalText() == null) {
            setPayButtonText("₹ " + getOrderDetails().getMerchantId());
        }else{
            setPayButtonText(viewModel.getOrderTotalText());
        }
    }

    private void launchWebViewActivity(CCPayDataModel payData){
        // Hands both the pay data and the order to WebViewActivity, then closes this payment
        // screen.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("payData", payData);
        intent.putExtra("orderDetails", getOrderDetails());
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        closePaymentScreen();
    }

    private void launchWebViewFromParent(CCPayDataModel payData){
        Fragment parent = null;
        // Picks the grandparent when it is a PaymentOptionsSheet and otherwise the
        // great-grandparent; the later cast requires that ancestor to be a PaymentOptionsSheet.
        if(getParentFragment().getParentFragment() != null &&
                getParentFragment().getParentFragment() instanceof PaymentOptionsSheet)
            parent = getParentFragment().getParentFragment();
        else
            parent = getParentFragment().getParentFragment().getParentFragment();

        Intent intent = new Intent(parent.getContext(), WebViewActivity.class);
        intent.putExtra("payData", payData);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

        PaymentOptionsSheet bsdFrag = (PaymentOptionsSheet) parent;
        // The sheet is dismissed only when it is shown as a dialog.
        if(bsdFrag.getShowsDialog()){
            bsdFrag.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so payData, webView and the rendezvous
        // flags survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentPayment, container, false);
        payButton = view.findViewById(ViewIds.payButton);
        payButton.setTextColor(PaymentManager.textColor);

        if (PaymentManager.backgroundRes != 0) {
            // A custom background must be a GradientDrawable for this cast; mutate keeps the
            // corner-radius change from reaching other users of the same resource.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(payButton.getContext(), PaymentManager.backgroundRes);
            if (drawable != null) {
                drawable.mutate();
                drawable.setCornerRadius(20f);
                payButton.setBackground(drawable);
            }
        } else {
            Drawable drawable = ContextCompat.getDrawable(payButton.getContext(), DrawableIds2.buttonBackground);
            if (drawable != null) {
                // Without a custom resource, the default button background is tinted with
                // PaymentManager.backgroundColor.
                drawable.mutate().setColorFilter(PaymentManager.backgroundColor, PorterDuff.Mode.SRC_OVER);
                payButton.setBackground(drawable);
            }
        }

        // The view model is shared with the host activity or with the nearest PaymentOptionsSheet
        // up to three levels up. The host must match one of these cases, because onViewCreated
        // dereferences viewModel.
        if (getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity){
            viewModel = new ViewModelProvider(getActivity()).get(CheckoutViewModel.class);
        }else{
            if (getParentFragment() != null) {
                if (getParentFragment() instanceof PaymentOptionsSheet) {
                    viewModel = new ViewModelProvider(getParentFragment()).get(CheckoutViewModel.class);
                } else if (getParentFragment().getParentFragment() != null &&
                        getParentFragment().getParentFragment() instanceof PaymentOptionsSheet) {
                    viewModel = new ViewModelProvider(getParentFragment().getParentFragment()).get(CheckoutViewModel.class);
                } else if (getParentFragment().getParentFragment().getParentFragment() != null &&
                        getParentFragment().getParentFragment().getParentFragment() instanceof PaymentOptionsSheet) {
                    viewModel = new ViewModelProvider(getParentFragment().getParentFragment().getParentFragment()).get(CheckoutViewModel.class);
                }
            }
        }

        // Shows a plain "Pay" until charge data arrives and updateAmountLabel adds the total.
        payButton.setText("Pay");
        payButton.setOnClickListener(this::onPayClicked);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tied to the view lifecycle, so updates stop when the view is destroyed even though the
        // instance is retained.
        viewModel.getChargeToCustomerData().observe(getViewLifecycleOwner(), result -> {
            updateAmountLabel(result);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getChargeToCustomerData().removeObservers(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Turns the first HTML table into a Bundle: each row's first cell is the key and its second
     * cell the value, so a row with "status" and "done" cells gives status = "done".
     */
    public Bundle parseHtmlResponse(String html){
        Bundle bundle = null;
        try {
            bundle = new Bundle();
            Document document = Jsoup.parse(html);
            // With no table, get(0) throws and the bundle ends up holding only "response".
            Element table = document.select("table").get(0);
            Elements rows = table.select("tr");

            for(int i=0;i<rows.size();i++) {
                Element row = rows.get(i);
                Elements cells = row.select("td");
                List<String> tableData = cells.eachText();

                if(tableData.size()>1){
                    bundle.putString(tableData.get(0),tableData.get(1));
                }else{
                    bundle.putString(tableData.get(0),"");
                }
            }
        }catch (Exception e){
            // Rows parsed before the failure stay in the bundle, next to the raw HTML under
            // "response".
            bundle.putString("response", html);
        }
         return bundle;
    }

    /**
     * Registered under the name HTMLOUT in startPayment, which must match the object the injected
     * scripts call.
     */
    class HtmlBridge{
        @JavascriptInterface
        public void processHTML(String htmlContent){
            responseBundle = parseHtmlResponse(htmlContent);
            boolean ready;
            // JavaScript-interface calls arrive off the main thread, so the flags are guarded by
            // the same lock that onLauncherResult uses.
            synchronized (PaymentFragment.this) {
                callbackReady = true;
                ready = resultReceived;
            }
            if (ready) fetchOrderStatus();
        }
    }

    private void requestHtmlContent() {
        // Wraps the page's inner HTML in a head element and passes it to HtmlBridge.processHTML.
        webView.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }
    private void requestResponseValue() {
        webView.loadUrl("javascript:window.HTMLOUT.processResponse(document.getElementById('response').value);");
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(getActivity(), "Oh no! " + description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Matches the redirect URL exactly; the view is hidden and its HTML is requested after
            // a 5 ms delay posted to the main looper.
            if(url.equals(payData.getRedirectUrl())){
                webView.setVisibility(View.INVISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    requestHtmlContent();
                }, 5);
            }else if (url.contains("/theia/paytmCallback?ORDER_ID")) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    requestResponseValue();
                }, 5);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView wView, String url) {
            try {
                // UPI links are not loaded in the page. They open as an ACTION_VIEW intent limited
                // to the chosen package, and returning true stops the WebView from loading them.
                if (url.contains("upi://pay?pa")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setPackage(payData.getUpiPkgName());
                    dismissProgressDialog();
                    paymentLauncher.launch(intent);
                    return true;
                }
            } catch (ActivityNotFoundException ex) {
                dismissProgressDialog();
                wView.stopLoading();
                Toast.makeText(getActivity(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                wView.loadUrl("javascript:(function() { " +
                        "document.getElementsByClassName(\"intent-off\")[0].click();" +
                        "})()");
                return true;
            }
            // Every other URL loads in the WebView as usual.
            return false;
        }
    };

    private void dismissProgressDialog(){
        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    public void startPayment() {

        payData = new CCPayDataModel(getOrderDetails());

        // The validator is found by the tag "frag" in the parent's parent manager. Nothing more
        // happens unless it exists and populateModel returns true.
        PaymentValidator validator = (PaymentValidator) getParentFragment().getParentFragmentManager().findFragmentByTag("frag");

        if (validator != null && validator.populateModel(payData)) {
            payData.setGatewaySettings(getGatewaySettings());
            payData.setTrackingId(getOrderDetails().getTrackingId());

            // Only a missing or empty promo code is replaced. With auto-apply "Y" it comes from
            // the charge data, otherwise from the typed input.
            if(payData.getPromoCode() == null || payData.getPromoCode().equals("")) {
                if (getPaymentSettings().getAutoApplyDiscount().equals("Y")) {
                    payData.setPromoCode(((CCCTCModel) viewModel.getChargeToCustomerData().getValue()).getData().getChargeToCustomer().getPromoCode());
                } else {
                    payData.setPromoCode(getPromoCodeInput());
                }
            }

            payData.setAutoApplyDiscount(getPaymentSettings().getAutoApplyDiscount());
            payData.setSkuPromoCode(((CCCTCModel) viewModel.getChargeToCustomerData().getValue()).getData().getChargeToCustomer().getSkuCode());

            // A null package sends the payment to WebViewActivity, and an empty string matches
            // neither branch, so the tap has no further effect.
            if (payData.getUpiPkgName() == null) {
                if(getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity){
                    launchWebViewActivity(payData);
                }else{
                    launchWebViewFromParent(payData);
                }
                return;
            } else if (!payData.getUpiPkgName().equals("")) {

                /* Setting up WebView for sending request parameter */
                webView = new WebView(getActivity());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setDisplayZoomControls(false);
                webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                webView.getSettings().setTextZoom(110);
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setDatabaseEnabled(true);
                webView.getSettings().setUseWideViewPort(false);
                webView.getSettings().setSupportMultipleWindows(true);
                // Only a non-empty UPI package reaches this off-screen WebView, whose bridge name
                // HTMLOUT is what the injected scripts call.
                webView.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");

                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

                webView.setWebChromeClient(new WebChromeClient());

                webView.setWebViewClient(webViewClient);

                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

                // Device details go into the gateway parameters, among them the display pixel
                // format and the WebView user agent.
                payData.setColorDepth(getActivity().getWindowManager().getDefaultDisplay().getPixelFormat());
                payData.setJavaEnabled("true");
                payData.setScreenHeight(dm.heightPixels);
                payData.setScreenWidth(dm.widthPixels);
                // Date.getTimezoneOffset gives minutes, positive west of UTC; UTC+05:30 yields
                // -330.
                payData.setTimezone(new Date().getTimezoneOffset());
                payData.setBrowser(webView.getSettings().getUserAgentString());

                try {
                    showProgressDialog();
                    // The encoded parameters are posted as UTF-8 bytes to the gateway URL. Any
                    // failure while building or posting is reported through PaymentManager.error
                    // and the screen closes.
                    String postData = new PaymentParamBuilder().buildParams(payData, sandboxMode);
                    webView.postUrl(GatewayUrls.getGatewayUrl(), postData.getBytes("UTF-8"));
                } catch (Exception e) {
                    PaymentManager.getInstance().error("Exception occured while opening webview.");
                    closePaymentScreen();
                }

            }
        }
    }

    void setPayButtonText(String text) {
        // Every label gets a "Pay" and tab prefix.
        payButton.setText("Pay \t" + text);
    }

    public void closePaymentScreen(){
        // Finishes the host activity, or else dismisses the nearest visible PaymentOptionsSheet
        // within three levels of parent fragments.
        if(getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity) {
            getActivity().finish();
        } else {
            if (getParentFragment() instanceof PaymentOptionsSheet) {
                BottomSheetDialogFragment bsdFrag = (BottomSheetDialogFragment) getParentFragment();
                if (bsdFrag.isVisible()) {
                    bsdFrag.dismiss();
                }
            }else if(getParentFragment().getParentFragment() != null &&
                    getParentFragment().getParentFragment() instanceof PaymentOptionsSheet){
                BottomSheetDialogFragment bsdFrag = (BottomSheetDialogFragment) getParentFragment().getParentFragment();
                if (bsdFrag.isVisible()) {
                    bsdFrag.dismiss();
                }
            }else if(getParentFragment().getParentFragment().getParentFragment() != null &&
                    getParentFragment().getParentFragment().getParentFragment() instanceof PaymentOptionsSheet){
                BottomSheetDialogFragment bsdFrag = (BottomSheetDialogFragment) getParentFragment().getParentFragment().getParentFragment();
                if (bsdFrag.isVisible()) {
                    bsdFrag.dismiss();
                }
            }
        }
    }


}
