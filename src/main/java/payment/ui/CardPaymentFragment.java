/*
 * Collects a new card's number, expiry and CVV, checks them as the user types, and fills a
 * CCPayDataModel when the host asks for it. bindViews attaches three TextWatchers, and the
 * card-number check records state the others depend on. That state is the detected card type, the
 * required CVV length and whether the no-expiry box is shown. The vault setting decides which
 * consent checkbox or text is shown and later whether populateModel sets the save-card or
 * standing-instruction flags. onResult can hold an error that blocks validateFields until a type 0
 * result clears it.
 */
package payment.ui;

import app.payment.sheet.DrawableIds2;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.ViewIds;
import payment.support.PaymentUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;

import com.zenrovex.indiasdk.model.CCCardType;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CardPaymentFragment extends BasePaymentFragment {
    /**
     * Card type from the latest validateCardNumber call; it stays null until the first non-empty
     * number is checked.
     */
    private CCCardType cardType;
    /**
     * Upper limit on raw characters in the number field, dashes included, enforced by
     * cardNumberWatcher.
     */
    private int maxCardLength = 20;
    /**
     * Required CVV length, set to 4 for AMEX and 3 for any other detected type; cvvWatcher trims
     * to it and validateFields compares against it.
     */
    private int cvvLength = 3;
    private ImageView cardLogoView;
    private ImageView bankLogoView;
    private TextInputLayout cardNumberLayout;
    private EditText cardNumberInput;
    private TextInputLayout expiryLayout;
    private EditText expiryInput;
    private TextInputLayout cvvLayout;
    private EditText cvvInput;
    private Group cvvGroup;
    private AppCompatCheckBox consentCheckBox;
    private TextView consentText;
    private AppCompatCheckBox noExpiryCheckBox;
    /**
     * Set by onResult: false for a non-zero type, true for type 0. While it is false,
     * validateFields fails even if every field checks out.
     */
    private boolean errorFree = true;

    /**
     * setCompoundDrawables draws a drawable only within bounds already set, so the bounds are
     * scaled to 80% of the intrinsic size first, e.g. 40x25 becomes 32x20.
     */
    private void showCardIcon(int drawableRes) {
        Drawable cardDrawable = getResources().getDrawable(drawableRes);
        cardDrawable.setBounds(0, 0, (int) (cardDrawable.getIntrinsicWidth() * 0.8), (int) (cardDrawable.getIntrinsicHeight() * 0.8));
        cardNumberInput.setCompoundDrawables(null, null, cardDrawable, null);
    }

    /**
     * Besides returning a result, this updates cardType, cvvLength, the right-hand card icon and
     * the no-expiry checkbox visibility, so every call re-syncs those to the current number. The
     * number must already be free of dashes.
     */
    private boolean validateCardNumber(String cardNumber) {
        if (cardNumber == null || cardNumber.equals("")) {
            return false;
        }
        cardType = CCCardType.detect(cardNumber);
        showCardIcon(cardType.getDrawable());

        if (cardType.equals(CCCardType.AMEX)) {
            cvvLength = 4;
        } else {
            cvvLength = 3;
        }

        // Only Maestro offers the no-expiry option. Checking it hides the CVV group and makes
        // validateFields skip the expiry and CVV checks.
        if (cardType.equals(CCCardType.MAESTRO)) {
            noExpiryCheckBox.setVisibility(View.VISIBLE);
        } else {
            noExpiryCheckBox.setVisibility(View.GONE);
        }

        if (cardType == null || cardType.equals(CCCardType.UNKNOWN))
            return false;
        // The type's length pattern is tried before the checksum, so a number of the wrong length
        // fails even when its digits sum correctly.
        if (!cardType.getLengthPattern().matcher(cardNumber).find())
            return false;
        return passesLuhnCheck(cardNumber);
    }

    /**
     * Luhn checksum. Walking from the right, every second digit is doubled and 9 is taken off any
     * two-digit result, e.g. 8 doubles to 16, which becomes 7. For 4111111111111111 the eight
     * undoubled 1s give 8, the seven doubled 1s give 14 and the doubled leading 4 gives 8. The
     * total is 30, which passes. Any non-digit character makes parseInt throw.
     */
    private static boolean passesLuhnCheck(String cardNumber) {
        int sum = 0;
        boolean odd = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int value = Integer.parseInt(cardNumber.substring(i, i + 1));
            if (odd) {
                value *= 2;
                if (value > 9) {
                    value = (value % 10) + 1;
                }
            }
            sum += value;
            odd = !odd;
        }
        return sum % 10 == 0;
    }

    /**
     * Every check runs even after one fails, so all invalid fields show their errors at once
     * instead of only the first.
     */
    private boolean validateFields() {
        boolean valid = true;

        if (!validateCardNumber(cardNumberInput.getText().toString().replace("-", ""))) {
            cardNumberLayout.setErrorEnabled(true);
            cardNumberLayout.setError("Enter valid card number");
            valid = false;
        }

        if (!noExpiryCheckBox.isChecked()) {
            if (!isExpiryValid(expiryInput.getText().toString())) {
                expiryLayout.setErrorEnabled(true);
                expiryLayout.setError("Enter valid expiry date");
                valid = false;
            }

            if (cvvInput.getText().toString().length() != cvvLength) {
                cvvLayout.setErrorEnabled(true);
                cvvLayout.setError("Enter valid CVV");
                valid = false;
            }
        }

        // An error still pending from onResult overrides otherwise valid fields.
        if (!errorFree) {
            return false;
        }

        return valid;
    }

    /**
     * Runs on every edit: it caps the length, clears the payment data when the field empties, and
     * on a valid number pushes a fresh model built from the first pay option and moves focus to
     * the expiry field.
     */
    TextWatcher cardNumberWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            int len = s.length();
            int maxLength = getMaxCardLength();
            // Deleting from the Editable here makes the watcher run again on the shortened text.
            if (len > maxLength) {
                s.delete(maxLength, s.length());
            }

            String cardNumber = s.toString().replace("-", "");
            if (s.length() <= 0) {
                updatePaymentData(null, null);
            }

            if (!isCardNumberValid(cardNumber)) {
                getCardNumberLayout().setErrorEnabled(true);
                getCardNumberLayout().setError("Enter valid card number");
            } else {
                getCardNumberLayout().setErrorEnabled(false);
                getExpiryInput().requestFocus();
                CCPayDataModel model = new CCPayDataModel();
                model.setCardNumber(getCardNumberInput().getText().toString().replace("-", ""));
                model.setPaymentOption(getPayOptions().get(0).getPayOptType());
                model.setCardName(getCardType().getIssuerName());
                model.setCardType(getPayOptions().get(0).getCardType());

                updatePaymentData(model, null);
            }
        }
    };

    /**
     * A single digit from 2 to 9 is zero-padded because no month can start with it, e.g. typing 4
     * gives 04. A non-digit first character makes parseInt throw, which the catch turns into the
     * date error.
     */
    TextWatcher expiryWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            try {
                if (s.length() == 1 && Integer.parseInt(s.toString()) > 1 && Integer.parseInt(s.toString()) < 10) {
                    s.replace(0, s.length(), String.format("%02d", Integer.parseInt(s.toString())));
                }

                // Text not already in the slash-separated shape is rebuilt by PaymentUtils.
                // Replacing the Editable inside afterTextChanged fires this watcher again on the
                // new text.
                if (!PaymentUtils.isFormattedDigits(s, 5, 3, '/')) {
                    s.replace(0, s.length(), PaymentUtils.formatWithSeparator(PaymentUtils.extractDigits(s, 4), 2, '/'));
                }

                if (!isExpiryValid(s.toString())) {
                    getExpiryLayout().setErrorEnabled(true);
                    getExpiryLayout().setError("Enter valid date");
                } else {
                    getExpiryLayout().setErrorEnabled(false);
                    getCvvInput().requestFocus();
                }
            } catch (Exception e) {
                getExpiryLayout().setErrorEnabled(true);
                getExpiryLayout().setError("Enter valid date");
            }
        }
    };

    /**
     * Keeps the CVV no longer than the length required by the last detected card type and shows an
     * error until it is exactly that long.
     */
    TextWatcher cvvWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            int len = s.length();
            int maxLength = getCvvLength();
            if (len > maxLength) {
                s.delete(maxLength, s.length());
            }

            if (s.length() != getCvvLength()) {
                getCvvLayout().setErrorEnabled(true);
                getCvvLayout().setError("Enter CVV");
            } else {
                getCvvLayout().setErrorEnabled(false);
            }
        }
    };

    /**
     * Accepts only five characters in MM/yy. Non-lenient parsing rejects months such as 13, and
     * the two-digit year start of 2000 makes yy mean 20yy.
     */
    boolean isExpiryValid(String date) {
        if (date.length() != 5) {
            return false;
        }

        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/yy");
            dateFormat.setLenient(false);
            cal.set(2000, Calendar.JANUARY, 1);
            dateFormat.set2DigitYearStart(cal.getTime());
            Date parsedDate = dateFormat.parse(date);
            cal.setTime(parsedDate);
            // the card stays valid through the last day of its expiry month
            cal.add(Calendar.MONTH, 1);
            return cal.getTime().after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance, with its fields and watchers, is kept across configuration
        // changes instead of being recreated.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.cardPayment, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Views must be found before any watcher is attached, because the watchers read these fields
     * on their first run.
     */
    public void bindViews(View view) {
        cardLogoView = view.findViewById(ViewIds.cardLogo);
        cardNumberLayout = view.findViewById(ViewIds.cardNumberLayout);
        expiryLayout = view.findViewById(ViewIds.expiryLayout);
        cvvLayout = view.findViewById(ViewIds.cvvLayout);
        cardNumberInput = view.findViewById(ViewIds.cardNumberInput);
        cvvInput = view.findViewById(ViewIds.cvvInput);
        expiryInput = view.findViewById(ViewIds.expiryInput);
        consentCheckBox = view.findViewById(ViewIds.consentCheckBox);
        consentText = view.findViewById(ViewIds.consentText);
        noExpiryCheckBox = view.findViewById(ViewIds.noExpiryCheckBox);
        bankLogoView = view.findViewById(ViewIds.bankLogo);
        cvvGroup = view.findViewById(ViewIds.cvvGroup);

        showCardIcon(DrawableIds2.genericCard);

        cardNumberInput.addTextChangedListener(cardNumberWatcher);
        expiryInput.addTextChangedListener(expiryWatcher);
        cvvInput.addTextChangedListener(cvvWatcher);
        cardNumberInput.requestFocus();

        // Vault setting "Y" offers an optional save-card consent, "SI" builds a
        // standing-instruction consent, and any other value, or missing settings, hides both
        // views.
        if (getPaymentSettings() != null && getPaymentSettings().getSettingVault().equals("Y")) {
            consentCheckBox.setVisibility(View.VISIBLE);
            consentText.setVisibility(View.VISIBLE);
        } else if (getPaymentSettings() != null && getPaymentSettings().getSettingVault().equals("SI")) {
            String consentMessage = "Tokenise my card and enable";
            String frequency = "";

            if (getSiDetails().getSiType().equals("FIXED")) {
                if (getSiDetails().getFrequencyType().equalsIgnoreCase("DAYS")) {
                    frequency = " days";
                } else if (getSiDetails().getFrequencyType().equalsIgnoreCase("MONTH")) {
                    frequency = " months";
                } else if (getSiDetails().getFrequencyType().equalsIgnoreCase("YEAR")) {
                    frequency = " years";
                } else if (getSiDetails().getFrequencyType().equalsIgnoreCase("Weekly")) {
                    frequency = " weeks";
                } else if (getSiDetails().getFrequencyType().equalsIgnoreCase("One Time")) {
                    frequency = " one time";
                } else if (getSiDetails().getFrequencyType().equalsIgnoreCase("As-presented")) {
                    frequency = " as presented";
                }

                // For example, amount 500, frequency 3 and type MONTH give "Tokenise my card and
                // enable recurring payment of INR 500 for 3  months." A frequency type that
                // matches none of the branches leaves the unit empty.
                consentMessage += " recurring payment of INR " + getSiDetails().getAmount() + " for " + getSiDetails().getFrequency() + " " + frequency + ".";
            } else if (getSiDetails().getSiType().equals("ONDEMAND")) {
                consentMessage += " on-demand recurring payment.";
            }

            consentCheckBox.setText(Html.fromHtml(consentMessage));

            // One-time and as-presented mandates show no checkbox, even though populateModel still
            // reads its checked state.
            if (getSiDetails().getFrequencyType().equalsIgnoreCase("One Time") || getSiDetails().getFrequencyType().equalsIgnoreCase("As-presented")) {
                consentCheckBox.setVisibility(View.GONE);
            } else {
                consentCheckBox.setVisibility(View.VISIBLE);
            }

            consentText.setVisibility(View.GONE);

            // The consent can start checked when the settings ask for auto-check.
            if (getPaymentSettings().getSettingSIAutoCheck().equals("Y")) {
                consentCheckBox.setChecked(true);
            }
        } else {
            consentCheckBox.setVisibility(View.GONE);
            consentText.setVisibility(View.GONE);
        }

        // Checking the no-expiry box hides the whole CVV group, matching validateFields skipping
        // the CVV check.
        noExpiryCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getCvvGroup().setVisibility(View.GONE);
                } else {
                    getCvvGroup().setVisibility(View.VISIBLE);
                }
            }
        });

        onViewsBound();
    }

    /**
     * Returns true only if every field is valid and, for SI mandates that are not non-SI
     * transactions, the consent box is checked. The model is partly filled before the consent
     * check, so it has been changed even when this returns false.
     */
    @Override
    public boolean populateModel(CCPayDataModel model) {
        if (validateFields()) {
            String cardNumber = cardNumberInput.getText().toString();
            String expiryMonth = "";
            String expiryYear = "";

            model.setCardNumber(cardNumber.replace("-", ""));

            if (!noExpiryCheckBox.isChecked()) {
                // Relies on validateFields having accepted MM/yy, so the split always yields two
                // parts, e.g. 08/27 gives month 08 and year 2027.
                String[] expiry = expiryInput.getText().toString().split("/");
                expiryMonth = expiry[0];
                expiryYear = expiry[1];
            }

            model.setExpiryMonth(expiryMonth);
            model.setExpiryYear("20" + expiryYear);
            model.setCvv(cvvInput.getText().toString().trim());
            model.setNonSiTransaction(getPaymentSettings().getNonSiTransaction());

            if (getPaymentSettings().getSettingVault().equals("SI") && getPaymentSettings().getNonSiTransaction().equals("N")) {
                if (!consentCheckBox.isChecked()) {
                    Toast.makeText(getActivity(), "Please give consent to tokenize card for standing instructions.", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    model.setSaveSiDetails("Y");
                }
            } else if (getPaymentSettings().getSettingVault().equals("Y") && consentCheckBox.isChecked()) {
                model.setSaveCard("Y");
            }

            return true;
        }

        return false;
    }

    /**
     * Any non-zero type shows the message on the card number field and sets errorFree to false.
     * Only a later type 0 result allows validateFields to pass again.
     */
    @Override
    public void onResult(int type, String data) {
        super.onResult(type, data);

        if (type != 0) {
            errorFree = false;
            cardNumberLayout.setErrorEnabled(true);
            cardNumberLayout.setError(data);
        } else {
            errorFree = true;
            cardNumberLayout.setErrorEnabled(false);
        }
    }

    /**
     * Wrapper used by cardNumberWatcher; it carries all of validateCardNumber's side effects.
     */
    private boolean isCardNumberValid(String cardNumber) {
        return validateCardNumber(cardNumber);
    }

    private int getMaxCardLength() {
        return maxCardLength;
    }

    private int getCvvLength() {
        return cvvLength;
    }

    private TextInputLayout getCardNumberLayout() {
        return cardNumberLayout;
    }

    private TextInputLayout getExpiryLayout() {
        return expiryLayout;
    }

    private TextInputLayout getCvvLayout() {
        return cvvLayout;
    }

    private EditText getCardNumberInput() {
        return cardNumberInput;
    }

    private EditText getCvvInput() {
        return cvvInput;
    }

    private EditText getExpiryInput() {
        return expiryInput;
    }

    private Group getCvvGroup() {
        return cvvGroup;
    }

    private CCCardType getCardType() {
        return cardType;
    }
}
