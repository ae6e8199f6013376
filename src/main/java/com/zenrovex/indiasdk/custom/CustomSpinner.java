/*
 * Spinner that reports position 0 while its own performClick runs and the real selection at every
 * other time.
 */
package com.zenrovex.indiasdk.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {


    private boolean performingClick = true;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSelectedItemPosition() {
        if (!performingClick) {
            return 0;
        }
        return super.getSelectedItemPosition();
    }


    @Override
    public boolean performClick() {
        // Cleared only for the duration of super.performClick(), so selection queries made inside
        // that call get 0; reset before returning.
        performingClick = false;
        boolean result = super.performClick();
        performingClick = true;
        return result;
    }
}
