package app.payoptions.list;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner entries whose last item is the prompt ("Select Bank", ...). The prompt is left out of
 * the drop-down, and selecting position getCount() shows it as the spinner's text.
 */
public class BankSpinnerAdapter extends ArrayAdapter<String> {

    public BankSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
