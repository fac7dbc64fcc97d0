package com.dranenor.view.viewscope;

/**
 * An observer of a view scope's lifecycle: {@link ScopeObserver} under the name these callers use.
 */
public interface LifecycleObserver extends ScopeObserver {
}
