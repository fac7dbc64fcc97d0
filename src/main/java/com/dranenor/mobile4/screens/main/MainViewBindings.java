/*
 * Static view helpers: one renders an HTML string with tappable links, the other sets the top bar
 * label with a lab-mode suffix.
 */
package com.dranenor.mobile4.screens.main;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public abstract class MainViewBindings {
    public MainViewBindings() {
    }

    public static void setHtmlText(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
        // Without LinkMovementMethod the link spans display but do not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setTopBarText(O2TextView textView, boolean isLabMode) {
        String text = textView.getContext().getString(R.string.dranenor_speedtest_top_bar_text);
        textView.setAllCaps(!isLabMode);
        textView.setText(text + (isLabMode?" lab mode":""));
    }
}
