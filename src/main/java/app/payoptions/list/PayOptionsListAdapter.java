/*
 * Lists payment options, gives the selected row its own layout and, when that row is bound, opens
 * the matching payment fragment in the hosting activity. Options and their selection flags come
 * from the PayOptionsViewModel. A tap on an unselected row clears all flags through the view
 * model, flags the tapped option and reports it to the progress listener; the adapter itself does
 * not call notify there. On a later rebind, getItemViewType gives the selected row type 1, and
 * onBindViewHolder opens its fragment unless shownPosition shows it is already up.
 */
package app.payoptions.list;

import app.payment.sheet.LayoutIds;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.ViewIds;
import app.payment.viewmodel.PayOptionsViewModel;

import payment.support.PaymentProgressListener;

import payment.ui.BankSpinnerFragment;
import payment.ui.CashCardFragment;
import payment.ui.EmiFragment;
import payment.ui.MobileWalletFragment;
import payment.ui.NetBankingFragment;
import payment.ui.OptionDescriptionFragment;
import payment.ui.PaymentTypeFragment;
import payment.ui.SavedCardsFragment2;
import payment.ui.TapPayCheckFragment;
import payment.ui.TapPayFragment;
import payment.ui.UpiPaymentFragment;
import payment.ui.UpiPaymentFragment2;
import payment.ui.WalletOptionFragment;
import payment.ui.WalletPaymentFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;

import java.util.List;
import java.util.regex.Pattern;

public class PayOptionsListAdapter extends RecyclerView.Adapter {

    private PayOptionsViewModel viewModel;
    /**
     * The same list object the view model returns, so flags set through the view model show up
     * here.
     */
    private List options ;
    private Context context;
    PaymentProgressListener listener;
    /**
     * View type used for the selected row; also passed to the listener in onProgress.
     */
    private static int selectedType = 1 ;
    /**
     * Position whose payment fragment is currently shown, or NO_POSITION; it keeps rebinds of the
     * selected row from replacing its fragment again.
     */
    private int shownPosition = RecyclerView.NO_POSITION;

    public PayOptionsListAdapter(Context context, PayOptionsViewModel viewModel, PaymentProgressListener listener) {
        this.context = context;
        this.viewModel = viewModel;
        this.listener = listener;
        this.options = viewModel.getPayOptions();
    }

    /**
     * Records the choice in the view model, notes the position as shown, then maps the type code
     * to a payment fragment placed in listContainer.
     */
    public void showPaymentFragment(final int position) {
        CCPayOptionsModel option = (CCPayOptionsModel) viewModel.getPayOptions().get(position);
        viewModel.selectPayOption(position);
        shownPosition = position;
        Fragment fragment;
        Bundle bundle = new Bundle();

        String code = ((CCPayOptionsModel) options.get(position)).getPayOptType();

        switch (code) {
            case "OPTWLT":
                fragment = new WalletOptionFragment();
                break;

            case "OPTEMI":
                fragment = new EmiFragment();
                break;

            case "OPTUPI":
                String accountUpiqrConcat = viewModel.getAccountUpiqrConcat();
                bundle.putString("account_upiqr", accountUpiqrConcat);
                // Picks UpiPaymentFragment2 when the account string contains "I" or "B", and
                // UpiPaymentFragment otherwise; either way the string is passed in the arguments.
                fragment = (accountUpiqrConcat.contains("I") || accountUpiqrConcat.contains("B")) ?
                        new UpiPaymentFragment2() : new UpiPaymentFragment();


                break;

            case "OPTPL":
                fragment = new WalletPaymentFragment();
                break;

            case "OPTNBK":
                fragment = new NetBankingFragment();
                break;

            case "SAVED_CARDS":
                fragment = new SavedCardsFragment2();
                break;

            case "OPTCRDC":
                fragment = new PaymentTypeFragment();
                bundle.putString("type", "OPTCRDC");
                break;

            case "OPTDBCRD":
                fragment = new PaymentTypeFragment();
                bundle.putString("type", "OPTDBCRD");
                break;


            case "OPTCASHC":
                fragment = new CashCardFragment();
                break;

            case "OPTMOBP":
                fragment = new MobileWalletFragment();
                break;

            case "OPTNEFT":
                fragment = new BankSpinnerFragment();
                break;

            // TapPayCheckFragment is chosen only for a mobile number that is present but not
            // exactly ten digits; a null or ten-digit number opens TapPayFragment.
            case "OPTSPOS":
                String mobileNo = viewModel.getPaymentParams().getMobileNo();
                boolean matches;
                if (mobileNo != null) {
                    matches = Pattern.compile("^\\d{10}$").matcher(mobileNo).matches();
                } else {
                    matches = false;
                }
                if (mobileNo != null && !matches) {
                    fragment = new TapPayCheckFragment();
                } else {
                    fragment = new TapPayFragment();
                }
                break;

            // Unlisted type codes fall back to a description screen showing the option's text.
            default:
                fragment = new OptionDescriptionFragment();
                bundle.putString("payOpt", ((CCPayOptionsModel)options.get(position)).getPayOptDesc());
                break;

        }

        // context must be a PayOptionsListViewActivity, whose fragment manager replaces what is in
        // listContainer, tagged "frag".
        fragment.setArguments(bundle);
        ((PayOptionsListViewActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.listContainer, fragment, "frag").commit();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the selection flag, so selecting or deselecting a row changes
        // which holder and layout it gets when it is rebound.
        return ((CCPayOptionsModel) options.get(position)).isSelected() ? selectedType : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case 0:
                // Removing <br> before Html.fromHtml keeps the description on one line, since
                // fromHtml turns <br> into a line break.
                CCPayOptionsModel option0 = (CCPayOptionsModel) options.get(position);
                ((SelectableOptionHolder) holder).iconView.setImageResource(option0.getDrawable1());
                ((SelectableOptionHolder) holder).titleText.setText(Html.fromHtml(option0.getPayOptDesc()
                        .replace("<br>", "")));
                // A row that is no longer selected opens its fragment afresh when selected again.
                if (position == shownPosition) {
                    shownPosition = RecyclerView.NO_POSITION;
                }
                break;
            case 1:
                // The selected row is coloured with the button colour; its layout differs from
                // that of unselected rows.
                CCPayOptionsModel option = (CCPayOptionsModel) options.get(position);
                ((OptionLabelHolder) holder).iconView.setImageResource(option.getDrawable1());

                ((OptionLabelHolder) holder).titleText.setText(Html.fromHtml(option.getPayOptDesc()
                        .replace("<br>", "")));

                ((OptionLabelHolder) holder).iconView.setColorFilter(PaymentManager.buttonColor);
                ((OptionLabelHolder) holder).titleText.setTextColor(ColorStateList.valueOf(PaymentManager.buttonColor));

                // Binding the selected row opens its payment fragment once; later rebinds of that
                // same row keep the fragment already shown.
                if (position != shownPosition) {
                    showPaymentFragment(position);
                }


                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // Type 1 gets the selected-row layout; 0 and any other value get the plain row with a
        // click handler.
        switch (viewType) {
            case 0:

               itemView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.listOptionItem,
                                parent,false);

               return new SelectableOptionHolder(itemView);

            case 1:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutIds.selectedListOptionItem,
                                parent, false);

                return new OptionLabelHolder(itemView);


                default:
                    itemView = LayoutInflater.from(parent.getContext())
                            .inflate(LayoutIds.listOptionItem,
                                    parent,false);

                    return new SelectableOptionHolder(itemView);
        }
    }

    public class SelectableOptionHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView iconView;
        private TextView titleText;

        public SelectableOptionHolder(View itemView) {
            super(itemView);

            this.iconView = itemView.findViewById(ViewIds.iconView);
            this.titleText = itemView.findViewById(ViewIds.titleText);

            itemView.setOnClickListener(v -> onItemClick(v));
        }

        /**
         * Selection changes only in the model; the row takes on its selected look when it is next
         * bound.
         */
        private void onItemClick(View view) {

            viewModel.deselectAll();
            ((CCPayOptionsModel) options.get(getAdapterPosition())).setSelected(true);

            if (listener != null) {
                // Passes the tapped position and the selected view type to the listener.
                listener.onProgress(getAdapterPosition(), selectedType);
            }
        }
    }


    /**
     * Has no click listener, so tapping the already selected row does nothing.
     */
    public class OptionLabelHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView iconView;
        private TextView titleText;

        public OptionLabelHolder(View itemView) {
            super(itemView);

            this.iconView = itemView.findViewById(ViewIds.iconView);
            this.titleText = itemView.findViewById(ViewIds.titleText);


        }
    }

}
