/*
 * Hosts the payment-options screen. It reads order, merchant, payment-option and promotion data
 * from the launching Intent, seeds PayOptionsViewModel with it, and adds a PayOptionsFragment to
 * the fragment container. CheckoutViewModel's LiveData drives the header: charge responses rebuild
 * the order summary and promo row and are passed to a ResultCallback found in the nested
 * fragments, gateway maps feed the payment view model, and abort responses end the screen. The
 * promo row is kept in step by three sources: the promo-code LiveData, the promotions screen
 * launched through promoLauncher, and the remove link; the string "item_selected" marks a charge
 * with no promotion applied. Back and the toolbar's up button open a confirmation dialog whose OK
 * sends an abort request, and PaymentManager's theme colours are reapplied on every resume.
 */
package com.zenrovex.indiasdk;

import app.payment.sheet.DrawableIds2;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.OrderDetails;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.StringIds;
import app.payment.sheet.ViewIds;

import payment.support.ResultCallback;

import payment.ui.PayOptionsFragment;

import app.payment.viewmodel.CheckoutViewModel;
import app.payment.viewmodel.PayOptionsViewModel;

import app.payment.dialog.LoadingDialog;

import android.app.Activity;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPromotionList;
import com.zenrovex.indiasdk.model.CCTapPayCheckOption;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;

public class PayOptionsActivity
        extends AppCompatActivity
{
    /**
     * Both view models come from ViewModelProvider(this) in onCreate, so they are scoped to this
     * activity and are null until onCreate runs.
     */
    PayOptionsViewModel paymentViewModel;
    CheckoutViewModel chargeViewModel;
    private LoadingDialog progressDialog;
    /**
     * Read from the "orderDetails" extra in onCreate; the launching Intent must supply it, since
     * onCreate, the promo observer and handleChargeResponse call its getters directly.
     */
    OrderDetails orderDetails = null;
    private RelativeLayout detailsPanel;
    private ImageView expandArrow, promoIcon, collapseButton, logoImage;
    private TextView titleText, amountText, promoStatusText, applyPromoText, promoRemoveText, merchantNameText, detailsToggle;
    private LinearLayout chargeContainer;
    private RelativeLayout promoContainer;
    private Toolbar toolbar;
    private View touchOverlay;
    private AlertDialog cancelDialog;
    private ConstraintLayout rootLayout;
    private CollapsingToolbarLayout collapsingToolbar;

    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, which registerForActivityResult requires; results from the promotions screen come
     * back to handlePromoResult.
     */
    ActivityResultLauncher promoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handlePromoResult);

    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback()
    {
        @Override
        public void onSlide(View view, float slideOffset)
        {
        }

        @Override
        public void onStateChanged(View view, int newState)
        {
        }
    };

    /**
     * Must run after setContentView, since every lookup searches the inflated activity layout; it
     * also builds the non-cancelable loading dialog and the single cancel-confirmation dialog that
     * onBackPressed reuses.
     */
    private void initViews()
    {
        toolbar = findViewById( ViewIds.toolbar );
        collapsingToolbar = findViewById( ViewIds.collapsingToolbar );
        rootLayout = findViewById( ViewIds.rootLayout );
        titleText = findViewById( ViewIds.titleText );
        amountText = findViewById( ViewIds.amountText );
        merchantNameText = findViewById( ViewIds.merchantNameText );
        logoImage = findViewById( ViewIds.logoImage );
        chargeContainer = findViewById( ViewIds.chargeContainer );
        detailsToggle = findViewById( ViewIds.detailsToggle );
        detailsPanel = findViewById( ViewIds.detailsPanel );
        expandArrow = findViewById( ViewIds.expandArrow );
        collapseButton = findViewById( ViewIds.collapseButton );
        touchOverlay = findViewById( ViewIds.touchOverlay );
        promoContainer = findViewById( ViewIds.promoContainer );
        promoIcon = findViewById( ViewIds.promoIcon );
        applyPromoText = findViewById( ViewIds.applyPromoText );
        promoStatusText = findViewById( ViewIds.promoStatusText );
        promoRemoveText = findViewById( ViewIds.promoRemoveText );
        progressDialog = new LoadingDialog();
        progressDialog.setCancelable( false );
        cancelDialog = createCancelDialog();
    }



    /**
     * Sets the promo row from the view model's current promo code, and shows the row only when the
     * order's vendor code is "Y" in any case. A real code such as "SAVE10" shows "SAVE10
     * Applied!". An empty code offers "Apply Coupon / Offers" only if there are promotions to
     * choose from, and otherwise hides the row.
     */
    private void updatePromoUi(OrderDetails orderDetails,String promoCode)
    {
        if(orderDetails.getVendorCode().equalsIgnoreCase("Y"))
        {

            if(paymentViewModel.getPromoCode() != null && !paymentViewModel.getPromoCode().getValue().isEmpty())
            {
                // The "item_selected" marker is set by handleChargeResponse when a charge carries
                // no promotion, and here it leads to the same choose-an-offer state as an empty
                // code.
                if(paymentViewModel.getPromoCode().getValue().equals( "item_selected" ))
                {
                    if(paymentViewModel.getPromotionList() != null && paymentViewModel.getPromotionList().size() > 0)
                    {
                        promoContainer.setVisibility( View.VISIBLE );
                        promoStatusText.setText("Apply Coupon / Offers");
                        promoRemoveText.setVisibility(View.GONE);
                        applyPromoText.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        promoContainer.setVisibility( View.GONE );
                    }
                }
                else
                {
                    promoContainer.setVisibility( View.VISIBLE );
                    promoStatusText.setText(paymentViewModel.getPromoCode().getValue() + " Applied!");

                    // The remove link is offered only when the first listed promotion has a
                    // non-empty promo id; otherwise the applied code cannot be cleared from this
                    // row.
                    if (paymentViewModel.getPromotionList().size() > 0 && !paymentViewModel.getPromotionList().get( 0 ).getPromo_id().isEmpty())
                    {
                        promoRemoveText.setVisibility( View.VISIBLE );
                    }
                    else
                    {
                        promoRemoveText.setVisibility( View.GONE );
                    }
                    applyPromoText.setVisibility( View.GONE );
                }
            }
            else
            {
                if(paymentViewModel.getPromotionList() != null && paymentViewModel.getPromotionList().size() > 0)
                {
                    promoContainer.setVisibility( View.VISIBLE );
                    promoStatusText.setText("Apply Coupon / Offers");
                    promoRemoveText.setVisibility(View.GONE);
                    applyPromoText.setVisibility(View.VISIBLE);
                }
                else
                {
                    promoContainer.setVisibility( View.GONE );
                }
            }
        }
        else
        {
            promoContainer.setVisibility( View.GONE );
        }
    }


    /**
     * Forwards arrow taps to the details toggle, so both controls run toggleDetailsPanel and the
     * arrow rotation stays in step with the panel.
     */
    private void onExpandClick(View v)
    {
        detailsToggle.performClick();
    }


    /**
     * Reached through the abort-response observer registered in onCreate; the response message
     * goes to PaymentManager.abort, and then the activity finishes.
     */
    private void handleAbort(CCAbortTransResp response)
    {
        PaymentManager.getInstance().abort(response.getMessage());
        this.finish();
    }


    /**
     * Observer for charge-to-customer data. Status 0 rebuilds the order summary and the promo row,
     * and status 1 changes nothing on screen; both then continue to the nested fragment's
     * ResultCallback. Status 2 reports the description to PaymentManager as an error and stops,
     * and any other status stops without action.
     */
    private void handleChargeResponse(CCCTCModel model)
    {
        switch (model.getData().getChargeToCustomer().getStatus())
        {
            case 0:
                detailsToggle.setVisibility(View.VISIBLE);
                chargeContainer.removeAllViews();
                // The summary is built from the charge data and the order amount, a decimal string
                // parsed to double, so "499.00" becomes 499.0; clearing the container first keeps
                // only the latest summary.
                chargeContainer.addView(chargeViewModel.buildOrderSummaryView(
                        getApplicationContext(),
                        model.getData().getChargeToCustomer(),
                        Double.parseDouble(paymentViewModel.getPaymentParams().getAmount())));
                amountText.setText(chargeViewModel.getOrderTotalText());

                // A positive discount of type CASHBACK or DISCOUNT, in any case, counts as an
                // applied promotion. It is shown only when the payment params have promoEnabled
                // exactly "Y"; otherwise the promo row is hidden.
                if(model.getData().getChargeToCustomer().getPromoDiscountValue()>0 && (model.getData().getChargeToCustomer().getPromoType().equalsIgnoreCase("CASHBACK") || model.getData().getChargeToCustomer().getPromoType().equalsIgnoreCase("DISCOUNT")))
                {
                    if(paymentViewModel.getPaymentParams().getPromoEnabled().equals("Y"))
                    {
                        // Inflates the custom promo toast layout; the toast is centred, offset 5
                        // pixels down, and shown for the short duration.
                        View layout = View.inflate(this, LayoutIds.promoToast, findViewById((ViewIds.toastRoot)));
                        Toast toast = new Toast(getApplicationContext());
                        toast.setGravity(Gravity.CENTER, 0, 5);
                        toast.setDuration(Toast.LENGTH_SHORT);
                        toast.setView(layout);
                        toast.show();

                        promoContainer.setVisibility( View.VISIBLE );
                        promoStatusText.setText(model.getData().getChargeToCustomer().getPromoCode() + " Applied!");

                        // The remove link appears only when the payment params carried no promo
                        // code and the promotion list is non-empty, so a code supplied through the
                        // params stays fixed.
                        if(paymentViewModel.getPaymentParams().getPromoCode().isEmpty())
                        {
                            if(paymentViewModel.getPromotionList() != null && paymentViewModel.getPromotionList().size() > 0)
                            {
                                promoRemoveText.setVisibility( View.VISIBLE );
                            }
                            else
                            {
                                promoRemoveText.setVisibility( View.GONE );
                            }
                        }
                        else
                        {
                            promoRemoveText.setVisibility( View.GONE );
                        }
                        applyPromoText.setVisibility( View.GONE );

                    }
                    else
                    {
                        promoContainer.setVisibility( View.GONE );
                    }
                }
                else if(model.getData().getChargeToCustomer().getPromoType() != null && model.getData().getChargeToCustomer().getPromoDiscountValue()==0 && model.getData().getChargeToCustomer().getPromoType().isEmpty())
                {
                    promoStatusText.setText("Apply Coupon / Offers");
                    promoRemoveText.setVisibility(View.GONE);
                    applyPromoText.setVisibility(View.VISIBLE);
                    paymentViewModel.setPromoCode( "item_selected" );
                }

                break;
            case 1:
                // Nothing to show here; only the fragment below is notified
                break;
            case 2:
                PaymentManager.getInstance().error(model.getData().getChargeToCustomer().getDescription());
                return;
            default:
                return;
        }

        // Finds the callback three levels down: the first fragment in this activity's manager,
        // then its first child fragment, then the fragment tagged "frag" inside that child. The
        // tagged fragment must implement ResultCallback for the cast to succeed.
        Fragment topFragment = getSupportFragmentManager().getFragments().get(0);
        if(topFragment.getChildFragmentManager().getFragments().size() >0)
        {
            Fragment firstChild = topFragment.getChildFragmentManager().getFragments().get(0);
            ResultCallback pageCallback = (ResultCallback) firstChild.getChildFragmentManager().findFragmentByTag( "frag" );
            if (pageCallback != null)
            {

                // A code-0 response with description "S" still rejects a promo whose discount
                // comes back negative, when the charge names a promo code and a real code (not
                // empty, not "item_selected") is selected. In that case the page gets result 2
                // with a card-specific message.
                if (model.getCode() == 0 && model.getData().getChargeToCustomer().getDescription() != null && model.getData().getChargeToCustomer().getDescription().equals( "S" ))
                {
                    if (!model.getData().getChargeToCustomer().getPromoCode().isEmpty())
                    {
                        if (model.getData().getChargeToCustomer().getPromoDiscountValue() < 0 && !paymentViewModel.getPromoCode().getValue().isEmpty() && !paymentViewModel.getPromoCode().getValue().equals( "item_selected" ))
                        {
                            pageCallback.onResult( 2, "This promotion is not applicable for this card number." );
                        }
                    }
                }
                else if (model.getCode() == -1 && !model.getMessageDesc().equals( "" ))
                {
                    if (orderDetails.getOrderNote().equals( "" ) && orderDetails.getOrderNote().isEmpty())
                    {
                        promoStatusText.setText( "Apply Coupon / Offers" );
                        promoRemoveText.setVisibility( View.GONE );
                        applyPromoText.setVisibility( View.VISIBLE );
                    }
                    pageCallback.onResult( model.getCode(), model.getMessageDesc() );
                }
            }
        }
    }

    /**
     * Only RESULT_OK with a non-empty "promoCode" extra has any effect; a cancel or a blank code
     * leaves the current promo state untouched.
     */
    private void handlePromoResult(ActivityResult result)
    {
        if (result.getResultCode() == Activity.RESULT_OK)
        {
            Intent data = result.getData();
            String promoCode = data.getStringExtra("promoCode");
            if (promoCode != null && !promoCode.isEmpty())
            {
                // The label and the view model both take the code returned by the promotions
                // screen.
                paymentViewModel.setPromoCode( promoCode );
                promoContainer.setVisibility(View.VISIBLE);
                promoStatusText.setText(promoCode + " Applied!");
                promoRemoveText.setVisibility(View.VISIBLE);
                applyPromoText.setVisibility(View.GONE);

                // The fragment is rebuilt rather than updated: a fresh PayOptionsFragment gets the
                // code plus the card name and payment option returned with it, and replaces the
                // one in the container.
                Bundle args = new Bundle();
                args.putString("promoCode", promoCode);
                args.putString("card_name", result.getData().getStringExtra("card_name"));
                args.putString("payment_option", result.getData().getStringExtra("payment_option"));

                PayOptionsFragment fragment = PayOptionsFragment.newInstance();
                fragment.setArguments(args);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(ViewIds.fragmentContainer, fragment)
                        .commit();

                paymentViewModel.restorePayOptions();

            }
        }
    }

    /**
     * Observer for gateway result text: replaces the order summary with a single row holding the
     * message, and refreshes the total from the checkout view model.
     */
    private void showChargeMessage(String message)
    {
        detailsToggle.setVisibility(View.VISIBLE);
        chargeContainer.removeAllViews();
        chargeContainer.addView(chargeViewModel.buildSingleRowView(getApplicationContext(), message));
        amountText.setText(chargeViewModel.getOrderTotalText());
    }


    /**
     * Null maps are ignored, so the gateway settings already in the view model stay in place.
     */
    private void applyPaymentMap(HashMap<String, String> map)
    {
        if (map != null)
        {
            paymentViewModel.setGatewaySettings(map);
        }
    }

    /**
     * Applies PaymentManager's colours to the toolbar, header texts, promo row and arrow, and a
     * non-zero backgroundRes takes precedence over backgroundColor for the bar backgrounds. Any
     * exception reports its message to PaymentManager as an error and closes the screen. Runs from
     * onResume, so the colours are reapplied each time the screen returns to the foreground.
     */
    private void applyThemeColors()
    {
        try
        {
            if (PaymentManager.backgroundRes != 0)
            {
                getSupportActionBar().setBackgroundDrawable( ContextCompat.getDrawable( rootLayout.getContext(), PaymentManager.backgroundRes) );
                // The drawable must be a GradientDrawable for this cast; mutate gives it its own
                // state, so squaring its corners does not change other drawables loaded from the
                // same resource.
                GradientDrawable backImage = (GradientDrawable) ContextCompat.getDrawable( rootLayout.getContext(), PaymentManager.backgroundRes);
                backImage.mutate();
                backImage.setCornerRadius( 0 );
                getSupportActionBar().setBackgroundDrawable( backImage );
                collapsingToolbar.setBackground( ContextCompat.getDrawable( rootLayout.getContext(), PaymentManager.backgroundRes) );
                collapsingToolbar.setStatusBarScrim( ContextCompat.getDrawable( rootLayout.getContext(), PaymentManager.backgroundRes) );
                collapsingToolbar.setContentScrim( ContextCompat.getDrawable( rootLayout.getContext(), PaymentManager.backgroundRes) );
            }
            else
            {
                getSupportActionBar().setBackgroundDrawable( new ColorDrawable( PaymentManager.backgroundColor ) );
                collapsingToolbar.setBackgroundColor( PaymentManager.backgroundColor );
                collapsingToolbar.setStatusBarScrimColor( PaymentManager.backgroundColor );
                collapsingToolbar.setContentScrimColor( PaymentManager.backgroundColor );
            }
            toolbar.setTitleTextColor( PaymentManager.textColor );
            // The navigation icon exists because onCreate enables home-as-up before onResume calls
            // this method.
            toolbar.getNavigationIcon().setColorFilter( PaymentManager.textColor, PorterDuff.Mode.SRC_ATOP );
            amountText.setTextColor( PaymentManager.textColor );
            titleText.setTextColor( PaymentManager.textColor );
            merchantNameText.setTextColor( PaymentManager.textColor );
            detailsToggle.setTextColor( PaymentManager.textColor );

            // The promo row uses the theme colour at alpha 50 of 255, about 20% opacity; for
            // example, 0xFF3366CC becomes 0x323366CC. Its texts and icon use the full colour.
            promoContainer.setBackgroundColor( ColorUtils.setAlphaComponent(PaymentManager.backgroundColor,50) );
            applyPromoText.setTextColor( PaymentManager.backgroundColor );
            promoRemoveText.setTextColor( PaymentManager.backgroundColor );
            promoStatusText.setTextColor( PaymentManager.backgroundColor );
            promoIcon.setColorFilter( PaymentManager.backgroundColor );

            // Mutated before filtering, so the colour filter stays on this instance and not on the
            // drawable state shared with other users of the resource.
            Drawable headerBackground = getResources().getDrawable( DrawableIds2.headerBackground );
            Drawable mutatedBackground = headerBackground.mutate();
            mutatedBackground.setColorFilter( PaymentManager.textColor, PorterDuff.Mode.CLEAR );

            Drawable wrapDrawable = DrawableCompat.wrap( expandArrow.getDrawable() );
            DrawableCompat.setTint( wrapDrawable, PaymentManager.textColor );
        }
        catch (Exception e)
        {
            PaymentManager.getInstance().error( e.getMessage() );
            finish();
        }
    }

    /**
     * Package-level accessor through which PanelHideListener and PanelCollapseListener reach the
     * private details panel when their fade-out ends.
     */
    static RelativeLayout getDetailsPanel(PayOptionsActivity activity)
    {
        return activity.detailsPanel;
    }

    /**
     * Built once in initViews. CANCEL only closes the dialog, since AlertDialog dismisses itself
     * after a button click, and OK calls submitPayment, which asks the checkout view model to
     * abort the order.
     */
    AlertDialog createCancelDialog()
    {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage("Do you really want to cancel this transaction?");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "CANCEL", PayOptionsActivity::onCancelClicked);
        PayOptionsActivity activity = PayOptionsActivity.this;
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", activity::submitPayment);
        return dialog;
    }

    /**
     * Back never leaves the screen directly: it shows the cancel confirmation, and it does nothing
     * while that dialog is already showing. The screen then closes through handleAbort once an
     * abort response arrives.
     */
    @Override
    public void onBackPressed()
    {
        if (cancelDialog != null && !cancelDialog.isShowing())
        {
            cancelDialog.show();
        }
    }

    private static void onCancelClicked(DialogInterface dialog, int which)
    {

    }

    /**
     * Sends an abort for the current order: the order id, currency, amount, access code and
     * response hash are copied from the payment params into a CCPayDataModel for abortTransaction.
     */
    private void submitPayment(DialogInterface dialogInterface, int i)
    {
        CCPayDataModel orderDetail = new CCPayDataModel();
        orderDetail.setOrderId( paymentViewModel.getPaymentParams().getOrderId() );
        orderDetail.setCurrency( paymentViewModel.getPaymentParams().getCurrency() );
        orderDetail.setAmount( paymentViewModel.getPaymentParams().getAmount() );
        orderDetail.setAccessCode( paymentViewModel.getPaymentParams().getAccessCode() );
        orderDetail.setResponseHash( paymentViewModel.getPaymentParams().getResponseHash() );
        chargeViewModel.abortTransaction( getApplicationContext(), orderDetail );
    }

    /**
     * Fades the details panel out or in according to its current visibility. Fading in sets
     * VISIBLE and alpha 0 first, then animates to 1 with the listener cleared. The clear is needed
     * because a ViewPropertyAnimator keeps its listener across animations, and a leftover
     * PanelHideListener would set the panel GONE when the fade-in ended.
     */
    private void toggleDetailsPanel(View v)
    {
        if (detailsPanel.getVisibility() == View.VISIBLE)
        {
            detailsPanel.animate().translationY(0f).alpha(0f).setListener(new PanelHideListener(this));
        }
        else
        {
            detailsPanel.setVisibility(View.VISIBLE);
            detailsPanel.setAlpha(0f);
            detailsPanel.animate().translationY(0f).alpha(1f).setListener(null);
        }
        // Each toggle turns the arrow 180 degrees over 200 ms, so its direction alternates with
        // the panel state.
        expandArrow.animate().rotationBy(180f).setDuration(200).start();
    }

    /**
     * Collapse path for collapseButton: turns the arrow by 180 degrees and fades the panel out,
     * and PanelCollapseListener sets the panel GONE when the fade ends.
     */
    private void collapseDetailsPanel(View v)
    {
        expandArrow.animate().rotationBy(180f).setDuration(200).start();
        detailsPanel.animate().translationY(0f).alpha(0f).setListener(new PanelCollapseListener(this));
    }

    /**
     * Opens the promotions screen only when there are promotions. The list goes as the
     * "promotions" parcelable extra, and the chosen code returns through promoLauncher to
     * handlePromoResult.
     */
    private void openPromotions(View v)
    {
        if(paymentViewModel.getPromotionList() != null && paymentViewModel.getPromotionList().size() > 0)
        {
            Intent intent = new Intent(this, PromotionsActivity.class);
            intent.putParcelableArrayListExtra("promotions", paymentViewModel.getPromotionList());
            promoLauncher.launch(intent);
        }
    }

    /**
     * Clears the applied promo: the label returns to its apply state, the view model's code
     * becomes empty, and the fragment is replaced by a fresh one whose "promoCode" argument is
     * empty.
     */
    private void clearPromo(View v)
    {
        promoStatusText.setText("Apply Coupon / Offers");
        applyPromoText.setVisibility(View.VISIBLE);
        promoRemoveText.setVisibility(View.GONE);
        paymentViewModel.setPromoCode("");

        Fragment fragment = PayOptionsFragment.newInstance();

        Bundle args = new Bundle();
        args.putString("promoCode", "");
        fragment.setArguments(args);

        // Replace existing fragment
        getSupportFragmentManager()
                .beginTransaction()
                .replace(ViewIds.fragmentContainer, fragment)
                .commit();
    }


    /**
     * Returns true for every event, so the overlay consumes all touches and none reach the views
     * beneath it.
     */
    private static boolean consumeTouch(View v, MotionEvent event)
    {
        return true;
    }

    /**
     * The layout must be set before initViews looks up views, and the toolbar must be found before
     * it becomes the action bar. Intent extras then seed the view models, the header is filled,
     * and the first PayOptionsFragment is added. Listeners and LiveData observers are attached
     * last, once the views and view models exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( LayoutIds.activityPayOptions );
        initViews();
        setSupportActionBar( toolbar );
        getSupportActionBar().setTitle( "Payment details" );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        CCMerchantSettings merchantSettings = null;
        if (getIntent().getParcelableExtra( "orderDetails" ) != null)
            orderDetails = getIntent().getParcelableExtra( "orderDetails" );

        if (getIntent().getParcelableExtra( "merchantSetting" ) != null)
            merchantSettings = getIntent().getParcelableExtra( "merchantSetting" );

        paymentViewModel = new ViewModelProvider(this).get(PayOptionsViewModel.class);
        chargeViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);

        ArrayList paymentOptions = null;
        // The view model is initialised only when a "paymentOption" list is present; merchant
        // settings must also be supplied in that case, since their settings are read here.
        if (getIntent().getParcelableArrayListExtra( "paymentOption" ) != null)
        {
            paymentOptions = getIntent().getParcelableArrayListExtra( "paymentOption" );
            ArrayList<CCPromotionList> promoOptions = getIntent().getParcelableArrayListExtra( "promotions" );
            CCTapPayCheckOption tapPayCheckData = getIntent().getParcelableExtra("tapPayData");
            paymentViewModel.init( getApplicationContext(), paymentOptions, merchantSettings.getData().getMerchantSettings(), orderDetails, promoOptions ,tapPayCheckData);
        }


        // A non-empty order note becomes the starting promo code, and a non-empty merchant param
        // becomes the promo SKU code; absent values become empty strings instead of null.
        if(orderDetails.getOrderNote() != null && !orderDetails.getOrderNote().isEmpty())
        {
            paymentViewModel.setPromoCode( orderDetails.getOrderNote() );
        }
        else
        {
            paymentViewModel.setPromoCode ( "" );
        }

        if(orderDetails.getMerchantParam() != null && !orderDetails.getMerchantParam().isEmpty())
        {
            paymentViewModel.setPromoSkuCode( orderDetails.getMerchantParam() );
        }
        else
        {
            paymentViewModel.setPromoSkuCode( "" );
        }

        titleText.setText( getResources().getString( StringIds.orderTitle,orderDetails.getAccessCode()));

        String logoName= orderDetails.getShippingName() != null ? orderDetails.getShippingName() : "";
        // The shipping name is used as a drawable resource name for the logo; getIdentifier
        // returns 0 when no drawable has that name.
        int id = getResources().getIdentifier( logoName, "drawable", getPackageName() );
        logoImage.setImageResource( id );
        merchantNameText.setText(merchantSettings.getData().getMerchantSettings().getMerchantName());

        PayOptionsFragment frag = PayOptionsFragment.newInstance();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Adds the first fragment; later promo changes replace it in the same container.
        ft.add( ViewIds.fragmentContainer, frag );
        ft.commit();

        touchOverlay.setOnTouchListener(PayOptionsActivity::consumeTouch);
        expandArrow.setOnClickListener(this::onExpandClick);
        detailsToggle.setOnClickListener(this::toggleDetailsPanel);
        collapseButton.setOnClickListener(this::collapseDetailsPanel);
        applyPromoText.setOnClickListener(this::openPromotions);
        promoRemoveText.setOnClickListener(this::clearPromo);

        chargeViewModel.getChargeToCustomerData().observe(this, this::handleChargeResponse);
        chargeViewModel.getGatewayMapData().observe(this, this::applyPaymentMap);
        chargeViewModel.getGatewayResultData().observe(this, this::showChargeMessage);
        chargeViewModel.getAbortResponseData().observe(this, this::handleAbort);

        // The lambda reads the orderDetails field and passes on the emitted code, so every
        // promo-code change re-runs updatePromoUi.
        paymentViewModel.getPromoCode().observe(this, s -> updatePromoUi(orderDetails, s));
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        chargeViewModel.getChargeToCustomerData().removeObservers(this);
        chargeViewModel.getGatewayResultData().removeObservers(this);
        paymentViewModel.getPromoCode().removeObservers(this);
        chargeViewModel.getAbortResponseData().removeObservers(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up button goes through onBackPressed, so it also asks for confirmation
        // instead of closing the screen.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        applyThemeColors();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }
}
