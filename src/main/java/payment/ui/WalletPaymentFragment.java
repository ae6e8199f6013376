/*
 * Takes a wallet-style payment by choosing one pay option plus a mobile number. The same options
 * appear both as a three-column grid and as spinner entries, kept in step. A grid tap through
 * onStatus moves the spinner, and the spinner listener sets selectedOption, pushes payment data
 * and marks only that option as selected in the grid. A watcher validates the mobile number as it
 * is typed, and populateModel repeats both checks before filling the model.
 */
package payment.ui;

import app.payment.sheet.DimenIds;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.ViewIds;
import payment.support.PaymentUtils;

import app.payoptions.list.PayOptionAdapter;
import app.payoptions.list.BankSpinnerAdapter;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.google.android.material.textfield.TextInputLayout;

public class WalletPaymentFragment extends BasePaymentFragment {
    private Spinner paymentOptionSpinner;
    private TextInputLayout mobileLayout;
    private EditText mobileInput;
    private RecyclerView optionsList;
    private RecyclerView.Adapter optionsAdapter;
    private GridLayoutManager optionsLayoutManager;
    private CCPayOptionDetail selectedOption;
    /**
     * Number of pay options; spinner positions below it map directly to indexes in getPayOptions.
     */
    private int optionCount = 0;

    /**
     * Counts characters after trimming, so ten or more of any kind pass, e.g. " 9876543210 " trims
     * to ten characters and clears the error.
     */
    private boolean checkMobileNumber(String mobile) {
        if (mobile.length() < 10) {
            mobileLayout.setErrorEnabled(true);
            mobileLayout.setError("Enter valid mobile number");
            return false;
        } else {
            mobileLayout.setErrorEnabled(false);
            mobileLayout.setError("");
            return true;
        }
    }

    /**
     * The option check sets the spinner error before the mobile check, so both errors can show
     * together even though a short number returns early.
     */
    private boolean validateSelection() {
        boolean valid = true;
        if (selectedOption == null) {
            PaymentUtils.setSpinnerError(paymentOptionSpinner, "Select Payment");
            valid = false;
        }

        if (mobileInput.getText().toString().trim().length() < 10) {
            mobileLayout.setErrorEnabled(true);
            mobileLayout.setError("Enter valid mobile number");
            return false;
        }

        return valid;
    }

    TextWatcher mobileWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            checkMobileNumber(s.toString().trim());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.walletPayment, container, false);
        bindViews(view);

        optionsList.setHasFixedSize(true);
        optionsLayoutManager = new GridLayoutManager(getActivity(), 3);
        optionsList.setLayoutManager(optionsLayoutManager);

        // Gives every grid cell the same margin on all four sides, read from resources each time
        // offsets are measured.
        optionsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int defaultMargin = getResources().getDimensionPixelOffset(DimenIds.dimenMargin);
                outRect.set(defaultMargin, defaultMargin, defaultMargin, defaultMargin);
            }
        });

        optionsAdapter = new PayOptionAdapter(getPayOptions(), this);
        optionsList.setAdapter(optionsAdapter);

        optionCount = getPayOptions().size();
        BankSpinnerAdapter adapter = new BankSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(getSpinnerItems("Select"));
        paymentOptionSpinner.setAdapter(adapter);

        // When there are options, the spinner starts at position getCount(). The listener ignores
        // any position at or beyond optionCount, so no option is selected until the user picks
        // one.
        if (optionCount > 0) {
            paymentOptionSpinner.setSelection(adapter.getCount());
        }

        paymentOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or beyond optionCount select nothing and push no payment data.
                if (position < getOptionCount()) {
                    setSelectedOption(getPayOptions().get(position));

                    CCPayDataModel model = new CCPayDataModel();
                    model.setPaymentOption(getSelectedOption().getPayOptType());
                    model.setCardName(getSelectedOption().getCardName());
                    model.setCardType(getSelectedOption().getCardType());

                    updatePaymentData(model, null);

                    // Clears every option before marking the chosen one, so at most one grid cell
                    // is highlighted after the full refresh.
                    for (CCPayOptionDetail item : getPayOptions()) {
                        item.setSelected(false);
                    }

                    getPayOptions().get(position).setSelected(true);
                    getOptionsAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void bindViews(View view) {
        paymentOptionSpinner = view.findViewById(ViewIds.paymentOptionSpinner);
        optionsList = view.findViewById(ViewIds.recyclerView);
        mobileLayout = view.findViewById(ViewIds.mobileLayout);
        mobileInput = view.findViewById(ViewIds.mobileInput);
        mobileInput.addTextChangedListener(mobileWatcher);
        onViewsBound();
    }

    /**
     * Moving the spinner also fires its listener when the position changes, and that listener
     * pushes the payment data and updates the grid highlight. selectedOption is set here as well,
     * so it is current even if the listener does not fire.
     */
    @Override
    public void onStatus(int position) {
        paymentOptionSpinner.setSelection(position);
        selectedOption = getPayOptions().get(position);
    }

    /**
     * Returns false without touching the model unless an option is chosen and the trimmed mobile
     * number is at least ten characters.
     */
    @Override
    public boolean populateModel(CCPayDataModel model) {
        if (validateSelection()) {
            model.setPaymentOption(selectedOption.getPayOptType());
            model.setCardName(selectedOption.getCardName());
            model.setCardType(selectedOption.getCardType());
            model.setDataAcceptedAt(selectedOption.getAccountDataAt());
            model.setMobileNo(mobileInput.getText().toString().trim());
            return true;
        }
        return false;
    }

    private RecyclerView.Adapter getOptionsAdapter() {
        return optionsAdapter;
    }

    private CCPayOptionDetail getSelectedOption() {
        return selectedOption;
    }

    private int getOptionCount() {
        return optionCount;
    }

    private void setSelectedOption(CCPayOptionDetail option) {
        selectedOption = option;
    }
}
