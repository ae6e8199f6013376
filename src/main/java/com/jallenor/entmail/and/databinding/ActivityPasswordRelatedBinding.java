/*
 * Binds a form layout under a RelativeLayout root: text inputs, two spinners, date labels, a
 * captcha WebView with a refresh image, and a progress bar. inflate loads the layout and passes
 * the root to bind, which looks up all thirteen children in field order and builds the binding
 * only when each one was found. The first absent ID ends bind with a NullPointerException carrying
 * that ID's resource name. No field here aliases the root, and the root is cast only when the
 * constructor is called.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jallenor.entmail.and.R;

public final class ActivityPasswordRelatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextAlternateEmail;

  @NonNull
  public final EditText editTextBirthCity;

  @NonNull
  public final EditText editTextHintAnswer;

  @NonNull
  public final EditText editTextMobile;

  /**
   * Declared as plain EditText, so a layout that uses any EditText subclass at this ID still
   * passes the cast.
   */
  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatSpinner spinnerCountryCode;

  @NonNull
  public final AppCompatSpinner spinnerHintQ;

  @NonNull
  public final TextView textViewBirthdate;

  /**
   * The field is a TextInputEditText, and bind casts the view found under textView_captcha_code to
   * that class, so the layout must use it there.
   */
  @NonNull
  public final TextInputEditText textViewCaptchaCode;

  @NonNull
  public final TextView textViewSelectDate;

  @NonNull
  public final WebView webViewCaptcha;

  private ActivityPasswordRelatedBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextAlternateEmail, @NonNull EditText editTextBirthCity,
      @NonNull EditText editTextHintAnswer, @NonNull EditText editTextMobile,
      @NonNull EditText editTextPassword, @NonNull ImageView imageViewRefresh,
      @NonNull ProgressBar progressBar, @NonNull AppCompatSpinner spinnerCountryCode,
      @NonNull AppCompatSpinner spinnerHintQ, @NonNull TextView textViewBirthdate,
      @NonNull TextInputEditText textViewCaptchaCode, @NonNull TextView textViewSelectDate,
      @NonNull WebView webViewCaptcha) {
    this.rootView = rootView;
    this.editTextAlternateEmail = editTextAlternateEmail;
    this.editTextBirthCity = editTextBirthCity;
    this.editTextHintAnswer = editTextHintAnswer;
    this.editTextMobile = editTextMobile;
    this.editTextPassword = editTextPassword;
    this.imageViewRefresh = imageViewRefresh;
    this.progressBar = progressBar;
    this.spinnerCountryCode = spinnerCountryCode;
    this.spinnerHintQ = spinnerHintQ;
    this.textViewBirthdate = textViewBirthdate;
    this.textViewCaptchaCode = textViewCaptchaCode;
    this.textViewSelectDate = textViewSelectDate;
    this.webViewCaptcha = webViewCaptcha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching follows separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_password_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordRelatedBinding bind(@NonNull View rootView) {
    // id is assigned before each search, so a break from the labeled block leaves it naming the
    // failed lookup.
    int id;
    missingId: {
      id = R.id.editText_alternate_email;
      // findChildViewById searches beneath the root and casts to the declared type, so a view of
      // the wrong class at this ID throws ClassCastException instead of counting as missing.
      EditText editTextAlternateEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlternateEmail == null) {
        break missingId;
      }

      id = R.id.editText_birth_city;
      EditText editTextBirthCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextBirthCity == null) {
        break missingId;
      }

      id = R.id.editText_hint_answer;
      EditText editTextHintAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextHintAnswer == null) {
        break missingId;
      }

      id = R.id.editText_mobile;
      EditText editTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobile == null) {
        break missingId;
      }

      // R.id constants are app-wide and this ID also appears in the login binding, but the lookup
      // is limited to this root, so only this tree matters.
      id = R.id.editText_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.imageView_refresh;
      ImageView imageViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefresh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner_country_code;
      AppCompatSpinner spinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryCode == null) {
        break missingId;
      }

      id = R.id.spinner_hint_q;
      AppCompatSpinner spinnerHintQ = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHintQ == null) {
        break missingId;
      }

      id = R.id.textView_birthdate;
      TextView textViewBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthdate == null) {
        break missingId;
      }

      id = R.id.textView_captcha_code;
      TextInputEditText textViewCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCaptchaCode == null) {
        break missingId;
      }

      id = R.id.textView_select_date;
      TextView textViewSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectDate == null) {
        break missingId;
      }

      id = R.id.webView_captcha;
      WebView webViewCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (webViewCaptcha == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only here, after all thirteen lookups, so a wrong root type
      // surfaces only when every child was found.
      return new ActivityPasswordRelatedBinding((RelativeLayout) rootView, editTextAlternateEmail,
          editTextBirthCity, editTextHintAnswer, editTextMobile, editTextPassword, imageViewRefresh,
          progressBar, spinnerCountryCode, spinnerHintQ, textViewBirthdate, textViewCaptchaCode,
          textViewSelectDate, webViewCaptcha);
    }
    // Example: with webView_captcha absent and the rest present, twelve lookups pass and id stays
    // at R.id.webView_captcha, so the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind and of both inflate overloads, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
