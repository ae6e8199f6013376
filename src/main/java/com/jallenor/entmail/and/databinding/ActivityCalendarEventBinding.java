/*
 * Gives typed access to the views of the activity_calendar_event layout. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each required child by resource id
 * in a fixed order and hands the results to the private constructor, which stores them in final
 * fields. Callers then read the children through the public fields and the whole tree through
 * getRoot. Nothing changes after construction. If any required child is absent, bind stops at the
 * first missing id and throws, so a partly filled binding is never returned.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.jallenor.entmail.and.R;

/**
 * Holds the root RelativeLayout of the layout and one reference per required child view. Instances
 * come only from the static inflate and bind factories, because the constructor is private.
 */
public final class ActivityCalendarEventBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
   * supplied root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned exactly once, in the constructor. Each is non-null in practice,
   * because bind refuses to construct the object when any lookup returns null.
   */
  @NonNull
  public final MaterialCheckBox checkboxDesc;

  @NonNull
  public final MaterialCheckBox checkboxTitle;

  @NonNull
  public final ChipGroup chipGroupAttachment;

  @NonNull
  public final ChipGroup chipGroupTo;

  @NonNull
  public final ImageView imageViewAttachment;

  @NonNull
  public final ImageView imageViewAttendees;

  @NonNull
  public final ImageView imageViewCalendar;

  @NonNull
  public final ImageView imageViewConfidential;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final ImageView imageViewEventDuration;

  @NonNull
  public final ImageView imageViewLocation;

  @NonNull
  public final ImageView imageViewNotes;

  @NonNull
  public final ImageView imageViewReminder;

  @NonNull
  public final ImageView imageViewReminderSpinner;

  @NonNull
  public final ImageView imageViewRepeat;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final ConstraintLayout layoutConfidential;

  @NonNull
  public final RelativeLayout layoutSelectDate;

  @NonNull
  public final ConstraintLayout layoutShareCalUser;

  @NonNull
  public final ConstraintLayout layoutTo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rediffOnScreenRooms;

  @NonNull
  public final ConstraintLayout remindLayout;

  @NonNull
  public final RelativeLayout repeatLayout;

  @NonNull
  public final ScrollView scrollViewAttendees;

  @NonNull
  public final ScrollView scrollViewTo;

  @NonNull
  public final AppCompatSpinner spinnerCalendarUser;

  @NonNull
  public final AppCompatSpinner spinnerReminder;

  /**
   * Declared as MultiAutoCompleteTextView rather than EditText, so callers can use that class's
   * API on it without casting. The view in the layout must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MultiAutoCompleteTextView textInputEditTextAttendees;

  /**
   * Typed as plain TextView even though the name suggests an edit field, so only the TextView API
   * is available here without a cast. A field's type may be a supertype of the inflated view's
   * class, but never an unrelated class.
   */
  @NonNull
  public final TextView textInputEditTextEventDuration;

  @NonNull
  public final EditText textInputEditTextLocation;

  @NonNull
  public final EditText textInputEditTextNotes;

  @NonNull
  public final TextView textInputEditTextReminder;

  @NonNull
  public final TextView textInputEditTextReminderSpinner;

  @NonNull
  public final TextView textInputEditTextRepeat;

  @NonNull
  public final EditText textInputEditTextTitle;

  @NonNull
  public final TextView textViewCalendar;

  @NonNull
  public final TextView textViewConfidential;

  @NonNull
  public final TextView textViewEndDay;

  @NonNull
  public final TextView textViewEndTime;

  @NonNull
  public final TextView textViewRepeat;

  @NonNull
  public final TextView textViewStartDay;

  @NonNull
  public final TextView textViewStartTime;

  @NonNull
  public final TextView textViewTo;

  @NonNull
  public final SwitchCompat toggleBtn;

  @NonNull
  public final SwitchCompat toggleBtnReminder;

  /**
   * Parameters appear in the same order as the fields, and bind passes them by position. Adding or
   * removing a view means changing the field, this parameter list, the assignment and the call in
   * bind together. Many neighbouring parameters share a type, such as TextView or ImageView, so
   * swapping two of them would still compile and silently bind the wrong views.
   */
  private ActivityCalendarEventBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox checkboxDesc, @NonNull MaterialCheckBox checkboxTitle,
      @NonNull ChipGroup chipGroupAttachment, @NonNull ChipGroup chipGroupTo,
      @NonNull ImageView imageViewAttachment, @NonNull ImageView imageViewAttendees,
      @NonNull ImageView imageViewCalendar, @NonNull ImageView imageViewConfidential,
      @NonNull ImageView imageViewDownArrow, @NonNull ImageView imageViewEventDuration,
      @NonNull ImageView imageViewLocation, @NonNull ImageView imageViewNotes,
      @NonNull ImageView imageViewReminder, @NonNull ImageView imageViewReminderSpinner,
      @NonNull ImageView imageViewRepeat, @NonNull ImageView imageViewTitle,
      @NonNull ConstraintLayout layoutConfidential, @NonNull RelativeLayout layoutSelectDate,
      @NonNull ConstraintLayout layoutShareCalUser, @NonNull ConstraintLayout layoutTo,
      @NonNull ProgressBar progressBar, @NonNull TextView rediffOnScreenRooms,
      @NonNull ConstraintLayout remindLayout, @NonNull RelativeLayout repeatLayout,
      @NonNull ScrollView scrollViewAttendees, @NonNull ScrollView scrollViewTo,
      @NonNull AppCompatSpinner spinnerCalendarUser, @NonNull AppCompatSpinner spinnerReminder,
      @NonNull MultiAutoCompleteTextView textInputEditTextAttendees,
      @NonNull TextView textInputEditTextEventDuration, @NonNull EditText textInputEditTextLocation,
      @NonNull EditText textInputEditTextNotes, @NonNull TextView textInputEditTextReminder,
      @NonNull TextView textInputEditTextReminderSpinner, @NonNull TextView textInputEditTextRepeat,
      @NonNull EditText textInputEditTextTitle, @NonNull TextView textViewCalendar,
      @NonNull TextView textViewConfidential, @NonNull TextView textViewEndDay,
      @NonNull TextView textViewEndTime, @NonNull TextView textViewRepeat,
      @NonNull TextView textViewStartDay, @NonNull TextView textViewStartTime,
      @NonNull TextView textViewTo, @NonNull SwitchCompat toggleBtn,
      @NonNull SwitchCompat toggleBtnReminder) {
    // No null checks happen here. The non-null guarantee rests entirely on bind having verified
    // each lookup first.
    this.rootView = rootView;
    this.checkboxDesc = checkboxDesc;
    this.checkboxTitle = checkboxTitle;
    this.chipGroupAttachment = chipGroupAttachment;
    this.chipGroupTo = chipGroupTo;
    this.imageViewAttachment = imageViewAttachment;
    this.imageViewAttendees = imageViewAttendees;
    this.imageViewCalendar = imageViewCalendar;
    this.imageViewConfidential = imageViewConfidential;
    this.imageViewDownArrow = imageViewDownArrow;
    this.imageViewEventDuration = imageViewEventDuration;
    this.imageViewLocation = imageViewLocation;
    this.imageViewNotes = imageViewNotes;
    this.imageViewReminder = imageViewReminder;
    this.imageViewReminderSpinner = imageViewReminderSpinner;
    this.imageViewRepeat = imageViewRepeat;
    this.imageViewTitle = imageViewTitle;
    this.layoutConfidential = layoutConfidential;
    this.layoutSelectDate = layoutSelectDate;
    this.layoutShareCalUser = layoutShareCalUser;
    this.layoutTo = layoutTo;
    this.progressBar = progressBar;
    this.rediffOnScreenRooms = rediffOnScreenRooms;
    this.remindLayout = remindLayout;
    this.repeatLayout = repeatLayout;
    this.scrollViewAttendees = scrollViewAttendees;
    this.scrollViewTo = scrollViewTo;
    this.spinnerCalendarUser = spinnerCalendarUser;
    this.spinnerReminder = spinnerReminder;
    this.textInputEditTextAttendees = textInputEditTextAttendees;
    this.textInputEditTextEventDuration = textInputEditTextEventDuration;
    this.textInputEditTextLocation = textInputEditTextLocation;
    this.textInputEditTextNotes = textInputEditTextNotes;
    this.textInputEditTextReminder = textInputEditTextReminder;
    this.textInputEditTextReminderSpinner = textInputEditTextReminderSpinner;
    this.textInputEditTextRepeat = textInputEditTextRepeat;
    this.textInputEditTextTitle = textInputEditTextTitle;
    this.textViewCalendar = textViewCalendar;
    this.textViewConfidential = textViewConfidential;
    this.textViewEndDay = textViewEndDay;
    this.textViewEndTime = textViewEndTime;
    this.textViewRepeat = textViewRepeat;
    this.textViewStartDay = textViewStartDay;
    this.textViewStartTime = textViewStartTime;
    this.textViewTo = textViewTo;
    this.toggleBtn = toggleBtn;
    this.toggleBtnReminder = toggleBtnReminder;
  }

  /**
   * Returns the same RelativeLayout instance that bind received. The return type narrows
   * ViewBinding's View, so callers get the layout class without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Suited to cases with no parent yet, such as passing the root to setContentView. With a null
   * parent the inflater cannot resolve the root's layout attributes against a parent, so those
   * come only from whatever container later adds the view.
   */
  @NonNull
  public static ActivityCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true,
   * parent.addView is called on it, and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false. This lets the inflater build layout params
    // from the parent while postponing the attachment. The method therefore always gets the
    // inflated layout root back, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_calendar_event, parent, false);
    // Attachment happens before bind runs. If bind then throws because a view is missing, the
    // inflated tree has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All validation of required children happens in bind. Both inflate overloads therefore fail
    // in the same way as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only one produced by inflate.
   * rootView must be a RelativeLayout. The cast happens only after every lookup succeeds, so a
   * wrong root class with all children present throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ActivityCalendarEventBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    // The only normal way out of this labeled block is the return inside it. Any break lands on
    // the error path after the block, with id still holding the id whose lookup failed.
    missingId: {
      // id is updated before each lookup so it always names the view currently being sought. For
      // example, if checkbox_desc is present and checkbox_title is not, id equals
      // R.id.checkbox_title at the break, and the exception message names that entry.
      id = R.id.checkbox_desc;
      MaterialCheckBox checkboxDesc = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDesc == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and only the first missing view is reported. If several are
      // absent, fixing the reported one reveals the next on the following run.
      id = R.id.checkbox_title;
      MaterialCheckBox checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.chipGroup_attachment;
      ChipGroup chipGroupAttachment = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAttachment == null) {
        break missingId;
      }

      id = R.id.chipGroup_to;
      ChipGroup chipGroupTo = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTo == null) {
        break missingId;
      }

      id = R.id.imageView_attachment;
      ImageView imageViewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAttachment == null) {
        break missingId;
      }

      // Resource id names are case-sensitive, so this lookup uses the capitalised entry
      // imageView_Attendees. The layout must declare exactly that id.
      id = R.id.imageView_Attendees;
      ImageView imageViewAttendees = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAttendees == null) {
        break missingId;
      }

      id = R.id.imageView_calendar;
      ImageView imageViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalendar == null) {
        break missingId;
      }

      id = R.id.imageView_confidential;
      ImageView imageViewConfidential = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConfidential == null) {
        break missingId;
      }

      id = R.id.imageView_down_arrow;
      ImageView imageViewDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDownArrow == null) {
        break missingId;
      }

      id = R.id.imageView_event_duration;
      ImageView imageViewEventDuration = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEventDuration == null) {
        break missingId;
      }

      id = R.id.imageView_location;
      ImageView imageViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocation == null) {
        break missingId;
      }

      id = R.id.imageView_notes;
      ImageView imageViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotes == null) {
        break missingId;
      }

      id = R.id.imageView_reminder;
      ImageView imageViewReminder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReminder == null) {
        break missingId;
      }

      id = R.id.imageView_reminder_spinner;
      ImageView imageViewReminderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReminderSpinner == null) {
        break missingId;
      }

      id = R.id.imageView_repeat;
      ImageView imageViewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRepeat == null) {
        break missingId;
      }

      id = R.id.imageView_title;
      ImageView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = R.id.layout_confidential;
      ConstraintLayout layoutConfidential = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfidential == null) {
        break missingId;
      }

      // The declared class here is RelativeLayout while its neighbours are ConstraintLayout. Each
      // local's type must match the class the layout actually inflates for that id.
      id = R.id.layout_select_date;
      RelativeLayout layoutSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDate == null) {
        break missingId;
      }

      id = R.id.layout_share_cal_user;
      ConstraintLayout layoutShareCalUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareCalUser == null) {
        break missingId;
      }

      id = R.id.layout_to;
      ConstraintLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rediff_on_screen_rooms;
      TextView rediffOnScreenRooms = ViewBindings.findChildViewById(rootView, id);
      if (rediffOnScreenRooms == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      ConstraintLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.repeat_layout;
      RelativeLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view_attendees;
      ScrollView scrollViewAttendees = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAttendees == null) {
        break missingId;
      }

      id = R.id.scroll_view_to;
      ScrollView scrollViewTo = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTo == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is inferred from the assignment. A mismatch
      // between this local's type and the inflated view's class fails with ClassCastException
      // here, not with the null path.
      id = R.id.spinner_calendar_user;
      AppCompatSpinner spinnerCalendarUser = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCalendarUser == null) {
        break missingId;
      }

      id = R.id.spinner_reminder;
      AppCompatSpinner spinnerReminder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReminder == null) {
        break missingId;
      }

      // Like imageView_Attendees, this id has a capitalised segment that must match the layout
      // exactly.
      id = R.id.textInputEditText_Attendees;
      MultiAutoCompleteTextView textInputEditTextAttendees = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextAttendees == null) {
        break missingId;
      }

      id = R.id.textInputEditText_event_duration;
      TextView textInputEditTextEventDuration = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextEventDuration == null) {
        break missingId;
      }

      id = R.id.textInputEditText_location;
      EditText textInputEditTextLocation = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextLocation == null) {
        break missingId;
      }

      id = R.id.textInputEditText_notes;
      EditText textInputEditTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextNotes == null) {
        break missingId;
      }

      id = R.id.textInputEditText_reminder;
      TextView textInputEditTextReminder = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextReminder == null) {
        break missingId;
      }

      id = R.id.textInputEditText_reminder_spinner;
      TextView textInputEditTextReminderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextReminderSpinner == null) {
        break missingId;
      }

      id = R.id.textInputEditText_repeat;
      TextView textInputEditTextRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextRepeat == null) {
        break missingId;
      }

      id = R.id.textInputEditText_title;
      EditText textInputEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditTextTitle == null) {
        break missingId;
      }

      id = R.id.textView_calendar;
      TextView textViewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalendar == null) {
        break missingId;
      }

      id = R.id.textView_confidential;
      TextView textViewConfidential = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfidential == null) {
        break missingId;
      }

      id = R.id.textView_end_day;
      TextView textViewEndDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndDay == null) {
        break missingId;
      }

      id = R.id.textView_end_time;
      TextView textViewEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEndTime == null) {
        break missingId;
      }

      id = R.id.textView_repeat;
      TextView textViewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepeat == null) {
        break missingId;
      }

      id = R.id.textView_start_day;
      TextView textViewStartDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartDay == null) {
        break missingId;
      }

      id = R.id.textView_start_time;
      TextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      id = R.id.textView_to;
      TextView textViewTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTo == null) {
        break missingId;
      }

      // The two switches are looked up separately. A layout that keeps one and drops the other
      // still fails at the missing one.
      id = R.id.toggle_btn;
      SwitchCompat toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the next statement means all children were
      // found.
      id = R.id.toggle_btn_reminder;
      SwitchCompat toggleBtnReminder = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtnReminder == null) {
        break missingId;
      }

      // Arguments are passed in constructor parameter order. The RelativeLayout cast is the one
      // remaining check on rootView itself.
      return new ActivityCalendarEventBinding((RelativeLayout) rootView, checkboxDesc,
          checkboxTitle, chipGroupAttachment, chipGroupTo, imageViewAttachment, imageViewAttendees,
          imageViewCalendar, imageViewConfidential, imageViewDownArrow, imageViewEventDuration,
          imageViewLocation, imageViewNotes, imageViewReminder, imageViewReminderSpinner,
          imageViewRepeat, imageViewTitle, layoutConfidential, layoutSelectDate,
          layoutShareCalUser, layoutTo, progressBar, rediffOnScreenRooms, remindLayout, repeatLayout,
          scrollViewAttendees, scrollViewTo, spinnerCalendarUser, spinnerReminder,
          textInputEditTextAttendees, textInputEditTextEventDuration, textInputEditTextLocation,
          textInputEditTextNotes, textInputEditTextReminder, textInputEditTextReminderSpinner,
          textInputEditTextRepeat, textInputEditTextTitle, textViewCalendar, textViewConfidential,
          textViewEndDay, textViewEndTime, textViewRepeat, textViewStartDay, textViewStartTime,
          textViewTo, toggleBtn, toggleBtnReminder);
    }
    // Reached only through a break, so id is the failing lookup's id. getResourceName yields the
    // qualified package:type/entry form, so a missing toggle_btn_reminder produces a message
    // ending in id/toggle_btn_reminder.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown, so callers are not forced to catch it. It
    // propagates unchanged out of both inflate overloads, and bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
