package com.dranenor.view.viewscope;

import com.dranenor.framework.VisibleForTesting;

/**
 * ChildViewScope connects its life-cycle with the life-cycle of a parent {@code ViewScope2}.
 */
public class ChildViewScope extends LifecycleViewScope {

    private ViewScope2 scope;

    @VisibleForTesting
    final ScopeObserver lifecycleListener = new ScopeObserver() {
        @Override
        public void onDestroy() {
            ChildViewScope.this.onDestroy();
        }

        @Override
        public void onStart() {
            ChildViewScope.this.onStart();
        }

        @Override
        public void onStop() {
            ChildViewScope.this.onStop();
        }
    };

    /**
     * Follows the parent from now on. The child starts in the stopped state whatever state the
     * parent is in.
     */
    public ChildViewScope(ViewScope2 scope) {
        this.scope = scope;
        scope.addListener(lifecycleListener);
    }

    /**
     * Stops following the parent scope and moves this scope to the stopped state.
     */
    public void detach() {
        if (scope != null) {
            scope.removeListener(lifecycleListener);
            scope = null;
            // onStop throws unless this scope is started, so detach must only be called while the
            // scope is started.
            onStop();
        }
    }

    /**
     * Stops following the parent scope without changing this scope's state.
     */
    public void release() {
        // After the first call, later calls do nothing.
        if (scope != null) {
            scope.removeListener(lifecycleListener);
            scope = null;
        }
    }
}
