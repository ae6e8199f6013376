/*
 * Shows payment options in rows of four, collapsed to at most eight and expandable to all, and
 * swaps in the payment fragment for whichever option is picked. The constructor pads the option
 * list to whole rows of four and splits it into pages; visibleOptions then points at either a
 * prefix of that list or one page. A pick sets selection flags on the shared models and finds the
 * picked option's index in the full list. It then narrows the view to that option's page, records
 * the pick in the activity's PayOptionsViewModel and replaces the child fragment of the
 * PayOptionsFragment that serves as listener.
 */
package app.payoptions.list;

import app.payment.sheet.ColorIds;
import app.payment.sheet.DimenIds;
import app.payment.sheet.DrawableIds;
import app.payment.sheet.DrawableIds2;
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
import payment.ui.PayOptionsFragment;
import payment.ui.PaymentTypeFragment;
import payment.ui.SavedCardsFragment2;
import payment.ui.TapPayCheckFragment;
import payment.ui.TapPayFragment;
import payment.ui.UpiPaymentFragment2;
import payment.ui.WalletOptionFragment;
import payment.ui.WalletPaymentFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.PayOptionsActivity;
import com.zenrovex.indiasdk.model.CCPayOptionsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PayOptionsGridAdapter extends RecyclerView.Adapter
        implements PayOptionsFragment.OptionConfirmListener {

    /**
     * options is the full, padded list; visibleOptions is whatever the adapter currently shows,
     * either a subList view of options or one page from pages.
     */
    private List options, visibleOptions;
    private Context context;
    private Bundle bundle;
    PaymentProgressListener listener;
    private List pages;
    /**
     * Count of options before padding, so onOptionConfirmed never shows padded copies; pages, by
     * contrast, do include them.
     */
    int optionCount;
    public PayOptionsGridAdapter(Context context, Bundle bundle, PaymentProgressListener listener) {
        this.context = context;
        this.bundle = bundle;
        options = bundle.getParcelableArrayList("optionList");

        optionCount = options.size();
        visibleOptions = options;

        // Pad the list with copies of the leading options until it fills whole rows of four
        int i = 0;
        // Only lists longer than four are padded: 6 options gain copies of options 0 and 1 to make
        // 8, while lists of 3 or 4 stay as they are. The copies are new model objects, so each has
        // its own selection flag.
        while (options.size() > 4 && options.size() % 4 != 0) {
            options.add(new CCPayOptionsModel((CCPayOptionsModel) options.get(i)));
            i++;
        }

        // Pages hold the same model objects as options, so a flag set through a page is seen in
        // options too.
        pages = partition(options, 4);

        this.listener = listener;
        // Must run after listener is assigned, because onOptionConfirmed casts it to
        // PayOptionsFragment; it sets the initial collapsed view with nothing selected.
        onOptionConfirmed(false);
    }
    /**
     * Copies each slice into its own ArrayList so the pages do not depend on the source list.
     * Example with 10 items and size 4: slices [0,4), [4,8) and [8,10).
     */
    static List partition(List list, int size) {
        List partitions = new ArrayList<>();
        int itemCount = list.size();

        for (int i = 0; i < itemCount; i += size) {
            partitions.add(new ArrayList(list.subList(i, Math.min(itemCount, i + size))));
        }

        return partitions;
    }

    /**
     * Flags the option at position without clearing the others, then takes the first flagged
     * option in the full list as the one to show.
     */
    public void selectOption(int position) {
        ((CCPayOptionsModel) options.get(position)).setSelected(true);

        if (position <= options.size()) {

            int index = 0;
            for (int i = 0; i < options.size(); i++) {
                if (((CCPayOptionsModel) options.get(i)).isSelected()) {
                    index = i;
                    break;
                }
            }

            // index / 4 is the page holding that option, e.g. index 6 gives page 1 (options 4 to
            // 7).
            visibleOptions = ((List) pages.get(index / 4));
           showPaymentFragment(index);
            if (listener != null) {
                listener.onStatus(position);
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Maps the option's type code to a payment fragment, passes any extra data in its arguments
     * and puts it in the grid's container.
     */
    public void showPaymentFragment(final int position) {
        // context must be a PayOptionsActivity; ViewModelProvider returns the same activity-scoped
        // instance on each call.
        PayOptionsViewModel vm = new ViewModelProvider((PayOptionsActivity) context).get(PayOptionsViewModel.class);
        vm.selectPayOption(position);

        Bundle bundle = new Bundle();
        Fragment fragment;

        String code = ((CCPayOptionsModel) options.get(position)).getPayOptType();

        switch (code) {
            case "OPTUPI":
                bundle.putString("account_upiqr", vm.getAccountUpiqrConcat());
                 fragment = new UpiPaymentFragment2();
                break;

            case "OPTWLT":
                fragment = new WalletOptionFragment();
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

            case "OPTMOBP":
                fragment = new MobileWalletFragment();
                break;

            case "OPTNEFT":
                fragment = new BankSpinnerFragment();
                break;

            // TapPayCheckFragment is chosen only when a mobile number is present but is not
            // exactly ten digits, e.g. "98765"; a null number or a ten-digit one opens
            // TapPayFragment.
            case "OPTSPOS":
                String mobileNo = vm.getPaymentParams().getMobileNo();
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

            case "OPTPL":
                fragment = new WalletPaymentFragment();
                break;

            case "OPTCASHC":
                fragment = new CashCardFragment();
                break;

            case "OPTEMI":
                fragment = new EmiFragment();
                break;

            case "OPTDBCRD":
                fragment = new PaymentTypeFragment();
                bundle.putString("type", "OPTDBCRD");
                break;


            // Any unlisted type code shows a plain description screen built from the option's own
            // description text.
            default:
                fragment = new OptionDescriptionFragment();
                bundle.putString("payOpt", ((CCPayOptionsModel) options.get(position)).getPayOptDesc());
                break;

        }
        // listener must be the PayOptionsFragment; its child fragment manager replaces whatever is
        // in gridContainer with the new fragment, tagged "frag".
        fragment.setArguments(bundle);

        ((PayOptionsFragment)listener).getChildFragmentManager().beginTransaction()
                .setCustomAnimations(DrawableIds.drawableCardIcon, DrawableIds.drawableWalletIcon)
                .replace(ViewIds.gridContainer, fragment, "frag")
                .commit();

    }

    /**
     * position indexes visibleOptions, not the full list, so it stays in range of whichever prefix
     * or page is shown.
     */
    public void bindOption(GridOptionHolder holder, int position) {
       CCPayOptionsModel option = (CCPayOptionsModel) visibleOptions.get(position);
       holder.bindModel(option);

    }

    public int getItemCount() {
        return visibleOptions.size();
    }

    @Override
    public GridOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.gridOptionItem, parent, false);
        return new GridOptionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOption((GridOptionHolder) holder, position);
    }

    public class GridOptionHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        ImageView iconView;

        public GridOptionHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(ViewIds.titleText);
             iconView = itemView.findViewById(ViewIds.iconView);

            itemView.setOnClickListener(v -> onOptionClick(v));
        }

        /**
         * Clears every flag, including those on padded copies, so exactly one option is selected
         * after a tap.
         */
        private void onOptionClick(View view) {
           for (CCPayOptionsModel option : (List<CCPayOptionsModel>) options) {
               option.setSelected(false);
           }

           ((CCPayOptionsModel) visibleOptions.get(getAdapterPosition())).setSelected(true);

            // Maps the tapped row back to its index in the full list. Example: with the first
            // eight shown, tapping row 5 selects options[5], index 5 lies on page 1, and the view
            // narrows to options 4 to 7.
            if (getAdapterPosition() <= options.size()) {

                int index = 0;
                for (int i = 0; i < options.size(); i++) {
                    if (((CCPayOptionsModel) options.get(i)).isSelected()) {
                        index = i;
                        break;
                    }
                }

                visibleOptions = ((List) pages.get(index / 4));
                showPaymentFragment(index);
                if (listener != null) {
                    // Reports the row position within the visible list, not the index in the full
                    // list.
                    listener.onStatus(getAdapterPosition());
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Holders are recycled, so both branches set the tint, text colour and background to clear
         * whatever the previous option left.
         */
        public void bindModel(CCPayOptionsModel option) {
            titleText.setVisibility(View.VISIBLE);

            iconView.setImageResource(option.getDrawable());
            titleText.setText(Html.fromHtml(option.getPayOptDesc()));

            if (option.isSelected()) {
                // UPI icons keep their own colours; every other icon is tinted with the button
                // colour.
                if (option.getPayOptType().equals("OPTUPI")) {
                    ImageViewCompat.setImageTintList(iconView, null);
                }
                else {
                    ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(PaymentManager.buttonColor));
                }

                titleText.setTextColor(PaymentManager.buttonColor);

                itemView.setBackgroundResource(DrawableIds2.selectedBackground);
                // Relies on selectedBackground resolving to a LayerDrawable whose first layer is a
                // GradientDrawable, whose border is then drawn in the button colour.
                GradientDrawable drawable = (GradientDrawable) ((LayerDrawable) itemView.getBackground().getCurrent())
                        .getDrawable(0);
                drawable.setStroke(itemView.getContext().getResources().getDimensionPixelSize(DimenIds.dimenRadius), PaymentManager.buttonColor);
            }
            else {
                if (option.getPayOptType().equals("OPTUPI")) {
                    ImageViewCompat.setImageTintList(iconView, null);
                }
                else {
                    ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(iconView.getContext(), ColorIds.unselectedColor)));
                }
                titleText.setTextColor(ContextCompat.getColor(titleText.getContext(), ColorIds.unselectedColor));
                itemView.setBackgroundColor(itemView.getContext().getResources().getColor(ColorIds.unselectedBackground));
            }
        }
    }

    /**
     * Called with false from the constructor to show the collapsed view, or with true to show
     * every original option; either way all selections are cleared.
     */
    @Override
    public void onOptionConfirmed(boolean confirmed) {

        if (confirmed) {
            visibleOptions = options.subList(0, optionCount);
        }
        else {
            // Collapsed view shows at most eight options: 6 options show all 6, 12 show the first
            // 8.
            visibleOptions = optionCount <= 8 ? options.subList(0, optionCount) : options.subList(0, 8);
        }

        for (CCPayOptionsModel option : (List<CCPayOptionsModel>) options) {
            option.setSelected(false);
        }

        // With eight or fewer options the collapsed view already holds them all, so the close
        // control is hidden.
        if (optionCount <= 8) {
            ((PayOptionsFragment) listener).setCloseVisible(false);
        }
        notifyDataSetChanged();
    }
}
