package com.dranenor.speedtest.app.userprompt;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dranenor.framework.Lifecycle;
import com.dranenor.speedtest.app.userprompt.view.PromptView;
import com.dranenor.speedtest.app.userprompt.view.PromptView2;

public class UpgradePromptPresenter implements PromptFeed.FeedListener, Lifecycle, LifecycleObserver {

    private final PromptFeed manager;
    private final PromptView view;
    private PromptView2 dialog;

    public UpgradePromptPresenter(PromptFeed manager, PromptView view) {
        this.manager = manager;
        this.view = view;
    }

    /**
     * dialog is cleared before the callback, so a refresh triggered from onDismissRequested finds
     * no dialog and cannot dismiss it twice.
     */
    private void dismissDialog(Boolean isCancel) {
        if (dialog == null) {
            return;
        }

        PromptView2 tmp = dialog;
        dialog = null;
        tmp.onDismissRequested(isCancel);
    }

    private void hideDialog() {
        dismissDialog(true);
    }

    private void showPrompt(Prompt prompt) {
        // The view's visit overload picks the dialog for this prompt's class.
        this.dialog = prompt.accept(this.view);
        this.dialog.show();
    }

    private void attach() {
        manager.setListener(this);
        refresh();
    }

    private void replacePrompt(Prompt prompt) {
        dismissDialog(true);
        showPrompt(prompt);
    }

    @Override
    public void refresh() {
        Prompt prompt = manager.getPrompt();
        if (prompt == null) {
            // No prompt is left, so the dialog closes with isCancel false. Pause and replace pass
            // true.
            dismissDialog(false);
            return;
        }

        if (dialog == null) {
            showPrompt(prompt);
            return;
        }

        // If the same prompt is already showing, repeated refresh calls leave the dialog alone.
        if (!dialog.isForPrompt(prompt)) {
            replacePrompt(prompt);
        }

    }

    @Override
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Dropping the listener stops refreshes while paused. onResume reattaches it, and its
        // refresh shows the current prompt again.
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
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStop() {

    }
}
