/*
 * Feeds a suggestion dropdown from a list of GabItem entries. Rows display name and email, while
 * getItem yields only the email, marked when the item is a group. The inner Filter collects
 * entries whose email or name contains the typed text into the shared suggestions list. The row
 * count and row contents come from listItems, not from that list.
 */
package com.jallenor.entmail.and.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.jallenor.entmail.and.R;
import com.jallenor.entmail.and.data.network.response.globalAddressBook.GabItem;

import java.util.ArrayList;
import java.util.Locale;

public class SuggestListItemAdapter extends BaseAdapter implements Filterable {
    /**
     * Reused result list: each filtering pass empties it and appends matches, and its size becomes
     * the result count.
     */
    ArrayList<GabItem> suggestions = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    ArrayList<GabItem> listItems;
    private Filter filter = new CustomFilter();

    public SuggestListItemAdapter(ArrayList<GabItem> listItems, Context ctx) {
        this.listItems = listItems;
        this.context = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listItems.size();
    }

    @Override
    public Object getItem(int pos) {
        GabItem gabItem = listItems.get(pos);
        // A group item (isGroup equal to 1) gives the email plus " --##--group". For example,
        // team@x becomes "team@x --##--group". Null is tested before the comparison to avoid
        // unboxing a null value, and anything else returns the bare email.
        if (gabItem.isGroup() != null && gabItem.isGroup() == 1) {
            return listItems.get(pos).getEmail() + " --##--group";
        } else
            return listItems.get(pos).getEmail();
    }
    @Override
    public long getItemId(int pos) {
        // Ids equal positions and are not stable across changes to listItems.
        return pos;
    }
    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        // Each call inflates a fresh row instead of recycling the given view, inflated without a
        // parent root.
        view = inflater.inflate(R.layout.list_single_sugges, null);
        TextView nameText = view.findViewById(R.id.text1);
        TextView mailIdText = view.findViewById(R.id.text2);
        nameText.setText(listItems.get(pos).getName());
        mailIdText.setText(listItems.get(pos).getEmail());
        return view;
    }
    @Override
    public Filter getFilter() {
        return filter;
    }
    private class CustomFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // With a null constraint or a null source list, the loop is skipped and the result
            // reports zero matches.
            suggestions.clear();
            if (listItems != null && constraint != null) {
                // Email, name and the constraint are all lowercased with Locale.US.
                String query = constraint.toString().toLowerCase(Locale.US);
                for (int i = 0; i < listItems.size(); i++) {
                    if (listItems.get(i).getEmail().toLowerCase(Locale.US).contains(query)
                            || (listItems.get(i).getName().toLowerCase(Locale.US).contains(query))) {
                        suggestions.add(listItems.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Any match triggers notifyDataSetChanged. An empty result invalidates the data set
            // instead.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
