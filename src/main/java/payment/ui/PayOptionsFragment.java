/*
 * Shows the payment options in a four-column grid, taking them from an activity-scoped
 * PayOptionsViewModel. Fragment arguments can preselect an option type and a card name within it
 * and supply a promo code. Otherwise the order's promo code, or an empty string, goes to the view
 * model. A selection reported through onStatus shows or hides the close button and can set a promo
 * marker. The close button confirms the choice through the adapter, removes child fragments tagged
 * "frag" and clears the promo code when the order has none.
 */
package payment.ui;

import app.payment.sheet.DrawableIds2;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.ViewIds;

import app.payment.dialog.LoadingDialog;

import payment.support.PaymentProgressListener;

import app.payment.viewmodel.PayOptionsViewModel;
import app.payoptions.list.PayOptionsGridAdapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;

import java.util.ArrayList;
import java.util.List;

public class PayOptionsFragment extends BasePaymentFragment implements PaymentProgressListener, View.OnClickListener {

    private PayOptionsGridAdapter payOptionsAdapter;
    private PayOptionsViewModel viewModel;
    private RecyclerView optionsList;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private ImageView closeButton;
    private String paymentOption;
    private String promoCode;
    private String cardName;
    private LoadingDialog loadingDialog;
    private boolean canSelect = true;
    /**
     * Set in showOptions. More than 8 shows the close button at once, and more than 4 decides
     * whether it shows after a selection.
     */
    private int optionCount = 0;
    /**
     * Starts at 0, the same option that showOptions first selects.
     */
    private int lastPosition;

    private void bindViews(final View v) {
        optionsList = v.findViewById(ViewIds.options_list);
        closeButton = v.findViewById(ViewIds.close_button);
        closeButton.setOnClickListener(this);
        // Tints the close button's background layer with the sheet background colour and its
        // second layer with the text colour. mutate gives that layer its own state, so the filter
        // does not spread to other uses of the same drawable.
        LayerDrawable drawable = (LayerDrawable) closeButton.getBackground();
        ((GradientDrawable) drawable.findDrawableByLayerId(ViewIds.close_button_background)).setColor(PaymentManager.backgroundColor);
        drawable.getDrawable(1).mutate().setColorFilter(PaymentManager.textColor, PorterDuff.Mode.SRC_IN);

        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
    }

    public static PayOptionsFragment newInstance() {
        return new PayOptionsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.fragment_pay_options, container, false);
        bindViews(v);
        // Scoped to the activity, so other fragments of that activity get the same view model
        // instance.
        viewModel = new ViewModelProvider(getActivity()).get(PayOptionsViewModel.class);
        // Promo code and card name are read only when a payment option is also passed.
        if (getArguments() != null && getArguments().containsKey("payment_option")) {
            paymentOption = getArguments().getString("payment_option");
            promoCode = getArguments().getString("promoCode");
            cardName = getArguments().getString("card_name");
        }
        showOptions(viewModel.getPayOptions());
        return v;
    }

    public void showOptions(ArrayList options) {
        optionsList.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(DrawableIds2.divider));
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration2.setDrawable(getResources().getDrawable(DrawableIds2.divider));
        optionsList.addItemDecoration(dividerItemDecoration);
        optionsList.addItemDecoration(dividerItemDecoration2);
        Bundle args = new Bundle();
        args.putParcelableArrayList("optionList", options);
        args.putParcelable("orderDetails", viewModel.getPaymentParams());
        args.putParcelable("si", viewModel.getPaymentParams().getSi());
        args.putParcelable("merchantSetting", viewModel.getMerchantSettings());
        optionCount = options.size();
        // Four columns per row, so 4 options fill one row and 8 fill two.
        layoutManager = new GridLayoutManager(getActivity(), 4);
        payOptionsAdapter = new PayOptionsGridAdapter(getActivity(), args, this);
        adapter = payOptionsAdapter;
        if (options.size() > 8) {
            setCloseVisible(true);
        }
        optionsList.setLayoutManager(layoutManager);
        optionsList.setAdapter(adapter);
        // The first option is selected by default, and a matching payment_option argument below
        // overrides it.
        payOptionsAdapter.selectOption(0);
        if (paymentOption != null) {
            for (int i = 0; i < options.size(); i++) {
                // Options are matched by their pay-option type. A match is marked both on the
                // model and in the adapter.
                if (paymentOption.equals(((CCPayOptionsModel) options.get(i)).getPayOptType())) {
                    ((CCPayOptionsModel) options.get(i)).setSelected(true);
                    payOptionsAdapter.selectOption(i);
                    ArrayList<CCPayOptionDetail> details = ((CCPayOptionsModel) options.get(i)).getPayOptionDetails();
                    // only the first matching card name gets selected
                    names:
                    for (String s : cardName.split("\\|")) {
                        for (CCPayOptionDetail d : details) {
                            if (s.equals(d.getCardName())) {
                                d.setSelected(true);
                                break names;
                            }
                        }
                    }
                    // Stops after the first option whose type matches.
                    break;
                }
            }
            // The argument's promo code is passed on as given, even when it was absent.
            viewModel.setPromoCode(promoCode);
        } else {
            if (getOrderDetails().getPromoCode() != null && !getOrderDetails().getPromoCode().isEmpty()) {
                viewModel.setPromoCode(getOrderDetails().getPromoCode());
            } else {
                viewModel.setPromoCode("");
            }
        }
    }

    public void setCloseVisible(boolean visible) {
        if (visible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * After a selection, the close button shows only when there are more than 4 options.
     */
    @Override
    public void onStatus(int position) {
        super.onStatus(position);
        updateCloseButton(true, optionCount > 4);
        // The marker is set only when the position changes and the order has no promo code. For
        // example, going from 0 to 3 sets it, but picking 3 again does not.
        if (lastPosition != position && getOrderDetails().getPromoCode().isEmpty()) {
            viewModel.setPromoCode("item_selected");
        }
        lastPosition = position;

    }

    /**
     * With canClose true, display sets the button's visibility. With false, display is ignored and
     * every child fragment tagged "frag" is removed instead.
     */
    public void updateCloseButton(boolean canClose, boolean display) {
        if (canClose) {
            setCloseVisible(display);
        } else {
            List<Fragment> frags = getChildFragmentManager().getFragments();
            for (Fragment fragment : frags) {
                if (fragment != null && fragment.getTag().equals("frag")) {
                    getChildFragmentManager().beginTransaction().remove(fragment).commit();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The adapter must implement OptionConfirmListener, because it is cast to that type here.
        if (view.getId() == ViewIds.close_button) {
            if (adapter != null)
                ((OptionConfirmListener) adapter).onOptionConfirmed(canSelect);
            // After confirming, the tagged child fragment is removed, and the promo code is
            // cleared when the order has none.
            updateCloseButton(false, optionCount > 4);
            if (getOrderDetails().getPromoCode().isEmpty()) {
                viewModel.setPromoCode("");
            }
        }
    }

    /**
     * Callback through which the close button confirms the current option selection.
     */
    public interface OptionConfirmListener {
        void onOptionConfirmed(boolean success);
    }
}
