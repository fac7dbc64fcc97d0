package com.dranenor.framework;

/**
 * Hands a screen's lifecycle events on to the components added to it:
 * {@link LifecycleListeners} under the names these callers use.
 */
public class LifecycleDispatcher extends LifecycleListeners<Lifecycle> {

    public void add(Lifecycle component) {
        addListener(component);
    }

    public void remove(Lifecycle component) {
        removeListener(component);
    }

    public void dispatchStart() {
        notifyStarted();
    }

    public void dispatchResume() {
        notifyResumed();
    }

    public void dispatchPause() {
        notifyPaused();
    }

    public void dispatchStop() {
        notifyStopped();
    }

    public void dispatchDestroy() {
        notifyDestroyed();
    }
}
