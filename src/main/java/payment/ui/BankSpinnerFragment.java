/*
 * Shows the available pay options in a spinner and turns the user's pick into payment data.
 * onCreateView builds the spinner from getPayOptions(). Each pick of a real option both stores it
 * in selectedBank and pushes a partial CCPayDataModel through updatePaymentData. Later,
 * populateModel copies the stored option into the caller's model, or flags the spinner and returns
 * false if nothing was picked.
 */
package payment.ui;

import app.payment.sheet.LayoutIds;
import app.payment.sheet.ViewIds;

import payment.support.PaymentUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

import app.payoptions.list.BankSpinnerAdapter;

public class BankSpinnerFragment extends BasePaymentFragment {
    private Spinner bankSpinner;
    /**
     * Size of getPayOptions() when the view was built; spinner positions below it map one to one
     * onto that list, and any others are not options.
     */
    private int bankCount = 0;
    private CCPayOptionDetail selectedBank;

    public BankSpinnerFragment() {
        // Required empty public constructor
    }

    /**
     * Only checks that a pick exists; on false the spinner already shows the "Select Bank" error,
     * so callers need not report it themselves.
     */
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
        // The caller's model is filled only after validation passes; on failure it is left
        // untouched. Unlike the spinner listener, this also copies getAccountDataAt.
        if (validateBankSelection()) {
            payDetail.setPaymentOption(selectedBank.getPayOptType());
            payDetail.setCardName(selectedBank.getCardName());
            payDetail.setCardType(selectedBank.getCardType());
            payDetail.setDataAcceptedAt(selectedBank.getAccountDataAt());
            return true;
        }
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so selectedBank survives a rotation
        // even though the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(LayoutIds.fragmentBankSpinner,
                container, false);
        bankSpinner = view.findViewById(ViewIds.optionSpinner);
        bankCount = getPayOptions().size();
        //Bank Spinner
        BankSpinnerAdapter spinnerAdapter =
                new BankSpinnerAdapter(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.addAll(getSpinnerItems("Select Bank"));
        bankSpinner.setAdapter(spinnerAdapter);
        // With no options the spinner keeps its default selection; otherwise it starts at the
        // position equal to the adapter's count.
        if (bankCount > 0) {
            bankSpinner.setSelection(spinnerAdapter.getCount());
        }
        bankSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position,
                                               long id) {
                        // Guards against entries that are not options: with 4 options, a position
                        // of 4 or more is ignored and selectedBank keeps its old value.
                        if (position < bankCount) {
                            selectedBank = getPayOptions().get(position);
                            CCPayDataModel paymentDetails = new CCPayDataModel();
                            paymentDetails.setPaymentOption(selectedBank.getPayOptType());
                            paymentDetails.setCardName(selectedBank.getCardName());
                            paymentDetails.setCardType(selectedBank.getCardType());
                            updatePaymentData(paymentDetails, null);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
        onViewsBound();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
