package com.dranenor.speedtest.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Standard text view of the app's layouts and view bindings. Font family, size and style come from
 * the layout's attributes and text appearance, which AppCompatTextView applies (fontFamily
 * included).
 */
public class O2TextView extends AppCompatTextView {

    public O2TextView(Context context) {
        this(context, null);
    }

    public O2TextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public O2TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
