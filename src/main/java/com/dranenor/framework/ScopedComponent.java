package com.dranenor.framework;

/**
 * A component that lives in a scope (an activity, a fragment) and is told when the scope ends.
 */
public interface ScopedComponent {
    /** The scope ends: release what the component holds. */
    default void onScopeEnd() {
    }
}
