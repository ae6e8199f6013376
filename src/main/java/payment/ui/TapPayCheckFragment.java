/*
 * Runs a tap-pay check for the current order and shows its outcome in a message view under a
 * single check button. onCreateView inflates the layout and styles the button from the colour and
 * background settings held statically on PaymentManager. onViewCreated gets the view model, sets
 * the starting state from the order, NFC support and any earlier check response or message, then
 * observes the check result and wires the click. A click starts the check, and the observer later
 * either stores the message and closes the hosting sheet or shows the result here.
 */
package payment.ui;

import app.payment.sheet.DrawableIds2;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.PaymentOptionsSheet;
import app.payment.sheet.ViewIds;
import app.payment.viewmodel.PayCheckViewModel;
import payment.support.PaymentUtils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zenrovex.indiasdk.PayOptionsActivity;
import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import com.zenrovex.indiasdk.model.CCTapPayCheckOption;

public class TapPayCheckFragment extends BasePaymentFragment {
    Button checkButton;
    TextView messageText;
    private PayCheckViewModel viewModel;

    /**
     * Only starts the check; the outcome arrives later through the observer registered in
     * onViewCreated.
     */
    private void onSubmitClick(View view) {
        viewModel.startCheck(getActivity(), getOrderDetails());
    }

    /**
     * Code "0" with a direct PaymentOptionsSheet parent stores "message" and "messageDesc" in the
     * view model before closing, so the text outlives this view. Elsewhere, "0" applies the result
     * and hides the button, while "-1" shows the description and keeps the button for a retry. Any
     * other code changes nothing.
     */
    private void handleCheckResult(CCTapPayCheckOption result) {
        if(result.getCode().equals("0") && getParentFragment() instanceof PaymentOptionsSheet){
            Bundle bundle = new Bundle();
            bundle.putString("message", result.getMessage());
            bundle.putString("messageDesc", result.getMessageDesc());
            viewModel.storeMessage(bundle);
            closeSheet();
        }else{
            if(result.getCode().equals("0")){
                applyCheckResult(result);
                messageText.setText(result.getMessageDesc().trim());
                checkButton.setVisibility(View.GONE);
            }else if(result.getCode().equals("-1")){
                messageText.setText(result.getMessageDesc().trim());
            }
        }
    }

    /**
     * Inside either options activity, finishing the activity closes everything. Otherwise it
     * checks the parent, grandparent and great-grandparent in turn, and dismisses the first
     * PaymentOptionsSheet found only while it is visible. If none matches, nothing happens.
     */
    public void closeSheet() {
        if ( getActivity() instanceof PayOptionsActivity ||  getActivity() instanceof PayOptionsListViewActivity) {
            getActivity().finish();
        }else{
          // The payment sheet may sit up to three fragment levels above this one
          if (getParentFragment() instanceof PaymentOptionsSheet) {
              BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) getParentFragment();
              if (sheet.isVisible()) {
                  sheet.dismiss();
              }
          } else if(getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment() instanceof PaymentOptionsSheet) {
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) getParentFragment().getParentFragment();
                if (sheet.isVisible()) {
                    sheet.dismiss();
                }
            }else if(getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment().getParentFragment() != null && getParentFragment().getParentFragment().getParentFragment() instanceof PaymentOptionsSheet) {
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) getParentFragment().getParentFragment().getParentFragment();
                if (sheet.isVisible()) {
                    sheet.dismiss();
                }
            }
        }
    }

 
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(LayoutIds.tapPayCheckFragment, container, false);
        checkButton = root.findViewById(ViewIds.checkButton);
        messageText = root.findViewById(ViewIds.messageText);
        checkButton.setTextColor(PaymentManager.textColor);
        // A non-zero backgroundRes selects a custom shape; mutate() keeps the 20f corner radius
        // from changing other views that share the drawable's state.
        if (PaymentManager.backgroundRes != 0) {
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(
                    checkButton.getContext(),
                    PaymentManager.backgroundRes
            );
            if (drawable != null) {
                drawable.mutate();
                drawable.setCornerRadius(20f);
                checkButton.setBackground(drawable);
            }
        }else{
            // With no custom resource, the default background is mutated and then filtered with
            // backgroundColor using SRC_OVER.
            Drawable button = ContextCompat.getDrawable(checkButton.getContext(), DrawableIds2.buttonBackground);
            if (button != null) {
                button.mutate().setColorFilter(PaymentManager.backgroundColor, PorterDuff.Mode.SRC_OVER);
                checkButton.setBackground(button);
            }
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping to this fragment lets the view model and its pending check survive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(PayCheckViewModel.class);

        // Device eligibility is checked first. After that, a stored "-1" response with one of the
        // two listed error codes wins over a saved non-empty message. With neither, the button
        // stays visible and the message stays empty.
        if(getOrderDetails().isTapPayEnabled() && PaymentUtils.isNfcAvailable(getActivity())) {
            // E008 / E009 errors disable the check and show the server message
            if(getCheckResponse().getCode().equals("-1") && getCheckResponse().getData() != null && (getCheckResponse().getData().getDbErrorCode().equals("E008") || getCheckResponse().getData().getDbErrorCode().equals("E009"))) {
                checkButton.setVisibility(View.GONE);
                messageText.setText(getCheckResponse().getData().getMessageDesc().trim());
            }else if(getCheckMessage() != null && getCheckMessage().getMessageDesc() != null && getCheckMessage().getMessageDesc().length() > 0) {
                messageText.setText(getCheckMessage().getMessageDesc().trim());
                checkButton.setVisibility(View.GONE);
            }
        } else{
            messageText.setText("This feature is not compatible with your device");
            checkButton.setVisibility(View.GONE);
        }

        // Tying the observer to the view lifecycle stops result delivery once the view is
        // destroyed, so handleCheckResult never touches released views.
        viewModel.getCheckResult().observe(getViewLifecycleOwner(), result -> handleCheckResult(result));

        // The listener is attached after the observer, so any check it starts already has an
        // observer waiting for the result.
        checkButton.setOnClickListener(v -> onSubmitClick(v));
    }
}
