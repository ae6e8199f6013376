/*
 * Holds typed references to the views of the login-page layout, built either by inflating that
 * layout or by wrapping a tree that is already inflated. Both inflate overloads lead to bind,
 * which looks up each required child by ID in a fixed order and only then calls the private
 * constructor, so a binding exists only once every view was found. A missing view ends bind with a
 * NullPointerException naming the first absent ID, and a root that is not a ConstraintLayout fails
 * its cast. The binding only keeps references to views owned by the inflated hierarchy.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jallenor.entmail.and.R;

public final class ActivityLoginPageBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind fills it from the view it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Same object as rootView, because bind fills both from the one root view, so this is not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView copyDeviceId;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgPassword;

  @NonNull
  public final ImageView imgViewRediffLog;

  @NonNull
  public final RelativeLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutPassword;

  @NonNull
  public final RelativeLayout layoutSignup;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textLayoutEmail;

  @NonNull
  public final TextInputLayout textLayoutPassword;

  @NonNull
  public final TextView textViewForgotPwd;

  @NonNull
  public final TextView textViewSignUp;

  /**
   * Private, so a binding can only come from bind, which has already checked that no argument is
   * null.
   */
  private ActivityLoginPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView copyDeviceId,
      @NonNull TextInputEditText editTextEmail, @NonNull TextInputEditText editTextPassword,
      @NonNull ImageView imgEmail, @NonNull ImageView imgPassword,
      @NonNull ImageView imgViewRediffLog, @NonNull RelativeLayout layoutEmail,
      @NonNull RelativeLayout layoutPassword, @NonNull RelativeLayout layoutSignup,
      @NonNull TextView privacyPolicy, @NonNull ProgressBar progressBar,
      @NonNull TextInputLayout textLayoutEmail, @NonNull TextInputLayout textLayoutPassword,
      @NonNull TextView textViewForgotPwd, @NonNull TextView textViewSignUp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.constraintLayout = constraintLayout;
    this.copyDeviceId = copyDeviceId;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.imgEmail = imgEmail;
    this.imgPassword = imgPassword;
    this.imgViewRediffLog = imgViewRediffLog;
    this.layoutEmail = layoutEmail;
    this.layoutPassword = layoutPassword;
    this.layoutSignup = layoutSignup;
    this.privacyPolicy = privacyPolicy;
    this.progressBar = progressBar;
    this.textLayoutEmail = textLayoutEmail;
    this.textLayoutPassword = textLayoutPassword;
    this.textViewForgotPwd = textViewForgotPwd;
    this.textViewSignUp = textViewSignUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent type while still returning the layout's own root; passing true would return the
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_login_page, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so when a lookup returns null and breaks out of the
   * labeled block, id still names the view that was missing.
   */
  @NonNull
  public static ActivityLoginPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches beneath the root and casts its generic result to the declared
      // type, so a view with this ID but another class throws ClassCastException instead of
      // counting as missing.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Placed after the first lookup, so a layout lacking btn_login reports that ID before a
      // wrong root type can fail this cast.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.copy_device_id;
      TextView copyDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (copyDeviceId == null) {
        break missingId;
      }

      id = R.id.editText_email;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_password;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.img_password;
      ImageView imgPassword = ViewBindings.findChildViewById(rootView, id);
      if (imgPassword == null) {
        break missingId;
      }

      id = R.id.imgView_rediff_log;
      ImageView imgViewRediffLog = ViewBindings.findChildViewById(rootView, id);
      if (imgViewRediffLog == null) {
        break missingId;
      }

      id = R.id.layout_email;
      RelativeLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_password;
      RelativeLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_signup;
      RelativeLayout layoutSignup = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignup == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textLayout_email;
      TextInputLayout textLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textLayout_password;
      TextInputLayout textLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutPassword == null) {
        break missingId;
      }

      id = R.id.textView_forgot_pwd;
      TextView textViewForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (textViewForgotPwd == null) {
        break missingId;
      }

      id = R.id.textView_sign_up;
      TextView textViewSignUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUp == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view.
      return new ActivityLoginPageBinding((ConstraintLayout) rootView, btnLogin, constraintLayout,
          copyDeviceId, editTextEmail, editTextPassword, imgEmail, imgPassword, imgViewRediffLog,
          layoutEmail, layoutPassword, layoutSignup, privacyPolicy, progressBar, textLayoutEmail,
          textLayoutPassword, textViewForgotPwd, textViewSignUp);
    }
    // Reached only through a break. For example, a layout lacking only textView_sign_up passes the
    // first fifteen checks and leaves id at R.id.textView_sign_up, so the message ends with that
    // ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
