package com.dranenor.view.viewscope;

import com.dranenor.framework.Lifecycle;

/**
 * Drives a view scope from the lifecycle of the screen that owns it: the screen's start and stop
 * start and stop the scope, and the end of the screen's view destroys it (the scope lives as long
 * as that view); resume and pause do not concern it.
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
    }

    @Override
    public void onDestroyView() {
        scope.onDestroy();
    }
}
