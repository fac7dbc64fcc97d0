package com.dranenor.mobile4.screens.main;

import android.view.View;
import android.widget.TextView;

/**
 * Shows or hides a top bar's text. Hidden text stays INVISIBLE, so the bar keeps its height.
 */
public final class TextStyler {
    private TextStyler() {
    }

    public static void apply(TextView textView, boolean visible) {
        textView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
