/*
 * Lists the EMI plans of one saved card, passed as the "vaultDetail" argument, in a vertical list.
 * When onStatus reports a plan position, it fills a payment model from the saved card's number,
 * option type, name, type and token. It then hands that model to updatePaymentData.
 */
package payment.ui;

import app.payment.sheet.LayoutIds;
import app.payment.sheet.ViewIds;
import app.payoptions.list.EmiPlanAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.model.CCEmiPlanDetails;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;

import java.util.ArrayList;

public class SavedCardEmiFragment extends BasePaymentFragment {

  private RecyclerView.Adapter adapter;
  private RecyclerView.LayoutManager layoutManager;
  private RecyclerView recyclerView;

  /**
   * Set from the arguments in bindViews; onStatus reads it, so bindViews must have run first.
   */
  private CCVaultSettingList vaultSettings;

  public SavedCardEmiFragment() {
  }

  /**
   * Binds views from inflated layout into object properties.
   */
  public void bindViews(View view) {
    recyclerView = view.findViewById(ViewIds.emi_recycler_view);

    if (getArguments().getParcelable("vaultDetail") != null) {
      vaultSettings = getArguments()
          .getParcelable("vaultDetail");
    }

    ArrayList<CCEmiPlanDetails> emiList = vaultSettings
        .getCustomerCardEmiPlan();

    // Clears every plan's flag so the list opens with no plan marked.
    for (CCEmiPlanDetails item : emiList) {
      item.setSelected(false);
    }
    recyclerView.setHasFixedSize(true);

    layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);

    adapter = new EmiPlanAdapter(getActivity(), emiList, this);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance, and its vault settings, when the activity is re-created.
    setRetainInstance(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.fragment_saved_card_emi_options, container, false);
    bindViews(view);
    return view;
  }

  @Override
  public void onStatus(int pos) {
    super.onStatus(pos);
    CCEmiPlanDetails currentSelection = vaultSettings.getCustomerCardEmiPlan().get(pos);

    // A fresh model on each call, so no value from an earlier selection carries over; pos must be
    // a valid index into the plan list.
    CCPayDataModel model = new CCPayDataModel();
    model.setCardNumber(vaultSettings.getCustomerCardNo());
    model.setPaymentOption(vaultSettings.getCustomerPayOptType());
    model.setCardName(vaultSettings.getCustomerCardName());
    model.setCardType(vaultSettings.getCustomerCardType());
    model.setCustomerToken(vaultSettings.getCustomerToken());

    updatePaymentData(model, null);
  }

}
