/*
 * Shows net-banking options both as a spinner and as a three-column grid and keeps the two in
 * step. A spinner pick stores selectedBank and sends a partial model, plus an optional gateway id,
 * through updatePaymentData. It also marks only that option as selected, so the grid redraws.
 * onStatus drives the spinner to an index with animation and records the bank at once.
 * populateModel later copies the stored bank into the caller's model, or flags the spinner when
 * none is chosen.
 */
package payment.ui;

import app.payment.sheet.DimenIds;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.ViewIds;

import payment.support.PaymentUtils;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

import app.payoptions.list.PayOptionAdapter;
import app.payoptions.list.BankSpinnerAdapter;

public class NetBankingFragment extends BasePaymentFragment {
    private RecyclerView banksList;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter bankAdapter;
    private Spinner bankSpinner;
    /**
     * Option count when the view was built; spinner positions from this value up are not banks.
     */
    private int bankCount = 0;
    private CCPayOptionDetail selectedBank;

    public NetBankingFragment() {
        // Required empty public constructor
    }

    /**
     * Called from onCreateView before the grid and spinner are configured, since both rely on the
     * fields found here.
     */
    public void bindViews(View rootView) {
        banksList = rootView.findViewById(ViewIds.optionsRecycler);
        bankSpinner = rootView.findViewById(ViewIds.optionSpinner);
        onViewsBound();
    }

    private boolean validateBankSelection() {
        if (selectedBank != null) {
            return true;
        } else {
            PaymentUtils.setSpinnerError(bankSpinner, "Select Bank");
            return false;
        }
    }

    @Override
    public boolean populateModel(CCPayDataModel payDetail) {
        // The model is written only when a bank is chosen; a failed check leaves it unchanged and
        // returns false.
        if (validateBankSelection()) {
            payDetail.setPaymentOption(selectedBank.getPayOptType());
            payDetail.setCardName(selectedBank.getCardName());
            payDetail.setCardType(selectedBank.getCardType());
            payDetail.setDataAcceptedAt(selectedBank.getAccountDataAt());
            return true;
        } else {
            PaymentUtils.setSpinnerError(bankSpinner, "Select Bank");
        }
        return false;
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
        View view = inflater.inflate(LayoutIds.fragmentNetBanking,
                container, false);
        bindViews(view);
        banksList.setHasFixedSize(true);
        // Three banks per row; the decoration below gives each cell gridSpacing on every side, so
        // adjacent cells sit twice that far apart.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        banksList.setLayoutManager(layoutManager);
        banksList.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect,
                                                   View view,
                                                   RecyclerView parent,
                                                   RecyclerView.State state) {
                        super.getItemOffsets(outRect, view,
                                parent, state);
                        int spacing = getResources().getDimensionPixelOffset(DimenIds.gridSpacing);
                        outRect.set(spacing, spacing,
                                spacing, spacing);
                    }
                });
        // Passing this lets the grid adapter call back into the fragment; the grid and the spinner
        // share the getPayOptions() list and its indexes.
        bankAdapter = new PayOptionAdapter(getPayOptions(), this);
        banksList.setAdapter(bankAdapter);
        bankCount = getPayOptions().size();
        //Bank Spinner
        BankSpinnerAdapter spinnerAdapter =
                new BankSpinnerAdapter(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.addAll(getSpinnerItems("Select Bank"));
        bankSpinner.setAdapter(spinnerAdapter);
        // With no banks the spinner keeps its default selection; otherwise it starts at the
        // position equal to the adapter's count, which the listener ignores.
        if (bankCount > 0) {
            bankSpinner.setSelection(spinnerAdapter.getCount());
        }
        bankSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position,
                                               long id) {
                        if (position < bankCount) {
                            selectedBank = getPayOptions().get(position);
                            CCPayDataModel paymentDetails = new CCPayDataModel();
                            paymentDetails.setPaymentOption(selectedBank.getPayOptType());
                            paymentDetails.setCardName(selectedBank.getCardName());
                            paymentDetails.setCardType(selectedBank.getCardType());
                            // The gateway id is sent only when the bank's optim flag is exactly
                            // "Y"; any other value sends null.
                            updatePaymentData(paymentDetails,
                                    (selectedBank.getOptimFlag().equals("Y"))?
                                            selectedBank.getGtwId(): null);
                            // Resets every flag first, so a second pick moves the highlight
                            // instead of adding another.
                            for (CCPayOptionDetail option: getPayOptions()) {
                                option.setSelected(false);
                            }
                            getPayOptions().get(position).setSelected(true);
                            bankAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
        return view;
    }

    @Override
    public void onStatus(int position){
        // The second argument animates the change; if the position differs, the listener runs and
        // updates the payment data and the grid. selectedBank is set here as well, so
        // populateModel sees it straight away.
        bankSpinner.setSelection(position, true);
        selectedBank = getPayOptions().get(position);
    }
}
