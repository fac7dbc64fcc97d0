package com.dranenor.view.viewscope;

import com.dranenor.framework.Lifecycle;

/**
 * Drives a view scope from the lifecycle of the screen that owns it: the screen's start, stop and
 * destroy start, stop and destroy the scope; resume and pause do not concern it.
 */
public class ViewScope implements Lifecycle {

    private final LifecycleViewScope scope;

    public ViewScope(LifecycleViewScope scope) {
        this.scope = scope;
    }

    @Override
    public void onStart() {
        scope.onStart();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
        scope.onStop();
    }

    @Override
    public void onDestroy() {
        scope.onDestroy();
    }
}
