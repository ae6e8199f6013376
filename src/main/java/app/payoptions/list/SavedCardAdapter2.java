/*
 * Lists saved cards as selectable rows. The selected row expands to show a CVV field, a pay button
 * and, when the card has EMI plans, an EMI button. Selection lives in each CCVaultSettingList's
 * selected flag, which a row tap sets after the controller's deselectAll. A text watcher stores
 * the CVV on the card only when its length fits the card type: 4 for AMEX, 3 otherwise. Pay packs
 * the selected card into a CCPayDataModel, starts WebViewActivity with it and finishes the host
 * activity; the EMI button instead opens SavedCardEmiFragment for that card.
 */
package app.payoptions.list;

import app.payment.sheet.DrawableIds2;
import app.payment.sheet.LayoutIds;
import app.payment.sheet.PaymentManager;
import app.payment.sheet.ViewIds;

import app.payment.viewmodel.PayOptionsViewModel;

import payment.support.PaymentProgressListener;
import payment.ui.SavedCardEmiFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Group;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.PayOptionsListViewActivity;
import com.zenrovex.indiasdk.WebViewActivity;
import com.zenrovex.indiasdk.model.CCCardType;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCVaultSettingList;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Locale;

public class SavedCardAdapter2 extends RecyclerView.Adapter<SavedCardAdapter2.CardViewHolder> {
    List cards;
    private PayOptionsViewModel controller;
    PaymentProgressListener listener;
    private Context context;
    private static int selectionSource;

    public SavedCardAdapter2(PayOptionsViewModel controller, Context context, PaymentProgressListener paymentProgressListener) {
        this.controller = controller;
        this.cards = controller.getCardVaultSettings();
        listener = paymentProgressListener;
        this.context = context;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView cardIcon;
        TextView cardNumberText;
        TextView expiryText;
        AppCompatRadioButton radioButton;
        EditText cvvInput;
        TextInputLayout cvvLayout;
        Button payButton;
        Button emiButton;
        Group selectedDetailsGroup;
        Group emiGroup;
        /**
         * bindCard sets this to 4 for AMEX and 3 for other cards; the watcher trims and validates
         * input against it.
         */
        private int cvvLength = 3;
        private long lastClickTime = 0;
        /**
         * Set by isReadyToPay to the last card in the list whose selected flag is on.
         */
        CCVaultSettingList selectedCard;
        TextWatcher cvvWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                int length = editable.length();


                // Input longer than expected is cut back, so "12345" on a 3-digit card becomes
                // "123". Deleting from the Editable runs this method again, and that nested call
                // validates the trimmed text.
                if (length > getCvvLength()) {
                    editable.delete(getCvvLength(), editable.length());

                }

                //check length of cvv
                if (editable.length() != getCvvLength()) {
                    // A wrong length shows the error state with a blank message and nulls the
                    // stored CVV, so isReadyToPay refuses until the full CVV is typed.
                    cvvLayout.setErrorEnabled(true);
                    cvvLayout.setError(" ");
                    ((CCVaultSettingList) cards.get(getAdapterPosition())).setCVV(null);
                } else {
                    // Only a full-length entry is saved, on the card at this row's current
                    // position, where onPayClicked later reads it.
                    cvvLayout.setError(null);
                    ((CCVaultSettingList) cards.get(getAdapterPosition())).setCVV(cvvInput.getText().toString());
                }


            }
        };

        public CardViewHolder(View itemView) {
            super(itemView);

            cardIcon = itemView.findViewById(ViewIds.cardIcon);
            cardNumberText = itemView.findViewById(ViewIds.cardNumberText);
            expiryText = itemView.findViewById(ViewIds.expiryText);
            radioButton = itemView.findViewById(ViewIds.radioButton);
            cvvInput = itemView.findViewById(ViewIds.cvvInput);
            cvvLayout = itemView.findViewById(ViewIds.cvvLayout);
            payButton = itemView.findViewById(ViewIds.payButton);
            emiButton = itemView.findViewById(ViewIds.emiButton);
            selectedDetailsGroup = itemView.findViewById(ViewIds.selectedDetailsGroup);
            emiGroup = itemView.findViewById(ViewIds.emiGroup);

            // One watcher is attached per holder and reused across rebinds; it always writes to
            // the card at the holder's current position.
            cvvInput.addTextChangedListener(cvvWatcher);
            payButton.setText("Pay");
            payButton.setTextColor(PaymentManager.textColor);
            payButton.setBackground(tintDrawable(itemView.getContext(), DrawableIds2.buttonBackground, PaymentManager.backgroundColor));
            emiButton.setTextColor(PaymentManager.textColor);
            emiButton.setBackground(tintDrawable(itemView.getContext(), DrawableIds2.buttonBackground, PaymentManager.backgroundColor));

            itemView.setOnClickListener(view -> {
                onCardSelected(view);
            });

            payButton.setOnClickListener(view -> {
                onPayClicked(view);
            });

            emiButton.setOnClickListener(view -> {
                openEmiPlans(view);

            });


        }

        /**
         * Deselecting through the controller before flagging the tapped card keeps a single
         * selection. This method does not rebind any rows itself.
         */
        private void onCardSelected(View view) {
            controller.deselectAll();
            ((CCVaultSettingList) cards.get(getAdapterPosition())).setSelected(true);
            cvvInput.requestFocus();

            if (listener != null)
                listener.onProgress(getAdapterPosition(), selectionSource);

        }

        private void onPayClicked(View view) {
            // Ignore repeated taps within one second
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000)
                return;

            // The time is recorded before the readiness check, so a tap that fails validation
            // still blocks taps for one second.
            lastClickTime = SystemClock.elapsedRealtime();
            CCPayDataModel payDataModel = new CCPayDataModel(controller.getPaymentParams());
            if (isReadyToPay()) {
                payDataModel.setCardName(selectedCard.getCustomerCardName());
                payDataModel.setCardType(selectedCard.getCustomerCardType());
                // Only the last four characters of the stored number are sent, so a number ending
                // in 4321 gives "4321". A number shorter than four characters makes substring
                // throw.
                payDataModel.setCardNumber(selectedCard.getCustomerCardNo().substring(selectedCard.getCustomerCardNo().length() - 4));
                payDataModel.setCustomerCardId(selectedCard.getCustomerCardId());
                payDataModel.setIssuingBank("");
                payDataModel.setPaymentOption(selectedCard.getCustomerPayOptType());
                payDataModel.setExpiryMonth("");
                payDataModel.setExpiryYear("");
                payDataModel.setCvv(selectedCard.getCVV());
                payDataModel.setCustomerToken(selectedCard.getCustomerToken());
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("payData", payDataModel);
                // SINGLE_TOP reuses a WebViewActivity already on top instead of stacking another.
                // The context is then cast to AppCompatActivity and finished, so the adapter needs
                // an activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                ((AppCompatActivity) context).finish();

            }


        }

        /**
         * The card goes to SavedCardEmiFragment under "vaultDetail". The casts need the card to be
         * Parcelable and the context to be a PayOptionsListViewActivity.
         */
        private void openEmiPlans(View v) {

            Fragment fragment = new SavedCardEmiFragment();
            Bundle args = new Bundle();
            args.putParcelable("vaultDetail", (Parcelable) cards.get(getAdapterPosition()));
            fragment.setArguments(args);
            PayOptionsListViewActivity activity = (PayOptionsListViewActivity) context;


            // Adding the replace to the back stack as "emiFrag" lets Back return to the card list.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(ViewIds.fragmentContainer, fragment)
                    .addToBackStack("emiFrag")
                    .commit();

        }

        /**
         * Keeps the last selected card found in the scan. selectedCard is only overwritten when a
         * flagged card is found, so an earlier value stays otherwise. It returns true only when a
         * card is held and its CVV is non-null, which the watcher sets only for a full-length
         * entry.
         */
        public boolean isReadyToPay() {
            for (Object o : cards) {
                if (((CCVaultSettingList) o).isSelected())
                    selectedCard = ((CCVaultSettingList) o);
            }
            if (selectedCard == null) return false;
            if (selectedCard.getCVV() == null) return false;
            return true;
        }

        private int getCvvLength() {
            return cvvLength;
        }

        private void setCvvLength(int length) {
            cvvLength = length;
        }

    }

    /**
     * Wrapping lets DrawableCompat apply one tint colour on every supported platform level.
     */
    public Drawable tintDrawable(Context context, int drawableRes, int color) {
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableRes);
        Drawable tintedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(tintedDrawable, color);
        return tintedDrawable;
    }

    public void bindCard(CardViewHolder holder, int position) {
        CCVaultSettingList card = (CCVaultSettingList) cards.get(position);
        // The card type comes from the card name: upper-cased, "DEBIT CARD" removed, then trimmed.
        // For example "Visa Debit Card" becomes "VISA". A name with no matching constant gets no
        // icon.
        CCCardType cardType;
        try {
            cardType = CCCardType.valueOf(card.getCustomerCardName().toUpperCase(Locale.ROOT).replace("DEBIT CARD", "").trim());
            holder.cardIcon.setImageResource(cardType.getDrawable());
        } catch (IllegalArgumentException e) {
            cardType = null;
            holder.cardIcon.setImageDrawable(null);
        }

        holder.cardNumberText.setText(card.getCustomerCardNo());

        holder.payButton.setText("Pay \t" + card.getTxtVwAmount());

        // AMEX takes a 4-digit CVV. Every other type takes 3, including an unrecognised name where
        // cardType is null, which the constant-first equals tolerates.
        if (CCCardType.AMEX.equals(cardType))
            holder.setCvvLength(4);
        else
            holder.setCvvLength(3);

        if (card.isSelected()) {
            holder.itemView.setSelected(true);
            holder.radioButton.setChecked(true);
            // Clearing the field fires the watcher with empty text, which marks the error and
            // nulls the stored CVV, so each rebind of the selected row requires the CVV again.
            holder.cvvInput.setText("");
            // A selected card whose expiry is exactly "Expired" keeps its details hidden and its
            // number in the plain typeface.
            if ("Expired".equals(card.getCustomerCardExpiry())) {
                holder.selectedDetailsGroup.setVisibility(View.GONE);
                holder.cardNumberText.setTypeface(null);

            } else {
                holder.selectedDetailsGroup.setVisibility(View.VISIBLE);
                holder.cardNumberText.setTypeface(Typeface.DEFAULT_BOLD);
                // The EMI group appears only for a selected, unexpired card with at least one
                // plan; a null plan list counts as none.
                if (card.getCustomerCardEmiPlan() != null && card.getCustomerCardEmiPlan().size() > 0)
                    holder.emiGroup.setVisibility(View.VISIBLE);
                else
                    holder.emiGroup.setVisibility(View.GONE);

            }


        } else {
            // Unselected rows collapse both groups and drop the bold type, undoing what a recycled
            // holder showed before.
            holder.itemView.setSelected(false);
            holder.cardNumberText.setTypeface(null);
            holder.radioButton.setChecked(false);
            holder.selectedDetailsGroup.setVisibility(View.GONE);
            holder.emiGroup.setVisibility(View.GONE);

        }
        // Only an empty expiry string marks a usable card, with full-opacity icon and number,
        // radio shown and expiry hidden. Any other value, null included, shows the expiry, hides
        // the radio, and dims the icon to alpha 150 of 255 and the number to half.
        if (card.getCustomerCardExpiry() != null && card.getCustomerCardExpiry().equals("")) {
            holder.expiryText.setVisibility(View.GONE);
            holder.radioButton.setVisibility(View.VISIBLE);
            holder.cardIcon.setImageAlpha(255);
            holder.cardNumberText.setAlpha(1.0f);
        } else {
            holder.expiryText.setVisibility(View.VISIBLE);
            holder.radioButton.setVisibility(View.INVISIBLE);
            holder.cardIcon.setImageAlpha(150);
            holder.cardNumberText.setAlpha(0.5f);
        }


    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.savedCardItem, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        bindCard(holder, position);
    }
}
