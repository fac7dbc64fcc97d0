package com.dranenor.framework;

/**
 * A component that lives in a scope (an activity, a fragment) and follows its lifecycle; onDestroy
 * tells it the scope ended, so it releases what it holds.
 */
public interface ScopedComponent extends Lifecycle {
}
