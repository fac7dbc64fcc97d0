package com.dranenor.framework;

/**
 * A {@link Lifecycle} whose events do nothing unless a subclass overrides them.
 */
public abstract class LifecycleComponent implements Lifecycle {
    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
