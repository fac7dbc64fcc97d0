/*
 * Click listener for the OK button of an ActionPromptView. owner.super() binds it as an inner
 * instance of that view, and each click passing the resumed check calls handlePositive.
 */
package com.dranenor.speedtest.app.userprompt.view;

import android.view.View;

import com.dranenor.speedtest.app.userprompt.FeedbackPrompt;

class ConfirmClickListener extends PromptViewBase<FeedbackPrompt>.ClickListener {
    final ActionPromptView owner;

    ConfirmClickListener(ActionPromptView owner)
    {
        owner.super();
        this.owner = owner;
    }

    @Override
    protected void onButtonClick(View v)
    {
        ActionPromptView.handlePositive(owner);
    }
}
