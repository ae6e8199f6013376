/*
 * Holds the views of the fragment_month_day layout in typed final fields, so callers reach them
 * without repeated id lookups. inflate creates the layout, optionally attaches it, and hands the
 * root to bind. bind makes seven child lookups in a fixed order and builds the binding only if
 * every one succeeds. Otherwise it throws a NullPointerException that names the failing id. The
 * root ConstraintLayout is stored twice: once as the private root and once as the public container
 * field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.MonthViewWrapper;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;
import com.jallenor.entmail.and.R;

public final class CalendarLayoutBinding {

    /**
     * bind passes the same ConstraintLayout here and to container, so getRootView and container
     * always return one view.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;
    /**
     * Bound to month_day_events_list. The field names do not repeat the ids, so read bind to see
     * which layout id fills each field; for example, titleView comes from
     * month_day_no_events_placeholder and footerLayout comes from nav_bar.
     */
    public final MyRecyclerView recyclerView;
    public final RelativeLayout headerLayout;
    public final MyTextView titleView;
    public final MyTextView subtitleView;
    public final View divider;
    /**
     * Filled from month_day_view_wrapper. If a view with that id exists but is not a
     * MonthViewWrapper, bind throws ClassCastException rather than the missing-view message.
     */
    public final MonthViewWrapper monthView;
    public final RelativeLayout footerLayout;

    private CalendarLayoutBinding(
            ConstraintLayout rootView,
            ConstraintLayout container,
            MyRecyclerView recyclerView,
            RelativeLayout headerLayout,
            MyTextView titleView,
            MyTextView subtitleView,
            View divider,
            MonthViewWrapper monthView,
            RelativeLayout footerLayout
    ) {
        this.rootView = rootView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.monthView = monthView;
        this.footerLayout = footerLayout;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * If parent is null and attachToParent is true, this fails at parent.addView with a
     * NullPointerException after the layout has already been inflated.
     */
    public static CalendarLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false even when attaching, so the inflater returns the layout's own root
        // rather than the parent, and that root is what bind must receive.
        View root = inflater.inflate(R.layout.fragment_month_day, parent, false);
        // Attaching afterwards keeps the returned view equal to the layout root while still
        // placing it under the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CalendarLayoutBinding bind(View rootView) {

        // This cast runs before any lookup, so a root of another type fails here with
        // ClassCastException and never reaches the missing-view message.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id;

        // Each lookup runs only if the previous one found its view, and id is left at the lookup
        // that stopped the chain. For example, if the recycler view and header are found but the
        // title is not, id stays at month_day_no_events_placeholder and the message names that
        // resource.
        id = R.id.month_day_events_list;
        MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.month_day_list_holder;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = R.id.month_day_no_events_placeholder;
                MyTextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = R.id.month_day_selected_day_label;
                    MyTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleView != null) {
                        id = R.id.month_day_view_divider;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            id = R.id.month_day_view_wrapper;
                            MonthViewWrapper monthView = ViewBindings.findChildViewById(rootView, id);
                            if (monthView != null) {
                                id = R.id.nav_bar;
                                RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                if (footerLayout != null) {
                                    // container fills both the private root and the public
                                    // container slot.
                                    return new CalendarLayoutBinding(
                                            container,
                                            container,
                                            recyclerView,
                                            headerLayout,
                                            titleView,
                                            subtitleView,
                                            divider,
                                            monthView,
                                            footerLayout
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the int id into its full package:type/name form, so the exception
        // message is readable in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
