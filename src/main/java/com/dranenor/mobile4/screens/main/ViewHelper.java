/*
 * Static helpers that fill TextViews: one renders HTML with tappable links, the other sets the top
 * bar title for normal or lab mode.
 */
package com.dranenor.mobile4.screens.main;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.dranenor.speedtest.view.O2TextView;

import org.syrario.android.speedtest.china.R;

public abstract class ViewHelper {
    public static void loadHtmlInto(TextView container, String html) {
        container.setText(Html.fromHtml(html));
        // Without LinkMovementMethod the links parsed from the HTML would show but not respond to
        // taps.
        container.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void updateTopBarText(O2TextView view, boolean isLab) {
        final Context context = view.getContext();
        String base = context.getString(R.string.dranenor_speedtest_top_bar_text);
        // Example: isLab true gives the base text plus " lab mode" in its own case; false gives
        // only the base text, shown in all caps.
        view.setAllCaps(!isLab);
        view.setText(base + (isLab ? " lab mode" : ""));
    }
}
