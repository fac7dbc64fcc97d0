/*
 * Implements a three-state lifecycle that moves from STOPPED to STARTED and back, and ends in
 * DESTROYED only from STOPPED. Any other transition throws IllegalStateException. Each transition
 * updates the state first and then dispatches the matching event to the registered ScopeObserver
 * list. The lifecycle methods can be driven by an androidx Lifecycle through the OnLifecycleEvent
 * annotations or called directly, for example by a child scope following its parent.
 */
package com.dranenor.view.viewscope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dranenor.framework.ListenerCollection;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the state of the scope and broadcasts its lifecycle events to the added listeners.
 */
public class LifecycleViewScope implements ViewScope2, LifecycleObserver {

    protected final ListenerList listeners = new ListenerList();
    /**
     * Starts as STOPPED, so onStart is the first legal call, and an onStop before it throws.
     */
    private @ScopeState int state = STATE_STOPPED;

    protected static class ListenerList
            extends ListenerCollection.ListOfListeners<ScopeObserver> {

        protected ListenerList() {
            super(false);
        }

        protected void dispatchDestroy() {
            // beginIteration and endIteration bracket each dispatch, with endIteration in finally
            // so it runs even if a listener throws. Such an exception skips the listeners after
            // it.
            final List<ScopeObserver> list = beginIteration();
            try {
                for (ScopeObserver listener : list) {
                    listener.onDestroy();
                }
            } finally {
                endIteration(list);
            }
        }

        protected void dispatchStart() {
            final List<ScopeObserver> list = beginIteration();
            try {
                for (ScopeObserver listener : list) {
                    listener.onStart();
                }
            } finally {
                endIteration(list);
            }
        }

        protected void dispatchStop() {
            final List<ScopeObserver> list = beginIteration();
            try {
                for (ScopeObserver listener : list) {
                    listener.onStop();
                }
            } finally {
                endIteration(list);
            }
        }

        /**
         * Returns a new ArrayList, so callers of getListeners can keep or change it without
         * touching the live collection.
         */
        protected List<ScopeObserver> copyListeners() {
            final List<ScopeObserver> list = beginIteration();
            try {
                return new ArrayList<>(list);
            } finally {
                endIteration(list);
            }
        }
    }

    @Override
    public void addListener(ScopeObserver listener) {
        listeners.addListener(listener);
    }

    @Override
    public void removeListener(ScopeObserver listener) {
        listeners.removeListener(listener);
    }

    public List<ScopeObserver> getListeners() {
        return listeners.copyListeners();
    }

    @ScopeState
    @Override
    public int getState() {
        return state;
    }

    // ------------------- lifecycle events  --------------------------

    /**
     * Scope is destroyed and never coming back. Do not use the view scope after this call.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Destroying a started scope is rejected, so the required order is STARTED, then onStop to
        // STOPPED, then onDestroy.
        if (state != STATE_STOPPED) {
            throw new IllegalStateException("Invalid state for onDestroy: "+ state);
        }
        // State is set before dispatch so a listener reading getState during the callback already
        // sees DESTROYED.
        this.state = STATE_DESTROYED;
        listeners.dispatchDestroy();
    }

    /**
     * The scope is started. This does not necessarily mean that it is visible.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // A second onStart without an onStop in between throws instead of notifying listeners
        // twice.
        if (state != STATE_STOPPED) {
            throw new IllegalStateException("Invalid state for onStart: "+ state);
        }
        this.state = STATE_STARTED;
        listeners.dispatchStart();
    }

    /**
     * Scope stopped being active. Any listeners into upstream objects should now be detached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Only a started scope can stop, so a duplicate onStop or one after destroy throws.
        if (state != STATE_STARTED) {
            throw new IllegalStateException("Invalid state for onStop: "+ state);
        }
        this.state = STATE_STOPPED;
        listeners.dispatchStop();
    }
}
