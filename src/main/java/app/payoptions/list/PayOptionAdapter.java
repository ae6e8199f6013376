/*
 * Shows payment options as tappable rows, each with an app icon and a name, and a tap leaves
 * exactly one option selected. The list passed to the constructor is read through a full-range
 * subList view, so selection flags set here land on the caller's CCPayOptionDetail objects. A tap
 * clears every option's flag, sets the tapped one, reports its position to the
 * PaymentProgressListener and redraws all rows. bindDetail then paints the selected row with a
 * stroked background in PaymentManager.buttonColor.
 */
package app.payoptions.list;

import app.payment.sheet.ColorIds;
import app.payment.sheet.DimenIds;
import app.payment.sheet.DrawableIds2;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.ViewIds;

import payment.support.PaymentProgressListener;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.model.CCPayOptionDetail;

import java.util.ArrayList;
import java.util.List;

public class PayOptionAdapter extends RecyclerView.Adapter<PayOptionAdapter.OptionViewHolder> {
    PaymentProgressListener listener;
    private List payOptions;


    public PayOptionAdapter(ArrayList payOptions,PaymentProgressListener listener) {
        this.listener=listener;
        this.payOptions = payOptions;
        // subList(0, size) covers every element and stays backed by the passed list, so the caller
        // must not add or remove items while this adapter uses it.
        this.payOptions=payOptions.subList(0,payOptions.size());
    }




    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;
        public final View rootView;

        public OptionViewHolder(View itemView) {
            super(itemView);
            rootView = itemView; // Store reference to root layout
            iconView = itemView.findViewById(ViewIds.optionIcon);
            nameView = itemView.findViewById(ViewIds.optionName);
        }

        /**
         * Taps on a row no longer bound to a position are ignored. Every flag is cleared before
         * one is set, which keeps a single selection. notifyDataSetChanged is needed because the
         * previously selected row must also be rebound to lose its highlight.
         */
        private void onOptionClicked(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            for (Object o : payOptions) {
                ((CCPayOptionDetail) o).setSelected(false);
            }
            ((CCPayOptionDetail) payOptions.get(getAdapterPosition())).setSelected(true);
            if(listener!=null)
            listener.onStatus(getAdapterPosition());
            notifyDataSetChanged();
        }

        public void bindDetail(CCPayOptionDetail optionDetail) {
            try {
                // LinearLayout.LayoutParams takes pixels, so the icon is 120 by 120 pixels
                // whatever the screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, 120);

// Apply layout params to ImageView
                iconView.setLayoutParams(params);
                iconView.setVisibility(View.VISIBLE);

                // Any option other than the literal "Other UPI" shows the icon of the installed
                // app named by its package name. getApplicationIcon throws NameNotFoundException
                // when that package is absent, and the catch below handles it.
                if (!optionDetail.getCardName().equals("Other UPI")) {
                    PackageManager packageManager = iconView.getContext().getPackageManager();
                    Drawable icon = packageManager.getApplicationIcon(optionDetail.getPackageName());
                    iconView.setImageDrawable(icon);
                    nameView.setVisibility(View.VISIBLE);
                    nameView.setText(optionDetail.getCardName());
                } else {
                    // "Other UPI" shows only a bundled icon, with its name hidden and cleared.
                    iconView.setImageDrawable(iconView.getContext().getResources().getDrawable(DrawableIds2.otherUpiIcon));


                    nameView.setVisibility(View.GONE);
                    nameView.setText("");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // With no installed app to take an icon from, the row falls back to text only.
                iconView.setVisibility(View.GONE);
                nameView.setVisibility(View.VISIBLE);

                nameView.setText(optionDetail.getCardName());

            }

            // The selected background's current drawable is cast to GradientDrawable to add a
            // stroke, dimenPadding wide and coloured PaymentManager.buttonColor. The cast only
            // succeeds if that resource resolves to a shape drawable.
            if (optionDetail.isSelected()) {
                rootView.setBackgroundResource(DrawableIds2.selectedOptionBackground);
                ((GradientDrawable) rootView.getBackground().getCurrent()).setStroke(rootView.getContext().getResources().getDimensionPixelSize(DimenIds.dimenPadding), PaymentManager.buttonColor);
                nameView.setTextColor(PaymentManager.buttonColor);
            }
            else{
                rootView.setBackgroundResource(DrawableIds2.optionBackground);
                nameView.setTextColor(ContextCompat.getColor(nameView.getContext(),ColorIds.unselectedText));

            }
            // Each bind replaces the previous listener, and the handler reads the adapter position
            // at tap time.
            rootView.setOnClickListener(view -> {
                onOptionClicked(view);
            });
        }
    }



    /**
     * Looks up the option at the position and leaves all drawing to the holder.
     */
    public void bindOption(OptionViewHolder holder, int position){
         CCPayOptionDetail optionDetail=(CCPayOptionDetail) payOptions.get(position);
         holder.bindDetail(optionDetail);


    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.payOptionItem, parent, false);
        return new OptionViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return payOptions.size();
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        bindOption(holder,position);
    }
}
