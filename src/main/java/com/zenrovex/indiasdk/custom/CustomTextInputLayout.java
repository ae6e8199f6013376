/*
 * Text input layout that swaps its EditText background between a normal and an error drawable
 * whenever the error text or drawable state changes, and turns off the built-in box background.
 */
package com.zenrovex.indiasdk.custom;

import app.payment.sheet.ColorIds;
import app.payment.sheet.DrawableIds2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {

    private Drawable normalBackground;
    private Drawable errorBackground;

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Both drawables are loaded once here, and the same instances are reused on every state
        // change.
        normalBackground = getResources().getDrawable(DrawableIds2.inputBackground);
        errorBackground = getResources().getDrawable(DrawableIds2.inputErrorBackground);

        setBoxBackgroundMode(BOX_BACKGROUND_NONE);
        setErrorTextColor(ColorStateList.valueOf(context.getResources().getColor(ColorIds.errorText)));
    }

    private void updateEditTextBackground() {
        EditText editText = getEditText();
        if (editText != null) {
            // An empty or null error counts as no error, so setError(null) and setError("") both
            // restore the normal background.
            if (TextUtils.isEmpty(getError())) {
                editText.setBackground(normalBackground);
            } else {
                editText.setBackground(errorBackground);
            }
            // Clearing the color filter after the swap removes any tint set on the drawable, so it
            // shows its own colors.
            Drawable editTextBackground = editText.getBackground();
            if (editTextBackground != null) {
                editTextBackground.clearColorFilter();
            }
        }
    }


    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateEditTextBackground();
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        updateEditTextBackground();
    }

}
