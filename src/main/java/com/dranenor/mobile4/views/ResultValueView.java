package com.dranenor.mobile4.views;

import android.view.View;
import android.widget.TextView;

/**
 * A result view of the speed-test screen: a placeholder shown until the value arrives, and the
 * text view that shows the value.
 */
public interface ResultValueView {

    View getPlaceholderView();

    TextView getValueTextView();

    void setValue(String value);
}
