/*
 * Keeps the Lifecycle components of one screen and passes each screen event on to them. The five
 * basic events go through the inherited notify methods. The three fragment events each walk the
 * list that beginIteration hands out. That list must be handed back to endIteration, and the
 * finally blocks keep that pairing even when a component throws.
 */
package com.dranenor.framework;

import android.app.Activity;
import android.view.View;

import java.util.List;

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

    /**
     * Unlike its siblings, this keeps the Lifecycle callback's own name. A component that doesn't
     * override the callback's default ignores the event.
     */
    public void onActivityCreated(Activity activity) {
        List<Lifecycle> listeners = beginIteration();
        try {
            for (Lifecycle listener : listeners) {
                listener.onActivityCreated(activity);
            }
        } finally {
            endIteration(listeners);
        }
    }

    public void dispatchViewCreated(View view) {
        List<Lifecycle> listeners = beginIteration();
        try {
            for (Lifecycle listener : listeners) {
                listener.onViewCreated(view);
            }
        } finally {
            endIteration(listeners);
        }
    }

    public void dispatchDestroyView() {
        List<Lifecycle> listeners = beginIteration();
        try {
            for (Lifecycle listener : listeners) {
                listener.onDestroyView();
            }
        } finally {
            endIteration(listeners);
        }
    }
}
