/*
 * Hosts the checkout web view and reports its outcome to PaymentManager before finishing. onCreate
 * either POSTs a form built from the payData extra to the gateway URL or loads HTML passed in the
 * paytm_response extra, with a loading dialog shown meanwhile. The WebViewClient inspects each
 * finished page: it can load a Base64-decoded URL from the gateway settings or poll a bank page's
 * frames until CSS can be injected. When the page reaches the redirect URL, it asks the server for
 * the order status. Back and home open a confirm dialog whose OK asks the view model to abort; the
 * abort response, observed from onResume, ends the activity.
 */
package com.zenrovex.indiasdk;

import app.payment.sheet.LayoutIds;
import app.payment.sheet.OrderDetails;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.ViewIds;

import payment.support.PaymentParamBuilder;

import app.payment.viewmodel.CheckoutViewModel;
import app.payment.viewmodel.GatewayUrls;

import app.payment.dialog.LoadingDialog;
import app.payment.api.ApiResponseCallback;
import app.payment.api.ApiClient;

import io.reactivex.disposables.CompositeDisposable;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCPayDataModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Created in onCreate before any dialog can call abortTransactionDirect; its abort LiveData is
     * observed again on every onResume.
     */
    CheckoutViewModel viewModel;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created on the first showProgressDialog and reused afterwards; any finished page or a
     * completed status request dismisses it.
     */
    private LoadingDialog progressDialog;
    /**
     * Stays null when the intent has no orderDetails extra.
     */
    OrderDetails orderConfig=null;
    private AlertDialog cancelDialog;
    private WebView webView;
    private Toolbar toolbar;
    private TextView titleView;
    /**
     * Shared by the page callbacks, the order-status request and the abort; it is null when the
     * intent carried only paytm_response without payData.
     */
    private CCPayDataModel payData;
    private CountDownTimer timer;

    // Accessors used by BottomFrameStyleCallback
    static WebView getWebView(WebViewActivity activity) {
        // Returns null once onDestroy has run.
        return activity.webView;
    }

    static void onSecureFrameMissing(WebViewActivity activity) {
        activity.scheduleSecureFrameCheck();
    }

    /**
     * Must run after setContentView, because it looks views up by id, and before
     * setSupportActionBar, because toolbar is assigned here.
     */
    public void setupWebView(){

        webView = this.findViewById(ViewIds.webView);
        toolbar = this.findViewById(ViewIds.toolbar);
        titleView = this.findViewById(ViewIds.titleView);

        // JavaScript has to be on for the evaluateJavascript calls and javascript: URLs this
        // activity and BottomFrameStyleCallback rely on.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setTextZoom(110);
        // Every page is loaded from the network rather than from the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(webViewClient);
        // Built once here so onBackPressed and the home button only have to show it.
        cancelDialog = createCancelDialog();
    }

    /**
     * As a field initializer it exists before onCreate, so setupWebView can attach it.
     */
    WebViewClient webViewClient = new WebViewClient() {

        private void submitResponse() {
            // Passes the page's response field to the JavaScript bridge
            webView.loadUrl("javascript:window.HTMLOUT.processResponse(document.getElementById('response').value);");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Gateway settings are skipped for the gateway URL itself, the page that receives the
            // posted form, and when no settings were supplied.
            if (payData != null && payData.getGatewaySettings() != null &&
                    payData.getGatewaySettings().size() > 0 && !GatewayUrls.getGatewayUrl().equals(url)) {
                handleGatewayUrl(url, payData.getGatewaySettings());
            }
            dismissProgressDialog();
            // The redirect URL means the gateway has sent the browser back; the final status is
            // then fetched from the server instead of read from the page.
            if (payData != null && url.equals(payData.getRedirectUrl())) {
                fetchOrderStatus();
            } else if (url.contains("/theia/paytmCallback?ORDER_ID")) {
                // A zero-delay post runs submitResponse on a later turn of the main loop, after
                // onPageFinished has returned.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    submitResponse();
                }, 0);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // UPI payment links and links containing the other matched host are handed to an
                // external app through ACTION_VIEW; returning true keeps the web view from trying
                // to load them itself.
                if (url.contains("upi://pay?pa") || url.contains("https://www.amazon.in")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    return true;
                }
            } catch (ActivityNotFoundException e) {
                // Thrown when no installed app handles the URL; loading stops and a toast explains
                // which kind of app is missing.
                view.stopLoading();
                if (url.contains("payzappuat://paywithpayzapp"))
                    Toast.makeText(getApplicationContext(), "Payzapp application not found", Toast.LENGTH_LONG).show();
                else Toast.makeText(getApplicationContext(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                return true;
            }
            // Every other URL loads inside the web view as usual.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    };

    public void injectYesBankStyle() {
        // Polls the first frame's first input1 element. Until the field exists the result is null,
        // so the check repeats every 100 ms.
        webView.evaluateJavascript("window.frames[0].document.getElementsByClassName('input1')[0].value;", new ValueCallback() {
            private void retry() {
                // Once onDestroy has nulled the web view, the polling loop stops here.
                if (webView != null) injectYesBankStyle();
            }

            @Override
            public void onReceiveValue(Object o) {
                String value = (String) o;
                // An empty JSON string, two quote characters, means the field exists and is still
                // empty, so the frame has loaded; only then are the style and a non-scalable
                // viewport meta added, and any other result retries.
                if (value.equalsIgnoreCase("\"\"")) {
                    webView.loadUrl("javascript:(function() { " +
                            "var parent =window.frames[0].document.getElementsByTagName('head')[0]; " +
                            "var style = window.frames[0].document.createElement('style'); " +
                            "style.type = 'text/css'; " +
                            "style.insertAdjacentHTML('afterBegin'," +
                            "'td[width=\"168\"], td[width=\"160\"], table[width=\"99%\"], td[width=\"85%\"], img[width=\"406\"], img[width=\"756\"], td[bgcolor=\"#003399\"] { display:none; }\n" +
                            "td[width=\"428\"], table[width=\"406\"] { width:100% !important; /*! max-width:320px; */ }\n" +
                            "td[bgcolor=\"#005190\"]{ padding:5px; }\n" +
                            "table[width=\"756\"]{ max-width:90%; }\n" +
                            "table[width=\"758\"] table[width=\"756\"]{ width:100% !important; min-width:100% !important;; }\n" +
                            "table[width=\"756\"], td[width=\"754\"], table[width=\"758\"]{ width:100% !important; }\n" +
                            "table[width=\"406\"]{ border:solid 1px #005190; }\n" +
                            "td[height=\"38\"] img{ max-width:120px; }\n" +
                            "td[width=\"39%\"]{ display:none; }\n" +
                            "td[bgcolor=\"#E7E8E9\"]{ padding:0 10px 10px 10px; }\n" +
                            "td[bgcolor=\"#E7E8E9\"] STRONG { display:block; }\n" +
                            "FONT[color=\"#666666\"]{ display:none }\n" +
                            "/*FONT[color=\"#666666\"]:after{ content:\"Yes Bank Ltd.\"; display:block; }*/\n" +
                            "td input { height:28px; border:solid 1px #ccc; width: 100%; padding:5px;  }\n" +
                            "td[width=\"38%\"] { position:relative; width:1px  }\n" +
                            "td[width=\"38%\"] a.bodylink1 { position:absolute; left:-80px; top:83px; }\n" +
                            "td[width=\"38%\"] a[onclick=\"return makeGetRequest()\"] { position:absolute; left:-193px; top:40px; }\n" +
                            "td[bgcolor=\"#F5F5F5\"] { padding-top:10px; position:relative; }\n" +
                            "td[bgcolor=\"#F5F5F5\"]:after { content:\"Copyright 2005. YES BANK Ltd.\"; display:block; position:absolute; bottom:-20px; color:#666666; }\n" +
                            "td[colspan=\"3\"]{ padding-top:25px; }'" +
                            "); " +
                            "parent.appendChild(style); " +
                            "var meta = document.createElement('meta'); " +
                            "meta.name = 'viewport'; " +
                            "meta.content = 'width=device-width, initial-scale=1, maximum-scale=1, user-scalable=0'; " +
                            "parent.appendChild(meta); " +
                            "})()");
                } else  {
                    // Input field not filled yet; check again shortly
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        retry();
                    }, 100);
                }
            }
        });
    }

    private void handleGatewayUrl(String url, HashMap gatewaySettings) {
        try {
            // At most one setting is used because of the break; with several matching keys, which
            // one wins follows HashMap iteration order, which is not fixed.
            for (Map.Entry offerItem : (Set<Map.Entry>) gatewaySettings.entrySet()) {
                if (url.contains((CharSequence) offerItem.getKey())) {
                    // Posted with no delay so the new load starts after the current onPageFinished
                    // call returns.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        openDecodedGatewayUrl(gatewaySettings, offerItem);
                    }, 0);
                    break;
                }
            }

            // These two bank pages are checked independently of the settings loop, so a page can
            // both match a setting and get restyled.
            if (url.contains("https://netbanking.hdfcbank.com/netbanking/merchant")) {
                scheduleSecureFrameCheck();
            }
            if (url.contains("https://netbanking.yesbank.co.in/netbanking/merchant")) {
                injectYesBankStyle();
            }
        } catch (Exception e) {
        }
    }

    private void openDecodedGatewayUrl(HashMap gatewaySettings, Map.Entry offerItem) {
        try {
            byte[] data = Base64.decode((String) gatewaySettings.get(offerItem.getKey()), Base64.DEFAULT);
            String text = new String(data, "UTF-8");
            webView.loadUrl(text);
        } catch (Exception e) {
            // A value that isn't a String or isn't valid Base64 ends the checkout with an error
            // report.
            PaymentManager.getInstance().error("Exception occurred while opening webview.");
            finish();
        }
    }

    private void checkSecureFrame() {
        // The display style of chksecmod inside bottom_frame goes to BottomFrameStyleCallback,
        // which either injects CSS or schedules this check again.
        webView.evaluateJavascript("javascript:window.frames[\"bottom_frame\"].document.getElementById(\"chksecmod\").style.display", new BottomFrameStyleCallback(this));
    }

    private void dismissProgressDialog() {
        // dismissAllowingStateLoss lets this run from a network callback after the activity state
        // is saved without throwing IllegalStateException.
        if (progressDialog != null && progressDialog.isVisible()) {
            progressDialog.dismissAllowingStateLoss();
        }
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {
    }

    private void onConfirmCancel(DialogInterface dialog, int which) {
        // The result comes back through getAbortResponseData, which onResume connects to
        // onTransactionAborted.
        viewModel.abortTransactionDirect(payData);
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog();
            // Not cancelable, so the back key can't close the dialog while a page is loading.
            progressDialog.setCancelable(false);
            progressDialog.show(getSupportFragmentManager(), "progress_dialog");
        } else progressDialog.show(getSupportFragmentManager(), "progress_dialog");
    }

    AlertDialog createCancelDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage("Do you really want to cancel this transaction?");
        // CANCEL just closes the dialog; only OK starts the abort.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", (d, w) -> ignoreDialogClick(d, w));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (d, w) -> onConfirmCancel(d, w));
        return dialog;
    }

    private void fetchOrderStatus() {
        // The status request carries the tracking id, amount, currency and access code, plus the
        // response hash under the key request_hash.
        HashMap map = new HashMap();
        map.put("trackingId", payData.getTrackingId());
        map.put("amount", payData.getAmount());
        map.put("currency", payData.getCurrency());
        map.put("accessCode", payData.getAccessCode());
        map.put("request_hash", payData.getResponseHash());

        ApiClient.getInstance(getApplicationContext()).postOrderStatus(map).enqueue(new ApiResponseCallback() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object object) {
                handleResponse((String) object);
            }

            public void handleResponse(String response) {
                Bundle responseBundle = new Bundle();
                // An empty body reports nothing and leaves the activity open; onComplete still
                // dismisses the dialog.
                if (!response.isEmpty()) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        // org.json parses a whole-number code as an Integer, so "code":0 matches
                        // here but "code":"0" does not; a code other than 0 or -1 reports nothing.
                        if (obj.get("code").equals(0)) {
                            JSONObject data = obj.getJSONObject("data");
                            JSONObject status = data.getJSONObject("OrderStatus");

                            // Each OrderStatus entry is copied as text; for example,
                            // {"status":"Success","amount":10} gives status="Success" and
                            // amount="10" in the bundle.
                            Iterator<String> iterator = status.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                responseBundle.putString(key, status.getString(key));
                            }
                            PaymentManager.getInstance().success(responseBundle);
                            finish();
                            return;
                        } else if (obj.get("code").equals(-1)) {
                            // For code -1 the raw body is passed on under the key response.
                            responseBundle.putString("response", response);
                            PaymentManager.getInstance().success(responseBundle);
                            finish();
                            return;
                        }
                    } catch (JSONException e) {
                        // A body that isn't JSON, or lacks code, data or OrderStatus, is passed on
                        // raw under the key response.
                        responseBundle.putString("response", response);
                        PaymentManager.getInstance().success(responseBundle);
                        finish();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Bundle responseBundle = new Bundle();
                // Network failures also go to success, with the throwable's message under
                // response, and then the activity finishes.
                responseBundle.putString("response", throwable.getMessage());
                PaymentManager.getInstance().success(responseBundle);
                finish();
            }
        });
    }

    private void fetchAbortStatus() {
        // Starts the Play services SMS User Consent listener with no sender filter; success and
        // failure are both ignored. onResume calls this each time.
        com.google.android.gms.auth.api.phone.SmsRetriever.getClient(this)
                .startSmsUserConsent(null)
                .addOnSuccessListener(result -> ignoreVoid((Void) result)).addOnFailureListener(e -> ignoreError(e));
    }

    private static void ignoreVoid(Void result) {
    }

    private void onTransactionAborted(CCAbortTransResp response) {
        // The abort message goes to PaymentManager, then the activity closes.
        PaymentManager.getInstance().abort(response.getMessage());
        finish();
    }

    private void postPaymentForm(String url, String data) {
        try {
            showProgressDialog();
            // The parameters are sent as the raw POST body; getBytes("UTF-8") can throw
            // UnsupportedEncodingException, which is handled like any load failure.
            webView.postUrl(url, data.getBytes("UTF-8"));
        } catch (Exception e) {
            PaymentManager.getInstance().error("Exception occurred while opening webview.");
            finish();
        }
    }

    private void loadHtmlResponse(String htmlData) {
        try {
            showProgressDialog();
            // A null base URL gives the page an about:blank origin, so relative links in the HTML
            // have no host to resolve against.
            webView.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        } catch (Exception e) {
            PaymentManager.getInstance().error("Exception occurred while opening webview.");
            finish();
        }
    }

    private void scheduleSecureFrameCheck() {
        // A 100 ms delay between tries; together with BottomFrameStyleCallback this keeps polling
        // until the element exists.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            checkSecureFrame();
        }, 100);
    }

    private static void ignoreError(Exception e) {
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; super is not called, so closing happens only through an
        // abort or a reported result.
        if (cancelDialog != null && !cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must exist before setupWebView finds views, and toolbar
        // must be set before the action bar is used.
        setContentView(LayoutIds.activityWebView);
        setupWebView();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Payment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        View rootView = findViewById(ViewIds.rootView);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The root view is padded by the status and navigation bar heights so content
                // isn't drawn under them; side padding is kept.
                view.setPadding(view.getPaddingLeft(), insets.top, view.getPaddingRight(), insets.bottom);
                return windowInsets;
            }
        });

        if(getIntent().getParcelableExtra("orderDetails")!=null) {
            orderConfig = (OrderDetails) getIntent().getParcelableExtra("orderDetails");
        }
        // The view model is created before any page loads, so the cancel dialog can always reach
        // it.
        viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        if (getIntent().hasExtra("payData")) {
            payData = getIntent().getParcelableExtra("payData");
            // Device details are filled in before the parameters are built; the user agent needs
            // the web view from setupWebView.
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            payData.setColorDepth(getWindowManager().getDefaultDisplay().getPixelFormat());
            payData.setJavaEnabled("true");
            payData.setScreenHeight(dm.heightPixels);
            payData.setScreenWidth(dm.widthPixels);
            // getTimezoneOffset gives minutes and is negative east of UTC; for example, UTC+5:30
            // yields -330.
            payData.setTimezone(new Date().getTimezoneOffset());
            payData.setBrowser(webView.getSettings().getUserAgentString());
            String params = new PaymentParamBuilder().buildParams(payData, false);
            postPaymentForm(GatewayUrls.getGatewayUrl(), params);
        } else if (getIntent().hasExtra("paytm_response")) {
            String paytmHtml = getIntent().getStringExtra("paytm_response");
            // payData may be null in this branch, and onPageFinished then skips the settings and
            // redirect checks.
            payData = getIntent().getParcelableExtra("payData");
            loadHtmlResponse(paytmHtml);
        }

        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The checkout's background colour, as PaymentManager.start parsed it or fell back to the
        // default. The same colour fills the root view below.
        w.setStatusBarColor(PaymentManager.backgroundColor);

        // With decorFitsSystemWindows true, the window is laid out inside the system bars rather
        // than edge to edge.
        WindowCompat.setDecorFitsSystemWindows(w, true);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(w, w.getDecorView());
        // False selects light status bar icons, drawn over the checkout colour.
        controller.setAppearanceLightStatusBars(false);
        rootView.setBackgroundColor(PaymentManager.backgroundColor);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading about:blank stops the current page and its scripts; nulling the field also
            // ends the input1 polling loop.
            webView.loadUrl("about:blank");
            webView = null;
        }
        super.onDestroy();

        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        viewModel.getAbortResponseData().removeObservers(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow leads to the same confirmation as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Old observers are removed before re-adding, so each pause and resume leaves exactly one
        // observer and an abort response is handled once.
        viewModel.getAbortResponseData().removeObservers(this);
        viewModel.getAbortResponseData().observe(this, response -> onTransactionAborted(response));
        applyActionBarColor();
        fetchAbortStatus();
    }

    private void applyActionBarColor() {
        // A non-zero resource must be a gradient drawable for the cast to hold; mutate keeps the
        // zero corner radius from changing other users of that drawable.
        if (PaymentManager.backgroundRes != 0x0) {
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getApplicationContext(), PaymentManager.backgroundRes).mutate();
            getSupportActionBar().setBackgroundDrawable(drawable);
            drawable.setCornerRadius(0);
        } else {
            // Without a resource, the action bar gets the same solid colour as the status bar and
            // root view.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(PaymentManager.backgroundColor));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (timer != null) timer.cancel();
        // The confirm dialog closes when the activity leaves the screen; the user has to press
        // back again to reopen it.
        if (cancelDialog != null) cancelDialog.dismiss();
        super.onStop();
    }

}
