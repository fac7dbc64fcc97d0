/*
 * Delivers at most one global layout callback, tied to a started scope. The constructor joins only
 * the scope, and adding this object to the view's ViewTreeObserver is left to the caller.
 * Whichever comes first, onGlobalLayout or the scope's onStop, calls unregister, which removes it
 * from the observer and the scope and nulls every reference. A null view then marks it detached,
 * so later calls do nothing.
 */
package com.dranenor.view.viewscope;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dranenor.framework.VisibleForTesting;
import com.dranenor.view.viewscope.layout.GlobalLayoutListener;

/**
 * Forwards the first global layout event to the callback, unless the ViewScope stops
 * first. In either case it unregisters itself and stops forwarding calls.
 */
public class ScopedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener,
        ScopeObserver {

    private ViewScope2 scope;
    private GlobalLayoutListener callback;
    private View view;

    public ScopedLayoutListener(ViewScope2 scope,
            View view,
            GlobalLayoutListener callback) {

        // Only a STARTED scope passes, and a stopped or destroyed one throws before any field is
        // set or listener added.
        if (scope.getState() == ViewScope2.STATE_DESTROYED || scope.getState() == ViewScope2.STATE_STOPPED) {
            throw new IllegalStateException(
                    "Cannot register with non-started scope. State="+ scope.getState());
        }

        this.callback = callback;
        this.scope = scope;
        this.view = view;

        scope.addListener(this);
    }

    private void unregister() {
        if (isDetached()) {
            // Nothing to do if we're detached
            return;
        }
        // Removal from the observer must come before the view is nulled, since the view is the
        // only way to reach it.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        scope.removeListener(this);
        scope = null;
        callback = null;
        view = null;
    }

    private boolean isDetached() {
        return view == null;
    }

    @VisibleForTesting
    protected View getView() {
        return view;
    }

    @VisibleForTesting
    protected GlobalLayoutListener getCallback() {
        return callback;
    }

    @Override
    public void onDestroy() {
        // Nothing to do
    }

    @Override
    public void onGlobalLayout() {
        if (isDetached()) {
            return;
        }
        // The callback is saved before unregister nulls the field and is invoked last, so layout
        // triggered by the callback finds this listener already removed.
        final GlobalLayoutListener cb = callback;
        unregister();
        cb.onGlobalLayout();
    }

    @Override
    public void onStart() {
        // Do nothing
    }

    @Override
    public void onStop() {
        // A stop before any layout drops the pending callback without ever calling it.
        unregister();
    }
}
