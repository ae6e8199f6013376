/*
 * Runs the card-entry form for an EMI payment. Choosing a bank resets the form and refills the
 * card-type spinner. Choosing a card type looks up the matching entry from getEmiOptionLists and
 * shows its tenure plans, and the plan adapter reports the user's pick back through onStatus.
 * Three text watchers check the card number, expiry and CVV as the user types. The state they
 * share is cardType, cvvLength, emiOptions and selectedPlan, and populateModel reads all four
 * after validateForm passes.
 */
package payment.ui;

import app.payment.sheet.LayoutIds;
import app.payment.sheet.ViewIds;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payoptions.list.BankSpinnerAdapter;
import app.payoptions.list.EmiPlanAdapter;

import com.zenrovex.indiasdk.model.CCCardType;
import com.zenrovex.indiasdk.model.CCEmiData;
import com.zenrovex.indiasdk.model.CCEmiOptionsList;
import com.zenrovex.indiasdk.model.CCEmiPlanDetails;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.google.android.material.textfield.TextInputLayout;

import payment.support.PaymentUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Card-entry form for EMI payment. The user picks a bank, then a card type, then a tenure plan,
 * and enters card details that populateModel copies into the payment model.
 */
public class EmiFragment extends BasePaymentFragment {

    private EditText cardNumberField;
    private EditText expiryField;
    private EditText cvvField;
    private ImageView cardIcon;
    private ImageView infoIcon;
    /**
     * Set on every validateCardNumber call with non-empty text. It stays null until the first such
     * call.
     */
    private CCCardType cardType;
    private Spinner bankSpinner;
    private Spinner cardSpinner;
    private CCEmiPlanDetails selectedPlan;
    /**
     * Starts empty, is set when a card type matches, and is replaced by an empty list in reset.
     * hasEmiOption guards the reads of getData().get(0).
     */
    private CCEmiOptionsList emiOptions = new CCEmiOptionsList();
    /**
     * Size of the card-type list for the current bank, whose last entry stands for "no selection".
     * While this is 0, no card-type position passes the check position < cardOptionCount - 1.
     */
    private int cardOptionCount = 0;
    /**
     * 4 for Amex and 3 for every other type, as set by validateCardNumber. Both the CVV watcher
     * and validateForm compare against it.
     */
    private int cvvLength = 3;
    private CheckBox saveCardCheckBox;
    private CheckBox noExpiryCheckBox;
    private TextInputLayout cardNumberLayout;
    private TextInputLayout expiryLayout;
    private TextInputLayout cvvLayout;
    private RecyclerView emiPlanList;
    Group emiGroup;
    private RecyclerView.LayoutManager planLayoutManager;
    /**
     * This one list object is handed to each EmiPlanAdapter and refilled in place. onStatus
     * indexes into it, so its order must match the order the adapter shows.
     */
    private ArrayList emiPlanDetails;
    private RecyclerView.Adapter planAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so these fields outlive a
        // rebuilt view.
        setRetainInstance(true);
    }

    /**
     * The card number field is cut to this many characters, counting any dashes.
     */
    private int maxCardLength = 20;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_emi, container, false);
        // initSpinners runs before bindViews, but its selection listeners call reset, which uses
        // the fields bindViews sets. This works because a Spinner delivers selection callbacks
        // later, not during setAdapter.
        initSpinners(view);
        bindViews(view);
        return view;
    }

    public void initSpinners(final View view) {
        emiGroup = view.findViewById(ViewIds.emi_group);
        bankSpinner = view.findViewById(ViewIds.bank_spinner_container).findViewById(ViewIds.spinner);
        cardSpinner = view.findViewById(ViewIds.card_spinner_container).findViewById(ViewIds.spinner);
        emiPlanList = view.findViewById(ViewIds.emi_plan_list);
        final BankSpinnerAdapter bankAdapter = new BankSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        final ArrayList<String> banks = getBankNames();
        bankAdapter.addAll(banks);
        bankSpinner.setAdapter(bankAdapter);
        // The position is set only when the list holds more than the single "no selection" entry.
        if (banks.size() > 1)
            bankSpinner.setSelection(bankAdapter.getCount());

        final BankSpinnerAdapter cardAdapter = new BankSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item);
        // An empty bank name gives the card spinner its starting list before any bank is picked.
        ArrayList<String> cards = getCardTypes("");
        cardAdapter.addAll(cards);
        cardSpinner.setAdapter(cardAdapter);
        emiPlanList.setHasFixedSize(true);
        planLayoutManager = new LinearLayoutManager(getActivity());
        emiPlanList.setLayoutManager(planLayoutManager);
        emiPlanDetails = new ArrayList<CCEmiPlanDetails>();
        planAdapter = new EmiPlanAdapter(getActivity(), emiPlanDetails, this);
        emiPlanList.setAdapter(planAdapter);
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Each bank change hides the plans and wipes the card fields. It also clears
                // emiOptions and selectedPlan, so data from the previous bank cannot reach
                // populateModel.
                emiGroup.setVisibility(View.GONE);
                reset();
                // The last entry means "no bank". For example, with names [A, B, placeholder] the
                // size is 3, so only positions 0 and 1 refill the card types.
                if (position < getBankNames().size() - 1) {
                    ArrayList<String> cards = getCardTypes(adapterView.getSelectedItem().toString());
                    cardOptionCount = cards.size();
                    cardAdapter.clear();
                    cardAdapter.addAll(cards);
                    cardSpinner.setAdapter(cardAdapter);
                    cardSpinner.setSelection(cardAdapter.getCount());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        cardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (position < cardOptionCount - 1) {
                    emiGroup.setVisibility(View.VISIBLE);
                    String type = null;
                    // Only these two labels map to option codes. Any other label leaves type null,
                    // so emiOptions and the plan list stay as they were.
                    if (adapterView.getSelectedItem().toString().equals("Credit card")) {
                        type = "CRDC";
                    } else if (adapterView.getSelectedItem().toString().equals("Debit card")) {
                        type = "DBCRD";
                    }
                    if (type != null) {
                        //now select options
                        for (CCEmiOptionsList c : getEmiOptionLists()) {
                            // A match needs the gateway name to equal the chosen bank label and
                            // the first data entry's card type to equal the code. The first match
                            // wins.
                            if (c.getGtwName().equals(bankSpinner.getSelectedItem().toString()) && c.getData().get(0).getEmiCardType().equals(type)) {
                                emiOptions = c;
                                emiPlanDetails.clear();
                                // The list is refilled in place because the adapter holds a
                                // reference to this same list.
                                emiPlanDetails.addAll(c.getData().get(0).getEmiPlanDetails());
                                break;
                            }
                        }
                    }
                    // Clears every plan's selection flag, so the new adapter shows no plan picked.
                    // selectedPlan keeps its value until onStatus or reset changes it.
                    for (CCEmiPlanDetails d : (ArrayList<CCEmiPlanDetails>) emiPlanDetails) {
                        d.setSelected(false);
                    }
                    planAdapter = new EmiPlanAdapter(getActivity(), emiPlanDetails, EmiFragment.this);
                    emiPlanList.setAdapter(planAdapter);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        onViewsBound();
    }

    TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            // Changing the Editable here makes this watcher run again on the shortened text.
            if (length > maxCardLength) {
                editable.delete(maxCardLength, editable.length());
            }
            // Dashes are stripped before any check, so "4111-1111" is checked as "41111111".
            String text = editable.toString().replace("-", "");
            if (!validateCardNumber(text)) {
                cardNumberLayout.setErrorEnabled(true);
                cardNumberLayout.setError("Enter valid card number");
            } else {
                cardNumberLayout.setErrorEnabled(false);
                // A valid number moves focus on and pushes a partial model. That model reads the
                // first data entry of emiOptions, so it is pushed only once a bank and card type
                // have matched.
                expiryField.requestFocus();
                if (hasEmiOption()) {
                    CCPayDataModel payModel = new CCPayDataModel();
                    payModel.setCardNumber(cardNumberField.getText().toString().replace("-",""));
                    payModel.setCardName(cardType.getIssuerName());
                    payModel.setCardType(emiOptions.getData().get(0).getEmiCardType());
                    payModel.setPaymentOption("OPTEMI");
                    updatePaymentData(payModel, null);
                }
            }
        }
    };
    TextWatcher expiryWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A single first digit from 2 to 9 cannot start a two-digit month, so it is padded.
            // For example, "5" becomes "05", while "1" and "0" are left for a second digit.
            if (editable.length() == 1 && Integer.parseInt(editable.toString()) > 1 && Integer.parseInt(editable.toString()) < 10) {
                editable.replace(0, editable.length(), String.format("%02d", Integer.parseInt(editable.toString())));
            }
            // Text that fails the PaymentUtils format check is rebuilt by PaymentUtils from its
            // digits with a '/' separator. That replace runs this watcher again on the new text.
            if (!PaymentUtils.isFormattedDigits(editable, 5, 3, '/')) {
                editable.replace(0, editable.length(), PaymentUtils.formatWithSeparator(PaymentUtils.extractDigits(editable, 4), 2, '/'));
            }
            if (!isValidExpiry(editable.toString())) {
                expiryLayout.setErrorEnabled(true);
                expiryLayout.setError("Enter valid date");
            } else {
                expiryLayout.setErrorEnabled(false);
                // Focus moves to the CVV only once the expiry is valid.
                cvvField.requestFocus();
            }
        }
    };
    TextWatcher cvvWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            // Extra characters are cut, so after switching from an Amex card to a 3-digit type,
            // the next edit trims a 4-digit CVV.
            if (length > cvvLength) {
                editable.delete(cvvLength, editable.length());
            }
            length = editable.length();
            // The error stays until the length equals cvvLength exactly.
            if (length != cvvLength) {
                cvvLayout.setErrorEnabled(true);
                cvvLayout.setError("Enter cvv");
            } else
                cvvLayout.setErrorEnabled(false);
        }
    };

    public void bindViews(final View view) {
        cardIcon = view.findViewById(ViewIds.card_icon);
        cardNumberLayout = view.findViewById(ViewIds.card_number_layout);
        expiryLayout = view.findViewById(ViewIds.expiry_layout);
        cvvLayout = view.findViewById(ViewIds.cvv_layout);
        cardNumberField = view.findViewById(ViewIds.card_number_field);
        cvvField = view.findViewById(ViewIds.cvv_field);
        expiryField = view.findViewById(ViewIds.expiry_field);
        saveCardCheckBox = view.findViewById(ViewIds.save_card_checkbox);
        noExpiryCheckBox = view.findViewById(ViewIds.no_expiry_checkbox);
        infoIcon = view.findViewById(ViewIds.info_icon);

        cardNumberField.addTextChangedListener(cardNumberWatcher);
        expiryField.addTextChangedListener(expiryWatcher);
        cvvField.addTextChangedListener(cvvWatcher);
        // Typing starts in the card number field.
        cardNumberField.requestFocus();

        noExpiryCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // With no expiry, the expiry, CVV and info views are hidden, and validateForm and
                // populateModel skip the expiry and CVV checks.
                if (isChecked) {
                    cvvLayout.setVisibility(View.GONE);
                    expiryLayout.setVisibility(View.GONE);
                    infoIcon.setVisibility(View.GONE);
                } else {
                    cvvLayout.setVisibility(View.VISIBLE);
                    expiryLayout.setVisibility(View.VISIBLE);
                    infoIcon.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Besides returning a result, each call also sets cardType, the card icon, cvvLength and
     * whether the no-expiry box is visible. This happens from validateForm as well as from the
     * watcher. It returns true only for a known type whose length pattern matches and whose digits
     * pass the Luhn check.
     */
    private boolean validateCardNumber(String text) {
        if (text == null || text.equals("")) {
            return false;
        }
        cardType = CCCardType.detect(text);
        cardIcon.setImageResource(cardType.getDrawable());
        if (cardType.equals(CCCardType.AMEX)) {
            cvvLength = 4;
        } else {
            cvvLength = 3;
        }
        // The no-expiry option is offered only for Maestro cards.
        if (cardType.equals(CCCardType.MAESTRO)) {
            noExpiryCheckBox.setVisibility(View.VISIBLE);
        } else {
            noExpiryCheckBox.setVisibility(View.GONE);
        }
        return cardType != null && !cardType.equals(CCCardType.UNKNOWN)
                && cardType.getLengthPattern().matcher(text).find()
                && passesLuhn(text);
    }

    /**
     * Runs the Luhn checksum from the rightmost digit, doubling every second digit as b toggles. A
     * doubled value above 9 has 9 taken off through (ch % 10) + 1, so 8 becomes 16 and then 7. For
     * example, "79927398713" sums to 70, which passes.
     */
    private static boolean passesLuhn(String text) {
        int sum = 0;
        for (int i = text.length() - 1, b = 0; i >= 0; --i, b ^= 1) {
            int ch = Integer.parseInt(text.substring(i, i + 1));
            if (b != 0) {
                ch *= 2;
                if (ch > 9) {
                    ch = (ch % 10) + 1;
                }
            }
            sum += ch;
        }
        return sum % 10 == 0;
    }

    /**
     * Every check runs without stopping early, so all field errors show at once. Any single
     * failure makes the result false.
     */
    private boolean validateForm() {
        boolean valid = true;
        String cardNumber = cardNumberField.getText().toString().replace("-", "");
        // The last bank position is the "no bank" entry.
        if (bankSpinner.getSelectedItemPosition() == getBankNames().size() - 1) {
            valid = false;
            PaymentUtils.setSpinnerError(bankSpinner, "Select Bank");
        }
        // The card check also fails when no EMI option matched the bank and card type, even if a
        // real card type is showing.
        if (cardSpinner.getSelectedItemPosition() == cardOptionCount - 1 || !hasEmiOption()) {
            valid = false;
            PaymentUtils.setSpinnerError(cardSpinner, "Select Card");
        }
        // A missing plan fails the form but sets no field error.
        if (selectedPlan == null) {
            valid = false;
        }
        if (!validateCardNumber(cardNumber)) {
            valid = false;
            cardNumberLayout.setErrorEnabled(true);
            cardNumberLayout.setError("Enter valid card number");
        }
        // The first six digits are checked against the option's allowed list, but only when the
        // number is longer than six characters.
        if (hasEmiOption() && cardNumber.length() > 6 && !isBinAllowed(cardNumber.substring(0, 6))) {
            valid = false;
            cardNumberLayout.setErrorEnabled(true);
            cardNumberLayout.setError("Card not allowed for the selected EMI option");

        }
        // The issuer check needs both a detected card type and a matched option, since it reads
        // both.
        if (cardType != null && hasEmiOption()) {
            if (!isIssuerAllowed()) {
                valid = false;
                cardNumberLayout.setErrorEnabled(true);
                cardNumberLayout.setError(cardType.getIssuerName() + " Card not allowed for the selected EMI option");
            }
        }

        // When no expiry is checked, the expiry and CVV checks are skipped.
        if (!noExpiryCheckBox.isChecked()) {
            if (!isValidExpiry(expiryField.getText().toString())) {
                valid = false;
                expiryLayout.setErrorEnabled(true);
                expiryLayout.setError("Enter valid expiry date");
            }
            String cvv = cvvField.getText().toString();
            if (cvv.length() != cvvLength) {
                valid = false;
                cvvLayout.setErrorEnabled(true);
                cvvLayout.setError("Enter valid CVV");
            }
        }
        return valid;
    }

    boolean isValidExpiry(String expDate) {
        // Only the exact "MM/yy" length of five characters is parsed.
        if (expDate.length() != 5) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        try {
            SimpleDateFormat dateformat = new SimpleDateFormat("MM/yy");
            // Non-lenient parsing makes a month such as 13 throw ParseException instead of rolling
            // into the next year.
            dateformat.setLenient(false);
            // Starting the two-digit window at 1 Jan 2000 maps "yy" onto 2000 to 2099, so "24"
            // parses as 2024.
            now.set(2000, 0, 1);
            dateformat.set2DigitYearStart(now.getTime());
            now.setTime(dateformat.parse(expDate));
            // The card counts as valid until the end of the month. For example, "02/24" becomes
            // 1 Mar 2024 00:00 local time, and anything after that is expired.
            now.add(Calendar.MONTH, 1);
            if (now.getTime().before(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    /**
     * An empty value or "allcards" allows any card. Otherwise the value is split on commas and
     * needs an exact match; for example, "411111,512345" allows "512345". Entries are compared as
     * split, with no trimming. Callers check hasEmiOption first because this reads the first data
     * entry.
     */
    boolean isBinAllowed(String bin) {
        String emiBins = emiOptions.getData().get(0).getEmiBins();
        if (PaymentUtils.nullToEmpty(emiBins).equals("") || PaymentUtils.nullToEmpty(emiBins).equals("allcards")) {
            return true;
        } else {
            String[] bins = emiBins.split(",");
            for (int i = 0; i < bins.length; i++) {
                if (bins[i].equals(bin))
                    return true;
            }
            return false;
        }
    }

    /**
     * Each network flag equal to "N" rejects the issuer name that goes with it. Any other flag
     * value, or an issuer not listed here, passes. It needs cardType set and a matched option,
     * which validateForm checks before calling.
     */
    boolean isIssuerAllowed() {
        CCEmiData data = emiOptions.getData().get(0);
        boolean valid = true;
        if (data.getEmiPlanVisa().equals("N") && cardType.getIssuerName().equals("Visa"))
            valid = false;
        if (data.getEmiPlanMastercard().equals("N") && cardType.getIssuerName().equals("MasterCard"))
            valid = false;
        if (data.getEmiPlanAmex().equals("N") && cardType.getIssuerName().equals("Amex"))
            valid = false;
        if (data.getEmiPlanJcb().equals("N") && cardType.getIssuerName().equals("JCB"))
            valid = false;
        if (data.getEmiPlanDiners().equals("N") && cardType.getIssuerName().equals("Diners"))
            valid = false;
        return valid;
    }

    /**
     * Guards every getData().get(0) read elsewhere in this class.
     */
    private boolean hasEmiOption() {
        return emiOptions.getData() != null && !emiOptions.getData().isEmpty();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The position is an index into emiPlanDetails, the list the plan adapter was built on.
     */
    @Override
    public void onStatus(int position) {
        // populateModel reads the tenure from this, so a plan must be picked before it runs.
        selectedPlan = (CCEmiPlanDetails) emiPlanDetails.get(position);
    }

    public void reset() {
        cardNumberField.getText().clear();
        cvvField.getText().clear();
        expiryField.getText().clear();
        // Clearing the fields above makes each watcher run on empty text and turn its error on.
        // Disabling the errors only after the clears hides those errors.
        cardNumberLayout.setErrorEnabled(false);
        cvvLayout.setErrorEnabled(false);
        expiryLayout.setErrorEnabled(false);
        cardNumberLayout.clearFocus();
        cvvLayout.clearFocus();
        expiryLayout.clearFocus();
        // A fresh empty list makes hasEmiOption false until a card type matches again.
        emiOptions = new CCEmiOptionsList();
        emiPlanDetails.clear();
        selectedPlan = null;
        // Passes nulls to updatePaymentData, the counterpart of the partial model the card watcher
        // pushes.
        updatePaymentData(null, null);
    }

    /**
     * When validation fails it returns false and leaves the model untouched.
     */
    @Override
    public boolean populateModel(CCPayDataModel payDataModel) {
        if (validateForm()) {
            payDataModel.setCardNumber(cardNumberField.getText().toString().replace("-", ""));
            String expiry = "";
            String year = "";
            if (!noExpiryCheckBox.isChecked()) {
                expiry = expiryField.getText().toString();
                // Splits "MM/yy" and adds "20" to the year, so "07/27" gives month "07" and year
                // "2027". With no expiry, both are sent as empty strings.
                String[] exp = expiry.split("/");
                expiry = exp[0];
                year = exp[1];
            }
            payDataModel.setExpiryMonth(expiry);
            payDataModel.setExpiryYear(year.equals("") ? "" : "20" + year);
            payDataModel.setCvv(cvvField.getText().toString().trim());
            payDataModel.setCardName(cardType.getIssuerName());
            payDataModel.setCardType(emiOptions.getData().get(0).getEmiCardType());
            payDataModel.setIssuingBank(emiOptions.getData().get(0).getEmiPlanBank());
            payDataModel.setPaymentOption("OPTEMI");
            payDataModel.setEmiPlanId(emiOptions.getData().get(0).getEmiPlanId());
            payDataModel.setEmiTenureId(selectedPlan.getTenureId());
            // Save-card is only ever set to "Y". When the box is unchecked, the model keeps
            // whatever value it already had.
            if (saveCardCheckBox.isChecked()) {
                payDataModel.setSaveCard("Y");
            }
            return true;
        }
        return false;
    }

}
