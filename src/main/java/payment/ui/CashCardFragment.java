/*
 * Lets the user pick one cash card from the pay options, shown both as a three-column grid and as
 * a spinner that are kept in step. A grid tap arrives through onStatus, which moves the spinner.
 * The spinner listener then records the option, sends partial payment data to updatePaymentData
 * and moves the single selected flag. populateModel later copies the recorded option into the
 * caller's model, or puts an error on the spinner when nothing was chosen. onCreateView must run
 * before onStatus, since onStatus uses the spinner it binds.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCPayOptionDetail;

public class CashCardFragment extends BasePaymentFragment {

  /**
   * Variables for cards list.
   */
  private RecyclerView.Adapter adapter;
  private GridLayoutManager gridManager;
  private RecyclerView recyclerView;

  /**
   * Number of pay options when the view was built; spinner positions at or above it map to no
   * option and are ignored.
   */
  private int optionCount = 0;
  /**
   * Null until a valid spinner position is picked or onStatus runs; populateModel refuses to
   * proceed while it is null.
   */
  private CCPayOptionDetail selectedOption;
  private Spinner cardSpinner;

  @Override
  public void onStatus(int pos) {
    // With animate set, a change of position fires the spinner listener, which sends payment data
    // and updates the flags. The next line also records the option directly, so populateModel sees
    // it even when the position did not change.
    cardSpinner.setSelection(pos, true);
    selectedOption = getPayOptions().get(pos);
  }

  /**
   * @return true if user has selected a cash card. Sets errors otherwise.
   */
  private boolean validateSelection() {
    if (selectedOption == null) {
      PaymentUtils.setSpinnerError(cardSpinner, "Select Cash Card");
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
      // Only this path sets the data-accepted value; the model sent from the spinner listener
      // carries option type, card name and card type alone.
      model.setDataAcceptedAt(selectedOption.getAccountDataAt());
      return true;
    }
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance, and with it the chosen option, when the activity is re-created.
    setRetainInstance(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(LayoutIds.fragment_cash_card, container,
        false);
    recyclerView = layout.findViewById(ViewIds.option_list);
    cardSpinner = layout.findViewById(ViewIds.option_spinner);

    // Initialize list of cards & setup recycler.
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
            .getDimensionPixelOffset(
                DimenIds.dimenMargin);
        // Each cell is inset by the margin on all four sides, so neighbours sit two margins apart:
        // with an 8 px margin, cells are 16 px apart and 8 px from the outer edges.
        outRect.set(size, size, size, size);
      }
    });

    adapter = new PayOptionAdapter(getPayOptions(), this);
    recyclerView.setAdapter(adapter);

    optionCount = getPayOptions().size();
    BankSpinnerAdapter cardSpinnerAdapter = new BankSpinnerAdapter(
        getActivity(),
        android.R.layout.simple_spinner_dropdown_item);

    cardSpinnerAdapter.addAll(getSpinnerItems("Select Cash Card"));
    cardSpinner.setAdapter(cardSpinnerAdapter);

    if (optionCount > 0) {
      // Selects the position equal to the adapter's item count; the listener acts only on
      // positions below optionCount.
      cardSpinner.setSelection(cardSpinnerAdapter.getCount());
    }
    cardSpinner
        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override
          public void onItemSelected(
              AdapterView parent,
              View view, int position, long id) {
            if (position < optionCount) {
              selectedOption = getPayOptions().get(position);
              CCPayDataModel model = new CCPayDataModel();
              model.setPaymentOption(
                  selectedOption.getPayOptType());
              model.setCardName(
                  selectedOption.getCardName());
              model.setCardType(
                  selectedOption.getCardType());
              updatePaymentData(model, null);
              // Clears every flag before setting the chosen one, so exactly one option is marked
              // when the grid redraws.
              for (CCPayOptionDetail item : getPayOptions()) {
                item.setSelected(false);
              }
              getPayOptions().get(position).setSelected(true);
              adapter.notifyDataSetChanged();
            }
          }

          @Override
          public void onNothingSelected(
              AdapterView adapterView) {

          }
        });

    // Called last, once the list and spinner are wired up.
    onViewsBound();
    return layout;
  }

  @Override
  public void onStart() {
    super.onStart();
  }
}
