package payment.ui;

import app.payment.sheet.DimenIds;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.StringIds;
import app.payment.sheet.ViewIds;
import app.payoptions.list.PayOptionAdapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;
import com.zenrovex.indiasdk.model.CCUpiIntentList;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Displays UPI payment related UI
 */
public class UpiPaymentFragment2 extends BasePaymentFragment implements View.OnClickListener {

  /**
   * Adapter over upiAppOptions, attached to appList only; the focus and QR handlers call
   * notifyDataSetChanged on it after clearing selection flags so the grid redraws.
   */
  private RecyclerView.Adapter adapter;
  /**
   * Reassigned for each grid in onCreateView, so afterwards it holds the preferred-list manager.
   */
  private RecyclerView.LayoutManager layoutManager;

  /**
   * The app at the position last passed to onStatus; populateModel uses it only while its selected
   * flag is still set.
   */
  private CCPayOptionDetail selectedUpiOption;
  private CCPayOptionDetail selectedPreferredOption;

  private EditText vpaInput;
  private TextInputLayout vpaInputLayout;
  private LinearLayout vpaSection;
  private ConstraintLayout qrSection;
  private ConstraintLayout appListSection;
  private RecyclerView appList;
  private RecyclerView preferredAppList;
  private CheckBox qrCheckBox;
  private TextView helpLink;
  private Group qrGroup;
  /**
   * Holds "Q" while QR is the mode and null after QR is unticked; populateModel copies it into
   * setAccountUpi only when it equals "Q".
   */
  private String paymentMode = null;
  private CheckBox autopayConsentCheckBox;
  private ConstraintLayout vaultSection;
  private TextView messageText;

  /**
   * Rebuilt on every onCreateView; each entry's selected flag is changed in place by onStatus
   * callers and by the QR and focus handlers.
   */
  ArrayList<CCPayOptionDetail> upiAppOptions;
  ArrayList<CCPayOptionDetail> preferredOptions;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance across configuration changes, so fields such as paymentMode survive
    // activity recreation, while onCreateView still runs again and rebuilds the views and both
    // lists.
    setRetainInstance(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View rootView = inflater.inflate(LayoutIds.fragment_upi_payment_2, container, false);
    bindViews(rootView);

    // Used below to load each matching app's display label.
    PackageManager packageManager = getActivity().getPackageManager();

    Intent upiIntent = new Intent(Intent.ACTION_MAIN, null);
    upiIntent.addCategory(Intent.CATEGORY_DEFAULT);
    upiIntent.addCategory(Intent.CATEGORY_BROWSABLE);
    upiIntent.setAction(Intent.ACTION_VIEW);
    Uri.Builder uri = new Uri.Builder();
    uri.scheme("upi").authority("pay");
    upiIntent.setData(uri.build());

    // find intent matches from the phone
    List<ResolveInfo> resolveInfoList =
        getActivity().getPackageManager().queryIntentActivities(upiIntent, 0);

    // Three-column grid of installed apps.
    appList.setHasFixedSize(true);
    layoutManager = new GridLayoutManager(getActivity(), 3);
    appList.setLayoutManager(layoutManager);
    // Each cell gets the margin on all four sides, so neighbouring cells sit twice the margin
    // apart; with an 8 px margin, columns are 16 px apart and the grid edges 8 px in.
    appList.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int margin = getResources().getDimensionPixelOffset(DimenIds.dimenMargin);
        outRect.set(margin, margin, margin, margin);
      }
    });

    // Same three-column grid and spacing for the preferred-app list.
    preferredAppList.setHasFixedSize(true);
    layoutManager = new GridLayoutManager(getActivity(), 3);
    preferredAppList.setLayoutManager(layoutManager);
    preferredAppList.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int margin = getResources().getDimensionPixelOffset(DimenIds.dimenMargin);
        outRect.set(margin, margin, margin, margin);
      }
    });

    // Tells the base fragment at once that the current option is UPI, before any app, address or
    // QR choice exists.
    CCPayDataModel dataModel = new CCPayDataModel();
    dataModel.setPaymentOption("OPTUPI");
    dataModel.setCardName("UPI");
    dataModel.setCardType("UPI");
    updatePaymentData(dataModel,
        null);

    // Fresh lists on each view creation, so a retained instance never keeps stale entries from an
    // earlier view.
    upiAppOptions = new ArrayList<>();
    preferredOptions = new ArrayList<>();

    // With a non-empty intent list from the settings, only installed apps whose package is in that
    // list are offered, sorted with payOptDispOrderComparator. Otherwise every app that resolves
    // the intent is offered, sorted by label.
    if (getPaymentSettings().getUpiIntentList() != null && getPaymentSettings().getUpiIntentList().size() > 0) {

      ArrayList<CCUpiIntentList> upiIntentList = getPaymentSettings().getUpiIntentList();
      // Every resolved activity is compared with every configured package, so a package listed
      // twice in the settings, or an app with two matching activities, is added once per match.
      for (int i = 0; i < resolveInfoList.size(); i++) {
        ResolveInfo resolveInfo = resolveInfoList.get(i);
        for (CCUpiIntentList uiIntent :
            upiIntentList) {
          if (uiIntent.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
            CCPayOptionDetail cardDetail = new CCPayOptionDetail();
            cardDetail.setCardName(resolveInfo.loadLabel(packageManager).toString());
            cardDetail.setPackageName(resolveInfo.activityInfo.packageName);
            // The configured priority becomes the display order that the comparator below sorts
            // on.
            cardDetail.setPayOptDispOrder(uiIntent.getPriority());
            cardDetail.setPayOptType("OPTUPI");
            upiAppOptions.add(cardDetail);
          }
        }
      }
      Collections.sort(upiAppOptions, CCPayOptionDetail.payOptDispOrderComparator);

    } else {
      for (int i = 0; i < resolveInfoList.size(); i++) {
        ResolveInfo resolveInfo = resolveInfoList.get(i);
        CCPayOptionDetail cardDetail = new CCPayOptionDetail();
        cardDetail.setCardName(resolveInfo.loadLabel(packageManager).toString());
        cardDetail.setPackageName(resolveInfo.activityInfo.packageName);
        cardDetail.setPayOptType("OPTUPI");
        upiAppOptions.add(cardDetail);
      }
      // Case-insensitive label order, e.g. "bank pay" before "Cash".
      Collections.sort(upiAppOptions, (lhs, rhs) -> compareCardNames(lhs, rhs));
    }
    // The adapter is set before the visibility logic below because setChecked(true) there fires
    // onQrCheckedChanged, which calls adapter.notifyDataSetChanged. The adapter gets this
    // fragment, and onStatus expects a position in the sorted upiAppOptions.
    adapter = new PayOptionAdapter(upiAppOptions, this);
    appList.setAdapter(adapter);


    // Needs a non-null allow-VPA setting and, in nearly every path, a non-null account_upiqr
    // string. For "N" in any case, the address field and message start hidden: "I" or "B" shows
    // the app list when apps were found, "Q" or "B" sets QR mode, and with neither the message
    // says UPI is unavailable.
    if (getPaymentSettings().getSettingAllowVpa().equalsIgnoreCase("N")) {
      vpaSection.setVisibility(View.GONE);
      messageText.setVisibility(View.GONE);
      if (getArguments().containsKey("account_upiqr") && (getArguments().getString("account_upiqr").contains("I") ||
          getArguments().getString("account_upiqr").contains("B"))) {
        if (upiAppOptions.size() > 0) {
          appListSection.setVisibility(View.VISIBLE);
          appList.setVisibility(View.VISIBLE);
          if (getArguments().getString("account_upiqr").contains("Q") || getArguments().getString("account_upiqr").contains("B")) {
            // paymentMode becomes "Q" while the checkbox stays unticked; populateModel only reads
            // paymentMode when the box is ticked, so the app list stays the active choice.
            paymentMode = "Q";
            qrGroup.setVisibility(View.GONE);
            qrSection.setVisibility(View.GONE);
          } else {
            qrGroup.setVisibility(View.GONE);
            qrSection.setVisibility(View.GONE);
          }
        } else {
          appListSection.setVisibility(View.GONE);
          appList.setVisibility(View.GONE);
          if (getArguments().getString("account_upiqr").contains("Q") || getArguments().getString("account_upiqr").contains("B")) {
            paymentMode = "Q";
            qrGroup.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            qrSection.setVisibility(View.GONE);
            // With no app to pick, QR is locked in: setChecked fires onQrCheckedChanged, which
            // clears selections and sets paymentMode to "Q", and disabling the box stops the user
            // unticking it.
            qrCheckBox.setChecked(true);
            qrCheckBox.setEnabled(false);
          } else {
            qrGroup.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(Html.fromHtml("UPI supported applications not detected. Please choose another payment option."));
            // INVISIBLE, unlike GONE, hides the divider but keeps its space in the layout.
            rootView.findViewById(ViewIds.savedUpiDivider).setVisibility(View.INVISIBLE);
          }
        }
      } else {
        if (getArguments().getString("account_upiqr").contains("Q") || getArguments().getString("account_upiqr").contains("B")) {

          appListSection.setVisibility(View.GONE);
          appList.setVisibility(View.GONE);
          messageText.setVisibility(View.GONE);
          paymentMode = "Q";
          qrGroup.setVisibility(View.GONE);
          qrSection.setVisibility(View.GONE);
          qrCheckBox.setChecked(true);
          qrCheckBox.setEnabled(false);
        } else {
          appListSection.setVisibility(View.GONE);
          appList.setVisibility(View.GONE);
          qrGroup.setVisibility(View.GONE);
          qrSection.setVisibility(View.GONE);
          messageText.setVisibility(View.VISIBLE);
          messageText.setText(Html.fromHtml("UPI / UPI setting is not enabled for your account. Please contact support."));
          rootView.findViewById(ViewIds.savedUpiDivider).setVisibility(View.INVISIBLE);
        }
      }
    } else if (getPaymentSettings().getSettingAllowVpa().equalsIgnoreCase("Y")) {
      if (getArguments().getString("account_upiqr").contains("N") || getArguments().getString("account_upiqr").contains("B")) {
        // Only "N" shows the address section and message. With "B" alone the message is hidden and
        // the section keeps its layout visibility.
        if (getArguments().getString("account_upiqr").contains("N")) {
          vpaSection.setVisibility(View.VISIBLE);
          messageText.setVisibility(View.VISIBLE);
        } else
          messageText.setVisibility(View.GONE);
        if (getArguments().containsKey("account_upiqr") && (getArguments().getString("account_upiqr").contains("I") ||
            getArguments().getString("account_upiqr").contains("B"))) {
          if (upiAppOptions.size() > 0) {
            appListSection.setVisibility(View.VISIBLE);
            appList.setVisibility(View.VISIBLE);
            if (getArguments().getString("account_upiqr").contains("Q") || getArguments().getString("account_upiqr").contains("B")) {
              paymentMode = "Q";
              qrGroup.setVisibility(View.GONE);
              qrSection.setVisibility(View.GONE);
            } else {
              qrGroup.setVisibility(View.GONE);
              qrSection.setVisibility(View.GONE);
            }
          } else {
            appListSection.setVisibility(View.GONE);
            appList.setVisibility(View.GONE);
            // Unlike the allow-VPA "N" branch, the QR box here is neither ticked nor disabled when
            // no app was found.
            if (getArguments().getString("account_upiqr").contains("Q") || getArguments().getString("account_upiqr").contains("B")) {
              paymentMode = "Q";
              qrGroup.setVisibility(View.GONE);
              qrSection.setVisibility(View.GONE);
            }
          }
        } else {
          appListSection.setVisibility(View.GONE);
          appList.setVisibility(View.GONE);
          if (getArguments().getString("account_upiqr").contains("Q") || getArguments().getString("account_upiqr").contains("B")) {
            paymentMode = "Q";
            qrGroup.setVisibility(View.GONE);
            qrSection.setVisibility(View.GONE);
          } else {
            qrGroup.setVisibility(View.GONE);
            qrSection.setVisibility(View.GONE);
          }
        }
      } else {
        // Neither "N" nor "B": the address field is hidden and "I" and "Q" decide as in the
        // allow-VPA "N" branch, without "B" counting.
        vpaSection.setVisibility(View.GONE);
        if (getArguments().getString("account_upiqr").contains("I")) {
          if (upiAppOptions.size() > 0) {
            appListSection.setVisibility(View.VISIBLE);
            appList.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
            if (getArguments().getString("account_upiqr").contains("Q")) {
              paymentMode = "Q";
              qrGroup.setVisibility(View.GONE);
              qrSection.setVisibility(View.GONE);
            } else {
              qrGroup.setVisibility(View.GONE);
              qrSection.setVisibility(View.GONE);
            }
          } else {
            appListSection.setVisibility(View.GONE);
            appList.setVisibility(View.GONE);
            if (getArguments().getString("account_upiqr").contains("Q")) {
              paymentMode = "Q";
              qrGroup.setVisibility(View.GONE);
              messageText.setVisibility(View.GONE);
              qrSection.setVisibility(View.GONE);
              qrCheckBox.setChecked(true);
              qrCheckBox.setEnabled(false);
            } else {
              qrGroup.setVisibility(View.GONE);
              qrSection.setVisibility(View.GONE);
              messageText.setVisibility(View.VISIBLE);
              messageText.setText(Html.fromHtml("UPI supported applications not detected. Please choose another payment option."));
              rootView.findViewById(ViewIds.savedUpiDivider).setVisibility(View.INVISIBLE);
            }
          }
        } else {
          if (getArguments().getString("account_upiqr").contains("Q")) {

            appListSection.setVisibility(View.GONE);
            appList.setVisibility(View.GONE);
            paymentMode = "Q";
            qrGroup.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            qrSection.setVisibility(View.GONE);
            qrCheckBox.setChecked(true);
            qrCheckBox.setEnabled(false);
          } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(Html.fromHtml("UPI / UPI setting is not enabled for your account. Please contact support."));
            rootView.findViewById(ViewIds.savedUpiDivider).setVisibility(View.INVISIBLE);
          }
        }
      }
    } else {
      // Any other allow-VPA value is handled like "Y" without "N" or "B": no address field, and
      // only "I" and "Q" count.
      vpaSection.setVisibility(View.GONE);
      if (getArguments().getString("account_upiqr").contains("I")) {
        if (upiAppOptions.size() > 0) {
          appListSection.setVisibility(View.VISIBLE);
          appList.setVisibility(View.VISIBLE);
          messageText.setVisibility(View.GONE);
          if (getArguments().getString("account_upiqr").contains("Q")) {
            paymentMode = "Q";
            qrGroup.setVisibility(View.GONE);
            qrSection.setVisibility(View.GONE);
          } else {
            qrGroup.setVisibility(View.GONE);
            qrSection.setVisibility(View.GONE);
          }
        } else {
          appListSection.setVisibility(View.GONE);
          appList.setVisibility(View.GONE);
          if (getArguments().getString("account_upiqr").contains("Q")) {
            paymentMode = "Q";
            qrGroup.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
            qrSection.setVisibility(View.GONE);
            qrCheckBox.setChecked(true);
            qrCheckBox.setEnabled(false);
          } else {
            qrGroup.setVisibility(View.GONE);
            qrSection.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(Html.fromHtml("UPI supported applications not detected. Please choose another payment option."));
            rootView.findViewById(ViewIds.savedUpiDivider).setVisibility(View.INVISIBLE);
          }
        }
      } else {
        if (getArguments().getString("account_upiqr").contains("Q")) {

          appListSection.setVisibility(View.GONE);
          appList.setVisibility(View.GONE);
          paymentMode = "Q";
          qrGroup.setVisibility(View.GONE);
          messageText.setVisibility(View.GONE);
          qrSection.setVisibility(View.GONE);
          qrCheckBox.setChecked(true);
          qrCheckBox.setEnabled(false);
        } else {
          messageText.setVisibility(View.VISIBLE);
          messageText.setText(Html.fromHtml("UPI / UPI setting is not enabled for your account. Please contact support."));
          rootView.findViewById(ViewIds.savedUpiDivider).setVisibility(View.INVISIBLE);
        }
      }
    }

    // Vault "SI" shows the autopay consent section, pre-ticked when the SI auto-check setting is
    // "Y". Other values hide it, but populateModel still reads the checkbox.
    if (getPaymentSettings() != null && getPaymentSettings().getSettingVault().equals("SI")) {
      vaultSection.setVisibility(View.VISIBLE);
      if (getPaymentSettings().getSettingSIAutoCheck().equals("Y")) {
        autopayConsentCheckBox.setChecked(true);
      } else {
        autopayConsentCheckBox.setChecked(false);
      }
    } else {
      vaultSection.setVisibility(View.GONE);
    }

    // A single detected app labelled "Other UPI" (any case) is preselected. onStatus then
    // unchecks QR and clears the VPA, as a tap would.
    if (upiAppOptions.size() == 1 && upiAppOptions.get(0).getCardName().equalsIgnoreCase("Other UPI")) {
      upiAppOptions.get(0).setSelected(true);
      onStatus(0);
    }

    return rootView;
  }

  /**
   * Looks up every view field and attaches the listeners; it must run before onCreateView touches
   * any view field, and onViewsBound is called only after all wiring is done.
   */
  private void bindViews(View rootView) {
    vpaInputLayout = rootView.findViewById(ViewIds.vpaInputLayout);
    vpaInput = rootView.findViewById(ViewIds.vpaInput);
    vpaSection = rootView.findViewById(ViewIds.vpaSection);
    qrSection = rootView.findViewById(ViewIds.qrSection);
    appListSection = rootView.findViewById(ViewIds.appListSection);
    helpLink = rootView.findViewById(ViewIds.helpLink);
    messageText = rootView.findViewById(ViewIds.messageText);
    appList = rootView.findViewById(ViewIds.appList);
    preferredAppList = rootView.findViewById(ViewIds.preferredApp);
    qrCheckBox = rootView.findViewById(ViewIds.qrCheckbox);
    autopayConsentCheckBox = rootView.findViewById(ViewIds.autoPayConcent);
    qrGroup = rootView.findViewById(ViewIds.qrGroup);

    // vpaWatcher is a field initializer, so it already exists when bindViews runs.
    vpaInput.addTextChangedListener(vpaWatcher);
    vaultSection = rootView.findViewById(ViewIds.vaultSection);
    helpLink.setOnClickListener(this);
    qrCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> onQrCheckedChanged(compoundButton, checked));
    vpaInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {

        // typing a VPA clears the QR choice and any selected app
        if (hasFocus) {
          qrCheckBox.setChecked(false);
          for (CCPayOptionDetail app :
              upiAppOptions) {
            app.setSelected(false);
          }
          for (CCPayOptionDetail app :
              preferredOptions) {
            app.setPreferredSelected(false);
          }
          adapter.notifyDataSetChanged();
        }
      }
    });
    // The help link takes its colour from PaymentManager.buttonColor as read at bind time.
    helpLink.setTextColor(PaymentManager.buttonColor);
    onViewsBound();
  }

  /**
   * Equal labels return 0 and keep their query order, because Collections.sort is stable. A null
   * label would throw.
   */
  private static int compareCardNames(CCPayOptionDetail lhs, CCPayOptionDetail rhs) {
    return lhs.getCardName().compareToIgnoreCase(rhs.getCardName());
  }

  /**
   * Ticking QR makes it the only choice: all app flags cleared, the address emptied and its error
   * removed, and paymentMode set to "Q".
   */
  private void onQrCheckedChanged(CompoundButton compoundButton, boolean checked) {
    if (checked) {
      for (CCPayOptionDetail app :
          upiAppOptions) {
        app.setSelected(false);
      }
      for (CCPayOptionDetail app :
          preferredOptions) {
        app.setPreferredSelected(false);
      }
      adapter.notifyDataSetChanged();
      vpaInput.setText("");
      // Comes after setText("") so that any error the watcher raised for the emptied text is
      // removed.
      vpaInputLayout.setErrorEnabled(false);

      // Dropping focus means the next tap in the address field is a new focus gain, which runs the
      // focus listener and unticks QR again.
      if (vpaInputLayout.hasFocus()) {
        vpaInputLayout.clearFocus();
      }
      paymentMode = "Q";
    } else {
      // Unticking clears the mode, including a "Q" that onCreateView set while the box stayed
      // unticked.
      paymentMode = null;
    }
  }

  /**
   * Trims, then requires the whole string to match the pattern from the vpa_regex string resource.
   * A mismatch shows the example-format error on the layout and returns false.
   */
  private boolean validateVpa(String vpa) {
    vpa = vpa.trim();
    if (!vpa.matches(getString(StringIds.vpa_regex))) {
      vpaInputLayout.setErrorEnabled(true);
      vpaInputLayout.setError("Enter valid vpa 'eg: username@bank'");
      return false;
    } else {
      vpaInputLayout.setErrorEnabled(false);
      return true;
    }
  }

  /**
   * Checks four cases in order: QR off with apps found (tapped app or typed address), preferred
   * options present, QR off with no apps (address only), and finally QR. A false return means a
   * toast or field error has been shown and payData may be partly filled.
   */
  @Override
  public boolean populateModel(CCPayDataModel payData) {
    if (!qrCheckBox.isChecked() && upiAppOptions.size() > 0) {
      if (selectedUpiOption != null) {
        // An app was tapped earlier, but its flag was since cleared by the address focus or QR
        // handler, and no address was typed.
        if (!selectedUpiOption.isSelected() && vpaInput.getText().toString().equals("")) {
          Toast.makeText(getActivity(),
              "Select UPI Option", Toast.LENGTH_SHORT).show();
          return false;
        } else if (!vpaInput.getText().toString().equals("") && !selectedUpiOption.isSelected()) {
          String vpa = vpaInput.getText().toString().trim();
          if (!validateVpa(vpa)) {
            return false;
          }
          payData.setVirtualAddress(vpa);
        } else if (selectedUpiOption.isSelected() && vpaInput.getText().toString().equals("")) {
          payData.setVirtualAddress("");
          payData.setUpiPkgName(selectedUpiOption.getPackageName());
        } else {
          Toast.makeText(getActivity(),
              "Select UPI Option", Toast.LENGTH_SHORT).show();
          return false;
        }
      } else if (selectedPreferredOption != null) {
        if (!selectedPreferredOption.isPreferredSelected() && vpaInput.getText().toString().equals("")) {
          Toast.makeText(getActivity(),
              "Select UPI Option", Toast.LENGTH_SHORT).show();
          return false;
        } else if (!vpaInput.getText().toString().equals("") && !selectedPreferredOption.isPreferredSelected()) {
          String vpa = vpaInput.getText().toString().trim();
          if (!validateVpa(vpa)) {
            return false;
          }
          payData.setVirtualAddress(vpa);
        } else if (selectedPreferredOption.isPreferredSelected() && vpaInput.getText().toString().equals("")) {
          payData.setVirtualAddress("");
          payData.setUpiPkgName(selectedPreferredOption.getPackageName());
        } else {
          Toast.makeText(getActivity(),
              "Select UPI Option", Toast.LENGTH_SHORT).show();
          return false;
        }
      } else if (vpaInput.getText().toString().equals("")) {
        Toast.makeText(getActivity(),
            "Select UPI Option", Toast.LENGTH_SHORT).show();
        return false;
      } else {
        String vpa = vpaInput.getText().toString().trim();
        if (!validateVpa(vpa)) {
          return false;
        }
        payData.setVirtualAddress(vpa);
      }
    } else if (preferredOptions.size() > 0) {
      payData.setVirtualAddress("");
      payData.setUpiPkgName(selectedPreferredOption.getPackageName());
    } else if (!qrCheckBox.isChecked() && upiAppOptions.size() <= 0) {
      String vpa = vpaInput.getText().toString().trim();
      if (!validateVpa(vpa)) {
        return false;
      }
      payData.setVirtualAddress(vpa);
    } else {
      // Reached with QR ticked and no preferred options; the checkbox listener has then set
      // paymentMode to "Q".
      if (paymentMode != null && paymentMode.equals("Q")) {
        payData.setAccountUpi(paymentMode);
      } else {
        payData.setUpiPkgName("");
      }
    }

    // Vault "SI" with the non-SI flag "N" makes consent mandatory. Otherwise the mandate flag
    // simply mirrors the checkbox, "Y" or "N". Both settings values must be non-null.
    if (getPaymentSettings().getSettingVault().equals("SI") && getPaymentSettings().getNonSiTransaction().equals("N")) {
      if (!autopayConsentCheckBox.isChecked()) {
        Toast.makeText(getActivity(), "Please give consent to execute upi autopay.",
            Toast.LENGTH_SHORT).show();
        return false;
      } else {
        payData.setSaveUpiMandateDetails("Y");
      }

    } else if (autopayConsentCheckBox.isChecked()) {
      payData.setSaveUpiMandateDetails("Y");
    } else {
      payData.setSaveUpiMandateDetails("N");
    }
    // Every successful fill ends with the same UPI type, name and option as the initial model in
    // onCreateView, plus the non-SI flag.
    payData.setNonSiTransaction(getPaymentSettings().getNonSiTransaction());
    payData.setCardType("UPI");
    payData.setCardName("UPI");
    payData.setPaymentOption("OPTUPI");
    return true;
  }

  @Override
  public void onStatus(int position) {

    // position indexes upiAppOptions in its sorted order. A value outside the list throws
    // IndexOutOfBoundsException.
    selectedUpiOption = upiAppOptions.get(position);
    // If QR was ticked, unticking fires onQrCheckedChanged and resets paymentMode to null. If it
    // was already unticked, no callback runs.
    qrCheckBox.setChecked(false);
    vpaInput.setText("");
    // Comes after setText("") so any error the watcher raised for the emptied field is cleared.
    vpaInputLayout.setErrorEnabled(false);
    // Without focus, the next tap in the address field triggers the focus listener, which
    // deselects this app again.
    vpaInputLayout.clearFocus();
  }

  TextWatcher vpaWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Runs on every edit, including the setText("") calls in onStatus and onQrCheckedChanged. A
      // partial address shows the error while typing, and a matching one clears it.
      if (validateVpa(editable.toString())) {
        vpaInputLayout.setErrorEnabled(false);
      }
    }
  };

  @Override
  public void onClick(View view) {
    // Only the help link is registered with this listener; it shows UpiHelpDialog through the
    // activity's support fragment manager, with help_type 2 in its arguments.
    if (view.getId() == ViewIds.helpLink) {
      UpiHelpDialog upiHelpDialog = new UpiHelpDialog();
      Bundle bundle = new Bundle();
      bundle.putInt("help_type", 2);
      upiHelpDialog.setArguments(bundle);
      upiHelpDialog.show(getActivity().getSupportFragmentManager(), "Custom Bottom Sheet");
    }
  }
}
