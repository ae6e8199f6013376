// Stand-in for the Simple Mobile Tools commons library (not served by the registry): only the members this app calls.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/** A plain TextView. */
public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
