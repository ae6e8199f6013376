/*
 * Lists the customer's saved cards above the other pay options and reports a chosen card as
 * payment data. onResume fetches the activity-scoped PayOptionsViewModel, clears its selections
 * and rebuilds both lists, whose adapters receive this fragment as their listener. onProgress
 * turns a pick of a usable card into a CCPayDataModel carrying the card's token, and clears the
 * payment data for any other request. While the view exists, the chosen card's amount text follows
 * the CheckoutViewModel's charge data.
 */
package payment.ui;

import app.payment.sheet.DrawableIds2;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.OrderDetails;
import app.payment.sheet.ViewIds;

import app.payment.viewmodel.CheckoutViewModel;
import app.payment.viewmodel.PayOptionsViewModel;

import app.payment.dialog.LoadingDialog;

import payment.support.PaymentProgressListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payoptions.list.PayOptionsListAdapter;
import app.payoptions.list.SavedCardAdapter2;

import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;

public class SavedCardsFragment extends BasePaymentFragment implements PaymentProgressListener {
    private RecyclerView cardsList;
    private RecyclerView optionsList;
    private LoadingDialog progressDialog;
    private RecyclerView.Adapter optionsAdapter;
    private RecyclerView.LayoutManager optionsLayoutManager;
    private PayOptionsViewModel vaultViewModel;
    private CheckoutViewModel optionsViewModel;
    private CCVaultSettingList selectedVault;
    /**
     * -1 means no card is chosen; it is set only together with selectedVault, so a value of 0 or
     * more implies selectedVault is not null.
     */
    private int selectedIndex = -1;
    private static int vaultRequestCode;

    private void bindViews(View view) {
        cardsList = view.findViewById(ViewIds.optionsRecycler);
        optionsList = view.findViewById(ViewIds.payOptionsRecycler);
        progressDialog = new LoadingDialog();
        progressDialog.setCancelable(false);
    }

    public SavedCardsFragment() {
        // Required empty public constructor
    }

    /**
     * The values are stored under "orderDetails", "merchantSetting" and "paymentOption", and
     * anything reading them must use the same keys. Because they sit in the arguments bundle, they
     * are restored when the system recreates the fragment.
     */
    public static SavedCardsFragment newInstance(OrderDetails orderDetails,
                                                 CCMerchantSettings setting,
                                                 ArrayList paymentOptions) {
        SavedCardsFragment fragment = new SavedCardsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("orderDetails", orderDetails);
        arguments.putParcelable("merchantSetting", setting);
        arguments.putParcelableArrayList("paymentOption", paymentOptions);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Takes the view model's order total text rather than anything from the argument; with no card
     * chosen, nothing changes.
     */
    private void refreshVaultAmount(CCCTCModel chargeToCustomer) {
        if(selectedIndex >= 0) {
            selectedVault.setTxtVwAmount(optionsViewModel.getOrderTotalText());
            cardsList.getAdapter().notifyDataSetChanged();
        }
    }

    public void setupLists() {
        cardsList.setHasFixedSize(true);
        optionsList.setHasFixedSize(true);
        optionsLayoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        // optionsAdapter first holds the list adapter for optionsList and is then replaced by the
        // card adapter, so after this method the field refers to the cards list's adapter.
        optionsAdapter = new PayOptionsListAdapter(getActivity(),
                vaultViewModel,this);
        optionsList.setLayoutManager(optionsLayoutManager);
        optionsList.setAdapter(optionsAdapter);
        optionsAdapter = new SavedCardAdapter2(vaultViewModel, getActivity(), this);
        DividerItemDecoration itemDecor = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        itemDecor.setDrawable(getResources().getDrawable(
                DrawableIds2.listDivider));
        // This method runs on every resume against the same view, so the check keeps dividers from
        // stacking up.
        if (cardsList.getItemDecorationCount() == 0) {
            cardsList.addItemDecoration(itemDecor);
        }
        // A new layout manager is needed because one can be attached to only one RecyclerView at a
        // time.
        optionsLayoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        cardsList.setLayoutManager(optionsLayoutManager);
        cardsList.setAdapter(optionsAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.fragmentSavedCards,
                container, false);
        bindViews(view);
        if(getActivity() instanceof PayOptionsListViewActivity) {
            optionsViewModel = new ViewModelProvider(getActivity()).get(CheckoutViewModel.class);
        }
        // The observer is tied to the view's lifecycle, so it is dropped when the view is
        // destroyed and added again with the next view.
        optionsViewModel.getChargeToCustomerData().observe(getViewLifecycleOwner(),
                chargeModel -> refreshVaultAmount(chargeModel));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taken from the activity scope so the adapters share selection state with the rest of the
        // activity; it must exist before setupLists builds adapters with it.
        vaultViewModel = new ViewModelProvider(getActivity()).get(PayOptionsViewModel.class);
        vaultViewModel.deselectAll();
        setupLists();
    }

    @Override
    public void onProgress(int position, int requestCode) {
        // Both lists are redrawn on every callback, whatever the request code, so the selection
        // highlight stays current.
        super.onProgress(position, requestCode);
        cardsList.getAdapter().notifyDataSetChanged();
        optionsList.getAdapter().notifyDataSetChanged();
        // For the vault request code, position is an index into the card vault settings. A
        // card whose expiry text is "Expired" clears the selection instead.
        if (requestCode == vaultRequestCode) {
            if (!"Expired".equals(vaultViewModel.getCardVaultSettings()
                    .get(position)
                    .getCustomerCardExpiry())) {
                // selectedIndex and selectedVault are set together here, which is what
                // refreshVaultAmount relies on.
                selectedIndex = position;
                selectedVault = vaultViewModel.getCardVaultSettings().get(position);
                CCPayDataModel savedCard = new CCPayDataModel();
                savedCard.setCardNumber(selectedVault.getCustomerCardNo());
                savedCard.setPaymentOption(selectedVault.getCustomerPayOptType());
                savedCard.setCardName(selectedVault.getCustomerCardName());
                savedCard.setCardType(selectedVault.getCustomerCardType());
                savedCard.setCustomerToken(selectedVault.getCustomerToken());
                updatePaymentData(savedCard, null);
            } else {
                // An expired card leaves selectedIndex and selectedVault at their earlier values
                // while the payment data is cleared.
                updatePaymentData(null, null);
            }
        } else {
            updatePaymentData(null, null);
        }
    }
}
