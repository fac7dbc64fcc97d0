/*
 * Result view with an added question state: the placeholder shown with the ic_question icon tinted
 * dranenor_blue.
 */
package com.dranenor.mobile4.views;

import android.content.Context;
import android.util.AttributeSet;

import org.syrario.android.speedtest.china.R;

public class QuestionResultView
extends IconTitleValueResultView {


    public QuestionResultView(Context context) {
        super(context);
    }

    public QuestionResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showQuestionState() {
        showPlaceholderView();
        setLeadingIcon(R.drawable.ic_question);
        // Set after showPlaceholderView, whose default tint would otherwise replace this one.
        setIconTintColor(R.color.dranenor_blue);
    }

}
