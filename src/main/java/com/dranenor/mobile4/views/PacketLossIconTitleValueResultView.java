/*
 * A result view whose showUnknownValue resets the view to its placeholder, then sets a
 * question-mark leading icon tinted with the app's blue color.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.util.AttributeSet;

import org.syrario.android.speedtest.china.R;

public class PacketLossIconTitleValueResultView extends IconTitleValueResultView {
    public PacketLossIconTitleValueResultView(Context context) {
        super(context);
    }

    public PacketLossIconTitleValueResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PacketLossIconTitleValueResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showUnknownValue() {
        // The reset runs before the icon and tint are applied, so those two settings are what the
        // view ends up showing.
        resetToPlaceholder();
        setLeadingIcon(R.drawable.ic_question);
        setIconTintColor(R.color.dranenor_blue);
    }
}
