/*
 * Bottom-sheet dialog fragment that shows the payment options for one order. It reads order
 * details, merchant settings, promotions and payment options from its arguments, hands them to
 * PayOptionsViewModel, and places a fragment for the first payment option in a child container
 * under the tag frag. It observes CheckoutViewModel live data for charge responses, gateway
 * settings, gateway messages and abort replies, plus the promo code, and updates the promo banner
 * and charge summary from them. Charge results are also forwarded to a ResultCallback page
 * fragment. Errors and aborts end the flow through the PaymentManager singleton before the sheet
 * dismisses itself, and colours come from PaymentManager's static fields.
 */
package app.payment.sheet;

import app.payment.viewmodel.CheckoutViewModel;
import app.payment.viewmodel.PayOptionsViewModel;
import app.payment.dialog.LoadingDialog;

import payment.support.ResultCallback;
import payment.ui.BankSpinnerFragment;
import payment.ui.CashCardFragment;
import payment.ui.EmiFragment;
import payment.ui.MobileWalletFragment;
import payment.ui.NetBankingFragment;
import payment.ui.OptionDescriptionFragment;
import payment.ui.PaymentTypeFragment;
import payment.ui.SavedCardsFragment2;
import payment.ui.TapPayCheckFragment;
import payment.ui.TapPayFragment;
import payment.ui.UpiPaymentFragment2;
import payment.ui.WalletOptionFragment;
import payment.ui.WalletPaymentFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovex.indiasdk.PromotionsActivity;
import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;
import com.zenrovex.indiasdk.model.CCPromotionList;
import com.zenrovex.indiasdk.model.CCTapPayCheckOption;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class PaymentOptionsSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private TextView promoToggleText;
    private LinearLayout chargeContainer;
    /**
     * Package-private so CollapseListener and DismissPanelListener can hide it when their fade-out
     * finishes.
     */
    RelativeLayout expandableLayout;
    private LinearLayout detailsContainer;
    private ImageView closeButton;
    private ImageView expandArrow;
    private ImageView collapseButton;

    private View touchBlocker;
    private TextView orderIdText;
    private PayOptionsViewModel promoViewModel;
    private CheckoutViewModel paymentViewModel;
    private LinearLayout rootLayout;
    private Toolbar toolbar;
    private TextView titleText;
    private LinearLayout promoLayout;
    private ImageView iconView;
    private TextView applyCouponText;
    private TextView promoStatusText;
    private TextView removeCouponText;
    /**
     * Registered in a field initializer so registration happens while the fragment is constructed,
     * before it is created, as the Activity Result API requires; results go to handlePromoResult.
     */
    ActivityResultLauncher<Intent> promoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handlePromoResult(result)
    );

    private void collapsePanel(View view) {
        // Flips the arrow half a turn over 200 ms; the panel fade below has no explicit start and
        // begins on the next frame, and DismissPanelListener sets the panel INVISIBLE when alpha
        // reaches 0.
        expandArrow.animate().rotationBy(180).setDuration(200).start();
        // Animate panel out
        expandableLayout.animate()
                .translationY(0)
                .alpha(0)
                .setListener(new DismissPanelListener(this));
    }

    private void openPromotions(View v) {
        // The promotions screen is launched only for a non-null, non-empty list; otherwise the tap
        // does nothing.
        if (promoViewModel.getPromotionList() != null) {
            if (promoViewModel.getPromotionList().size() > 0) {
                Intent intent = new Intent(this.getActivity(), PromotionsActivity.class);
                intent.putParcelableArrayListExtra("promotions", promoViewModel.getPromotionList());
                promoLauncher.launch(intent);
            }
        }
    }

    private void removeCoupon(View v) {
        promoStatusText.setText("Apply Coupon / Offers");
        applyCouponText.setVisibility(View.VISIBLE);
        removeCouponText.setVisibility(View.GONE);
        // Clears the code held by the view model, then rebuilds the fragment for the first payment
        // option.
        promoViewModel.setPromoCode(null);
        loadPaymentFragment();
    }


    private void showMessage(String message) {
        // Replaces whatever summary was in the charge container with a single row built from the
        // gateway message.
        promoToggleText.setVisibility(View.VISIBLE);
        chargeContainer.removeAllViews();
        chargeContainer.addView(paymentViewModel.buildSingleRowView(chargeContainer.getContext(), message));
    }

    private void triggerPromoToggle(View v) {
        // Routes the arrow tap through the toggle text's click listener, so both controls share
        // togglePanel.
        promoToggleText.performClick();
    }


    /**
     * Called by the promo-code observer, and it reads the current code from the view model rather
     * than from its second argument. The banner shows only for vendor code Y, in any case. A
     * non-empty code other than item_selected is shown as applied, so SAVE10 becomes "SAVE10
     * Applied!", and the remove link appears only when the first promotion has a non-empty promo
     * id. item_selected or an empty code shows the apply prompt when promotions exist. Otherwise
     * the banner is hidden.
     */
    private void updatePromoState(OrderDetails params, String message) {
        if (params.getVendorCode().equalsIgnoreCase("Y")) {
            if (promoViewModel.getPromoCode() != null && !promoViewModel.getPromoCode().getValue().isEmpty()) {
                // item_selected is a marker stored by handleChargeResponse after a charge with no
                // promotion; it is handled like having no code.
                if (promoViewModel.getPromoCode().getValue().equals("item_selected")) {
                    if (promoViewModel.getPromotionList() != null) {
                        if (promoViewModel.getPromotionList().size() > 0) {
                            promoLayout.setVisibility(View.VISIBLE);
                            promoStatusText.setText("Apply Coupon / Offers");
                            removeCouponText.setVisibility(View.GONE);
                            applyCouponText.setVisibility(View.VISIBLE);
                        } else {
                            promoLayout.setVisibility(View.GONE);
                        }
                    } else {
                        promoLayout.setVisibility(View.GONE);
                    }
                } else {
                    promoLayout.setVisibility(View.VISIBLE);
                    promoStatusText.setText(promoViewModel.getPromoCode().getValue() + " Applied!");
                    if (promoViewModel.getPromotionList().size() > 0 && !promoViewModel.getPromotionList().get(0).getPromo_id().isEmpty()) {
                        removeCouponText.setVisibility(View.VISIBLE);
                    } else {
                        removeCouponText.setVisibility(View.GONE);
                    }
                    applyCouponText.setVisibility(View.GONE);
                }
            } else {
                if (promoViewModel.getPromotionList() != null) {
                    if (promoViewModel.getPromotionList() != null && promoViewModel.getPromotionList().size() > 0) {
                        promoLayout.setVisibility(View.VISIBLE);
                        promoStatusText.setText("Apply Coupon / Offers");
                        removeCouponText.setVisibility(View.GONE);
                        applyCouponText.setVisibility(View.VISIBLE);
                    } else {
                        promoLayout.setVisibility(View.GONE);
                    }
                } else {
                    promoLayout.setVisibility(View.GONE);
                }
            }
        } else {
            promoLayout.setVisibility(View.GONE);
        }

    }

    /**
     * CANCEL handler: AlertDialog closes itself after any button press, so nothing else is needed.
     */
    private static void ignoreDialogButton(DialogInterface d, int i) {
        // do nothing
    }

    /**
     * Status 0 rebuilds the order summary and promo banner, status 1 changes no view, status 2
     * ends the flow through PaymentManager.error, and any other status is dropped. Only 0 and 1
     * reach the result forwarding below the switch.
     */
    private void handleChargeResponse(View view, CCCTCModel response) {
        switch (response.getData().getChargeToCustomer().getStatus()) {
            case 0:
                promoToggleText.setVisibility(View.VISIBLE);
                chargeContainer.removeAllViews();
                // The base amount is parsed from the payment params string, so a non-numeric
                // amount throws NumberFormatException inside this observer.
                chargeContainer.addView(paymentViewModel.buildOrderSummaryView(
                        chargeContainer.getContext(),
                        response.getData().getChargeToCustomer(),
                        Double.parseDouble(promoViewModel.getPaymentParams().getAmount())
                ));
                // A positive discount of type CASHBACK or DISCOUNT, in any case, counts as an
                // applied promotion. For vendor code Y it shows the custom toast at the centre, 5
                // px down, and marks the code applied.
                if (response.getData().getChargeToCustomer().getPromoDiscountValue() > 0 &&
                        (response.getData().getChargeToCustomer().getPromoType().equalsIgnoreCase("CASHBACK") || response.getData().getChargeToCustomer().getPromoType().equalsIgnoreCase("DISCOUNT"))) {
                    if (promoViewModel.getPaymentParams().getVendorCode().equals("Y")) {
                        View layout = View.inflate(this.getContext(), LayoutIds.promo_toast, view.findViewById(ViewIds.toast_root));
                        Toast toast = new Toast(this.getContext());
                        toast.setGravity(Gravity.CENTER, 0, 5);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();
                        promoLayout.setVisibility(View.VISIBLE);
                        promoStatusText.setText(response.getData().getChargeToCustomer().getPromoCode() + " Applied!");
                        // An order note is preloaded as the promo code in onViewCreated, so while
                        // one is set the remove link stays hidden.
                        if (promoViewModel.getPaymentParams().getOrderNote().isEmpty() && promoViewModel.getPromotionList().size() > 0) {
                            removeCouponText.setVisibility(View.VISIBLE);
                        } else {
                            removeCouponText.setVisibility(View.GONE);
                        }
                        applyCouponText.setVisibility(View.GONE);
                    } else {
                        promoLayout.setVisibility(View.GONE);
                    }
                } else if (response.getData().getChargeToCustomer().getPromoType() != null && response.getData().getChargeToCustomer().getPromoDiscountValue() == 0 && response.getData().getChargeToCustomer().getPromoType().isEmpty()) {
                    // A zero discount with an empty promo type resets the banner and stores the
                    // item_selected marker, which updatePromoState treats as no code.
                    promoStatusText.setText("Apply Coupon / Offers");
                    removeCouponText.setVisibility(View.GONE);
                    applyCouponText.setVisibility(View.VISIBLE);
                    promoViewModel.setPromoCode("item_selected");
                }
                break;
            // Status 1 leaves the views alone but still forwards the result to the page fragment.
            case 1:
                break;
            case 2:
                // Returns so the error is not also forwarded to the page fragment.
                PaymentManager.getInstance().error(response.getData().getChargeToCustomer().getDescription());
                return;
            default:
                return;
        }
        // Looks up the fragment tagged frag in the child manager of this sheet's first child
        // fragment. At least one child fragment must exist, and a found fragment must implement
        // ResultCallback or the cast throws.
        ResultCallback pageCallback = (ResultCallback) this.getChildFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("frag");
        if (pageCallback != null) {
            // Worked case: code 0, description S, promo code X and discount -5 give onResult(2,
            // the not-applicable message); with discount 10 the status and S pass through
            // unchanged.
            if (response.getCode() == 0 && response.getData().getChargeToCustomer().getDescription() != null && response.getData().getChargeToCustomer().getDescription().equals("S")) {
                if (!response.getData().getChargeToCustomer().getPromoCode().isEmpty() && response.getData().getChargeToCustomer().getPromoDiscountValue() < 0) {
                    pageCallback.onResult(2, "This promotion is not applicable for this card number.");
                } else {
                    pageCallback.onResult(response.getData().getChargeToCustomer().getStatus(), response.getData().getChargeToCustomer().getDescription());
                }
            } else if (response.getCode() == -1 && !response.getMessageDesc().equals("")) {
                // Code -1 with a non-empty message sends -1 and that message instead of the charge
                // status.
                pageCallback.onResult(response.getCode(), response.getMessageDesc());
            } else {
                // All remaining responses pass the charge status and description as they are.
                pageCallback.onResult(response.getData().getChargeToCustomer().getStatus(), response.getData().getChargeToCustomer().getDescription());

            }
        }

    }

    private void handleAbort(CCAbortTransResp resp) {
        // PaymentManager.abort calls onAbort and resets the singleton; the sheet is dismissed only
        // when it is shown as a dialog and that dialog exists.
        PaymentManager.getInstance().abort(resp.getMessage());
        if (getDialog() != null && this.getShowsDialog())
            dismiss();
    }

    /**
     * Called from the Runnable posted in configureSheet, after the dialog's show callback has
     * returned.
     */
    private static void expandBehavior(BottomSheetBehavior behaviour) {
        behaviour.setState(6);
    }


    private static void configureSheet(BottomSheetDialog dialog, DialogInterface value) {
        // Looks up the sheet container by the Material library's id; if it is absent, the
        // behaviour keeps its defaults.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behaviour;
            behaviour = BottomSheetBehavior.from(bottomSheet);
            // Not hideable, so dragging down cannot close the sheet. fitToContents false lets the
            // 0.6 half-expanded ratio apply, which is 60% of the parent's height.
            behaviour.setHideable(false);
            behaviour.setFitToContents(false);
            behaviour.setHalfExpandedRatio(0.6f);
            // Posting to the current thread's Handler defers the state change until this show
            // callback has returned.
            new Handler().post(() -> expandBehavior(behaviour));
        }
    }

    private void handlePromoResult(ActivityResult activityResult) {
        // Any other result code, such as a cancelled promotions screen, leaves everything
        // unchanged.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // getData() must be non-null on RESULT_OK, because it is read without a check.
            String promoCode = activityResult.getData().getStringExtra("promoCode");
            promoViewModel.setPromoCode(promoCode);
            promoLayout.setVisibility(View.VISIBLE);
            promoStatusText.setText(promoCode + " Applied!");
            removeCouponText.setVisibility(View.VISIBLE);
            applyCouponText.setVisibility(View.GONE);
            loadPaymentFragment();

            String card_name = activityResult.getData().getStringExtra("card_name");
            // split takes a regex, so the pipe is escaped; the card_name extra must be present or
            // this throws.
            String[] card_nm_to_find = card_name.split("\\|");
            ArrayList<CCPayOptionDetail> allCards = promoViewModel.getCardDetails();
            // Only the first match is selected. For "Visa|Master" with cards [Master, Visa], the
            // outer loop tries Visa first, marks that card and returns, leaving Master unselected.
            for (String card : card_nm_to_find) {
                for (CCPayOptionDetail cardd : allCards) {
                    if (card.equals(cardd.getCardName())) {
                        cardd.setSelected(true);
                        return;
                    }
                }
            }
        }
    }

    private void updatePromoMap(HashMap value) {
        // A null map is ignored, keeping the previous gateway settings.
        if (value != null)
            promoViewModel.setGatewaySettings((HashMap) value);
    }


    private static boolean consumeTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on the blocker view, so touches do not reach views
        // beneath it.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the close button uses this listener, wired in bindViews; it asks for confirmation
        // instead of closing directly.
        if (v.getId() == ViewIds.close_button) {
            showCancelDialog();
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment creates a BottomSheetDialog, so the cast holds; the show
        // listener configures the behaviour each time the dialog is shown.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(value -> configureSheet(dialog, value));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.payment_options_sheet, container, false);
        // Resize mode on the host activity's window makes the keyboard shrink the layout instead
        // of covering input fields.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Not cancelable, so back presses and outside taps do not close the sheet; closing goes
        // through the confirm dialog.
        setCancelable(false);
        // Both view models are scoped to this fragment, so loadPaymentFragment gets the same
        // PayOptionsViewModel instance from its own provider.
        promoViewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops observers owned by this fragment; observers registered on the view lifecycle owner
        // end with the view.
        paymentViewModel.getChargeToCustomerData().removeObservers(this);
        paymentViewModel.getGatewayResultData().removeObservers(this);
        promoViewModel.getPromoCode().removeObservers(this);
        paymentViewModel.getAbortResponseData().removeObservers(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Colours are re-read from PaymentManager's static fields each time the sheet resumes.
        applyTheme();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Views are bound first because the text and listener setup below uses them.
        bindViews(view);
        OrderDetails orderDetails = null;
        CCMerchantSettings settings = null;
        ArrayList<CCPromotionList> promos = null;
        // getArguments() must be non-null, because all of the sheet's input comes from the
        // arguments bundle.
        if (this.getArguments().getParcelable("orderDetails") != null) {
            orderDetails = this.getArguments().getParcelable("orderDetails");
        }

        if (this.getArguments().getParcelable("merchantSetting") != null) {
            settings = this.getArguments().getParcelable("merchantSetting");
            // Promotions are read only when merchant settings are present.
            promos = this.getArguments().getParcelableArrayList("promotions");

        }
        ArrayList<CCPayOptionsModel> payOptions = null;
        // This branch also requires merchant settings and order details in the arguments, as both
        // are dereferenced here.
        if (this.getArguments().getParcelableArrayList("paymentOption") != null) {
            payOptions = this.getArguments().getParcelableArrayList("paymentOption");
            CCTapPayCheckOption tapPayCheckOption = this.getArguments().getParcelable("tapPayData");
            // init must run before loadPaymentFragment, which reads the payment options from this
            // view model.
            promoViewModel.init(getActivity(), payOptions, settings.getData().getMerchantSettings(), orderDetails, promos, tapPayCheckOption);
            this.loadPaymentFragment();
            // A non-empty order note is preloaded as the promo code; otherwise the code becomes an
            // empty string, which updatePromoState treats as no code.
            if (orderDetails.getOrderNote() != null && !orderDetails.getOrderNote().isEmpty()) {
                promoViewModel.setPromoCode(orderDetails.getOrderNote());
            } else {
                promoViewModel.setPromoCode("");
            }
            // The merchant param becomes the promo SKU code, or an empty string when absent.
            if (orderDetails.getMerchantParam() != null && !orderDetails.getMerchantParam().isEmpty()) {
                promoViewModel.setPromoSkuCode(orderDetails.getMerchantParam());
            } else {
                promoViewModel.setPromoSkuCode("");
            }
        }
        // orderDetails is used here whether or not payment options were present, so it must always
        // be supplied.
        orderIdText.setText("Order ID:\t\t" + orderDetails.getOrderId());
        touchBlocker.setOnTouchListener(PaymentOptionsSheet::consumeTouch);
        expandArrow.setOnClickListener(this::triggerPromoToggle);
        promoToggleText.setOnClickListener(this::togglePanel);

        collapseButton.setOnClickListener(this::collapsePanel);
        applyCouponText.setOnClickListener(this::openPromotions);
        removeCouponText.setOnClickListener(this::removeCoupon);
        // Charge and abort responses are observed with the fragment as owner, while gateway
        // settings and messages use the view lifecycle owner.
        paymentViewModel.getChargeToCustomerData().observe(this, (CCCTCModel response) -> {
            handleChargeResponse(view, response);
        });
        paymentViewModel.getGatewayMapData().observe(this.getViewLifecycleOwner(), this::updatePromoMap);
        paymentViewModel.getGatewayResultData().observe(this.getViewLifecycleOwner(), this::showMessage);
        paymentViewModel.getAbortResponseData().observe(this, this::handleAbort);
        // Copied into a local that is never reassigned, so the lambda below can capture it;
        // orderDetails itself is reassigned above.
        OrderDetails details = orderDetails;
        // LiveData delivers its current value to a newly active observer, so the code set above
        // reaches updatePromoState once the fragment is started.
        promoViewModel.getPromoCode().observe(this, (String value) -> updatePromoState(details, value));
    }


    public void loadPaymentFragment() {
        // Same fragment-scoped PayOptionsViewModel as promoViewModel; the local name shadows the
        // CheckoutViewModel field.
        PayOptionsViewModel paymentViewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        List<CCPayOptionsModel> payOptions = paymentViewModel.getPayOptions();
        Fragment fragment;
        Bundle bundle = new Bundle();
        // Only the first payment option is shown, and it is marked selected; an empty list reports
        // an error and closes the sheet.
        if (payOptions.size() > 0) {
            String optType = payOptions.get(0).getPayOptType();
            paymentViewModel.selectPayOption(0);
            // Switching on a null string throws NullPointerException, so getPayOptType must be
            // non-null.
            switch (optType) {
                case "OPTNEFT":
                    fragment = new BankSpinnerFragment();
                    break;
                case "OPTNBK":
                    fragment = new NetBankingFragment();
                    break;
                case "OPTWLT":
                    fragment = new WalletOptionFragment();
                    break;
                case "OPTEMI":
                    fragment = new EmiFragment();
                    break;
                case "OPTPL":
                    fragment = new WalletPaymentFragment();
                    break;
                case "OPTUPI":
                    fragment = new UpiPaymentFragment2();
                    // UPI receives the concatenated account UPI QR string from the view model.
                    bundle.putString("account_upiqr", paymentViewModel.getAccountUpiqrConcat());
                    break;
                case "OPTMOBP":
                    fragment = new MobileWalletFragment();
                    break;
                case "OPTCRDC":
                    // Credit and debit share PaymentTypeFragment and are told apart by the type
                    // argument.
                    fragment = new PaymentTypeFragment();
                    bundle.putString("type", "OPTCRDC");
                    break;
                case "OPTDBCRD":
                    fragment = new PaymentTypeFragment();
                    bundle.putString("type", "OPTDBCRD");
                    break;
                case "OPTCASHC":
                    fragment = new CashCardFragment();
                    break;
                case "OPTSPOS":
                    // TapPayFragment is used for a non-null number that is not exactly ten digits,
                    // such as 12345; a null number, or one like 9876543210, gets
                    // TapPayCheckFragment.
                    if (paymentViewModel.getPaymentParams().getTapPayNumber() != null && !Pattern.compile("^\\d{10}$").matcher(paymentViewModel.getPaymentParams().getTapPayNumber()).matches())
                        fragment = new TapPayFragment();
                    else
                        fragment = new TapPayCheckFragment();
                    break;
                case "SAVED_CARDS":
                    fragment = new SavedCardsFragment2();
                    break;
                default:
                    // Unknown types fall back to a fragment that shows the option's description.
                    fragment = new OptionDescriptionFragment();
                    bundle.putString("payOpt", payOptions.get(0).getPayOptDesc());
            }
            fragment.setArguments(bundle);
            // handleChargeResponse searches for the tag frag. replace drops any earlier option
            // fragment, and commit applies the change asynchronously.
            this.getChildFragmentManager().beginTransaction().replace(ViewIds.fragment_container, fragment, "frag").commit();
        } else {
            // error calls onError and resets the singleton before the sheet dismisses.
            PaymentManager.getInstance().error("Payment option not available for transaction!");
            if (getDialog() != null && this.getShowsDialog())
                dismiss();
        }
    }

    private void bindViews(View view) {
        toolbar = view.findViewById(ViewIds.toolbar);
        closeButton = view.findViewById(ViewIds.close_button);
        titleText = view.findViewById(ViewIds.title_text);
        chargeContainer = view.findViewById(ViewIds.charge_container);
        detailsContainer = view.findViewById(ViewIds.details_container);
        orderIdText = view.findViewById(ViewIds.order_id_text);
        promoToggleText = view.findViewById(ViewIds.promo_toggle_text);
        rootLayout = view.findViewById(ViewIds.root_layout);
        expandableLayout = view.findViewById(ViewIds.expandable_layout);
        expandArrow = view.findViewById(ViewIds.expand_arrow);
        collapseButton = view.findViewById(ViewIds.collapse_button);
        touchBlocker = view.findViewById(ViewIds.touch_blocker);
        // Clicks on the close button go to onClick; no other view uses this fragment as its click
        // listener.
        closeButton.setOnClickListener(this);
        promoLayout = view.findViewById(ViewIds.promo_layout);
        iconView = view.findViewById(ViewIds.icon_view);
        applyCouponText = view.findViewById(ViewIds.apply_coupon_text);
        promoStatusText = view.findViewById(ViewIds.promo_status_text);
        removeCouponText = view.findViewById(ViewIds.remove_coupon_text);
        new LoadingDialog().setCancelable(false);
    }


    private void togglePanel(View view) {
        // Hidden here means INVISIBLE, as set by CollapseListener or DismissPanelListener.
        if (expandableLayout.getVisibility() == View.VISIBLE) {
            expandableLayout.animate()
                    .translationY(0)
                    .alpha(0)
                    .setListener(new CollapseListener(this));
        } else {
            expandableLayout.setVisibility(View.VISIBLE);
            expandableLayout.setAlpha(0f);
            // Clearing the listener matters because the view's animator keeps its last listener,
            // so a leftover hide listener would make the panel INVISIBLE again after it fades in.
            expandableLayout.animate()
                    .translationY(0)
                    .alpha(1f)
                    .setListener(null);
        }
        // Both branches, like collapsePanel, turn the arrow 180 degrees, so it flips on every open
        // or close.
        expandArrow.animate().rotationBy(180).setDuration(200).start();
    }


    public void showCancelDialog() {
        // Only shown while the sheet is displayed as a dialog.
        if (this.getShowsDialog()) {
            Dialog d = buildCancelDialog(this);
            if (d != null && !d.isShowing())
                d.show();
        }
    }

    /**
     * A new dialog is built on each call; OK starts the abort request, and CANCEL only closes the
     * dialog.
     */
    AlertDialog buildCancelDialog(PaymentOptionsSheet fragment) {
        AlertDialog dialog = new AlertDialog.Builder(fragment.getContext()).create();
        dialog.setMessage("Do you really want to cancel this transaction?");
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "CANCEL", (d, i) -> ignoreDialogButton(d, i));
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", (d, i) -> this.startPayment(d, i));

        return dialog;
    }

    private void startPayment(DialogInterface d, int i) {
        // Builds the abort payload from the order's payment params. The reply arrives through
        // getAbortResponseData and ends in handleAbort, which reports the abort and dismisses the
        // sheet.
        CCPayDataModel payData = new CCPayDataModel();
        payData.setOrderId(promoViewModel.getPaymentParams().getOrderId());
        payData.setCurrency(promoViewModel.getPaymentParams().getCurrency());
        payData.setAmount(promoViewModel.getPaymentParams().getAmount());
        payData.setAccessCode(promoViewModel.getPaymentParams().getAccessCode());
        payData.setResponseHash(promoViewModel.getPaymentParams().getResponseHash());
        paymentViewModel.abortTransaction(getContext(), payData);
    }

    private void applyTheme() {
        try {
            // A nonzero resource from PaymentManager takes precedence over the background colour;
            // it must be a GradientDrawable, or the cast throws into the catch below.
            if (PaymentManager.backgroundRes != 0) {
                // mutate gives this view its own drawable state, so zeroing the corner radius does
                // not change other users of the same resource.
                GradientDrawable drawable = (GradientDrawable) androidx.core.content.ContextCompat.getDrawable(rootLayout.getContext(), PaymentManager.backgroundRes).mutate();
                drawable.setCornerRadius(0);
                rootLayout.setBackground(drawable);
            } else {
                rootLayout.setBackgroundColor(PaymentManager.backgroundColor);
            }

            titleText.setTextColor(PaymentManager.textColor);
            DrawableCompat.setTint(DrawableCompat.wrap(closeButton.getDrawable()), PaymentManager.textColor);

            promoToggleText.setTextColor(PaymentManager.textColor);
            DrawableCompat.setTint(DrawableCompat.wrap(expandArrow.getDrawable()), PaymentManager.textColor);
            orderIdText.setTextColor(getActivity().getResources().getColor(ColorIds.order_id_text));
            // The promo banner uses the background colour at alpha 50 out of 255, a faint tint,
            // while the coupon texts and icon use the full colour.
            promoLayout.setBackgroundColor(androidx.core.graphics.ColorUtils.setAlphaComponent(PaymentManager.backgroundColor, 50));
            applyCouponText.setTextColor(PaymentManager.backgroundColor);
            removeCouponText.setTextColor(PaymentManager.backgroundColor);
            promoStatusText.setTextColor(PaymentManager.backgroundColor);
            iconView.setColorFilter(PaymentManager.backgroundColor);
        } catch (Exception applyException) {
            PaymentManager.getInstance().error(applyException.getMessage());
            if (getDialog() != null && this.getShowsDialog())
                dismiss();
        }
    }
}
