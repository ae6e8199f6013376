/*
 * Runs a tap-to-pay checkout inside the payment screens. populateModel checks device support
 * (Android version, biometrics, secure lock screen, NFC) and location permission, and
 * submitLocation then asks the view model for an order tagged with the current mode label. The
 * order arrives through a LiveData observer, and processTapPayOrder either sends a login intent or
 * goes straight to a transaction intent, based on login flags and a sub-user id kept in shared
 * preferences. Results from those intents update the flags, retry login, confirm the transaction
 * through the view model, or post an error and close the container. The static useTerminalApp
 * flag, set during the device checks, picks between an in-app terminal intent and an external app
 * throughout.
 */
package payment.ui;

import app.payment.sheet.LayoutIds;
import app.payment.sheet.OrderDetails;
import app.payment.sheet.PaymentOptionsSheet;
import app.payment.sheet.StringIds;
import app.payment.sheet.StringIds2;
import app.payment.sheet.ViewIds;
import app.payment.viewmodel.PayCheckViewModel;
import payment.support.LocationTracker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import androidx.biometric.BiometricManager;

import com.zenrovex.indiasdk.PayOptionsActivity;
import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.tappaymodel.TapPayOrderDetails;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TapPayFragment extends BasePaymentFragment {
    /**
     * Preference key holding the sub-user id of the last successful login; processTapPayOrder
     * compares it with the order's default value to decide whether a new login is needed.
     */
    private static String subUserIdKey = "tappay_sub_user_id";

    /**
     * Static, so the mode chosen by canStartTapPay is shared by all instances; true selects the
     * in-app terminal intent, false the external SPOC app.
     */
    public static boolean useTerminalApp = true;

    /**
     * Mode label sent with the order request by submitLocation; spocLabel is sent instead when
     * useTerminalApp is false.
     */
    public static String ttpLabel = "TTP";

    public static String spocLabel = "SPOC";

    LocationTracker locationHelper;

    private PayCheckViewModel payViewModel;

    private SharedPreferences prefs;

    /**
     * Copied from getOrderDetails in onCreateView; canStartTapPay and the launch paths read it, so
     * they depend on the view having been created with order details present.
     */
    OrderDetails payRequest = null;

    /**
     * Kept as a field so openNfcSettings can cancel this dialog from the button listener.
     */
    AlertDialog nfcDialog;

    /**
     * The transaction intent's result goes to handleEnrollmentResult; all three launchers are
     * registered in field initializers, so registration happens before the fragment starts, as the
     * Activity Result API requires.
     */
    ActivityResultLauncher transactionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleEnrollmentResult);

     private boolean initialized = false;

    /**
     * The login intent's result goes to handleTerminalResult.
     */
    ActivityResultLauncher loginLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), this::handleTerminalResult);

    /**
     * Receives the location permission outcome; only a grant continues to submitLocation.
     */
    private ActivityResultLauncher permissionLauncher = registerForActivityResult( new ActivityResultContracts.RequestPermission(), this::onLocationReady);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and with it payRequest and the other fields, across
        // configuration changes instead of recreating it.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.tapPayLayout, container, false);

        setupView(v);

        // Only overwrites payRequest when order details exist, so a retained instance keeps its
        // earlier request if none is available now.
        if (getOrderDetails() != null) {
            payRequest = getOrderDetails();
        }

        locationHelper = new LocationTracker(getActivity());

        // Scoped to this fragment; the result handlers later read the cached order back through
        // getTapPayOrder().getValue(), so they rely on an order having arrived first.
        payViewModel = new ViewModelProvider(this).get(PayCheckViewModel.class);

        prefs = getActivity().getSharedPreferences("ccavenue-sdk", Context.MODE_PRIVATE);

        // The view is the lifecycle owner, so these observers go with this fragment's view.
        payViewModel.getTapPayOrder().observe(getViewLifecycleOwner(), data -> {
            processTapPayOrder(data);
        });

        payViewModel.getChargeSlipResponse().observe(getViewLifecycleOwner(), msg -> {
            handleChargeSlipResponse(msg);
        });

        return v;
    }

    public void setupView(View v) {
        onViewsBound();
    }


    @Override
    public boolean populateModel(CCPayDataModel ccPayDataModel) {
        if (!canStartTapPay()) {
            return false;
        }

        if (isAmountValid()) {
            locationHelper.checkLocationPermission(getActivity(), new LocationTracker.LocationPermissionCallback() {
                @Override
                public void onLocationReady() {
                    locationHelper.showPermissionDialog();
                }

                @Override
                public void onRationaleNeeded() {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);

                }

                @Override
                public void onPermissionDenied() {
                    // submitLocation still runs here, and it sends an order only if
                    // getCurrentLocation yields a fix.
                    submitLocation();
                }

                @Override
                public void onRequestPermission() {
                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);

                }
            });
        }
        return false;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Pairs with startLocation in getCurrentLocation, so location updates do not continue
        // while the fragment is stopped.
        locationHelper.stopLocationUpdates();
    }

    private void onLocationReady(Boolean granted) {
        if (granted) {
            submitLocation();
        }
    }

    /**
     * Starts location updates and reads the tracker's current coordinates at once; if either
     * latitude or longitude is exactly 0.0 it counts as no fix and returns null, e.g. (12.9, 0.0)
     * gives null.
     */
    public LatLng getCurrentLocation() {
        locationHelper.startLocation();
        if (locationHelper.getLatitude() != 0.0 && locationHelper.getLongitude() != 0.0) {
            return new LatLng(locationHelper.getLatitude(), locationHelper.getLongitude());
        }
        return null;
    }

    // Success or no hardware for both the strong and the weak authenticators counts as compatible
    private boolean isDeviceSecurityCompatible() {
        int strongStatus = BiometricManager.from(getActivity())
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        int weakStatus = BiometricManager.from(getActivity()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        return (strongStatus == BiometricManager.BIOMETRIC_SUCCESS || strongStatus == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) &&
                (weakStatus == BiometricManager.BIOMETRIC_SUCCESS || weakStatus == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE);
    }

    /**
     * True only when the order details' merchant id parses as a double, e.g. "250.00"; any
     * exception, including a null order or id, gives false.
     */
    private boolean isAmountValid() {
        try {
            Double.parseDouble(getOrderDetails().getMerchantId());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks the package up by name; NameNotFoundException means it is not installed.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = getContext().getPackageManager();
        try {
            pm.getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Dismisses only a non-null dialog that is showing; the view argument just matches the
     * click-listener signature and is not used.
     */
    private static void dismissDialogIfShowing(AlertDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds an info dialog that a touch outside does not close; when msgAlignLeft is true the
     * message is left-aligned, otherwise the layout's gravity stays.
     */
    public void showInfoDialog(String title, String msg, boolean msgAlignLeft) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), StringIds2.stringPayNow);
        LayoutInflater inflater = getLayoutInflater();
        View alertDialogView = inflater.inflate(LayoutIds.infoDialogLayout, null);
        builder.setView(alertDialogView);
        Button btOk = alertDialogView.findViewById(ViewIds.okButton);
        TextView titleV = alertDialogView.findViewById(ViewIds.titleText);
        TextView msgV = alertDialogView.findViewById(ViewIds.messageText);
        AlertDialog alertDialog = builder.create();
        builder.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        msgV.setText(msg);
        if (msgAlignLeft) {
            msgV.setGravity(Gravity.LEFT);
        }
        titleV.setText(title);
        btOk.setOnClickListener(v -> {
            dismissDialogIfShowing(alertDialog, v);
        });
        alertDialog.show();
    }

    /**
     * Uses the whole display's pixel width from system resources, not this fragment's window; e.g.
     * 80 percent of a 1080 px width gives 0.8 × 1080 = 864.
     */
    public int percentOfScreenWidth(int percent) {
        Resources resources = Resources.getSystem();
        Rect screenSize =
                new Rect(0, 0, resources.getDisplayMetrics().widthPixels,
                        resources.getDisplayMetrics().heightPixels);
        int screenWidth = screenSize.width();
        float fractionOfScreenWidth = percent / 100.0f;
        return (int) (screenWidth * fractionOfScreenWidth);
    }

    /**
     * Shows a cancellable dialog whose only visible action opens NFC settings; the OK button is
     * hidden.
     */
    public void showNfcDisabledDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), StringIds2.stringPayNow);
        LayoutInflater inflater = getLayoutInflater();
        View alertDialogView = inflater.inflate(LayoutIds.nfcDialogLayout, null);
        builder.setView(alertDialogView);
        Button btOk = alertDialogView.findViewById(ViewIds.okButton);
        Button btGoTo = alertDialogView.findViewById(ViewIds.goToSettingsButton);
        TextView title = alertDialogView.findViewById(ViewIds.titleText);
        TextView msg = alertDialogView.findViewById(ViewIds.messageText);
        nfcDialog = builder.create();
        nfcDialog.setCancelable(true);
        nfcDialog.setCanceledOnTouchOutside(true);
        btOk.setVisibility(View.GONE);
        title.setText("NFC not enabled");
        msg.setText("Please enable NFC from your device \"Settings\".");
        btGoTo.setText("  Go to Setting  ");
        btGoTo.setOnClickListener(btnView -> {
            openNfcSettings(btnView);
        });
        nfcDialog.show();
        // Sets the shown dialog's window to 80 percent of the screen width, with the height
        // wrapping its content.
        nfcDialog.getWindow().setLayout(percentOfScreenWidth(80), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showScreenLockDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Info");
        alertDialogBuilder
                .setMessage("Enable Screen Lock to proceed")
                .setPositiveButton("Enable", (dialog, i) -> {
                    openSecuritySettings(dialog, i);
                })
                .setNegativeButton("Close", (dialog, id) -> {
                    cancelScreenLockDialog(dialog, id);
                });
        alertDialogBuilder.show();
    }

    public void showEnableBiometricsDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle("Info");
        alertDialogBuilder
                .setMessage("Enable Biometrics to proceed")
                .setPositiveButton("Enable", (dialog, i) -> {
                    openFingerprintSettings(dialog, i);
                })
                .setNegativeButton("Close", (dialog, id) -> {
                    cancelBiometricDialog(dialog, id);
                });
        alertDialogBuilder.show();
    }

    /**
     * Opens the system security settings and cancels the dialog; no result is awaited here.
     */
    private void openSecuritySettings(DialogInterface dialog, int i) {
        startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
        dialog.cancel();
    }

    private static void cancelScreenLockDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    private void openFingerprintSettings(DialogInterface dialog, int i) {
        startActivity(new Intent(Settings.ACTION_FINGERPRINT_ENROLL));
        dialog.cancel();
    }

    private static void cancelBiometricDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    private void openNfcSettings(View v) {
        startActivity(new Intent("android.settings.NFC_SETTINGS"));
        nfcDialog.cancel();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: Android 9 (P) or newer, biometric
     * compatibility, a secure lock screen, then NFC; each failure shows a dialog or error and
     * returns false. It also sets useTerminalApp, which later picks the intent target.
     */
    public boolean canStartTapPay() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            payViewModel.setErrorMessage(
                    "This feature is not compatible with your device");
            return false;
        }
        if (isDeviceSecurityCompatible()) {
            KeyguardManager keyGuard = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            if (keyGuard.isKeyguardSecure()) {
                // With the order's default flag off, a missing NFC adapter only shows an info
                // dialog; with it on, the same case posts an error to the view model and closes
                // the container, and a disabled NFC returns false without changing useTerminalApp.
                if (!payRequest.isDefaultFlag()) {
                    NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());
                    if (nfcAdapter == null) {
                        showInfoDialog(
                                "CCAvenue TapPay",
                                "This feature is not compatible with your device",
                                false);
                        useTerminalApp = false;
                        return false;
                    } else if (!nfcAdapter.isEnabled()) {
                        showNfcDisabledDialog();
                        useTerminalApp = false;
                        return false;
                    } else {
                        useTerminalApp = true;
                    }
                } else {
                    NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());
                    if (nfcAdapter == null) {
                        useTerminalApp = false;
                        payViewModel.setErrorMessage("This feature is not compatible with your device");
                        closeContainer();
                        return false;
                    } else if (!nfcAdapter.isEnabled()) {
                        showNfcDisabledDialog();
                        return false;
                    } else if(nfcAdapter.isEnabled()){
                        useTerminalApp = true;
                    }
                }

            } else {
                showScreenLockDialog();
                return false;
            }
        } else {
            showEnableBiometricsDialog();
            return false;
        }
        return true;
    }


    /**
     * Login is needed when the stored sub-user id differs from the order's default value, or when
     * the current mode's flag (tappayLoginTTP or tappayLoginSPOC) is not "Y"; e.g. terminal mode
     * with a matching id but tappayLoginTTP "N" runs startLogin. Otherwise the transaction starts
     * at once, with payRequest's merchant id in the amount parameter plus the order's tracking id
     * and intent hash.
     */
    private void processTapPayOrder(TapPayOrderDetails data) {

         if (
                (!prefs.getString(subUserIdKey, "").equals(getOrderDetails().getDefaultValue()))
                        || !(
                        (useTerminalApp && prefs.getString("tappayLoginTTP", "N").equals(
                                "Y"))
                                ||
                                (!useTerminalApp && prefs.getString("tappayLoginSPOC", "N").equals(
                                        "Y"))
                )
        ) {
            startLogin(getOrderDetails().getDefaultValue());
        } else {
            launchTerminalTransaction(
                    payRequest.getMerchantId(),
                    data.getData().getTrackingId(),
                    data.getData().getIntentHash());
        }

    }


    /**
     * In terminal mode the login intent is limited to this app's own package; otherwise it targets
     * the external SPOC app if installed, or opens its store listing, falling back to the web URL
     * when no market handler exists. The result returns through loginLauncher.
     */
    private void startLogin(String mobile) {
        if(useTerminalApp) {
            Intent intent = new Intent("in.uvik.sdk.terminal");
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra("action", "login");
            intent.putExtra("mobile", mobile);
            loginLauncher.launch(intent);
        }else{
            if(isAppInstalled("in.uvik.spoc")){
            Intent intent = new Intent("in.uvik.spoc.TERMINAL");
            intent.setPackage("in.uvik.spoc");
            intent.putExtra("action", "login");
            intent.putExtra("mobile", mobile);
            loginLauncher.launch(intent);
        } else{
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "in.uvik.spoc")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "in.uvik.spoc")));
            }
        }
    }
    }

    /**
     * Routes like startLogin. amt becomes integer hundredths by rounding, e.g. "12.5" gives 1250
     * and "0.07" gives 7.000000000000001, which rounds to 7. Only the terminal intent carries the
     * intent hash, and only the SPOC intent carries txnType SALE. Results return through
     * transactionLauncher.
     */
    private void launchTerminalTransaction(
            String amt, String refNum, String intentHash) {

        if(useTerminalApp) {
            Intent intent = new Intent("in.uvik.sdk.terminal");
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra("action", "transaction");
            intent.putExtra("amount", (int) Math.round(Double.parseDouble(amt) * 100.0));
            intent.putExtra("referenceNumber", refNum);
            intent.putExtra("intentHash", intentHash);
            intent.putExtra("language", getCheckResponse().getData().getSettingAudioLanguage());
            transactionLauncher.launch(intent);
        }else {
            if(isAppInstalled("in.uvik.spoc")){
                Intent intent = new Intent("in.uvik.spoc.TERMINAL");
                intent.setPackage("in.uvik.spoc");
                intent.putExtra("action", "transaction");
                intent.putExtra("txnType", "SALE");
                intent.putExtra("amount", (int) Math.round(Double.parseDouble(amt) * 100.0));
                intent.putExtra("referenceNumber", refNum);
                intent.putExtra("language", getCheckResponse().getData().getSettingAudioLanguage());
                transactionLauncher.launch(intent);
            } else{
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "in.uvik.spoc")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "in.uvik.spoc")));
                }
            }

        }
    }

    /**
     * On success, confirms the transaction with the returned transactionId (or "" when absent) and
     * the tracking id cached in the view model's order. A cancel with data and code NOT_ENROLLED
     * restarts login, and other cancel codes post "code-message" and close. Any other result posts
     * the generic error and closes.
     */
    private void handleEnrollmentResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            payViewModel.confirmTransaction(getActivity(),
                    payRequest,
                    result.getData().hasExtra("transactionId") ?
                            result.getData().getStringExtra("transactionId")
                            : "",
                    payViewModel.getTapPayOrder().getValue().getData().getTrackingId(),
                    false);
        } else if (result.getResultCode() == Activity.RESULT_CANCELED && (result.getData() != null)) {
            if (result.getData().getStringExtra("responseCode").equals("NOT_ENROLLED")) {
                startLogin(getOrderDetails().getDefaultValue());
            } else {
                if (result.getData() != null) {
                    payViewModel.setErrorMessage(result.getData().getStringExtra("responseCode") + "-" + result.getData().getStringExtra("responseMessage"));
                    closeContainer();
                }
            }
        } else {
            payViewModel.setErrorMessage(getResources().getString(StringIds.genericError));
            closeContainer();
        }
    }

    /**
     * On SUCCESS it marks the current mode as logged in, stores the order's default value as the
     * sub-user id so processTapPayOrder can skip login next time, then starts the transaction from
     * the cached order. Other OK codes post "code-message". A cancel posts it only when a
     * responseMessage extra exists, else the generic text, as does any other result, and each
     * closes the container.
     */
    private void handleTerminalResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            if (result.getData().getStringExtra("responseCode").equals("SUCCESS")) {
                if(useTerminalApp){
                    // apply() updates the in-memory preferences at once, so a later
                    // processTapPayOrder sees the flag even before the disk write finishes.
                    prefs.edit().putString("tappayLoginTTP", "Y").apply();
                }else {
                    prefs.edit().putString("tappayLoginSPOC", "Y").apply();
                }
                prefs.edit().putString(subUserIdKey, getOrderDetails().getDefaultValue()).apply();
                launchTerminalTransaction(
                        payRequest.getMerchantId(),
                        payViewModel.getTapPayOrder().getValue().getData().getTrackingId(),
                        payViewModel.getTapPayOrder().getValue().getData().getIntentHash());
            } else {
                payViewModel.setErrorMessage(result.getData().getStringExtra("responseCode") + "-" + result.getData().getStringExtra("responseMessage"));
                closeContainer();
            }
        } else if (result.getResultCode() == Activity.RESULT_CANCELED && (result.getData() != null)) {
            if (result.getData().hasExtra("responseMessage")){
                payViewModel.setErrorMessage(result.getData().getStringExtra("responseCode") + "-" + result.getData().getStringExtra("responseMessage"));
                closeContainer();
            } else {
                payViewModel.setErrorMessage(getResources().getString(StringIds.genericError));
                closeContainer();
            }
        } else {
            payViewModel.setErrorMessage(getResources().getString(StringIds.genericError));
            closeContainer();
        }
    }

    /**
     * Requests the order only when a location fix exists; with no fix, nothing is requested and no
     * error is shown. The reply reaches processTapPayOrder through the getTapPayOrder observer.
     */
    public void submitLocation() {
        LatLng latLng = getCurrentLocation();
        if (latLng != null) {
            payViewModel.requestTapPayOrder(getActivity(),
                    payRequest,
                    latLng.latitude,
                    latLng.longitude,
                    useTerminalApp ?ttpLabel : spocLabel);
        }
    }

    /**
     * Finishes the host activity when it is one of the two payment-options activities; otherwise
     * it looks up to three parent-fragment levels for a PaymentOptionsSheet and dismisses the
     * first match if visible. When nothing matches, nothing closes.
     */
    public void closeContainer() {
        if (getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity) {
            getActivity().finish();
            return;
        }
        if (getParentFragment() instanceof PaymentOptionsSheet) {
            BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) getParentFragment();
            if (sheet.isVisible()) {
                sheet.dismiss();
            }
        } else if (getParentFragment().getParentFragment() != null &&
                getParentFragment().getParentFragment() instanceof PaymentOptionsSheet) {
            BottomSheetDialogFragment sheet =
                    (BottomSheetDialogFragment) getParentFragment().getParentFragment();
            if (sheet.isVisible()) {
                sheet.dismiss();
            }
        } else if (
                getParentFragment().getParentFragment() != null &&
                getParentFragment().getParentFragment().getParentFragment() != null &&
                        getParentFragment().getParentFragment().getParentFragment()
                                instanceof PaymentOptionsSheet
        ) {
            BottomSheetDialogFragment sheet =
                    (BottomSheetDialogFragment) getParentFragment()
                            .getParentFragment()
                            .getParentFragment();
            if (sheet.isVisible()) {
                sheet.dismiss();
            }
        }
    }

    /**
     * An empty response does nothing. For code 0, every field of data.ChargeSlipData is copied
     * into the bundle as a string, plus ChargeSlipQR when present; for code -1 or unparsable JSON,
     * the raw text goes under "response". Any other code sends nothing and leaves the container
     * open.
     */
    private void handleChargeSlipResponse(String response) {
        Bundle bundle = new Bundle();

        if (!response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // equals(0) compares against an Integer, so it matches only a parsed integer 0; a
                // string "0" or 0.0 takes the else branch.
                if (jsonObject.get("code").equals(0)) {
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    JSONObject tapPayChargeSlip = dataObj.getJSONObject("ChargeSlipData");
                    Iterator<String> keys = tapPayChargeSlip.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        bundle.putString(key, tapPayChargeSlip.getString(key));
                    }
                    if (jsonObject.getJSONObject("data").has("ChargeSlipQR")) {
                        bundle.putString("ChargeSlipQR", jsonObject.getJSONObject("data").getString("ChargeSlipQR"));
                    }
                    payViewModel.setChargeSlip(bundle);
                    closeContainer();
                } else {
                    if (jsonObject.get("code").equals(-1)) {
                        bundle.putString("response", response);
                        payViewModel.setChargeSlip(bundle);
                        closeContainer();
                    }
                }
            } catch (JSONException e) {
                bundle.putString("response", response);
                payViewModel.setChargeSlip(bundle);
                closeContainer();
            }
        }
    }
}
