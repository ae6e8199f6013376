/*
 * Binds the fragment_week layout. bind looks up seven children of a RelativeLayout root in a fixed
 * order and uses the root itself as an eighth field. inflate creates the layout and defers to
 * bind. bind returns a binding only if every lookup finds a view; otherwise it throws a
 * NullPointerException that names the id where it stopped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.MyScrollView;
import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.WeeklyViewGrid;
import com.jallenor.entmail.and.R;

public final class WeeklyViewBinding {

    private final RelativeLayout rootView;

    /**
     * Field names differ from their ids. dayHeaderRow is week_all_day_holder, weekHeaderRow is
     * week_events_columns_holder, allDayLayout is week_events_holder, and daysHeader is
     * week_letters_holder.
     */
    public final LinearLayout dayHeaderRow;
    public final LinearLayout weekHeaderRow;
    public final RelativeLayout allDayLayout;
    public final MyScrollView scrollView;
    /**
     * This is the same object as rootView, not a child found by lookup.
     */
    public final RelativeLayout timeContainer;
    public final WeeklyViewGrid weeklyGrid;
    public final LinearLayout daysHeader;
    /**
     * Bound to week_top_holder, the last id that bind looks up.
     */
    public final RelativeLayout emptyView;

    private WeeklyViewBinding(
            RelativeLayout rootView,
            LinearLayout dayHeaderRow,
            LinearLayout weekHeaderRow,
            RelativeLayout allDayLayout,
            MyScrollView scrollView,
            RelativeLayout timeContainer,
            WeeklyViewGrid weeklyGrid,
            LinearLayout daysHeader,
            RelativeLayout emptyView
    ) {
        this.rootView = rootView;
        this.dayHeaderRow = dayHeaderRow;
        this.weekHeaderRow = weekHeaderRow;
        this.allDayLayout = allDayLayout;
        this.scrollView = scrollView;
        this.timeContainer = timeContainer;
        this.weeklyGrid = weeklyGrid;
        this.daysHeader = daysHeader;
        this.emptyView = emptyView;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static WeeklyViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that the returned view is the layout root bind needs. When
        // attachToParent is true the root is added afterwards, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeeklyViewBinding bind(View rootView) {

        // Holds the id of the most recent lookup, so that when a lookup fails the message below
        // can name it.
        int id;

        id = R.id.week_all_day_holder;
        LinearLayout dayHeaderRow = ViewBindings.findChildViewById(rootView, id);
        if (dayHeaderRow != null) {

            id = R.id.week_events_columns_holder;
            LinearLayout weekHeaderRow = ViewBindings.findChildViewById(rootView, id);
            if (weekHeaderRow != null) {

                id = R.id.week_events_holder;
                RelativeLayout allDayLayout = ViewBindings.findChildViewById(rootView, id);
                if (allDayLayout != null) {

                    id = R.id.week_events_scrollview;
                    MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {

                        // The root view itself serves as this container
                        RelativeLayout timeContainer = (RelativeLayout) rootView;

                        // Taking timeContainer does not change id, so a missing-view message never
                        // names it. A root that is not a RelativeLayout throws ClassCastException
                        // at the cast above, but only after the first four lookups succeed.
                        id = R.id.week_horizontal_grid_holder;
                        WeeklyViewGrid weeklyGrid = ViewBindings.findChildViewById(rootView, id);
                        if (weeklyGrid != null) {

                            id = R.id.week_letters_holder;
                            LinearLayout daysHeader = ViewBindings.findChildViewById(rootView, id);
                            if (daysHeader != null) {

                                id = R.id.week_top_holder;
                                RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
                                // If every view except week_top_holder is found, id still names
                                // week_top_holder at the throw below.
                                if (emptyView != null) {

                                    // rootView is cast again here, and the binding's private root
                                    // and timeContainer end up as the same view.
                                    return new WeeklyViewBinding(
                                            (RelativeLayout) rootView,
                                            dayHeaderRow,
                                            weekHeaderRow,
                                            allDayLayout,
                                            scrollView,
                                            timeContainer,
                                            weeklyGrid,
                                            daysHeader,
                                            emptyView
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null. The resource name of the stored id, in
        // package:type/name form, becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
