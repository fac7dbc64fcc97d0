/*
 * Listener for the later button of UpdateAvailablePromptView. It is bound to that view through
 * owner.super() and forwards clicks made while resumed to dispatchLater, which declines the
 * prompt.
 */
package com.dranenor.speedtest.app.userprompt.view;

import android.view.View;

import com.dranenor.speedtest.app.userprompt.UpgradePrompt;

class LaterClickListener extends PromptViewBase<UpgradePrompt>.ClickListener {
    final UpdateAvailablePromptView owner;

    LaterClickListener(UpdateAvailablePromptView owner)
    {
        owner.super();
        this.owner = owner;
    }

    @Override
    protected void onButtonClick(View v)
    {
        UpdateAvailablePromptView.dispatchLater(owner);
    }
}
