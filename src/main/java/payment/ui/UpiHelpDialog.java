/*
 * Shows a bottom-sheet help panel whose body is built in code from the "help_type" argument. Type
 * 1 titles the sheet with the "card_name" argument, renders the "data" argument as HTML, and adds
 * a logo when the name matches one of five apps. Type 2 shows fixed numbered steps with two step
 * images. Any other value shows a sample fee breakdown in two columns. Touching outside, pressing
 * back and dragging down do not dismiss the sheet, which leaves the close button to do so.
 */
package payment.ui;

import app.payment.sheet.DrawableIds2;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.StringIds;
import app.payment.sheet.ViewIds;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class UpiHelpDialog extends BottomSheetDialogFragment implements
    View.OnClickListener {

  private ImageView closeButton;
  private TextView titleView;
  private LinearLayout contentContainer;

  /**
   * Binds views from the inflated layout into object properties.
   */
  private void bindViews(View layout) {
    closeButton = layout.findViewById(ViewIds.close_button);
    titleView = layout.findViewById(ViewIds.help_title);
    contentContainer = layout.findViewById(ViewIds.help_container);

    closeButton.setOnClickListener(this);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // With this false, back presses and outside touches no longer dismiss the sheet.
    setCancelable(false);
  }

  @Override
  public void onClick(View v) {
    final int id = v.getId();
    if (id == ViewIds.close_button) {
      // Runs only when the fragment is shown as a dialog; cancel closes the sheet even though it
      // is not cancelable.
      if (getShowsDialog())
        getDialog().cancel();
    }
  }

  /**
   * Called when the fragment is created. Retain its instance.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance across activity re-creation.
    setRetainInstance(true);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    final BottomSheetDialog dialog = (BottomSheetDialog) super
        .onCreateDialog(savedInstanceState);
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface) {

        // The sheet view is looked up once the dialog is shown; if it is not found, the sheet
        // keeps its default hide behaviour.
        FrameLayout bottomSheet = (FrameLayout) dialog
            .findViewById(ViewIds.bottom_sheet);

        if (bottomSheet != null) {
          // Not hideable means a downward drag cannot slide the sheet away.
          BottomSheetBehavior.from(bottomSheet)
              .setHideable(false);
        }

      }
    });
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.upi_help_dialog, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Binds the views before any branch uses titleView or contentContainer.
    bindViews(view);

    // A missing help_type reads as 0 from the bundle and falls through to the fee breakdown.
    if (getArguments().getInt("help_type") == 1) {
      String helpData = getArguments().getString("data");
      String cardName = getArguments().getString("card_name");

      titleView.setText("Where can I find my " + cardName + " UPI?");
      LinearLayout dataContainer = new LinearLayout(getActivity());
      dataContainer.setOrientation(LinearLayout.VERTICAL);

      TextView helpDataView = new TextView(getActivity());
      String text;
      text = helpData;
      // The data argument may carry HTML tags; compact mode separates block elements with single
      // line breaks.
      Spanned htmlAsSpanned = Html.fromHtml(text,
          Html.FROM_HTML_MODE_COMPACT);
      helpDataView.setText(htmlAsSpanned);

      int resId = 0;
      // Matching ignores case. A name outside these five leaves resId at 0, and no image is shown.
      if (cardName.equalsIgnoreCase("BHIM")) {
        resId = DrawableIds2.bhim;
      } else if (cardName.equalsIgnoreCase("PhonePe")) {
        resId = DrawableIds2.phonepe;
      } else if (cardName.equalsIgnoreCase("Google Pay")) {
        resId = DrawableIds2.googlepay;
      } else if (cardName.equalsIgnoreCase("Paytm")) {
        resId = DrawableIds2.paytm;
      } else if (cardName.equalsIgnoreCase("WhatsApp")) {
        resId = DrawableIds2.whatsapp;
      }

      ImageView dataImageView = new ImageView(getActivity());

      LinearLayout.LayoutParams lnp = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      // Margins are raw pixels, not density-scaled units, so they look smaller on denser screens.
      lnp.setMargins(16, 16, 16, 16);
      dataContainer.setLayoutParams(lnp);

      lnp = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      lnp.setMargins(32, 8, 32, 8);
      dataImageView.setLayoutParams(lnp);
      dataImageView.setMaxHeight(250);
      // When no name matched, this is skipped and the image view is still added, with no image.
      if (resId != 0) {
        Drawable dr = dataImageView.getContext().getResources().getDrawable(resId);
        // Bounds are half the intrinsic size: a 400 by 300 drawable gets 200 by 150.
        dr.setBounds(0, 0, (int) (dr.getIntrinsicWidth() * 0.5),
            (int) (dr.getIntrinsicHeight() * 0.5));
        dataImageView.setImageDrawable(dr);
      }

      // Text then image stack vertically in the inner container, which goes into the layout's
      // holder.
      dataContainer.addView(helpDataView);
      dataContainer.addView(dataImageView);
      contentContainer.addView(dataContainer);
    } else if (getArguments().getInt("help_type") == 2) {
      titleView.setText("How to pay using UPI?");
      LinearLayout dataContainer = new LinearLayout(getActivity());
      dataContainer.setOrientation(LinearLayout.VERTICAL);

      LinearLayout.LayoutParams lnp = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      lnp.setMargins(16, 16, 16, 16);
      dataContainer.setLayoutParams(lnp);

      // 1st step
      TextView helpDataView = new TextView(getActivity());
      // Steps are numbered by hand across three text views: 1 and 2 here, 3 and 4 and then 5
      // below. The first two texts are each followed by their step image.
      String text = "1. Select your <b>\"UPI\"</b> app option.<br>" +
          "2. Enter your <b>VPA</b> or <b>UPI ID.</b>";

      Spanned htmlAsSpanned = Html.fromHtml(text,
          Html.FROM_HTML_MODE_COMPACT);
      helpDataView.setText(htmlAsSpanned);
      dataContainer.addView(helpDataView);

      // 1st step image
      ImageView dataImageView = new ImageView(getActivity());
      dataImageView.setMaxHeight(250);
      Drawable dr = getActivity().getResources().getDrawable(
          DrawableIds2.ic_upi_step_1);
      dr.setBounds(0, 0, (int) (dr.getIntrinsicWidth() * 0.5),
          (int) (dr.getIntrinsicHeight() * 0.5));
      dataImageView.setImageDrawable(dr);
      dataContainer.addView(dataImageView);

      // 2nd step
      helpDataView = new TextView(getActivity());
      text = "3. Click on <b>Make Payment</b> button.<br>" +
          "4. You will receive a notification from the chosen UPI app.";

      htmlAsSpanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
      helpDataView.setText(htmlAsSpanned);
      dataContainer.addView(helpDataView);

      // 2nd step image
      dataImageView = new ImageView(getActivity());
      dataImageView.setMaxHeight(250);
      dr = getActivity().getResources().getDrawable(
          DrawableIds2.ic_upi_step_2);
      dr.setBounds(0, 0, (int) (dr.getIntrinsicWidth() * 0.5),
          (int) (dr.getIntrinsicHeight() * 0.5));
      dataImageView.setImageDrawable(dr);
      dataContainer.addView(dataImageView);

      // 3rd step
      helpDataView = new TextView(getActivity());
      text = "5. This will be like merchant@examplebank OR merchant@samplebank OR XXXXXX is requesting you to pay INR XXX";

      htmlAsSpanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
      helpDataView.setText(htmlAsSpanned);
      dataContainer.addView(helpDataView);

      contentContainer.addView(dataContainer);
    } else {
      // The currency string from resources prefixes every amount, written as the currency, a
      // period and the figure.
      String currency = getActivity().getResources().getString(
          StringIds.currency);
      LinearLayout dataContainer = new LinearLayout(getActivity());
      dataContainer.setOrientation(LinearLayout.HORIZONTAL);

      LinearLayout.LayoutParams lnp = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      lnp.setMargins(16, 16, 16, 16);
      dataContainer.setLayoutParams(lnp);

      // Each string builds on the one before: base rows, then a tax row, then a bold total row,
      // giving four rows per column. Labels and amounts sit in separate text views, and double
      // breaks split both, so row n of each lines up.
      String baseLabels = "Order amount: " + "<br><br>" +
          "Convenience fee: ";
      String baseAmounts = currency + ". 100" + "<br><br>" +
          currency + ". 10";

      String labelsWithTax = baseLabels + "<br><br>" + "Service tax: ";
      String amountsWithTax = baseAmounts + "<br><br>"
          + currency + ". 10";
      String allLabels = labelsWithTax + "<br><br>" + "<b>Total: </b>";
      String allAmounts = amountsWithTax + "<br><br>"
          + "<b>" + currency + ". 100</b>";

      TextView labelView = new TextView(getActivity());
      labelView.setTextAppearance(getActivity(),
          android.R.style.TextAppearance_Material_Subhead);
      // Weights 1 and 2 split the row's spare width between the label and amount columns, one part
      // to two. TableLayout params are LinearLayout params, so the horizontal container honours
      // the weights.
      labelView.setLayoutParams(new TableLayout.LayoutParams(
          TableLayout.LayoutParams.WRAP_CONTENT,
          TableLayout.LayoutParams.WRAP_CONTENT, 1));

      TextView amountView = new TextView(getActivity());
      amountView.setTextAppearance(getActivity(),
          android.R.style.TextAppearance_Material_Subhead);
      amountView.setLayoutParams(new TableLayout.LayoutParams(
          TableLayout.LayoutParams.WRAP_CONTENT,
          TableLayout.LayoutParams.WRAP_CONTENT, 2));

      labelView.setText(Html.fromHtml(allLabels));
      amountView.setText(Html.fromHtml(allAmounts));

      dataContainer.addView(labelView);
      dataContainer.addView(amountView);
      contentContainer.addView(dataContainer);
    }
  }

}
