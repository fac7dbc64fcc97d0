/*
 * Shows the feed's current prompt as a dialog while the screen is resumed. On resume it subscribes
 * to the feed and syncs at once; each feed change then shows, swaps or dismisses the dialog to
 * match the current prompt. On pause it unsubscribes and hides the dialog as a cancel.
 */
package com.dranenor.speedtest.app.userprompt;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dranenor.framework.Lifecycle;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;
import com.dranenor.speedtest.app.userprompt.view.UserPromptView;

public class UpgradePromptPresenter implements UserPromptFeed.UserPromptFeedListener, Lifecycle, LifecycleObserver {

    private final UserPromptFeed manager;
    private final PromptViewFactory view;
    private UserPromptView dialog;

    public UpgradePromptPresenter(UserPromptFeed manager, PromptViewFactory view) {
        this.manager = manager;
        this.view = view;
    }

    private void dismissDialog(Boolean isCancel) {
        if (dialog == null) {
            return;
        }

        // The field is cleared before hide, so a feed change raised during hide finds no dialog
        // and does not hide it again.
        UserPromptView tmp = dialog;
        dialog = null;
        tmp.hide(isCancel);
    }

    private void hideDialog() {
        dismissDialog(true);
    }

    private void showPrompt(UserPrompt prompt) {
        this.dialog = prompt.createView(this.view);
        this.dialog.show();
    }

    private void attach() {
        manager.setListener(this);
        // Syncing straight away shows a prompt that became current while the presenter was not
        // listening.
        onFeedChange();
    }

    private void replacePrompt(UserPrompt prompt) {
        dismissDialog(true);
        showPrompt(prompt);
    }

    @Override
    public void onFeedChange() {
        UserPrompt prompt = manager.getCurrentPrompt();
        if (prompt == null) {
            dismissDialog(false);
            return;
        }

        if (dialog == null) {
            showPrompt(prompt);
            return;
        }

        // A different prompt replaces the shown dialog; the same prompt leaves it untouched, so
        // repeated feed changes do not show it again.
        if (!dialog.isAssociatedPrompt(prompt)) {
            replacePrompt(prompt);
        }

    }

    @Override
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // The listener is dropped first, so feed changes raised while the dialog hides are not
        // handled by this paused presenter.
        manager.clearListener();
        hideDialog();
    }

    @Override
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    public void onResume() {
        attach();
    }

    @Override
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

    }

    @Override
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @Override
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
    public void onStop() {

    }
}
