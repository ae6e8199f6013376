/*
 * Lets the user pick one wallet from the pay options, shown both as a three-column grid and as a
 * spinner that are kept in step. Grid taps reach onStatus, which moves the spinner. The spinner
 * listener records the option, sends option type, card name and card type to updatePaymentData,
 * and moves the single selected flag. populateModel copies the recorded option, including its
 * data-accepted value, into the caller's model, or puts an error on the spinner when none was
 * chosen.
 */
package payment.ui;

import app.payment.sheet.DimenIds;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.ViewIds;
import app.payoptions.list.PayOptionAdapter;
import app.payoptions.list.BankSpinnerAdapter;
import payment.support.PaymentUtils;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

public class WalletOptionFragment extends BasePaymentFragment {

  /**
   * Variables for wallet list.
   */
  private RecyclerView.Adapter adapter;
  private GridLayoutManager gridManager;
  private RecyclerView recyclerView;

  private CCPayOptionDetail selectedOption;
  /**
   * Pay option count captured in onCreateView; spinner positions at or above it map to no option
   * and are ignored.
   */
  private int optionCount = 0;
  private Spinner walletSpinner;

  private Group walletGroup;

  public WalletOptionFragment() {
  }

  private void bindViews(View parent) {
    recyclerView = parent.findViewById(ViewIds.option_list);
    walletSpinner = parent.findViewById(ViewIds.option_spinner);
    walletGroup = parent.findViewById(ViewIds.wallet_view_group);
    // Runs right after the views are found, before the list and spinner are configured.
    onViewsBound();
  }

  /**
   * @return true if user has selected a wallet. Sets errors otherwise.
   */
  private boolean validateSelection() {
    // Null until a spinner position below optionCount or an onStatus call sets it.
    if (selectedOption == null) {
      PaymentUtils
          .setSpinnerError(walletSpinner, "Select Wallet");
      return false;
    }
    return true;
  }

  @Override
  public boolean populateModel(CCPayDataModel model) {
    if (validateSelection()) {
      model.setPaymentOption(selectedOption.getPayOptType());
      model.setCardName(selectedOption.getCardName());
      model.setCardType(selectedOption.getCardType());
      model.setDataAcceptedAt(selectedOption.getAccountDataAt());
      return true;
    }
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance, and the chosen wallet, across activity re-creation.
    setRetainInstance(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(LayoutIds.fragment_wallet_options, container,
        false);
    // Bind views.
    bindViews(layout);

    // Initialize list of wallets & setup recycler.
    recyclerView.setHasFixedSize(true);

    gridManager = new GridLayoutManager(getActivity(), 3);

    recyclerView.setLayoutManager(gridManager);

    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view,
          RecyclerView parent,
          RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int size = getResources()
            .getDimensionPixelOffset(DimenIds.dimenMargin);
        // Every side gets the margin, so two cells sit two margins apart: a 12 px margin puts
        // cells 24 px apart and 12 px from the edges.
        outRect.set(size, size, size, size);
      }
    });

    adapter = new PayOptionAdapter(getPayOptions(), this);
    recyclerView.setAdapter(adapter);

    optionCount = getPayOptions().size();
    BankSpinnerAdapter bankSpinnerAdapter = new BankSpinnerAdapter(
        getActivity(),
        android.R.layout.simple_spinner_dropdown_item);
    bankSpinnerAdapter.addAll(getSpinnerItems("Select Wallet"));
    walletSpinner.setAdapter(bankSpinnerAdapter);

    if (optionCount > 0) {
      // Moves the spinner to the position equal to its adapter count; the listener ignores any
      // position not below optionCount.
      walletSpinner.setSelection(bankSpinnerAdapter.getCount());
    }

    walletSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView parent, View view,
          int position, long id) {
        if (position < optionCount) {
          CCPayDataModel model;
          selectedOption = getPayOptions().get(position);
          model = new CCPayDataModel();
          model.setPaymentOption(
              selectedOption.getPayOptType());
          model.setCardName(
              selectedOption.getCardName());
          model.setCardType(
              selectedOption.getCardType());
          updatePaymentData(model, null);
          // Clears all flags first, so only the chosen option is marked when notifyDataSetChanged
          // redraws the grid.
          for (CCPayOptionDetail item : getPayOptions()) {
            item.setSelected(false);
          }
          getPayOptions().get(position).setSelected(true);
          adapter.notifyDataSetChanged();
        }
      }

      @Override
      public void onNothingSelected(AdapterView adapterView) {

      }
    });

    return layout;
  }

  @Override
  public void onStatus(int pos) {
    // With animate true, a change of position fires the spinner listener, which runs the same
    // update as a spinner pick. selectedOption is also set on the next line, so populateModel sees
    // it even when the position did not change.
    walletSpinner.setSelection(pos, true);
    selectedOption = getPayOptions().get(pos);
  }
}
