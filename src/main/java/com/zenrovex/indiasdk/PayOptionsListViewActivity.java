/*
 * Runs the payment-options screen: it reads order details, merchant settings, payment options and
 * promotions from the launching intent, hands them to a PayOptionsViewModel, and hosts a
 * SavedCardsFragment built from the same data. A CheckoutViewModel publishes charge, gateway and
 * abort results through LiveData, which this activity observes to rebuild the order summary,
 * update the coupon strip and forward results to a ResultCallback fragment nested inside the
 * fragment tree. The promo code lives in the PayOptionsViewModel, and every setPromoCode call
 * reruns updateCouponState through its observer. Back and Up never close the screen directly: with
 * no fragment back stack they raise a confirmation dialog whose OK aborts the transaction, and the
 * abort response finishes the activity.
 */
package com.zenrovex.indiasdk;

import app.payment.sheet.DrawableIds;
import app.payment.sheet.OrderDetails;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.StringIds;
import app.payment.sheet.ViewIds;
import app.payment.sheet.LayoutIds;

import app.payment.viewmodel.CheckoutViewModel;
import app.payment.viewmodel.PayOptionsViewModel;

import payment.support.ResultCallback;
import app.payment.dialog.LoadingDialog;
import payment.ui.SavedCardsFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPromotionList;
import com.zenrovex.indiasdk.model.CCTapPayCheckOption;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class PayOptionsListViewActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private ConstraintLayout rootLayout;
    private TextView orderIdText;
    private TextView amountText;
    private ImageView paymentIcon;
    /**
     * Expandable panel opened by the charge label or arrow; its visibility is the toggle's state,
     * and the two hide listeners reach it through getPromoPanel.
     */
    private RelativeLayout promoPanel;
    private TextView chargeLabel;
    private ImageView arrowIcon;
    private ImageView collapseIcon;
    private View touchOverlay;
    private TextView applyCouponText;
    private TextView removePromoText;
    private TextView couponMessageText;
    private RelativeLayout couponLayout;
    private ImageView logoImage;
    private LinearLayout chargeContainer;
    /**
     * Holds payment parameters, the promotion list, the promo code LiveData and gateway settings;
     * the promo code observer set up in onCreate drives the coupon strip.
     */
    PayOptionsViewModel viewModel;
    /**
     * Source of the charge-to-customer, gateway map, gateway result and abort LiveData observed in
     * onCreate, and builder of the order-summary rows.
     */
    CheckoutViewModel chargeViewModel;
    private LoadingDialog loadingDialog;


    /**
     * Registered in a field initializer so it exists before the activity reaches STARTED, as
     * registerForActivityResult requires; PromotionsActivity results go to onPromoResultReceived.
     */
    ActivityResultLauncher promotionsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPromoResultReceived(result)
    );
    /**
     * Built once in initViews and reused by onBackPressed, which shows it only while it is not
     * already showing.
     */
    private AlertDialog cancelDialog;

    /**
     * Must run after setContentView, because each lookup searches the inflated layout; the cancel
     * dialog is created here so onBackPressed can rely on it.
     */
    private void initViews() {
        toolbar = findViewById(ViewIds.toolbar);
        collapsingToolbar = findViewById(ViewIds.collapsingToolbar);
        rootLayout = findViewById(ViewIds.rootLayout);
        orderIdText = findViewById(ViewIds.orderIdText);
        amountText = findViewById(ViewIds.amountText);
        chargeContainer = findViewById(ViewIds.chargeContainer);
        chargeLabel = findViewById(ViewIds.chargeLabel);
        paymentIcon = findViewById(ViewIds.paymentIcon);
        promoPanel = findViewById(ViewIds.promoPanel);
        arrowIcon = findViewById(ViewIds.arrowIcon);
        collapseIcon = findViewById(ViewIds.collapseIcon);
        touchOverlay = findViewById(ViewIds.touchOverlay);
        couponLayout = findViewById(ViewIds.couponLayout);
        logoImage = findViewById(ViewIds.logoImage);
        applyCouponText = findViewById(ViewIds.applyCouponText);
        couponMessageText = findViewById(ViewIds.couponMessageText);
        removePromoText = findViewById(ViewIds.removePromoText);

        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        cancelDialog = createCancelDialog();


    }

    /**
     * Sets the coupon strip from the view model: hidden unless the order's vendor code is Y in any
     * case; with a real promo code it shows "CODE Applied!" and hides the apply link; with the
     * item_selected marker or an empty code it offers "Apply Coupon / Offers" only when the
     * promotion list has entries. The second argument is not read; the code comes from viewModel.
     */
    private void updateCouponState(OrderDetails orderDetails,
                                   String selectedPromoCode) {

        //If vendor code is not Y don't show


        if (!orderDetails.getVendorCode().equalsIgnoreCase("Y")) {
            couponLayout.setVisibility(View.GONE);
            return;
        }

        // Case: promo code set (possibly the "item_selected" placeholder)
        if (viewModel.getPromoCode() != null && !viewModel.getPromoCode().getValue().isEmpty()) {
            // item_selected is the marker showChargeToCustomer sets when the server reports no
            // promo; it is handled like no code and never shown as Applied.
            if (viewModel.getPromoCode().getValue().equals("item_selected")) {
                if (viewModel.getPromotionList() != null && viewModel.getPromotionList().size() > 0) {
                    couponLayout.setVisibility(View.VISIBLE);
                    couponMessageText.setText("Apply Coupon / Offers");
                    removePromoText.setVisibility(View.GONE);
                    applyCouponText.setVisibility(View.VISIBLE);
                } else {
                    couponLayout.setVisibility(View.GONE);
                }
            } else {
                couponLayout.setVisibility(View.VISIBLE);
                couponMessageText.setText(viewModel.getPromoCode().getValue() + " Applied!");
                // The remove link appears only when the first promotion has a non-empty promo_id;
                // a first entry with promo_id "" leaves just the Applied text.
                if (viewModel.getPromotionList().size() > 0 && !viewModel.getPromotionList().get(0).getPromo_id().isEmpty()) {
                    removePromoText.setVisibility(View.VISIBLE);
                } else {
                    removePromoText.setVisibility(View.GONE);
                }
                applyCouponText.setVisibility(View.GONE);
            }
        } else {
            // Default state: Show apply coupon if promo list available
            if (viewModel.getPromotionList() != null && viewModel.getPromotionList().size() > 0) {
                couponLayout.setVisibility(View.VISIBLE);
                couponMessageText.setText("Apply Coupon / Offers");
                removePromoText.setVisibility(View.GONE);
                applyCouponText.setVisibility(View.VISIBLE);
            } else {
                couponLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Negative button handler; it does nothing itself, the dialog dismisses on click and the
     * transaction stays in progress.
     */
    private static void onCancelDialogButton(DialogInterface dialogInterface, int i) {

    }

    /**
     * Makes the arrow icon behave like the charge label, so tapping either one runs
     * togglePromoPanel.
     */
    private void onChargeLabelClicked(View view) {
        chargeLabel.performClick();
    }

    /**
     * Reached through the abort LiveData after the cancel dialog's OK; passes the server message
     * to PaymentManager and closes the screen.
     */
    private void onTransactionAborted(CCAbortTransResp abortTransResp) {
        PaymentManager.getInstance().abort(abortTransResp.getMessage());
        finish();
    }

    /**
     * Handles each charge-to-customer response: status 0 rebuilds the summary rows, total and
     * coupon strip; 1 changes no views; 2 reports the description through PaymentManager.error and
     * stops; any other status stops silently. Only statuses 0 and 1 go on to notify the nested
     * ResultCallback fragment.
     */
    private void showChargeToCustomer(CCCTCModel response) {
        switch (response.getData().getChargeToCustomer().getStatus()) {
            case 0:
                chargeLabel.setVisibility(View.VISIBLE);
                chargeContainer.removeAllViews();
                // The summary is built from the charge data and the original amount parsed from
                // the payment params, so that amount must be a numeric string such as "250.00".
                chargeContainer.addView(
                        chargeViewModel.buildOrderSummaryView(
                                getApplicationContext(),
                                response.getData().getChargeToCustomer(),
                                Double.parseDouble(viewModel.getPaymentParams().getAmount())
                        )
                );
                amountText.setText(chargeViewModel.getOrderTotalText());
                // A promo counts as applied only when its discount is above zero and its type is
                // CASHBACK or DISCOUNT in any case; value 50.0 with type "cashback" takes this
                // branch, while 50.0 with type "FLAT" falls to the else.
                if (response.getData().getChargeToCustomer().getPromoDiscountValue() > 0.00 && (response.getData().getChargeToCustomer().getPromoType().equalsIgnoreCase("CASHBACK") || response.getData().getChargeToCustomer().getPromoType().equalsIgnoreCase("DISCOUNT"))) {


                    // This comparison uses equals, so only an exact "Y" shows the toast and strip;
                    // any other vendor code hides the strip.
                    if (viewModel.getPaymentParams().getVendorCode().equals("Y")) {
                        View layout = View.inflate(this, LayoutIds.promoAppliedToast, findViewById(ViewIds.toastRoot));

                        // A custom-view Toast inflated from the promoAppliedToast layout, centred
                        // with a 5 px downward offset.
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER, 0, 5);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();

                        couponLayout.setVisibility(View.VISIBLE);
                        couponMessageText.setText(response.getData().getChargeToCustomer().getPromoCode() + " Applied!");
                        // Remove is offered only when the order carried no order note and
                        // promotions exist, so a code preset through the order note cannot be
                        // removed here.
                        if (viewModel.getPaymentParams().getOrderNote().isEmpty() && viewModel.getPromotionList() != null && viewModel.getPromotionList().size() > 0) {
                            removePromoText.setVisibility(View.VISIBLE);
                        } else {
                            removePromoText.setVisibility(View.GONE);
                        }
                        applyCouponText.setVisibility(View.GONE);
                    } else {
                        couponLayout.setVisibility(View.GONE);
                    }
                } else {
                    // With no applied promo, only an empty promo type with zero discount resets
                    // the strip to the apply prompt and sets the item_selected marker, which
                    // reruns updateCouponState through the observer.
                    if (response.getData().getChargeToCustomer().getPromoType() != null) {
                        if (response.getData().getChargeToCustomer().getPromoDiscountValue() == 0.0 && response.getData().getChargeToCustomer().getPromoType().isEmpty()) {
                            couponMessageText.setText("Apply Coupon / Offers");
                            removePromoText.setVisibility(View.GONE);
                            applyCouponText.setVisibility(View.VISIBLE);
                            viewModel.setPromoCode("item_selected");
                        }
                    }
                }
                break;
            case 1:
                break;

            case 2:
                PaymentManager.getInstance().error(response.getData().getChargeToCustomer().getDescription());
                return;
            default:
                return;
        }

        // Descends from the first top-level fragment to its first child and then to the child
        // fragment tagged "frag", which must implement ResultCallback or the cast fails; with no
        // child fragments yet, nothing is notified.
        if (getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().size() > 0) {
            Fragment firstChild = getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
            ResultCallback frag = (ResultCallback) firstChild.getChildFragmentManager().findFragmentByTag("frag");
            if (frag != null) {
                int status = response.getData().getChargeToCustomer().getStatus();
                String description = response.getData().getChargeToCustomer().getDescription();

                // A status 0 with description S calls back only when a promo code came back with a
                // negative discount while a real code (not empty, not item_selected) is selected;
                // the fragment then gets status 2 with a not-applicable message. Other successes
                // send nothing.
                if (status == 0 && description != null && description.equals("S")) {

                    String promoCode = response.getData().getChargeToCustomer().getPromoCode();
                    double promoDiscountValue = response.getData().getChargeToCustomer().getPromoDiscountValue();

                    if (!promoCode.isEmpty() &&
                            promoDiscountValue < 0.0) {



                        if (!viewModel.getPromoCode().getValue().isEmpty() && !viewModel.getPromoCode().getValue().equals("item_selected")) {

                            frag.onResult(2, "This promotion is not applicable for this card number.");


                        }
                    }
                } else {
                    // A response code of -1 with a non-empty message sends that code and message;
                    // otherwise the charge status and description are forwarded, for example
                    // status 1 with its description.
                    if (response.getCode() == -1 && !response.getMessageDesc().equals("")) {
                        frag.onResult(response.getCode(), response.getMessageDesc());
                    } else {
                        frag.onResult(response.getData().getChargeToCustomer().getStatus(), response.getData().getChargeToCustomer().getDescription());
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK with a non-empty promoCode extra applies a promotion; a cancelled result or
     * an empty code leaves the current state. Setting the code also reruns updateCouponState
     * through the observer.
     */
    private void onPromoResultReceived(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            String promoCode = data.getStringExtra("promoCode");

            if (promoCode != null && !promoCode.isEmpty()) {
                viewModel.setPromoCode(promoCode);
                couponLayout.setVisibility(View.VISIBLE);
                couponMessageText.setText(promoCode + " Applied!");
                removePromoText.setVisibility(View.VISIBLE);
                applyCouponText.setVisibility(View.GONE);
                Bundle activityresultbundle = new Bundle();
                activityresultbundle.putString("promoCode", promoCode);
                activityresultbundle.putString("card_name", data.getStringExtra("card_name"));
                activityresultbundle.putString("payment_option", data.getStringExtra("payment_option"));

                viewModel.restorePayOptions();
            }

        }

    }

    /**
     * Returning true marks every touch on the overlay as handled, so it never reaches the views
     * beneath.
     */
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Recolours the toolbar, header texts, coupon strip and arrow from PaymentManager's static
     * theme values. A non-zero background resource takes precedence over backgroundColor for the
     * bars, while the coupon strip and logo always use backgroundColor. Any exception, such as a
     * resource that is not a GradientDrawable or a toolbar without a navigation icon, is reported
     * through PaymentManager.error and finishes the activity.
     */
    private void applyThemeColors() {
        try {
            if (PaymentManager.backgroundRes != 0) {
                // mutate() gives this copy its own state, so zeroing the corner radius leaves
                // other drawables from the same resource unchanged; the action bar ends with this
                // square copy, while the collapsing toolbar and scrims get fresh instances.
                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(rootLayout.getContext(), PaymentManager.backgroundRes).mutate();
                drawable.setCornerRadius(0f);

                getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(rootLayout.getContext(), PaymentManager.backgroundRes));
                getSupportActionBar().setBackgroundDrawable(drawable);
                collapsingToolbar.setBackground(ContextCompat.getDrawable(rootLayout.getContext(), PaymentManager.backgroundRes));
                collapsingToolbar.setStatusBarScrim(ContextCompat.getDrawable(rootLayout.getContext(), PaymentManager.backgroundRes));
                collapsingToolbar.setContentScrim(ContextCompat.getDrawable(rootLayout.getContext(), PaymentManager.backgroundRes));
            } else {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(PaymentManager.backgroundColor));
                collapsingToolbar.setBackgroundColor(PaymentManager.backgroundColor);
                collapsingToolbar.setStatusBarScrimColor(PaymentManager.backgroundColor);
                collapsingToolbar.setContentScrimColor(PaymentManager.backgroundColor);

            }
            toolbar.setTitleTextColor(PaymentManager.textColor);
            toolbar.getNavigationIcon().setColorFilter(PaymentManager.textColor, PorterDuff.Mode.SRC_ATOP);
            amountText.setTextColor(PaymentManager.textColor);
            orderIdText.setTextColor(PaymentManager.textColor);
            chargeLabel.setTextColor(PaymentManager.textColor);

            // Alpha 50 of 255, about 20% opacity, gives the coupon strip a pale tint of the
            // background colour while its texts and logo use the full colour.
            int transparentTextColor = ColorUtils.setAlphaComponent(PaymentManager.backgroundColor, 50);
            couponLayout.setBackgroundColor(transparentTextColor);
            applyCouponText.setTextColor(PaymentManager.backgroundColor);
            removePromoText.setTextColor(PaymentManager.backgroundColor);
            couponMessageText.setTextColor(PaymentManager.backgroundColor);
            logoImage.setColorFilter(PaymentManager.backgroundColor);

            Drawable drawable = getResources().getDrawable(DrawableIds.toolbarIcon);
            Drawable wrapper = drawable.mutate();
            wrapper.setColorFilter(PaymentManager.textColor, PorterDuff.Mode.CLEAR);
            // The arrow's drawable is wrapped so DrawableCompat can tint it with textColor.
            Drawable wrapDrawable = DrawableCompat.wrap(arrowIcon.getDrawable());
            DrawableCompat.setTint(wrapDrawable, PaymentManager.textColor);
        } catch (Exception e) {
            PaymentManager.getInstance().error(e.getMessage());
            finish();
        }
    }


    /**
     * Positive handler of the cancel dialog: packs the payment params into a CCPayDataModel and
     * asks CheckoutViewModel to abort; the reply arrives through the abort LiveData and ends in
     * onTransactionAborted.
     */
    private void submitPayment(DialogInterface dialogInterface, int i) {
        CCPayDataModel ccPayDataModel = new CCPayDataModel();
        ccPayDataModel.setOrderId(viewModel.getPaymentParams().getAccessCode());
        ccPayDataModel.setCurrency(viewModel.getPaymentParams().getCardType());
        ccPayDataModel.setAmount(viewModel.getPaymentParams().getAmount());
        ccPayDataModel.setAccessCode(viewModel.getPaymentParams().getCurrency());
        ccPayDataModel.setResponseHash(viewModel.getPaymentParams().getOrderNumber());
        chargeViewModel.abortTransaction(getApplicationContext(), ccPayDataModel);
    }

    /**
     * Opens or closes the promo panel from its current visibility. Closing fades alpha to 0 and
     * the listener sets GONE at the end; opening makes it VISIBLE at alpha 0 and fades to 1.
     * translationY stays 0 both ways, so only opacity animates.
     */
    private void togglePromoPanel(View v) {
        if (promoPanel.getVisibility() == View.VISIBLE) {
            promoPanel.animate()
                    .translationY(0f)
                    .alpha(0f)
                    .setListener(new HidePromoPanelAfterExpandListener(this));
        } else {
            promoPanel.setVisibility(View.VISIBLE);
            promoPanel.setAlpha(0f);
            // The listener is cleared because a ViewPropertyAnimator keeps its listener for later
            // animations; without this, a hide listener from an earlier close would set the panel
            // GONE as soon as this fade-in ends.
            promoPanel.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setListener(null);
        }

        // The arrow turns 180 degrees over 200 ms relative to its current angle, so two toggles
        // bring it back to where it started.
        arrowIcon.animate().rotationBy(180f).setDuration(200).start();
    }

    /**
     * Close button handler: rotates the arrow and fades the panel out every time, then
     * HidePromoPanelAfterCollapseListener sets it GONE.
     */
    private void collapsePromoPanel(View v) {

        arrowIcon.animate().rotationBy(180f).setDuration(200).start();
        promoPanel.animate()
                .translationY(0f)
                .alpha(0f)
                .setListener(new HidePromoPanelAfterCollapseListener(this));
    }


    /**
     * Launches PromotionsActivity with the list as the promotions extra; with a null or empty list
     * the tap does nothing.
     */
    private void openPromotions(View v) {
        if (viewModel.getPromotionList() != null && viewModel.getPromotionList().size() > 0) {
            Intent promoIntent = new Intent(this, PromotionsActivity.class);
            promoIntent.putParcelableArrayListExtra("promotions", viewModel.getPromotionList());
            promotionsLauncher.launch(promoIntent);
        }
    }

    /**
     * Resets the strip to the apply prompt and empties the promo code; the observer then reruns
     * updateCouponState, which takes its default branch and hides the strip when no promotions
     * exist.
     */
    private void clearPromo(View v) {
        couponMessageText.setText("Apply Coupon / Offers");
        applyCouponText.setVisibility(View.VISIBLE);
        removePromoText.setVisibility(View.GONE);
        viewModel.setPromoCode("");
    }


    /**
     * Order matters: the layout is inflated before initViews looks up views, the toolbar becomes
     * the action bar before its title is set, and both view models exist before they are
     * initialised or observed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPayOptions);

        initViews();
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Payment details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Retrieve order details and payment options
        OrderDetails details = null;
        // details stays null without this extra but is dereferenced below, so the launching intent
        // must carry orderDetails.
        if (getIntent().getParcelableExtra("orderDetails") != null)
            details = getIntent().getParcelableExtra("orderDetails");

        CCMerchantSettings merchantSettings = null;
        if (getIntent().getParcelableExtra("merchantSetting") != null)
            merchantSettings = getIntent().getParcelableExtra("merchantSetting");


        viewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        chargeViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);

        // The view model is initialised only when a paymentOption list is present, and that branch
        // needs the merchantSetting extra too, since its merchant settings are passed on.
        ArrayList paymentOption = null;
        if (getIntent().getParcelableArrayListExtra("paymentOption") != null) {
            paymentOption = getIntent().getParcelableArrayListExtra("paymentOption");
            ArrayList<CCPromotionList> promotionList = getIntent().getParcelableArrayListExtra("promotions");
            CCTapPayCheckOption tapPayCheckOption = getIntent().getParcelableExtra("tapPayData");
            viewModel.init(getApplicationContext(), paymentOption, merchantSettings.getData().getMerchantSettings(), details, promotionList, tapPayCheckOption);
        }

        // An order note preloads the promo code, so with vendor code Y the strip starts as "NOTE
        // Applied!"; otherwise an empty string is set, so updateCouponState never reads null.
        if (details.getOrderNote() != null && !details.getOrderNote().isEmpty()) {
            viewModel.setPromoCode(details.getOrderNote());
        } else {
            viewModel.setPromoCode("");
        }

        if (details.getMerchantParam() != null && !details.getMerchantParam().isEmpty()) {
            viewModel.setPromoSkuCode(details.getMerchantParam());
        } else {
            viewModel.setPromoSkuCode("");
        }


        amountText.setText(getResources().getString(StringIds.amountPrefix) + " " + details.getAmount());
        orderIdText.setText("Order ID:" + "\t\t" + details.getAccessCode());

        // The payment icon is found by name, using the order's shipping name among this package's
        // drawables; getIdentifier returns 0 when no drawable has that name.
        final int resId = getResources().getIdentifier(details.getShippingName(), "drawable", getPackageName());
        paymentIcon.setImageResource(resId);

        // Add fragment to container
        SavedCardsFragment fragment = SavedCardsFragment.newInstance(details, merchantSettings, paymentOption);
        getSupportFragmentManager().beginTransaction().add(ViewIds.fragmentContainer, fragment).commit();

        // Setup interaction listeners
        touchOverlay.setOnTouchListener((View v, MotionEvent event) -> consumeTouch(v, event));
        arrowIcon.setOnClickListener(this::onChargeLabelClicked);

        chargeLabel.setOnClickListener(this::togglePromoPanel);
        collapseIcon.setOnClickListener(this::collapsePromoPanel);
        applyCouponText.setOnClickListener(this::openPromotions);
        removePromoText.setOnClickListener(this::clearPromo);

        // Observe change events
        chargeViewModel.getChargeToCustomerData().observe(this, this::showChargeToCustomer);
        // Gateway settings are copied into the PayOptionsViewModel; null maps are skipped, so an
        // earlier map stays in place.
        chargeViewModel.getGatewayMapData().observe(this, new Observer<HashMap>() {
            @Override
            public void onChanged(HashMap settings) {
                applyGatewaySettings(settings);
            }

            public void applyGatewaySettings(HashMap<String, Object> response) {
                if (response != null) {
                    viewModel.setGatewaySettings(response);
                }
            }
        });
        // A gateway result replaces the whole summary with a single row and refreshes the header
        // total from chargeViewModel.
        chargeViewModel.getGatewayResultData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showTotalResponse(s);
            }

            public void showTotalResponse(String totalResponse) {
                chargeLabel.setVisibility(View.VISIBLE);
                chargeContainer.removeAllViews();
                chargeContainer.addView(chargeViewModel.buildSingleRowView(getApplicationContext(), totalResponse));
                amountText.setText(chargeViewModel.getOrderTotalText());
            }
        });
        chargeViewModel.getAbortResponseData().observe(this, this::onTransactionAborted);
        final AppBarLayout appBar = findViewById(ViewIds.appBar);


        // The anonymous observer can capture only effectively final locals, and details is
        // reassigned above, so this final copy is captured instead.
        OrderDetails finalDetails = details;
        // Attached after setPromoCode above; LiveData delivers the current value once the activity
        // is started, so the strip is set on first display and again after each change.
        viewModel.getPromoCode().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onPromoCodeChanged(s);
            }

            public void onPromoCodeChanged(String s) {

                updateCouponState(finalDetails, s);

            }
        });


    }


    /**
     * Drops observers from three of the checkout LiveData streams; LiveData also removes
     * lifecycle-bound observers itself when the owner is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        chargeViewModel.getChargeToCustomerData().removeObservers(this);
        chargeViewModel.getGatewayResultData().removeObservers(this);
        chargeViewModel.getAbortResponseData().removeObservers(this);
    }


    /**
     * The toolbar's Up arrow runs the same path as Back, popping a fragment or asking to confirm
     * cancellation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One dialog with CANCEL, which only dismisses, and OK, which aborts through submitPayment.
     */
    AlertDialog createCancelDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setMessage("Do you really want to cancel this transaction?");
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL",
                (DialogInterface.OnClickListener) (dialog, which) -> onCancelDialogButton(dialog, which));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                (DialogInterface.OnClickListener) (dialog, which) -> submitPayment(dialog, which));
        return alertDialog;
    }

    /**
     * super.onBackPressed is never called, so Back alone never finishes the activity; with no
     * fragment back stack the user must confirm, and the screen closes only when the abort
     * response arrives.
     */
    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // If the fragment back stack has entries,
            // go back to the previous fragment instead of closing the activity
            getSupportFragmentManager().popBackStack();
        } else {
            // No fragment to go back to – ask for confirmation before closing
            if (cancelDialog != null && !cancelDialog.isShowing()) {
                cancelDialog.show();
            }
        }
    }

    /**
     * Reapplying the theme on each resume picks up whatever PaymentManager's static colours hold
     * at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        applyThemeColors();
    }

    /**
     * Package-private accessor the two hide listeners use to set the panel GONE after its
     * fade-out.
     */
    RelativeLayout getPromoPanel() {
        return promoPanel;
    }


}
