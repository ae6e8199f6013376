/*
 * Switches between two child payment screens, one for saved cards and one for card entry, using a
 * pair of styled radio buttons. The saved cards for the "type" argument only decide whether the
 * radio group is shown. Checking a button restyles it, replaces the child in the holder under the
 * tag "frag", and passes null data to updatePaymentData. populateModel then delegates to whichever
 * child holds that tag.
 */
package payment.ui;

import app.payment.sheet.ColorIds;
import app.payment.sheet.DrawableIds2;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.ViewIds;
import payment.support.PaymentValidator;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.zenrovex.indiasdk.model.CCPayDataModel;

import java.util.ArrayList;

public class PaymentTypeFragment extends BasePaymentFragment {

  /**
   * Saved cards for the "type" argument; used only to choose the radio group's visibility.
   */
  private ArrayList options;
  RadioGroup typeGroup;

  RadioButton firstRadio;
  RadioButton secondRadio;


  private void bindViews(View parent) {
    typeGroup = parent.findViewById(ViewIds.payment_type_group);
    firstRadio = parent.findViewById(ViewIds.payment_type1);
    secondRadio = parent.findViewById(ViewIds.payment_type2);

    applyTextColors();

    options = getSavedCards(getArguments()
        .getString("type"));

    if (options != null && options.size() > 0) {
      typeGroup.setVisibility(View.VISIBLE);
    } else {
      typeGroup.setVisibility(View.GONE);
    }
    typeGroup.setOnCheckedChangeListener(
        (group, checkedId) -> updateSelection(parent,
            group, checkedId));

    // Must come after the listener is set. The check fires updateSelection, which installs the
    // card-entry child, so the screen starts with that child in place.
    secondRadio.setChecked(true);
  }

  private void updateSelection(View layout, RadioGroup group,
      int checkedId) {
    RadioButton selectedView = layout.findViewById(checkedId);

    if (PaymentManager.backgroundRes != 0) {
      StateListDrawable drawable = new StateListDrawable();
      // mutate gives this drawable its own state, so rounding its corners by 20 px does not change
      // other users of the same resource.
      GradientDrawable gd = (GradientDrawable) ContextCompat.getDrawable(selectedView.getContext(), PaymentManager.backgroundRes).mutate();
      gd.setCornerRadius(20);
      drawable.addState(new int[] { android.R.attr.state_checked }, gd);

      // Both states live in one state list, so a button that loses its check shows its unchecked
      // look without being restyled here.
      drawable.addState(new int[] { -android.R.attr.state_checked },
          typeGroup.getResources().getDrawable(DrawableIds2.nav_button_bg));

      selectedView.setBackground(drawable);
    } else {
      // Without a background resource the button is tinted instead: the configured colour when
      // checked, the primary dark colour when not.
      int[][] states = new int[][] {
          new int[] { android.R.attr.state_checked }, // checked
          new int[] { -android.R.attr.state_checked }, // unchecked
      };

      final int[] colors = new int[]{
          PaymentManager.backgroundColor,
          ContextCompat.getColor(getContext(), ColorIds.colorPrimaryDark)
      };

      ViewCompat.setBackgroundTintList(selectedView, new ColorStateList(states, colors));
    }

    BasePaymentFragment fragment = null;
    if (checkedId == ViewIds.payment_type1) {
      fragment = new SavedCardsFragment2();
    } else if (checkedId == ViewIds.payment_type2) {
      fragment = new CardPaymentFragment();
    }
    // The tag must match the one populateModel looks up; replace drops the previous child from the
    // holder.
    getChildFragmentManager().beginTransaction().replace(ViewIds.pg_holder,
        fragment, "frag").commit();
    updatePaymentData(null, null);
  }

  private void applyTextColors() {
    int[][] states = new int[][] {
        new int[] { android.R.attr.state_checked }, // checked
        new int[] { -android.R.attr.state_checked }, // unchecked
    };

    final int[] colors = new int[]{
        PaymentManager.textColor,
        ContextCompat.getColor(getContext(), ColorIds.colorWhite)
    };

    // Checked buttons use the configured text colour and unchecked ones white; both radios share
    // this one list.
    ColorStateList myColorStateList = new ColorStateList(states, colors);
    secondRadio.setTextColor(myColorStateList);
    firstRadio.setTextColor(myColorStateList);
  }

  @Override
  public boolean populateModel(CCPayDataModel model) {
    // Returns false when no child holds the tag or the child rejects the model; otherwise it
    // passes on the child's true.
    PaymentValidator fragment = (PaymentValidator) getChildFragmentManager()
        .findFragmentByTag("frag");
    if (fragment != null) {
      if (fragment.populateModel(model)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance across activity re-creation.
    setRetainInstance(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(LayoutIds.fragment_payment_type, container, false);
    // Bind views.
    bindViews(layout);

    return layout;
  }

  @Override
  public void onResult(int status, String message) {
    super.onResult(status, message);
  }


}
