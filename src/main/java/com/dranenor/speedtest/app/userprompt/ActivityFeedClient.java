/*
 * Keeps at most one prompt view on screen, matching the feed's current prompt, and does so only
 * between resume and pause. On resume it registers as the feed's listener and syncs at once. Each
 * feed change then hides the view, shows a new one, or swaps views when the shown view is not tied
 * to the new prompt. On pause it drops the listener and hides any view immediately. mCurrentView
 * is the only state that changes, and it is null whenever nothing is shown.
 */
package com.dranenor.speedtest.app.userprompt;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dranenor.framework.ScopedComponent;
import com.dranenor.speedtest.app.userprompt.view.PromptViewFactory;
import com.dranenor.speedtest.app.userprompt.view.UserPromptView;

/**
 * Shows the feed's current prompt while the owning activity is resumed, replacing the
 * displayed view whenever the current prompt changes.
 */
public class ActivityFeedClient
        implements UserPromptFeed.UserPromptFeedListener, ScopedComponent, LifecycleObserver {
    private final UserPromptFeed mFeed;
    private final PromptViewFactory mViewFactory;
    /**
     * Null when no prompt is shown; set only by displayPrompt and cleared only by dismissPrompt.
     */
    private UserPromptView mCurrentView;

    public ActivityFeedClient(UserPromptFeed feed, PromptViewFactory factory) {
        mFeed = feed;
        mViewFactory = factory;
    }

    /**
     * Does nothing when no view is shown. The field is cleared before hide runs, so mCurrentView
     * is already null while the old view is hiding.
     */
    private void dismissPrompt(Boolean immediate) {
        if (mCurrentView == null) {
            return;
        }
        UserPromptView view = mCurrentView;
        mCurrentView = null;

        view.hide(immediate);
    }

    private void dismissPromptImmediate() {
        dismissPrompt(true);
    }

    private void displayPrompt(UserPrompt prompt) {
        mCurrentView = prompt.createView(mViewFactory);
        mCurrentView.show();
    }

    /**
     * Syncs right after registering, so a prompt that was already current at resume is shown
     * without waiting for a change.
     */
    private void observerFeed() {
        mFeed.setListener(this);
        onFeedChange();
    }

    /**
     * The old view is hidden immediately (true) before the new one is created and shown.
     */
    private void onPromptChange(UserPrompt newPrompt) {
        dismissPrompt(true);
        displayPrompt(newPrompt);
    }

    @Override
    public void onFeedChange() {
        UserPrompt newPrompt = mFeed.getCurrentPrompt();

        // When the feed has no prompt, the view is hidden non-immediately (false), unlike swaps
        // and pause, which pass true.
        if (newPrompt == null) {
            dismissPrompt(false);
            return;
        }
        if (mCurrentView == null) {
            displayPrompt(newPrompt);
            return;
        }

        // A view already tied to this prompt is left as is, so repeated notifications do not
        // rebuild it.
        if (!mCurrentView.isAssociatedPrompt(newPrompt)) {
            onPromptChange(newPrompt);
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // The listener is dropped first, so no feed change can show a view again until onResume
        // registers once more.
        mFeed.clearListener();
        dismissPromptImmediate();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        observerFeed();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // nothing to do
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // nothing to do
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // nothing to do
    }
}
