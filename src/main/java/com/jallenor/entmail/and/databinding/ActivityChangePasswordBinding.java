/*
 * Binds the nine views of the change password layout, under a LinearLayout root, to public final
 * fields of one object. A caller either inflates the layout through inflate, which then calls
 * bind, or passes an already inflated root straight to bind. bind finds each child by ID in a
 * fixed order and builds the instance only once all of them exist. Otherwise it throws, naming the
 * first missing ID.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jallenor.entmail.and.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final ImageView imageViewRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText textViewCaptchaCode;

  @NonNull
  public final TextInputEditText textViewCurrentPwd;

  @NonNull
  public final TextInputEditText textViewNewPwd;

  @NonNull
  public final TextInputEditText textViewRetypePwd;

  @NonNull
  public final TextView textViewRules;

  @NonNull
  public final WebView webViewCaptcha;

  /**
   * Only bind calls this, after confirming that every view was found, so none of the stored
   * references is null.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangePassword, @NonNull ImageView imageViewRefresh,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText textViewCaptchaCode,
      @NonNull TextInputEditText textViewCurrentPwd, @NonNull TextInputEditText textViewNewPwd,
      @NonNull TextInputEditText textViewRetypePwd, @NonNull TextView textViewRules,
      @NonNull WebView webViewCaptcha) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.imageViewRefresh = imageViewRefresh;
    this.progressBar = progressBar;
    this.textViewCaptchaCode = textViewCaptchaCode;
    this.textViewCurrentPwd = textViewCurrentPwd;
    this.textViewNewPwd = textViewNewPwd;
    this.textViewRetypePwd = textViewRetypePwd;
    this.textViewRules = textViewRules;
    this.webViewCaptcha = webViewCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
    // The null parent means no layout parameters are generated for the root from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root and not the parent;
    // attaching, when asked for, is done by the addView below instead.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // parent must not be null when attachToParent is true, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the exception code after this block, so later
    // lookups are never tried.
    missingId: {
      id = R.id.btn_change_password;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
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

      id = R.id.textView_captcha_code;
      TextInputEditText textViewCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCaptchaCode == null) {
        break missingId;
      }

      id = R.id.textView_current_pwd;
      TextInputEditText textViewCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentPwd == null) {
        break missingId;
      }

      id = R.id.textView_new_pwd;
      TextInputEditText textViewNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewPwd == null) {
        break missingId;
      }

      id = R.id.textView_retype_pwd;
      TextInputEditText textViewRetypePwd = ViewBindings.findChildViewById(rootView, id);
      if (textViewRetypePwd == null) {
        break missingId;
      }

      id = R.id.textView_rules;
      TextView textViewRules = ViewBindings.findChildViewById(rootView, id);
      if (textViewRules == null) {
        break missingId;
      }

      id = R.id.webView_captcha;
      WebView webViewCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (webViewCaptcha == null) {
        break missingId;
      }

      // Runs only when all nine views were found.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnChangePassword,
          imageViewRefresh, progressBar, textViewCaptchaCode, textViewCurrentPwd, textViewNewPwd,
          textViewRetypePwd, textViewRules, webViewCaptcha);
    }
    // id names the lookup that failed; if webView_captcha alone is missing, all eight earlier
    // lookups pass and the message ends in id/webView_captcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
