/*
 * Binds the fragment_year layout: a TableLayout holding twelve SmallMonthView children, each with
 * a RelativeLayout holder and a label view. inflate creates the layout and passes its root to
 * bind. bind casts the root, runs thirty-six child lookups in a fixed order, and builds the
 * binding only when every one succeeds. The numbered fields are filled in the order the ids are
 * tried, and that order follows the ids sorted as text. As a result, a field's number does not
 * match the month in its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.ui.calendar.simple_calendar.views.SmallMonthView;
import com.jallenor.entmail.and.R;

public final class YearCalendarBinding {

    /**
     * bind passes rootView cast to TableLayout, and tableLayout is that same cast, so both fields
     * refer to one view.
     */
    private final TableLayout rootView;

    /**
     * Set to the root cast once at the start of bind; it is not looked up as a child.
     */
    public final TableLayout tableLayout;
    /**
     * Bound to month_1. Field numbers follow lookup order, not month numbers, so miniMonth1's
     * holder and label are cell4 and divider4, not cell1 and divider1.
     */
    public final SmallMonthView miniMonth1;
    /**
     * Bound to month_10, whose holder is cell1 and whose label is divider1. month_11 and month_12
     * follow as miniMonth3 and miniMonth4, with cell2, divider2, cell3 and divider3.
     */
    public final SmallMonthView miniMonth2;
    public final RelativeLayout cell1;
    /**
     * Each dividerN field holds a month_..._label view typed as plain View. For example, divider1
     * is month_10_label and divider4 is month_1_label.
     */
    public final View divider1;
    public final SmallMonthView miniMonth3;
    public final RelativeLayout cell2;
    public final View divider2;
    public final SmallMonthView miniMonth4;
    public final RelativeLayout cell3;
    public final View divider3;
    /**
     * cell4 and divider4 are month_1_holder and month_1_label, the holder and label for the view
     * in miniMonth1.
     */
    public final RelativeLayout cell4;
    public final View divider4;
    /**
     * From month_2 through month_9 the offset is fixed: miniMonth(n+3), cell(n+3) and divider(n+3)
     * hold month_n, month_n_holder and month_n_label. For example, miniMonth5, cell5 and divider5
     * are month_2's views.
     */
    public final SmallMonthView miniMonth5;
    public final RelativeLayout cell5;
    public final View divider5;
    public final SmallMonthView miniMonth6;
    public final RelativeLayout cell6;
    public final View divider6;
    public final SmallMonthView miniMonth7;
    public final RelativeLayout cell7;
    public final View divider7;
    public final SmallMonthView miniMonth8;
    public final RelativeLayout cell8;
    public final View divider8;
    public final SmallMonthView miniMonth9;
    public final RelativeLayout cell9;
    public final View divider9;
    /**
     * miniMonth10 is month_7 by the n+3 rule. month_10 is found in miniMonth2.
     */
    public final SmallMonthView miniMonth10;
    public final RelativeLayout cell10;
    public final View divider10;
    public final SmallMonthView miniMonth11;
    public final RelativeLayout cell11;
    public final View divider11;
    /**
     * The last group, miniMonth12, cell12 and divider12, is month_9, the final id in text order.
     */
    public final SmallMonthView miniMonth12;
    public final RelativeLayout cell12;
    public final View divider12;

    /**
     * Private and called only from bind, which passes arguments in exactly this order. There are
     * thirty-eight parameters of three repeating types, so swapping two of the same type would
     * still compile and would put a view in the wrong field.
     */
    private YearCalendarBinding(
            TableLayout rootView,
            TableLayout tableLayout,
            SmallMonthView miniMonth1,
            SmallMonthView miniMonth2,
            RelativeLayout cell1,
            View divider1,
            SmallMonthView miniMonth3,
            RelativeLayout cell2,
            View divider2,
            SmallMonthView miniMonth4,
            RelativeLayout cell3,
            View divider3,
            RelativeLayout cell4,
            View divider4,
            SmallMonthView miniMonth5,
            RelativeLayout cell5,
            View divider5,
            SmallMonthView miniMonth6,
            RelativeLayout cell6,
            View divider6,
            SmallMonthView miniMonth7,
            RelativeLayout cell7,
            View divider7,
            SmallMonthView miniMonth8,
            RelativeLayout cell8,
            View divider8,
            SmallMonthView miniMonth9,
            RelativeLayout cell9,
            View divider9,
            SmallMonthView miniMonth10,
            RelativeLayout cell10,
            View divider10,
            SmallMonthView miniMonth11,
            RelativeLayout cell11,
            View divider11,
            SmallMonthView miniMonth12,
            RelativeLayout cell12,
            View divider12
    ) {
        // Each assignment stores a parameter unchanged. Nothing is null-checked here because bind
        // constructs only after all thirty-six lookups have returned views.
        this.rootView = rootView;
        this.tableLayout = tableLayout;
        this.miniMonth1 = miniMonth1;
        this.miniMonth2 = miniMonth2;
        this.cell1 = cell1;
        this.divider1 = divider1;
        this.miniMonth3 = miniMonth3;
        this.cell2 = cell2;
        this.divider2 = divider2;
        this.miniMonth4 = miniMonth4;
        this.cell3 = cell3;
        this.divider3 = divider3;
        this.cell4 = cell4;
        this.divider4 = divider4;
        this.miniMonth5 = miniMonth5;
        this.cell5 = cell5;
        this.divider5 = divider5;
        this.miniMonth6 = miniMonth6;
        this.cell6 = cell6;
        this.divider6 = divider6;
        this.miniMonth7 = miniMonth7;
        this.cell7 = cell7;
        this.divider7 = divider7;
        this.miniMonth8 = miniMonth8;
        this.cell8 = cell8;
        this.divider8 = divider8;
        this.miniMonth9 = miniMonth9;
        this.cell9 = cell9;
        this.divider9 = divider9;
        this.miniMonth10 = miniMonth10;
        this.cell10 = cell10;
        this.divider10 = divider10;
        this.miniMonth11 = miniMonth11;
        this.cell11 = cell11;
        this.divider11 = divider11;
        this.miniMonth12 = miniMonth12;
        this.cell12 = cell12;
        this.divider12 = divider12;
    }

    /**
     * Returns the same object as the public tableLayout field.
     */
    public TableLayout getRootView() {
        return rootView;
    }

    /**
     * If parent is null and attachToParent is true, this fails at parent.addView with a
     * NullPointerException after inflation.
     */
    public static YearCalendarBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the inflater returns the TableLayout root that bind casts.
        // With true, it would return the parent instead, and bind would then cast and search the
        // parent.
        View root = inflater.inflate(R.layout.fragment_year, parent, false);
        // Attaching after inflation keeps the returned view equal to the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id. Throws ClassCastException if the
     * root is not a TableLayout or if a found view has a different class from its field. It never
     * returns a partial binding.
     */
    public static YearCalendarBinding bind(View rootView) {

        // This cast runs before any lookup, so a wrong root type fails here and never reaches the
        // missing-view message.
        TableLayout tableLayout = (TableLayout) rootView;

        // Left unassigned here; the first statement of the chain sets it, so every path that
        // reaches the throw reads a set value.
        int id;

        // There are thirty-six lookups, each nested in the previous one's null check, with ids
        // rising by one per step from month_1 to month_9_label in the same order as the fields.
        // Inserting or removing a view means editing this chain, the constructor call and the
        // constructor together.
        id = R.id.month_1;
        // findChildViewById returns null when no view has the id, which drives the nested checks.
        // If the id belongs to a view of another class, the assignment to SmallMonthView throws
        // ClassCastException instead.
        SmallMonthView miniMonth1 = ViewBindings.findChildViewById(rootView, id);
        if (miniMonth1 != null) {

            id = R.id.month_10;
            // The second lookup is month_10 because, in text order, month_10 sorts right after
            // month_1.
            SmallMonthView miniMonth2 = ViewBindings.findChildViewById(rootView, id);
            if (miniMonth2 != null) {

                id = R.id.month_10_holder;
                // month_10's holder goes into cell1, the first RelativeLayout field, because cell
                // numbers count holder lookups in the order they happen.
                RelativeLayout cell1 = ViewBindings.findChildViewById(rootView, id);
                if (cell1 != null) {

                    id = R.id.month_10_label;
                    // month_10_label goes into divider1. Divider numbers count label lookups the
                    // same way, so dividerN always pairs with cellN for the same month.
                    View divider1 = ViewBindings.findChildViewById(rootView, id);
                    if (divider1 != null) {

                        id = R.id.month_11;
                        // month_11 and its holder and label fill miniMonth3, cell2 and divider2.
                        SmallMonthView miniMonth3 = ViewBindings.findChildViewById(rootView, id);
                        if (miniMonth3 != null) {

                            id = R.id.month_11_holder;
                            // Each holder is typed RelativeLayout, so if a holder id is used on
                            // another ViewGroup class, this throws ClassCastException rather than
                            // the missing-view message.
                            RelativeLayout cell2 = ViewBindings.findChildViewById(rootView, id);
                            if (cell2 != null) {

                                id = R.id.month_11_label;
                                View divider2 = ViewBindings.findChildViewById(rootView, id);
                                if (divider2 != null) {

                                    id = R.id.month_12;
                                    // month_12 fills miniMonth4, and its holder and label become
                                    // cell3 and divider3.
                                    SmallMonthView miniMonth4 = ViewBindings.findChildViewById(rootView, id);
                                    if (miniMonth4 != null) {

                                        id = R.id.month_12_holder;
                                        RelativeLayout cell3 = ViewBindings.findChildViewById(rootView, id);
                                        if (cell3 != null) {

                                            id = R.id.month_12_label;
                                            // If this label is absent, id is month_12_label at the
                                            // throw, and the nine views found so far are discarded
                                            // without any binding being built.
                                            View divider3 = ViewBindings.findChildViewById(rootView, id);
                                            if (divider3 != null) {

                                                id = R.id.month_1_holder;
                                                // month_1_holder sorts after month_12_label because
                                                // the underscore comes after the digits in character
                                                // order. So month_1's holder and label arrive only
                                                // now, as the eleventh and twelfth lookups, and fill
                                                // cell4 and divider4.
                                                RelativeLayout cell4 = ViewBindings.findChildViewById(rootView, id);
                                                if (cell4 != null) {

                                                    id = R.id.month_1_label;
                                                    // month_1_label completes the group for miniMonth1,
                                                    // which is why divider4, not divider1, belongs to
                                                    // month_1.
                                                    View divider4 = ViewBindings.findChildViewById(rootView, id);
                                                    if (divider4 != null) {

                                                        id = R.id.month_2;
                                                        // From month_2 on, each month takes three
                                                        // consecutive lookups in view, holder, label order;
                                                        // month_2's views fill miniMonth5, cell5 and
                                                        // divider5.
                                                        SmallMonthView miniMonth5 = ViewBindings.findChildViewById(rootView, id);
                                                        if (miniMonth5 != null) {

                                                            id = R.id.month_2_holder;
                                                            RelativeLayout cell5 = ViewBindings.findChildViewById(rootView, id);
                                                            if (cell5 != null) {

                                                                id = R.id.month_2_label;
                                                                View divider5 = ViewBindings.findChildViewById(rootView, id);
                                                                if (divider5 != null) {

                                                                    id = R.id.month_3;
                                                                    // month_3 fills miniMonth6, cell6 and divider6.
                                                                    SmallMonthView miniMonth6 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (miniMonth6 != null) {

                                                                        id = R.id.month_3_holder;
                                                                        RelativeLayout cell6 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (cell6 != null) {

                                                                            id = R.id.month_3_label;
                                                                            View divider6 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (divider6 != null) {

                                                                                id = R.id.month_4;
                                                                                // month_4 is miniMonth7; its number is the month
                                                                                // plus three, as holds for every month from month_2
                                                                                // to month_9.
                                                                                SmallMonthView miniMonth7 = ViewBindings.findChildViewById(rootView, id);
                                                                                if (miniMonth7 != null) {

                                                                                    id = R.id.month_4_holder;
                                                                                    RelativeLayout cell7 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (cell7 != null) {

                                                                                        id = R.id.month_4_label;
                                                                                        View divider7 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (divider7 != null) {

                                                                                            id = R.id.month_5;
                                                                                            // month_5 fills miniMonth8, and reaching this point
                                                                                            // means twenty-one lookups have already succeeded.
                                                                                            SmallMonthView miniMonth8 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (miniMonth8 != null) {

                                                                                                id = R.id.month_5_holder;
                                                                                                RelativeLayout cell8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (cell8 != null) {

                                                                                                    id = R.id.month_5_label;
                                                                                                    View divider8 = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (divider8 != null) {

                                                                                                        id = R.id.month_6;
                                                                                                        // month_6 is miniMonth9, with cell9 and divider9.
                                                                                                        SmallMonthView miniMonth9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (miniMonth9 != null) {

                                                                                                            id = R.id.month_6_holder;
                                                                                                            RelativeLayout cell9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (cell9 != null) {

                                                                                                                id = R.id.month_6_label;
                                                                                                                View divider9 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (divider9 != null) {

                                                                                                                    id = R.id.month_7;
                                                                                                                    // month_7 is in miniMonth10. A caller looking for
                                                                                                                    // month_10 must use miniMonth2.
                                                                                                                    SmallMonthView miniMonth10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (miniMonth10 != null) {

                                                                                                                        id = R.id.month_7_holder;
                                                                                                                        RelativeLayout cell10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (cell10 != null) {

                                                                                                                            id = R.id.month_7_label;
                                                                                                                            View divider10 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (divider10 != null) {

                                                                                                                                id = R.id.month_8;
                                                                                                                                // month_8 fills miniMonth11, cell11 and divider11,
                                                                                                                                // leaving only the month_9 group after it.
                                                                                                                                SmallMonthView miniMonth11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (miniMonth11 != null) {

                                                                                                                                    id = R.id.month_8_holder;
                                                                                                                                    RelativeLayout cell11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (cell11 != null) {

                                                                                                                                        id = R.id.month_8_label;
                                                                                                                                        View divider11 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (divider11 != null) {

                                                                                                                                            id = R.id.month_9;
                                                                                                                                            // month_9, the last month id in text order, fills
                                                                                                                                            // miniMonth12.
                                                                                                                                            SmallMonthView miniMonth12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (miniMonth12 != null) {

                                                                                                                                                id = R.id.month_9_holder;
                                                                                                                                                RelativeLayout cell12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (cell12 != null) {

                                                                                                                                                    id = R.id.month_9_label;
                                                                                                                                                    // This is the thirty-sixth and last lookup. If it
                                                                                                                                                    // fails, the message names month_9_label; if it
                                                                                                                                                    // succeeds, control goes straight to the
                                                                                                                                                    // constructor.
                                                                                                                                                    View divider12 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (divider12 != null) {

                                                                                                                                                        // The arguments follow the constructor's parameter
                                                                                                                                                        // order exactly. rootView is cast again here and is
                                                                                                                                                        // the same object as tableLayout.
                                                                                                                                                        return new YearCalendarBinding(
                                                                                                                                                                (TableLayout) rootView,
                                                                                                                                                                tableLayout,
                                                                                                                                                                miniMonth1,
                                                                                                                                                                miniMonth2,
                                                                                                                                                                cell1,
                                                                                                                                                                divider1,
                                                                                                                                                                miniMonth3,
                                                                                                                                                                cell2,
                                                                                                                                                                divider2,
                                                                                                                                                                miniMonth4,
                                                                                                                                                                cell3,
                                                                                                                                                                divider3,
                                                                                                                                                                cell4,
                                                                                                                                                                divider4,
                                                                                                                                                                miniMonth5,
                                                                                                                                                                cell5,
                                                                                                                                                                divider5,
                                                                                                                                                                miniMonth6,
                                                                                                                                                                cell6,
                                                                                                                                                                divider6,
                                                                                                                                                                miniMonth7,
                                                                                                                                                                cell7,
                                                                                                                                                                divider7,
                                                                                                                                                                miniMonth8,
                                                                                                                                                                cell8,
                                                                                                                                                                divider8,
                                                                                                                                                                miniMonth9,
                                                                                                                                                                cell9,
                                                                                                                                                                divider9,
                                                                                                                                                                miniMonth10,
                                                                                                                                                                cell10,
                                                                                                                                                                divider10,
                                                                                                                                                                miniMonth11,
                                                                                                                                                                cell11,
                                                                                                                                                                divider11,
                                                                                                                                                                miniMonth12,
                                                                                                                                                                cell12,
                                                                                                                                                                divider12
                                                                                                                                                        );
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. For example, if both month views and cell1 are
        // found but divider1 is not, id is still month_10_label and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName supplies the id's full package:type/name form, so the missing view can
        // be identified from the message without knowing its numeric value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
