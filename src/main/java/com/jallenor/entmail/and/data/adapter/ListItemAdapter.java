/*
 * Backs a suggestion dropdown with a list of GabItem entries. getView shows each item's name and
 * email, and getItem turns an item into a tagged string of email and name. A custom Filter gathers
 * the items whose email or name contains the typed text. getCount, getItem and getView read
 * listItems, while the filter fills the separate suggestions list and only picks which change
 * notification is sent.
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

public class ListItemAdapter extends BaseAdapter implements Filterable {
    /**
     * Holds the latest filter matches. It is cleared and refilled on every performFiltering call
     * and handed out as the result values, so the same list object is reused across runs.
     */
    ArrayList<GabItem> suggestions = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    ArrayList<GabItem> listItems;
    private Filter filter = new CustomFilter();

    public ListItemAdapter(ArrayList<GabItem> listItems, Context ctx) {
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
        // For an item whose isGroup equals 1, the result is the email, the separator "--$$$--",
        // the name, then " --##--group". For example, email a@x and name Sales give
        // "a@x--$$$--Sales --##--group". The null check comes first so the boxed value is never
        // unboxed from null. A null or any other value gives the form without the group suffix.
        if (gabItem.isGroup() != null && gabItem.isGroup() == 1) {
            return listItems.get(pos).getEmail() + "--$$$--" + listItems.get(pos).getName() + " --##--group";
        } else
            return listItems.get(pos).getEmail() + "--$$$--" + listItems.get(pos).getName();
    }

    @Override
    public long getItemId(int pos) {
        // Row ids are just positions, so an item's id changes whenever listItems is reordered.
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {

        // A new row is inflated on every call and the passed-in view is never reused. The null
        // root means the row gets no layout params from parent.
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
            // Clearing first means a null constraint or a null listItems yields an empty result
            // with count 0 rather than stale matches.
            suggestions.clear();
            if (listItems != null && constraint != null) {
                String query = constraint.toString().toLowerCase(Locale.US);
                for (int i = 0; i < listItems.size(); i++) {
                    // Email, name and constraint are lowercased with Locale.US before the contains
                    // check.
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
            // A positive count makes attached views refresh from the adapter. Zero matches calls
            // notifyDataSetInvalidated, which tells the views the current data is no longer valid.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
