package com.dranenor.view.viewscope;

import androidx.annotation.IntDef;

/**
 * Represents the basic life cycle of a ui object. Observers added with
 * {@link #addListener(ScopeObserver)} are told about the lifecycle events of the scope.
 */
public interface ViewScope2 {

    /**
     * Adds an observer that receives the lifecycle events of this scope
     */
    void addListener(ScopeObserver observer);

    /**
     * Removes the previously added observer
     */
    void removeListener(ScopeObserver observer);

    /**
     * Restricts getState to these three constants so lint can flag other ints. STATE_STOPPED is 0,
     * which is also the default of an unset int field.
     */
    @IntDef({
        STATE_STARTED,
        STATE_STOPPED,
        STATE_DESTROYED,
    })
    @interface ScopeState {}

    /**
     * Returns the state the scope is currently in
     */
    @ScopeState int getState();

    /**
     * The view scope is "started" but not necessarily being rendered to the screen
     */
    public static final int STATE_STARTED = 1;

    /**
     * The view scope has not started yet or has stopped
     */
    public static final int STATE_STOPPED = 0;

    /**
     * The view scope is no longer valid for use
     */
    public static final int STATE_DESTROYED = 2;
}
