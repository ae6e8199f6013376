/*
 * Shows a raw List of CCEmiPlanDetails as single-choice rows and keeps the choice in the plan
 * objects rather than in the adapter. A click goes to PlanHolder.onPlanClicked, which clears every
 * plan's selected flag, sets the tapped plan's flag, reports the position to the listener and
 * redraws all rows. onBindViewHolder then copies isSelected into each row's check mark. The
 * adapter stores the caller's list reference as it is, so the caller also sees the flag changes.
 */
package app.payoptions.list;

import payment.support.PaymentProgressListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrovex.indiasdk.model.CCEmiPlanDetails;

import java.util.List;

/**
 * EMI plans of a bank or a saved card, one choosable row each. A tap selects that plan alone and
 * reports its position to the listener.
 */
public class EmiPlanAdapter extends RecyclerView.Adapter<EmiPlanAdapter.PlanHolder> {
    private final Context context;
    /**
     * Untyped list: each element is cast to CCEmiPlanDetails on bind and on click, so an element
     * of any other type throws ClassCastException there.
     */
    private final List plans;
    private final PaymentProgressListener listener;

    public EmiPlanAdapter(Context context, List plans, PaymentProgressListener listener) {
        this.context = context;
        this.plans = plans;
        this.listener = listener;
    }

    public class PlanHolder extends RecyclerView.ViewHolder {
        final CheckedTextView planText;

        PlanHolder(View itemView) {
            super(itemView);
            planText = (CheckedTextView) itemView;
            itemView.setOnClickListener(this::onPlanClicked);
        }

        private void onPlanClicked(View v) {
            int position = getAdapterPosition();
            // Clearing every flag first leaves at most one plan selected; tapping row 2 after row
            // 0 leaves only row 2 checked.
            for (Object plan : plans) {
                ((CCEmiPlanDetails) plan).setSelected(false);
            }
            ((CCEmiPlanDetails) plans.get(position)).setSelected(true);
            if (listener != null)
                listener.onStatus(position);
            // A full refresh is needed so the previously checked row is rebound and loses its
            // check mark, not just the tapped row.
            notifyDataSetChanged();
        }
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform single-choice layout has a CheckedTextView as its root, which the cast in
        // PlanHolder relies on.
        return new PlanHolder(LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        CCEmiPlanDetails plan = (CCEmiPlanDetails) plans.get(position);
        holder.planText.setText(plan.getTenureMonths() + " months: " + plan.getEmiAmount()
                + " per month, processing fee " + plan.getProcessingFee());
        holder.planText.setChecked(plan.isSelected());
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }
}
