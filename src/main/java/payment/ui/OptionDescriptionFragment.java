/*
 * Shows the description of the first pay option in a single text view; with a null or empty option
 * list the text keeps whatever the layout gives it.
 */
package payment.ui;

import app.payment.sheet.LayoutIds;
import app.payment.sheet.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class OptionDescriptionFragment extends BasePaymentFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View layout = inflater.inflate(LayoutIds.fragment_option_description, container, false);

    TextView infoText = layout.findViewById(ViewIds.option_description);
    // Only the first entry is read; any further options are ignored.
    if(getPayOptions()!=null && getPayOptions().size()>0){
      infoText.setText(getPayOptions().get(0).getPayOptDesc());
    }

    return layout;
  }

}
