/*
 * Lists the customer's saved cards and turns the selected one into payment data. onCreateView
 * finds the shared CheckoutViewModel, loads all saved cards with their selected flags cleared, and
 * hands them to SavedCardsAdapter. The adapter reports taps through onStatus, which records the
 * position and pushes the card's data. CVV-less results from the view model update the card at
 * that recorded position. populateModel takes whichever card is marked selected at call time.
 */
package payment.ui;

import app.payment.sheet.LayoutIds;
import app.payment.sheet.PaymentOptionsSheet;
import app.payment.sheet.ViewIds;
import app.payment.viewmodel.CheckoutViewModel;
import app.payoptions.list.SavedCardsAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.PayOptionsActivity;
import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import com.zenrovex.indiasdk.model.CCCvvLessModel;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;

public class SavedCardsFragment2 extends BasePaymentFragment {
    private CCVaultSettingList selectedCard;
    private ArrayList cards;
    private RecyclerView cardsList;
    private RecyclerView.Adapter cardsAdapter;
    private RecyclerView.LayoutManager cardsLayoutManager;
    /**
     * Position of the last tapped card; the CVV-less result is always applied to this row.
     */
    private int selectedPosition;
    private CheckoutViewModel viewModel;

    /**
     * Results with no data or a non-zero code are ignored. Otherwise the card's CVV-less flag is
     * updated and only that row is redrawn.
     */
    private void handleCvvLessResult(CCCvvLessModel model) {
        if (model.getData() != null && model.getCode() == 0) {
            ((CCVaultSettingList) cards.get(selectedPosition))
                    .setIsCvvLess(model.getData().getIsCvvLessMidAllocated());
            cardsAdapter.notifyItemChanged(selectedPosition);
        }
    }

    public void bindViews(View view) {
        cardsList = view.findViewById(ViewIds.recyclerView);
        onViewsBound();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.savedCards, container, false);
        bindViews(view);

        // the view model is shared with the hosting activity or the enclosing payment options sheet
        if (getActivity() instanceof PayOptionsActivity || getActivity() instanceof PayOptionsListViewActivity) {
            viewModel = new ViewModelProvider(getActivity()).get(CheckoutViewModel.class);
        } else if (getParentFragment() instanceof PaymentOptionsSheet) {
            viewModel = new ViewModelProvider(getParentFragment()).get(CheckoutViewModel.class);
        } else if (getParentFragment().getParentFragment() != null &&
                getParentFragment().getParentFragment() instanceof PaymentOptionsSheet) {
            viewModel = new ViewModelProvider(getParentFragment().getParentFragment()).get(CheckoutViewModel.class);
        } else if (getParentFragment().getParentFragment().getParentFragment() != null &&
                getParentFragment().getParentFragment().getParentFragment() instanceof PaymentOptionsSheet) {
            viewModel = new ViewModelProvider(getParentFragment().getParentFragment().getParentFragment()).get(CheckoutViewModel.class);
        }

        // A fresh model is posted before observation starts in onViewCreated, so a new observer
        // receives this value instead of a result left over from an earlier card.
        viewModel.postCvvLessData(new CCCvvLessModel());

        cardsList.setHasFixedSize(true);
        cardsLayoutManager = new LinearLayoutManager(getActivity());
        cardsList.setLayoutManager(cardsLayoutManager);
        cardsList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        cards = getSavedCards("ALL");
        // Selection flags are cleared on every view creation, so no card starts out chosen.
        for (Object o : cards) {
            ((CCVaultSettingList) o).setSelected(false);
        }

        cardsAdapter = new SavedCardsAdapter(cards, this);
        cardsList.setAdapter(cardsAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getCvvLessData().observe(getViewLifecycleOwner(),
                result -> handleCvvLessResult(result));
    }

    /**
     * Only the last four characters of the stored card number are sent, e.g. 4111111111111111
     * becomes 1111, together with the card id and token. Expiry and issuing bank are sent empty.
     */
    @Override
    public boolean populateModel(CCPayDataModel model) {
        if (hasValidSelection()) {
            model.setCardName(selectedCard.getCustomerCardName());
            model.setCardType(selectedCard.getCustomerCardType());
            model.setCardNumber(selectedCard.getCustomerCardNo().substring(
                    selectedCard.getCustomerCardNo().length() - 4));
            model.setCustomerCardId(selectedCard.getCustomerCardId());
            model.setIssuingBank("");
            model.setPaymentOption(selectedCard.getCustomerPayOptType());
            model.setExpiryMonth("");
            model.setExpiryYear("");
            model.setCvv(selectedCard.getCVV());
            model.setCustomerToken(selectedCard.getCustomerToken());
            return true;
        }
        return false;
    }

    @Override
    public void onStatus(int position) {
        selectedPosition = position;
        CCVaultSettingList tappedCard = (CCVaultSettingList) cards.get(position);

        CCPayDataModel model = new CCPayDataModel();
        model.setCardNumber(tappedCard.getCustomerCardNo());
        model.setPaymentOption(tappedCard.getCustomerPayOptType());
        model.setCardName(tappedCard.getCustomerCardName());
        model.setCardType(tappedCard.getCustomerCardType());
        model.setCustomerToken(tappedCard.getCustomerToken());

        updatePaymentData(model, null);
    }

    /**
     * The last card marked selected in list order wins. A card not marked CVV-less ("N") is valid
     * only once a CVV has been entered; any other flag value is accepted without one.
     */
    public boolean hasValidSelection() {
        for (Object o : cards) {
            CCVaultSettingList card = (CCVaultSettingList) o;
            if (card.isSelected()) {
                selectedCard = card;
            }
        }
        if (selectedCard == null) {
            return false;
        }
        if (!selectedCard.getIsCvvLess().equalsIgnoreCase("N")) {
            return true;
        }
        return selectedCard.getCVV() != null;
    }
}
