/*
 * Binds the item_secure_share layout, a relative-layout row with eighteen required children: two
 * material buttons, three images, two text-input fields, four text views and seven layouts.
 * Callers get an instance from an inflate overload, which inflates the layout and passes its root
 * to bind, or by calling bind on a root they already hold. bind looks up every id in turn and
 * throws at the first absent one. A returned binding therefore never carries a null view, and its
 * final fields keep those views for its lifetime.
 */
package com.jallenor.entmail.and.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jallenor.entmail.and.R;

public final class ItemSecureShareBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed to
     * RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final ImageView imageViewMobile;

    @NonNull
    public final ImageView imageViewValid;

    @NonNull
    public final ImageView imgViewOption;

    @NonNull
    public final RelativeLayout mobileLayout;

    @NonNull
    public final LinearLayout shareDetailLayout;

    @NonNull
    public final ConstraintLayout shareLayout;

    /**
     * The lookup result is assigned to this type, so the view at textInputEditText_country_code
     * must be a TextInputEditText or a subclass. Otherwise bind fails with a ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final TextInputEditText textInputEditTextCountryCode;

    /**
     * Declared as a TextView, so only TextView methods are reachable through this field, whatever
     * TextView subclass the layout places at textInputEditText_valid.
     */
    @NonNull
    public final TextView textInputEditTextValid;

    @NonNull
    public final TextView textViewEmail;

    @NonNull
    public final TextView textViewEmailId;

    /**
     * Declared as a TextInputEditText, so the view at textView_mobile_no must be one. Any other
     * TextView there makes bind fail with a ClassCastException.
     */
    @NonNull
    public final TextInputEditText textViewMobileNo;

    @NonNull
    public final TextView textViewValid;

    @NonNull
    public final RelativeLayout validityLayout;

    @NonNull
    public final RelativeLayout viewButton;

    @NonNull
    public final ConstraintLayout viewMobileNo;

    @NonNull
    public final ConstraintLayout viewValidity;

    /**
     * Private and called only from bind, after every argument has passed its null check. That
     * check is what backs the NonNull marks on the fields.
     */
    private ItemSecureShareBinding(@NonNull RelativeLayout rootView,
                                   @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
                                   @NonNull ImageView imageViewMobile, @NonNull ImageView imageViewValid,
                                   @NonNull ImageView imgViewOption, @NonNull RelativeLayout mobileLayout,
                                   @NonNull LinearLayout shareDetailLayout,
                                   @NonNull ConstraintLayout shareLayout,
                                   @NonNull TextInputEditText textInputEditTextCountryCode,
                                   @NonNull TextView textInputEditTextValid, @NonNull TextView textViewEmail,
                                   @NonNull TextView textViewEmailId,
                                   @NonNull TextInputEditText textViewMobileNo,
                                   @NonNull TextView textViewValid, @NonNull RelativeLayout validityLayout,
                                   @NonNull RelativeLayout viewButton,
                                   @NonNull ConstraintLayout viewMobileNo,
                                   @NonNull ConstraintLayout viewValidity) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.imageViewMobile = imageViewMobile;
        this.imageViewValid = imageViewValid;
        this.imgViewOption = imgViewOption;
        this.mobileLayout = mobileLayout;
        this.shareDetailLayout = shareDetailLayout;
        this.shareLayout = shareLayout;
        this.textInputEditTextCountryCode = textInputEditTextCountryCode;
        this.textInputEditTextValid = textInputEditTextValid;
        this.textViewEmail = textViewEmail;
        this.textViewEmailId = textViewEmailId;
        this.textViewMobileNo = textViewMobileNo;
        this.textViewValid = textViewValid;
        this.validityLayout = validityLayout;
        this.viewButton = viewButton;
        this.viewMobileNo = viewMobileNo;
        this.viewValidity = viewValidity;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSecureShareBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout parameters.
        // Prefer the three-argument form when the row goes into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSecureShareBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout parameters here. Attaching is left to the check
        // below, so the returned binding always wraps the row root rather than the parent.
        View root = inflater.inflate(R.layout.item_secure_share, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and it dereferences parent, so that
            // combination needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSecureShareBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // failed. For example, if btn_cancel and btn_Save are found but imageView_mobile is not,
        // id holds R.id.imageView_mobile. The exception then ends in id/imageView_mobile, and the
        // fifteen later ids go unchecked.
        missingId: {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_Save;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.imageView_mobile;
            ImageView imageViewMobile = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMobile == null) {
                break missingId;
            }

            id = R.id.imageView_valid;
            ImageView imageViewValid = ViewBindings.findChildViewById(rootView, id);
            if (imageViewValid == null) {
                break missingId;
            }

            // imgView_option is also an id in item_obdeto_file_grid. Each lookup searches only
            // under this rootView, so the shared id does not clash.
            id = R.id.imgView_option;
            ImageView imgViewOption = ViewBindings.findChildViewById(rootView, id);
            if (imgViewOption == null) {
                break missingId;
            }

            id = R.id.mobile_layout;
            RelativeLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
            if (mobileLayout == null) {
                break missingId;
            }

            id = R.id.share_detail_layout;
            LinearLayout shareDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareDetailLayout == null) {
                break missingId;
            }

            id = R.id.share_layout;
            ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.textInputEditText_country_code;
            TextInputEditText textInputEditTextCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextCountryCode == null) {
                break missingId;
            }

            id = R.id.textInputEditText_valid;
            TextView textInputEditTextValid = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditTextValid == null) {
                break missingId;
            }

            id = R.id.textView_email;
            TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmail == null) {
                break missingId;
            }

            id = R.id.textView_email_id;
            TextView textViewEmailId = ViewBindings.findChildViewById(rootView, id);
            if (textViewEmailId == null) {
                break missingId;
            }

            id = R.id.textView_mobile_no;
            TextInputEditText textViewMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (textViewMobileNo == null) {
                break missingId;
            }

            id = R.id.textView_valid;
            TextView textViewValid = ViewBindings.findChildViewById(rootView, id);
            if (textViewValid == null) {
                break missingId;
            }

            id = R.id.validity_layout;
            RelativeLayout validityLayout = ViewBindings.findChildViewById(rootView, id);
            if (validityLayout == null) {
                break missingId;
            }

            id = R.id.view_button;
            RelativeLayout viewButton = ViewBindings.findChildViewById(rootView, id);
            if (viewButton == null) {
                break missingId;
            }

            id = R.id.view_mobile_no;
            ConstraintLayout viewMobileNo = ViewBindings.findChildViewById(rootView, id);
            if (viewMobileNo == null) {
                break missingId;
            }

            id = R.id.view_validity;
            ConstraintLayout viewValidity = ViewBindings.findChildViewById(rootView, id);
            if (viewValidity == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several neighbours share a
            // type, such as the three ConstraintLayouts and three RelativeLayouts, so a swap would
            // still compile and would bind the wrong views.
            return new ItemSecureShareBinding((RelativeLayout) rootView, btnCancel, btnSave,
                    imageViewMobile, imageViewValid, imgViewOption, mobileLayout, shareDetailLayout,
                    shareLayout, textInputEditTextCountryCode, textInputEditTextValid, textViewEmail,
                    textViewEmailId, textViewMobileNo, textViewValid, validityLayout, viewButton,
                    viewMobileNo, viewValidity);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which makes the
        // message readable. It relies on the root's resources knowing the id, which holds for ids
        // from this layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
