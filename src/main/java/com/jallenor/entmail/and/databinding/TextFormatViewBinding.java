/*
 * Wraps the views of R.layout.text_format_view in one object whose final fields point at its image
 * buttons and its horizontal scroll view. inflate adds the layout's views into a caller-supplied
 * parent and then hands that parent to bind. bind looks up every id under the given root in a
 * fixed order, and calls the private constructor only after all of them are found. The first id
 * that cannot be found stops the lookups and becomes a NullPointerException naming that id, so a
 * returned binding has no null fields.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenor.entmail.and.R;

/**
 * Holds plain references only: it creates no views after inflation, adds no listeners and keeps no
 * other state, so callers wire up behaviour on the public fields themselves.
 */
public final class TextFormatViewBinding implements ViewBinding {
  /**
   * The view that bind searched from. After inflate this is the parent container the layout was
   * added to, not a view declared in the layout, so getRoot returns the caller's own ViewGroup.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public button field is final and set once by the constructor, and bind reaches the
   * constructor only after this button's lookup returned non-null, so callers can use it without a
   * null check.
   */
  @NonNull
  public final ImageButton actionAlignCenter;

  @NonNull
  public final ImageButton actionAlignLeft;

  @NonNull
  public final ImageButton actionAlignRight;

  @NonNull
  public final ImageButton actionBgColor;

  @NonNull
  public final ImageButton actionBlockquote;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionHeading1;

  @NonNull
  public final ImageButton actionHeading2;

  @NonNull
  public final ImageButton actionHeading3;

  @NonNull
  public final ImageButton actionHeading4;

  @NonNull
  public final ImageButton actionHeading5;

  @NonNull
  public final ImageButton actionHeading6;

  @NonNull
  public final ImageButton actionIndent;

  @NonNull
  public final ImageButton actionInsertAudio;

  @NonNull
  public final ImageButton actionInsertBullets;

  @NonNull
  public final ImageButton actionInsertCheckbox;

  @NonNull
  public final ImageButton actionInsertImage;

  @NonNull
  public final ImageButton actionInsertLink;

  @NonNull
  public final ImageButton actionInsertNumbers;

  @NonNull
  public final ImageButton actionInsertVideo;

  @NonNull
  public final ImageButton actionInsertYoutube;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionOutdent;

  @NonNull
  public final ImageButton actionRedo;

  @NonNull
  public final ImageButton actionStrikethrough;

  @NonNull
  public final ImageButton actionSubscript;

  @NonNull
  public final ImageButton actionSuperscript;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  @NonNull
  public final ImageButton actionUndo;

  /**
   * Looked up by id like the buttons, but it comes last in bind's order, so if a button and this
   * view are both absent the error names the button.
   */
  @NonNull
  public final HorizontalScrollView textFormatView2;

  /**
   * Private, so instances come only from bind, and every argument has already passed a null check
   * there.
   */
  private TextFormatViewBinding(@NonNull View rootView, @NonNull ImageButton actionAlignCenter,
      @NonNull ImageButton actionAlignLeft, @NonNull ImageButton actionAlignRight,
      @NonNull ImageButton actionBgColor, @NonNull ImageButton actionBlockquote,
      @NonNull ImageButton actionBold, @NonNull ImageButton actionHeading1,
      @NonNull ImageButton actionHeading2, @NonNull ImageButton actionHeading3,
      @NonNull ImageButton actionHeading4, @NonNull ImageButton actionHeading5,
      @NonNull ImageButton actionHeading6, @NonNull ImageButton actionIndent,
      @NonNull ImageButton actionInsertAudio, @NonNull ImageButton actionInsertBullets,
      @NonNull ImageButton actionInsertCheckbox, @NonNull ImageButton actionInsertImage,
      @NonNull ImageButton actionInsertLink, @NonNull ImageButton actionInsertNumbers,
      @NonNull ImageButton actionInsertVideo, @NonNull ImageButton actionInsertYoutube,
      @NonNull ImageButton actionItalic, @NonNull ImageButton actionOutdent,
      @NonNull ImageButton actionRedo, @NonNull ImageButton actionStrikethrough,
      @NonNull ImageButton actionSubscript, @NonNull ImageButton actionSuperscript,
      @NonNull ImageButton actionTxtColor, @NonNull ImageButton actionUnderline,
      @NonNull ImageButton actionUndo, @NonNull HorizontalScrollView textFormatView2) {
    this.rootView = rootView;
    this.actionAlignCenter = actionAlignCenter;
    this.actionAlignLeft = actionAlignLeft;
    this.actionAlignRight = actionAlignRight;
    this.actionBgColor = actionBgColor;
    this.actionBlockquote = actionBlockquote;
    this.actionBold = actionBold;
    this.actionHeading1 = actionHeading1;
    this.actionHeading2 = actionHeading2;
    this.actionHeading3 = actionHeading3;
    this.actionHeading4 = actionHeading4;
    this.actionHeading5 = actionHeading5;
    this.actionHeading6 = actionHeading6;
    this.actionIndent = actionIndent;
    this.actionInsertAudio = actionInsertAudio;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertCheckbox = actionInsertCheckbox;
    this.actionInsertImage = actionInsertImage;
    this.actionInsertLink = actionInsertLink;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionInsertVideo = actionInsertVideo;
    this.actionInsertYoutube = actionInsertYoutube;
    this.actionItalic = actionItalic;
    this.actionOutdent = actionOutdent;
    this.actionRedo = actionRedo;
    this.actionStrikethrough = actionStrikethrough;
    this.actionSubscript = actionSubscript;
    this.actionSuperscript = actionSuperscript;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.actionUndo = actionUndo;
    this.textFormatView2 = textFormatView2;
  }

  /**
   * Returns whatever was passed to bind; for a binding made by inflate that is the parent, which
   * also holds any other children the caller had added.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a real parent because the layout is attached to it immediately and there is no variant
   * here that skips attaching.
   */
  @NonNull
  public static TextFormatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check fails fast with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent; its return
    // value is ignored because bind is given parent directly.
    inflater.inflate(R.layout.text_format_view, parent);
    // The lookups run from parent because the layout's views now sit beneath it rather than under
    // a root of their own.
    return bind(parent);
  }

  /**
   * Accepts any view whose descendants carry all the required ids; ViewBindings.findChildViewById
   * searches beneath rootView, and a view that is not a ViewGroup yields null on the first lookup
   * and so lands on the error path.
   */
  @NonNull
  public static TextFormatViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the remaining lookups and the
    // constructor call, and falls through to the error code after the block with id still holding
    // the id that failed.
    missingId: {
      // Example: if action_align_center is found but action_align_left is not, id is
      // R.id.action_align_left when the break runs, so that is the name in the message, and the
      // right-align button is never searched for.
      id = R.id.action_align_center;
      ImageButton actionAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignCenter == null) {
        break missingId;
      }

      id = R.id.action_align_left;
      ImageButton actionAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignLeft == null) {
        break missingId;
      }

      id = R.id.action_align_right;
      ImageButton actionAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (actionAlignRight == null) {
        break missingId;
      }

      id = R.id.action_bg_color;
      ImageButton actionBgColor = ViewBindings.findChildViewById(rootView, id);
      if (actionBgColor == null) {
        break missingId;
      }

      id = R.id.action_blockquote;
      ImageButton actionBlockquote = ViewBindings.findChildViewById(rootView, id);
      if (actionBlockquote == null) {
        break missingId;
      }

      id = R.id.action_bold;
      ImageButton actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      // The six heading buttons are separate ids checked one by one from 1 to 6; a layout missing
      // only heading 4 fails here with that id after headings 1 to 3 were found.
      id = R.id.action_heading1;
      ImageButton actionHeading1 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading1 == null) {
        break missingId;
      }

      id = R.id.action_heading2;
      ImageButton actionHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading2 == null) {
        break missingId;
      }

      id = R.id.action_heading3;
      ImageButton actionHeading3 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading3 == null) {
        break missingId;
      }

      id = R.id.action_heading4;
      ImageButton actionHeading4 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading4 == null) {
        break missingId;
      }

      id = R.id.action_heading5;
      ImageButton actionHeading5 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading5 == null) {
        break missingId;
      }

      id = R.id.action_heading6;
      ImageButton actionHeading6 = ViewBindings.findChildViewById(rootView, id);
      if (actionHeading6 == null) {
        break missingId;
      }

      id = R.id.action_indent;
      ImageButton actionIndent = ViewBindings.findChildViewById(rootView, id);
      if (actionIndent == null) {
        break missingId;
      }

      id = R.id.action_insert_audio;
      ImageButton actionInsertAudio = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertAudio == null) {
        break missingId;
      }

      id = R.id.action_insert_bullets;
      ImageButton actionInsertBullets = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertBullets == null) {
        break missingId;
      }

      id = R.id.action_insert_checkbox;
      ImageButton actionInsertCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertCheckbox == null) {
        break missingId;
      }

      id = R.id.action_insert_image;
      ImageButton actionInsertImage = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertImage == null) {
        break missingId;
      }

      id = R.id.action_insert_link;
      ImageButton actionInsertLink = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertLink == null) {
        break missingId;
      }

      id = R.id.action_insert_numbers;
      ImageButton actionInsertNumbers = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertNumbers == null) {
        break missingId;
      }

      id = R.id.action_insert_video;
      ImageButton actionInsertVideo = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertVideo == null) {
        break missingId;
      }

      id = R.id.action_insert_youtube;
      ImageButton actionInsertYoutube = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertYoutube == null) {
        break missingId;
      }

      id = R.id.action_italic;
      ImageButton actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_outdent;
      ImageButton actionOutdent = ViewBindings.findChildViewById(rootView, id);
      if (actionOutdent == null) {
        break missingId;
      }

      id = R.id.action_redo;
      ImageButton actionRedo = ViewBindings.findChildViewById(rootView, id);
      if (actionRedo == null) {
        break missingId;
      }

      id = R.id.action_strikethrough;
      ImageButton actionStrikethrough = ViewBindings.findChildViewById(rootView, id);
      if (actionStrikethrough == null) {
        break missingId;
      }

      id = R.id.action_subscript;
      ImageButton actionSubscript = ViewBindings.findChildViewById(rootView, id);
      if (actionSubscript == null) {
        break missingId;
      }

      id = R.id.action_superscript;
      ImageButton actionSuperscript = ViewBindings.findChildViewById(rootView, id);
      if (actionSuperscript == null) {
        break missingId;
      }

      id = R.id.action_txt_color;
      ImageButton actionTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (actionTxtColor == null) {
        break missingId;
      }

      id = R.id.action_underline;
      ImageButton actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.action_undo;
      ImageButton actionUndo = ViewBindings.findChildViewById(rootView, id);
      if (actionUndo == null) {
        break missingId;
      }

      // The scroll view is fetched through the same generic lookup, which infers
      // HorizontalScrollView from the variable type; a view with this id of another class would
      // fail with a ClassCastException rather than the missing-view error.
      id = R.id.text_format_view_2;
      HorizontalScrollView textFormatView2 = ViewBindings.findChildViewById(rootView, id);
      if (textFormatView2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments must stay in the
      // constructor's parameter order: the buttons all share one type, so swapping two compiles
      // yet stores each button in the other's field.
      return new TextFormatViewBinding(rootView, actionAlignCenter, actionAlignLeft,
          actionAlignRight, actionBgColor, actionBlockquote, actionBold, actionHeading1,
          actionHeading2, actionHeading3, actionHeading4, actionHeading5, actionHeading6,
          actionIndent, actionInsertAudio, actionInsertBullets, actionInsertCheckbox,
          actionInsertImage, actionInsertLink, actionInsertNumbers, actionInsertVideo,
          actionInsertYoutube, actionItalic, actionOutdent, actionRedo, actionStrikethrough,
          actionSubscript, actionSuperscript, actionTxtColor, actionUnderline, actionUndo,
          textFormatView2);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // such as one ending in id/action_undo, which is easier to trace to the layout than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
