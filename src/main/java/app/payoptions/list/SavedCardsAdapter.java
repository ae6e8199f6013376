/*
 * Lists the customer's saved cards with a radio button, a CVV field for the selected card and
 * dimmed rows for cards that carry expiry text. Selection and the entered CVV are kept on the
 * shared CCVaultSettingList models. A tap clears every card's flag, reports the tapped position to
 * the listener, flags that card and rebinds all rows. bindCard then shows or hides the CVV field,
 * and the CVV watcher writes either a CVV of exactly the card's length or null back onto the
 * model.
 */
package app.payoptions.list;

import app.payment.sheet.LayoutIds;
import app.payment.sheet.ViewIds;

import payment.support.PaymentProgressListener;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.model.CCCardType;
import com.zenrovex.indiasdk.model.CCVaultSettingList;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;

public class SavedCardsAdapter extends RecyclerView.Adapter {

    /**
     * CCVaultSettingList models; their selection flags and CVV values are changed in place by the
     * holders.
     */
    ArrayList cards;
    PaymentProgressListener listener;

    public SavedCardsAdapter(ArrayList cards, PaymentProgressListener listener) {
        this.cards = cards;
        this.listener = listener;
    }


    public void bindCard(CardHolder holder, int position) {

        CCVaultSettingList card = ((CCVaultSettingList) cards.get(position));

        CCCardType cardType;
        try {
            // Derives the enum name from the card name, e.g. "Amex Debit Card" becomes "AMEX"; a
            // name that matches no constant throws and is handled below.
            cardType = CCCardType.valueOf(card.getCustomerCardName().toUpperCase(Locale.ROOT)
                    .replace("DEBIT CARD", "").trim());
            holder.cardIcon.setImageResource(cardType.getDrawable());
        } catch (IllegalArgumentException e) {
            // With no known type the icon is cleared and the CVV length falls back to 3.
            cardType = null;
            holder.cardIcon.setImageDrawable(null);
        }

        holder.cardNumber.setText(card.getCustomerCardNo());

        // AMEX cards take a 4-digit CVV; every other type, including an unknown one, takes 3.
        if (CCCardType.AMEX.equals(cardType)) {
            holder.cvvLength = 4;
        }
        else {
            holder.cvvLength = 3;
        }

        if (card.isSelected()) {
            holder.itemView.setSelected(true);
            holder.cardNumber.setTypeface(Typeface.DEFAULT_BOLD);
            holder.selectRadio.setChecked(true);
            // Clearing the field fires the CVV watcher, which sees length 0 and sets the card's
            // CVV to null, so each rebind of the selected card starts the CVV from empty.
            holder.cvvInput.setText("");
            // A card whose expiry reads "Expired" never shows the CVV field, and its number is not
            // bolded.
            if ("Expired".equals(card.getCustomerCardExpiry())) {
                holder.cvvLayout.setVisibility(View.INVISIBLE);
                holder.cardNumber.setTypeface(null);
            }
            else {
                // Cards flagged "Y" (any case) as CVV-less keep the field hidden.
                if (card.getIsCvvLess().equalsIgnoreCase("Y")) {
                    holder.cvvLayout.setVisibility(View.INVISIBLE);
                }
                else {
                    holder.cvvLayout.setVisibility(View.VISIBLE);
                }
                holder.cardNumber.setTypeface(Typeface.DEFAULT_BOLD);
            }

        }
        else {
            holder.itemView.setSelected(false);
            holder.cardNumber.setTypeface(null);
            holder.selectRadio.setChecked(false);
            holder.cvvLayout.setVisibility(View.INVISIBLE);
        }

        // Only an empty, non-null expiry string counts as usable: the expiry text is hidden and
        // the radio button shown at full opacity.
        if (card.getCustomerCardExpiry() != null && card.getCustomerCardExpiry().equals("")) {
            holder.expiryText.setVisibility(View.GONE);
            holder.selectRadio.setVisibility(View.VISIBLE);

            holder.cardIcon.setImageAlpha(255);
            holder.cardNumber.setAlpha(1.0f);
        }
        else {
            // A null expiry or any text hides the radio button and dims the row: icon alpha 150 of
            // 255, number at half opacity.
            holder.expiryText.setVisibility(View.VISIBLE);
            holder.selectRadio.setVisibility(View.INVISIBLE);

            holder.cardIcon.setImageAlpha(150);
            holder.cardNumber.setAlpha(0.5f);
        }

    }
    public class CardHolder extends RecyclerView.ViewHolder {

        ImageView cardIcon;
       TextView cardNumber ;
       EditText cvvInput;
       TextInputLayout cvvLayout ;
       TextView expiryText ;
       AppCompatRadioButton selectRadio;

       /**
        * Required CVV length for the bound card; bindCard sets it on every bind before the watcher
        * checks it.
        */
       private int cvvLength = 3;

        public CardHolder(View itemView) {
            super(itemView);

            cardIcon = itemView.findViewById(ViewIds.cardIcon);
            cardNumber = itemView.findViewById(ViewIds.cardNumber);
            expiryText = itemView.findViewById(ViewIds.expiryText);
            selectRadio = itemView.findViewById(ViewIds.selectRadio);
            cvvInput = itemView.findViewById(ViewIds.cvvInput);
            cvvLayout = itemView.findViewById(ViewIds.cvvLayout);

            cvvInput.addTextChangedListener(cvvWatcher);
            itemView.setOnClickListener(v -> onCardClick(v));
        }

        TextWatcher cvvWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trim input longer than the card's CVV length
                if(s.length() > cvvLength) {
                    s.delete(cvvLength, s.length());
                }

                // Editing the Editable inside afterTextChanged runs this watcher again on the
                // shortened text, so pasting "12345" for a 4-digit CVV stores "1234". A
                // single-space error marks the field in error without showing a message.
                if (s.length() != cvvLength) {
                    cvvLayout.setErrorEnabled(true);
                    cvvLayout.setError(" ");
                    ((CCVaultSettingList) cards.get(getAdapterPosition())).setCVV(null);

                }
                else {
                    // Only a CVV of exactly cvvLength digits is stored on the card; any other
                    // length leaves it null.
                    cvvLayout.setError(null);
                    ((CCVaultSettingList) cards.get(getAdapterPosition())).setCVV(cvvInput.getText().toString());
                }

            }
        };

        /**
         * Clears every card's flag first, so at most one card is selected after a tap.
         */
        private void onCardClick(View view) {

            for (CCVaultSettingList card : (ArrayList<CCVaultSettingList>) cards) {
                card.setSelected(false);
            }

            cvvInput.requestFocus();
            // Skips the selection when there is no listener or the holder has no valid position;
            // in that case the flags stay cleared and no rebind is requested.
            if (listener != null && getAdapterPosition() > RecyclerView.NO_POSITION) {
                listener.onStatus(getAdapterPosition());
                ((CCVaultSettingList) cards.get(getAdapterPosition())).setSelected(true);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.savedCardItem,
                parent, false);
        return new CardHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((CardHolder) holder, position);
    }
}
