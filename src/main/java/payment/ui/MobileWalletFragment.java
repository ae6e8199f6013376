/*
 * Lets the user choose a mobile payment option from either a spinner or a three-column grid and
 * enter a mobile number, then fills the payment model from both. Choosing in the spinner stores
 * selectedOption and sends a partial model through updatePaymentData. It also marks that option
 * alone as selected, so the grid redraws with one highlight. onStatus moves the spinner to a given
 * index and sets selectedOption at once. The number is checked on every edit by the text watcher,
 * and again together with the choice in populateModel.
 */
package payment.ui;

import app.payment.sheet.DimenIds;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.ViewIds;

import payment.support.PaymentUtils;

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

import app.payoptions.list.PayOptionAdapter;
import app.payoptions.list.BankSpinnerAdapter;

public class MobileWalletFragment extends BasePaymentFragment {
    private Spinner optionsSpinner;
    private RecyclerView optionsList;
    private TextInputLayout mobileInputLayout;
    private EditText mobileInput;
    private RecyclerView.Adapter optionsAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Number of pay options when the view was built; the spinner listener treats only positions
     * below it as options.
     */
    private int optionCount = 0;
    private CCPayOptionDetail selectedOption;

    /**
     * Must run before the grid and spinner setup in onCreateView, since that setup uses the fields
     * found here; onViewsBound is called only after all views are found.
     */
    public void bindViews(View rootView) {
        optionsSpinner = rootView.findViewById(ViewIds.optionSpinner);
        optionsList = rootView.findViewById(ViewIds.optionsRecycler);
        mobileInputLayout = rootView.findViewById(ViewIds.mobileInputLayout);
        //Edit Text
        mobileInput = rootView.findViewById(ViewIds.mobileInput);
        // mobileTextWatcher is a field initialised at construction, so it already exists when this
        // line runs.
        mobileInput.addTextChangedListener(mobileTextWatcher);

        onViewsBound();
    }

    public MobileWalletFragment() {
        // Required empty public constructor
    }

    TextWatcher mobileTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trims first, so leading or trailing spaces do not count toward the length.
            validateMobile(s.toString().trim());
        }
    };

    /**
     * Only the length is checked: "98765" fails and "9876543210" passes. On success, turning the
     * error off and clearing its text removes a message left by an earlier failure.
     */
    private boolean validateMobile(String mobileNo) {
        if (mobileNo.length() < 10) {
            mobileInputLayout.setErrorEnabled(true);
            mobileInputLayout.setError("Enter valid mobile number");
            return false;
        } else {
            mobileInputLayout.setErrorEnabled(false);
            mobileInputLayout.setError("");
            return true;
        }
    }

    private boolean validateSelection() {
        // Both checks always run, so a missing choice and a short number are flagged together
        // rather than one at a time.
        boolean isValid = true;
        if (selectedOption == null) {

            PaymentUtils.setSpinnerError(optionsSpinner, "Select mobile Payment");
            isValid = false;
        }
        // Reads the field directly instead of relying on the watcher, which fires only after an
        // edit; an untouched, empty field fails here too.
        if (mobileInput.getText().toString().trim().length() < 10) {
            mobileInputLayout.setErrorEnabled(true);
            mobileInputLayout.setError("Enter valid mobile number");
            isValid = false;
        }
        return isValid;
    }

    @Override
    public boolean populateModel(CCPayDataModel payDetail) {
        if (validateSelection()) {
            payDetail.setPaymentOption(selectedOption.getPayOptType());
            payDetail.setCardName(selectedOption.getCardName());
            payDetail.setCardType(selectedOption.getCardType());
            payDetail.setDataAcceptedAt(selectedOption.getAccountDataAt());
            // The stored number is the trimmed text, the same text whose length was checked.
            payDetail.setMobileNo(mobileInput.getText().toString().trim());
            return true;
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
        View view = inflater.inflate(LayoutIds.fragmentMobileWallet,
                container, false);
        bindViews(view);
        optionsList.setHasFixedSize(true);
        // Three columns, so seven options, for example, fill three rows with one item in the last.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        optionsList.setLayoutManager(gridLayoutManager);
        optionsList.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect,
                                                   View view,
                                                   RecyclerView parent,
                                                   RecyclerView.State state) {
                        super.getItemOffsets(outRect, view,
                                parent, state);
                        // Every cell gets the same offset on all four sides, so the gap between
                        // neighbours is twice gridSpacing while the outer edges get it once; with
                        // 8px that is 16px between cells.
                        int spacing = getResources().getDimensionPixelOffset(DimenIds.gridSpacing);
                        outRect.set(spacing, spacing,
                                spacing, spacing);
                    }
                });
        // The adapter gets the same list that the spinner listener indexes and whose setSelected
        // flags it writes, so the grid and the spinner agree on positions.
        optionsAdapter = new PayOptionAdapter(getPayOptions(), this);
        optionsList.setAdapter(optionsAdapter);
        optionCount = getPayOptions().size();
        //Payment option Spinner
        BankSpinnerAdapter spinnerAdapter =
                new BankSpinnerAdapter(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item);
        spinnerAdapter.addAll(getSpinnerItems("Select mobile Payment"));
        optionsSpinner.setAdapter(spinnerAdapter);
        if (optionCount > 0) {
            optionsSpinner.setSelection(spinnerAdapter.getCount());
        }
        optionsSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position,
                                               long id) {
                        if (position < optionCount) {
                            selectedOption = getPayOptions().get(position);
                            CCPayDataModel paymentDetails = new CCPayDataModel();
                            paymentDetails.setPaymentOption(selectedOption.getPayOptType());
                            paymentDetails.setCardName(selectedOption.getCardName());
                            paymentDetails.setCardType(selectedOption.getCardType());
                            updatePaymentData(paymentDetails, null);
                            // Clears every flag before setting the chosen one, so at most one
                            // option is marked; notifyDataSetChanged then redraws the whole grid
                            // to show it.
                            for (CCPayOptionDetail option: getPayOptions()) {
                                option.setSelected(false);
                            }
                            getPayOptions().get(position).setSelected(true);
                            optionsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Called with an index into getPayOptions(), which must be in range. selectedOption is set
     * here directly so populateModel sees the choice even before the spinner listener runs.
     */
    @Override
    public void onStatus(int position){
        // If the position differs from the current one, the spinner listener then runs and repeats
        // the highlight and updatePaymentData steps.
        optionsSpinner.setSelection(position);
        selectedOption = getPayOptions().get(position);
    }
}
