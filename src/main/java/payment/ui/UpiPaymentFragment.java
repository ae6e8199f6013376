/*
 * Shows the UPI payment step and turns the user's choice into a payment model. handleUiByOption
 * reads the "account_upiqr" argument and the allow-VPA setting, then picks one of three modes: QR
 * only, a grid of app tiles with a VPA input and handle spinner, or a notice with the pay buttons
 * hidden. Tapping a tile runs onStatus, which fills the spinner with that tile's handles and
 * pushes a UPI model through updatePaymentData. The QR checkbox, tile taps and spinner all share
 * accountUpi, selectedOption and optionList. populateModel reads accountUpi first, and otherwise
 * builds the VPA from the input and the chosen handle and checks it against a pattern. bindViews
 * must run before handleUiByOption, because the mode setup writes to the views it binds.
 */
package payment.ui;

import app.payment.sheet.DimenIds;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.StringIds;
import app.payment.sheet.ViewIds;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payoptions.list.PayOptionAdapter;

import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for both help buttons and is passed to the tile adapter. onStatus
 * receives a tile position that indexes optionList.
 */
public class UpiPaymentFragment extends BasePaymentFragment implements View.OnClickListener {
    /**
     * This is a three-column grid, created only when the tile mode is chosen.
     */
    private RecyclerView.LayoutManager optionsLayoutManager;
    /**
     * This is assigned only in the tile branch of handleUiByOption. Both checkbox listeners and
     * the spinner listener call notifyDataSetChanged on it after changing the tiles' selected
     * flags.
     */
    private RecyclerView.Adapter optionsAdapter;
    /**
     * This stays null unless handleUiByOption reaches the branch that loads the tiles. The
     * listeners and onStatus iterate over it, so they depend on that branch having run.
     */
    ArrayList<CCPayOptionDetail> optionList = null;
    private RecyclerView optionsRecycler;
    private TextInputLayout vpaLayout;
    private EditText vpaInput;
    private TextView findIdHelpButton;
    private TextView qrHelpButton;
    /**
     * This group holds the QR checkbox and its help button. It is shown only when "account_upiqr"
     * contains both "N" and "Q" and VPA entry is allowed.
     */
    private Group qrGroup;
    private TextView noteText;
    /**
     * Its items are the handles of the tapped tile followed by "Other UPI". It has no adapter
     * until the first tap, so getSelectedItem can be null before then.
     */
    private Spinner handleSpinner;
    private ConstraintLayout handleLayout;
    /**
     * This is the index of the "Other UPI" tile, recorded when the tiles load. It is 5 for the
     * built-in list. otherUpiListener uses it to reselect that tile.
     */
    int selectedPosition;
    /**
     * This group wraps the tile grid and the VPA input. It is made visible only in the tile mode.
     */
    private Group upiGroup;
    private CheckBox qrCheckBox;
    /**
     * When this is non-null, the QR path is active and populateModel sends this value instead of
     * a typed VPA. It is set to "Q" by the QR-only branches and by checking qrCheckBox, and
     * cleared by unchecking it.
     */
    private String accountUpi = null;
    /**
     * This holds the tile last tapped. It is null until the first tap, and onStatus compares
     * it by reference.
     */
    private CCPayOptionDetail selectedOption;

    /**
     * Revalidates the VPA after every edit. While a half-typed id fails the pattern, validateVpa
     * keeps the error shown.
     */
    TextWatcher vpaWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // validateVpa already sets or clears the error. This branch only repeats the clear on
            // success.
            if (validateVpa(s.toString())){
                vpaLayout.setErrorEnabled(false);
            }
        }
    };


    /**
     * On check, switches to a handle-free entry: it hides the handle row, empties and disables the
     * input, and deselects every tile. On uncheck, it restores the "Other UPI" tile's highlight if
     * no tile has been tapped since.
     */
    CompoundButton.OnCheckedChangeListener otherUpiListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            if (isChecked){
                //VPA Handle from spinner
                handleLayout.setVisibility(View.GONE);
                //VPA input box
                vpaInput.setText("");
                vpaInput.setEnabled(false);
                //VPA input help button
                findIdHelpButton.setVisibility(View.GONE);
                //VPA input error remove
                vpaLayout.setErrorEnabled(false);
                // Clearing the tapped tile makes the next tap on any tile, the same one included,
                // pass onStatus's reference check and rebuild the spinner.
                selectedOption = null;
                for (CCPayOptionDetail payOptionDetail:
                optionList){
                    payOptionDetail.setSelected(false);
                }
                optionsAdapter.notifyDataSetChanged();
            }else {
                // Runs only when nothing was tapped. A tile the user chose keeps its own
                // highlight.
                if (selectedOption == null){
                    // selectedPosition is set only when the tiles load, so this reselects the
                    // "Other UPI" tile.
                    optionList.get(selectedPosition).setSelected(true);
                    optionsAdapter.notifyDataSetChanged();
                }
            }
        }
    };
    /**
     * Checking the box chooses QR. It deselects all tiles, sets accountUpi to "Q" and pushes a
     * plain UPI model. Unchecking clears accountUpi, so populateModel falls back to the VPA path.
     * selectedOption is left unchanged either way.
     */
    CompoundButton.OnCheckedChangeListener qrCheckListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Runs for both states, so a VPA error never stays under a QR choice or lingers after
            // leaving it.
            vpaLayout.setErrorEnabled(false);
            if (isChecked){
            for (CCPayOptionDetail payOptionDetail:
            optionList){
                payOptionDetail.setSelected(false);
            }
            optionsAdapter.notifyDataSetChanged();

            // populateModel copies this value into the account UPI field instead of a typed
            // address.
            accountUpi = "Q";

                CCPayDataModel upiModel = new CCPayDataModel();
                upiModel.setPaymentOption("OPTUPI");
                upiModel.setCardName("UPI");
                upiModel.setCardType("UPI");

                // Hands the QR model to updatePaymentData with a null second argument, the same
                // call the QR-only modes make.
                updatePaymentData(upiModel, null);

        }else {

                accountUpi = null;
            }

        }
    };

    /**
     * Looks up every view and attaches the watcher, the click listeners and the QR listener. It
     * then calls onViewsBound, once all fields are set. The spinner listener is attached later, in
     * onCreateView.
     */
    private void bindViews(View view){
        vpaLayout = view.findViewById(ViewIds.vpaInputLayout);
        vpaInput = view.findViewById(ViewIds.vpaInput);
        findIdHelpButton = view.findViewById(ViewIds.findUpiIdHelp);
        qrHelpButton = view.findViewById(ViewIds.upiQrHelp);
        noteText = view.findViewById(ViewIds.noteText);
        optionsRecycler = view.findViewById(ViewIds.upiAppList);
        handleLayout = view.findViewById(ViewIds.handleLayout);
        // The spinner is looked up inside handleLayout, so the layout must nest it there. Hiding
        // handleLayout also hides the spinner.
        handleSpinner = handleLayout.findViewById(ViewIds.handleSpinner);
        upiGroup = view.findViewById(ViewIds.upiGroup);
        qrCheckBox = view.findViewById(ViewIds.upiQrCheckBox);
        qrGroup = view.findViewById(ViewIds.upiQrGroup);

        //init view/ bind listener
        vpaInput.addTextChangedListener(vpaWatcher);
        findIdHelpButton.setOnClickListener(this);
        qrHelpButton.setOnClickListener(this);
        qrCheckBox.setOnCheckedChangeListener(qrCheckListener);

        // Both help links take the color held in PaymentManager.buttonColor.
        findIdHelpButton.setTextColor(PaymentManager.buttonColor);
        qrHelpButton.setTextColor(PaymentManager.buttonColor);

        onViewsBound();
    }

    /**
     * String.matches needs the whole string to fit the pattern from the string resource, not just
     * a part of it.
     */
    private boolean matchesVpaPattern(String vpa) {
        return vpa.matches(getString(StringIds.vpaPattern));
    }

    private boolean validateVpa(String input){
        String typedVpa = "";
        typedVpa = handleSpinner.getSelectedItem() == null || handleSpinner.getSelectedItem().toString().equals("Other UPI") ? 
            input.trim() : input.trim() + handleSpinner.getSelectedItem().toString();
        if (!matchesVpaPattern(typedVpa)){
            vpaLayout.setErrorEnabled(true);
            vpaLayout.setError("Enter valid vpa 'eg: username@bank'");
            return false;
        }
        vpaLayout.setErrorEnabled(false);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives configuration changes. accountUpi, optionList and
        // selectedOption then persist while onCreateView rebuilds the views and listeners.
        setRetainInstance(true);
    }

    /**
     * The order is inflate, bind views, choose the mode, then attach the spinner listener. The
     * mode setup needs bound views, and the listener reads optionList, which the tile mode fills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.upiFragment, container, false);
        bindViews(view);
            
        handleUiByOption(view);

       
        // Reacts to a handle choice. A blank item or "Other UPI" hides the handle row. Choosing
        // "Other UPI" also moves the tile highlight to the "Other UPI" tile.
        handleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {


                // The blank item comes from the "Other UPI" tile, whose handle list is a single
                // empty string. For that tile the items are "" and "Other UPI", and either choice
                // hides the row.
                if (adapterView.getSelectedItem().toString().equals("") || adapterView.getSelectedItem().toString().equals("Other UPI")){
                    handleLayout.setVisibility(View.GONE);
                } else {
                    handleLayout.setVisibility(View.VISIBLE);
                }

                if (adapterView.getSelectedItem().toString().equalsIgnoreCase("Other UPI")){
                    // Only the highlight moves here. selectedOption still points at the tapped
                    // tile, so onStatus comparisons are unaffected.
                    for (CCPayOptionDetail payOptionDetail:
                    optionList){
                        payOptionDetail.setSelected(false);
                        if (payOptionDetail.getCardName().equalsIgnoreCase("Other UPI")) {
                            payOptionDetail.setSelected(true);

                        }
                    }
                    optionsAdapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                }
        });
        return view;
    }

    /**
     * Visible and Hide necessary views as per options
     */
    private void handleUiByOption(View view){
        // Chooses the mode from "account_upiqr" and the allow-VPA setting. "Q" without "N" gives
        // QR only, whatever the setting. "NQ" with the setting "Y" gives tiles plus the QR
        // checkbox. "NQ" with the setting "N" gives QR only. "N" with the setting "N", or a value
        // with neither letter, gives the notice.
        if (!getArguments().getString("account_upiqr").contains("N") && getArguments().getString("account_upiqr").contains("Q")){

            noteText.setText(Html.fromHtml("<b>NOTE:</b> Proceed to pay using UPI QR."));
            // Presetting "Q" sends populateModel down the QR branch although the checkbox is never
            // shown or checked.
            accountUpi = "Q";

            CCPayDataModel upiModel = new CCPayDataModel();
            upiModel.setPaymentOption("OPTUPI");
            upiModel.setCardName("UPI");
            upiModel.setCardType("UPI");

            updatePaymentData(upiModel, null);
        } else if (getArguments().getString("account_upiqr").contains("N")){
            if (getPaymentSettings().getSettingAllowVpa().equals("Y")){

                // loadOptions also assigns optionList itself. The returned list and the field are
                // the same object.
                optionList = loadOptions();
                upiGroup.setVisibility(View.VISIBLE);
                noteText.setText(Html.fromHtml(getString(StringIds.upiNote)));
                optionsRecycler.setHasFixedSize(true);

                // Three columns, so the six built-in tiles form two rows.
                optionsLayoutManager = new GridLayoutManager(getActivity(), 3);

                optionsRecycler.setLayoutManager(optionsLayoutManager);
                optionsRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every tile gets the same margin on all four sides, so the gap between
                        // neighbours is twice the margin.
                        int margin = getResources().getDimensionPixelOffset(DimenIds.dimenMargin);
                        outRect.set(margin, margin, margin, margin);
                    }
                });


                // Highlights only the "Other UPI" tile and records its index. selectedOption stays
                // null, so the first tap on any tile, that one included, runs the full body of
                // onStatus.
                for (int i = 0; i < optionList.size(); i++) {
                    optionList.get(i).setSelected(false);
                    if (optionList.get(i).getCardName().equalsIgnoreCase("Other UPI")) {
                        optionList.get(i).setSelected(true);
                        selectedPosition = i;
                    }
                }
                // The adapter gets this fragment along with the list it displays. The listeners
                // later flip flags on the same list objects and call notifyDataSetChanged.
                optionsAdapter = new PayOptionAdapter(optionList, this);
                optionsRecycler.setAdapter(optionsAdapter);
                // Offers QR as an alternative only when the flags hold both "N" and "Q".
                if (getArguments().getString("account_upiqr").contains("Q")){
                    qrGroup.setVisibility(View.VISIBLE);
                }
            } else if (getArguments().getString("account_upiqr").contains("Q")){
                upiGroup.setVisibility(View.GONE);

                noteText.setText(Html.fromHtml("<b>NOTE: </b> Proceed to pay using UPI QR."));
                accountUpi = "Q";

                CCPayDataModel upiModel = new CCPayDataModel();
                upiModel.setPaymentOption("OPTUPI");
                upiModel.setCardName("UPI");
                upiModel.setCardType("UPI");

                updatePaymentData(upiModel, null);
            } else {
                upiGroup.setVisibility(View.GONE);
                noteText.setText(Html.fromHtml("<b>NOTE: </b> UPI / UPI setting is not enabled for your account. Please contact support."));
                View btn_wrapper = view.findViewById(ViewIds.buttonWrapper);
                // INVISIBLE, unlike GONE, keeps the wrapper's space in the layout. The user just
                // has no button to proceed with.
                btn_wrapper.setVisibility(View.INVISIBLE);

            }
        }else {
            // Here the flags contain no "N" and, after the first test failed, do not fit QR only
            // either.
            upiGroup.setVisibility(View.GONE);
            noteText.setText(Html.fromHtml("<b>NOTE: </b> UPI / UPI setting is not enabled for your account. Please contact support."));
            View btn_wrapper = view.findViewById(ViewIds.buttonWrapper);
            btn_wrapper.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Parses a built-in JSON array of six UPI entries into CCPayOptionDetail objects, in array
     * order, which is also tile order. getString and getJSONArray throw JSONException on a missing
     * key. The catch then ends the loop, and the list keeps only the entries added before the
     * failure.
     */
    private ArrayList loadOptions() {

        try {
            // A fresh list per call, so calling it again never duplicates tiles.
            optionList = new ArrayList();

            // The last entry is "Other UPI". Its handle list is one empty string, its help text is
            // empty, and it is the tile handleUiByOption preselects.
            JSONArray optionObjectList = new JSONArray("[{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"BHIM\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"N\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"BHIM\",\n" +
                    "\"upiHandler\":[\"@upi\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>BHIM</b> app.<br>2. Tap on <b>\\\"Profile\\\"</b> tab below my information.<br>3. Your <b>\\\"UPI ID\\\"</b> is below QR Code\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"PhonePe\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"N\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"PhonePe\",\n" +
                    "\"upiHandler\":[\"@ybl\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>PhonePe</b> app.<br>2. Tap on <b>\\\"My Accounut\\\"</b> in navigation bar.<br>3. Then tap on <b>\\\"BHIM UPI ID\\\"</b>\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"GPay\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"GooglePay\",\n" +
                    "\"upiHandler\":[\"@okhdfcbank\",\"@oksbi\",\"@okaxis\",\"@okicici\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>\\\"Google Pay\\\" (Tez)</b> app.<br>2. Tap on your name on the top left.<br>3. Your <b>\\\"UPI ID\\\"</b> is below your email ID or mobile number.\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"Paytm\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"Paytm\",\n" +
                    "\"upiHandler\":[\"@paytm\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>\\\"Paytm\\\"</b> app.<br>2. Tap on <b>\\\"BHIM UPI\\\"</b> in top navigation bar.<br>3. Your <b>\\\"UPI ID\\\"</b> is next to the QR Code.\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"WhatsApp\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"WhatsApp\",\n" +
                    "\"upiHandler\":[\"@icici\",\"@waaxis\",\"@wahdfcbank\",\"@wasbi\"],\n" +
                    "\"whereToFindUPI\": \"1. Open <b>\\\"WhatsApp\\\"</b> app.<br>2. Tap on <b>\\\"Payments\\\"</b> in your menu/settings.<br>3. Tap on your <b>\\\"Bank Account\\\"</b>.<br>4. Your <b>\\\"UPI ID\\\"</b> is below your bank account.\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"pay_opt_type\": \"OPTUPI\",\n" +
                    "\"pay_opt_desc\": \"Unified Payments\",\n" +
                    "\"card_type\": \"UPI\",\n" +
                    "\"card_name\": \"Other UPI\",\n" +
                    "\"account_data_at\": \"CCAvenue\",\n" +
                    "\"account_status\": \"ACTI\",\n" +
                    "\"pay_opt_disp_order\": \"15\",\n" +
                    "\"card_status_message\": \"\",\n" +
                    "\"card_disp_order\": \"20\",\n" +
                    "\"account_si\": \"N\",\n" +
                    "\"gtw_integration\": \"\",\n" +
                    "\"account_upiqr\": \"Y\",\n" +
                    "\"account_otp\": \"N\",\n" +
                    "\"optim_flag\": \"N\",\n" +
                    "\"gtw_id\": \"other\",\n" +
                    "\"upiHandler\":[\"\"],\n" +
                    "\"whereToFindUPI\": \"\"\n" +
                    "}\n" +
                    "]");

           

                // Copies each string field one to one. Only upiHandler needs the inner loop, since
                // it is an array.
                for (int i = 0; i < optionObjectList.length(); i++) {
                    CCPayOptionDetail payOption = new CCPayOptionDetail();
                    JSONObject object = optionObjectList.getJSONObject(i);
                    payOption.setPayOptType(object.getString("pay_opt_type"));
                    payOption.setPayOptDesc(object.getString("pay_opt_desc"));
                    payOption.setCardType(object.getString("card_type"));
                    payOption.setCardName(object.getString("card_name"));
                    payOption.setAccountDataAt(object.getString("account_data_at"));
                    payOption.setAccountStatus(object.getString("account_status"));
                    payOption.setPayOptDispOrder(object.getString("pay_opt_disp_order"));
                    payOption.setCardStatusMessage(object.getString("card_status_message"));
                    payOption.setCardDispOrder(object.getString("card_disp_order"));
                    payOption.setAccountSi(object.getString("account_si"));
                    payOption.setGtwIntegration(object.getString("gtw_integration"));
                    payOption.setAccountUpiqr(object.getString("account_upiqr"));
                    payOption.setAccountOtp(object.getString("account_otp"));
                    payOption.setOptimFlag(object.getString("optim_flag"));
                    payOption.setGtwId(object.getString("gtw_id"));

                    // These handles become the spinner items in onStatus. For example, ["@upi"]
                    // yields the items "@upi" and "Other UPI".
                    JSONArray upiHandler = object.getJSONArray("upiHandler");
                    ArrayList<String> handleList = new ArrayList<>();
                    for (int j = 0; j < upiHandler.length(); j++) {
                        handleList.add(upiHandler.getString(j));
                    }
                    payOption.setUpiHandler(handleList);
                    payOption.setWhereToFindUPI(object.getString("whereToFindUPI"));
                    optionList.add(payOption);
                }
            }catch (JSONException e) {
        }

        return optionList;
    }

    /**
     * Called with the tapped tile's position. A new tile resets the help label, rebuilds the
     * spinner from its handles, enables the input, revalidates the current text and pushes a model
     * with the tile's pay option type.
     */
    @Override
    public void onStatus(int position) {

        // Unchecking runs qrCheckListener with false, which clears accountUpi, so a tile tap
        // always moves populateModel onto the VPA path.
        qrCheckBox.setChecked(false);
        // The check is by reference, so tapping the already-selected tile only unchecks QR and
        // skips the rebuild.
        if (selectedOption != optionList.get(position)){
            selectedOption = optionList.get(position);
            // The label uses the tile's name. It is hidden for "Other UPI", which has no help
            // text.
            findIdHelpButton.setText("How to find "+selectedOption.getCardName()+" UPI ID?");
            if (selectedOption.getCardName().equalsIgnoreCase("Other UPI")){
                findIdHelpButton.setVisibility(View.GONE);
            }else {
                findIdHelpButton.setVisibility(View.VISIBLE);
            }
            // A new adapter each time. "Other UPI" is always appended last, after the tile's own
            // handles.
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item);
            spinnerAdapter.addAll(selectedOption.getUpiHandler());
            spinnerAdapter.add("Other UPI");
            handleSpinner.setAdapter(spinnerAdapter);
            vpaInput.setEnabled(true);
            // Validation runs at once with whatever text is present, so an empty input shows the
            // error as soon as a tile is tapped.
            validateVpa(vpaInput.getText().toString());
            // Shown for every tile. The spinner listener hides it again when the selected item is
            // blank or "Other UPI".
            handleLayout.setVisibility(View.VISIBLE);

           
                CCPayDataModel upiModel = new CCPayDataModel();
                // Uses the tile's pay option type, which is "OPTUPI" for every built-in entry.
                upiModel.setPaymentOption(selectedOption.getPayOptType());
                upiModel.setCardName("UPI");
                upiModel.setCardType("UPI");

                updatePaymentData(upiModel, null);
        }
    }

    /**
     * Fills payModel and returns true when the choice is complete. QR fills only the account UPI
     * field. VPA fills the composed virtual address after checking it. It returns false, with
     * payModel untouched, when VPA entry is disallowed or the address fails the pattern.
     */
    @Override
    public boolean populateModel(CCPayDataModel payModel) {

        // accountUpi is "Q" whenever the box is checked, and is also preset in the QR-only modes.
        if (qrCheckBox.isChecked() || accountUpi != null){
            payModel.setAccountUpi(accountUpi);
            payModel.setCardType("UPI");
            payModel.setCardName("UPI");
            payModel.setPaymentOption("OPTUPI");
            return true;
        }else {

            // An empty setting is treated like "Y" here, and the comparison ignores case. So "y"
            // or "" reach the VPA path, while "N" returns false.
            if (!getPaymentSettings().getSettingAllowVpa().equals("") && !getPaymentSettings().getSettingAllowVpa().equalsIgnoreCase("Y")) {
               return false;
            }else {
                String typedVpa = "";

                // This is the same composition as validateVpa: the typed text, plus the spinner
                // handle unless no handle or "Other UPI" is chosen.
                typedVpa =  handleSpinner.getSelectedItem() == null || handleSpinner.getSelectedItem().toString().equals("Other UPI") ? vpaInput.getText().toString().trim():vpaInput.getText().toString().trim() + (handleSpinner.getSelectedItem().toString());
                // A failed check shows the error under the input and blocks the payment by
                // returning false.
                if (!matchesVpaPattern(typedVpa)){
                    vpaLayout.setErrorEnabled(true);
                    vpaLayout.setError("Enter valid vpa 'eg:username@bank'");
                    return false;
                }
                // The composed address, for example "user@upi", is what gets sent, not the raw
                // input.
                payModel.setVirtualAddress(typedVpa);
                payModel.setCardType("UPI");
                payModel.setCardName("UPI");
                payModel.setPaymentOption("OPTUPI");
                return true;
            }
        }
    }

    /**
     * Tells the two help buttons apart by view id. The UPI ID help sends help_type 1 with the tile
     * name and help text of the tile set by onStatus. The QR help sends help_type 2 only. Both
     * open the same dialog through the activity's fragment manager.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ViewIds.findUpiIdHelp){
            UpiHelpDialog upiHelpDialog = new UpiHelpDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("help_type", 1);
            bundle.putString("card_name", selectedOption.getCardName());
            bundle.putString("data", selectedOption.getWhereToFindUPI());
            upiHelpDialog.setArguments(bundle);
            upiHelpDialog.show(getActivity().getSupportFragmentManager(), "Custom Bottom Sheet");
        } else if (id == ViewIds.upiQrHelp) {
            UpiHelpDialog upiHelpDialog = new UpiHelpDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("help_type", 2);
            upiHelpDialog.setArguments(bundle);
            upiHelpDialog.show(getActivity().getSupportFragmentManager(), "Custom Bottom Sheet");
        }
    }
}
